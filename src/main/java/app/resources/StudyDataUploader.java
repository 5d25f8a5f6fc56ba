/*
 * Uploads the device's local study database file to a fixed Firebase Cloud Storage bucket, but
 * only when the "mac" shared preferences mark the device as a study participant. The remote object
 * is named after the participant id stored there.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

/**
 * Preferences are reread on each call, so a participant id of "p7" uploads to mac/p7.sql, and with
 * no id stored the upload goes to mac/error.sql.
 */
public final class StudyDataUploader {
    // Context
    private final Context context;

    public StudyDataUploader(Context context) {
        this.context = context;
    }

    // Upload the database
    public final void uploadDatabase() {
        // Get shared preferences
        final SharedPreferences sharedPreferences = context.getSharedPreferences("mac", Context.MODE_PRIVATE);

        // Check if a participant
        boolean isParticipant = sharedPreferences.getBoolean("studyparticipant", false);

        // If not, just return
        if (!isParticipant) return;

        // Get pid
        final String pid = sharedPreferences.getString("pid", "error");

        // Get storage instance
        final FirebaseStorage storage = FirebaseStorage.getInstance("gs://upload-bucket.example");

        // Get storage reference
        final StorageReference storageRef = storage.getReference();

        // Get child reference
        final StorageReference childRef = storageRef.child("mac/" + pid + ".sql");

        // Get the file
        final File db = new File(context.getDatabasePath("macstudydatabase").getPath());

        // Upload
        UploadTask uploadTask = childRef.putFile(Uri.fromFile(db));

        // putFile runs in the background: uploadDatabase returns before the upload ends, and the
        // outcome is only printed to standard output, never returned.
        uploadTask.addOnFailureListener((e) -> {
            System.out.print("Upload failed");
        }).addOnSuccessListener((taskSnapshot) -> {
            System.out.print("Upload success");
        });
    }
}

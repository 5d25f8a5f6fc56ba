// Stand-in for Google's UploadTask: the "upload" is a copy into the local folder that stands in for
// the Firebase Storage bucket (see FirebaseStorage). The copy is made when putFile is called; as
// with the real task, each listener is called later on the main thread, also when it is added after
// the task has finished. A missing or unreadable source file is reported as a failure.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UploadTask {

    public final class TaskSnapshot {
        private TaskSnapshot() {
        }
    }

    private final Exception failure;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadTask(Exception failure) {
        this.failure = failure;
    }

    static UploadTask copy(File source, File target) {
        try {
            if (!source.isFile()) {
                throw new IOException("No such file: " + source);
            }
            File folder = target.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            return new UploadTask(e);
        }
        return new UploadTask(null);
    }

    public UploadTask addOnSuccessListener(final OnSuccessListener<? super TaskSnapshot> listener) {
        if (failure == null) {
            final TaskSnapshot snapshot = new TaskSnapshot();
            mainHandler.post(() -> listener.onSuccess(snapshot));
        }
        return this;
    }

    public UploadTask addOnFailureListener(final OnFailureListener listener) {
        if (failure != null) {
            mainHandler.post(() -> listener.onFailure(failure));
        }
        return this;
    }
}

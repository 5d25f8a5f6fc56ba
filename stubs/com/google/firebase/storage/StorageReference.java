// Stand-in for Google's StorageReference: a path in the local folder that stands in for the
// Firebase Storage bucket (see FirebaseStorage). putFile copies the file to that path.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public final class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = trimSlashes(pathString);
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public UploadTask putFile(Uri uri) {
        File target = new File(storage.getFolder(), path);
        return UploadTask.copy(new File(uri.getPath()), target);
    }

    private static String trimSlashes(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == '/') start++;
        while (end > start && s.charAt(end - 1) == '/') end--;
        return s.substring(start, end);
    }
}

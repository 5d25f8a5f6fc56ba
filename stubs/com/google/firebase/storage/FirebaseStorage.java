// Stand-in for Google's FirebaseStorage (firebase-storage is not served by the registries this
// project builds from). It uploads nothing: the bucket is a local folder and putFile copies the file
// into it. The folder is the system property "firebase.storage.dir" when set, read at each upload;
// otherwise <java.io.tmpdir>/firebase-storage/<bucket>, where <bucket> is the gs:// URL's host.
package com.google.firebase.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseStorage {

    public static final String DIR_PROPERTY = "firebase.storage.dir";

    private static final Map<String, FirebaseStorage> instances = new HashMap<>();

    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance(String url) {
        FirebaseStorage storage = instances.get(url);
        if (storage == null) {
            String bucket = url.startsWith("gs://") ? url.substring(5) : url;
            int slash = bucket.indexOf('/');
            if (slash >= 0) {
                bucket = bucket.substring(0, slash);
            }
            storage = new FirebaseStorage(bucket);
            instances.put(url, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    // The local folder standing in for the bucket.
    File getFolder() {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return new File(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"), bucket);
    }
}

// Stand-in for the failure listener that Firebase Storage's UploadTask takes (see FirebaseStorage:
// uploads are copies into a local folder).
package com.google.firebase.storage;

public interface OnFailureListener {
    void onFailure(Exception e);
}

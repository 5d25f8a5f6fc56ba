// Stand-in for the success listener that Firebase Storage's UploadTask takes (see FirebaseStorage:
// uploads are copies into a local folder).
package com.google.firebase.storage;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

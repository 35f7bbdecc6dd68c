// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage, a Google cloud service that can't be
// had here): a path in the bucket; putFile starts an upload that fails because no storage service exists.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Plain join: slashes stay as given, where Firebase normalises them.
        return new StorageReference(path + "/" + pathString);
    }

    public String getPath() {
        return path;
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }
}

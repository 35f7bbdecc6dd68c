// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage, a Google cloud service that can't be had here):
// the upload is finished as soon as it is made and has failed, since there is no storage service to send the file to;
// listeners added afterwards are called at once with that outcome (success listeners never run).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;

public class UploadTask {
    private final Exception failure;

    UploadTask(StorageReference reference, Uri uri) {
        failure = new IOException("Firebase Storage is not available: " + uri + " not uploaded to " + reference.getPath());
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        // Runs on the caller's thread at once; Firebase posts listeners to the main thread.
        listener.onFailure(failure);
        return this;
    }

    public class TaskSnapshot {
    }
}

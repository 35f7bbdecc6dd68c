// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage, a Google cloud service that can't be had
// here): only what setting/SettingStoreOperationsLayout's "send log" calls. References are plain paths; an upload
// through them always fails (see UploadTask), so the app shows its "Upload failed" message and keeps the zip.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /**
     * Takes an empty or null location as a path, where Firebase rejects it.
     */
    public StorageReference getReference(String location) {
        return new StorageReference(location);
    }
}

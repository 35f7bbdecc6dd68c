// Stand-in for com.google.android.gms.tasks.OnFailureListener (Google Play services Tasks API, not on Maven Central):
// the failure callback that the settings page's "send log" upload registers on a Firebase Storage upload.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

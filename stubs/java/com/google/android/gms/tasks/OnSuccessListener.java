// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Google Play services Tasks API, not on Maven Central):
// the success callback that the settings page's "send log" upload registers on a Firebase Storage upload.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

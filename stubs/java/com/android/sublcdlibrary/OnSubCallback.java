// Stand-in for com.android.sublcdlibrary.OnSubCallback (the Kozen D1 sub-LCD SDK, a vendor library not published): told
// the data the customer display sends back.
package com.android.sublcdlibrary;

public interface OnSubCallback {
    void onRecive(String data);
}

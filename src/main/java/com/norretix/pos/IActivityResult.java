/*
 * Callback shape for forwarding an activity result: request code, result code and returned Intent.
 */
package com.norretix.pos;

import android.content.Intent;

public interface IActivityResult {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

/*
 * Callbacks a payment uses to report a partial tender or a settled order.
 */
package com.norretix.pos.tender.dialog.ivy;

public interface OnFinalizeListener {
    public void onEachFinalize();
    public void onAllFinalize();
}

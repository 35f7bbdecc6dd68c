/*
 * Notifies a listener after each single finalize and once all of them are finalized.
 */
package com.norretix.pos.payment;

public interface OnFinalizeListener {
	public void onEachFinalize();
	public void onAllFinalize();
}

// Stand-in for the AP80 SDK camera helper's AbstractUVCCameraHandler (vendor SDK over the UVCCamera library, not
// published): only its preview-frame listener, which receives each NV21 frame.
package com.jalmetro.AP80.camerahelper.common;

public abstract class AbstractUVCCameraHandler {
    public interface OnPreViewResultListener {
        void onPreviewResult(byte[] data);
    }
}

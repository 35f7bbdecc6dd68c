// Stand-in for the AP80 SDK camera helper's CameraViewInterface (vendor SDK over the UVCCamera library, not published):
// the preview view, which tells its Callback when its surface comes and goes.
package com.jalmetro.AP80.camerahelper.widget;

import android.view.Surface;

public interface CameraViewInterface {
    interface Callback {
        void onSurfaceCreated(CameraViewInterface view, Surface surface);

        void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height);

        void onSurfaceDestroy(CameraViewInterface view, Surface surface);
    }

    void setCallback(Callback callback);
}

// Stand-in for the AP80 SDK camera helper's DecodeHandler (vendor SDK, renamed to com.jalmetro.AP80 in this project, not
// published): buildLuminanceSource wraps a whole NV21 preview frame for ZXing (com.google.zxing:core).
package com.jalmetro.AP80.camerahelper;

import com.google.zxing.PlanarYUVLuminanceSource;

public class DecodeHandler {
    public static PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        if (data == null || data.length < width * height) {
            return null;
        }
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}

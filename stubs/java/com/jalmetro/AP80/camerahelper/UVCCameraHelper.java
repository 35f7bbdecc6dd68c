// Stand-in for the AP80 SDK camera helper's UVCCameraHelper (vendor SDK over the UVCCamera native libraries, which can't
// be had): the USB camera monitor. Without those libraries no camera is ever opened: the monitor keeps the view and the
// listeners it is given, reports no device and delivers no preview frame.
package com.jalmetro.AP80.camerahelper;

import android.app.Activity;
import android.hardware.usb.UsbDevice;

import com.jalmetro.AP80.camerahelper.common.AbstractUVCCameraHandler;
import com.jalmetro.AP80.camerahelper.widget.CameraViewInterface;

public class UVCCameraHelper {
    private static final UVCCameraHelper INSTANCE = new UVCCameraHelper();

    private int frameFormat;
    private CameraViewInterface cameraView;
    private OnMyDevConnectListener devConnectListener;
    private AbstractUVCCameraHandler.OnPreViewResultListener previewListener;

    public interface OnMyDevConnectListener {
        void onAttachDev(UsbDevice device);

        void onDettachDev(UsbDevice device);

        void onConnectDev(UsbDevice device, boolean isConnected);

        void onDisConnectDev(UsbDevice device);
    }

    public static UVCCameraHelper getInstance() {
        return INSTANCE;
    }

    public void setDefaultFrameFormat(int format) {
        this.frameFormat = format;
    }

    public void initUSBMonitor(Activity activity, CameraViewInterface cameraView, OnMyDevConnectListener listener) {
        this.cameraView = cameraView;
        this.devConnectListener = listener;
    }

    public void registerUSB() {
    }

    public void setOnPreviewFrameListener(AbstractUVCCameraHandler.OnPreViewResultListener listener) {
        this.previewListener = listener;
    }

    public void requestPermission(int index) {
    }

    public boolean isCameraOpened() {
        return false;
    }

    public void stopPreview() {
    }

    public void release() {
        cameraView = null;
        devConnectListener = null;
        previewListener = null;
    }
}

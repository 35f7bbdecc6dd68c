/*
 * Drives a USB UVC camera through the shared UVCCameraHelper and reads barcodes and QR codes from
 * its preview frames with ZXing. One instance is shared by all callers. initContext must come
 * first, because openCamera does nothing while no context is stored, and that context is cast to
 * Activity when the USB monitor is set up. openCamera hooks up the view callbacks, the device
 * listener and the frame listener, and every frame then goes to decode. decode hands any text it
 * finds to the registered ResultCallback and keeps it for polling through getScanResults, while
 * closeCamera unhooks the frame listener and releases the helper so the camera can be opened
 * again.
 */
package com.jalmetro.AP80.sdkhelper;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.usb.UsbDevice;
import android.util.Log;
import android.view.Surface;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalmetro.AP80.camerahelper.DecodeHandler;
import com.jalmetro.AP80.camerahelper.UVCCameraHelper;
import com.jalmetro.AP80.camerahelper.common.AbstractUVCCameraHandler;
import com.jalmetro.AP80.camerahelper.widget.CameraViewInterface;
import com.serenegiant.usb.widget.UVCCameraTextureView;

import java.io.ByteArrayOutputStream;

public class AP80CameraHelper implements CameraViewInterface.Callback{
    /**
     * Created eagerly while the class initializes, and getInstance returns this one object, so all
     * the state below is shared by every caller.
     */
    private static AP80CameraHelper mHlper = new AP80CameraHelper();
    private String TAG = AP80CameraHelper.class.getName();
    private UVCCameraHelper mCameraHelper;
    private boolean isRequest;//是否以及请求成功
    private boolean isPreview;//是否正在播放
    private Context mContext;
    private boolean sw_decode = true;//解码线程

    /**
     * Holds the text of the last successful decode. A frame with no readable code leaves it
     * unchanged, and closeCamera sets it to the four-letter text null rather than to an empty
     * string.
     */
    private String scan_result = "";// 二维码扫描返回值
    public interface ResultCallback {
        void onResult(String result);
    }

    private ResultCallback mCallback;

    public static AP80CameraHelper getInstance(){
        return mHlper;
    }
    /**
     * Ignored while the camera is open, so the stored context can only be replaced between
     * closeCamera and the next openCamera.
     */
    public void initContext(Context context) {
        if(isOpen){
            return;
        }
        this.mContext = context;
        new Instrumentation();
        //初始化UsbCamera
        mCameraHelper = UVCCameraHelper.getInstance();
        mCameraHelper.setDefaultFrameFormat(1);
    }

    public void setResultCallback(ResultCallback cb) {
        this.mCallback = cb;
    }

    private static final int	CAMERA_STATUS_OPEN = 1;
    private static final int	CAMERA_STATUS_CLOSE = 2;
    private static final int	CAMERA_STATUS_CONNECT = 3;
    private boolean isOpen = false;
    /**
     * Only two values are ever assigned: openCamera and a device attach set 1, and closeCamera and
     * a detach set 2.
     */
    private int camera_status = CAMERA_STATUS_CLOSE;
    public void openCamera(UVCCameraTextureView mUVCCameraView) {
        if(mContext == null || mUVCCameraView == null){
            return;
        }
        // Repeated calls do nothing until closeCamera resets isOpen, so the USB monitor is
        // registered once per open.
        if (isOpen){
            return;
        }

        isOpen = true;
        this.mUVCCameraView = mUVCCameraView;
        this.mUVCCameraView.setCallback(this);
        //USB监听初始化
        mCameraHelper.initUSBMonitor((Activity)mContext, this.mUVCCameraView, listener);
        mCameraHelper.registerUSB();
        mCameraHelper.setOnPreviewFrameListener(mPreViewResultCallback);
        camera_status = CAMERA_STATUS_OPEN;
    }

    public void closeCamera(){

        isRequest = false;
        isOpen = false;
        // The frame listener is removed before release, so decode stops receiving frames before
        // the helper is torn down.
        mCameraHelper.setOnPreviewFrameListener(null);
        mCameraHelper.release(); //取消注册
        mUVCCameraView = null;
        camera_status = CAMERA_STATUS_CLOSE;
        scan_result = "null";
    }

    /**
     * USB状态监听
     */
    private UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {
        /**
         * 有摄像头连接进来
         */
        @Override
        public void onAttachDev(UsbDevice device) {
            Log.d(TAG,"Attach device");
            Log.i(TAG,"onAttachDev");
            // Each attach asks for USB permission, and the status reads as open at once, without
            // waiting for the grant or for onConnectDev.
            if (mCameraHelper != null) {
                mCameraHelper.requestPermission(0);
            }
            camera_status = CAMERA_STATUS_OPEN;
        }
        /**
         * 有摄像头断开
         */
        @Override
        public void onDettachDev(UsbDevice device) {
            Log.d(TAG,"Detteach device");
            camera_status = CAMERA_STATUS_CLOSE;
        }
        /**
         * 摄像头连接初始化完成
         */
        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            Log.d(TAG,"Connect to device");
        }
        /**
         * 摄像头断开
         */
        @Override
        public void onDisConnectDev(UsbDevice device) {
        }
    };

    static {
        // Runs once when the class is initialized, after mHlper above is constructed, because
        // static initializers run in textual order. The native libraries are therefore loaded
        // before any method on the instance can be called.
        System.loadLibrary("jpeg-turbo1500");
        System.loadLibrary("TxtOverlay");
        System.loadLibrary("usb100");
        System.loadLibrary("Utils");
        System.loadLibrary("uvc");
        System.loadLibrary("UVCCamera");
    }

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        Log.i(TAG,"onSurfaceCreated mCameraHelper.requestPermission");
        isPreview = true;
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {
    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        // Preview is stopped only when onSurfaceCreated marked it running and the camera is really
        // open; otherwise isPreview keeps its value.
        if (isPreview && mCameraHelper.isCameraOpened()){
            mCameraHelper.stopPreview(); //关闭预览
            isPreview = false;
        }
    }

    private CameraViewInterface mUVCCameraView;
    private QRCodeReader qrCodeReader;
    private Result binaryResult;
    /**数据回调*/
    private AbstractUVCCameraHandler.OnPreViewResultListener mPreViewResultCallback = new AbstractUVCCameraHandler.OnPreViewResultListener() {
        @Override
        public void onPreviewResult(byte[] dat) {

            decode(dat,600,600);
        }
    };
    private void decode(byte[] data,int width,int height){
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        qrCodeReader = new QRCodeReader();
        // Both the luminance source and the fallback JPEG read the frame as 640x480.
        int camera_width=640,camera_height=480;

        PlanarYUVLuminanceSource source =
                DecodeHandler.buildLuminanceSource(data, camera_width, camera_height);
        if(source == null){
            return;
        }
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // MultiFormatReader reports that no code was found by throwing, so the ReaderException
            // branch below is the usual path for frames without a readable code.
            Result result = multiFormatReader.decode(binaryBitmap);
            scan_result = "";
            if (result != null &&!String.valueOf(result).equals("")){
                if (mCallback != null)
                    mCallback.onResult(result.getText());
                scan_result = result.getText();
            }
            return;
        } catch (ReaderException re) {
            /**转化为位图再试一次*/
            YuvImage yuvimage = new YuvImage(
                    data,
                    ImageFormat.NV21,
                    camera_width,
                    camera_height,
                    null);
            // Fallback path: the raw frame is treated as NV21, compressed to a full-frame JPEG at
            // top quality, decoded back into a Bitmap and scanned again from its RGB pixels.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            yuvimage.compressToJpeg(new Rect(0, 0, camera_width, camera_height), 100, baos);// JPG图片的质量[0-100],100最高
            byte[] rawImage = baos.toByteArray();
            Bitmap bitmapone = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
            getFromQRCode(bitmapone);
            // The bitmap is freed right after the second pass, because one is built for every
            // frame that fails the first pass.
            bitmapone.recycle();


        } finally {
            multiFormatReader.reset();
        }
    }
    /**
     * Second decoding pass. It copies the bitmap's ARGB pixels row by row into one array, with a
     * stride equal to the width, so a 640x480 image gives 307200 entries. It then builds an RGB
     * luminance source and tries every format again. Any failure, including no code found, is
     * printed and dropped.
     */
    private void getFromQRCode(Bitmap zOriginBitmap) {
        Result mResult;
        int zWidth = zOriginBitmap.getWidth();
        int zHeight = zOriginBitmap.getHeight();
        int[] zPixels = new int[zWidth * zHeight];
        zOriginBitmap.getPixels(zPixels, 0, zWidth, 0, 0, zWidth, zHeight);
        RGBLuminanceSource zSource = new RGBLuminanceSource(zWidth, zHeight, zPixels);
        BinaryBitmap zBinaryBitmap = new BinaryBitmap(new HybridBinarizer(zSource));
        MultiFormatReader zMultiFormatReader = new MultiFormatReader();
        try {
            mResult = zMultiFormatReader.decode(zBinaryBitmap);
            if (mResult != null){
                if (mCallback != null)
                    mCallback.onResult(mResult.getText());
                scan_result = mResult.getText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A polling alternative to the callback, which gives an empty string before the first
     * successful decode.
     */
    public String getScanResults() {
        return scan_result;
    }
    public int getCameraStatus(){
        return camera_status;
    }
}

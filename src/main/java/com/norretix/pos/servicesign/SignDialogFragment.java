/*
 * Shows a non-cancelable signature dialog that copies points reported by the signpad service onto
 * one of two views, chosen by the active VanIf type. When signing ends, it turns the drawing into
 * the signature data DeviceController holds. init must run after the views are bound; drawSign and
 * clearSign then update the visible view. finishSign or the cancel button closes the dialog,
 * notifies the signpad service and reports OK or CANCEL through DoCallback.
 */
package com.norretix.pos.servicesign;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.servicevan.ReqJTNET;
import com.norretix.pos.servicevan.ReqKCP;
import com.norretix.pos.servicevan.ReqDranodex;
import com.norretix.pos.servicevan.ReqCalviLix;
import com.norretix.pos.servicevan.VanIf;
import com.norretix.pos.util.BmpUtils;
import com.norretix.pos.device.DeviceController;
import com.calvilix.svksign.AndroidBmpUtil_1Bit;
import com.calvilix.svksign.SignView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class SignDialogFragment extends DialogFragment {

	private static final String TAG = "SignDialogFragment";

	public ViewGroup signViewGroup;

	public SignViewImage signViewImage;

	public SignView signViewCalvilix;

	TextView title;

	Button signOk;

	Button signCancel;

	DefaultApp mAppInstance;

	private DoCallback signDialogCallback;

	private DeviceController _deviceCtrl;

	public void setCallback(DoCallback obj) {
		this.signDialogCallback = obj;
	}

	/**
	 * Wraps the result in a one-element list; with no registered callback the result is dropped.
	 */
	private void doCallback(String ret) {
		if (signDialogCallback != null) {
			List<Object> parameters = new ArrayList<>();
			parameters.add(ret);
			signDialogCallback.callback(parameters);
		}
	}

	/**
	 * Lets finishSign run only once per dialog view; init clears it.
	 */
	boolean bSignFinish = false;

	/**
	 * Set when processSign throws while converting or saving the drawing; finishSign then reports
	 * CANCEL instead of OK.
	 */
	private boolean bSignError = false;

	/**
	 * The style takes effect only if set before the dialog is created, so it is applied during
	 * creation rather than from init.
	 */
	public void initAfterInjection() {
		setStyle(STYLE_NO_TITLE, 0);
	}

	public void init() {
		this.setCancelable(false);

		_deviceCtrl = DeviceController.getInstance();

		bSignFinish = false;

		VanIf vanIf = _deviceCtrl.getVanIf();

		// Only one view stays visible; drawSign, clearSign and finishSign repeat this same VanIf
		// test, so they always act on the view the user sees.
		if (vanIf instanceof ReqCalviLix) {
			signViewImage.setVisibility(View.GONE);
		} else {
			signViewCalvilix.setVisibility(View.GONE);
		}

		signOk.setFocusable(false);
		signCancel.setFocusable(false);
	}

	public void onClickSignOk() {
		finishSign();
	}

	public void onClickSignCancel() {
		// Unlike finishSign, cancel neither sets bSignFinish nor builds any sign data.
		doCallback("CANCEL");
		_deviceCtrl.getSignpadService().sendOnCancelMessage();
		dismiss();
	}
	
	public void drawSign(int row, int column) {

		Log.i(TAG, "1-drawSign");

		VanIf vanIf = _deviceCtrl.getVanIf();
		SignServiceIF signPad = _deviceCtrl.getSignpadService();

		// The VanIf test comes first, so with ReqCalviLix the signpad type is never consulted.
		if (vanIf instanceof ReqCalviLix) {
			signViewCalvilix.touchPoint(row, column);
		} else if (signPad instanceof SignServiceInitech) {
			signViewImage.touchPointInitech(row, column);
		} else {
			signViewImage.touchPoint(row, column);
		}

	}

	public void drawSign(int sourceRow, int sourceColumn, int destRow, int destColumn) {

		Log.i(TAG, "1-drawSign");

		VanIf vanIf = _deviceCtrl.getVanIf();
		if (vanIf instanceof ReqCalviLix) {
			signViewCalvilix.touchPoint(sourceRow, sourceColumn, destRow, destColumn);
		} else {
			signViewImage.touchPoint(sourceRow, sourceColumn, destRow, destColumn);
		}

	}

	public void clearSign() {
		VanIf vanIf = _deviceCtrl.getVanIf();
		if (vanIf instanceof ReqCalviLix) {
			// Both views restart at 256 by 128.
			signViewCalvilix.newImage(256, 128);
		} else {
			signViewImage.newImage(256, 128);
		}
	}

	/**
	 * Fills DeviceController with the form the active VanIf expects: bytes in _signImageByte for
	 * most types, a hex string plus a BMP file for ReqCalviLix. ReqDranodex gets nothing here. Any
	 * exception sets bSignError.
	 */
	public void processSign() {
		BmpUtils bmpUtil = new BmpUtils();

		bSignError = false;

		try {
			VanIf vanIf = _deviceCtrl.getVanIf();
			if (vanIf instanceof ReqJTNET) {
				_deviceCtrl._signImageByte = new byte[1024];

				_deviceCtrl._signImageByte = bmpUtil.getMonoBmpBytesByJTNET(signViewImage.mBitmap);
			} else if (vanIf instanceof ReqKCP) {
				_deviceCtrl._signImageByte = bmpUtil.makeKCPSignData(signViewImage.mBitmap);

			} else if (vanIf instanceof ReqCalviLix) {

				// The drawing cache supplies a Bitmap of what the view currently shows.
				signViewCalvilix.setDrawingCacheEnabled(true);

				Bitmap bitmap = signViewCalvilix.getDrawingCache();
				_deviceCtrl._signImageStringForCalviLix = doItBitmap(bitmap);

				_deviceCtrl._signImageFile = this.getActivity().getFileStreamPath("SignImage.bmp");
				FileUtils.writeByteArrayToFile(_deviceCtrl._signImageFile, bmpUtil.getMonoBmpBytes(bitmap));

				Log.i(TAG, "MONO BYTES:" + _deviceCtrl._signImageByte.length);

				signViewCalvilix.setDrawingCacheEnabled(false);
				// Returns before the shared file write below, which reads signViewImage, the
				// hidden view in this case.
				return;
				

			} else if (vanIf instanceof ReqDranodex) {
				// processSign는 VAN 벤더가 스마트로가 아닐 시에만 처리.
				return;
			} else {
				// For other VanIf types, the bytes are the same mono BMP that is written to the
				// file.
				_deviceCtrl._signImageByte = bmpUtil.getMonoBmpBytes(signViewImage.mBitmap);
			}

			// Every branch that reaches here writes mono BMP bytes of signViewImage to the file,
			// even when _signImageByte holds a VAN-specific format.
			_deviceCtrl._signImageFile = this.getActivity().getFileStreamPath("SignImage.bmp");
			FileUtils.writeByteArrayToFile(_deviceCtrl._signImageFile, bmpUtil.getMonoBmpBytes(signViewImage.mBitmap));

			Log.i(TAG, "MONO BYTES:" + _deviceCtrl._signImageByte.length);

		} catch (Exception e) {
			bSignError = true;
			Log.e(TAG, "processSign failed", e);
		}
	}

	/**
	 * Scales the drawing to 128 by 48, places it on a white 128 by 64 bitmap and returns it as
	 * headerless hex; null input, a failed checkbitmap or an exception all give an empty string.
	 */
	private String doItBitmap(Bitmap bmpData) {

		String sRet = "";
		String strhex_org150x75 = "";

		if (bmpData != null) {

			AndroidBmpUtil_1Bit bmputil = new AndroidBmpUtil_1Bit();
			
			Bitmap scaledBmpData = Bitmap.createScaledBitmap(bmpData, 128, 48, true);
			Bitmap canvasBmp = bmputil.createBlankWhiteBitmap(128, 64);
			Bitmap resBmpData = bmputil.mergeBitmap(canvasBmp, scaledBmpData);
			
			try {
				strhex_org150x75 = bmputil.bmpData_NoHeader(resBmpData);

				if (bmputil.checkbitmap(strhex_org150x75)) {
					sRet = strhex_org150x75;
				}
			} catch (Exception e) {
				Log.e("svksign", "Exception: " + e.toString());
			}
		}
		return sRet;
	}

	public void finishSign() {

		// Later calls are ignored until init runs again, so a second OK press or a repeated finish
		// request cannot send a second result.
		if(bSignFinish) return;
		
		bSignFinish = true;
		
		// The drawing is captured before the view is reset below; reversing the two would save a
		// blank image.
		processSign();

		VanIf vanIf = _deviceCtrl.getVanIf();
		if (vanIf instanceof ReqCalviLix) {
			signViewCalvilix.newImage(256, 128);
		} else {
			signViewImage.newImage(256, 128);
		}

		// The signpad gets the same cancel message as from the cancel button, whether the result
		// is OK or CANCEL.
		_deviceCtrl.getSignpadService().sendOnCancelMessage();

		doCallback(bSignError ? "CANCEL" : "OK");

		dismiss();
	}

	public interface DoCallback {
		public void callback(List<Object> parameters);
	}

}

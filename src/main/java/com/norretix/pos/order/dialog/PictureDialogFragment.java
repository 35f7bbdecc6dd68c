/*
 * Shows one item's picture and title in a centered, untitled dialog that closes when touched
 * outside, with an optional listener told when it is closed. getInstance hands out one shared
 * instance, so the title and picture set through setTitle and setImage stay in place between
 * showings. init copies the stored picture and title into the views. OnClickCancelBtn then clears
 * the picture, calls the listener and dismisses.
 */
package com.norretix.pos.order.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.Item;
import com.norretix.pos.util.LanguageUtil;

public class PictureDialogFragment extends CommonDialogFragment {

	TextView tvPic;
	ImageView ivPicture;

	ImageView cancelBtn;

	String title = null;
	private BitmapDrawable picDrawable = null;
	
	private ICallbackToAct _iCallbackToAct = null;

    DefaultApp defaultApp;
	
	/**
	 * Shared instance returned by getInstance; volatile so the check outside the lock sees a fully
	 * built object.
	 */
	private volatile static PictureDialogFragment instance = null;
	private final static String TAG = PictureDialogFragment.class.getSimpleName();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(true);

		// Sets the show/hide animation on the dialog's own window attributes before any layout is
		// returned.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();

		DisplayMetrics metrics = new DisplayMetrics();
		DefaultActivity activity = (DefaultActivity) getActivity();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		getDialog().getWindow().setGravity(Gravity.CENTER);

	}

	/**
	 * Must run only after ivPicture and tvPic are bound, because setDrawable writes to tvPic in
	 * every case.
	 */
	public void init() {
        setDrawable();
		
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

	}

	public void OnClickCancelBtn() {
		// Drops the picture so the shared instance does not show it on its next showing unless
		// setImage is called again.
		picDrawable = null;
		if(_iCallbackToAct != null)
			_iCallbackToAct.onClickClose();
		dismiss(); 
	}


	/**
	 * When no picture was set, the view keeps whatever it showed before; when no title was set, a
	 * language-table text is used.
	 */
	private void setDrawable() {
		if(picDrawable!=null)
			ivPicture.setImageDrawable(picDrawable);
		if(title!=null)
			tvPic.setText(title);
		else
			tvPic.setText(LanguageUtil.getInstance().get(1171));

	}
	
	/**
	 * A null item leaves any earlier title in place.
	 */
	public void setTitle(Item _item){
		if(_item!=null)
			title = _item.getName0();
	}

	/**
	 * A null drawable is ignored, so the earlier picture stays in place.
	 */
	public void setImage(BitmapDrawable _picDrawable){
		if(_picDrawable!=null)
			picDrawable = _picDrawable;
	}
	
	public static PictureDialogFragment getInstance() {

		// Double-checked locking: the fast path skips the lock once the instance exists, and the
		// second check stops two threads from both building one.
		if (instance == null) {
			synchronized (PictureDialogFragment.class) {
				if (instance == null) {
					Log.d(TAG, "create new instance");
					instance = PictureDialogFragment_.builder().build();
			    	
			    	instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
				}
			}
		}

		return instance;
	}
	
	public void setCallBack(ICallbackToAct iCallbackToAct){
		_iCallbackToAct = iCallbackToAct;
	}
	
	public interface ICallbackToAct {
		public void onClickClose();
	}
	
}

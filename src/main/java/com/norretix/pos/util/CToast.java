/*
 * Shows a toast whose view is inflated from R.layout.toast_layout, with the message placed in its
 * toast_msg TextView. The second overload also sets the toast's gravity.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.R;

public class CToast {
	
	/**
	 * SHORT and LONG have the same values as Toast.LENGTH_SHORT (0) and Toast.LENGTH_LONG (1); the
	 * duration is passed to setDuration unchanged.
	 */
	public static final int SHORT=0;
	public static final int LONG=1;

	public static void show(Context ctx, String msg, int duration) {

		// toast_layout.xml 레이아웃 파일을 사용하기 위해
		LayoutInflater inflaterr = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
		View layout = inflaterr.inflate(R.layout.toast_layout, null);		
		TextView tvMsg = (TextView) layout.findViewById(R.id.toast_msg);
		tvMsg.setText(msg);
		
		Toast customToastrB=new Toast(ctx);
		customToastrB.setView(layout);		
		customToastrB.setDuration(duration);//you can set the duration time.
		customToastrB.show();

	}

    public static void show(Context ctx, String msg, int duration, int gravity) {

        // toast_layout.xml 레이아웃 파일을 사용하기 위해
        LayoutInflater inflaterr = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterr.inflate(R.layout.toast_layout, null);
        TextView tvMsg = (TextView) layout.findViewById(R.id.toast_msg);
        tvMsg.setText(msg);

        Toast customToastrB=new Toast(ctx);
        // The x and y offsets are 0, so the toast sits exactly at the given gravity, for example
        // centred for Gravity.CENTER.
        customToastrB.setGravity(gravity,0,0);
        customToastrB.setView(layout);
        customToastrB.setDuration(duration);//you can set the duration time.
        customToastrB.show();

    }
}

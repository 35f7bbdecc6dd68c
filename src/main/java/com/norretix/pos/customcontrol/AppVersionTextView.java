package com.norretix.pos.customcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;

public class AppVersionTextView extends LinearLayout         
 {
	DefaultApp mDefatulApp;
	TextView tvAppver;
	
	public AppVersionTextView(Context context) {
		super(context);
		
	}
	
	public AppVersionTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	public AppVersionTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	public void initialize(){
		// The label prefix depends on the static Configs.isCocard flag as it stands when initialize()
		// runs.
		String prefix = Configs.isCocard()?"Revonu Retail Ver.":"UP TAB Retail Ver.";
		
		// show only the part of the version before ".db"
		String tmpVer = DefaultApp.appVersion;
		// split() takes a regex, so the "." matches any character, and the split can also happen
		// at something like "xdb". Throws if appVersion is null.
		if(tmpVer.indexOf(".db")>-1) tmpVer = DefaultApp.appVersion.split(".db")[0];
		tvAppver.setText(prefix+tmpVer);
	}
}

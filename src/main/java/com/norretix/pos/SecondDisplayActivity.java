/*
 * Fills the whole window with a single ImageView that shows one drawable, scaled to fit while
 * keeping its aspect ratio. There is no layout file and no other state.
 */
package com.norretix.pos;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Screen that DefaultActivity launches on the second display (index 1) when the device has two
 * or more displays: it shows the store logo used for the customer display.
 */
public class SecondDisplayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logo.setImageResource(R.drawable.second_display_logo);
        setContentView(logo);
    }
}

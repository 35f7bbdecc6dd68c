/*
 * Menu tile view that shows a label and an icon for one settings entry. init fills both, and
 * getInstance logs each call and delegates to SettingGridMenuView_.build.
 */
package com.norretix.pos.setting;

import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;

//셋팅 버튼 메뉴 정의
public class SettingGridMenuView extends LinearLayout {

    private static final String TAG = "SettingGridMenuView";

    /**
     * Not used to cache views; getInstance builds a new view for each caller's context and
     * fragment manager.
     */
    private static volatile SettingGridMenuView instance;

    //UI 엘리먼트
    TextView tvMenuName;
    ImageView ivMenu;

    /* 컨텍스트 */
    private Context context;

    /* 프래그먼트 매니저 */
    private FragmentManager fragmentManager;

    /* 액티비티 */
    private DefaultActivity defaultActivity;

    //어플리케이션 공통 정보
    DefaultApp defaultApp;

    public SettingGridMenuView(Context context) {
        super(context);
        this.context=context;
        // Every constructor casts the context to DefaultActivity, so the view must be created from
        // that activity or a ClassCastException is thrown.
        defaultActivity = (DefaultActivity) context;
    }

    public SettingGridMenuView(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context=context;
        this.fragmentManager = fragmentManager;
        defaultActivity = (DefaultActivity) context;
    }

    public SettingGridMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        defaultActivity = (DefaultActivity)context;
    }

    //그리드 메뉴들 초기화 함
    public void init(String langStr, int icon) {
        // tvMenuName and ivMenu must already be bound, or this throws NullPointerException. icon
        // is a drawable resource id and is set as the background, not as the image source.
        tvMenuName.setText(langStr);
        ivMenu.setBackgroundResource(icon);
    }

    public static SettingGridMenuView getInstance(Context context, FragmentManager fragmentManager) {
        Log.d(TAG, "create new instance");
        return SettingGridMenuView_.build(context, fragmentManager);
    }
}

/*
 * Renders one dashboard tile and runs its action. init sizes and places the tile on a grid from a
 * BtnLoc record, then sets its label, colours, font and an image loaded from assets; it shades the
 * cashier-in or cashier-out tile by whether any cashier is signed in on this POS, and overlays
 * codes missing from a supported set. The click handler checks a shared disable flag, the POS mode
 * and the cashier state, then dispatches on the function code to a FragmentHelper screen or an
 * app-restart dialog. The child views and defaultApp are assigned by the DashboardBtnItemView_
 * subclass, so init must run after that subclass has inflated the layout.
 */
package com.norretix.pos.dashboard;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDialog;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.table.TableBaseFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.LanguageUtil;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class DashboardBtnItemView extends RelativeLayout {
    private final String TAG = "DashboardBtnItemView";
    /**
     * These four views are null until DashboardBtnItemView_.onViewChanged assigns them after
     * inflation; init dereferences them, so calling it earlier throws NullPointerException.
     */
    ImageView btnImage;
    TextView btnName;
    RelativeLayout btnLayout;
    View not_support_view;

    /**
     * Assigned in the subclass's init_ and used by the click handler for mode and navigation
     * state.
     */
    DefaultApp defaultApp;
    BtnLoc btnLoc;
    CashierBL cashierBL;
    GridLayout.LayoutParams lp;

    /**
     * Handed to the cashier-in dialog on an FL104 click; if never set, null is passed.
     */
    ICallback<Boolean> cashierInOutCallback;

    public DashboardBtnItemView(Context context) {
        super(context, null);
    }

    public DashboardBtnItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCashierInOutCallback(ICallback<Boolean> cashierInOutCallback) {
        this.cashierInOutCallback = cashierInOutCallback;
    }

    public void init(final BtnLoc _btnLoc) throws Exception {
        // Only the keys are used; the 16 codes here are exactly the ones the click handler
        // dispatches on, and any other code gets the shaded overlay.
        HashMap<String, String> supportMenu = new HashMap<String, String>();
        supportMenu.put("FL100", "FL100");
        supportMenu.put("FL101", "FL101");
        supportMenu.put("FL102", "FL102");
        supportMenu.put("FL103", "FL103");
        supportMenu.put("FL104", "FL104");
        supportMenu.put("FL105", "FL105");
        supportMenu.put("FL106", "FL106");
        supportMenu.put("FL107", "FL107");
        supportMenu.put("FL108", "FL108");
        supportMenu.put("FL112", "FL112");
        supportMenu.put("FL158", "FL158");
        supportMenu.put("FL159", "FL159");
        supportMenu.put("FL174", "FL174");
        supportMenu.put("FL179", "FL179");
        supportMenu.put("FL220", "FL220");
        supportMenu.put("FL388", "FL388");

        cashierBL = CashierBL.getInstance();
        this.btnLoc = _btnLoc;

        // Sizes and offsets are grid cells times the unit constants; with a WIDTH_UNIT of 100 and
        // a width of 2 cells the tile is 200 px wide, and locx 3 moves it 300 px right.
        int windowW = DashboardFragment.WIDTH_UNIT * btnLoc.getWidth();
        int windowH = DashboardFragment.HEIGHT_UNIT * btnLoc.getHeight();
        int locX = DashboardFragment.WIDTH_UNIT * btnLoc.getLocx();
        int locY = DashboardFragment.HEIGHT_UNIT * btnLoc.getLocy();

        LayoutParams lp = new LayoutParams(
                windowW, windowH
        );

        // Position is applied as translation, not margins, so the parent lays every tile out at
        // its origin and the translation alone places it.
        this.setLayoutParams(lp);
        this.setTranslationX(locX);
        this.setTranslationY(locY);

        // The BasD record is used only by the default label branch; there its lang code is parsed
        // as an int, and a non-numeric code throws NumberFormatException out of init.
        BasD funcBtnData = BasBL.getInstance().getBasDById(btnLoc.getFuncCode());

        // FL103 and FL388 take fixed labels and do not use the BasD lang code.
        if (btnLoc.getFuncCode().equals("FL103")) {
            //7053
            btnName.setText(StringUtils.defaultString(LanguageUtil.getInstance().get(7053)));
        }
        else if ( btnLoc.getFuncCode().equals( "FL388" ) ) {
        	//388 Cloud_Shop
        	btnName.setText( "Cloud Shop" );
        }
        else {
            btnName.setText(StringUtils.defaultString(LanguageUtil.getInstance().get(Integer.parseInt(funcBtnData.getLangCode()))));
        }

        // Colours are stored as hex without the leading '#', e.g. "FF0000" becomes "#FF0000";
        // parseColor throws IllegalArgumentException for a value it cannot parse.
        btnName.setTextColor(Color.parseColor("#" + btnLoc.getFontColor()));

        int fontAddSize = 0;
        // setTextSize(float) takes scaled pixels; fontAddSize is an extra offset that is currently
        // zero.
        btnName.setTextSize((float) (btnLoc.getFontSize() + fontAddSize));
        btnName.setPaintFlags(btnName.getPaintFlags()| Paint.FAKE_BOLD_TEXT_FLAG);

        // Builds the asset file name, e.g. funcCode "FL100" with data1 "Main" gives
        // "dashboard_img/FL100_main.png" after the prefix and suffix below.
        String imageName = btnLoc.getFuncCode().concat("_").concat( btnLoc.getData1().toLowerCase());

        Drawable drawable;
        try {
            imageName = "dashboard_img/".concat(imageName).concat(".png");
            // A missing asset throws from open and is swallowed by the empty catch, leaving
            // whatever image the layout defines.
            drawable = Drawable.createFromStream(this.getContext().getAssets().open(imageName), null);

            if (drawable != null) {
                btnImage.setImageDrawable(drawable);
            }
        } catch (Exception e) {
        }


        // Case-sensitive match: only exactly "bold" gives the bold typeface; any other value
        // resets to the default.
        if (btnLoc.getFontType().equals("bold")) {
            btnName.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else {
            btnName.setTypeface(Typeface.DEFAULT);
        }

        // Base colour from the record; the cashier checks below can replace it with the disabled
        // colour.
        btnLayout.setBackgroundColor(Color.parseColor("#" + btnLoc.getBackgroundColor()));

        // 캐셔 상태에 따라 버튼 활성화 유무 설정
        if ( btnLoc.getFuncCode().equals("FL104") ) {
            // A cashier counts as signed in when the cashier-in list for this POS code is
            // non-empty. FL104 is shaded while one is in, FL105 while none is; this only changes
            // colour, and the click handler enforces the same rules.
            boolean isCashierIn = (cashierBL.getCashierInList(Configs.getPosCode()).size() > 0);
            if (isCashierIn) {
                btnLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dashboard_disable_bg));
            }
        }
        if ( btnLoc.getFuncCode().equals("FL105") ) {
            boolean isCashierIn = (cashierBL.getCashierInList(Configs.getPosCode()).size() > 0);
            if (!isCashierIn) {
                btnLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dashboard_disable_bg));
            }
        }

        // 미지원 메뉴는 음영 표시
        if (supportMenu.containsKey(btnLoc.getFuncCode())) {
            // The overlay is the shaded view over unsupported tiles; GONE removes it entirely so
            // it takes no space.
            not_support_view.setVisibility(GONE);
        }
        else {
            not_support_view.setVisibility(VISIBLE);
        }

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static flag on DashboardFragment, so a single value blocks clicks on every tile
                // at once.
                if(DashboardFragment.disableButton) {
                    return;
                }
                String funcCode = btnLoc.getFuncCode();
                // Re-read on each click because the cashier state can change after init ran.
                boolean isCashierIn = (cashierBL.getCashierInList(Configs.getPosCode()).size() > 0);
                Log.d(TAG, "isCashier In ::: " + isCashierIn);
                Log.d(TAG, "funcCode = " + funcCode);

                // PK101 모드에서는 아래 기능 사용 불가
                if ("PK101".equals(Configs.getPosMode()) && (( funcCode.equalsIgnoreCase("FL104") ) || ( funcCode.equalsIgnoreCase("FL106"))
                || ( funcCode.equalsIgnoreCase("FL107") ) || ( funcCode.equalsIgnoreCase("FL102")) || ( funcCode.equalsIgnoreCase("FL103"))
                || ( funcCode.equalsIgnoreCase("FL105") ) || ( funcCode.equalsIgnoreCase("FL108")) || ( funcCode.equalsIgnoreCase("FL112"))
                || ( funcCode.equalsIgnoreCase("FL220") )
                ))
                {
                    // In PK101 mode nine codes (FL102 to FL108 and FL112, FL220) show toast 1667
                    // and stop; FL100, FL101, FL158, FL159, FL174, FL179 and FL388 still proceed.
                    CToast.show(defaultApp.getApplicationContext(), LanguageUtil.getInstance().get(1667), Toast.LENGTH_SHORT);
                    return;
                }

                // 캐셔 아웃한 상태에서 특정 기능 제한. 에러 메세지 표출
                if (!isCashierIn) {
                    // With no cashier in, eight codes show error dialog 5245 and stop; FL104 is
                    // left out so a cashier can still sign in.
                    if ( ( funcCode.equalsIgnoreCase("FL106") ) || ( funcCode.equalsIgnoreCase("FL107") ) || ( funcCode.equalsIgnoreCase("FL102")) || ( funcCode.equalsIgnoreCase("FL103"))
                        || ( funcCode.equalsIgnoreCase("FL105") ) || ( funcCode.equalsIgnoreCase("FL108")) || ( funcCode.equalsIgnoreCase("FL112"))
                        || ( funcCode.equalsIgnoreCase("FL220") ))
                    {
                        String msg = LanguageUtil.getInstance().get(5245);
                        String titleName = LanguageUtil.getInstance().get(5020);
                        CommonDialog.showErrorDialog(((Activity)getContext()).getFragmentManager(), titleName, msg);
                        return;
                    }
                }
                else {
                    // With a cashier already in, FL104 is refused with message 5380 and no title.
                    if (funcCode.equalsIgnoreCase("FL104") ) {
                        // 캐셔 인한 상태 캐셔인 기능 제한. 에러메세지 걸러
                        String msg = LanguageUtil.getInstance().get(5380);
                        CommonDialog.showErrorDialog(((Activity)getContext()).getFragmentManager(),"", msg);
                        return;
                    }
                }


                // Matching here is case-insensitive, unlike the case-sensitive checks in init; a
                // code matching no branch does nothing.
                if(funcCode.equalsIgnoreCase("FL100")) {
                    // Switches to table mode and resets the action state before the table screen
                    // opens behind its password dialog.
                    defaultApp.setCurrentTableActionMode(TableBaseFragment.TABLE_ACTION_MODE.TABLE_MODE);
                    defaultApp.setTableActionState(TableBaseFragment.TABLE_NONE_ACTION); // init
                    FragmentHelper.getInstance().showTableBaseFragmentWithPasswordDlg(true);
                }
                else if(funcCode.equalsIgnoreCase("FL101")) {
                    // Recorded before navigating so the opened screen can read which fragment it
                    // was opened from; FL102, FL103 and FL220 do the same.
                    defaultApp.setBeforeFragmentTag("dashboardFragment");
                    Bundle args = new Bundle();
                    // BS102 is passed to the order screen as its business section; FL220 passes
                    // BS105 to the delivery screen in the same way.
                    args.putString("busiSection", "BS102");
                    FragmentHelper.getInstance().showOrderBaseFragmentWithPasswordDlg(true, args);
                }
                else if(funcCode.equalsIgnoreCase("FL106")) {
                    FragmentHelper.getInstance().showPayDlgFragment("1");
                }
                else if(funcCode.equalsIgnoreCase("FL107")) {
                    FragmentHelper.getInstance().showPayDlgFragment("2");
                }
                else if(funcCode.equalsIgnoreCase("FL102")) {
                    defaultApp.setBeforeFragmentTag("dashboardFragment");
                    FragmentHelper.getInstance().showRecallFragmentWithPassworeDlg();
                }
                else if(funcCode.equalsIgnoreCase("FL103")) {
                    defaultApp.setBeforeFragmentTag("dashboardFragment");
                    FragmentHelper.getInstance().showTenderCheckListFragmentByPass();
                }
                else if(funcCode.equalsIgnoreCase("FL158")) {
                    FragmentHelper.getInstance().showSettingBaseFragment();
                }
                else if(funcCode.equalsIgnoreCase("FL104")) {
                    FragmentHelper.getInstance().showCashierInDlgFragment(cashierInOutCallback);
                }
                else if(funcCode.equalsIgnoreCase("FL105")) {
                    FragmentHelper.getInstance().showCashierOutFragment();
                }
                else if(funcCode.equalsIgnoreCase("FL108")) {
                    FragmentHelper.getInstance().showTipadjustmentBaseFragment();
                }
                else if(funcCode.equalsIgnoreCase("FL112")) {
                    FragmentHelper.getInstance().showCashDrawerFragment();
                }
                else if(funcCode.equalsIgnoreCase("FL174")) {
                    FragmentHelper.getInstance().showReportBaseFragment();
                }
                else if(funcCode.equalsIgnoreCase("FL159")) {
                    FragmentHelper.getInstance().showASPBaseFragment();
                }
                else if(funcCode.equalsIgnoreCase("FL388")) {
                    FragmentHelper.getInstance().showCloudShopFragment();
                }
                else if(funcCode.equalsIgnoreCase("FL220")) {
                    defaultApp.setBeforeFragmentTag("dashboardFragment");
                    Bundle args = new Bundle();
                    args.putString("busiSection", "BS105");
                    FragmentHelper.getInstance().showDeliveryBaseFragmentWithPasswordDlg(true, args);
                }
				else if(funcCode.equalsIgnoreCase("FL179")) {
					// On confirm, the app relaunches itself: it takes its own launcher intent,
					// wraps it with makeRestartActivityTask to clear the task, starts it, then
					// System.exit ends the current process.
					MessageDialog dlg = new MessageDialog(getContext(), new MessageDialog.MessageButtonClickListener() {
						@Override
						public void onConfirm() {
							PackageManager pm = getContext().getPackageManager();
							Intent intent = pm.getLaunchIntentForPackage(getContext().getPackageName());
							ComponentName componentname = intent.getComponent();
							Intent mainintent = Intent.makeRestartActivityTask(componentname);
							getContext().startActivity(mainintent);
							System.exit(0);
						}

						@Override
						public void onNeutral() {}

						@Override
						public void onCancel() {}

						@Override
						public void onExit() {}
					});

					// With onlyOk false both buttons show; 8256 and 8896 label them, falling back
					// to the Korean "yes" and "no" texts when the language entry is missing.
					dlg.setOnlyOk(false);
					dlg.setTitle(LanguageUtil.getInstance().get(6463));
					dlg.setMsg(LanguageUtil.getInstance().get(6945));
					dlg.setOk(LanguageUtil.getInstance().get(8256, "예"));
					dlg.setCancel(LanguageUtil.getInstance().get(8896, "아니오"));
					dlg.show();
				}
            }
        });
    }
}

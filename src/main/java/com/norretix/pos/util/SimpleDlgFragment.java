/*
 * Shows a modal message dialog with a title, a message or custom content view, an optional title
 * icon, and ok, cancel and exit buttons. Each setter caches its value, and also pushes it to the
 * widget when that widget is already bound, so values set before the dialog appears are applied
 * later by init once the views exist. Ok runs its callback without closing the dialog, cancel runs
 * its callback and then dismisses, and exit only dismisses. Hardware keys on the focused ok button
 * move a selection between ok and cancel, and Enter confirms that selection.
 */
package com.norretix.pos.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.message_dlg_fragment)
public class SimpleDlgFragment extends CommonDialogFragment {

    static final String TAG = SimpleDlgFragment.class.getSimpleName();

    @ViewById
    LinearLayout ll_inner_contents;

    @ViewById
    TextView titleNameView;

    @ViewById
    TextView msgTxtView;

    @ViewById
    Button okBtn;

    @ViewById
    Button cancelBtn;

    @ViewById
    Button exitBtn;

    @ViewById
    ImageView ivTitleIcon;

    private String titleNameTxt;
    private String msgTxt;
    private String okBtnTxt;
    private String cancelBtnTxt;
    /**
     * -1 marks "never set", so init leaves the layout's own visibility alone; every View
     * visibility constant (VISIBLE 0, INVISIBLE 4, GONE 8) is above -1 and gets applied.
     */
    private int cancelBtnVisibility = -1;
    /**
     * 0 means no icon was set, so init does not touch ivTitleIcon.
     */
    private int titleIconRes = 0;

    /**
     * Custom body view, read only in init, so setting it after the views are bound has no effect
     * until they are bound again.
     */
    View contents_view;

    /**
     * Read only in init, so setHideExitBtn must be called before the views are bound to hide the
     * exit button.
     */
    boolean isHideExitBtn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to run before the dialog window gets its content, which DialogFragment sets after
        // onCreateView returns; requesting a window feature after that throws.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside no longer close the dialog; this call does not change whether the back
        // key can.
        this.getDialog().setCanceledOnTouchOutside(false);
        ActivityUtil.getInstance().printActivityName(TAG);

        // Returning null leaves inflation to the subclass, whose onCreateView inflates
        // message_dlg_fragment whenever this returns null.
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Runs once the widgets are bound and copies in whatever the setters cached earlier; a null,
     * -1, 0 or false value keeps the layout's own text, visibility or image.
     */
    @AfterViews
    public void init() {
        if (titleNameTxt != null) {
            this.titleNameView.setText(titleNameTxt);
        }

        if (msgTxt != null) {
            this.msgTxtView.setText(msgTxt);
        }
        if (okBtnTxt != null) {
            okBtn.setText(okBtnTxt);
        }
        if (cancelBtnTxt!= null) {
            cancelBtn.setText(cancelBtnTxt);
        }
        if (this.cancelBtnVisibility > -1) {
            cancelBtn.setVisibility(cancelBtnVisibility);
        }
        // A custom view fills ll_inner_contents and replaces the message text, which is hidden
        // even when msgTxt was also set.
        if (contents_view!= null) {
            ll_inner_contents.addView(contents_view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            msgTxtView.setVisibility(View.GONE);
        }
        if (titleIconRes != 0) {
            ivTitleIcon.setImageResource(titleIconRes);
        }
        if (isHideExitBtn) {
            exitBtn.setVisibility(View.GONE);
        }


        // Runs last, so key handling starts after the buttons already have their final text and
        // visibility.
        setOnKeyListenerForBtnControll();

    }

    /**
     * The callback's exceptions are printed and swallowed, and the dialog stays open in every
     * case, so the ok callback must dismiss the dialog if it should close.
     */
    @Click
    public void onClickOkBtn() {
        try {
            if (callbackOk != null) {
                callbackOk.call(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the cancel callback throws, the early return keeps the dialog open; otherwise it is
     * dismissed, whether or not a callback was set.
     */
    @Click
    public void onClickCancelBtn() {
        try {
            if (this.calbackCancel != null) {
                calbackCancel.call(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        dismiss();
    }

    @Click
    public void onClickExitBtn() {
        dismiss();
    }


    /**
     * Works before the views exist, when the value is only cached for init, and after, when the
     * text updates at once; the other text, visibility and icon setters follow the same pattern.
     */
    public void setTitleName(String title) {
        this.titleNameTxt = title;
        if (titleNameView != null) {
            titleNameView.setText(title);
        }
    }

    public void setContnetsView(View contents_view) {
        this.contents_view = contents_view;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
        if (msgTxtView != null) {
            msgTxtView.setText(msgTxt);
        }
    }

    public void setOkBtnTxt(String okBtnTxt) {
        this.okBtnTxt = okBtnTxt;
        if (this.okBtn != null) {
            okBtn.setText(okBtnTxt);
        }
    }

    public void setCancelBtnTxt(String cancelBtnTxt) {
        this.cancelBtnTxt = cancelBtnTxt;
        if (this.cancelBtn != null) {
            cancelBtn.setText(cancelBtnTxt);
        }
    }

    public void setCancelBtnVisibility(int visibility) {
        this.cancelBtnVisibility = visibility;
        if (this.cancelBtn != null) {
            cancelBtn.setVisibility(visibility);
        }
    }

    public void setTitleIcon(int res) {
        this.titleIconRes = res;
        if (this.ivTitleIcon != null) {
            ivTitleIcon.setImageResource(titleIconRes);
        }
    }

    /**
     * Both callbacks are typed Void and are called with null.
     */
    private ICallback<Void> callbackOk;
    private ICallback<Void> calbackCancel;

    public ICallback<Void> getCallbackOk() {
        return callbackOk;
    }

    public void setCallbackOk(ICallback<Void> callbackOk) {
        this.callbackOk = callbackOk;
    }

    public ICallback<Void> getCallbackCancel() {
        return calbackCancel;
    }

    public void setCallbackCancel(ICallback<Void> callbackCancel) {
        this.calbackCancel = callbackCancel;
    }

    /**
     * There is no matching call to show the exit button again once this flag is set.
     */
    public void setHideExitBtn() {
        isHideExitBtn = true;
    }

    /**
     * Gives the ok button focus and the selected state so that key events reach its listener; the
     * selected state, not focus, records which of ok and cancel Enter will confirm.
     */
    public void setOnKeyListenerForBtnControll() {
        if (okBtn != null) {
            okBtn.requestFocusFromTouch();
            okBtn.setSelected(true);
            okBtn.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    Log.d(TAG, "okBtn onKey !!!!!!");
                    Log.d(TAG, "barcode : event = " + event.getAction() + " / keyCode = " + keyCode);

                    // Only key-up events act. Worked case: LEFT up selects cancel, then ENTER up
                    // finds ok unselected and runs onClickExitBtn, which dismisses without calling
                    // the cancel callback.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            okBtn.setSelected(false);
                            cancelBtn.setSelected(true);
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            okBtn.setSelected(true);
                            cancelBtn.setSelected(false);
                        } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                            if (okBtn.isSelected()) {
                                onClickOkBtn();
                            } else {
                                onClickExitBtn();
                            }
                        }
                    }
                    // Every key event sent to okBtn is consumed, whether up or down and whatever
                    // its code, so default focus movement and click handling never see it.
                    return true;
                }
            });
        }
    }


}

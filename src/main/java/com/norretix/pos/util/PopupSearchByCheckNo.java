/*
 * Takes a receipt number from a number pad or a text field and either hands the raw string to a
 * listener or looks up matching orders or sales, depending on the find mode. One shared instance
 * comes from getInstance. Before each show the mode must be set with setMode or
 * setReceiptNumListener, a DoCallback must be given for searches and, for sale searches, a
 * fragment must be passed to setFragment. init runs once the views are bound and routes both input
 * paths to the same dispatch, and dismissing sets the mode back to -1.
 */
package com.norretix.pos.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.recall.RecallBaseFragment;
import com.norretix.pos.servicemsr.MSRUtilForGiftCard;

import java.util.ArrayList;
import java.util.List;

public class PopupSearchByCheckNo extends CommonDialogFragment {

    private static final String TAG = "PopupSearchByCheckNo";

    private static volatile PopupSearchByCheckNo singleton = null;
    /**
     * Has no initializer, so its value is 0; -1 is used elsewhere as the "no mode set" value.
     */
    public static int FINDMODE_NONE;
    public static int FINDMODE_ORDER = 1;
    public static int FINDMODE_SALE = 2;
    public int title;
    LinearLayout titleFrm;
    EditText etTemp;
    TextView searchCheckNO_checkNO;
    TextView popup_searchCheckNO_title;
    NumPadLayout numPadLayout;
    DefaultApp _defaultApp;
    CommonUtil commonUtil;
    private DoCallback searchByCheckNOCallback;
    private OnReceiptNumberListener onFindModeNoneOKClickListener;
    private MSRUtilForGiftCard msrUtil;
    private String checkNOString;

    private int _findMode;

    RecallBaseFragment recallBaseFragment;

    public void setCallback(DoCallback callback) {
        searchByCheckNOCallback = callback;
    }

    /**
     * Also sets mode 0, so OK then returns the typed number to the listener instead of searching.
     */
    public void setReceiptNumListener(OnReceiptNumberListener onFindModeNoneOKClickListener) {
        this.onFindModeNoneOKClickListener = onFindModeNoneOKClickListener;
        this._findMode = FINDMODE_NONE;
    }

    public void init() {
        initLang();
        setTheme();

        searchCheckNO_checkNO.setText("");
        checkNOString = "";

        // onDismiss leaves the mode at -1, so showing again without calling setMode or
        // setReceiptNumListener closes the dialog at once.
        if (_findMode < 0) {
            dismiss();
        }

        numPadLayout.setTargetView(searchCheckNO_checkNO);
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setShowMsgLayout(false);
        numPadLayout.setInputMaxLength(13);
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double aDouble) {
                checkNOString = searchCheckNO_checkNO.getText().toString();
                // Mode 0 without a listener falls through to searchCheck, which matches neither
                // order nor sale mode and so shows the not-found message.
                if (_findMode == FINDMODE_NONE && onFindModeNoneOKClickListener != null) {
                    onFindModeNoneOKClickListener.callback(checkNOString);
                } else {
                    searchCheck();
                }
            }
        });

        etTemp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Enter reads the field 300 ms later through a Handler on this thread,
                        // clears it for the next entry and dispatches the same way as the pad's
                        // OK.
                        Handler delayHandler = new Handler();
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkNOString = etTemp.getText().toString();
                                etTemp.setText("");

                                if (_findMode == FINDMODE_NONE && onFindModeNoneOKClickListener != null) {
                                    onFindModeNoneOKClickListener.callback(checkNOString);
                                } else {
                                    searchCheck();
                                }
                            }
                        }, 300);

                    } else {
                        // Other keys copy the field's text into the number display so both inputs
                        // show the same value; returning false below leaves each key to the
                        // EditText's own handling.
                        searchCheckNO_checkNO.setText(etTemp.getText().toString());
                    }
                }

                return false;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        ActivityUtil.getInstance().printActivityName(TAG);
        // Returns null so the subclass inflates the layout.
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        this._findMode = -1;
    }

    public void onClickExit(View view) {
        this.dismiss();
    }


    /**
     * 체크번호로 조회
     */
    private void searchCheck() {

        // The list given to DoCallback differs by mode: in order mode it holds only OrderH
        // matches, and in sale mode the searched string comes first, followed by the SaleH
        // matches. Exceptions are printed and leave the dialog open.
        try {
            List<Object> list = new ArrayList<Object>();

            if (checkNOString != null && searchByCheckNOCallback != null) {

                List<OrderH> orderHList = null;
                List<SaleH> saleHList = null;

                if (_findMode == FINDMODE_ORDER) {
                    orderHList = OrderBL.getInstance().getOrderHListByLikeReceiptNum(checkNOString);

                } else if (_findMode == FINDMODE_SALE) {

                    // The searched number is stored on the fragment from setFragment before the
                    // query runs, so that fragment must be set for sale mode.
                    SaleBL saleBL = SaleBL.getInstance();

                    //영수증번호 저장
                    recallBaseFragment.setRecall_number_search(checkNOString);

                    saleHList = saleBL.getSaleHListByLikeReceiptNumAsc(checkNOString);
                }

                // Only the list for the current mode is non-null, so each branch belongs to one
                // mode. Zero matches in either mode, for example sale mode returning an empty
                // list, fall through to the not-found message.
                if (orderHList != null && orderHList.size() > 0 && saleHList == null) {
                    for (OrderH item : orderHList) {
                        list.add(item);
                    }

                    searchByCheckNOCallback.callback(list);
                    dismiss();


                } else if (orderHList == null && saleHList != null && saleHList.size() > 0) {

                    list.add(checkNOString);

                    for (SaleH item : saleHList) {
                        list.add(item);
                    }

                    searchByCheckNOCallback.callback(list);
                    dismiss();


                } else {
                    // The OK button and title text come from language keys 1154 and 1651. Its OK
                    // closes the message and clears the stored number and the display, leaving the
                    // popup open for another entry.
                    final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
                    confirmDlg.setMsgTxt("영수증을 찾을 수 없습니다.");
                    confirmDlg.setOkBtnTxt(LanguageUtil.getInstance().get(1154));
                    confirmDlg.setTitleName(LanguageUtil.getInstance().get(1651));
                    confirmDlg.show(getFragmentManager(), "conFirmDlg");

                    confirmDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void aVoid) throws Exception {
                            confirmDlg.dismiss();

                            checkNOString = "";
                            searchCheckNO_checkNO.setText(checkNOString);
                        }
                    });
                }
            } else {

                // A null checkNOString skips the search: the callback gets an empty list and the
                // popup closes.
                searchByCheckNOCallback.callback(list);
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMode(int findMode) {
        this._findMode = findMode;

    }

    private void initLang() {
        LanguageUtil langUtil = LanguageUtil.getInstance();
        langUtil.initViewLang(new LangItem(popup_searchCheckNO_title, 1776));
    }

    /**
     * The first call creates the dialog with title -1; later calls return that same instance.
     */
    public static PopupSearchByCheckNo getInstance() {
        if (singleton == null) {
            synchronized (PopupSearchByCheckNo.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = PopupSearchByCheckNo_.builder().title(-1).build();
                    singleton.setStyle(STYLE_NO_TITLE, 0);
                }

            }
        }
        return singleton;
    }

    /**
     * The title is used only if this call creates the instance; otherwise the existing one,
     * possibly made by getInstance() with -1, is returned unchanged.
     */
    public static PopupSearchByCheckNo getInstance(int title) {
        if (singleton == null) {
            synchronized (PopupSearchByCheckNo.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = PopupSearchByCheckNo_.builder().title(title).build();
                    singleton.setStyle(STYLE_NO_TITLE, 0);
                }

            }
        }
        return singleton;
    }

    public void setTheme() {
        try {
            commonUtil.setTopTitleThemeExecute(titleFrm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFragment(RecallBaseFragment fragment) { recallBaseFragment = fragment; }

    public interface OnReceiptNumberListener {
        void callback(String receiptNumber);
    }

    /**
     * Receives searchCheck's list; the element types depend on the mode.
     */
    public interface DoCallback {
        void callback(List<Object> finds);
    }
}

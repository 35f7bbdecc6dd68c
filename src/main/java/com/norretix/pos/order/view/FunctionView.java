/*
 * Function button placed on a grid inside a parent RelativeLayout and driven by a BtnLoc record.
 * init() fills a table that maps each function code to a toggle-or-plain flag and an icon.
 * init(BtnLoc) then sets the view id, size and translated position, picks which of the two stacked
 * buttons to show, sets the label from the language table, and shows an overlay for codes missing
 * from FunctionController.supportFunction. The annotated child views are bound only after
 * inflation, so init(BtnLoc) must run after that. Layouts with tv_title put the label there and
 * route taps to ICallbackToAct; without it the label goes on the buttons.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.order.controller.FunctionController;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.function_button_view)
public class FunctionView extends RelativeLayout {
    final String TAG = FunctionView.class.getSimpleName();
    // 按下Button判断值
    protected long _lastClickTime = 0;
    /**
     * Cell size shared by every instance; both units start at -1, so callers must assign them
     * before init(BtnLoc) for sizes and positions to make sense.
     */
    public static int FUNCTION_WIDTH_UNIT = -1;
    public static int FUNCTION_HEIGHT_UNIT = -1;
    public static int FUNCTION_COLS = 6;                 // 区域列数
    public static int FUNCTION_ROWS = 2;                 // 区域行数
    @ViewById(R.id.funcBtn)
    Button funcBtn;
    @ViewById(R.id.funcToggleBtn)
    ToggleButton funcToggleBtn;
    @ViewById(R.id.btnIcon)
    ImageView btnIcon;
    private BtnLoc btnLoc;
    @App
    DefaultApp defaultApp;
    @ViewById(R.id.tv_title)
    TextView tv_title;
    @ViewById(R.id.not_support_fun_btn)
    View not_support_fun_btn;

    private final  int _interval = 100;
    private ICallbackToAct _iCallbackToAct = null;
    /**
     * Labels longer than this many characters hide the icon, in init(BtnLoc).
     */
    private final int MAX_BUTTON_NAME_LENGTH = 18;

    /**
     * Display settings for one function code: whether it uses the toggle button, and its icon
     * drawable, where -1 means no icon.
     */
    private class FunctionBtnData{
        private boolean isToggleButton = false;
        private int iconId = -1;

        public FunctionBtnData(boolean isToggleButton,int iconId){
            this.isToggleButton = isToggleButton;
            this.iconId = iconId;
        }

        public boolean isToggleButton() {
            return isToggleButton;
        }

        public void setToggleButton(boolean toggleButton) {
            this.isToggleButton = toggleButton;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }
    }
    /**
     * Keyed by the full function code, including the "FL" prefix, as returned by
     * BtnLoc.getFuncCode.
     */
    private Map<String,FunctionBtnData> funcBtnData;

    public FunctionView(Context context) {
        super(context);
        init();
    }

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 「 Function View クラス Method 」<br>
     * <p>
     * [説明] <br>
     * 1.Function View画面初期化処理 <br>
     * &nbsp;&nbsp;&nbsp;画面上ボタンアイコン <br>
     * </p>
     */
    public void init() {
        // Runs from both constructors, so each instance has its own table before any BtnLoc is
        // applied; only FL129, FL137 and FL138 are toggles.
        funcBtnData = new HashMap<String,FunctionBtnData>();
        funcBtnData.put("FL102", new FunctionBtnData(false,R.drawable.icon_title_select_check));
        funcBtnData.put("FL103", new FunctionBtnData(false,R.drawable.icon_order_tender));
        funcBtnData.put("FL112", new FunctionBtnData(false,R.drawable.icon_order_cashdrawer));
        funcBtnData.put("FL128", new FunctionBtnData(false,R.drawable.icon_order_split));
        funcBtnData.put("FL129", new FunctionBtnData(true,R.drawable.icon_order_combine));
        funcBtnData.put("FL130", new FunctionBtnData(false,R.drawable.fl130));
        funcBtnData.put("FL131", new FunctionBtnData(false,R.drawable.fl131));
        funcBtnData.put("FL133", new FunctionBtnData(false,R.drawable.icon_order_menusearch));
        funcBtnData.put("FL134", new FunctionBtnData(false,R.drawable.fl134));
        funcBtnData.put("FL135", new FunctionBtnData(false,R.drawable.icon_order_lastreceipt));
        funcBtnData.put("FL137", new FunctionBtnData(true,R.drawable.icon_order_notax));
        funcBtnData.put("FL138", new FunctionBtnData(true,R.drawable.fl138));
        funcBtnData.put("FL143", new FunctionBtnData(false,R.drawable.fl143));
        funcBtnData.put("FL144", new FunctionBtnData(false,R.drawable.fl144));
        funcBtnData.put("FL146", new FunctionBtnData(false,R.drawable.icon_order_kitchen_memo));
        funcBtnData.put("FL147", new FunctionBtnData(false,R.drawable.fl147));
        funcBtnData.put("FL148", new FunctionBtnData(false,R.drawable.icon_order_holdorder));
        funcBtnData.put("FL175", new FunctionBtnData(false,R.drawable.icon_delivery_discountitme));
        funcBtnData.put("FL181", new FunctionBtnData(false,R.drawable.fl181));
        funcBtnData.put("FL184", new FunctionBtnData(false,R.drawable.icon_order_holdorder));
        funcBtnData.put("FL190", new FunctionBtnData(false,R.drawable.fl190));
        funcBtnData.put("FL218", new FunctionBtnData(false,R.drawable.icon_delivery_edit));
    }

    /**
     * 「 Function View クラス Method 」<br>
     * <p>
     * [説明] <br>
     * 2.Function View画像変更処理 <br>
     * &nbsp;&nbsp;&nbsp;画像変更処理 <br>
     * </p>
     *
     * @param btnLoc 画面上ボタン表示設定 <br>
     */
    public void init(BtnLoc btnLoc) throws Exception{

        // The id joins the digits of the function code, the POS code and the business section:
        // funcCode "FL128", posCode "01", busiSection "BS2" give "128" + "01" + "2" = "128012",
        // then id 128012. Any non-digit or a value past the int range makes parseInt throw
        // NumberFormatException.
        if (btnLoc != null) {
            String _id = btnLoc.getFuncCode().replace("FL", "")
                    .concat(btnLoc.getPosCode())
                    .concat(btnLoc.getBusiSection().replace("BS", ""));
            this.setId(Integer.parseInt(_id));
        }

        this.btnLoc = btnLoc;
        // Position is cell index times cell size; with a 150-pixel width unit, locx 2 gives
        // translationX 300. Width is always one cell, but height is taken from btnLoc directly,
        // not from the height unit.
        int posX = FUNCTION_WIDTH_UNIT * btnLoc.getLocx();
        int posY = FUNCTION_HEIGHT_UNIT * this.btnLoc.getLocy();
        int width = FUNCTION_WIDTH_UNIT;
        int height = this.btnLoc.getHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        this.setLayoutParams(params);

        // With no positioning rules the view sits at the parent's top-left, and translation moves
        // it to its grid cell.
        this.setTranslationX(posX);
        this.setTranslationY(posY);

        // Codes missing from the table fall back to a plain button with the error icon.
        FunctionBtnData _btnData = funcBtnData.get(btnLoc.getFuncCode());
        if(_btnData==null){
            _btnData = new FunctionBtnData(false, R.drawable.icon_msg_title_error);
        }

        // Per View.setOnClickListener, passing null still makes the overlay clickable, so taps
        // that reach it are consumed without any action.
        if (FunctionController.supportFunction.containsKey(btnLoc.getFuncCode()) == false){
            not_support_fun_btn.setVisibility(View.VISIBLE);
            not_support_fun_btn.setOnClickListener(null);
        }

        BasD funcBtnInfo = BasBL.getInstance().getBasDById(btnLoc.getFuncCode());

        // Label and icon are set only when the function record has a language code; an empty code
        // leaves the text and icon as the layout defines them.
        if(!StringUtils.isEmpty(funcBtnInfo.getLangCode())){
            int langCode = Integer.parseInt(funcBtnInfo.getLangCode());
            String btnText = LanguageUtil.getInstance().get(langCode);

            // Without a title view the label goes on both buttons; the toggle also needs textOn
            // and textOff, because ToggleButton replaces its text with one of them whenever its
            // checked state changes.
            if(tv_title==null) {
                LanguageUtil.getInstance().initViewLang(new LangItem(funcBtn, langCode), new LangItem(funcToggleBtn, langCode));

                if(funcBtn!=null){
                    funcBtn.setText(btnText);
                }

                if (funcToggleBtn!=null){
                    funcToggleBtn.setText(btnText);
                    funcToggleBtn.setTextOn(btnText);
                    funcToggleBtn.setTextOff(btnText);
                }
            }

            // With a title view the label lives there, and all button texts, textOn and textOff
            // included, are blanked so that toggling cannot bring text back onto the button.
            if(tv_title!=null){
                LanguageUtil.getInstance().initViewLang(new LangItem(tv_title, langCode));
                if (funcToggleBtn!=null){
                    funcToggleBtn.setText("");
                    funcToggleBtn.setTextOn("");
                    funcToggleBtn.setTextOff("");
                }
                if (funcBtn!=null){
                    funcBtn.setText("");
                }
            }

            // For example, a 20-character label hides the icon, while a 10-character label shows
            // the table icon unless it is -1.
            if(btnText != null && btnText.length() > MAX_BUTTON_NAME_LENGTH){
                btnIcon.setVisibility(View.INVISIBLE);
            }else{
                if (-1 !=_btnData.getIconId()) {
                    btnIcon.setBackgroundResource(_btnData.getIconId());
                    btnIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        //不同按钮作出不同button
        if(funcBtn!=null&&funcToggleBtn!=null) {
            // Only one of the two stacked buttons is shown; the toggle's checked state is restored
            // from btnLoc.
            if (_btnData.isToggleButton) {
                funcToggleBtn.setVisibility(View.VISIBLE);
                funcBtn.setVisibility(View.INVISIBLE);
                funcToggleBtn.setChecked(btnLoc.isChecked());
            } else {
                funcToggleBtn.setVisibility(View.INVISIBLE);
                funcBtn.setVisibility(View.VISIBLE);
            }
        }

        // Tap forwarding is wired only in layouts with a title view; the callback is read at click
        // time, so setCallBack may come after init(BtnLoc).
        if(funcToggleBtn!=null&&tv_title!=null) {
            funcToggleBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_iCallbackToAct != null){
                        _iCallbackToAct.onClick(v);
                    }
                }
            });
        }

        if(funcBtn!=null&&tv_title!=null) {
            funcBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_iCallbackToAct != null){
                        _iCallbackToAct.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Acts on the toggle button even when the plain button is the one shown.
     */
    public void setChecked(boolean checked) {
        funcToggleBtn.setChecked(checked);
    }

    public boolean getChecked() {
        return funcToggleBtn.isChecked();
    }

    public BtnLoc getBtnLoc() {
        return btnLoc;
    }

    /**
     * Both buttons change together, so the state holds whichever of them is visible.
     */
    public void setBtnEnable(boolean enable){
        funcToggleBtn.setEnabled(enable);
        funcBtn.setEnabled(enable);
    }

    /**
     * Sends the listener to both inner buttons, not to this container, which replaces any
     * ICallbackToAct forwarding set up in init(BtnLoc).
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        funcBtn.setOnClickListener(l);
        funcToggleBtn.setOnClickListener(l);
    }

    /* 控制器间回调接口定义 */
    public interface ICallbackToAct {
        /**
         * Receives the tapped inner button (funcBtn or funcToggleBtn), not this FunctionView.
         */
        public void onClick(View v);
    }
    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setCallBack(ICallbackToAct iCallbackToAct) {
        this._iCallbackToAct = iCallbackToAct;
    }
}

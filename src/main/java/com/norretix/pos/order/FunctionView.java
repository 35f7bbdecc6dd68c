/*
 * Draws one function button of the order screen from a BtnLoc record. It sizes and places itself
 * on a grid, picks the text, icon and button kind (plain or toggle) for the function code, and
 * forwards taps to an ICallbackToAct. The constructors call init() to fill the per-code table, so
 * init(BtnLoc) can look codes up. The grid units need positive values before init(BtnLoc) runs.
 * When a title view exists, touches that arrive within 100 ms of the previous finger-up are
 * swallowed, and both buttons press-highlight the title.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FunctionView extends RelativeLayout {
	final String TAG = FunctionView.class.getSimpleName();
	Button funcBtn;

	ToggleButton funcToggleBtn;
	TextView tv_title;
	ImageView btnIcon;

	/**
	 * Pixel size of one grid cell; if left at -1, the width given to the layout params equals
	 * MATCH_PARENT's value and the offsets turn negative.
	 */
	public static int FUNCTION_WIDTH_UNIT = -1;
	public static int FUNCTION_HEIGHT_UNIT = -1;

	public static int FUNCTION_COLS = 6;
	public static int FUNCTION_ROWS = 2;

	public static int FUNCTION_CORRECTION_X = 0;
	public static int FUNCTION_CORRECTION_Y = 0;

	DefaultApp defaultApp;
	private ICallbackToAct _iCallbackToAct;
	/**
	 * Minimum gap in milliseconds between the previous finger-up and a touch that is still
	 * handled.
	 */
	private final int _interval = 100;
	/**
	 * Time of the last ACTION_UP, shared by both buttons' touch listeners, so a quick touch on
	 * either one is ignored.
	 */
	protected long _lastClickTime = 0;

	private Map<String, FunctionBtnData> funcBtnData;

	/**
	 * Per function code: whether the toggle button is shown instead of the plain one, and the icon
	 * resource, where -1 means no icon is applied.
	 */
	private class FunctionBtnData {
		private boolean isToggleButton = false;
		private int iconId = -1;

		public FunctionBtnData(boolean isToggleButton, int iconId) {
			this.isToggleButton = isToggleButton;
			this.iconId = iconId;
		}

		public boolean isToggleButton() {
			return isToggleButton;
		}

		public void setToggleButton(boolean isToggleButton) {
			this.isToggleButton = isToggleButton;
		}

		public int getIconId() {
			return iconId;
		}

		public void setIconId(int iconId) {
			this.iconId = iconId;
		}

	}

	public FunctionView(Context context) {
		super(context);
		_iCallbackToAct = null;
		init();
	}

	public FunctionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_iCallbackToAct = null;
		init();
	}

	/**
	 * Only records the time of an ACTION_UP; other actions leave _lastClickTime as it was.
	 */
	protected void DoublClick(MotionEvent event) {
		long newClickTime = SystemClock.elapsedRealtime();
		if (event.getAction() == MotionEvent.ACTION_UP) { // 提起手指才當做是一次點擊事件
			_lastClickTime = SystemClock.elapsedRealtime();
		}
	}

	/**
	 * Runs from both constructors, and calling it again rebuilds the table; codes not listed fall
	 * back to the error icon in init(BtnLoc).
	 */
	public void init() {
		funcBtnData = new HashMap<String, FunctionBtnData>();
		funcBtnData.put("FL102", new FunctionBtnData(false, R.drawable.icon_title_select_check));
		funcBtnData.put("FL103", new FunctionBtnData(false, R.drawable.icon_order_tender));
		funcBtnData.put("FL112", new FunctionBtnData(false, R.drawable.icon_order_cashdrawer));
		funcBtnData.put("FL128", new FunctionBtnData(false, R.drawable.icon_order_split));
		funcBtnData.put("FL129", new FunctionBtnData(true, R.drawable.icon_order_combine));
		funcBtnData.put("FL130", new FunctionBtnData(false, R.drawable.icon_order_discount));
		funcBtnData.put("FL131", new FunctionBtnData(false, R.drawable.icon_order_discount));
		funcBtnData.put("FL133", new FunctionBtnData(false, R.drawable.icon_order_menusearch));
		funcBtnData.put("FL135", new FunctionBtnData(false, R.drawable.icon_order_lastreceipt));
		funcBtnData.put("FL146", new FunctionBtnData(true, R.drawable.icon_order_kitchen_memo));
		funcBtnData.put("FL148", new FunctionBtnData(true, R.drawable.icon_order_holdorder));
		funcBtnData.put("FL175", new FunctionBtnData(false, R.drawable.icon_delivery_discountitme));
		funcBtnData.put("FL184", new FunctionBtnData(false, R.drawable.icon_order_holdorder));
		funcBtnData.put("FL181", new FunctionBtnData(false, R.drawable.icon_order_holdorder));
		funcBtnData.put("FL218", new FunctionBtnData(false, R.drawable.icon_delivery_edit));
		funcBtnData.put("FL137", new FunctionBtnData(true, R.drawable.icon_order_notax));
	}

	private BtnLoc btnLoc;

	public void init(BtnLoc btnLoc) {
		// The id joins the digits of the function code, the POS code and the business section:
		// FL102, POS code 3 and BS1 give 10231. Any non-digit left over, or a result beyond int
		// range, makes parseInt throw.
		if (btnLoc != null)
			setId(Integer.parseInt(btnLoc.getFuncCode().replace("FL", "").concat(btnLoc.getPosCode()).concat(btnLoc.getBusiSection().replace("BS", ""))));

		this.btnLoc = btnLoc;
		// Position is cell index times unit size: with a width unit of 100 and locx 2, the view
		// shifts 200 pixels right. The width is one unit, while the height is taken from the
		// record as given, not multiplied.
		int locationX = FUNCTION_WIDTH_UNIT * this.btnLoc.getLocx();
		int locationY = FUNCTION_HEIGHT_UNIT * this.btnLoc.getLocy();
		int w = FUNCTION_WIDTH_UNIT;
		int h = this.btnLoc.getHeight();

		Log.d(TAG, "=========================>init btnLoc.getFormType(): " + btnLoc.getFormType() +" btnLoc.getFuncCode(): " + btnLoc.getFuncCode() + " btnLoc.getPosCode(): " + btnLoc.getPosCode());
		this.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
		this.setTranslationX(locationX);
		this.setTranslationY(locationY);

		FunctionBtnData data = funcBtnData.get(btnLoc.getFuncCode());
		BasD basD = this.btnLoc.getBasD();
		// An unknown code gets a plain button with the error icon.
		if (data == null) {
			data = new FunctionBtnData(false, R.drawable.icon_msg_title_error);
		}

		// Text and icon are set only when the record has a language code; otherwise the buttons
		// keep what they already show.
		if (!StringUtils.isEmpty(basD.getLangCode())) {
			Integer langCode = Integer.parseInt(basD.getLangCode());
			String functionName = LanguageUtil.getInstance().get(langCode);
			// Without a title view, the translated name goes onto whichever buttons exist,
			// including the toggle's on and off texts.
			if (tv_title == null) {
				LanguageUtil.getInstance().initViewLang(new LangItem(funcBtn, langCode), new LangItem(funcToggleBtn, langCode));

				if (funcBtn != null) {
					funcBtn.setText(functionName);
				}
				if (funcToggleBtn != null) {
					funcToggleBtn.setText(functionName);
					funcToggleBtn.setTextOn(functionName);
					funcToggleBtn.setTextOff(functionName);
				}
			}

			// With a title view, the name goes onto the title and the buttons are blanked, so it
			// does not show twice.
			if (tv_title != null) {
				LanguageUtil.getInstance().initViewLang(new LangItem(tv_title, langCode));
				tv_title.setText(functionName);

				if (funcToggleBtn != null) {
					funcToggleBtn.setText("");
					funcToggleBtn.setTextOn("");
					funcToggleBtn.setTextOff("");
				}
				if (funcBtn != null) {
					funcBtn.setText("");
				}
			}

			// 當名稱過長時，隱藏設定的圖
			if (functionName != null && functionName.length() > MAX_BUTTON_NAME_LENGTH) {
				// A name of 19 or more characters hides the icon; a shorter name shows the mapped
				// icon, unless its id is -1, in which case the icon's visibility is left as it
				// was.
				btnIcon.setVisibility(INVISIBLE);
			} else if (-1 != data.getIconId()) {
				btnIcon.setBackgroundResource(data.getIconId());
				btnIcon.setVisibility(VISIBLE);
			}
		}

		// Switching between the two buttons happens only when both exist; the toggle takes its
		// checked state from the record.
		if (funcBtn != null && funcToggleBtn != null) {
			if (data.isToggleButton) {
				funcToggleBtn.setVisibility(VISIBLE);
				funcBtn.setVisibility(INVISIBLE);
				funcToggleBtn.setChecked(btnLoc.isChecked());

			} else {
				funcToggleBtn.setVisibility(INVISIBLE);
				funcBtn.setVisibility(VISIBLE);
			}
		}

		// Listeners are installed only when a title view exists, since they highlight it while the
		// finger is down.
		if (funcToggleBtn != null && tv_title != null) {

			funcToggleBtn.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					long checkClickTime = SystemClock.elapsedRealtime();
					// 距上次點擊未超過間隔時間，忽略此次觸控
					if (!(checkClickTime - _lastClickTime > _interval)) {
						// Consumed without reaching the callback: a touch 60 ms after the last
						// finger-up is dropped, and so is one exactly 100 ms after, while one 150
						// ms after goes through.
						return true;
					}
					// Records the time only on ACTION_UP, so the blocking window starts when the
					// finger lifts.
					DoublClick(event);
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						tv_title.setPressed(true);
						break;
					case MotionEvent.ACTION_UP:
						tv_title.setPressed(false);
						break;
					}

					if (null != _iCallbackToAct) {
						// The callback decides whether the touch is consumed; both buttons pass
						// R.id.seatBtn as the third argument.
						return _iCallbackToAct.onTouch(v, event, R.id.seatBtn);
					} else {
						return false;
					}
				}

			});

			funcToggleBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The callback is read when the click happens, so setCallBack may come before
					// or after init(BtnLoc).
					if (_iCallbackToAct != null) {
						_iCallbackToAct.onClick(view);
					}
				}

			});
		}

		if (funcBtn != null && tv_title != null) {
			// Same throttling and highlighting as the toggle, sharing the one _lastClickTime.
			funcBtn.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					long checkClickTime = SystemClock.elapsedRealtime();
					// 距上次點擊未超過間隔時間，忽略此次觸控
					if (!(checkClickTime - _lastClickTime > _interval)) {
						return true;
					}
					DoublClick(event);
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						tv_title.setPressed(true);
						break;
					case MotionEvent.ACTION_UP:
						tv_title.setPressed(false);
						break;
					}

					if (null != _iCallbackToAct) {
						return _iCallbackToAct.onTouch(v, event, R.id.seatBtn);
					} else {
						return false;
					}
				}

			});

			funcBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (_iCallbackToAct != null) {
						_iCallbackToAct.onClick(view);
					}
				}

			});
		}

	}

	/**
	 * Name length above which the icon is hidden.
	 */
	private final int MAX_BUTTON_NAME_LENGTH = 18;

	/**
	 * Acts on the toggle only; the plain button has no checked state.
	 */
	public void setChecked(boolean checked) {
		this.funcToggleBtn.setChecked(checked);
	}

	public boolean getChecked() {
		return this.funcToggleBtn.isChecked();
	}

	public BtnLoc getBtnLoc() {
		return btnLoc;
	}

	public void setBtnEnable(boolean isEnable) {
		// Both buttons must exist for this call.
		this.funcToggleBtn.setEnabled(isEnable);
		this.funcBtn.setEnabled(isEnable);
	}

	/**
	 * Replaces the listeners that init(BtnLoc) installed on both buttons, so calling it afterwards
	 * ends the callback forwarding for clicks; nothing is set on this layout itself.
	 */
	@Override
	public void setOnClickListener(OnClickListener onClickListener) {
		this.funcBtn.setOnClickListener(onClickListener);
		this.funcToggleBtn.setOnClickListener(onClickListener);
	}

	/**
	 * Replaces the touch listeners on both buttons, dropping the 100 ms throttle and the title
	 * highlight that init(BtnLoc) installed.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		this.funcBtn.setOnTouchListener(onTouchListener);
		this.funcToggleBtn.setOnTouchListener(onTouchListener);
	}

	public void setCallBack(ICallbackToAct iCallbackToAct) {
		_iCallbackToAct = iCallbackToAct;
	}

	/**
	 * Receives button clicks and touches; the return value of onTouch decides whether the touch is
	 * consumed.
	 */
	public interface ICallbackToAct {
		public void onClick(View v);

		public boolean onTouch(View v, MotionEvent e, int i);
	}

}

/*
 * A dialog that asks the cashier for a reason before opening the cash drawer. After its views are
 * bound, init loads localized labels and fills a grid with the reason list. A tap on the grid
 * stores the chosen position, which the adapter uses to mark that row as selected. OK with a
 * selection writes an open log entry with the POS code, the typed memo and the reason id, opens
 * the drawer and dismisses; without a selection it shows a toast. A single instance is shared
 * through getInstance.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 開櫃理由相關對話方塊
 */
public class OpenCashDrawerPopupFragment extends CommonDialogFragment {

	/**
	 * The shared instance is volatile so the double-checked locking in getInstance sees a fully
	 * built fragment.
	 */
	private static volatile OpenCashDrawerPopupFragment instance;

	private static final String TAG = OpenCashDrawerPopupFragment.class.getSimpleName();

	DefaultApp mDefaultApp;

	public LinearLayout cashdrawerTitleFrm;
	public GridView gv_memoSection;
	public Button drawerBtnOK;
	public Button drawerBtnClear;
	
	public EditText etInputReason;
	public TextView tvCashdrawerTitle;
	public TextView tvOpenReason;
	
	private MemoSectionAdapter memoSectionAdapter;
	/**
	 * Index into the reason grid, where -1 means nothing is chosen; OK is refused while it stays
	 * -1.
	 */
	private int selectedPosition = -1;

	CommonUtil commonUtil;
	private BasBL basBL;
	private CashierBL cashierBL;
	private DeviceController deviceCtrl;

	/**
	 * Returns null so the subclass inflates the layout; only the dialog window is set up here,
	 * with no title bar and no dismissal by outside taps.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		return null;

	}

	/**
	 * Needs the view fields already bound, because initLang and initWidgetData write to them; the
	 * selection is reset on every run because the shared instance may be shown again.
	 */
	public void init() {
		Log.d(TAG, "init() @AfterViews");
		basBL = BasBL.getInstance();
		cashierBL = CashierBL.getInstance();
		deviceCtrl = DeviceController.getInstance();
		initLang();
		initWidgetData();

		selectedPosition = -1;
	}
	
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(tvCashdrawerTitle, 5098), // 開錢箱
				new LangItem(drawerBtnOK, 5110), // 確定
				new LangItem(drawerBtnClear, 5845)); // 清除
		String openText = LanguageUtil.getInstance().get(5102);
		String reason = LanguageUtil.getInstance().get(2379);
		// Joins the two localized strings with a space to form the reason prompt label.
		tvOpenReason.setText(openText + " " + reason);
		
	}
	
	private void initWidgetData(){
		List<BasD> list = new ArrayList<BasD>();
		
		// If loading fails, the grid gets the empty list created above, so the dialog still opens
		// but shows no reasons.
		try {
			list = basBL.getCashDrawerMemoSectionList();
			if(list!=null)
				Log.d(TAG, "list.size = " + list.size());
		} catch (Exception e) {
			LogHelper.exception(e);
		}
		
		memoSectionAdapter=new MemoSectionAdapter(getActivity(), list);
		gv_memoSection.setAdapter(memoSectionAdapter);
		
		gv_memoSection.setOnItemClickListener(itemClickListener);
		
	}
	
	public void onClickBtnExit(){
		etInputReason.setText("");
		this.dismiss();
	}
	
	public void onClickBtnOK(){
		// A position above -1 means a reason was tapped; the drawer opens only in that case.
		if (this.selectedPosition > -1) {
			openCashDrawer();
			this.dismiss();
		} else {
			CToast.show(this.getActivity(),
					LanguageUtil.getInstance().get(5520) /*未選擇開櫃理由*/, Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Clears the text and the selection, then redraws so no row stays highlighted.
	 */
	public void onClickBtnClear(){
		etInputReason.setText("");
		this.selectedPosition = -1;
		memoSectionAdapter.notifyDataSetChanged();
	}
	
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			OpenCashDrawerPopupFragment.this.selectedPosition = position;
			Log.d(TAG, "onItemClick() position" + position);
			// Redraws the grid so that getView moves the highlight to the tapped row.
			memoSectionAdapter.notifyDataSetChanged();
		}

	};
	
	/**
	 * Grid adapter for the reason list; it reads the outer selectedPosition to decide which row
	 * shows as selected.
	 */
	private class MemoSectionAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		private List<BasD> memoSectionList;

		private int layoutId = R.layout.cash_drawer_item_view;

		public MemoSectionAdapter(Context context, List<BasD> valueList) {

			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.memoSectionList = valueList;
		}

		@Override
		public int getCount() {
			return memoSectionList.size();

		}

		@Override
		public Object getItem(int position) {
			return memoSectionList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView openReason;
			
			if (convertView == null) {
				// New rows keep their TextView in a ViewHolder tag, so recycled rows skip the
				// lookup.
				convertView = inflater.inflate(layoutId, null);
				convertView = (LinearLayout) convertView;
				ViewHolder viewHolder = new ViewHolder();

				viewHolder.tv_openReason = (TextView) convertView.findViewById(R.id.tv_openReason);

				openReason = viewHolder.tv_openReason;
				convertView.setTag(viewHolder);

			} else {
				ViewHolder holder = (ViewHolder) convertView.getTag();

				openReason = holder.tv_openReason;
			}

			String strReason = memoSectionList.get(position).getName();
			openReason.setText(strReason);
			
			// Both branches are needed because a recycled row may still carry the selected state
			// of another position.
			if(position == OpenCashDrawerPopupFragment.this.selectedPosition){
				openReason.setSelected(true);
			}
			else{
				openReason.setSelected(false);
			}
			

			return convertView;
		}

		public class ViewHolder {

			public TextView tv_openReason;
		}
	}
	
	private void openCashDrawer(){
		String posId = Configs.getPosCode();
		String memo = this.etInputReason.getText().toString().trim();
		// The selected position indexes the same list the grid shows, so this BasD is the row the
		// cashier tapped.
		BasD basd = (BasD) memoSectionAdapter.getItem(this.selectedPosition);
		String memoSection = basd.get_id();
		// If writing the log throws, openCashBox is skipped and the drawer stays shut; the error
		// is only logged.
		try {
			cashierBL.addCashdrawOpenLog(posId, memo, memoSection); // 记录
			deviceCtrl.openCashBox(); // 开启钱箱
		} catch (Exception e) {
			LogHelper.exception(e);
		}

		this.etInputReason.setText("");
		
	}

	

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Hides the soft keyboard that the memo field may have raised.
		CommonUtil2.hideKeyboard(this.getActivity(), this.etInputReason);
	}

	/**
	 * Creates the instance on the first call through the subclass builder and returns that same
	 * instance on every later call.
	 */
	public static OpenCashDrawerPopupFragment getInstance(Context context) {
		if (instance == null) {
			synchronized (OpenCashDrawerPopupFragment.class) {
				if (instance == null) {
					Log.d(TAG, "create new instance");
					instance = OpenCashDrawerPopupFragment_.builder().build();
				}
			}
		}
		return instance;
	}

}

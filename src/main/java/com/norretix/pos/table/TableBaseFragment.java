/*
 * Runs the table floor screen of the point-of-sale app. It builds one button per table group,
 * places that group's tables inside a measured area, and switches between table, recall, tender
 * and info command modes. The current mode and action state are stored in the shared defaultApp
 * bean rather than in this fragment, along with the move, link and action command objects created
 * here. A Timer refreshes the table views every three seconds while the fragment is visible: in
 * "PK101" mode it downloads fresh status, otherwise it shows elapsed order time. refresh rebuilds
 * the whole screen and is also the callback after card and cash payments.
 */
package com.norretix.pos.table;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabGrp;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.TabInfoRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.receipt.ReceiptController;
import com.norretix.pos.report.MiddleCashierOutReportPopupFragment;
import com.norretix.pos.report.MiddleCashierOutReportPopupFragment_;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.lang.time.StopWatch;

@SuppressLint("NewApi")
@EFragment(R.layout.fragment_table_base)
public class TableBaseFragment extends Fragment {
	private final String TAG = TableBaseFragment.class.getSimpleName();


	/**
	 * Action-state codes stored through defaultApp.setTableActionState. Each *_SELECT_ACTION is
	 * its base plus one; for example TABLE_MOVE_SELECT_ACTION is 1001 and
	 * TABLE_REPRINT_KITCHEN_ACTION is 7001. TABLE_NONE_ACTION is the value every toggle-off
	 * handler restores.
	 */
	public static final int TABLE_NONE_ACTION = 0;
	public static final int TABLE_MOVE_ACTION = 1000;
	public static final int TABLE_MOVE_SELECT_ACTION = TABLE_MOVE_ACTION + 1;
	public static final int TABLE_JOIN_ACTION = 1100;
	public static final int TABLE_JOIN_SELECT_ACTION = TABLE_JOIN_ACTION + 1;
	public static final int TABLE_LINK_ACTION = 2000;
	public static final int TABLE_LINK_SELECT_ACTION = TABLE_LINK_ACTION + 1;
	public static final int TABLE_ASSIGN_ACTION = 3000;
	public static final int TABLE_SERVING_ACTION = 4000;
	public static final int TABLE_CLEAR_ACTION = 5000;
	public static final int TABLE_REFUND_ACTION = 6000;
	public static final int TABLE_REPRINT_ACTION = 7000;
	public static final int TABLE_REPRINT_KITCHEN_ACTION = TABLE_REPRINT_ACTION + 1;
	public static final int CASH_DRAWER_ACTION = 9000;

	/**
	 * Static flag read by the timer task; while it is true, periodic table refreshes are skipped
	 * for every instance.
	 */
	public static boolean IsShowChoiceDialog = false;

	@ViewById(R.id.topFrm)
	View topFrm;

	@ViewById(R.id.homeBtn)
	TextView homeBtn;

	@ViewById(R.id.timeTxt)
	TextView timeTxt;


	@ViewById(R.id.moveTableBtn)
	ToggleButton moveTableBtn;


	@ViewById(R.id.linkTableBtn)
	ToggleButton linkTableBtn;

	@ViewById(R.id.servingTableBtn)
	ToggleButton servingTableBtn;

	@ViewById(R.id.clearTableBtn)
	ToggleButton clearTableBtn;


	@ViewById(R.id.reprintBtn)
	ToggleButton reprintBtn;

	@ViewById(R.id.reprintKitchenBtn)
	ToggleButton reprintKitchenBtn;

	@ViewById(R.id.recallModeBtn)
	ToggleButton recallModeBtn;

	@ViewById(R.id.tenderModeBtn)
	ToggleButton tenderModeBtn;

	@ViewById(R.id.infoModeBtn)
	ToggleButton infoModeBtn;


	@ViewById(R.id.msgTxt)
	TextView msgTxt;

	@ViewById(R.id.commandTableLayout)
	LinearLayout commandTableLayout;

	@ViewById(R.id.commandRecallLayout)
	LinearLayout commandRecallLayout;

	@ViewById(R.id.commandTenderLayout)
	LinearLayout commandTenderLayout;

	@ViewById(R.id.commandInfoLayout)
	LinearLayout commandInfoLayout;

	@ViewById(R.id.roomBgFrm)
	LinearLayout roomBgFrm;

	@ViewById(R.id.roomFloorFrm)
	LinearLayout roomFloorFrm;

	@ViewById(R.id.roomAreaFrm)
	FrameLayout roomAreaFrm;

	@Pref
	MyPrefs_ myPrefs;


	@Bean
	DefaultApp defaultApp;

	@Bean
	NetManager netManager;

	@Bean
	CommonUtil commonUtil;

	@Bean
	PaymentControllerFactory paymentCtrlFactory;

	/**
	 * Built in init rather than injected, because it needs the activity and the injected beans;
	 * the last-receipt button uses it.
	 */
	public ReceiptController receiptController;

	@Bean
	public SecurityChecker securityChkr;

	@ViewById(R.id.tableOrderView)
	TableOrderView tableOrderView;

	@ViewById(R.id.tableWaitView)
	TableWaitView tableWaitView;

	@ViewById(R.id.tableReservationView)
	TableReservationView tableReservationView;


	/**
	 * Table groups loaded by getFloorAllData; the one at index 0 becomes the current group when
	 * none is selected.
	 */
	List<TabGrp> floorList;

	DeviceController deviceController;

	@ViewById(R.id.cashDrawerBtn)
	Button cashDrawerBtn;

	@ViewById(R.id.middleCashierOutBtn)
	Button middleCashierOutBtn;

	@ViewById(R.id.tenderBtn)
	Button tenderBtn;

	@ViewById(R.id.cashBtn)
	Button cashBtn;

	@ViewById(R.id.cardBtn)
	Button cardBtn;

	@ViewById(R.id.lastReceiptBtn)
	Button lastReceiptBtn;

	@ViewById(R.id.changePaymentBtn)
	ToggleButton changePaymentBtn;

	@ViewById(R.id.voidBtn)
	Button voidBtn;

	@ViewById(R.id.refundBtn)
	Button refundBtn;



	@ViewById(R.id.totalGuestBtn)
	ToggleButton totalGuestBtn;

	@ViewById(R.id.smokingBtn)
	ToggleButton smokingBtn;

	@ViewById(R.id.windowsBtn)
	ToggleButton windowsBtn;

	@ViewById(R.id.roomBtn)
	ToggleButton roomBtn;

	@ViewById(R.id.waitBtn)
	ToggleButton waitBtn;

	@ViewById(R.id.reservationBtn)
	ToggleButton reservationBtn;

	@ViewById(R.id.reservationsBtn)
	Button reservationsBtn;



	@ViewById(R.id.nTabInfo)
	TextView nTabInfo;



	/**
	 * Started in init and cancelled in onDestroy.
	 */
	Timer timer;

	int colorCnt = 0;

	int totalGuest;

	List<com.norretix.pos.dao.Tab> tableList;

	BasD businessBasD;

	/**
	 * Order header id set through setOrderHId. The card, cash and tender handlers find the order
	 * by this value, not by the selected table.
	 */
	String orderHId = null;


	/**
	 * Builds through the generated TableBaseFragment_ subclass, which wires the injected views,
	 * the beans and the AfterViews hook.
	 */
	public static TableBaseFragment newInstance() {
		TableBaseFragment f = TableBaseFragment_.builder().build();
		return f;
	}


	//timerTask
	TimerTask timerTask = new TimerTask() {

		@Override
		public void run() {
			// Runs on the Timer's own thread every three seconds; it does nothing while the
			// fragment is not visible or a choice dialog is open.
			if (isVisible() && IsShowChoiceDialog == false) {
				updateTableStatus();
			}
		}
	};

	/**
	 * Static, so all instances share it. It is set while updateTableStatus walks the table views
	 * and cleared in that method's finally block, so a status download is skipped if a tick starts
	 * while another pass is still drawing.
	 */
	private static boolean isDrawingTableViews = false;

	/**
	 * Tab objects keyed by tab code from the latest status pass. The map is reused across ticks,
	 * so entries are overwritten but never removed.
	 */
	HashMap<String, Tab> tableMap = new HashMap<String, Tab>();

	int cashDrawerClickCnt = 0;

	/**
	 * Refreshes every table view in the room area. In "PK101" mode it downloads status for the
	 * current group, rebuilds tableMap from the stored tables and gives each view the Tab whose
	 * code matches the view's tag. In other modes it shows hours and minutes since the view's
	 * modDate for tables with exactly one order, and clears the text for all others. Any exception
	 * is logged, and the drawing flag is reset either way.
	 */
	public void updateTableStatus() {
		Log.d(TAG, "updateTableStatus()");

		try {

		    if ("PK101".equals(Configs.getPosMode())) {

			    // Downloads only when no other pass is drawing.
			    if (!isDrawingTableViews) {
				    downLoadTabStatusData();
			    }

				String basGrpCode = defaultApp.getCurrentClickTabGrp().getTabGrpCode();
				List<Tab> tableList = defaultApp.tableBL.getTabListByCode(basGrpCode);
				int size = tableList.size();

				for (int i = 0; i < size; i++) {
					Tab tab = tableList.get(i);
					tableMap.put(tab.getTabCode(), tab);
				}
		    }

			// The count is taken once, so views added or removed during the loop are not
			// reflected.
			int roomAreaFrmCnt = roomAreaFrm.getChildCount();
			long currentTime = System.currentTimeMillis();
			isDrawingTableViews = true;

			for (int i = 0; i < roomAreaFrmCnt; i++) {

				TableItemView tmpV = (TableItemView) roomAreaFrm.getChildAt(i);

				// A missing child ends the whole pass, leaving the later views unrefreshed for
				// this tick.
				if (tmpV == null) return;

				if ("PK101".equals(Configs.getPosMode())) {
					// A view whose tag has no matching code gets null, which updateItemViewUI
					// ignores.
					updateItemViewUI(tmpV, tableMap.get(tmpV.getTag()));
				} else {

					// Elapsed time is shown only when the table has a single order; zero or
					// several orders clear the text.
					if (tmpV.tab.getOrderHs().size() == 1) {
						long diffTime = currentTime - tmpV.modDate.getTime();

						// Worked example: a difference of 5,430,000 ms gives hour 1 (one 3,600,000
						// ms hour) and min 30 (the remaining 1,830,000 ms divided by 60,000),
						// shown as "01:30". Hours are not capped at 24, so an order two days old
						// shows "48:00".
						int hour = (int) (diffTime / (60 * 60 * 1000));
						int min = (int) ((diffTime % (60 * 60 * 1000)) / (60 * 1000));

						updateElapseTimeUI(tmpV, String.format("%02d:%02d", hour, min));
					} else {
						updateElapseTimeUI(tmpV, null);

					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			isDrawingTableViews = false;
		}
	}


	/**
	 * Asks netManager to fetch table status for the current group and logs the milliseconds spent
	 * in that call.
	 */
	private void downLoadTabStatusData() {

		StopWatch sw = new StopWatch();

		sw.start();

		TabInfoRequest req = new TabInfoRequest();

		req.setTabGrpCode(defaultApp.getCurrentClickTabGrp().getTabGrpCode());

		netManager.downLoadTableStatusData(getActivity(), req);

		sw.stop();

		Log.d(TAG, "downLoadTabStatusData elapsed time = " + sw.getTime() + " (ms)");
	}


	/**
	 * Returns early when either the view or its Tab is missing, so an unmatched view keeps its
	 * previous state.
	 */
	public void updateItemViewUI(TableItemView v, Tab tab) {
		if (v == null || tab == null) return;
		v.setTab(tab);
	}

	public void updateElapseTimeUI(TableItemView v, String txt) {
		v.elapsedTime.setText(txt);
	}

	/**
	 * Runs once the views are injected. It starts the status timer, hides the recall and tender
	 * mode buttons in "PK101" mode, and creates the receipt controller. It does not load floors or
	 * tables; refresh does that.
	 */
	@AfterViews
	public void init() {
		deviceController = DeviceController.getInstance();

		timer = new Timer();

		// Delay 0 and period 3000 ms, so the first tick can run before refresh has built any table
		// views.
		timer.schedule(timerTask, 0, 3000);

		if ("PK101".equals(Configs.getPosMode())){
			recallModeBtn.setVisibility(View.GONE);
			tenderModeBtn.setVisibility(View.GONE);
		}

		receiptController = new ReceiptController(getActivity(), defaultApp, securityChkr, myPrefs);
	}

	@Click(R.id.homeBtn)
	public void exitBtn() {
		// Leaves for the dashboard. The timer keeps ticking, but its task does nothing once the
		// fragment is not visible.
		FragmentHelper.getInstance().showDashboardFragment(true);
	}

	/**
	 * Rebuilds the screen on the UI thread in this order: language labels, the three side views,
	 * clock, business option, mode buttons, floor buttons and the current floor's tables. It then
	 * hides the order view, clears the selected table, reinitialises the payment factory with this
	 * fragment and clears the message. getFloorAllData must run before changeFloor, because it
	 * picks the first group when none is current.
	 */
	@UiThread
	public void refresh() {
		try {

			initLang();

			tableReservationView.init();
			tableWaitView.init();
			tableOrderView.init();

			initTime();
			initBusinessOption();
			initOrderList();
			initTopBtn();
			getFloorAllData();
			changeFloor(defaultApp.getCurrentClickTabGrp().getTabGrpCode());

			if (tableOrderView != null) {
				tableOrderView.setVisibility(View.GONE);
			}

			defaultApp.setCurrentClickTab(null);


			paymentCtrlFactory.init(this);

			showMsg("");
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onDestroy() {
		// Cancelling stops further ticks, so the task no longer calls into this fragment after it
		// is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	public void initTime() {
		// Set once per refresh; the timer ticks do not advance the clock.
		timeTxt.setText(DateFormat.format("yyyy-MM-dd HH:mm", Calendar.getInstance()));
	}

	/**
	 * Applies localized labels by pairing each view with a numeric text id that
	 * LanguageUtil.initViewLang resolves.
	 */
	private void initLang() {
		LangItem langItem = new LangItem(timeTxt, -1);

		// buttons
		LanguageUtil.getInstance().initViewLang(
				new LangItem(nTabInfo, 1134),
				new LangItem(moveTableBtn, 1589),
				new LangItem(linkTableBtn, 1590),
				new LangItem(servingTableBtn, 1330),
				new LangItem(clearTableBtn, 5223),
				new LangItem(cashDrawerBtn, 5130),
				new LangItem(middleCashierOutBtn, 7167),

				new LangItem(lastReceiptBtn, 7055),
				new LangItem(voidBtn, 6436),
				new LangItem(refundBtn, 1766),
				new LangItem(reprintBtn, 301016),
				new LangItem(reprintKitchenBtn, 7680),
				new LangItem(cardBtn, 1460),
				new LangItem(cashBtn, 1584),
				new LangItem(tenderBtn, 1598),
				new LangItem(totalGuestBtn, 1593),
				new LangItem(smokingBtn, 1172),
				new LangItem(windowsBtn, 1173),
				new LangItem(roomBtn, 1175),
				new LangItem(waitBtn, 1637),
				new LangItem(reservationBtn, 1636),
				new LangItem(reservationsBtn, 5169)
		);
	}


	/**
	 * Caches the business option row looked up by the "CF" and "111" codes; isAutoClearOption
	 * reads its data8 field.
	 */
	private void initBusinessOption() throws Exception {

		businessBasD = defaultApp.basBL.getBasDByBasCode("CF", "111");
	}


	/**
	 * Loads the option row lazily if refresh has not run yet. Returns true only when data8 is
	 * exactly "1"; null or any other value gives false. A failed lookup propagates to the caller.
	 */
	public boolean isAutoClearOption() throws Exception {

		if (businessBasD == null) {
			initBusinessOption();
		}

		if ("1".equals(businessBasD.getData8()))
			return true;
		else
			return false;
	}


	private void initOrderList() {

	}

	/**
	 * Each refresh returns the screen to plain table mode, which unchecks all mode toggles.
	 */
	private void initTopBtn() {
		defaultApp.setCurrentTableActionMode(TABLE_ACTION_MODE.TABLE_MODE);
		setTableMode();
	}

	/**
	 * Reloads all table groups and rebuilds one floor button per group. If no group is current,
	 * the first one is chosen. An empty list makes get(0) throw, which is logged and leaves the
	 * existing buttons in place, since removeAllViews has not run yet. Clicking a button makes its
	 * group current, restyles all buttons and redraws the floor.
	 */
	private void getFloorAllData() {
		try {
			floorList = defaultApp.tableBL.getTabGrpListAll();
			if(defaultApp.getCurrentClickTabGrp() == null)
			{
				defaultApp.setCurrentClickTabGrp(floorList.get(0));
			}
			Log.i(TAG, "getFloorAllData===========>" + defaultApp.getCurrentClickTabGrp().getTabGrpCode());
			roomFloorFrm.removeAllViews();
			if(floorList != null && floorList.size() > 0){
				Log.i(TAG, "floorList size: " + floorList.size());
			}

			for (final TabGrp tabGrp : floorList) {

				Log.d(TAG, tabGrp.getLocx() + "/" + tabGrp.getLocy());

				// Fixed size of 96 by 36 dp. The left margin of 4 is in raw pixels and is not
				// converted.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						commonUtil.convertDpToPixel(96),
						commonUtil.convertDpToPixel(36)
				);

				lp.gravity = Gravity.BOTTOM;
				lp.leftMargin = 4;

				final FloorItemView floorItemView = FloorItemView_.build(getActivity());
				floorItemView.setLayoutParams(lp);
				floorItemView.setText(tabGrp.getName());
				floorItemView.setTabGrp(tabGrp);

				// The on style needs both group codes present and equal; a null or empty code on
				// either side always gets the off style.
				if (defaultApp.getCurrentClickTabGrp().getTabGrpCode() != null && !defaultApp.getCurrentClickTabGrp().getTabGrpCode().isEmpty() && tabGrp.getTabGrpCode() != null && !tabGrp.getTabGrpCode().isEmpty()) {
					if (defaultApp.getCurrentClickTabGrp().getTabGrpCode().equals(tabGrp.getTabGrpCode())) {
						floorItemView.setTextAppearance(getActivity(), R.style.FloorOnTextStyle);
						floorItemView.setBackgroundResource(R.drawable.selector_table_floor_on);
					} else {
						floorItemView.setTextAppearance(getActivity(), R.style.FloorOffTextStyle);

						floorItemView.setBackgroundResource(R.drawable.selector_table_floor_off);

					}
				} else {

					floorItemView.setTextAppearance(getActivity(), R.style.FloorOffTextStyle);

					floorItemView.setBackgroundResource(R.drawable.selector_table_floor_off);

				}

				floorItemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Walks all floor buttons so that only the clicked one keeps the on style.
						defaultApp.setCurrentClickTabGrp(floorItemView.getTabGrp());
						int roomFloorFrmCnt = roomFloorFrm.getChildCount();
						for (int i = 0; i < roomFloorFrmCnt; i++) {
							// The cast relies on roomFloorFrm holding only FloorItemView children,
							// which holds because this method adds nothing else.
							FloorItemView tmpV = (FloorItemView) roomFloorFrm.getChildAt(i);

							if (v.equals(tmpV)) {
								((FloorItemView) v).setTextAppearance(getActivity(), R.style.FloorOnTextStyle);

								((FloorItemView) v).setBackgroundResource(R.drawable.selector_table_floor_on);
							} else {
								tmpV.setTextAppearance(getActivity(), R.style.FloorOffTextStyle);

								tmpV.setBackgroundResource(R.drawable.selector_table_floor_off);
							}
						}
						changeFloor(defaultApp.getCurrentClickTabGrp().getTabGrpCode());
						// In info mode the current filters are applied again through
						// onClickInfoActon.
						if (defaultApp.getCurrentTableActionMode() == TABLE_ACTION_MODE.INFO_MODE) {
							onClickInfoActon();
						}

					}
				});
				roomFloorFrm.addView(floorItemView);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}

	}

	/**
	 * Clears the table area, then adds one TableItemView per Tab of the given group once the area
	 * has been measured. Each view receives the width, height and the activity's requested
	 * orientation for its placement. The annotation runs this on the UI thread.
	 */
	@UiThread
	public void changeFloor(String basGrpCode) {
		try {

			final List<Tab> tableList = defaultApp.tableBL.getTabListByCode(basGrpCode);

			roomAreaFrm.removeAllViews();

			// table views are placed once the area has been measured
			roomAreaFrm.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {

					// Removed first, so the listener fires once per changeFloor call; left in
					// place, every later layout pass would add another full set of table views.
					roomAreaFrm.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					// These sizes stay zero until the area has been laid out, which is why
					// placement waits for this callback.
					int width = roomAreaFrm.getWidth();
					int height = roomAreaFrm.getHeight();

					Log.d(TAG, "=========================>roomAreaFrm width: " + width + " Height: " + height);

					for (Tab tab : tableList) {
						final Tab _tab = tab;

							final TableItemView tv = TableItemView_.build(getRootActivity());

							tv.setTab(_tab, width, height, getActivity().getRequestedOrientation());

							roomAreaFrm.addView(tv);
					}
				}
			});

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	private DefaultActivity getRootActivity() {
		return (DefaultActivity) getActivity();
	}

	/**
	 * Unchecks every ToggleButton in the table and recall command bars except the one with the
	 * given id, keeping the command toggles mutually exclusive. The empty branch is where that one
	 * button is skipped.
	 */
	private void resetButton(int id) {

		int cnt = commandTableLayout.getChildCount();

		for (int i = 0; i < cnt; i++) {

			View childView = commandTableLayout.getChildAt(i);

			if (id == childView.getId()) {
			} else if (childView instanceof ToggleButton) {
				((ToggleButton) childView).setChecked(false);
			}
		}

		cnt = commandRecallLayout.getChildCount();

		for (int i = 0; i < cnt; i++) {

			View childView = commandRecallLayout.getChildAt(i);

			if (id == childView.getId()) {
			} else if (childView instanceof ToggleButton) {
				((ToggleButton) childView).setChecked(false);
			}
		}
	}

	/**
	 * Same as the keyed variant, but unchecks every toggle, including the one just pressed.
	 */
	public void resetButton() {

		int cnt = commandTableLayout.getChildCount();

		for (int i = 0; i < cnt; i++) {

			View childView = commandTableLayout.getChildAt(i);

			if (childView instanceof ToggleButton) {
				((ToggleButton) childView).setChecked(false);
			}
		}

		cnt = commandRecallLayout.getChildCount();

		for (int i = 0; i < cnt; i++) {

			View childView = commandRecallLayout.getChildAt(i);

			if (childView instanceof ToggleButton) {
				((ToggleButton) childView).setChecked(false);
			}
		}
	}


	/**
	 * Toggle on: clears the other command toggles, stores a new MoveCommand in defaultApp and sets
	 * the move state. Toggle off: returns to no action and calls touchOff on every table view to
	 * drop selection marks. Any failure is logged.
	 */
	@Click(R.id.moveTableBtn)
	public void onClickMoveBtn() {
		try {
			if (moveTableBtn.isChecked()) {

				resetButton(moveTableBtn.getId());

				defaultApp.moveCommand = MoveCommand.newInstance(getActivity());
				defaultApp.setTableActionState(TABLE_MOVE_ACTION);

				showMsg("TABLE_MOVE_ACTION");
			} else {
				defaultApp.setTableActionState(TABLE_NONE_ACTION);

				showMsg("");

				// The cast relies on roomAreaFrm holding only TableItemView children, which is
				// what changeFloor adds.
				int childCnt = roomAreaFrm.getChildCount();

				for (int i = 0; i < childCnt; i++) {
					TableItemView tableItemView = (TableItemView) roomAreaFrm.getChildAt(i);

					tableItemView.touchOff();
				}
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Queues a "tableAction" print job with the action label, a locale-formatted medium date and
	 * time, the source and target tables, and the server name, each bound under an "@"-prefixed
	 * key. actionType 2 chooses the second label; any other value keeps the first.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void printTableAction(int actionType, String sourceTable, String targetTable, String serverName) {
		try {

			String regDate = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new Date(), SimpleDateFormat.MEDIUM, SimpleDateFormat.MEDIUM).toString();

			String actionName = "테이블 이동";

			if (actionType == 2) {
				actionName = "표 결합";
			}

			Map<String, Object> bindDataMap = new HashMap<String, Object>();
			bindDataMap.put("@actionType", actionName);
			bindDataMap.put("@regdate", regDate);
			bindDataMap.put("@sourceTable", sourceTable);
			bindDataMap.put("@targetTable", targetTable);
			bindDataMap.put("@servername", serverName);

			deviceController.getPrintManager().addPrintData(getActivity(), "tableAction", bindDataMap);

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Toggle on starts a fresh LinkCommand and sets the link state. Toggle off first saves the
	 * link edits when a source table was picked, passing the source's child links and the
	 * command's saved list to tableBL. It then resets the command, clears the state and redraws
	 * the current floor from stored data.
	 */
	@Click(R.id.linkTableBtn)
	public void onClickLinkTableBtn() {
		try {
			if (linkTableBtn.isChecked()) {

				resetButton(linkTableBtn.getId());

				defaultApp.linkCommand = LinkCommand.newInstance();
				defaultApp.setTableActionState(TABLE_LINK_ACTION);

				showMsg("TABLE_LINK_ACTION");
			} else {

				if (defaultApp.linkCommand.getSourceTab() != null) {
					defaultApp.tableBL.updateTableLink(defaultApp.linkCommand.getSourceTab().getTabLinksChild(), defaultApp.linkCommand.getSavedTabLinkList());
				}

				defaultApp.linkCommand.reset();

				defaultApp.setTableActionState(TABLE_NONE_ACTION);
				showMsg("");
				changeFloor(defaultApp.getCurrentClickTabGrp().getTabGrpCode());
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	@Click(R.id.cashDrawerBtn)
	public void onClickCashDrawerBtn() {
		try {
			deviceController.openCashBox();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Opens the middle cashier-out report popup, but only after commonUtil.checkCashierIn passes.
	 */
	@Click(R.id.middleCashierOutBtn)
	public void onClickMiddleCashierOutBtn() {
		try {
			if (!commonUtil.checkCashierIn()) return;

			MiddleCashierOutReportPopupFragment fragment = MiddleCashierOutReportPopupFragment_.builder().build();
			fragment.show(getActivity().getFragmentManager(), "MiddleCashierOutFragment");
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Picks the room backdrop: 0 is a plain grey color, 1 to 8 map to bg1 to bg8, and any other
	 * value leaves the current background unchanged.
	 */
	public void setBackground(int bgNum) {
		if (bgNum == 0) {
			roomBgFrm.setBackgroundResource(R.color.grey9);
		} else if (bgNum == 1) {
			roomBgFrm.setBackgroundResource(R.drawable.bg1);
		} else if (bgNum == 2) {
			roomBgFrm.setBackgroundResource(R.drawable.bg2);
		} else if (bgNum == 3) {
			roomBgFrm.setBackgroundResource(R.drawable.bg3);
		} else if (bgNum == 4) {
			roomBgFrm.setBackgroundResource(R.drawable.bg4);
		} else if (bgNum == 5) {
			roomBgFrm.setBackgroundResource(R.drawable.bg5);
		} else if (bgNum == 6) {
			roomBgFrm.setBackgroundResource(R.drawable.bg6);
		} else if (bgNum == 7) {
			roomBgFrm.setBackgroundResource(R.drawable.bg7);
		} else if (bgNum == 8) {
			roomBgFrm.setBackgroundResource(R.drawable.bg8);
		}
	}


	/**
	 * Command modes. For each one, setActionModeUI shows exactly one of the four command layouts.
	 */
	public enum TABLE_ACTION_MODE {
		TABLE_MODE, RECALL_MODE, TENDER_MODE, INFO_MODE
	}


	@Click(R.id.recallModeBtn)
	public void onClickRecallModeBtn() {
		setRecallMode(recallModeBtn.isChecked());
	}

	/**
	 * Turning a mode toggle off always falls back to table mode, not to the previous mode; the
	 * tender and info handlers below work the same way.
	 */
	private void setRecallMode(boolean isRecallMode) {
		if (isRecallMode) {
			defaultApp.setCurrentTableActionMode(TABLE_ACTION_MODE.RECALL_MODE);
			setActionModeUI(TABLE_ACTION_MODE.RECALL_MODE);
		} else {
			setTableMode();
		}
	}

	@Click(R.id.tenderModeBtn)
	public void onClickTenderModeBtn() {
		setTenderMode(tenderModeBtn.isChecked());
	}

	private void setTenderMode(boolean isTenderMode) {

		if (isTenderMode) {
			defaultApp.setCurrentTableActionMode(TABLE_ACTION_MODE.TENDER_MODE);
			setActionModeUI(TABLE_ACTION_MODE.TENDER_MODE);
		} else {
			setTableMode();
		}
	}

	@Click(R.id.infoModeBtn)
	public void onClickInfoModeBtn() {
		setInfoMode(infoModeBtn.isChecked());
	}

	private void setInfoMode(boolean isInfoMode) {

		if (isInfoMode) {
			defaultApp.setCurrentTableActionMode(TABLE_ACTION_MODE.INFO_MODE);
			setActionModeUI(TABLE_ACTION_MODE.INFO_MODE);
		} else {
			setTableMode();
		}

	}

	private void setTableMode() {
		defaultApp.setCurrentTableActionMode(TABLE_ACTION_MODE.TABLE_MODE);
		setActionModeUI(TABLE_ACTION_MODE.TABLE_MODE);
	}

	/**
	 * Makes the given mode's layout the only visible command bar and unchecks the other mode
	 * toggles. Recall, info and table modes also hide the order view and call touchOff on the
	 * selected table view; tender mode leaves both alone. Info mode starts the table highlight
	 * animation and the other modes stop it.
	 */
	private void setActionModeUI(TABLE_ACTION_MODE actionMode) {

		if (actionMode == TABLE_ACTION_MODE.RECALL_MODE) {

			tenderModeBtn.setChecked(false);
			infoModeBtn.setChecked(false);
			commandTableLayout.setVisibility(View.GONE);
			commandRecallLayout.setVisibility(View.VISIBLE);
			commandTenderLayout.setVisibility(View.GONE);
			commandInfoLayout.setVisibility(View.GONE);
			setTableAnimation(false);
			if (tableOrderView.isShown()) {
				tableOrderView.setVisibility(View.GONE);
			}

			if (defaultApp.getCurrentClickTableItemView() != null) {
				defaultApp.getCurrentClickTableItemView().touchOff();
			}

			initTenderMode();
			initInfoMode();

		} else if (actionMode == TABLE_ACTION_MODE.TENDER_MODE) {

			recallModeBtn.setChecked(false);
			infoModeBtn.setChecked(false);
			commandTableLayout.setVisibility(View.GONE);
			commandRecallLayout.setVisibility(View.GONE);
			commandTenderLayout.setVisibility(View.VISIBLE);
			commandInfoLayout.setVisibility(View.GONE);
			setTableAnimation(false);

			initRecallMode();
			initInfoMode();

		} else if (actionMode == TABLE_ACTION_MODE.INFO_MODE) {

			recallModeBtn.setChecked(false);
			tenderModeBtn.setChecked(false);
			commandTableLayout.setVisibility(View.GONE);
			commandRecallLayout.setVisibility(View.GONE);
			commandTenderLayout.setVisibility(View.GONE);
			commandInfoLayout.setVisibility(View.VISIBLE);
			// In "PK101" mode the wait and reservation controls are hidden; in other modes they
			// are shown.
			if("PK101".equals(Configs.getPosMode())){
				waitBtn.setVisibility(View.GONE);
				reservationBtn.setVisibility(View.GONE);
				reservationsBtn.setVisibility(View.GONE);
			}
			else{
				waitBtn.setVisibility(View.VISIBLE);
				reservationBtn.setVisibility(View.VISIBLE);
				reservationsBtn.setVisibility(View.VISIBLE);
			}

			setTableAnimation(true);

			if (tableOrderView.isShown()) {
				tableOrderView.setVisibility(View.GONE);
			}

			if (defaultApp.getCurrentClickTableItemView() != null) {
				defaultApp.getCurrentClickTableItemView().touchOff();
			}

			initRecallMode();
			initTenderMode();

		} else if (actionMode == TABLE_ACTION_MODE.TABLE_MODE) {

			// Only this branch resets the action state; recall, tender and info modes leave it as
			// it was set.
			defaultApp.setTableActionState(TABLE_NONE_ACTION);

			// Only moveTableBtn is unchecked here; the link, serving, clear and reprint toggles
			// keep their checked state.
			moveTableBtn.setChecked(false);
			recallModeBtn.setChecked(false);
			tenderModeBtn.setChecked(false);
			infoModeBtn.setChecked(false);
			commandTableLayout.setVisibility(View.VISIBLE);
			commandRecallLayout.setVisibility(View.GONE);
			commandTenderLayout.setVisibility(View.GONE);
			commandInfoLayout.setVisibility(View.GONE);

			if("PK101".equals(Configs.getPosMode())){
				cashDrawerBtn.setVisibility(View.GONE);

			}
			else{
				cashDrawerBtn.setVisibility(View.VISIBLE);

			}


			setTableAnimation(false);

			if (tableOrderView.isShown()) {
				tableOrderView.setVisibility(View.GONE);
			}

			if (defaultApp.getCurrentClickTableItemView() != null) {
				defaultApp.getCurrentClickTableItemView().touchOff();
			}

			initRecallMode();
			initTenderMode();
			initInfoMode();
		}
	}

	/**
	 * Unchecks the info filter toggles and hides the wait and reservation panels when their
	 * toggles were on. totalGuest is not reset here.
	 */
	private void initInfoMode() {

		if (totalGuestBtn.isChecked()) {
			totalGuestBtn.setChecked(false);
		}

		if (smokingBtn.isChecked()) {
			smokingBtn.setChecked(false);
		}

		if (windowsBtn.isChecked()) {
			windowsBtn.setChecked(false);
		}

		if (roomBtn.isChecked()) {
			roomBtn.setChecked(false);
		}

		if (waitBtn.isChecked()) {
			waitBtn.setChecked(false);

			tableWaitView.hide();
		}

		if (reservationBtn.isChecked()) {
			reservationBtn.setChecked(false);

			tableReservationView.hide();
		}

	}

	private void initTenderMode() {

	}

	private void initRecallMode() {

	}

	/**
	 * Starts or stops the highlight animation on every TableItemView in the room area. Starting
	 * uses totalGuest and the smoking, windows and room filter states, read once before the loop.
	 */
	private void setTableAnimation(boolean isAnimation) {

		int roomAreaFrmCnt = roomAreaFrm.getChildCount();


		if (isAnimation) {

			boolean isCheckSmokingBtn = smokingBtn.isChecked();
			boolean isCheckWindowsBtn = windowsBtn.isChecked();
			boolean isCheckRoomBtn = roomBtn.isChecked();

			Log.i(TAG, String.format("onClickSmokingBtn():%d | %b | %b | %b", totalGuest, isCheckSmokingBtn, isCheckWindowsBtn, isCheckRoomBtn));


			for (int i = 0; i < roomAreaFrmCnt; i++) {

				View v = roomAreaFrm.getChildAt(i);

				if (v instanceof TableItemView) {

					((TableItemView) v).startAnimation(totalGuest, isCheckSmokingBtn, isCheckWindowsBtn, isCheckRoomBtn);

				}
			}
		} else {

			for (int i = 0; i < roomAreaFrmCnt; i++) {

				View v = roomAreaFrm.getChildAt(i);

				if (v instanceof TableItemView) {

					((TableItemView) v).stopAnimation();

				}
			}
		}
	}

	/**
	 * Replaces defaultApp.actionCommand on every press, with the serving code when the toggle is
	 * on and the none code when it is off.
	 */
	@Click(R.id.servingTableBtn)
	public void onClickServingTableBtn() {

		if (servingTableBtn.isChecked()) {

			resetButton(servingTableBtn.getId());
			defaultApp.actionCommand = ActionCommand.newInstance(TABLE_SERVING_ACTION);
			defaultApp.setTableActionState(TABLE_SERVING_ACTION);

		} else {
			defaultApp.actionCommand = ActionCommand.newInstance(TABLE_NONE_ACTION);
			defaultApp.setTableActionState(TABLE_NONE_ACTION);
			showMsg("");
		}
	}

	/**
	 * The clear toggle only sets the action state; unlike serving, it creates no command object.
	 */
	@Click(R.id.clearTableBtn)
	public void onClickClearTableBtn() {

		if (clearTableBtn.isChecked()) {

			resetButton(clearTableBtn.getId());

			defaultApp.setTableActionState(TABLE_CLEAR_ACTION);
		} else {
			defaultApp.setTableActionState(TABLE_NONE_ACTION);
			showMsg("");
		}
	}

	/**
	 * The reprint toggles only set their state; the message bar is cleared in both branches.
	 */
	@Click(R.id.reprintBtn)
	public void onClickReprintBtn() {

		if (reprintBtn.isChecked()) {

			resetButton(reprintBtn.getId());

			defaultApp.setTableActionState(TABLE_REPRINT_ACTION);
			showMsg("");
		} else {
			defaultApp.setTableActionState(TABLE_NONE_ACTION);
			showMsg("");
		}
	}

	@Click(R.id.reprintKitchenBtn)
	public void onClickReprintKitchenBtn() {

		if (reprintKitchenBtn.isChecked()) {

			resetButton(reprintKitchenBtn.getId());

			defaultApp.setTableActionState(TABLE_REPRINT_KITCHEN_ACTION);
			showMsg("");
		} else {
			defaultApp.setTableActionState(TABLE_NONE_ACTION);
			showMsg("");
		}
	}

	/**
	 * Kept as a field so onActivityResult can forward results to the card flow; the cash
	 * controller is local and receives none.
	 */
	private PaymentBaseController cardPaymentCtrl;

	/**
	 * Card payment needs an open cashier session and a selected table, then loads the order for
	 * orderHId. A missing order does nothing and shows no message, unlike the tender button. The
	 * partial and final payment callbacks both call refresh.
	 */
	@Click(R.id.cardBtn)
	public void onClickCardBtn() {
		try {
			if (!commonUtil.checkCashierIn()) return;

			Tab currentSelectedTab = defaultApp.getCurrentClickTab();

			if (currentSelectedTab != null) {
				OrderBL orderBL = OrderBL.getInstance();
				OrderCheck orderCheck = orderBL.getOrderByOrderHId(orderHId);

				if (orderCheck != null) {
					// The factory chooses the controller from these code arguments together with
					// the sale action.
					cardPaymentCtrl = paymentCtrlFactory.createPaymentController("PY101", "1", PaymentControllerFactory.ACTION_SALE);
					cardPaymentCtrl.setPartialCallback(new ICallback<Void>() {
						@Override
						public void call(Void aVoid) throws Exception {
							refresh();
						}
					});
					cardPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
						@Override
						public void call(Void aVoid) throws Exception {
							refresh();
						}
					});
					cardPaymentCtrl.showPaymentView(orderCheck);
				}
			} else {
				CToast.show(getActivity(), LanguageUtil.getInstance().get(6470), Toast.LENGTH_SHORT);
			}

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Follows the card flow with the same checks and refresh callbacks, but its controller is not
	 * kept after this call.
	 */
	@Click(R.id.cashBtn)
	public void onClickCashBtn() {
		try {
			if (!commonUtil.checkCashierIn()) return;

			Tab currentSelectedTab = defaultApp.getCurrentClickTab();

			if (currentSelectedTab != null) {
				OrderBL orderBL = OrderBL.getInstance();
				OrderCheck orderCheck = orderBL.getOrderByOrderHId(orderHId);

				if (orderCheck != null) {

					PaymentBaseController cashPaymentCtrl = paymentCtrlFactory.createPaymentController("PY100", "3", PaymentControllerFactory.ACTION_SALE);
					cashPaymentCtrl.setPartialCallback(new ICallback<Void>() {
						@Override
						public void call(Void aVoid) throws Exception {
							Log.d(TAG, "partial payment called!!!");
							refresh();
						}
					});
					cashPaymentCtrl.setFinalizeCallback(new ICallback<Void>() {
						@Override
						public void call(Void aVoid) throws Exception {
							Log.d(TAG, "finalize payment called!!!");
							refresh();
						}
					});
					cashPaymentCtrl.showPaymentView(orderCheck);
				}
			} else {
				CToast.show(getActivity(), LanguageUtil.getInstance().get(6470), Toast.LENGTH_SHORT);
			}
		} catch (Exception ex) {
			LogHelper.exception(ex);
		}
	}

	/**
	 * After the cashier check, a missing table and a missing order each show their own localized
	 * toast. Otherwise this fragment's tag is recorded in defaultApp and the tender screen opens
	 * for the order's header.
	 */
	@Click(R.id.tenderBtn)
	public void onClickTenderBtn() {
		try {
			if (!commonUtil.checkCashierIn()) return;

			if (defaultApp.getCurrentClickTab() == null) {
				CToast.show(getActivity(), LanguageUtil.getInstance().get(6470), Toast.LENGTH_SHORT);
			} else {

				OrderBL orderBL = OrderBL.getInstance();
				OrderCheck orderCheck = orderBL.getOrderByOrderHId(orderHId);

				if (orderCheck == null) {
					CToast.show(getActivity(), LanguageUtil.getInstance().get(6471), Toast.LENGTH_SHORT);
				} else {
					defaultApp.setBeforeFragmentTag("tableBaseFragment");
					FragmentHelper.getInstance().showTenderBaseFragment(orderCheck.getOrderH());
				}
			}

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * The smoking filter reapplies the highlights at once through onClickInfoActon.
	 */
	@Click(R.id.smokingBtn)
	public void onClickSmokingBtn() {
		onClickInfoActon();
	}

	/**
	 * Turning the toggle on opens the guest-count dialog; turning it off runs no code here.
	 */
	@Click(R.id.totalGuestBtn)
	public void onClickTotalGuestBtn() {
		if (totalGuestBtn.isChecked()) {
			FragmentHelper.getInstance().showTableTotalguestDlgFragment();
		}
	}

	/**
	 * Also called by the smoking handler and by floor clicks in info mode. It restarts the
	 * highlight animation on every table view, using totalGuest and the three current filter
	 * states.
	 */
	@Click({R.id.windowsBtn, R.id.roomBtn})
	public void onClickInfoActon() {

		try {

			int roomAreaFrmCnt = roomAreaFrm.getChildCount();
			boolean isCheckSmokingBtn = smokingBtn.isChecked();
			boolean isCheckWindowsBtn = windowsBtn.isChecked();
			boolean isCheckRoomBtn = roomBtn.isChecked();

			for (int i = 0; i < roomAreaFrmCnt; i++) {

				View v = roomAreaFrm.getChildAt(i);

				if (v instanceof TableItemView) {
					((TableItemView) v).startAnimation(totalGuest, isCheckSmokingBtn, isCheckWindowsBtn, isCheckRoomBtn);
				}
			}

		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * The wait and reservation panels are mutually exclusive: opening one hides the order view,
	 * then unchecks and hides the other panel.
	 */
	@Click(R.id.waitBtn)
	public void onClickWaitBtn() {
		if (waitBtn.isChecked()) {
			if (tableOrderView.isShown()) {
				tableOrderView.setVisibility(View.GONE);
			}

			if (reservationBtn.isChecked()) {
				reservationBtn.setChecked(false);

				tableReservationView.hide();
			}

			tableWaitView.show();
		} else {
			tableWaitView.hide();
		}
	}

	@Click(R.id.reservationBtn)
	public void onClickReservationBtn() {
		if (reservationBtn.isChecked()) {
			if (tableOrderView.isShown()) {
				tableOrderView.setVisibility(View.GONE);
			}

			if (waitBtn.isChecked()) {
				waitBtn.setChecked(false);

				tableWaitView.hide();
			}

			tableReservationView.show();
		} else {
			tableReservationView.hide();
		}
	}


	@Click(R.id.reservationsBtn)
	public void onClickReservationsBtn() {
		FragmentHelper.getInstance().showReservationSearchFragment();
	}

	@Click(R.id.lastReceiptBtn)
	public void onClickLastReceiptBtn() {
		try {
			Log.d(TAG, "onClickLastReceiptBtn()");
			receiptController.checkLastReceipt();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Opens the recall screen after the cashier check, first recording this fragment's tag in
	 * defaultApp as the tender button does.
	 */
	@Click(R.id.voidBtn)
	public void onClickVoidBtn() {
		try {
			if (!commonUtil.checkCashierIn()) return;

			defaultApp.setBeforeFragmentTag("tableBaseFragment");
			FragmentHelper.getInstance().showRecallBaseFragment(false);
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	public void showMsg(String msg) {
		msgTxt.setText(msg);
	}

	/**
	 * Only the card controller receives activity results, and super is not called.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (cardPaymentCtrl != null) {
			cardPaymentCtrl.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Accessors that expose the order view's list and adapter to callers outside this fragment.
	 */
	public ListView getOrderListView() {
		return tableOrderView.orderListView;
	}

	public TableMiniOrderListAdapter getOrderListAdapter() {
		return tableOrderView.orderListAdapter;
	}

	public TableOrderView getTableOrderView() {
		return tableOrderView;
	}

	/**
	 * Must be set before the card, cash or tender buttons are used, because they look up the order
	 * only by this id.
	 */
	public void setOrderHId(String orderHId) {
		this.orderHId = orderHId;
	}
}

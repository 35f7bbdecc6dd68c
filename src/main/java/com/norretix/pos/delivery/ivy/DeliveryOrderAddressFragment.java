/*
 * Lets a POS operator build a delivery address for a phone order by tapping preset address
 * buttons, their detail buttons, hotkey phrases and a number pad, all of which write into one edit
 * box, then hands that text back to the order screen. refresh(Bundle) is the entry point: it
 * reloads address data from defaultApp.deliveryBL, resets selection and page state, and fills the
 * customer summary from the caller's arguments. Address buttons are paged by addressNum1 and
 * detail buttons by addressDetailNum1, and the detail grid is filled only for the currently
 * selected address button. The deliveryCheck flag from the arguments decides whether OK and exit
 * open a fresh order screen or write the address into orderBasefragment. getInstance hands out one
 * shared instance, so field state carries over between visits.
 */
package com.norretix.pos.delivery.ivy;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.DeliveryBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.UserDeliveryAddress;
import com.norretix.pos.dao.UserDeliveryAddressDetail;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderBaseFragment;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.Date;
import java.util.List;

@EFragment
public class DeliveryOrderAddressFragment extends Fragment {
	static final String TAG = "DeliveryOrderAddressFragment";
	@Bean
	SecurityChecker securityChkr;
	@Bean
	CommonUtil commonUtil;
	@App
	DefaultApp defaultApp;

	//멤버변수
	List<SaleDelivery> customerDeliveryInfo = null;
	/**
	 * Rebuilt each time the recent-address list is opened, so it always reflects the latest
	 * getSaleDeliveryList result.
	 */
	DeliveryInformationAdapter deliveryInformationAdapter = null;
	/**
	 * Every address entry, each carrying grid position (locx, locy), page (locz) and its detail
	 * list; set by addressLoad and read by update, onClickAddressDelivery and detailrefresh.
	 */
	private List<UserDeliveryAddress> allList;
	/**
	 * Entry whose details give the labels and grid positions of the hotkey buttons.
	 */
	private UserDeliveryAddress userDeliveryAddrHotkey = null;
	// 최근배달주소 표시 여부
	public boolean latelyAddressMode = false;
	List<UserDeliveryAddressDetail> userDeliveryAddrHotkeyDetail = null;

	/**
	 * Filled in refresh from the incoming phone number; its call number then replaces orderNum.
	 */
	public DeliveryBL.CustomerDeliveryInfo deliveryCallInfo = null;

    @ViewById (R.id.address_order_titlebar)
    View address_order_titlebar;

    @ViewById (R.id.txt_delivery_title)
    TextView delivery_title;

	@ViewById(R.id.idname)
	TextView idName;

	@ViewById(R.id.latelyorder)
	TextView latelyOrderName;

	@ViewById(R.id.ordertotal)
	TextView orderTotal;

	@ViewById(R.id.ordercnt)
	TextView orderCnt;

	@ViewById(R.id.delivery_informname)
	TextView deliveryInform;

	@ViewById(R.id.deliveryaddressname)
	TextView deliveryaddressName;

	@ViewById
	TextView customerName;

	@ViewById(R.id.latelydelivery)
	TextView latelyOrder;	// 최근주문 텍스트

	@ViewById(R.id.txt_ordertotal)
	TextView totalAmount;	// order total 값 텍스트

	@ViewById(R.id.txt_ordercnt)
	TextView totalCount;	// order 개수 값 텍스트

	@ViewById(R.id.ordernumber)
	TextView orderNumberText;

	@ViewById (R.id.lately_delivery_address_down)
	View lately_delivery_addrDown;

	@ViewById (R.id.lately_delivery_address_up)
	View lately_delivery_addrUp;

	@ViewById(R.id.deliveryaddressName)
	TextView addressName;

	@ViewById(R.id.addressdetailName)
	TextView detailName;

	@ViewById(R.id.numpadName)
	TextView numberName;

	@ViewById(R.id.addresUpBtn)
	Button orderAddressExitBtn;

	@ViewById(R.id.addr)
	ListView orderdeliveryListView; //주소 목록

	@ViewById(R.id.addressDeliveryNum)
	TextView addressNum;			//고객정보

	@ViewById(R.id.addressDetailNum)
	TextView addressDetailNum;		// 고객상세주소 목번호

	@ViewById(R.id.addressMyUpBtn)
	Button addressMyUpBtn;			//고객정보 화살표 up

	@ViewById(R.id.addressMyDownBtn)
	Button addressMyDownBtn; 		//고객정보 화살표 down

	@ViewById(R.id.addressMyUp)
	View addressMyUp;				//고객정보 화살표 up

	@ViewById(R.id.addressMyDown)
	View addressMyDown;				//고객정보 화살표 down

	@ViewById(R.id.addressDetailMyupBtn)
	Button addressDetailMyupBtn;	//고객상세주소 up

	@ViewById(R.id.addressDetailMyupBtn)
	View addressDetailMyUp;			//고객상세주소 화살표 up

	@ViewById(R.id.addressDetailMyDown)
	View addressDetailMyDown;		//고객상세주소 화살표 down

	@ViewById(R.id.addressDetailMyDownbtn)
	Button addressDetailMyDownBtn;	//고객상세주소 down

	@ViewById(R.id.addressUpBtn)
	Button addressUpBtn;			//최근배달주소 up

	@ViewById(R.id.addressDownBtn)
	Button addressDownBtn;			//최근배달주소 down

	@ViewById(R.id.latelyAddressBtn)
	Button latelyAddressBtn;		//최근배달주소

	@ViewById(R.id.latelydeliveryframe)
	LinearLayout addressInfoFrm;		//주문주소 표시부	// 주문주소, 고객상세주소 등
	@ViewById(R.id.latelyAddressframe)
	LinearLayout latelyAddressInfoFrm;	//최근주소 표시부	

	// 주소등록 1열
	@ViewById
	Button addbnt0;

	@ViewById
	Button addbnt1;

	@ViewById
	Button addbnt2;

	@ViewById
	Button addbnt3;

	@ViewById
	Button addbnt4;

	// 2열
	@ViewById
	Button addbnt5;

	@ViewById
	Button addbnt6;

	@ViewById
	Button addbnt7;

	@ViewById
	Button addbnt8;

	@ViewById
	Button addbnt9;


	// 고객상세주소 1열
	@ViewById
	Button addbntde0;

	@ViewById
	Button addbntde1;

	@ViewById
	Button addbntde2;

	@ViewById
	Button addbntde3;

	@ViewById
	Button addbntde4;

	// 2열
	@ViewById
	Button addbntde5;

	@ViewById
	Button addbntde6;

	@ViewById
	Button addbntde7;

	@ViewById
	Button addbntde8;

	@ViewById
	Button addbntde9;

	@ViewById
	Button addbntde10;

	@ViewById
	Button addbntde11;

	@ViewById
	Button addbntde12;

	@ViewById
	Button addbntde13;

	@ViewById
	Button addbntde14;


	//자주쓰는 문구 4열3행
	@ViewById
	Button hotbnt0;

	@ViewById
	Button hotbnt1;

	@ViewById
	Button hotbnt2;

	@ViewById
	Button hotbnt3;

	@ViewById
	Button hotbnt4;

	@ViewById
	Button hotbnt5;

	@ViewById
	Button hotbnt6;

	@ViewById
	Button hotbnt7;

	@ViewById
	Button hotbnt8;

	@ViewById
	Button hotbnt9;

	@ViewById
	Button hotbnt10;

	@ViewById
	Button hotbnt11;

	@ViewById(R.id.modfiy_numpad_num0)
	Button numbnt0;

	@ViewById(R.id.modfiy_numpad_num1)
	Button numbnt1;

	@ViewById(R.id.modfiy_numpad_num2)
	Button numbnt2;

	@ViewById(R.id.modfiy_numpad_num3)
	Button numbnt3;

	@ViewById(R.id.modfiy_numpad_num4)
	Button numbnt4;

	@ViewById(R.id.modfiy_numpad_num5)
	Button numbnt5;

	@ViewById(R.id.modfiy_numpad_num6)
	Button numbnt6;

	@ViewById(R.id.modfiy_numpad_num7)
	Button numbnt7;

	@ViewById(R.id.modfiy_numpad_num8)
	Button numbnt8;

	@ViewById(R.id.modfiy_numpad_num9)
	Button numbnt9;

	@ViewById(R.id.modfiy_numpad_num_CLR)
	Button numbntCLR;

	@ViewById(R.id.modfiy_numpad_num_BS)
	Button numbntBS;

	@ViewById(R.id.numpad_ok)
	Button numpad_ok;

	@ViewById(R.id.deliveryaddress)
	EditText deliveryAddressTxt;		// 주문주소, 상세주소, 최근주소 값 편집텍스트
	/**
	 * volatile so the double-checked locking in getInstance never sees a half-built instance.
	 */
	private static volatile DeliveryOrderAddressFragment instance;


	//사용변수
	String orderNum="";					// 전화번호 번호값
	String addressDelivery="";			// 주소값
	String oldaddressDelivery="";		// 최근주문주소 값
	/**
	 * Passed through unchanged to OrderUtil.makeRefreshBundle when OK returns to a new order
	 * screen.
	 */
	int deliveryModify = 0;				// 주소 변경 여부
	boolean deliveryCheck = false;		// 주소 변경을 누른 경우 값이 true
	/**
	 * One-based page shown in addressNum; entries whose locz equals addressNum1 - 1 are drawn, and
	 * the arrow handlers keep it between 1 and 3.
	 */
	int addressNum1 = 1;				// 고객정보 순번
	int addressDetailNum1 = 1;			// 고객상세주소 순번
	/**
	 * A detail click is accepted only while this is non-null and has a non-empty label.
	 */
	Button btnSelected = null;			// 선택된 고객정보 버튼변수
	Button btnSelectedDetail = null;	// 선택된 고객상세주소 버튼변수
	Button btnSelectedHotkey = null;	// 선택된 Hotkey 버튼변수
	/**
	 * The last* fields remember which buttons are highlighted so that the next selection can clear
	 * them.
	 */
	Button lastBtnSelected = null;		// 선택된 이전 고객정보 버튼변수
	Button lastBtnSelectedDetail = null;// 선택된 이전 고객상세정보 버튼변수
	Button lastBbtnSelectedHotkey = null;// 선택된 이전 Hotkey 버튼변수

	/**
	 * Kept only to be passed back in the refresh bundle on the OK path.
	 */
	String orderHId;
	/**
	 * Must be set through setOrderBaseFragment before OK is pressed while deliveryCheck is true,
	 * because that path writes the address into it.
	 */
	public OrderBaseFragment orderBasefragment;

	/**
	 * Reloads address and hotkey labels and detaches the recent-address list; page counters and
	 * language text are left as they are.
	 */
	public void init() {
		loadData();
		orderdeliveryListView.setAdapter(null);

		if(addressMyUpBtn != null)
			addressMyUpBtn.setEnabled(false);
	}

	/**
	 * Binds each label view to a text key so LanguageUtil fills in the current language; refresh
	 * calls this every time the screen opens.
	 */
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(idName, 1649),
				new LangItem(latelyOrderName, 5497),
				new LangItem(orderTotal, 5499),
				new LangItem(orderCnt, 5498),
				new LangItem(deliveryInform, 5530),
				new LangItem(deliveryaddressName, 7556),
				new LangItem(latelyAddressBtn, 7558),
				new LangItem(addressName, 1263),
				new LangItem(detailName, 5146),
				new LangItem(numberName, 7991),
				new LangItem(numpad_ok, 1308)
		);
	}

	/**
	 * Addresses load before hotkeys; each loader catches its own exception, so a failure in one
	 * does not stop the other.
	 */
	public void loadData(){
		addressLoad();
		hotKeyLoad();
	}

	/**
	 * Positions map to hotbnt index locy*4 + locx, e.g. locx 1, locy 2 gives hotbnt9. Labels are
	 * only set here, so a hotkey button with no matching detail keeps its previous text.
	 */
	public void hotKeyLoad()
	{
		try {
			userDeliveryAddrHotkey = defaultApp.deliveryBL.getUserDeliveryAddressHotkey();
			if(userDeliveryAddrHotkey != null)
			{
				userDeliveryAddrHotkeyDetail = userDeliveryAddrHotkey.getUserDeliveryAddressDetails();
				for(int i = 0 ; i < userDeliveryAddrHotkeyDetail.size(); i++)
				{
					UserDeliveryAddressDetail userAddrDetail = userDeliveryAddrHotkeyDetail.get(i);
					Button btn = getButtonByPosition(userAddrDetail.getLocx(), userAddrDetail.getLocy(), HOTKEY);
					// null when no button matches the computed resource name, so such entries are
					// skipped.
					if(btn!=null)
						btn.setText(userAddrDetail.getName());
				}
			}
		} catch (Exception e) {LogHelper.exception(e);}
	}

	/**
	 * If the fetch throws, update is skipped and allList keeps its previous contents.
	 */
	public void addressLoad(){
		try {
			allList = defaultApp.deliveryBL.getUserDeliveryAddressAll();

			update();
		} catch (Exception e) {LogHelper.exception(e);}
	}

	// 버튼 종류 (getButtonByPosition)
	private static final int ADDRESS = 1;
	private static final int ADDRESSDEFAULT = 2;
	private static final int HOTKEY = 3;


	/**
	 * Clears both the detail grid and the address grid and then labels only the entries on the
	 * current page, so after any update the detail buttons stay blank until an address button is
	 * clicked.
	 */
	private void update() {
		addressDeliveryBtnReset();
		addressBtnReset();
		//전체의 리스트 노출.
		if(allList != null){
			for(int i=0; i<allList.size(); i++){
				UserDeliveryAddress userDeliveryaddr = allList.get(i);
				if(userDeliveryaddr != null){
					// locz is zero-based while addressNum1 is one-based, hence the minus one: page
					// 2 shows entries with locz 1.
					if (userDeliveryaddr.getLocz().equals(addressNum1 - 1)) {
						Button addressBtn = getButtonByPosition(userDeliveryaddr.getLocx(), userDeliveryaddr.getLocy(), ADDRESS);
						if(addressBtn!=null)
							addressBtn.setText(userDeliveryaddr.getName());
					}
				}
			}
		}
	}

	/**
	 * Builds a resource name such as prefix + (y*columns + x) and resolves it at runtime: ADDRESS
	 * x=3,y=1 gives addbnt8, ADDRESSDEFAULT x=4,y=2 gives addbntde14, HOTKEY x=3,y=2 gives
	 * hotbnt11. x is not range-checked, so x=5,y=0 and x=0,y=1 both name addbnt5. getView() must
	 * already exist.
	 */
	public Button getButtonByPosition(int x, int y, int type){
		String baseName = "addbnt";
		int baseColumnCnt = 5;
		if(type == ADDRESSDEFAULT)
			baseName = "addbntde";
		if(type == HOTKEY)
		{
			baseName = "hotbnt";
			baseColumnCnt = 4;
		}

		Resources res = getResources();
		String idName = baseName + (y*baseColumnCnt + x);
		Button btn = (Button) getView().findViewById(res.getIdentifier(idName,"id",getActivity().getPackageName()));
		return btn;
	}

	/**
	 * Blanks the summary fields first so values from a previous customer do not remain when the
	 * new record has none.
	 */
	public void refreshText() {
		customerName.setText("");
		latelyOrder.setText("");
		totalAmount.setText("");
		totalCount.setText("");
	}

	/**
	 * Reset sequence for each visit: language, data reload, blank summary, selection and page
	 * reset, and then the argument-driven fields. args must not be null; any exception inside the
	 * try is logged and the remaining fields keep whatever they already held.
	 */
	public void refresh(Bundle args) {
		initLang();
		// 리스트 설정
		loadData();
		refreshText();
		buttonrSet();

		delivery_title.setText(String.format(LanguageUtil.getInstance().get(7291) + LanguageUtil.getInstance().get(7492)));

		try {
			// Every visit starts in address-grid mode with an empty edit box.
			latelyAddressMode = false;
			latelyAddressInfoFrm.setVisibility(View.GONE);		// 최근주소 detail 공간 안보임
			deliveryAddressTxt.setText("");							// 편집창 공백
			// 주문화면에서 불러온 주문 전화번호, 값
			orderNum = args.getString("orderNumber");
			// orderHId and orderNum are later returned in the refresh bundle; orderNum also keys
			// the recent-address lookup.
			orderHId = args.getString("orderHId");

			// 수정화면에서 불러온 주문주소, 이전주문주소, 배달주문 수정여부변수 값
			addressDelivery = args.getString("orderAddr");
			// Both address fields receive the same incoming orderAddr value.
			oldaddressDelivery = args.getString("orderAddr");
			deliveryModify = args.getInt("deliveryModify");
			deliveryCheck = args.getBoolean("deliveryCheck");

			// Looked up by the incoming number, and its call number then overwrites orderNum,
			// which is used from here on.
			deliveryCallInfo = defaultApp.deliveryBL.getDeliveryCallInfo(orderNum);

			orderNum = deliveryCallInfo.getmCallNumber();
			if(orderNum != null){
				orderNumberText.setText(CommonUtil.makePhoneNumber(orderNum));					// 전화번호 표시
			}
			// The last delivery address is written first and then overwritten by orderAddr when
			// the caller passed one, so the caller's address wins.
			String address = deliveryCallInfo.getmLastDeliveryAddress();
			if (address != null) {
				deliveryAddressTxt.setText(address);
				deliveryAddressTxt.setSelection(deliveryAddressTxt.length());
			}
			// 주문화면에서 주소 있다면
			if(addressDelivery != null){
				deliveryAddressTxt.setText(addressDelivery);
				deliveryAddressTxt.setSelection(deliveryAddressTxt.length());
			}
			Date addressDate = deliveryCallInfo.getmLastCallDate();
			if(addressDate != null){
				latelyOrder.setText(LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(addressDate, 2, 2).toString());
			}
			
			// A formatted amount of "0" leaves the field blank; any other amount is shown without
			// a currency symbol.
			if (deliveryCallInfo.getmTotalAmt() != null) {
				String totalAmt = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(deliveryCallInfo.getmTotalAmt());
				if(totalAmt != null && !totalAmt.equals("0"))
					totalAmount.setText(totalAmt);
			}
			// A count of 0 leaves the field blank, while 4 shows "4".
			String TotalCnt = Integer.toString(deliveryCallInfo.getmTotalCnt());
			if(TotalCnt != null && !TotalCnt.equals("0"))
				totalCount.setText(TotalCnt);

		} catch (Exception e) {LogHelper.exception(e);}
	}

	/**
	 * Drops all selection references, returns both pages to 1, redraws the address grid, and
	 * clears the detail grid; since btnSelected is now null, detailrefresh only blanks it. It then
	 * sets the arrows for page 1 and shows the order-address frame.
	 */
	public void buttonrSet() {

		btnSelected = null;
		btnSelectedDetail = null;
		btnSelectedHotkey = null;

		lastBtnSelected = null;
		lastBtnSelectedDetail = null;
		lastBbtnSelectedHotkey = null;

		// Each counter and its label are changed together so the displayed page matches the filter
		// used by update and detailrefresh.
		addressNum1=1;
		addressNum.setText("1");

		addressDetailNum1=1;
		addressDetailNum.setText("1");

		update();
		detailrefresh();


		if(addressMyUpBtn != null)
			addressMyUpBtn.setEnabled(false);

		if(addressMyDownBtn != null)
			addressMyDownBtn.setEnabled(true);

		if(addressDetailMyupBtn != null)
			addressDetailMyupBtn.setEnabled(false);

		if(addressDetailMyDownBtn != null)
			addressDetailMyDownBtn.setEnabled(true);

		if(lastBbtnSelectedHotkey != null)
		{
			lastBbtnSelectedHotkey.setSelected(false);
			lastBbtnSelectedHotkey = null;
		}

		addressInfoFrm.setVisibility(View.VISIBLE);		//주문주소 표시부
		latelyAddressInfoFrm.setVisibility(View.GONE);	//최근주소 표시부 사라짐
	}

	// 고객 상세주소 버튼 초기화
	public void addressDeliveryBtnReset() {
		addbntde0.setText("");
		addbntde1.setText("");
		addbntde2.setText("");
		addbntde3.setText("");
		addbntde4.setText("");

		addbntde5.setText("");
		addbntde6.setText("");
		addbntde7.setText("");
		addbntde8.setText("");
		addbntde9.setText("");

		addbntde10.setText("");
		addbntde11.setText("");
		addbntde12.setText("");
		addbntde13.setText("");
		addbntde14.setText("");
	}

	// 고객정보 버튼 초기화 
	public void addressBtnReset(){
		addbnt0.setText("");
		addbnt1.setText("");
		addbnt2.setText("");
		addbnt3.setText("");
		addbnt4.setText("");

		addbnt5.setText("");
		addbnt6.setText("");
		addbnt7.setText("");
		addbnt8.setText("");
		addbnt9.setText("");
	}

	// 종료 버튼
	@Click(R.id.numpadOk)
	public void onClickExitBtn() {
		if(deliveryCheck == false)
		{
			final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
			String title = LanguageUtil.getInstance().get(1125);
			confirmDlg.setTitleName(title);
			confirmDlg.setMsgTxt("접수를 취소 하시겠습니까");
			confirmDlg.show(getFragmentManager(), "conFirmDlg");
			confirmDlg.setCancelBtnVisibility(View.VISIBLE);
			confirmDlg.setCallbackCancel(new ICallback<Void>() {
				@Override
				public void call(Void result) throws Exception {
					confirmDlg.dismiss();
				}
			});

			confirmDlg.setCallbackOk(new ICallback<Void>() {
				@Override
				public void call(Void result) throws Exception {
					Bundle args = new Bundle();
					args.putString("busiSection", "BS105");
					defaultApp.setBeforeFragmentTag("");
					FragmentHelper.getInstance().showDeliveryBaseFragment(true, args);
					confirmDlg.dismiss();
				}
			});
		}
		else if(defaultApp.getBeforeFragmentTag().equals("orderBaseFragment") ||
				defaultApp.getBeforeFragmentTag().equals("tenderCheckListFragment"))
		{
			lastBtnReset();
			FragmentHelper.getInstance().showOrderBaseFragment(false,null);
			// Reset so the next visit starts in the new-order mode unless refresh sets it again.
			deliveryCheck=false;
		}
		else {
			Bundle args = new Bundle();
			args.putString("busiSection", "BS105");
			deliveryCheck = false;
			defaultApp.setBeforeFragmentTag("");
			FragmentHelper.getInstance().showDeliveryBaseFragment(true, args);
		}
	}

	// 고객정보
	@Click({
			R.id.addbnt0,
			R.id.addbnt1,
			R.id.addbnt2,
			R.id.addbnt3,
			R.id.addbnt4,
			R.id.addbnt5,
			R.id.addbnt6,
			R.id.addbnt7,
			R.id.addbnt8,
			R.id.addbnt9
	})
	public void onClickAddressDelivery(View v) {
		btnSelected = (Button) v;
		btnSelectedDetail = null;
		btnSelectedHotkey = null;

		addressDeliveryBtnReset();	// 고객상세주소 버튼 초기화

		// addText inserts the label plus a trailing space only when the button's tag is one it
		// recognises; an empty label still inserts the space.
		addText(btnSelected);

		addressDetailNum1=1;
		addressDetailNum.setText("1");

		if(addressDetailMyupBtn != null)
			addressDetailMyupBtn.setEnabled(false);

		if(addressDetailMyDownBtn != null)
			addressDetailMyDownBtn.setEnabled(true);


		//버튼의 색상 선택표시.
		setSelectedBtn(btnSelected);

		try {

			for (int i = 0; i < allList.size(); i++) {
				UserDeliveryAddress userdelivery = allList.get(i);
				if (userdelivery.getLocz().equals(addressNum1 - 1)) {
					Button userDeliveryBtn = getButtonByPosition(userdelivery.getLocx(), userdelivery.getLocy(), ADDRESS);
					if (btnSelected == userDeliveryBtn) {
						List<UserDeliveryAddressDetail> deliveryAddrDetail = userdelivery.getUserDeliveryAddressDetails();
						if (deliveryAddrDetail != null) {
							//유저의 상세주소 리스트 노출.
							for (int j = 0; j < deliveryAddrDetail.size(); j++) {
								UserDeliveryAddressDetail userDeliveryaddr = deliveryAddrDetail.get(j);
								if(userDeliveryaddr.getLocz().equals(addressDetailNum1-1)){
									Button detailBtn = getButtonByPosition(userDeliveryaddr.getLocx(), userDeliveryaddr.getLocy(), ADDRESSDEFAULT);
									// A deleted parent marks each of its details deleted in
									// allList itself, so those details stay blank until the next
									// reload.
									if(userdelivery.isbDeleted()){userDeliveryaddr.setbDeleted(true);}
									if(detailBtn!=null){
										if(userDeliveryaddr.isbDeleted() == false)
											detailBtn.setText(userDeliveryaddr.getName());
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {LogHelper.exception(e);}
	}

	// 고객상세주소
	@Click({
			R.id.addbntde0,
			R.id.addbntde1,
			R.id.addbntde2,
			R.id.addbntde3,
			R.id.addbntde4,
			R.id.addbntde5,
			R.id.addbntde6,
			R.id.addbntde7,
			R.id.addbntde8,
			R.id.addbntde9,
			R.id.addbntde10,
			R.id.addbntde11,
			R.id.addbntde12,
			R.id.addbntde13,
			R.id.addbntde14
	})
	public void ClickAddressDetail(View v) {
		btnSelectedDetail=(Button) v;
		btnSelectedHotkey = null;

		if(btnSelected == null)	//고객정보가 선택되지 않은경우
		{
			Toast.makeText(getActivity(), LanguageUtil.getInstance().get(7947).toString(), Toast.LENGTH_SHORT).show();
			return;
		}
		if(btnSelected.getText().toString() == null || btnSelected.getText().toString().equals("")){	//고객정보가없는경우
			Toast.makeText(getActivity(), LanguageUtil.getInstance().get(7947).toString(), Toast.LENGTH_SHORT).show();
			return;
		}

		setlastBtnSelectedDetail(btnSelectedDetail);   //버튼의 색상 선택 표시.
		addText(btnSelectedDetail);
	}

	@Click({
			R.id.hotbnt0,
			R.id.hotbnt1,
			R.id.hotbnt2,
			R.id.hotbnt3,
			R.id.hotbnt4,
			R.id.hotbnt5,
			R.id.hotbnt6,
			R.id.hotbnt7,
			R.id.hotbnt8,
			R.id.hotbnt9,
			R.id.hotbnt10,
			R.id.hotbnt11
	})
	public void ClickHotkey(View v) {
		btnSelectedHotkey=(Button) v;
		btnSelected = null;
		btnSelectedDetail = null;

		addressNum1=1;
		addressNum.setText("1");

		addressDetailNum1=1;
		addressDetailNum.setText("1");

		if(addressMyUpBtn != null)
			addressMyUpBtn.setEnabled(false);

		if(addressMyDownBtn != null)
			addressMyDownBtn.setEnabled(true);

		if(addressDetailMyupBtn != null)
			addressDetailMyupBtn.setEnabled(false);

		if(addressDetailMyDownBtn != null)
			addressDetailMyDownBtn.setEnabled(true);

		setlastBtnSelectedHotkey(btnSelectedHotkey); //버튼의 색상 선택 표시.

		addText(btnSelectedHotkey);
		update();
	}

	@Click(R.id.latelyAddressBtn)
	public void latelyAddressClick(View v) {
		latelyAddressMode = !latelyAddressMode;
		if(latelyAddressMode){		
			addressInfoFrm.setVisibility(View.GONE);
			latelyAddressInfoFrm.setVisibility(View.VISIBLE);
			try {
				customerDeliveryInfo = defaultApp.deliveryBL.getSaleDeliveryList(orderNum);

				deliveryInformationAdapter = new DeliveryInformationAdapter(getActivity(), customerDeliveryInfo);
				orderdeliveryListView.setAdapter(deliveryInformationAdapter);
				deliveryInformationAdapter.setDeliveryInformationFragment(this);
			} catch (Exception e) {LogHelper.exception(e);}
		}
		else{
			latelyAddressInfoFrm.setVisibility(View.GONE);
			addressInfoFrm.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Clears the previous address highlight (unless it is the same button) and any detail or
	 * hotkey highlight, then highlights the new address button.
	 */
	private void setSelectedBtn(Button btn) {
		if(lastBtnSelected !=null && lastBtnSelected !=btn)
			lastBtnSelected.setSelected(false);

		if(lastBtnSelectedDetail !=null)
			lastBtnSelectedDetail.setSelected(false);

		if(lastBbtnSelectedHotkey !=null)
			lastBbtnSelectedHotkey.setSelected(false);

		lastBtnSelected=btn;
		btn.setSelected(true);
	}

	/**
	 * Only the detail highlight moves, so the chosen address button stays highlighted alongside
	 * it.
	 */
	private void setlastBtnSelectedDetail(Button btn) {
		if(lastBtnSelectedDetail !=null && lastBtnSelectedDetail !=btn)
			lastBtnSelectedDetail.setSelected(false);

		lastBtnSelectedDetail=btn;
		btn.setSelected(true);
	}

	/**
	 * A hotkey clears both address and detail highlights, since it replaces that selection.
	 */
	private void setlastBtnSelectedHotkey(Button btn) {
		if(lastBbtnSelectedHotkey !=null && lastBbtnSelectedHotkey !=btn)
			lastBbtnSelectedHotkey.setSelected(false);

		if(lastBtnSelected !=null)
			lastBtnSelected.setSelected(false);

		if(lastBtnSelectedDetail !=null)
			lastBtnSelectedDetail.setSelected(false);

		lastBbtnSelectedHotkey=btn;
		btn.setSelected(true);
	}

	/**
	 * Redraws the detail grid for the selected address on the current address page and detail
	 * page; with no address selected it only blanks the grid. The search stops at the first entry
	 * whose button matches.
	 */
	public void detailrefresh() {
		try {
			addressDeliveryBtnReset();	// 고객상세주소 버튼 필드값 공백처리

			if (btnSelected != null) {
				for (int i = 0; i < allList.size(); i++) {
					UserDeliveryAddress userdelivery = allList.get(i);
					if (userdelivery.getLocz().equals(addressNum1 - 1)) {
						Button userDeliveryBtn = getButtonByPosition(userdelivery.getLocx(), userdelivery.getLocy(), ADDRESS);
						if (btnSelected == userDeliveryBtn) {
							List<UserDeliveryAddressDetail> deliveryAddrDetail = userdelivery.getUserDeliveryAddressDetails();
							if (deliveryAddrDetail != null) {
								for (int j = 0; j < deliveryAddrDetail.size(); j++) {
									UserDeliveryAddressDetail userDeliveryaddr = deliveryAddrDetail.get(j);
									// Same zero-based versus one-based offset as update: detail
									// page 3 shows details with locz 2.
									if(userDeliveryaddr.getLocz().equals(addressDetailNum1-1)){
										Button detailBtn = getButtonByPosition(userDeliveryaddr.getLocx(), userDeliveryaddr.getLocy(), ADDRESSDEFAULT);
										if(userdelivery.isbDeleted()){userDeliveryaddr.setbDeleted(true);}
										if(detailBtn!=null){
											if(userDeliveryaddr.isbDeleted() == false)
												detailBtn.setText(userDeliveryaddr.getName());
										}
									}
								}
							}

							break;
						}
					}
				}
			}
		} catch (Exception e) {LogHelper.exception(e);}
	}

	@Click({  // 숫자 키패드 눌럿을때
			R.id.modfiy_numpad_num0,
			R.id.modfiy_numpad_num1,
			R.id.modfiy_numpad_num2,
			R.id.modfiy_numpad_num3,
			R.id.modfiy_numpad_num4,
			R.id.modfiy_numpad_num5,
			R.id.modfiy_numpad_num6,
			R.id.modfiy_numpad_num7,
			R.id.modfiy_numpad_num8,
			R.id.modfiy_numpad_num9,
			R.id.modfiy_numpad_num_CLR,
			R.id.modfiy_numpad_num_BS,
			R.id.numpad_ok
	})
	public void onClickNumPad(View view) {
		try {
			Button btn = (Button)view;
			addText(btn);
		} catch (Exception e) {LogHelper.exception(e);}
	}

	/**
	 * Dispatches on the button's tag, ignoring case. The addr, adddetail, hotKey and numpad tags
	 * insert the label, with a trailing space for all but numpad, in place of the current
	 * selection. For example, text "12" with the cursor after "1" becomes "152" when 5 is tapped,
	 * or "15" if "2" was selected. The del, CLR, ok and lately tags have the branches below.
	 */
	public void addText(Button btn){
		try {
			String btnTag = (String)btn.getTag();
			if(btnTag != null && (btnTag.equalsIgnoreCase("addr")
					|| btnTag.equalsIgnoreCase("adddetail")
					|| btnTag.equalsIgnoreCase("hotKey")
					|| btnTag.equalsIgnoreCase("numpad")
			)){

				String newText = btn.getText().toString();

				if(btnTag.equalsIgnoreCase("addr")
						|| btnTag.equalsIgnoreCase("adddetail")
						|| btnTag.equalsIgnoreCase("hotKey")){
					newText += " ";
				}

				// getSelectionStart and getSelectionEnd return -1 when there is no cursor, so they
				// are clamped to 0; min and max also handle a selection dragged backwards.
				int s = Math.max(deliveryAddressTxt.getSelectionStart(), 0);
				int e = Math.max(deliveryAddressTxt.getSelectionEnd(), 0);

				deliveryAddressTxt.getText().replace(Math.min(s, e), Math.max(s, e), newText, 0, newText.length());

			}
			else if(btnTag.equalsIgnoreCase("del")){		//백스페이스 한글자 지움
				// Backspace always removes the final character regardless of the cursor, e.g.
				// "123" becomes "12", then moves the cursor to the end.
				String text = deliveryAddressTxt.getText().toString();
				if(text.length() <= 0)
					return;
				text = text.substring(0, text.length()-1);
				deliveryAddressTxt.setText(text);
				deliveryAddressTxt.setSelection(deliveryAddressTxt.length());
			}
			else if(btnTag.equalsIgnoreCase("CLR")){
				String text = "";
				deliveryAddressTxt.setText(text);		//전지움
				deliveryAddressTxt.setSelection(deliveryAddressTxt.length());
			}
			else if(btnTag.equalsIgnoreCase("ok")){ 	// OK 버튼
				String addre = deliveryAddressTxt.getText().toString();
				// 주문화면에서 배달주문 클릭
				if(deliveryCheck == false)
				{
					if(addre.isEmpty())
					{
						final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
						String msg = LanguageUtil.getInstance().get(7557);
						String msg1 = LanguageUtil.getInstance().get(1125);

						confirmDlg.setTitleName(msg1);
						confirmDlg.setTitleIcon(R.drawable.icon_msg_title_question);
						confirmDlg.setMsgTxt(msg);
						confirmDlg.show(getFragmentManager(), "conFirmDlg");
						confirmDlg.setCancelBtnVisibility(View.VISIBLE);
						confirmDlg.setCallbackCancel(new ICallback<Void>() {
							@Override
							public void call(Void result) throws Exception {
								confirmDlg.dismiss();
							}
						});

						confirmDlg.setCallbackOk(new ICallback<Void>() {
							@Override
							public void call(Void result) throws Exception {
								lastBtnReset();
								String oldText = deliveryAddressTxt.getText().toString();

								Bundle args = OrderUtil.makeRefreshBundle("", orderHId, "BS105", orderNum, oldText, deliveryModify, false);
								FragmentHelper.getInstance().showOrderBaseFragment(true, args);

								confirmDlg.dismiss();
							}
						});
					}
					else{
						try {
							// The check result's employee code is stored in Configs before
							// highlights are cleared and the order screen is opened.
							securityChkr.checkSecurityCode("FL218", result->{
								Configs.setEmpCode(result.getEmpCode());

								lastBtnReset();
								String oldText = deliveryAddressTxt.getText().toString();

								Bundle args = OrderUtil.makeRefreshBundle("", orderHId, "BS105", orderNum, oldText, deliveryModify, false);
								FragmentHelper.getInstance().showOrderBaseFragment(true, args);
							});
						} catch (Exception e) {LogHelper.exception(e);}
					}
				}
				// 다른화면에서 주소 변경화면으로 가서 ok 클릭
				else if(deliveryCheck == true)
				{
					if(addre.isEmpty())
					{
						final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
						String msg = LanguageUtil.getInstance().get(7557);
						String msg1 = LanguageUtil.getInstance().get(1125);

						confirmDlg.setTitleName(msg1);
						confirmDlg.setTitleIcon(R.drawable.icon_msg_title_question);
						confirmDlg.setMsgTxt(msg);
						confirmDlg.show(getFragmentManager(), "conFirmDlg");
						confirmDlg.setCancelBtnVisibility(View.VISIBLE);
						confirmDlg.setCallbackCancel(new ICallback<Void>() {
							@Override
							public void call(Void result) throws Exception {
								confirmDlg.dismiss();
							}
						});

						confirmDlg.setCallbackOk(new ICallback<Void>() {
							@Override
							public void call(Void result) throws Exception {
								lastBtnReset();
								String oldText = deliveryAddressTxt.getText().toString();

								orderBasefragment.setAddress(oldText);
								FragmentHelper.getInstance().showOrderBaseFragment(false, null);
								deliveryCheck=false;
								confirmDlg.dismiss();
							}
						});
					}
					else{
						try {
							securityChkr.checkSecurityCode("FL218", result->{
								Configs.setEmpCode(result.getEmpCode());
								lastBtnReset();
								String oldText = deliveryAddressTxt.getText().toString();

								orderBasefragment.setAddress(oldText);
								FragmentHelper.getInstance().showOrderBaseFragment(false, null);
								deliveryCheck=false;
							});
						} catch (Exception e) {LogHelper.exception(e);}
					}
				}
			}
			else if(btnTag.equalsIgnoreCase("lately")){    //최근주소에서 바로 주문하기
				String newText = btn.getText().toString();
				deliveryAddressTxt.setText(newText);
				deliveryAddressTxt.setSelection(deliveryAddressTxt.length());
			}
		} catch (Exception e) { LogHelper.exception(e); }
	}

	//버튼의 클릭 표시 리셋
	public void lastBtnReset(){
		if(lastBtnSelected!=null)
			lastBtnSelected.setSelected(false);

		if(lastBtnSelectedDetail!=null){
			lastBtnSelectedDetail.setSelected(false);
		}

		if(lastBbtnSelectedHotkey!=null)
		{
			lastBbtnSelectedHotkey.setSelected(false);
		}
	}

	@Click(R.id.addressMyUpBtn)
	public void addressMtUpBtn(View v){
		addressMyDownBtn.setEnabled(true);
		addressNum.setText(Integer.toString(--addressNum1));
		btnSelected = null;
		if(addressNum1==1){
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);

			if(lastBtnSelected !=null)
				lastBtnSelected.setSelected(false);

			update();
			addressMyUpBtn.setEnabled(false);
		}
		else {
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);

			if(lastBtnSelected !=null)
				lastBtnSelected.setSelected(false);

			update();
		}

	}

	@Click(R.id.addressMyDownBtn)
	public void addressMyDownBtn(View v){
		addressMyUpBtn.setEnabled(true);
		addressNum.setText(Integer.toString(++addressNum1));
		btnSelected = null;
		if(addressNum1==3){
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);

			if(lastBtnSelected !=null)
				lastBtnSelected.setSelected(false);

			update();
			addressMyDownBtn.setEnabled(false);
		}
		else {
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);
			if(lastBtnSelected !=null)
				lastBtnSelected.setSelected(false);

			update();
		}
	}

	@Click(R.id.addressDetailMyupBtn)
	public void addressDetailMyupBtn(View v){
		addressDetailMyDownBtn.setEnabled(true);
		addressDetailNum.setText(Integer.toString(--addressDetailNum1));
		if(addressDetailNum1==1){
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);

			detailrefresh();		//고객 상세주소 버튼 초기화
			addressDetailMyupBtn.setEnabled(false);
		}
		else {
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);
			detailrefresh();		//고객 상세주소 버튼 초기화
		}
	}

	@Click(R.id.addressDetailMyDownbtn)
	public void addressDetailMyDownBtn(View v){
		addressDetailMyupBtn.setEnabled(true);
		addressDetailNum.setText(Integer.toString(++addressDetailNum1));
		if(addressDetailNum1==3){
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);

			detailrefresh();		//고객 상세주소 버튼 초기화
			addressDetailMyDownBtn.setEnabled(false);
		}
		else {
			if(lastBtnSelectedDetail !=null)
				lastBtnSelectedDetail.setSelected(false);
			detailrefresh();		//고객 상세주소 버튼 초기화
		}
	}

	@Click(R.id.addressUpBtn)
	public void addressUpBtnClick() {
		int pos = orderdeliveryListView.getFirstVisiblePosition();    
		if(pos != 0)
			pos--;
		orderdeliveryListView.smoothScrollToPosition(pos);
	}

	@Click(R.id.addressDownBtn)
	public void addressDownBtnClick() {

		int pos = orderdeliveryListView.getLastVisiblePosition();
		pos++;
		orderdeliveryListView.smoothScrollToPosition(pos);
	}

	/**
	 * Builds the generated subclass once under a class lock and returns the same object
	 * afterwards, which is why refresh and buttonrSet reset every piece of state on each visit.
	 */
	public static DeliveryOrderAddressFragment getInstance() {
		if(instance == null){
			synchronized (DeliveryOrderAddressFragment.class) {
				if(instance == null){
					Log.d(TAG, "create new instance");
					instance = DeliveryOrderAddressFragment_.builder().build();
				}
			}
		}

		return instance;
	}

	/**
	 * Gives the deliveryCheck true OK path the order screen whose address it sets.
	 */
	public void setOrderBaseFragment(OrderBaseFragment orderBaseFragment) {
		orderBasefragment =  orderBaseFragment;
	}
}

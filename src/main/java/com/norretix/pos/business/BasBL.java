/*
 * Gives the POS one shared access point to its locally stored base data, using the greenDAO DAOs
 * taken from a single DaoSession. Most read methods look up BasD rows by code and serial or by id,
 * skip hidden rows, and turn one Data column into a flag, count or ratio. When a row is missing or
 * a lookup fails, they fall back to a fixed default. Button layouts are looked up for the current
 * POS code, then for shared codes, and finally in bundled JSON assets. The insert methods load
 * downloaded lists into their tables: some replace the whole table, others merge by key.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretix.pos.Configs;
import com.norretix.pos.dao.Account;
import com.norretix.pos.dao.AccountDao;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasDDao;
import com.norretix.pos.dao.BasH;
import com.norretix.pos.dao.BasHDao;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.BtnLocDao;
import com.norretix.pos.dao.CustomerGrp;
import com.norretix.pos.dao.CustomerGrpDao;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.FormFunc;
import com.norretix.pos.dao.FormFuncDao;
import com.norretix.pos.dao.FormGrp;
import com.norretix.pos.dao.FormGrpDao;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoDao;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.dao.KitchenmemoGrpDao;
import com.norretix.pos.dao.Lang;
import com.norretix.pos.dao.LangDao;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuGrpDao;
import com.norretix.pos.dao.MenuGrpUse;
import com.norretix.pos.dao.MenuGrpUseDao;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.MenuItemDao;
import com.norretix.pos.dao.Notice;
import com.norretix.pos.dao.NoticeDao;
import com.norretix.pos.dao.Pos;
import com.norretix.pos.dao.PosDao;
import com.norretix.pos.dao.Posunit;
import com.norretix.pos.dao.PosunitDao;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class BasBL extends BaseBL {

	/**
	 * Volatile so that the double-checked locking in both getInstance overloads publishes a fully
	 * built instance to other threads.
	 */
	private static volatile BasBL instance;
	private final String TAG = "BasBL";
	/**
	 * Default page size for the paged getDiscountUnitList overload that takes no size.
	 */
	public static final int DC_UNIT_PER_PAGE = 11;

	/**
	 * Assigns no DAO field, so an instance built here leaves every DAO null.
	 */
	private BasBL() {

	}

	/**
	 * The only place the DAO fields are set; all of them come from the same session passed to the
	 * base class.
	 */
	private BasBL(Context context, DaoSession session) {
		super(context, session);

		basHDao = session.getBasHDao();
		basDDao = session.getBasDDao();
		langDao = session.getLangDao();
		accountDao = session.getAccountDao();
		btnLocDao = session.getBtnLocDao();
		menuGrpUseDao = session.getMenuGrpUseDao();
		menuGrpDao = session.getMenuGrpDao();
		menuItemDao = session.getMenuItemDao();
		formGrpDao = session.getFormGrpDao();
		formFuncDao = session.getFormFuncDao();
		kitchenmemoGrpDao = session.getKitchenmemoGrpDao();
		kitchenmemoDao = session.getKitchenmemoDao();
		posDao = session.getPosDao();
		posunitDao = session.getPosunitDao();
		noticeDao = session.getNoticeDao();
		customerGrpDao = session.getCustomerGrpDao();
	}

	/**
	 * Whichever overload runs first builds the shared instance, and later calls return it whatever
	 * they pass. The context-and-session overload must therefore run first, or the DAO fields stay
	 * null.
	 */
	public static BasBL getInstance() {
		if (instance == null) {
			synchronized (BasBL.class) {
				if (instance == null) {
					instance = new BasBL();
				}
			}
		}
		return instance;
	}

	/**
	 * Arguments matter only on the first call; once the instance exists, the context and session
	 * passed here are ignored.
	 */
	public static BasBL getInstance(Context context, DaoSession session) {
		if (instance == null) {
			synchronized (BasBL.class) {
				if (instance == null) {
					instance = new BasBL(context, session);
				}
			}
		}
		return instance;
	}

	private BasHDao basHDao;
	private BasDDao basDDao;
	private LangDao langDao;
	private AccountDao accountDao;
	private BtnLocDao btnLocDao;

	private MenuGrpUseDao menuGrpUseDao;
	private MenuGrpDao menuGrpDao;
	private MenuItemDao menuItemDao;

	private FormGrpDao formGrpDao;
	private FormFuncDao formFuncDao;

	private KitchenmemoGrpDao kitchenmemoGrpDao;
	private KitchenmemoDao kitchenmemoDao;

	private PosDao posDao;
	private PosunitDao posunitDao;
	private NoticeDao noticeDao;
	private CustomerGrpDao customerGrpDao;

	/**
	 * Returns the business date as yyyyMMdd, which can lag the calendar date by one day. The
	 * CF/110 row's Data2 holds a closing time as HHmm. Both times are parsed with the same HHmm
	 * pattern, so only the time of day is compared. Example: closing time "0400", clock 02:30 →
	 * 0230 < 0400 → yesterday's date; clock 05:00 → today. A closing time of "0000", a missing
	 * row, or a ParseException (logged) all leave today's date.
	 */
	public String getHDATE() {
		Calendar today = Calendar.getInstance();
		SimpleDateFormat sf = new SimpleDateFormat("HHmm");

		String hdate = DateFormat.format("yyyyMMdd", today).toString();
		String time = DateFormat.format("HHmm", today).toString();

		BasD basD = getBasDByBasCode("CF", "110");
		if (basD != null) {
			String closeTime = basD.getData2();
			if (closeTime.equals("0000")) {
				return hdate;
			}

			try {
				long _closeTime = sf.parse(closeTime).getTime();
				long _currTime = sf.parse(time).getTime();
				Log.d(TAG, "_closeTime l ::: " + _closeTime);
				Log.d(TAG, "_currTime l ::: " + _currTime);

				// before the closing time the business date is still the previous day
				if (_currTime < _closeTime) {
					today.add(Calendar.DAY_OF_MONTH, -1);
					hdate = DateFormat.format("yyyyMMdd", today).toString();
					Log.d(TAG, "HDATE -1 ");
				} else {
					Log.d(TAG, "HDATE ");
				}
			} catch (ParseException e) {
				LogHelper.exception(e);
			}
		}

		return hdate;
	}

	/**
	 * Returns the CI/100 row only when its Data1 is "1"; any other value gives null.
	 */
	public BasD getCultureInfo() throws Exception {
		BasD basD = getBasDByBasCode("CI", "100");
		if (!basD.getData1().equals("1")) {
			basD = null;
		}

		return basD;
	}

	public BasD getStoreOperation() throws Exception {
		return getBasDByBasCode("CF", "110");
	}

	public BasD getStoreInformation() throws Exception {
		return getBasDByBasCode("CF", "100");
	}

	/**
	 * Returns every visible row with the given code, in no set order.
	 */
	public List<BasD> getBasDListByBasCode(String basCode) {
		return basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq(basCode),
				BasDDao.Properties.Hide.eq(false)).list();
	}


	/**
	 * Reads Str2 from the current POS's V00 unit. unique() gives null when no row matches, and
	 * greenDAO's unique() throws when more than one does.
	 */
	public String getPosVCatVanTerminalID() {
		Posunit entity = posunitDao.queryBuilder()
				.where(PosunitDao.Properties.PosCode.eq(Configs.getPosCode()),
						PosunitDao.Properties.Unittype.eq("V00")).unique();
		return entity.getStr2();
	}

	/**
	 * Gives "0" when the current POS's V00 unit has a non-null Str1, otherwise "3". Any exception,
	 * including the one raised when no unit exists, is logged and leaves the default "3".
	 */
	public String getVanTerminalType() {
		String type = "3";
		try {
			Posunit entity = posunitDao.queryBuilder()
					.where(PosunitDao.Properties.PosCode.eq(Configs.getPosCode()),
							PosunitDao.Properties.Unittype.eq("V00")).unique();
			if (entity.getStr1() != null) {
				type = "0";
			} else {
				type = "3";
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}

		return type;
	}

	/**
	 * Looks up one visible row by code and serial; gives null when none matches. The Hide filter
	 * means hidden rows act as absent.
	 */
	public BasD getBasDByBasCode(String basCode, String basSno) {
		return basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq(basCode),
				BasDDao.Properties.BasSno.eq(basSno), BasDDao.Properties.Hide.eq(false)).unique();
	}

	/**
	 * The id is matched against the _id column with hidden rows excluded; compare getBasDById,
	 * which also returns hidden rows.
	 */
	public BasD getBasDByBasId(String id) throws Exception {
		return basDDao.queryBuilder().where(BasDDao.Properties._id.eq(id),
				BasDDao.Properties.Hide.eq(false)).unique();
	}

	public BasD getPrintReceiptOption() throws Exception {
		return getBasDByBasId("CF120");
	}

	public BasD getWeightScaleOption() throws Exception {
		return getBasDByBasId("CF118");
	}

	public BasD getUseWeightBarcodeOption() throws Exception {
		return getBasDByBasId("CF129");
	}

	public BasD getWeightBarcodeSettingOption() throws Exception {
		return getBasDByBasId("CF132");
	}

	public List<BasD> getWeightScaleModelList() throws Exception {
		List<BasD> basDList = basDDao.queryBuilder()
				.where(BasDDao.Properties.BasCode.eq("MD"),
						BasDDao.Properties.Data1.eq("W"), BasDDao.Properties.Hide.eq(false))
				.orderAsc(BasDDao.Properties.Name).list();
		return basDList;
	}

	public BasD getBasDByWeightScaleModelName(String name) throws Exception {
		BasD basD = basDDao.queryBuilder()
				.where(BasDDao.Properties.BasCode.eq("MD"),
						BasDDao.Properties.Data1.eq("W"),
						BasDDao.Properties.Name.eq(name),
						BasDDao.Properties.Hide.eq(false)).unique();
		return basD;
	}

	/**
	 * Always true; no stored setting is read.
	 */
	public Boolean getPrintEachTender() throws Exception {
		return true;
	}

	/**
	 * True only when both Data5 and Data6 of the CF125 row are non-empty; an empty string counts
	 * as empty under StringUtils.isEmpty.
	 */
	public Boolean getUseStaffBankFlag() throws Exception {
		BasD basD = getBasDByBasId("CF125");
		boolean useStaffBank = false;

		if (StringUtils.isEmpty(basD.getData6()) == false
				&& StringUtils.isEmpty(basD.getData5()) == false) {
			useStaffBank = true;
		} else {
			useStaffBank = false;
		}

		return useStaffBank;
	}

	/**
	 * True only when the CF148 row exists and its Data2, with null turned into a default by
	 * convertNullValue, equals "1".
	 */
	public Boolean getOpenCashDrawWhenClickCashButton() throws Exception {
		BasD basD = getBasDByBasId("CF148");
		boolean rValue = false; // if column value is null, value is false

		if (basD != null) {
			if (NumberConvertUtil.convertNullValue(basD.getData2()).equals("1")) {
				rValue = true;
			}
		}

		return rValue;
	}


	/**
	 * True when Data12 of the CF125 row is set to something other than "1". Example: "0" → true;
	 * "1", empty or null → false.
	 */
	public Boolean isItemAddQty() throws Exception {
		BasD basD = getBasDByBasId("CF125");
		boolean isUse = false;

		if (StringUtils.isEmpty(basD.getData12()) == false && !"1".equals(basD.getData12())) {
			isUse = true;
		}

		return isUse;
	}

	/**
	 * Returns 0, 1 or 2. The result is 0 when the TD103 row is absent (hidden rows are already
	 * filtered out by the lookup) and 1 when the CF146 row is absent. Otherwise it is 2 if CF146's
	 * Data1 is "1", else 1. Any exception gives 1.
	 */
	public int getTableMenuDisplayOption() {
		int rValue = 1;

		try {

			BasD basD = getBasDByBasId("TD103");
			if (basD == null) {
				return 0;
			} else {
				if (basD.getHide()) {
					return 0;
				}
			}

			basD = getBasDByBasId("CF146");
			if (basD == null) {
				return 1;
			}

			String s_temp = NumberConvertUtil.convertNullValue(basD.getData1());
			if (s_temp.equals("1")) {
				rValue = 2;
			} else {
				rValue = 1;
			}

		} catch (Exception e) {
			LogHelper.exception(e);
			return 1;
		}

		return rValue;
	}

	/**
	 * True when Data12 of the CF110 row is "1"; a missing row or any failure is logged and gives
	 * false.
	 */
	public boolean getOpenCashDrawerWhenCredit() {
		try {
			BasD basD = getBasDByBasId("CF110");

			return NumberConvertUtil.convertNullValue(basD.getData12()).equals("1");
		} catch (Exception e) {
			LogHelper.exception(e);
		}

		return false;
	}

	/**
	 * The stored value is inverted: Data12 of CF121 equal to "1" gives false, any other value
	 * gives true. A failure, including a missing row, gives false rather than the inverted
	 * default.
	 */
	public boolean getPrintItemCustomerOrder() {
		boolean rValue = false;

		try {
			BasD basD = getBasDByBasId("CF121");
			rValue = NumberConvertUtil.convertNullValue(basD.getData12())
					.equals("1");
		} catch (Exception e) {
			LogHelper.exception(e);
			return false;
		}

		return !rValue;
	}

	/**
	 * Unlike its neighbours, this checks for a missing CF120 row before reading it and returns
	 * false in that case. Otherwise the result is true when Data10 is "1".
	 */
	public boolean getPrintItemSumQtyReceipt() {
		boolean rValue = false;

		try {
			BasD basD = getBasDByBasId("CF120");
			if (basD == null) return rValue;

			rValue = NumberConvertUtil.convertNullValue(basD.getData10()).equals("1");
		} catch (Exception e) {
			LogHelper.exception(e);
			return false;
		}

		return rValue;
	}

	/**
	 * Same inversion as getPrintItemCustomerOrder, using Data17 of CF120: "1" means false and
	 * anything else means true. A failure gives false.
	 */
	public boolean getPrintItemReceipt() {
		boolean rValue = false;

		try {
			BasD basD = getBasDByBasId("CF120");
			rValue = NumberConvertUtil.convertNullValue(basD.getData17()).equals("1");
		} catch (Exception e) {
			LogHelper.exception(e);
			return false;
		}

		return !rValue;
	}

	/**
	 * True when Data1 of CF149 is "1"; on failure the exception is logged and the initial false is
	 * returned.
	 */
	public boolean getNoPrintCashReceipt() {
		boolean rValue = false;

		try {
			BasD basD = getBasDByBasId("CF149");
			rValue = NumberConvertUtil.convertNullValue(basD.getData1()).equals("1");
		} catch (Exception e) {
			LogHelper.exception(e);
		}

		return rValue;
	}

	public List<BtnLoc> getBtnLocList() throws Exception {
		return btnLocDao.queryBuilder().list();
	}

	/**
	 * Payment buttons (form type FC) for the current POS, ordered by Locy. If the current POS has
	 * none, the rows stored under POS code "00" are used instead.
	 */
	public List<BtnLoc> getPaymentTypeBtnList() throws Exception {
		List<BtnLoc> list = btnLocDao.queryBuilder().where(BtnLocDao.Properties.FormType
				.eq("FC"), BtnLocDao.Properties.PosCode.eq(Configs.getPosCode())).orderAsc
				(BtnLocDao.Properties.Locy).list();

		if (list.size() == 0) {
			list = btnLocDao.queryBuilder().where(BtnLocDao.Properties.FormType.eq("FC"),
					BtnLocDao.Properties.PosCode.eq("00")).orderAsc
					(BtnLocDao.Properties.Locy).list();
		}

		return list;
	}

	/**
	 * BS103 and BS104 are folded into BS102 before any lookup, so all three share one layout and,
	 * later, one asset file. Rows are tried in order for the current POS code, then "10", then
	 * "00". Each lookup is sorted by Locz, then Locy, then Locx. A null busiSection fails at the
	 * first equals call.
	 */
	public List<BtnLoc> getBtnLocByFormType(String formType, String busiSection) throws Exception {
		if (busiSection.equals("BS102") ||
				busiSection.equals("BS103") ||
				busiSection.equals("BS104")) {
			busiSection = "BS102";
		}


		List<BtnLoc> btnLocList = null;

		btnLocList = btnLocDao.queryBuilder().where(BtnLocDao.Properties.FormType.eq(formType),
				BtnLocDao.Properties.BusiSection.eq(busiSection), BtnLocDao.Properties.PosCode.eq
						(Configs.getPosCode())).orderAsc(BtnLocDao.Properties.Locz,
				BtnLocDao.Properties.Locy, BtnLocDao.Properties.Locx).list();

		if (btnLocList.size() == 0) {
			btnLocList = btnLocDao.queryBuilder().where(BtnLocDao.Properties.FormType.eq(formType),
					BtnLocDao.Properties.BusiSection.eq(busiSection), BtnLocDao.Properties.PosCode.eq
							("10")).orderAsc(BtnLocDao.Properties.Locz,
					BtnLocDao.Properties.Locy, BtnLocDao.Properties.Locx).list();
		}

		if (btnLocList.size() == 0) {
			btnLocList = btnLocDao.queryBuilder().where(BtnLocDao.Properties.FormType.eq(formType),
					BtnLocDao.Properties.BusiSection.eq(busiSection), BtnLocDao.Properties.PosCode.eq
							("00")).orderAsc(BtnLocDao.Properties.Locz,
					BtnLocDao.Properties.Locy, BtnLocDao.Properties.Locx).list();
		}

		// The JSON logged here is the database result; for an empty list it is "[]", taken before
		// any asset fallback.
		Gson gson = new Gson();
		String json = gson.toJson(btnLocList);
		Log.d(TAG, "getBtnLocByFormType: json = " + json);

		// when no stored layout is found, the buttons come from the bundled asset files
		if (btnLocList.size() == 0) {
			// Example: BS103 was rewritten to BS102 above, so it loads the take-out asset; every
			// other section gets the table asset.
			if (busiSection.equals("BS102")) {
				json = CommonUtil2.loadStringFromAsset(mContext, "data/functionBtnTakeOut.json");
			} else {
				json = CommonUtil2.loadStringFromAsset(mContext, "data/functionBtnTable.json");
			}

			// The TypeToken keeps the generic element type, so Gson builds BtnLoc objects rather
			// than maps.
			btnLocList = gson.fromJson(json, new TypeToken<List<BtnLoc>>(){}.getType());
		}


		return btnLocList;
	}

	/**
	 * Hands back an open query builder so callers can add their own conditions before listing.
	 */
	public QueryBuilder<Account> getAccountListQry() throws Exception {
		return accountDao.queryBuilder();
	}

	public List<BasD> getCreditCardList() throws Exception {
		return basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("CP"),
				BasDDao.Properties.Hide.eq(false)).list();
	}

	/**
	 * The three point-saving methods read the same CF/130 row, each taking a different column.
	 */
	public String getPointSavingOption() throws Exception {
		BasD entity = basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("CF"),
				BasDDao.Properties.BasSno.eq("130"),
				BasDDao.Properties.Hide.eq(false)).unique();
		return entity.getData8();
	}

	/**
	 * Data6 is parsed as a double; a null or non-numeric value throws out to the caller.
	 */
	public double getPointSavingRatioByCash() throws Exception {
		BasD entity = basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("CF"),
				BasDDao.Properties.BasSno.eq("130"),
				BasDDao.Properties.Hide.eq(false)).unique();
		return Double.parseDouble(entity.getData6());
	}

	public double getPointSavingRatioByCard() throws Exception {
		BasD entity = basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("CF"),
				BasDDao.Properties.BasSno.eq("130"),
				BasDDao.Properties.Hide.eq(false)).unique();
		return Double.parseDouble(entity.getData7());
	}

	/**
	 * The where and whereOr conditions are combined with AND: code CU, Data1 not null, and Hide
	 * null or not true. Rows come out by BasSno in descending order.
	 */
	public List<BasD> getCashUnitList() {
		return basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("CU"),
				BasDDao.Properties.Data1.isNotNull()).whereOr(BasDDao.Properties.Hide.isNull(),
				BasDDao.Properties.Hide.notEq(true)).orderDesc(BasDDao.Properties.BasSno).list();
	}

	/**
	 * Unlike getCashUnitList, rows whose Hide is null are left out here, because Hide must be
	 * non-null and not true.
	 */
	public List<BasD> getCashDrawerList() throws Exception {
		return basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("CB"),
				BasDDao.Properties.Hide.isNotNull(),
				BasDDao.Properties.Hide.notEq(true)
		).list();
	}

	public List<BasD> getCashDrawerMemoSectionList() throws Exception {
		return basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("CM"),
				BasDDao.Properties.Hide.eq(false)).list();
	}

	public List<BasD> getJobList() throws Exception {
		return basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("JB"),
				BasDDao.Properties.Hide.eq(false)).list();
	}

	/**
	 * Lists discount units (code DT) without serial "100". orderBy true sorts BasSno ascending,
	 * false sorts it descending.
	 */
	public List<BasD> getDiscountUnitList(boolean orderBy) throws Exception {
		QueryBuilder<BasD> qb = basDDao.queryBuilder();

		qb.where(BasDDao.Properties.BasCode.eq("DT"),
				BasDDao.Properties.BasSno.notEq("100"),
				BasDDao.Properties.Hide.eq(false));

		if (orderBy) {
			qb.orderAsc(BasDDao.Properties.BasSno);
		} else {
			qb.orderDesc(BasDDao.Properties.BasSno);
		}

		return qb.list();
	}

	public List<BasD> getDiscountUnitList(int page, boolean orderBy) throws Exception {
		QueryBuilder<BasD> qb = basDDao.queryBuilder();
		final int SIZE = DC_UNIT_PER_PAGE;

		qb.where(BasDDao.Properties.BasCode.eq("DT"),
				BasDDao.Properties.BasSno.notEq("100"),
				BasDDao.Properties.Hide.eq(false));
		if (orderBy) {
			qb.orderAsc(BasDDao.Properties.BasSno);
		} else {
			qb.orderDesc(BasDDao.Properties.BasSno);
		}

		// Pages are counted from 1. Example: page 2 with size 11 gives offset 11, so rows 12 to 22
		// of the sorted result.
		qb.limit(SIZE).offset((page - 1) * SIZE);

		return qb.list();
	}

	/**
	 * Same as the previous overload, except that the caller sets the page size.
	 */
	public List<BasD> getDiscountUnitList(int page, boolean orderBy, int SIZE) throws Exception {
		QueryBuilder<BasD> qb = basDDao.queryBuilder();

		qb.where(BasDDao.Properties.BasCode.eq("DT"),
				BasDDao.Properties.BasSno.notEq("100"),
				BasDDao.Properties.Hide.eq(false));
		if (orderBy) {
			qb.orderAsc(BasDDao.Properties.BasSno);
		} else {
			qb.orderDesc(BasDDao.Properties.BasSno);
		}

		qb.limit(SIZE).offset((page - 1) * SIZE);

		return qb.list();
	}

	/**
	 * Takes the DT row whose BasSno is at least "900", compared as text. No Hide filter is
	 * applied, and unique() expects at most one such row.
	 */
	public BasD getServiceUnit() throws Exception {
		QueryBuilder<BasD> qb = basDDao.queryBuilder().
				where(BasDDao.Properties.BasCode.eq("DT"),
						BasDDao.Properties.BasSno.ge("900"))
				.orderDesc(BasDDao.Properties.BasSno);

		return qb.unique();
	}

	/**
	 * Matches by _id with no Hide filter, so hidden rows are returned too.
	 */
	public BasD getBasDById(String id) throws Exception {
		QueryBuilder<BasD> qb = basDDao.queryBuilder().where(BasDDao.Properties._id.eq(id));
		return qb.unique();
	}

	public Pos getPosById(String posCode) throws Exception {
		return posDao.queryBuilder().where(PosDao.Properties._id.eq(posCode)).unique();
	}

	public Posunit getUChargeAccountByPosCode(String posCode) throws Exception {
		return posunitDao.queryBuilder().where(PosunitDao.Properties.PosCode.eq(posCode),
				PosunitDao.Properties.Unittype.eq("V00")).unique();
	}

	/**
	 * Returns the BasCode of the POS's CB0 unit; a missing unit makes unique() return null, and
	 * the call on it then throws.
	 */
	public String getCashDrawCode(String posCode) {
		Posunit posunit = posunitDao.queryBuilder().where(PosunitDao.Properties.PosCode.eq(posCode),
				PosunitDao.Properties.Unittype.eq("CB0")).unique();
		return posunit.getBasCode();
	}

	public Posunit getCDPInfoByPosCode(String posCode) throws Exception {
		return posunitDao.queryBuilder().where(PosunitDao.Properties.PosCode.eq(posCode),
				PosunitDao.Properties.Unittype.eq("C00")).unique();
	}

	/**
	 * Rows whose Hide is null count as visible, as well as rows where it is false.
	 */
	public List<KitchenmemoGrp> getKitchenmemoGrpList() throws Exception {
		QueryBuilder<KitchenmemoGrp> qb = kitchenmemoGrpDao.queryBuilder();
		qb.whereOr(KitchenmemoGrpDao.Properties.Hide.isNull(), KitchenmemoGrpDao.Properties.Hide.eq(false));
		return qb.list();
	}

	/**
	 * The whereOr visibility test and the group-code condition are combined with AND.
	 */
	public List<Kitchenmemo> getKitchenmemoList(String kitchenmemoGrpCode) throws Exception {
		QueryBuilder<Kitchenmemo> qb = kitchenmemoDao.queryBuilder();
		qb.whereOr(KitchenmemoDao.Properties.Hide.isNull(), KitchenmemoDao.Properties.Hide.eq(false));
		qb.where(KitchenmemoDao.Properties.KitchenmemoGrpCode.eq(kitchenmemoGrpCode));
		return qb.list();
	}

	/**
	 * Fetches the single memo with group KG999 and code KM998; gives null when absent. No Hide
	 * filter is applied.
	 */
	public Kitchenmemo getKitchenMemoService() throws Exception {
		QueryBuilder<Kitchenmemo> qb = kitchenmemoDao.queryBuilder();
		qb.where(KitchenmemoDao.Properties.KitchenmemoGrpCode.eq("KG999"),
				KitchenmemoDao.Properties.KitchenmemoCode.eq("KM998"));
		return qb.unique();
	}

	public FormGrp getFormGrpByFo() throws Exception {
		QueryBuilder<FormGrp> qb = formGrpDao.queryBuilder();
		qb.where(FormGrpDao.Properties.FormType.eq("FO"));
		return qb.unique();
	}

	/**
	 * A null list changes nothing. Each entity's createId() runs before insertOrReplace, which
	 * replaces any stored row with the same key. Rows not in the list are kept, so this merges
	 * into the table.
	 */
	public void insertBasHList(List<BasH> basHList) throws Exception {
		if (null == basHList) {
			return;
		}

		for (BasH entity : basHList) {
			entity.createId();
			basHDao.insertOrReplace(entity);
		}

		if (null != basHList) {
			Log.i(TAG, "basHList size = " + basHList.size());
		}
	}

	/**
	 * Merges like insertBasHList: existing BasD rows with other keys stay, and ones with matching
	 * keys are replaced.
	 */
	public void insertBasDList(List<BasD> basDList) throws Exception {
		if (null == basDList) {
			return;
		}

		for (BasD entity : basDList) {
			entity.createId();
			basDDao.insertOrReplace(entity);
		}

		if (null != basDList) {
			Log.i(TAG, "basDList size = " + basDList.size());
		}
	}

	public List<Lang> getLangList() throws Exception {
		QueryBuilder<Lang> qb = langDao.queryBuilder();
		return qb.list();
	}

	/**
	 * Merging insert: no table clear, so languages not in the list remain stored.
	 */
	public void insertLangList(List<Lang> langList) throws Exception {
		if (null == langList) {
			return;
		}

		for (Lang entity : langList) {
			entity.createId();
			langDao.insertOrReplace(entity);
		}
	}

	public void insertAccountList(List<Account> accountList) throws Exception {
		if (null == accountList) {
			return;
		}

		for (Account entity : accountList) {
			entity.createId();
			accountDao.insertOrReplace(entity);
		}
	}

	/**
	 * Replaces the whole layout table. A null list leaves it untouched, but an empty list clears
	 * it. Background colours are trimmed before saving so stray whitespace does not reach the
	 * stored value.
	 */
	public void insertBtnLocList(List<BtnLoc> btnLocList) throws Exception {
		if (null == btnLocList) {
			return;
		}

		btnLocDao.deleteAll();

		for (BtnLoc entity : btnLocList) {
			entity.createId();
			if (entity.getBackgroundColor() != null) {
				entity.setBackgroundColor(entity.getBackgroundColor().trim());
			}

			btnLocDao.insertOrReplace(entity);
		}
	}

	/**
	 * Clears the table before inserting, so the list becomes the complete set of rows; an empty
	 * list leaves the table empty.
	 */
	public void insertMenuGrpUseList(List<MenuGrpUse> menuGrpUseList) throws Exception {
		if (null == menuGrpUseList) {
			return;
		}

		menuGrpUseDao.deleteAll();

		for (MenuGrpUse entity : menuGrpUseList) {
			entity.createId();
			menuGrpUseDao.insertOrReplace(entity);
		}
	}

	/**
	 * Full replacement as in insertMenuGrpUseList.
	 */
	public void insertMenuGrpList(List<MenuGrp> menuGrpList) throws Exception {
		if (null == menuGrpList) {
			return;
		}

		menuGrpDao.deleteAll();

		for (MenuGrp entity : menuGrpList) {
			entity.createId();
			menuGrpDao.insertOrReplace(entity);
		}
	}

	/**
	 * Full replacement: every stored menu item not in the list is deleted.
	 */
	public void insertMenuItemList(List<MenuItem> menuItemList) throws Exception {
		if (null == menuItemList) {
			return;
		}

		menuItemDao.deleteAll();

		for (MenuItem entity : menuItemList) {
			entity.createId();
			menuItemDao.insertOrReplace(entity);
		}
	}

	/**
	 * Merging insert with no clear, unlike insertFormFuncList.
	 */
	public void insertFormGrpList(List<FormGrp> formGrpList) throws Exception {
		if (null == formGrpList) {
			return;
		}

		for (FormGrp entity : formGrpList) {
			entity.createId();
			formGrpDao.insertOrReplace(entity);
		}
	}

	/**
	 * Full replacement of the function table.
	 */
	public void insertFormFuncList(List<FormFunc> formFuncList) throws Exception {
		if (null == formFuncList) {
			return;
		}

		formFuncDao.deleteAll();

		for (FormFunc entity : formFuncList) {
			entity.createId();
			formFuncDao.insertOrReplace(entity);
		}
	}

	/**
	 * Merging insert; groups not in the list stay in the table.
	 */
	public void insertKitchenmemoGrpList(List<KitchenmemoGrp> kitchenmemoGrpList) throws Exception {
		if (null == kitchenmemoGrpList) {
			return;
		}

		for (KitchenmemoGrp entity : kitchenmemoGrpList) {
			entity.createId();
			kitchenmemoGrpDao.insertOrReplace(entity);
		}
	}

	public void insertKitchenmemoList(List<Kitchenmemo> kitchenmemoList) throws Exception {
		if (null == kitchenmemoList) {
			return;
		}

		for (Kitchenmemo entity : kitchenmemoList) {
			entity.createId();
			kitchenmemoDao.insertOrReplace(entity);
		}
	}

	/**
	 * Merging insert keyed like the other lists; POS rows not in the list remain.
	 */
	public void insertPosList(List<Pos> posList) throws Exception {
		if (null == posList) {
			return;
		}

		for (Pos entity : posList) {
			entity.createId();
			posDao.insertOrReplace(entity);
		}
	}

	public void insertPosunitList(List<Posunit> posunitList) throws Exception {
		if (null == posunitList) {
			return;
		}

		for (Posunit entity : posunitList) {
			entity.createId();
			posunitDao.insertOrReplace(entity);
		}
	}

	/**
	 * Full replacement: notices missing from the list are removed.
	 */
	public void insertNoticeList(List<Notice> noticeList) throws Exception {
		if (null == noticeList) {
			return;
		}

		noticeDao.deleteAll();

		for (Notice noticeunit : noticeList) {
			noticeunit.createId();
			noticeDao.insertOrReplace(noticeunit);
		}
	}

	/**
	 * Full replacement of customer groups.
	 */
	public void insertCustomerGrpList(List<CustomerGrp> customerGrpList) throws Exception {
		if (null == customerGrpList) {
			return;
		}

		customerGrpDao.deleteAll();

		for (CustomerGrp entity : customerGrpList) {
			entity.createId();
			customerGrpDao.insertOrReplace(entity);
		}
	}


	/**
	 * Runs the statement as given on the session's database and returns nothing; the DAOs are not
	 * involved.
	 */
	public void executeRawQuery(String qry) {
		daoSession.getDatabase().execSQL(qry);
	}

	/**
	 * Data3 of CF121 read as an int, with null treated as "0". Example: null → "0" → 0. A missing
	 * row or failed conversion is logged and gives 0.
	 */
	public int getCustomerOrderPrintQty() {
		int rValue = 0;
		try {
			BasD basD = getBasDByBasId("CF121");
			String sTmp = NumberConvertUtil.convertNullValue(basD.getData3(), "0");
			rValue = NumberConvertUtil.convertStringToInt(sTmp);
		} catch (Exception e) {
			LogHelper.exception(e);
			return 0;
		}
		return rValue;
	}

	/**
	 * Same as getCustomerOrderPrintQty but reads Data3 of CF122.
	 */
	public int getKitchenPrintQty() {
		int rValue = 0;
		try {
			BasD basD = getBasDByBasId("CF122");
			String sTmp = NumberConvertUtil.convertNullValue(basD.getData3(), "0");
			rValue = NumberConvertUtil.convertStringToInt(sTmp);
		} catch (Exception e) {
			LogHelper.exception(e);
			return 0;
		}

		return rValue;
	}
}

/*
 * Manages employees and their time records in the local database through the DaoSession's
 * generated DAOs. It looks employees up by password or code, opens and closes work shifts
 * (EmpWork) and breaks (EmpBreak), pages employee lists, and bulk-loads employees, groups,
 * policies and schedules. One shared instance holds a DAO per table plus the BasBL instance, whose
 * HDATE stamps new work rows and decides which open shifts count as the current day's. Rows are
 * numbered by hno within a date, and ids come from createId, so fields are set before createId
 * runs. Writes set sd to "0", the value getEmpWorkNotUploadList selects.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.EmpBreak;
import com.norretix.pos.dao.EmpBreakDao;
import com.norretix.pos.dao.EmpDao;
import com.norretix.pos.dao.EmpGrp;
import com.norretix.pos.dao.EmpGrpDao;
import com.norretix.pos.dao.EmpPolicy;
import com.norretix.pos.dao.EmpPolicyDao;
import com.norretix.pos.dao.EmpSchedule;
import com.norretix.pos.dao.EmpScheduleBreak;
import com.norretix.pos.dao.EmpScheduleBreakDao;
import com.norretix.pos.dao.EmpScheduleDao;
import com.norretix.pos.dao.EmpWork;
import com.norretix.pos.dao.EmpWorkDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EmployeeBL extends BaseBL {

	final String TAG = "EmployeeBL";
	/**
	 * First hno handed out on a date; getNewEmpWork adds the count of that date's existing work
	 * rows to it.
	 */
	protected final Integer EMP_START_HNO = 1001;

	private EmpDao empDao;
	private EmpGrpDao empGrpDao;
	private EmpWorkDao empWorkDao;
	private EmpBreakDao empBreakDao;
	private EmpPolicyDao empPolicyDao;
	private EmpScheduleDao empScheduleDao;
	private EmpScheduleBreakDao empScheduleBreakDao;
	private BasBL _basBL;
	
	/**
	 * Values returned by getClockStatus.
	 */
	public final int CLOCK_OUT_STATUS 	= 0;
	public final int CLOCK_IN_STATUS   	= 1;
	public final int UNKNOWN_STATUS 	= 2;
	/**
	 * Page size used by getEmpList; salonGetEmpList takes its own page size instead.
	 */
	public final int EMP_PER_PAGE 		= 15;

	private volatile static EmployeeBL singleton;

	/**
	 * Builds an instance with every DAO field and _basBL left null, so DAO-backed methods need an
	 * instance made through the two-argument getInstance.
	 */
	private EmployeeBL() {
		super();
	}

	/**
	 * Returns whichever instance exists. If this runs before the two-argument overload, the cached
	 * instance has no DAOs and later calls with a DaoSession still return it.
	 */
	public static EmployeeBL getInstance() {
		if (singleton == null) {
			synchronized (EmployeeBL.class) {
				if (singleton == null) {
					singleton = new EmployeeBL();
				} 
			}
		} 		
		return singleton;
	}

	/**
	 * Double-checked locking on the volatile field creates one instance. Context and DaoSession
	 * are used only by the first successful call; later arguments are ignored.
	 */
	public static EmployeeBL getInstance(Context context, DaoSession daoSession) {
		if (singleton == null) {
			synchronized (EmployeeBL.class) {
				if (singleton == null) {
					singleton = new EmployeeBL(context, daoSession);
				} 
			}
		}
		return singleton;
	}

	private EmployeeBL(Context context, DaoSession daoSession) {
		super(context, daoSession);

		this.empDao = daoSession.getEmpDao();
		this.empGrpDao = daoSession.getEmpGrpDao();		
		this.empWorkDao = daoSession.getEmpWorkDao();
		this.empBreakDao = daoSession.getEmpBreakDao();
		this.empPolicyDao = daoSession.getEmpPolicyDao();
		this.empScheduleDao = daoSession.getEmpScheduleDao();
		this.empScheduleBreakDao = daoSession.getEmpScheduleBreakDao();

		// BasBL supplies getHDATE, the business date used for new work rows and for today's
		// clock-in checks.
		this._basBL = BasBL.getInstance();

	}

	/**
	 * Matches the password among employees not marked hidden and returns null when none matches.
	 */
	public Emp findPassword(String password) throws Exception{

		Emp user = empDao.queryBuilder().where(EmpDao.Properties.Password.eq(password), EmpDao.Properties.Hide.notEq(true)).unique();

		return user;
	}
	
	/**
	 * Same lookup as findPassword but also matches hidden employees.
	 */
	public Emp findPasswordNoCheckHide(String password) throws Exception{

		Emp user = empDao.queryBuilder().where(EmpDao.Properties.Password.eq(password)).unique();

		return user;
	}
	
	/**
	 * Fills in sno, id and a start time through getNewEmpBreak, then inserts. getNewEmpBreak
	 * changes and returns the same object, so the caller's EmpBreak is the inserted row.
	 */
	public EmpBreak addNewEmpBreakIn(EmpBreak empBreak) throws Exception {

		if (empBreak == null) {
			Log.d(TAG, "addNewEmpBreak - empWork is null return!!");
			return null;
		}
		EmpBreak newEmpBreak = getNewEmpBreak(empBreak);
		empBreakDao.insert(newEmpBreak);
		Log.d(TAG, "insertEmpBreak =>> " + empBreak.toString());

		return empBreak;
	}
	
	/**
	 * Sets sd to "0" and saves the break's current fields. The end time is whatever the caller set
	 * before this call.
	 */
	public void updateEmpBreakOut(EmpBreak empBreak) throws Exception{

		if(empBreak == null) {
			Log.d(TAG, "updateEmpBreak - targetEmpBreak is null return!!");
			return;
		}

		empBreak.setSd("0");
		empBreakDao.update(empBreak);
		Log.d(TAG, "Update EmpBreak =>> " + empBreak.toString());
	}
	
	/**
	 * Numbers the new break after the highest sno among completed breaks (both start and end set)
	 * for the same hdate and hno. An open break is not counted. With completed snos 1 and 2 the
	 * new one gets 3; with none it gets START_SNO.
	 */
	public EmpBreak getNewEmpBreak(EmpBreak empBreak) throws Exception {	

		int newSno = START_SNO;

		List<EmpBreak> empBreakList = empBreakDao.queryBuilder()
				.where(EmpBreakDao.Properties.Hdate.eq(empBreak.getHdate()), EmpBreakDao.Properties.Hno.eq(empBreak.getHno()), 
						EmpBreakDao.Properties.RBreakStart.isNotNull(), EmpBreakDao.Properties.RBreakEnd.isNotNull()).orderDesc(EmpBreakDao.Properties.Sno).list();
		
		if (empBreakList != null && empBreakList.size() > 0) {
			newSno = empBreakList.get(0).getSno() + 1;
		}
		empBreak.setSno(newSno);
		// createId runs after setSno, so the id it builds sees the new sno.
		empBreak.createId();	
		empBreak.setRBreakStart(new Date());
		// A null end time marks the break as open, which is how getLastEmpBreakByEmpWork finds it.
		empBreak.setRBreakEnd(null);
		return empBreak;
	}
	
	/**
	 * Finds an open break (end time null) for the work row's hdate and hno. No order is applied,
	 * so with several open breaks the first row returned wins. Returns null when none is open.
	 */
	public EmpBreak getLastEmpBreakByEmpWork(EmpWork empWork) throws Exception {

		EmpBreak rEmpBreak = null;

		List<EmpBreak> rEmpBreakList = empBreakDao.queryBuilder()
				.where(EmpBreakDao.Properties.Hdate.eq(empWork.getHdate()),  EmpBreakDao.Properties.Hno.eq(empWork.getHno()), EmpBreakDao.Properties.RBreakEnd.isNull()).list();

		if (rEmpBreakList != null && rEmpBreakList.size() > 0) {
			rEmpBreak = rEmpBreakList.get(0);
			Log.d(TAG, "LastEmpWork = " + rEmpBreak.toString());
		}

		return rEmpBreak;
	}

	/**
	 * Numbers the new shift by counting the current HDATE's work rows. With 3 rows already the new
	 * hno is "1004"; with none it is "1001". The row is only built here; the caller inserts it.
	 */
	public EmpWork getNewEmpWork() throws Exception {

		String hno = null;

		List<EmpWork> empWorkList = empWorkDao.queryBuilder().where(EmpWorkDao.Properties.Hdate.eq(_basBL.getHDATE())).list();

		if (empWorkList != null && empWorkList.size() > 0) {
			int empListSize = empWorkList.size();
			hno = Integer.toString(EMP_START_HNO + empListSize);
		} else {
			hno = Integer.toString(EMP_START_HNO); 
		}

		EmpWork empWork = new EmpWork();
		empWork.setHdate(_basBL.getHDATE());
		empWork.setHno(hno);		
		empWork.createId();	

		return empWork;
	}
	
	public EmpWork getNewEmpWorkByEmpCode(String empCode) throws Exception {
		EmpWork newEmpWork = getNewEmpWork();
		newEmpWork.setEmpCode(empCode);
		return newEmpWork;
	}

	public void insertEmpWork(EmpWork empWork) throws Exception {
		empWorkDao.insert(empWork);
	}
	
	public void updateEmpWorkSdFlag(EmpWork empWork) throws Exception {
		empWork.setSd("0");
		empWorkDao.update(empWork);
	}
	
	/**
	 * Opens a shift: a new hno for the current HDATE, start time now, no end time, sd "0",
	 * inserted immediately. A null empCode returns null without writing.
	 */
	public EmpWork addNewEmpWorkByEmpCode(String empCode, String startMemo) throws Exception {

		if (empCode == null) {
			Log.d(TAG, "addNewEmpWork - empCode is null return!!");
			return null;
		}
		EmpWork empWork = getNewEmpWorkByEmpCode(empCode);
		empWork.setRWorkStart(new Date());
		empWork.setRWorkEnd(null);
		empWork.setStartMemo(startMemo);
		empWork.setSd("0");
		insertEmpWork(empWork);

		return empWork;
	}
	
	/**
	 * Closes a shift by stamping the end time now. After this, getClockStatus reports
	 * CLOCK_OUT_STATUS and getLastEmpWorkByEmpCode no longer finds this row.
	 */
	public void updateEmpWork(EmpWork empWork) throws Exception {

		if(empWork == null) {
			Log.d(TAG, "updateEmpWokr - targetEmpWork is null return!!");
			return;
		}

		empWork.setRWorkEnd(new Date());
		empWork.setSd("0");
		empWorkDao.update(empWork);
		Log.d(TAG, "Update EmpWork ID = " + empWork.get_id());
	}
	
	/**
	 * Derives the state only from the two timestamps. With a start and an end the employee is
	 * clocked out; with only a start they are clocked in; with no start (whatever the end) the
	 * state is UNKNOWN_STATUS.
	 */
	public int getClockStatus(EmpWork empWork) throws Exception {

		Date workStart = empWork.getRWorkStart();
		Date workEnd = empWork.getRWorkEnd();
		int workStatus = UNKNOWN_STATUS;

		if (workStart != null && workEnd != null) {
			workStatus = CLOCK_OUT_STATUS;
		} else if (workStart != null && workEnd == null) {
			workStatus = CLOCK_IN_STATUS;
		} 

		return workStatus;
	}

	/**
	 * Finds an open shift for the employee on any date. No order is applied, so with several open
	 * rows the first one returned is used. Returns null when none is open.
	 */
	public EmpWork getLastEmpWorkByEmpCode(String empCode) throws Exception {

		EmpWork rEmpWork = null;

		List<EmpWork> rEmpWorkList = empWorkDao.queryBuilder().where(EmpWorkDao.Properties.EmpCode.eq(empCode), EmpWorkDao.Properties.RWorkEnd.isNull()).list();

		if (rEmpWorkList != null && rEmpWorkList.size() > 0) {
			rEmpWork = rEmpWorkList.get(0);
			Log.d(TAG, "LastEmpWork ID = " + rEmpWork.get_id());
		}

		return rEmpWork;
	}
	
	/**
	 * Like getLastEmpWorkByEmpCode but limited to one hdate. salonGetEmpList uses it to flag who
	 * is clocked in on the current HDATE.
	 */
	public EmpWork salonGetLastEmpWorkByEmpCodeAndHDATE(String empCode , String HDATE) throws Exception {

		EmpWork rEmpWork = null;

		List<EmpWork> rEmpWorkList = empWorkDao.queryBuilder().where(EmpWorkDao.Properties.EmpCode.eq(empCode), EmpWorkDao.Properties.Hdate.eq(HDATE), EmpWorkDao.Properties.RWorkEnd.isNull()).list();

		if (rEmpWorkList != null && rEmpWorkList.size() > 0) {
			rEmpWork = rEmpWorkList.get(0);
			Log.d(TAG, "LastEmpWork ID = " + rEmpWork.get_id());
		}

		return rEmpWork;
	}

	/**
	 * Returns null for a null code or for a hidden employee.
	 */
	public Emp getEmpByEmpCode(String empCodeInput) throws Exception {

		Emp rEmp = null;

		if (empCodeInput != null) {
			rEmp = empDao.queryBuilder().where(EmpDao.Properties.EmpCode.eq(empCodeInput), EmpDao.Properties.Hide.notEq( true)).unique();
		}

		return rEmp;
	}

	public Emp getEmpByEmpCodeNoHide(String empCodeInput) throws Exception {

		Emp rEmp = null;

		if (empCodeInput != null) {
			rEmp = empDao.queryBuilder().where(EmpDao.Properties.EmpCode.eq(empCodeInput)).unique();
		}

		return rEmp;
	}
	
	public Emp getEmpByEmpCodeAll(String empCodeInput) throws Exception {

		Emp rEmp = null;

		if (empCodeInput != null) {
			rEmp = empDao.queryBuilder().where(EmpDao.Properties.EmpCode.eq(empCodeInput)).unique();
		}

		return rEmp;
	}

	/**
	 * Unlike the Emp lookups this does not skip a null code; it queries with it as given.
	 */
	public EmpPolicy getEmpPolicyByEmpCode(String empCodeInput) throws Exception {

		EmpPolicy rEmpPolicy = null;

		rEmpPolicy = empPolicyDao.queryBuilder().where(EmpPolicyDao.Properties.EmpCode.eq(empCodeInput)).unique();

		return rEmpPolicy;
	}

	/**
	 * currentPage starts at 1: page 1 reads offset 0, page 3 reads offset 30, each limited to 15
	 * rows.
	 */
	public List<Emp> getEmpList(int currentPage) throws Exception {
		
		List<Emp> list = empDao.queryBuilder().where(EmpDao.Properties.Hide.notEq(true))
				.limit(EMP_PER_PAGE)
				.offset((currentPage - 1) * EMP_PER_PAGE).list();

		return list;
	}
	
	/**
	 * Pages in memory rather than in SQL because the sort depends on clock-in state, which is
	 * computed per employee with one query each.
	 */
	public List<Emp> salonGetEmpList(int currentPage, int PEMP_PER_PAGE) throws Exception {
		
		List<Emp> list = empDao.queryBuilder().where(EmpDao.Properties.Hide.notEq(true))
				.orderAsc(EmpDao.Properties.Name0,EmpDao.Properties.Name1, EmpDao.Properties.Name2)
				.list();
		
		List<Emp> newList = new ArrayList<Emp>();
		
		for (Emp emp : list){
			EmpWork  e = salonGetLastEmpWorkByEmpCodeAndHDATE(emp.getEmpCode(), _basBL.getHDATE());
			if (e != null){
				// Only sets the flag to true; an employee without an open shift today keeps
				// whatever flag value they had.
				emp.setIsColockIn(true);
			}
			newList.add(emp);
		}
		
		Collections.sort(newList, new Emp.EmpClockInNNameAscCompare()); //符合條件排序
		// With 20 employees, page 2 and page size 15, startIndex is 15 and endIndex is capped from
		// 30 to 20, giving 5 rows. A page starting past the end returns an empty list.
		int startIndex 	= (currentPage - 1) * PEMP_PER_PAGE; //需要的開始的index
		int endIndex 	= currentPage * PEMP_PER_PAGE; //需要的結尾的index
		if(endIndex > newList.size()){
			endIndex = newList.size();
		}
		
		List<Emp> resultList = new ArrayList<Emp>();

		for(int i = startIndex; i < endIndex ; i++){
			resultList.add(newList.get(i));
		}
		
		return resultList;
	}
	
	public List<Emp> getEmpListAll() throws Exception {
		
		List<Emp> list = empDao.queryBuilder().where(EmpDao.Properties.Hide.notEq(true)).list();

		return list;
	}
	
	public List<Emp> getEmpListAllOrderByName() throws Exception {
		
		List<Emp> list = empDao.queryBuilder().where(EmpDao.Properties.Hide.notEq(true))
				.orderAsc(EmpDao.Properties.Name0,EmpDao.Properties.Name1, EmpDao.Properties.Name2)
				.list();
		return list;
	}
	
	/**
	 * Keeps visible employees whose name fields contain searchName and who have at least one
	 * schedule whose weektype equals schedule, ordered by name.
	 */
	public List<Emp> getEmpListAllOrderByNameBySchedule(String schedule , String searchName) throws Exception {
		
		List<Emp> list = empDao.queryBuilder().where(EmpDao.Properties.Hide.notEq(true))
				.whereOr(EmpDao.Properties.Name0.like("%" + searchName + "%"),
						EmpDao.Properties.Name1.like("%" + searchName + "%"),
						EmpDao.Properties.Name2.like("%" + searchName + "%"))
				.orderAsc(EmpDao.Properties.Name0,EmpDao.Properties.Name1, EmpDao.Properties.Name2)
				.list();
		
		// Walks backwards so that removing index i never shifts the entries still to be checked.
		for (int i = list.size()-1 ; i >= 0 ; i--) {
			boolean remove = true;			
			List<EmpSchedule> empSchedules = list.get(i).getEmSchedules();
			if (empSchedules != null && empSchedules.size() > 0 ) {
				for (EmpSchedule empSchedule : empSchedules) {
					if (empSchedule.getWeektype().equals(schedule)){
						remove = false;
						break;
					}
				}
			} 
			if (remove){
				list.remove(i);
			}
		}
		return list;
	}
	
	
	public List<EmpWork> getEmpWorkAllList() throws Exception {
		
		List<EmpWork> empWorkList = empWorkDao.queryBuilder()
				.orderAsc(EmpWorkDao.Properties.Hdate, EmpWorkDao.Properties.Hno).list();

		return empWorkList;
	}
	
	public List<EmpBreak> getEmpBreakAllList() throws Exception {
		
		List<EmpBreak> empBreakList = empBreakDao.queryBuilder()
				.orderAsc(EmpBreakDao.Properties.Hdate, EmpBreakDao.Properties.Hno).list();

		return empBreakList;
	}
	
	
	/**
	 * Both bounds are compared with hdate, inclusive, as strings, so they must use the same format
	 * as stored hdate values.
	 */
	public List<EmpWork> getEmpWorkListbyEmpDate(String rWorkStart,String rWorkEnd,String empCode ) throws Exception {
		
		List<EmpWork> empWorkList = empWorkDao.queryBuilder().where(
				EmpWorkDao.Properties.Hdate.between(rWorkStart, rWorkEnd) , 
				EmpWorkDao.Properties.EmpCode.eq(empCode) ).orderAsc(EmpWorkDao.Properties.Hdate, EmpWorkDao.Properties.Hno).list();
		
		return empWorkList;
	}
	
	public List<EmpSchedule> getEmpScheduleListbyEmpDate(String empCode ) throws Exception {
		
		List<EmpSchedule> empScheduleList = empScheduleDao.queryBuilder().where(
				EmpScheduleDao.Properties.EmpCode.eq(empCode)).orderAsc(EmpScheduleDao.Properties.Weektype).list();
		
		return empScheduleList;
	}
	
	/**
	 * Rows whose sd is "0" or null, ordered by date then hno. Every write method in this class
	 * sets sd to "0", so changed rows land here.
	 */
	public List<EmpWork> getEmpWorkNotUploadList() throws Exception {

		List<EmpWork> rEmpWorkList = empWorkDao.queryBuilder().whereOr(EmpWorkDao.Properties.Sd.eq("0") ,EmpWorkDao.Properties.Sd.isNull()).orderAsc(EmpWorkDao.Properties.Hdate, EmpWorkDao.Properties.Hno).list();
		
		return rEmpWorkList;
	}

	/**
	 * A null row is ignored.
	 */
	public void updateSdToEmpWork(EmpWork targetEmpWork, String sdData) throws Exception {

		if (targetEmpWork != null) {
			targetEmpWork.setSd(sdData);
			empWorkDao.update(targetEmpWork);
		}
	}
	
	/**
	 * Null elements in the list are skipped; each remaining break is updated on its own.
	 */
	public void updateSdToEmpBreakList(List<EmpBreak> tagetEmpBreakList, String sdData) throws Exception {

		if (tagetEmpBreakList != null) {
			int targetBreakListSize = tagetEmpBreakList.size();
			EmpBreak tempEmpBreak;
			for (int i = 0; i < targetBreakListSize; i++) {
				tempEmpBreak = tagetEmpBreakList.get(i);
				if (tempEmpBreak != null) {
					tempEmpBreak.setSd(sdData);
					empBreakDao.update(tempEmpBreak);
				}
			}
		}
	}

	/**
	 * Each group gets its id from createId before insertOrReplace, so an incoming row with the
	 * same id overwrites the stored one. A null list does nothing.
	 */
	public void insertEmpGrpList(List<EmpGrp> empGrpList) throws Exception {

		if (empGrpList == null) {
			return;
		}

		int size = empGrpList.size();

		EmpGrp empGrp;

		for (int i = 0; i < size; i++) {
			empGrp = empGrpList.get(i);
			empGrp.createId();
			empGrpDao.insertOrReplace(empGrp);
		}

	}

	/**
	 * Inserts or replaces the given employees.
	 * Outside store 1000, employee 100000 is stored as hidden.
	 * */
	public void insertEmpList(List<Emp> empList) throws Exception {

		if (empList == null) {
			return;
		}

		int size = empList.size();

		Emp emp;

		for (int i = 0; i < size; i++) {
			emp = empList.get(i);
			emp.createId();

			// Checked for every element, so each employee needs a non-null empCode before the
			// equals call.
			if(!Configs.getStoreCode().equals("1000")) {		
				if(emp.getEmpCode().equals("100000")) {			
					emp.setHide(true);
				}
			}

			empDao.insertOrReplace(emp);
		}

	}

	/**
	 * Same id-then-insertOrReplace pattern as insertEmpGrpList.
	 */
	public void insertEmpPolicyList(List<EmpPolicy> empPolicyList) throws Exception {

		if (empPolicyList == null) {
			return;
		}

		int size = empPolicyList.size();

		EmpPolicy empPolicy;

		for (int i = 0; i < size; i++) {
			empPolicy = empPolicyList.get(i);
			empPolicy.createId();
			empPolicyDao.insertOrReplace(empPolicy);
		}

	}

	public void insertEmpScheduleList(List<EmpSchedule> empScheduleList) throws Exception {

		if (empScheduleList == null) {
			return;
		}
		
		// The table is cleared before loading, so afterwards it holds exactly the given schedules;
		// an empty list leaves it empty, while a null list leaves it untouched.
		empScheduleDao.deleteAll();

		int size = empScheduleList.size();

		EmpSchedule empSchedule;

		for (int i = 0; i < size; i++) {
			empSchedule = empScheduleList.get(i);
			empSchedule.createId();
			empScheduleDao.insertOrReplace(empSchedule);
		}

	}

	public void insertEmpScheduleBreakList(List<EmpScheduleBreak> empScheduleBreakList) throws Exception {

		if (empScheduleBreakList == null) {
			return;
		}
		
		// Cleared first, as in insertEmpScheduleList, so the table mirrors the given list.
		empScheduleBreakDao.deleteAll();

		int size = empScheduleBreakList.size();

		EmpScheduleBreak empScheduleBreak;

		for (int i = 0; i < size; i++) {
			empScheduleBreak = empScheduleBreakList.get(i);
			empScheduleBreak.createId();
			empScheduleBreakDao.insertOrReplace(empScheduleBreak);
		}

	}
	
	/**
	 * Matches the text anywhere in any of the three name fields. Unlike the other list queries,
	 * hidden employees are included.
	 */
	public List<Emp> getEmployeesByName(String nameInput) {

        List<Emp> rList = empDao.queryBuilder()
                .whereOr(EmpDao.Properties.Name0.like("%" + nameInput + "%"),
                         EmpDao.Properties.Name1.like("%" + nameInput + "%"),
                         EmpDao.Properties.Name2.like("%" + nameInput + "%"))
                .list();
        return rList;
    }
	
	/**
	 * Rewrites every work row's hno and primary key in one transaction. If any step throws, for
	 * example a hno that does not parse as an integer, the exception is printed and the
	 * transaction ends unmarked, so none of the updates are kept.
	 */
	public void doPrimaryKeyPatchOfEmpWork(){
		
		SQLiteDatabase db = this.daoSession.getDatabase();

		if (db == null) {
			return;
		}

		try {
			
			List<EmpWork> empWorkList = getEmpWorkAllList();
			
			if(empWorkList == null){
				return;
			}
			Log.d("EmpBL", "doPrimaryKeyPatchOfEmpWork() Start !!! empWorkList size = " + empWorkList.size());
			
			db.beginTransaction();
			
			for(EmpWork empWork : empWorkList){
				String  oldPK 		= empWork.get_id();
				Integer oldHNO 		= Integer.parseInt(empWork.getHno());
				// Example: hno "10001" becomes "1001". Each call subtracts again, so rows already
				// converted would be shifted a second time.
				Integer newHNO 		= oldHNO - 9000; //換算 新的 HNO
				String  newHNOStr 	= String.valueOf(newHNO);
				
				empWork.setHno(newHNOStr);
				empWork.createId(); //新 PK
				
				String[] args = { empWork.get_id(), newHNOStr, oldPK};
				Log.d("EmpBL", "doPrimaryKeyPatchOfEmpWork() args = " + Arrays.toString(args));                
				// Raw SQL because the primary key itself changes: the row is matched by its old
				// _id, while the DAO's update locates rows by the entity's current key.
				String nativeSQL = "update EMP_WORK SET _id = ?, hno = ? WHERE _id = ?";

				db.execSQL(nativeSQL, args);
				Log.d("EmpBL", "doPrimaryKeyPatchOfEmpWork() empWork hdate = " + empWork.getHdate() + " / hno = " + empWork.getHno());
			}

			// Only reached when every row succeeded; without it endTransaction discards all the
			// updates.
			db.setTransactionSuccessful();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			db.endTransaction();

		}
	}
	
	
	/**
	 * Applies the same hno and key rewrite to every break row, with the same all-or-nothing
	 * transaction.
	 */
	public void doPrimaryKeyPatchOfEmpBreak(){
		
		SQLiteDatabase db = this.daoSession.getDatabase();

		if (db == null) {
			return;
		}

		try {
			
			List<EmpBreak> empBreakList = getEmpBreakAllList();
			
			if(empBreakList == null){
				return;
			}
			Log.d("EmpBL", "doPrimaryKeyPatchOfEmpBreak() Start !!! empWorkList size = " + empBreakList.size());
			
			db.beginTransaction();
			
			for(EmpBreak empBreak : empBreakList){
				String  oldPK 		= empBreak.get_id();
				Integer oldHNO 		= Integer.parseInt(empBreak.getHno());
				Integer newHNO 		= oldHNO - 9000;
				String  newHNOStr 	= String.valueOf(newHNO);
				
				empBreak.setHno(newHNOStr);
				// createId runs after setHno, so the new id it builds uses the converted hno.
				empBreak.createId(); //新 PK				
				
				String[] args = { empBreak.get_id(), newHNOStr, oldPK};
				Log.d("EmpBL", "doPrimaryKeyPatchOfEmpBreak() args = " + Arrays.toString(args));                
				// Matches on the old _id, since the stored row still carries it.
				String nativeSQL = "update EMP_BREAK SET _id = ?, hno = ? WHERE _id = ?";
				
				db.execSQL(nativeSQL, args);
				Log.d("EmpBL", "doPrimaryKeyPatchOfEmpBreak() empBreak hdate = " + empBreak.getHdate() + " / hno = " + empBreak.getHno());
			}

			db.setTransactionSuccessful();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			db.endTransaction();
			
		}	
	}
}

/*
 * Employee business logic for the point-of-sale app, built on a greenDAO session: finding staff by
 * password or code, paging staff lists, recording shifts as EmpWork rows and breaks as EmpBreak
 * rows, and bulk-loading employees, groups, policies and schedules. A new shift or break row is
 * first built in memory by getNewEmpWork or getNewEmpBreak and numbered from the rows already
 * stored for the same business date. It is then inserted, and clock-out or break-out later updates
 * that same row. Clock-in, clock-out and updateEmpWorkSdFlag set Sd to "0", which
 * getEmpWorkNotUploadList, like a null Sd, treats as not yet uploaded. The business date comes
 * from BasBL.getHDATE(), and two patch methods rewrite stored keys in place inside a transaction.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norretix.pos.Configs;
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
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 所有 Employee 相關業務邏輯
 */
public class EmployeeBL extends BaseBL {
    final String TAG = "EmployeeBL";

    /**
     * Base of the per-day Hno sequence for EmpWork rows: the first shift of a business date gets
     * 1001.
     */
    protected final Integer EMP_START_HNO = 1001;

    /**
     * Codes returned by getClockStatus.
     */
    public final int CLOCK_OUT_STATUS = 0;
    public final int CLOCK_IN_STATUS = 1;
    public final int UNKNOWN_STATUS = 2;
    /**
     * Page size for getEmpList; page 1 covers rows 0 to 14.
     */
    public final int EMP_PER_PAGE = 15;

    /**
     * These DAOs are set only by the two-argument constructor; they stay null when the no-argument
     * constructor creates the instance.
     */
    private EmpDao empDao;
    private EmpGrpDao empGrpDao;
    private EmpWorkDao empWorkDao;
    private EmpBreakDao empBreakDao;
    private EmpPolicyDao empPolicyDao;
    private EmpScheduleDao empScheduleDao;
    private EmpScheduleBreakDao empScheduleBreakDao;

    /**
     * Supplies the current business date (getHDATE), used to number new shifts and to find who is
     * clocked in today.
     */
    private BasBL _basBL;

    /************* singleton **************/
    private static volatile EmployeeBL instance;

    /**
     * Sets none of the DAO fields or _basBL.
     */
    private EmployeeBL() {
        super();
    }

    private EmployeeBL(Context context, DaoSession sn) {
        super(context, sn);
        empDao = sn.getEmpDao();
        empGrpDao = sn.getEmpGrpDao();
        empWorkDao = sn.getEmpWorkDao();
        empBreakDao = sn.getEmpBreakDao();
        empPolicyDao = sn.getEmpPolicyDao();
        empScheduleDao = sn.getEmpScheduleDao();
        empScheduleBreakDao = sn.getEmpScheduleBreakDao();
        _basBL = BasBL.getInstance();
    }

    /**
     * Double-checked lazy creation on the volatile field: the first getInstance overload to run
     * decides which constructor is used, and every later call returns that same object, ignoring
     * any context or session passed.
     */
    public static EmployeeBL getInstance() {
        if (instance == null) {
            synchronized (EmployeeBL.class) {
                if (instance == null) {
                    instance = new EmployeeBL();
                }
            }
        }
        return instance;
    }

    public static EmployeeBL getInstance(Context context, DaoSession daoSession) {
        if (instance == null) {
            synchronized (EmployeeBL.class) {
                if (instance == null) {
                    instance = new EmployeeBL(context, daoSession);
                }
            }
        }
        return instance;
    }

    /**
     * 依密碼取得未隱藏的員工
     *
     * @param _pwd
     * @return
     */
    public Emp findPassword(String _pwd) throws Exception {
        // unique() returns null when no row matches and throws when more than one does, so
        // passwords need to be distinct among the non-hidden employees.
        return empDao.queryBuilder()
                .where(EmpDao.Properties.Password.eq(_pwd),
                        EmpDao.Properties.Hide.notEq(true))
                .unique();
    }

    /**
     * The lookup has no Hide filter, so hidden accounts such as the back-office one hidden in
     * insertEmpList are found too.
     */
    public Emp findPasswordNoCheckHide(String _pwd) throws Exception {
        return empDao.queryBuilder()
                .where(EmpDao.Properties.Password.eq(_pwd))
                .unique();
    }


    /**
     * Hdate and Hno must already be set, because getNewEmpBreak numbers the break from them. The
     * returned object is the argument itself, since getNewEmpBreak mutates it and returns it.
     */
    public EmpBreak addNewEmpBreakIn(EmpBreak newEmpBreak) throws Exception {

        if (newEmpBreak == null) {
            Log.d(TAG, "addNewEmpBreak - empWork is null return!!");
            return null;
        }

        EmpBreak tempEntity = getNewEmpBreak(newEmpBreak);
        empBreakDao.insert(tempEntity);
        Log.d(TAG, "insertEmpBreak =>> " + newEmpBreak.toString());

        return newEmpBreak;
    }

    /**
     * Only marks Sd as "0" and saves the row; RBreakEnd is not set here, so the caller must set
     * the end time first, or getLastEmpBreakByEmpWork keeps treating the break as open.
     */
    public void updateEmpBreakOut(EmpBreak targetEmpBreak) throws Exception {
        if (targetEmpBreak == null) {
            Log.d(TAG, "updateEmpBreak - targetEmpBreak is null return!!");
            return;
        }
        targetEmpBreak.setSd("0");
        empBreakDao.update(targetEmpBreak);
        Log.d(TAG, "Update EmpBreak =>> " + targetEmpBreak.toString());
    }

    /**
     * 尚未 insert 的 entity 才能使用
     *
     * @return
     * @throws Exception
     */
    public EmpBreak getNewEmpBreak(EmpBreak newEmpBreak) throws Exception {
        // Falls back to START_SNO from BaseBL when no completed break exists for this date and
        // Hno.
        int maxNumber = START_SNO;
        // Only completed breaks, with both start and end set, count, and the highest Sno comes
        // first. Example: completed breaks with Sno 1 and 2 give the new break Sno 3, and an open
        // break is ignored.
        List<EmpBreak> query = empBreakDao.queryBuilder()
                .where(EmpBreakDao.Properties.Hdate.eq(newEmpBreak.getHdate()),
                        EmpBreakDao.Properties.Hno.eq(newEmpBreak.getHno()),
                        EmpBreakDao.Properties.RBreakStart.isNotNull(),
                        EmpBreakDao.Properties.RBreakEnd.isNotNull()
                ).orderDesc(EmpBreakDao.Properties.Sno).list();
        if (query != null && query.size() > 0) {
            EmpBreak lastEntity = query.get(0);
            maxNumber = lastEntity.getSno() + 1;
        }
        newEmpBreak.setSno(maxNumber);
        // createId runs after Sno is set. The break is then stamped as started now with no end,
        // which marks it as open.
        newEmpBreak.createId();
        newEmpBreak.setRBreakStart(new Date());
        newEmpBreak.setRBreakEnd(null);
        return newEmpBreak;
    }

    /**
     * 取得新增的 empWord 的 EmpBreak 物件.
     *
     * @param newEmpWork
     * @return
     * @throws Exception
     */
    public EmpBreak getLastEmpBreakByEmpWork(EmpWork newEmpWork) throws Exception {
        EmpBreak retValue = null;

        // Finds the open break (no end time) of the shift identified by the work row's Hdate and
        // Hno. No order is applied, so with several open breaks the first row the query returns is
        // used.
        List<EmpBreak> empBreakList = empBreakDao.queryBuilder()
                .where(EmpBreakDao.Properties.Hdate.eq(newEmpWork.getHdate()),
                        EmpBreakDao.Properties.Hno.eq(newEmpWork.getHno()),
                        EmpBreakDao.Properties.RBreakEnd.isNull()
                ).list();

        if (empBreakList != null && empBreakList.size() > 0) {
            retValue = empBreakList.get(0);
            Log.d(TAG, "LastEmpWork = " + retValue.toString());
        }

        return retValue;
    }

    /**
     * 尚未 insert 的 entity 才能使用
     *
     * @return
     * @throws Exception
     */
    public EmpWork getNewEmpWork() throws Exception {
        String maxNumber;
        // Counts every EmpWork row already stored for the current business date and numbers the
        // new one after them. Example: three rows today give Hno "1004", and none give "1001".
        // Nothing is inserted here, so two calls before an insert get the same Hno.
        List<EmpWork> query = empWorkDao.queryBuilder()
                .where(EmpWorkDao.Properties.Hdate.eq(_basBL.getHDATE())).list();
        if (query != null && query.size() > 0) {
            int size = query.size() + EMP_START_HNO;
            maxNumber = Integer.toString(size);
        } else {
            maxNumber = Integer.toString(EMP_START_HNO);
        }

        EmpWork entity = new EmpWork();
        entity.setHdate(_basBL.getHDATE());
        entity.setHno(maxNumber);
        entity.createId();

        return entity;
    }

    /**
     * 取得新的員工工作打卡資料細頭
     *
     * @param empCode
     * @return
     * @throws Exception
     */
    public EmpWork getNewEmpWorkByEmpCode(String empCode) throws Exception {
        // The row is still unsaved; the caller inserts it, as addNewEmpWorkByEmpCode does through
        // insertEmpWork.
        EmpWork entity = getNewEmpWork();

        entity.setEmpCode(empCode);

        return entity;
    }

    /**
     * Plain insert, so a row whose key already exists makes SQLite reject it, unlike the
     * insertOrReplace used by the bulk loaders.
     */
    public void insertEmpWork(EmpWork empWork) throws Exception {
        empWorkDao.insert(empWork);
    }

    /**
     * Marks the row as pending upload, since getEmpWorkNotUploadList picks up Sd "0".
     */
    public void updateEmpWorkSdFlag(EmpWork empWork) throws Exception {
        empWork.setSd("0");
        empWorkDao.update(empWork);
    }

    /**
     * Clock in. New EmpWork
     *
     * @param _empCode
     * @return
     * @throws Exception
     */
    public EmpWork addNewEmpWorkByEmpCode(String _empCode, String clockInMemo) throws Exception {
        /**
         * Validate
         */
        if (_empCode == null) {
            // A null code inserts nothing and returns null, so callers must check the result.
            Log.d(TAG, "addNewEmpWork - empCode is null return!!");
            return null;
        }
        /**
         * Add new empWork.
         */
        EmpWork tempEntity = getNewEmpWorkByEmpCode(_empCode);

        // A start time of now with no end makes an open shift: getClockStatus reports it as
        // CLOCK_IN_STATUS and getLastEmpWorkByEmpCode finds it.
        tempEntity.setRWorkStart(new Date());
        tempEntity.setRWorkEnd(null);
        tempEntity.setStartMemo(clockInMemo);
        tempEntity.setSd("0");
        insertEmpWork(tempEntity);
        /**
         * return entity	
         */
        return tempEntity;
    }

    /**
     * Clock out. Update EmpWork
     *
     * @param targetEmpWork
     * @return
     * @throws Exception
     */
    public void updateEmpWork(EmpWork targetEmpWork) throws Exception {
        if (targetEmpWork == null) {
            Log.d(TAG, "updateEmpWokr - targetEmpWork is null return!!");
            return;
        }
        // Setting the end time closes the shift, so getClockStatus then returns CLOCK_OUT_STATUS
        // and the open-shift queries no longer return it; Sd "0" queues the row for upload.
        targetEmpWork.setRWorkEnd(new Date());
        targetEmpWork.setSd("0");
        empWorkDao.update(targetEmpWork);
        Log.d(TAG, "Update EmpWork ID = " + targetEmpWork.get_id());
    }

    /**
     * 取目前此 EmpWork 的打卡狀態.
     * 0->clock out 下班 ; 1->clock in 上班 ; 2-> unknown status
     *
     * @param newEmpWork
     * @return
     * @throws Exception
     */
    public int getClockStatus(EmpWork newEmpWork) throws Exception {
        // The result depends only on the two times: start and end give 0, a start alone gives 1,
        // and a missing start gives 2 even when an end is set.
        Date startDate = newEmpWork.getRWorkStart();
        Date endDate = newEmpWork.getRWorkEnd();
        int retClockState;
        if (startDate != null && endDate != null) {
            retClockState = CLOCK_OUT_STATUS;
        } else if (startDate != null && endDate == null) {
            retClockState = CLOCK_IN_STATUS;
        } else {
            retClockState = UNKNOWN_STATUS;
        }
        return retClockState;
    }



    /**
     * get last EmpWork record
     *
     * @param _empCode
     * @return
     * @throws Exception
     */
    public EmpWork getLastEmpWorkByEmpCode(String _empCode) throws Exception {
        EmpWork retValue = null;

        // Matches an open shift of the employee on any business date. No order is applied, so with
        // several open shifts the first row the query returns is used.
        List<EmpWork> empWorkList = empWorkDao.queryBuilder()
                .where(EmpWorkDao.Properties.EmpCode.eq(_empCode),
                        EmpWorkDao.Properties.RWorkEnd.isNull()
                ).list();

        if (empWorkList != null && empWorkList.size() > 0) {
            retValue = empWorkList.get(0);
            Log.d(TAG, "LastEmpWork ID = " + retValue.get_id());
        }

        return retValue;
    }

    /**
     * get last EmpWork record
     *
     * @param _empCode
     * @return
     * @throws Exception
     */
    public EmpWork salonGetLastEmpWorkByEmpCodeAndHDATE(String _empCode, String hdate) throws Exception {
        EmpWork retValue = null;

        // Same as getLastEmpWorkByEmpCode but limited to one business date, so a shift left open
        // on an earlier date is not found.
        List<EmpWork> empWorkList = empWorkDao.queryBuilder()
                .where(EmpWorkDao.Properties.EmpCode.eq(_empCode),
                        EmpWorkDao.Properties.Hdate.eq(hdate),
                        EmpWorkDao.Properties.RWorkEnd.isNull()
                ).list();

        if (empWorkList != null && empWorkList.size() > 0) {
            retValue = empWorkList.get(0);
            Log.d(TAG, "LastEmpWork ID = " + retValue.get_id());
        }

        return retValue;
    }


    /**
     * @param _empCode
     * @return
     * @throws Exception
     */
    public Emp getEmpByEmpCode(String _empCode) throws Exception {
        Emp entity = null;
        // A null code returns null without querying. Hidden employees are excluded, and duplicate
        // codes make unique() throw.
        if (_empCode != null) {
            entity = empDao.queryBuilder()
                    .where(EmpDao.Properties.EmpCode.eq(_empCode),
                            EmpDao.Properties.Hide.notEq(true))
                    .unique();
        }
        return entity;
    }

    /**
     * Same lookup, but hidden employees are included.
     */
    public Emp getEmpByEmpCodeNoHide(String _empCode) throws Exception {
        Emp entity = null;
        if (_empCode != null) {
            entity = empDao.queryBuilder()
                    .where(EmpDao.Properties.EmpCode.eq(_empCode))
                    .unique();
        }
        return entity;
    }

    /**
     * 特殊用途
     *
     * @param _empCode
     * @return
     * @throws Exception
     */
    public Emp getEmpByEmpCodeAll(String _empCode) throws Exception {
        Emp entity = null;
        if (_empCode != null) {
            // The query is identical to the one in getEmpByEmpCodeNoHide.
            entity = empDao.queryBuilder()
                    .where(EmpDao.Properties.EmpCode.eq(_empCode))
                    .unique();
        }
        return entity;
    }

    public EmpPolicy getEmpPolicyByEmpCode(String _empCode) throws Exception {
        // Returns null when no policy row exists for the code; more than one row makes unique()
        // throw.
        EmpPolicy entity = empPolicyDao.queryBuilder()
                .where(EmpPolicyDao.Properties.EmpCode.eq(_empCode))
                .unique();
        return entity;
    }

    /**
     * 從本機取 Emoloyee 資料
     */
    public List<Emp> getEmpList(int _page) throws Exception {
        List<Emp> empList = null;

        // Pages are 1-based: page 1 reads from offset 0 and page 3 from offset 30, each up to
        // EMP_PER_PAGE rows. No sort order is applied.
        empList = empDao.queryBuilder()
                .where(EmpDao.Properties.Hide.notEq(true))
                .limit(EMP_PER_PAGE).offset((_page - 1) * EMP_PER_PAGE).list();

        return empList;
    }

    /**
     * 從 Employee 資料表撈出指定頁的資料
     *
     * @return
     * @throws Exception
     */
    public List<Emp> salonGetEmpList(int page, int rows) throws Exception {
        // Loads every visible employee sorted by name and pages the result in memory, because the
        // sort key depends on each employee's open shift, which a separate query finds.
        List<Emp> _empList = empDao.queryBuilder()
                .where(EmpDao.Properties.Hide.notEq(true))
                .orderAsc(EmpDao.Properties.Name0, EmpDao.Properties.Name1, EmpDao.Properties.Name2)
                .list();
        List<Emp> empList = new ArrayList<Emp>();
        List<Emp> sortEmpList = new ArrayList<Emp>();


        /**
         * 傳進來的等於 return empList
         */
        if (_empList != null && _empList.size() > 0) {
            /**
             * 檢查有無開線
             */
            for (Emp _emp : _empList) {
                /**
                 * 使用 HDate 去搜尋現在是否開始上班
                 */
                EmpWork empWork = salonGetLastEmpWorkByEmpCodeAndHDATE(_emp.getEmpCode(), _basBL.getHDATE());
                // Any open shift on today's business date marks the employee as clocked in. The
                // flag is set only on the loaded objects; no DAO update follows.
                if (empWork != null) {
                    _emp.setIsColockIn(true);
                }
                sortEmpList.add(_emp);
            }
        }


        /**
         * IsClockIn = true 會在最上面
         * 非 IsClockIn + Name;
         */
        Collections.sort(sortEmpList, new Emp.EmpClockInNNameAscCompare());

        /**
         * 計算換頁
         */
        int startOffset = (page - 1) * rows;

        /**
         * 結束位置不可超過 Employee 的筆數
         */
        int endOffset = (page * rows) > sortEmpList.size() ? sortEmpList.size() : (page * rows);

        // Example: 20 employees with page 2 and rows 15 give start 15 and end min(30, 20) = 20, so
        // five employees are returned. A page past the end returns an empty list.
        for (int i = startOffset; i < endOffset; i++) {
            empList.add(sortEmpList.get(i));
        }

        return empList;
    }

    public List<Emp> getEmpListAll() throws Exception {
        // Visible employees in no particular order.
        List<Emp> empList = empDao.queryBuilder()
                .where(EmpDao.Properties.Hide.notEq(true))
                .list();

        return empList;
    }

    public List<Emp> getEmpListAllOrderByName() throws Exception {
        List<Emp> empList = empDao.queryBuilder()
                .where(EmpDao.Properties.Hide.notEq(true))
                .orderAsc(EmpDao.Properties.Name0, EmpDao.Properties.Name1, EmpDao.Properties.Name2)
                .list();

        return empList;
    }

    public List<Emp> getEmpListAllOrderByNameBySchedule(String date, String filterName) throws Exception {
        // greenDAO joins the where and whereOr conditions with AND, so hidden employees stay
        // excluded while filterName may match any of the three name parts.
        List<Emp> empList = empDao.queryBuilder()
                .where(EmpDao.Properties.Hide.notEq(true))
                .whereOr(EmpDao.Properties.Name0.like("%" + filterName + "%"),
                        EmpDao.Properties.Name1.like("%" + filterName + "%"),
                        EmpDao.Properties.Name2.like("%" + filterName + "%"))
                .orderAsc(EmpDao.Properties.Name0, EmpDao.Properties.Name1, EmpDao.Properties.Name2)
                .list();

        // Walks backwards so that remove(i) shifts only entries that were already checked. An
        // employee is kept only when one of its schedules has a Weektype equal to date, so one
        // with no schedules is dropped.
        for (int i = empList.size() - 1; i >= 0; i--) {
            List<EmpSchedule> empScheduleList = empList.get(i).getEmSchedules();
            boolean isExist = false;
            if (empScheduleList != null && empScheduleList.size() > 0) {
                for (EmpSchedule schedule : empScheduleList) {
                    if (schedule.getWeektype().equals(date)) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist) {
                empList.remove(i);
            }
        }
        return empList;
    }

    public List<EmpWork> getEmpWorkAllList() throws Exception {
        // Ordered by Hdate, then Hno; doPrimaryKeyPatchOfEmpWork walks this list.
        List<EmpWork> empWorkList = empWorkDao.queryBuilder()
                .orderAsc(EmpWorkDao.Properties.Hdate, EmpWorkDao.Properties.Hno)
                .list();

        return empWorkList;
    }

    public List<EmpBreak> getEmpBreakAllList() throws Exception {
        // Ordered by Hdate, then Hno; doPrimaryKeyPatchOfEmpBreak walks this list.
        List<EmpBreak> empBreakList = empBreakDao.queryBuilder()
                .orderAsc(EmpBreakDao.Properties.Hdate, EmpBreakDao.Properties.Hno)
                .list();

        return empBreakList;
    }

    public List<EmpWork> getEmpWorkListbyEmpDate(String _startHDATE, String _endHDATE, String _empCode) throws Exception {
        // BETWEEN includes both ends and compares the dates as stored values, so both bounds must
        // use the same format as Hdate.
        List<EmpWork> empWorkList = empWorkDao.queryBuilder()
                .where(EmpWorkDao.Properties.Hdate.between(_startHDATE, _endHDATE),
                        EmpWorkDao.Properties.EmpCode.eq(_empCode))
                .orderAsc(EmpWorkDao.Properties.Hdate, EmpWorkDao.Properties.Hno)
                .list();

        return empWorkList;
    }

    public List<EmpSchedule> getEmpScheduleListbyEmpDate(String _empCode) throws Exception {
        // Returns all schedules of one employee ordered by Weektype; no date is used.
        List<EmpSchedule> empWorkList = empScheduleDao.queryBuilder()
                .where(EmpScheduleDao.Properties.EmpCode.eq(_empCode))
                .orderAsc(EmpScheduleDao.Properties.Weektype)
                .list();
        return empWorkList;
    }

    /**
     * get Emp Work Not Upload List 沒有上傳到 server 端
     *
     * @return
     * @throws Exception
     */
    public List<EmpWork> getEmpWorkNotUploadList() throws Exception {
        // A null Sd counts as not uploaded, as does "0".
        List<EmpWork> empWorkList = empWorkDao.queryBuilder()
                .whereOr(EmpWorkDao.Properties.Sd.eq("0"),
                        EmpWorkDao.Properties.Sd.isNull()
                )
                .orderAsc(EmpWorkDao.Properties.Hdate, EmpWorkDao.Properties.Hno)
                .list();

        return empWorkList;
    }

    /**
     * Update sd flag of EmpWork
     *
     * @param empWork
     * @param isUpLoad
     * @throws Exception
     */
    public void updateSdToEmpWork(EmpWork empWork, String isUpLoad) throws Exception {
        // A null row is ignored. Otherwise the given flag is stored as-is, so the caller decides
        // which value marks a row as sent.
        if (empWork != null) {
            empWork.setSd(isUpLoad);
            empWorkDao.update(empWork);
        }
    }

    /**
     * Update sd flag of EmpBreak List
     *
     * @param empBreakList
     * @param isUpLoad
     * @throws Exception
     */
    public void updateSdToEmpBreakList(List<EmpBreak> empBreakList, String isUpLoad) throws Exception {
        // A null list and null entries are skipped. Each break is saved with its own update, with
        // no shared transaction.
        if (empBreakList != null) {
            int nCountEmpBreak = empBreakList.size();
            for (int i = 0; i < nCountEmpBreak; i++) {
                EmpBreak empBreak = empBreakList.get(i);
                if (empBreak != null) {
                    empBreak.setSd(isUpLoad);
                    empBreakDao.update(empBreak);
                }
            }
        }
    }

    public void insertEmpGrpList(List<EmpGrp> empGrpList) throws Exception {
        if (empGrpList == null) {
            return;
        }

        for (EmpGrp entity : empGrpList) {
            /**
             * insert.
             */
            entity.createId();
            // insertOrReplace lets a re-sent group overwrite the stored row with the same key
            // instead of failing.
            empGrpDao.insertOrReplace(entity);
        }
    }

    public void insertEmpList(List<Emp> empList) throws Exception {
        if (empList == null) {
            return;
        }

        for (Emp entity : empList) {

            /**
             * insert.
             */
            entity.createId();

            //門市代碼不是 1000 時，把後台人員帳號隱藏
            if (!Configs.getStoreCode().equals("1000") && entity.getEmpCode().equals("100000")) {
                entity.setHide(true);
            }

            // Hide is set before the write, so the back-office account is excluded by the
            // Hide-filtered queries in this class.
            empDao.insertOrReplace(entity);
        }
    }

    public void insertEmpPolicyList(List<EmpPolicy> empPolicyList) throws Exception {
        if (empPolicyList == null) {
            return;
        }

        for (EmpPolicy entity : empPolicyList) {
            /**
             * insert.
             */
            entity.createId();
            // A re-sent policy with the same key overwrites the stored row.
            empPolicyDao.insertOrReplace(entity);
        }
    }

    public void insertEmpScheduleList(List<EmpSchedule> empList) throws Exception {
        if (empList == null) {
            return;
        }
        // Clears every stored schedule first, so the list replaces the whole table. A null list
        // leaves the table untouched, while an empty list empties it.
        empScheduleDao.deleteAll();
        for (EmpSchedule entity : empList) {
            entity.createId();
            empScheduleDao.insertOrReplace(entity);
        }
    }

    public void insertEmpScheduleBreakList(List<EmpScheduleBreak> empList) throws Exception {
        if (empList == null) {
            return;
        }
        // Same full replacement for schedule breaks: all rows are deleted before the new ones are
        // written.
        empScheduleBreakDao.deleteAll();
        for (EmpScheduleBreak entity : empList) {
            entity.createId();
            empScheduleBreakDao.insertOrReplace(entity);
        }
    }

    /**
     * searches employees that have name like the input text
     *
     * @param employeeSearch text as string to search
     * @return list of matching Employees
     */
    public List<Emp> getEmployeesByName(String employeeSearch) {
        // Unlike the other name queries, hidden employees are included and no order is applied.
        List<Emp> empList = empDao.queryBuilder().whereOr(
                EmpDao.Properties.Name0.like("%" + employeeSearch + "%"),
                EmpDao.Properties.Name1.like("%" + employeeSearch + "%"),
                EmpDao.Properties.Name2.like("%" + employeeSearch + "%")
        ).list();
        return empList;
    }


    /**
     * 針對已存在的 EMP_WORK 表做主鍵重新命名(修改原始的 _id)
     */
    public void doPrimaryKeyPatchOfEmpWork() {
        final String TAG = "EmpBL";

        // Rewrites each EmpWork key in place with raw SQL inside one transaction: Hno drops by
        // 9000 and _id is rebuilt from the changed entity. Example: Hno "10001" becomes "1001".
        // Each run subtracts 9000 again. An exception, such as a non-numeric Hno, skips
        // setTransactionSuccessful, so endTransaction rolls back every row.
        SQLiteDatabase dateabase = daoSession.getDatabase();
        if (dateabase == null) {
            return;
        }

        try {
            List<EmpWork> empWorkList = this.getEmpWorkAllList();
            if (empWorkList == null) {
                return;
            }

            Log.d(TAG, "doPrimaryKeyPatchOfEmpWork() Start !!! empWorkList size = " + empWorkList.size());
            dateabase.beginTransaction();

            String sql = "";
            for (EmpWork entity : empWorkList) {

                sql = "update EMP_WORK SET _id = ?, hno = ? WHERE _id = ?";

                // The old key is captured before createId replaces it, because the WHERE clause
                // must match the row as it is stored.
                String oldId = entity.get_id();

                String oldHno = entity.getHno();
                Integer nHno = Integer.parseInt(oldHno);
                nHno = nHno - 9000;
                String newHno = String.valueOf(nHno);
                entity.setHno(newHno);
                // createId must follow setHno, so that get_id then returns the key built from the
                // new Hno.
                entity.createId();

                String[] args = {entity.get_id(), newHno, oldId};
                Log.d(TAG, "doPrimaryKeyPatchOfEmpWork() args = " + Arrays.toString(args));

                dateabase.execSQL(sql, args);
                Log.d(TAG, "doPrimaryKeyPatchOfEmpWork() empWork hdate = " + entity.getHdate()
                        + " / hno = " + entity.getHno());
            }

            // Reached only when every row was updated without error; without this call
            // endTransaction discards all the changes.
            dateabase.setTransactionSuccessful();
        } catch (Exception ex) {
            LogHelper.exception(ex);
        } finally {
            dateabase.endTransaction();
        }
    }

    /**
     * 針對已存在的 EMP_BREAK 表做主鍵重新命名(修改原始的 _id)
     */
    public void doPrimaryKeyPatchOfEmpBreak() {
        final String TAG = "EmpBL";

        // Same rewrite for EMP_BREAK rows, with the same 9000 offset, key rebuild and
        // all-or-nothing transaction.
        SQLiteDatabase dateabase = daoSession.getDatabase();
        if (dateabase == null) {
            return;
        }

        try {
            List<EmpBreak> empBreakList = this.getEmpBreakAllList();
            if (empBreakList == null) {
                return;
            }

            Log.d(TAG, "doPrimaryKeyPatchOfEmpBreak() Start !!! empWorkList size = " + empBreakList.size());
            dateabase.beginTransaction();

            String sql = "";
            for (EmpBreak entity : empBreakList) {

                sql = "update EMP_BREAK SET _id = ?, hno = ? WHERE _id = ?";

                // The old key is read before createId rebuilds it from the new Hno.
                String oldId = entity.get_id();

                String oldHno = entity.getHno();
                Integer nHno = Integer.parseInt(oldHno);
                nHno = nHno - 9000;
                String newHno = String.valueOf(nHno);
                entity.setHno(newHno);
                entity.createId();

                String[] args = {entity.get_id(), newHno, oldId};
                Log.d(TAG, "doPrimaryKeyPatchOfEmpBreak() args = " + Arrays.toString(args));

                dateabase.execSQL(sql, args);
                Log.d(TAG, "doPrimaryKeyPatchOfEmpBreak() empBreak hdate = " + entity.getHdate()
                        + " / hno = " + entity.getHno());
            }

            // Commits only after every break row was updated; any exception leaves this unreached
            // and the changes are rolled back.
            dateabase.setTransactionSuccessful();
        } catch (Exception ex) {
            LogHelper.exception(ex);
        } finally {
            dateabase.endTransaction();
        }
    }
}

/*
 * Data for the dashboard is supplied: the layout code record, button layouts either from a bundled
 * JSON asset or from the database with fallbacks, the notices currently in effect, and display
 * names for notice section codes. Database reads use DAOs taken from the session in the
 * two-argument constructor, and the asset read needs the context, so the instance must be created
 * through getInstance(context, daoSession). The notice list and section name methods catch errors
 * and return an empty list or an empty string.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretix.pos.Configs;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasDDao;
import com.norretix.pos.dao.BasHDao;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.BtnLocDao;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Notice;
import com.norretix.pos.dao.NoticeDao;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.DateUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DashboardBL extends BaseBL {

    // TAG
    public static String TAG = "DashboardBL";

    // DB
    private BasHDao basHDao;
    private BasDDao basDDao;
    private BtnLocDao btnLocDao;
    private NoticeDao noticeDao;

    // INSTANCE
    private static volatile DashboardBL instance = null;

    private DashboardBL() {
        super();
    }

    private DashboardBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        this.basHDao = daoSession.getBasHDao();
        this.basDDao = daoSession.getBasDDao();
        this.btnLocDao = daoSession.getBtnLocDao();
        this.noticeDao = daoSession.getNoticeDao();
    }

    public static DashboardBL getInstance() {// get instance
        if (instance == null) {
            synchronized (DashboardBL.class) {
                if (instance == null) {
                    instance = new DashboardBL();
                }
            }
        }
        return instance;
    }

    public static DashboardBL getInstance(Context context, DaoSession daoSession) {// get instance
        if (instance == null) {
            synchronized (DashboardBL.class) {
                if (instance == null) {
                    instance = new DashboardBL(context, daoSession);
                }
            }
        }
        return instance;
    }


    /**
     * 대시보드 레이아웃 값 조회
     */
    public BasD getDashboardLayout() throws Exception {

        // unique() returns null when no row has code MO with sno 100.
        return basDDao.queryBuilder()
                .where(BasDDao.Properties.BasCode.eq("MO")
                        , BasDDao.Properties.BasSno.eq("100"))
                .unique();
    }

    /**
     * 대시보드 버튼 목록 조회 (asset 파일)
     */
    public List<BtnLoc> getDashboardBtnList() throws Exception {

        Gson gson = new Gson();
        // Reads the asset through mContext, which is set only by the two-argument constructor.
        String jsonString = CommonUtil2.loadStringFromAsset(mContext, "data/dashboard.json");

        // The anonymous TypeToken keeps the generic type List<BtnLoc>, so Gson builds BtnLoc
        // objects rather than plain maps.
        return gson.fromJson(jsonString, new TypeToken<List<BtnLoc>>() {
        }.getType());

    }


    /**
     * DB에서 대시보드 버튼 목록 조회
     */
    public List<BtnLoc> getDashboardBtnListFromDB() throws Exception {

        // Lookup happens in three steps: this POS's own code, then the standard form "10", then
        // "00", and the first non-empty result wins. For example, a POS with no rows of its own
        // but existing rows under "10" gets the "10" layout. If all three are empty, an empty list
        // is returned.
        List<BtnLoc> result = btnLocDao.queryBuilder()
                .where(BtnLocDao.Properties.FormType.eq("FM")
                        , BtnLocDao.Properties.PosCode.eq(Configs.getPosCode()))
                .list();

        if (result.size() == 0) {
            // 10 표준 폼
            result = btnLocDao.queryBuilder()
                    .where(BtnLocDao.Properties.FormType.eq("FM")
                            , BtnLocDao.Properties.PosCode.eq("10"))
                    .list();
        }

        if (result.size() == 0) {
            // 00 표준 폼
            result = btnLocDao.queryBuilder()
                    .where(BtnLocDao.Properties.FormType.eq("FM")
                            , BtnLocDao.Properties.PosCode.eq("00"))
                    .list();
        }


        Gson gson = new Gson();
        // The JSON is built only for the debug log. The list itself is returned unchanged.
        String json = gson.toJson(result);
        Log.d(TAG, "getDashboardBtnList: json = " + json);
        return result;
    }


    public List<Notice> getDashboardNoticeList() {

        List<Notice> result = new ArrayList<>();

        try {

            Calendar cal = Calendar.getInstance();
            // The cutoff is today at 23:59, with the seconds left as they are now, so notices
            // starting any time today are included.
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);

            List<Notice> noticeList = noticeDao.queryBuilder()
                    .where(NoticeDao.Properties.Startdate.le(cal.getTime()))
                    .orderDesc(NoticeDao.Properties.ModDate)
                    .list();

            // Dates are compared as yyMMdd strings, whose text order matches date order. A notice
            // whose end string equals today's is kept through its last day. One that ended the day
            // before is dropped.
            String strNow = DateUtil.convertStringToDate(cal.getTime(),"yyMMdd");

            for (Notice notice : noticeList) {

                String strEnd = DateUtil.convertStringToDate(notice.getEnddate(),"yyMMdd");

                if (strNow.compareTo(strEnd) <= 0) {
                    result.add(notice);
                }
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }

        return result;
    }


    public String getNoticeSectionName(String sectionType) {

        String name = "";

        // sectionType must have at least two characters. The first two become the code and the
        // rest the sno, so "NT100" looks up code NT with sno 100. A shorter or null value throws
        // here, before the try block.
        String basCode =  sectionType.substring(0, 2);
        String basSno =  sectionType.substring(2);

        try {
            BasD basD = BasBL.getInstance().getBasDByBasCode(basCode, basSno);

            if (basD != null) {
                // The name is wrapped as "[ name ]". An empty string is returned when no record
                // matches or the lookup fails.
                name = "[ " + basD.getName() + " ]";
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }

        return name;
    }

}

/*
 * Supplies dashboard data: the layout record, the button list for this POS, button icons loaded
 * from app assets into the application's image map, and the notices currently in force.
 * getInstance(context, session) must be called first. The no-argument path leaves the DAOs and
 * context unset. Every later call returns the first instance built.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasDDao;
import com.norretix.pos.dao.BasHDao;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.BtnLocDao;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Notice;
import com.norretix.pos.dao.NoticeDao;
import com.norretix.pos.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class DashboardBL extends BaseBL {
    // TAG
    public static String TAG = "DashboardBL";

    // Singleton
    private static volatile DashboardBL singleton = null;



     // DAOs
private BasHDao basHDao;
private BasDDao basDDao;
     private BtnLocDao btnLocDao;


     private NoticeDao noticeDao;

    private DashboardBL() {
    super();
    }

    private DashboardBL(Context context, DaoSession daoSession) {
    super(context, daoSession);

        basHDao = daoSession.getBasHDao();
        basDDao = daoSession.getBasDDao();
        btnLocDao = daoSession.getBtnLocDao();
        noticeDao = daoSession.getNoticeDao();
    }

    // Singleton Function
    public static DashboardBL getInstance() {
    if (singleton == null) {
    synchronized (DashboardBL.class) {
    if (singleton == null) {
    singleton = new DashboardBL();
    }
   }
  }
     return singleton;
    }

    public static DashboardBL getInstance(Context context, DaoSession daoSession) {

     if (singleton == null) {
    synchronized (DashboardBL.class) {
    if (singleton == null) {
    singleton = new DashboardBL(context, daoSession);
    }
   }
  }
     return singleton;
    }

     // Get Single Data Function
    public BasD getDashboardLayout() throws Exception {
     BasD result = basDDao.queryBuilder().where(BasDDao.Properties.BasCode.eq("MO")
    ,BasDDao.Properties.BasSno.eq("100")).unique();
     return result;
    }

     // falls back from this POS's buttons to code "10", then code "00"
     public List<BtnLoc> getDashboardBtnList() throws Exception {
         List< BtnLoc > result = btnLocDao.queryBuilder().
                 where(BtnLocDao.Properties.FormType.eq("FM"),
                        BtnLocDao.Properties.PosCode.eq(Configs.getPosCode())).
                 list();

         // Only an empty result triggers the next fallback. If all three levels are empty, the
         // last empty list is returned.
         if (result.size()==0)
             result = btnLocDao.queryBuilder().
                     where(BtnLocDao.Properties.FormType.eq("FM"),
                       BtnLocDao.Properties.PosCode.eq("10")).
                     list();

         if (result.size()==0)
             result = btnLocDao.queryBuilder().
                     where(BtnLocDao.Properties.FormType.eq("FM"),
                             BtnLocDao.Properties.PosCode.eq("00")).
                     list();



     return result;
    }

    public void initDashboardBtnIcon() {
        try {
            // Lists the file names in the dashboard_img asset folder.
            String[] imgAssets = mContext.getAssets().list("dashboard_img");


            for (String imgPath : imgAssets) {
                // Any exception ends the loop and is only logged, so icons after a failing file
                // are not registered.
                Drawable d = Drawable.createFromStream(mContext.getAssets().open("dashboard_img/" + imgPath), null);
                // Registered under the lower-cased file name without extension, so Sale.PNG
                // becomes "sale". mContext must be the DefaultApp application object, or the cast
                // throws.
                BitmapDrawable _btnImg = (BitmapDrawable) d;

                ((DefaultApp) mContext).addDashboardImageResourceMap(FilenameUtils.getBaseName(imgPath.toLowerCase()), _btnImg);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }




     // Get List<> Data Function
    public List<Notice> getDashboardNoticeList() {
        List<Notice> result = new ArrayList<Notice>();

        try {
            // Moves the time to 23:59 today, so notices whose start is any time today pass the
            // le() filter.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);

            // Newest modification first, and the result keeps that order.
            List<Notice> list = noticeDao.queryBuilder().where(NoticeDao.Properties.Startdate.le(cal.getTime()))
                    .orderDesc(NoticeDao.Properties.ModDate).list();
            String today = DateUtil.convertStringToDate(cal.getTime(), "yyMMdd");

            for (Notice _do : list) {
                String expire_date = DateUtil.convertStringToDate(_do.getEnddate(), "yyMMdd");

                // Same-length yyMMdd strings compare in date order within one century. A notice
                // ending today gives 0 and is kept; one that ended yesterday gives a positive
                // value and is dropped.
                if (today.compareTo(expire_date) <= 0) {
                    result.add(_do);
                }
            }
        } catch (Exception ex) {
            // On any exception, the notices collected so far are returned.
            ex.printStackTrace();
        }

        return result;
    }

    public String getNoticeSectionName(String sectionCode) {
        String result = "";

        // The first two characters are the BasCode and the rest is the serial, so "PY100" gives
        // code "PY" and id "100". Codes shorter than two characters throw here, outside the try.
        String code = sectionCode.substring(0, 2);
        String id = sectionCode.substring(2);

        try {
            BasD bas = BasBL.getInstance().getBasDByBasCode(code,id);

            if (bas != null)
                result = "[ " + bas.getName() + " ]";
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Either "[ name ]" or an empty string when no row matches or the lookup fails.
        return result;
    }
}

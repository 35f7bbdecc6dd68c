/*
 * Lazily created singleton that records cash-drawer pay-ins and pay-outs by inserting CashdrawLog
 * rows through the session's DAO. getInstance(context, session) must be the first call. The
 * no-argument constructor leaves the DAO null, and every later call returns whichever instance was
 * created first, ignoring its arguments.
 */
package com.norretix.pos.business.us;

import android.content.Context;

import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.CashdrawLogDao;
import com.norretix.pos.dao.CashdrawOpenLogDao;
import com.norretix.pos.dao.DaoSession;

public class BusinessBL extends BaseBL {
    // Singleton
    private static volatile BusinessBL singleton = null;

    // DAOs


private CashdrawOpenLogDao cashdrawOpenLogDao;
/**
 * Assigned only by the session constructor.
 */
private CashdrawLogDao cashdrawLogDao;
    private BusinessBL() {
        super();
    }

    private BusinessBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        cashdrawLogDao = daoSession.getCashdrawLogDao();
    }

    // Singleton Function
    public static BusinessBL getInstance() {
        // Double-checked locking on a volatile field, so at most one instance is built even with
        // concurrent first calls.
        if (singleton == null) {
            synchronized (BusinessBL.class) {
                if (singleton == null) {
                    singleton = new BusinessBL();
                }
            }
        }
        return singleton;
    }

    public static BusinessBL getInstance(Context context, DaoSession daoSession) {

        if (singleton == null) {
            synchronized (BusinessBL.class) {
                if (singleton == null) {
                    singleton = new BusinessBL(context, daoSession);
                }
            }
        }
        return singleton;
    }

// Create Data Function
    public void payIn(CashdrawLog data) throws Exception {
        // Exceptions from the insert propagate to the caller.
        cashdrawLogDao.insert(data);
    }

    public void payOut(CashdrawLog data) throws Exception {
        cashdrawLogDao.insert(data);
    }
}

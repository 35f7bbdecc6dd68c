/*
 * Cash-drawer pay-in and pay-out entries are recorded by inserting CashdrawLog rows through the
 * session's CashdrawLogDao. One instance is kept, and whichever getInstance overload runs first
 * decides how it is built. Only the two-argument constructor assigns the DAO, so payIn and payOut
 * need the instance to have been created through getInstance(context, daoSession).
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.CashdrawLogDao;
import com.norretix.pos.dao.CashdrawOpenLogDao;
import com.norretix.pos.dao.DaoSession;

public class BusinessBL extends BaseBL {

    /**
     * Assigned from the DAO session given to the constructor that takes one.
     */
    private CashdrawLogDao cashdrawLogDao;
    private CashdrawOpenLogDao cashdrawOpenLogDao;

    private static volatile BusinessBL instance = null;

    private BusinessBL() {
        super();
    }

    private BusinessBL(Context context, DaoSession daoSession) {
        super(context, daoSession);
        // This is the only place the log DAO is set. An instance built through the no-argument
        // path keeps it null.
        cashdrawLogDao = daoSession.getCashdrawLogDao();
    }

    public static BusinessBL getInstance() {// get instance
        if (instance == null) {
            synchronized (BusinessBL.class) {
                if (instance == null) {
                    // Builds an instance without a session. Later calls to the two-argument
                    // overload then return this same object unchanged.
                    instance = new BusinessBL();
                }
            }
        }
        return instance;
    }

    public static BusinessBL getInstance(Context context, DaoSession daoSession) {// get instance
        if (instance == null) {
            synchronized (BusinessBL.class) {
                if (instance == null) {
                    instance = new BusinessBL(context, daoSession);
                }
            }
        }
        return instance;
    }


    // Pay In
    public void payIn(CashdrawLog cashdrawLog) throws Exception {
        // Pay-in and pay-out are stored the same way. This method adds nothing that tells the two
        // apart beyond what the record itself carries.
        cashdrawLogDao.insert(cashdrawLog);
    }

    // Pay Out
    public void payOut(CashdrawLog cashdrawLog) throws Exception {
        cashdrawLogDao.insert(cashdrawLog);
    }

}

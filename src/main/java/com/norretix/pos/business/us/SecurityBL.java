/*
 * Reads and replaces the security tables (function entries, group entries and per-group function
 * details) through greenDAO DAOs from a shared DaoSession, behind a lazily created singleton.
 * Lookups go by function code, by group code, or by both together. Each insert method gives every
 * row a fresh id with createId and writes it with insertOrReplace. Two of the insert methods clear
 * their table first, so the list they are given becomes the whole table.
 */
package com.norretix.pos.business.us;

import android.content.Context;

import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Security;
import com.norretix.pos.dao.SecurityDao;
import com.norretix.pos.dao.SecurityDetail;
import com.norretix.pos.dao.SecurityDetailDao;
import com.norretix.pos.dao.SecurityGrp;
import com.norretix.pos.dao.SecurityGrpDao;

import java.util.List;

public class SecurityBL extends BaseBL {

    private final String TAG = "SecurityBL";
    private static volatile SecurityBL singleton;

    private SecurityDao     securityDao;
    private SecurityGrpDao  securityGrpDao;
    private SecurityDetailDao securityDetailDao;

    public static final String SECURITY_ACTION_TYPE_NOT_AUTHORIZE = "0";
    public static final String SECURITY_ACTION_TYPE_PWD_DLG       = "1";
    public static final String SECURITY_ACTION_TYPE_NO_PWD_DLG    = "2";

    private SecurityBL(){
    }

    private SecurityBL(final Context context , DaoSession oDaoSession){
        super(context , oDaoSession);
        this.securityDao = oDaoSession.getSecurityDao();
        this.securityGrpDao = oDaoSession.getSecurityGrpDao();
        this.securityDetailDao = oDaoSession.getSecurityDetailDao();
    }

    /**
     * Builds the shared instance with the no-argument constructor if none exists yet. Whichever
     * getInstance overload runs first decides how the instance is built.
     */
    public static SecurityBL getInstance(){
        if( singleton == null ){
            synchronized (SecurityBL.class){
                if( singleton == null ) {
                    singleton = new SecurityBL();
                }
            }
        }
        return singleton;
    }

    /**
     * The context and session are used only when this call creates the instance. Otherwise the
     * existing instance is returned as is.
     */
    public static SecurityBL getInstance(final Context context , DaoSession oDaoSession){
        if( singleton == null ){
            synchronized (SecurityBL.class){
                if( singleton == null ){
                    singleton = new SecurityBL(context, oDaoSession);
                }
            }
        }
        return singleton;
    }

    public List<Security> getSecurityList() throws Exception{
        return securityDao.queryBuilder().list();
    }

    /**
     * Returns null when no entry has this function code, and greenDAO's unique() throws if several
     * do.
     */
    public Security getSecurityByFuncCode(String funcCode) throws Exception{
        return securityDao.queryBuilder().where(SecurityDao.Properties.FuncCode.eq(funcCode)).unique();
    }

    public List<SecurityGrp> getSecurityGrpListByGrpCode(String grpCode) throws Exception{
        return securityGrpDao.queryBuilder().where(SecurityGrpDao.Properties.SecurityGrpCode.eq(grpCode)).list();
    }

    /**
     * A null group code short-circuits to null without querying.
     */
    public SecurityDetail getSecurityDetailByFuncCode(String securityGrpCode, String funcCode) throws Exception{
        if( securityGrpCode != null ){
            return securityDetailDao.queryBuilder()
                    .where(SecurityDetailDao.Properties.SecurityGrpCode.eq(securityGrpCode), SecurityDetailDao.Properties.FuncCode.eq(funcCode)).unique();
        }
        return null;
    }

    /**
     * A null list leaves the table untouched. An empty list clears it, because deleteAll runs
     * before the loop.
     */
    public void insertSecurityList(List<Security> securities) throws Exception{
        if( securities == null ) return;
        securityDao.deleteAll();
        for(Security security : securities){
            security.createId();
            securityDao.insertOrReplace(security);
        }
    }

    /**
     * Unlike the other two insert methods, this one does not clear the table, so groups missing
     * from the list stay stored.
     */
    public void insertSecurityGrpList(List<SecurityGrp> securityGrps) throws Exception{
        if( securityGrps == null ) return;
        for(SecurityGrp securityGrp : securityGrps){
            securityGrp.createId();
            securityGrpDao.insertOrReplace(securityGrp);
        }
    }

    public void insertSecurityDetailList(List<SecurityDetail> securityDetails) throws Exception{
        if( securityDetails == null ) return;
        securityDetailDao.deleteAll();
        for(SecurityDetail securityDetail : securityDetails){
            securityDetail.createId();
            securityDetailDao.insertOrReplace(securityDetail);
        }
    }

}

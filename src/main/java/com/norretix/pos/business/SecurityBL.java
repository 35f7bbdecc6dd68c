/*
 * Holds the permission tables: functions (Security), groups (SecurityGrp) and per-group function
 * rights (SecurityDetail), keyed by function code and group code. The insert methods load lists
 * from elsewhere into these tables. The function and detail tables are replaced wholesale, while
 * groups are merged by insertOrReplace.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Security;
import com.norretix.pos.dao.SecurityDao;
import com.norretix.pos.dao.SecurityDetail;
import com.norretix.pos.dao.SecurityDetailDao;
import com.norretix.pos.dao.SecurityGrp;
import com.norretix.pos.dao.SecurityGrpDao;

import java.util.Iterator;
import java.util.List;

public class SecurityBL extends BaseBL {
	/**
	 * Values describing how a protected action is handled: denied, behind a password dialog, or
	 * without one.
	 */
	public static final String SECURITY_ACTION_TYPE_NOT_AUTHORIZE = "0";
	public static final String SECURITY_ACTION_TYPE_PWD_DLG = "1";
	public static final String SECURITY_ACTION_TYPE_NO_PWD_DLG = "2";
	
	private static volatile SecurityBL instance = null;
	private final String TAG = "SecurityBL";
	
	private SecurityDao securityDao;
	private SecurityGrpDao securityGrpDao;
	private SecurityDetailDao securityDetailDao;

	private SecurityBL() {}

	private SecurityBL(final Context context, final DaoSession daoSession) {
		super(context, daoSession);
		securityDao = daoSession.getSecurityDao();
		securityGrpDao = daoSession.getSecurityGrpDao();
		securityDetailDao = daoSession.getSecurityDetailDao();
	}

	public static SecurityBL getInstance() {
		if (instance == null) {
			synchronized (SecurityBL.class) {
				if (instance == null) {
					instance = new SecurityBL();
				}
			}
		}
		return instance;
	}

	public static SecurityBL getInstance(final Context context, final DaoSession daoSession) {
		if (instance == null) {
			synchronized (SecurityBL.class) {
				if (instance == null) {
					instance = new SecurityBL(context, daoSession);
				}
			}
		}
		return instance;
	}
	
	public List<Security> getSecurityList() throws Exception {
		return securityDao.queryBuilder().list();
	}
	
	public Security getSecurityByFuncCode(String funcCode) throws Exception {
		return securityDao.queryBuilder()
				.where(SecurityDao.Properties.FuncCode.eq(funcCode))
				.unique();
	}
	
	public List<SecurityGrp> getSecurityGrpListByGrpCode(String grpCode) throws Exception {
		return securityGrpDao.queryBuilder()
				.where(SecurityGrpDao.Properties.SecurityGrpCode.eq(grpCode))
				.list();
	}
	
	/**
	 * A null group code returns null without querying. Otherwise unique() expects at most one
	 * right per group and function.
	 */
	public SecurityDetail getSecurityDetailByFuncCode(String grpCode, String funcCode) throws Exception {
		if (grpCode != null) {
			return securityDetailDao.queryBuilder()
					.where(
							SecurityDetailDao.Properties.SecurityGrpCode.eq(grpCode),
							SecurityDetailDao.Properties.FuncCode.eq(funcCode)
							)
					.unique();
		}
		
		return null;
	}
	
	/**
	 * Clears the table before inserting, so the list becomes the full content: an empty list
	 * empties the table, while a null list leaves it untouched.
	 */
	public void insertSecurityList(final List<Security> securityList) throws Exception {
		if (securityList == null)
		{
			return;
		}
		
		securityDao.deleteAll();
		Iterator<Security> iterator = securityList.iterator();
		while (iterator.hasNext()) { 
			Security security = iterator.next();
			security.createId();
			securityDao.insertOrReplace(security);
			
		}	
	}
	
	
	/**
	 * No deleteAll here: groups missing from the list stay stored, and rows with the same id are
	 * replaced.
	 */
	public void insertSecurityGrpList(final List<SecurityGrp> securityGrpList) throws Exception {
		if (securityGrpList == null)
		{
			return;
		}
		
		Iterator<SecurityGrp> iterator = securityGrpList.iterator();
		while (iterator.hasNext()) { 
			SecurityGrp security = iterator.next();
			security.createId();
			securityGrpDao.insertOrReplace(security);
			
		}	
	}
	
	/**
	 * Replaces all stored rights the same way insertSecurityList does; createId() runs on each row
	 * before it is written.
	 */
	public void insertSecurityDetailList(final List<SecurityDetail> securityDetailList) throws Exception {
		if (securityDetailList == null)
		{
			return;
		}
		
		securityDetailDao.deleteAll();
		Iterator<SecurityDetail> iterator = securityDetailList.iterator();
		while (iterator.hasNext()) { 
			SecurityDetail security = iterator.next();
			security.createId();
			securityDetailDao.insertOrReplace(security);
			
		}	
	}
}

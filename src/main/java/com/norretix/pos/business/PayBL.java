/*
 * Supplies the cash-drawer log and account lists for paying money in or out of the drawer. Log
 * rows are read while unsent (sd "0" or null) and marked with a new sd value after upload.
 * Accounts are grouped by code pattern: sub-group headers end in "00", and a synthetic 7000 group
 * is always offered. Lists are paged by fixed page sizes.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.dao.Account;
import com.norretix.pos.dao.AccountDao;
import com.norretix.pos.dao.CashdrawLog;
import com.norretix.pos.dao.CashdrawLogDao;
import com.norretix.pos.dao.DaoSession;

import java.util.List;

public class PayBL extends BaseBL {
	/**
	 * Page size for sub-group lists; each page also gets the appended 7000 entry, so up to 9
	 * items.
	 */
	public static final int ACCOUNT_SUBGROUP_COUNT_PER_PAGE = 8;
	/**
	 * Page size for account lists inside one sub-group.
	 */
	public static final int ACCOUNT_COUNT_PER_PAGE = 17;

	private final int PAYMODE_IN = 1;
	private final int PAYMODE_OUT = 2;

	private static volatile PayBL instance = null;

	// Dao
	private AccountDao accountDao;
	private CashdrawLogDao cashdrawlogDao;
	
	// Entity
	private Account account;
	private CashdrawLog cashdrawlog;

	
	// Business logic
	private BasBL _basBL;
	
	
	private PayBL() {}

	private PayBL(final Context context, final DaoSession daoSession) {
		super(context, daoSession);
		accountDao = daoSession.getAccountDao();
		cashdrawlogDao = daoSession.getCashdrawLogDao();
		// Uses the no-argument BasBL getter, which depends on BasBL having been created elsewhere
		// first.
		_basBL = BasBL.getInstance();
	}

	public static PayBL getInstance() {
		if (instance == null) {
			synchronized (PayBL.class) {
				if (instance == null) {
					instance = new PayBL();
				}
			}
		}
		return instance;
	}

	public static PayBL getInstance(final Context context, final DaoSession daoSession) {
		if (instance == null) {
			synchronized (PayBL.class) {
				if (instance == null) {
					instance = new PayBL(context, daoSession);
				}
			}
		}
		return instance;
	}

	public void insertCashdrawLog(final CashdrawLog entity) throws Exception {
		cashdrawlogDao.insert(entity);
	}
	
	public void updateCashdrawLog(final CashdrawLog entity) throws Exception {
		cashdrawlogDao.update(entity);
	}
	
	/**
	 * Unsent rows are those with sd "0" or null, oldest modification first.
	 */
	public List<CashdrawLog> getCashdrawLognotUploadList() throws Exception {
		return cashdrawlogDao.queryBuilder()
			.whereOr(CashdrawLogDao.Properties.Sd.eq("0"), CashdrawLogDao.Properties.Sd.isNull())
			.orderAsc(CashdrawLogDao.Properties.ModDate)
			.list();
	}
	
	// update sd value after files upload
	public void updateSdToCashdrawLog(final List<CashdrawLog> cashdrawLog, final String isUpLoad) throws Exception {
		if (cashdrawLog != null) {
			int size = cashdrawLog.size();
			for (int i = 0; i < size; i++) {
				CashdrawLog item = cashdrawLog.get(i);
				if (item != null) {
					item.setSd(isUpLoad);
					cashdrawlogDao.update(item);
				}
			}
		}
	}

	/**
	 * For payMode "1" it pages codes matching 1%00 or 7%00 but not the 1000 or 7000 roots, e.g.
	 * 1100 or 7100; payMode "2" uses 3%00 instead. Page 2 reads offset 8. Any other payMode
	 * returns null.
	 */
	public List<Account> getAccountSubGroupList(String payMode,
			final int page) throws Exception {
		
		List<Account> accountSubGroupList = null;
		if ("1".equals(payMode))	{
			accountSubGroupList = accountDao.queryBuilder()
				.whereOr(AccountDao.Properties.AccountCode.like("1%00"), AccountDao.Properties.AccountCode.like("7%00"))
				.where(AccountDao.Properties.AccountCode.notEq("1000"))
				.where(AccountDao.Properties.AccountCode.notEq("7000"))
				.limit(ACCOUNT_SUBGROUP_COUNT_PER_PAGE).offset((page - 1) * ACCOUNT_SUBGROUP_COUNT_PER_PAGE)
				.list();
			
			// A 7000 entry is added after the query so it appears on every page; its langCode
			// differs by pay mode (9071 or 9072).
			Account defaultAccount = new Account();
			defaultAccount.setAccountCode("7000");
			defaultAccount.setName("");
			defaultAccount.setLangCode("9071");
			
			accountSubGroupList.add(defaultAccount);
		}
		else if ("2".equals(payMode)) {
			accountSubGroupList = accountDao.queryBuilder()
					.whereOr(AccountDao.Properties.AccountCode.like("3%00"), AccountDao.Properties.AccountCode.like("7%00"))
					.where(AccountDao.Properties.AccountCode.notEq("3000"))
					.where(AccountDao.Properties.AccountCode.notEq("7000"))
					.limit(ACCOUNT_SUBGROUP_COUNT_PER_PAGE).offset((page - 1) * ACCOUNT_SUBGROUP_COUNT_PER_PAGE)
					.list();
			
			Account defaultAccount = new Account();
			defaultAccount.setAccountCode("7000");
			defaultAccount.setName("");
			defaultAccount.setLangCode("9072");
			
			accountSubGroupList.add(defaultAccount);
		}
		
		return accountSubGroupList;
	}
	
	/**
	 * Sub-group codes of two characters or fewer return null. Otherwise the first two characters
	 * form the LIKE prefix, e.g. 1100 gives "11%", and the group's own code is excluded.
	 */
	public List<Account> getAccountListsWithSubGroup(String payMode,
			final String subGroupCode, final int page) throws Exception {
		
		List<Account> accountList = null;
		
		if (subGroupCode.length() > 2) {
			String subGroupCodePrefix = subGroupCode.substring(0, 2) + "%";
			
			// For the synthetic 7000 group the prefix is cleared and a fixed code chosen by
			// payMode is OR-ed in: 7001 for "1", 7002 for "2".
			if (subGroupCode.equalsIgnoreCase("7000")) {
				subGroupCodePrefix = "";
				
				String fixAccountCode = null;
				if ("1".equals(payMode))	fixAccountCode = "7001";
				else if ("2".equals(payMode)) fixAccountCode = "7002";
				
				accountList = accountDao.queryBuilder()
						.whereOr(AccountDao.Properties.AccountCode.like(subGroupCodePrefix), AccountDao.Properties.AccountCode.eq(fixAccountCode))
						.where(AccountDao.Properties.AccountCode.notEq(subGroupCode))
						.limit(ACCOUNT_COUNT_PER_PAGE).offset((page - 1) * ACCOUNT_COUNT_PER_PAGE)
						.list();
				
				if (accountList != null) {
					// Drops entries whose third and fourth characters are "00", the sub-group
					// headers.
					for (Account item : accountList)	{
						if (item.getAccountCode().length() >= 4)	{
							if (item.getAccountCode().substring(2, 4).equals("00"))
								accountList.remove(item);
						}
					}
				}
			}
			else {
				accountList = accountDao.queryBuilder()
						.where(AccountDao.Properties.AccountCode.like(subGroupCodePrefix))
						.where(AccountDao.Properties.AccountCode.notEq(subGroupCode))
						.limit(ACCOUNT_COUNT_PER_PAGE).offset((page - 1) * ACCOUNT_COUNT_PER_PAGE)
						.list();
			}
		}
		
		return accountList;
	}
}

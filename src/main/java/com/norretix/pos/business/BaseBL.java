/*
 * Abstract base for the business-logic singletons. It holds an optional Android context, an
 * optional DAO session and fixed starting values used for numbering. Subclasses choose the
 * constructor that matches what they have, and any field they do not pass stays null.
 */
package com.norretix.pos.business;

import android.content.Context;

import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.util.CommonUtil;

public abstract class BaseBL {

    // TAG
    private static final String TAG = "BaseBL";

    // Context
    protected Context mContext;

    // Helper or Util
    protected CommonUtil commonUtil;

    // COMMON CODE
    protected final Integer START_HNO = 10001;
    protected final Integer START_SNO = 1;
    protected final String START_WAITNO = "1";
    protected final Integer START_ADDRESS_GRP = 1000;
    protected final Integer START_ADDRESS_SNO = 10000;

    // DB
    public DaoSession daoSession = null;

    public BaseBL() {

    }

    public BaseBL(Context context) {
        this.mContext = context;
    }

    public BaseBL(Context mContext, DaoSession daoSession) {
        this.mContext = mContext;
        this.daoSession = daoSession;
    }

    public BaseBL(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}

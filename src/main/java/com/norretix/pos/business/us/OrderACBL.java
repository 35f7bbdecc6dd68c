/*
 * Creates, stores and reverses payment rows (OrderAC) for an order, along with their detail,
 * signature and add-point rows, through greenDAO DAOs taken from one shared DaoSession. Each new
 * row is keyed by hdate, hno and posCode plus a sequence number sno that getNewSno derives from
 * the rows already stored. Detail and signature rows reuse the parent's key and sno.
 * doPaymentCancel writes a reversing OrderAC whose CancelSno holds the original's sno, which is
 * how getCancelAC finds it later. Writes that span several tables run inside daoSession.callInTx,
 * so they commit or roll back together.
 */
package com.norretix.pos.business.us;

import android.content.Context;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDao;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderACDetailDao;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderAddpointDao;
import com.norretix.pos.dao.OrderSign;
import com.norretix.pos.dao.OrderSignDao;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleACDetailDao;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;

public class OrderACBL extends BaseBL {

    /**
     * Volatile so that, under the double-checked locking in getInstance, another thread never sees
     * a reference to a half-built object.
     */
    private static volatile OrderACBL singleton;
    private BasBL _basBL;
    private CustomerBL _customerBL;

    // DAOs
    public OrderACDao _orderACDao;
    public OrderACDetailDao _orderACDetailDao;
    public OrderAddpointDao _orderAddpointDao;
    public OrderSignDao _orderSignDao;
    public SaleACDetailDao _saleACDetailDao;

    private OrderACBL(){
    }

    /**
     * Each DAO is fetched once from the session here, and the BasBL and CustomerBL shared
     * instances are fetched with the same context and session.
     */
    public OrderACBL(final Context context , DaoSession oDaoSession) {
        super(context , oDaoSession);
        this._orderACDao = oDaoSession.getOrderACDao();
        this._orderACDetailDao = oDaoSession.getOrderACDetailDao();
        this._orderAddpointDao = oDaoSession.getOrderAddpointDao();
        this._orderSignDao = oDaoSession.getOrderSignDao();
        this._saleACDetailDao = oDaoSession.getSaleACDetailDao();
        this._basBL = BasBL.getInstance(context, oDaoSession);
        this._customerBL = CustomerBL.getInstance(context, oDaoSession);
    }

    /**
     * Creates the shared instance with the no-argument constructor only if none exists yet. After
     * that, every getInstance overload returns whichever instance was created first.
     */
    public static OrderACBL getInstance() {
        if (singleton == null) {
            synchronized (OrderACBL.class) {
                if (singleton == null) {
                    singleton = new OrderACBL();
                }
            }
        }
        return singleton;
    }

    /**
     * Only the first call's context and session are used. Later calls return the existing instance
     * and ignore their arguments.
     */
    public static OrderACBL getInstance(final Context context , DaoSession oDaoSession) {
        if (singleton == null) {
            synchronized(OrderACBL.class) {
                if (singleton == null) {
                    singleton = new OrderACBL(context, oDaoSession);
                }
            }
        }
        return singleton;
    }

    private String getNewHno(String hdate) throws Exception {
        List<OrderAC> listOrderAcs =
                _orderACDao.queryBuilder().where(OrderACDao.Properties.Hno.eq(hdate))
                        .orderAsc(OrderACDao.Properties.Hno).list();
        String strLastOlHno   = "";

        if( listOrderAcs != null ) {
            if( listOrderAcs.size() > 0 ) {
                strLastOlHno = Integer.toString(listOrderAcs.size() + START_HNO);
            } else {
                strLastOlHno = START_HNO.toString();
            }
        } else {
            strLastOlHno = START_HNO.toString();
        }
        return strLastOlHno;
    }

    /**
     * Takes the sno of the last row the query returns for this hdate, hno and posCode, and adds
     * one. For example, if that row has sno 2, the result is 3. When no row matches, the result is
     * 0.
     */
    private int getNewSno(String hdate , String hno , String posCode){
        List<OrderAC> listOrderAcs =
                _orderACDao.queryBuilder().where(OrderACDao.Properties.Hdate.eq(hdate),
                        OrderACDao.Properties.Hno.eq(hno), OrderACDao.Properties.PosCode.eq(posCode))
                        .list();
        int sno = 0;
        if( listOrderAcs != null ){
            int size = listOrderAcs.size();
            if( size > 0 ){
                OrderAC oac = listOrderAcs.get(size - 1);
                sno = oac.getSno() + 1;
            }
        }
        return sno;
    }


    /**
     * Returns an unsaved row; nothing is written until insertOrderAC or a transactional insert
     * method is called. Because sno is counted from stored rows, building two rows for the same
     * key before inserting either gives both the same sno.
     */
    public OrderAC getNewOrderAC(final String hdate , final String hno , final String posCode) {
        OrderAC orderAC = new OrderAC();
        orderAC.setHdate(hdate);
        orderAC.setHno(hno);
        orderAC.setPosCode(posCode);
        int sno = getNewSno(hdate,hno,posCode);
        orderAC.setSno(sno);
        orderAC.setCashdrawSection(Configs.getCashDrawSection());
        orderAC.setModDate(new Date());
        orderAC.setModEmp(Configs.getEmpCode());
        orderAC.createId();
        return orderAC;
    }

    /**
     * Finds the reversal row that doPaymentCancel wrote for oac by matching its sno against
     * CancelSno under the same hdate and hno. Returns null when oac has not been reversed, and
     * greenDAO's unique() throws if more than one row matches.
     */
    public OrderAC getCancelAC( OrderAC oac ) throws Exception {
        String hno 		= oac.getHno();
        String hdate 	= oac.getHdate();
        int sno 		= oac.getSno();

        OrderAC ret = _orderACDao.queryBuilder().
                where(OrderACDao.Properties.Hdate.eq(hdate) , OrderACDao.Properties.Hno.eq(hno)
                        , OrderACDao.Properties.CancelSno.eq(sno)).unique();
        return ret;
    }

    /**
     * The detail row shares the parent OrderAC's full key, including its sno, which is what ties
     * the two together.
     */
    public OrderACDetail getNewOrderACDetail(final String hdate, final String hno, final String posCode, final int sno) throws Exception{
        OrderACDetail orderACDetail = new OrderACDetail();
        orderACDetail.setHdate(hdate);
        orderACDetail.setHno(hno);
        orderACDetail.setPosCode(posCode);
        orderACDetail.setSno(sno);
        orderACDetail.createId();
        return orderACDetail;
    }

    public OrderSign getNewOrderSign(final String hdate, final String hno, final String posCode, final int sno) throws Exception{
        OrderSign orderSign = new OrderSign();
        orderSign.setHdate(hdate);
        orderSign.setHno(hno);
        orderSign.setPosCode(posCode);
        orderSign.setSno(sno);
        orderSign.createId();
        return orderSign;
    }

    public void insertOrderAC(OrderAC orderAC) throws Exception{
        _orderACDao.insert(orderAC);
    }

    /**
     * A null detail is skipped silently rather than raising an error.
     */
    public void insertOrderACDetail(OrderACDetail orderACDetail) throws Exception{
        if( orderACDetail != null ){

            _orderACDetailDao.insert(orderACDetail);
        }
    }

    /**
     * The two inserts share one transaction, so a failure in the second also undoes the first. If
     * either argument is null, nothing is written at all.
     */
    public void insertOrderACWithOrderDetail(final OrderAC orderAC, final OrderACDetail orderACDetail) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if (orderAC != null && orderACDetail != null) {
                    _orderACDao.insert(orderAC);
                    _orderACDetailDao.insert(orderACDetail);
                }
                return null;
            }

        });
    }

    /**
     * Unlike insertOrderACWithOrderDetail, each non-null argument is inserted on its own, so any
     * subset of the three rows can be written in one transaction.
     */
    public void insertOrderACWithOrderDetailAndOrderSign(final OrderAC orderAC, final OrderACDetail orderACDetail, final OrderSign orderSign) throws Exception{
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if(orderAC != null)
                    _orderACDao.insert(orderAC);
                if(orderACDetail != null)
                    _orderACDetailDao.insert(orderACDetail);
                if(orderSign != null)
                    _orderSignDao.insert(orderSign);
                return null;
            }

        });
    }

    public void update(OrderAC orderAC) throws Exception{
        _orderACDao.update(orderAC);
    }


    /**
     * Leaves the original row untouched and inserts a new row under the same hdate, hno and
     * posCode with the next sno. The new row copies the original's fields, records the cancelling
     * employee and holds the original's sno in CancelSno. The new payment row and its optional
     * detail are written in one transaction.
     */
    public void doPaymentCancel(final OrderAC oldOrderAC) throws Exception {
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if(oldOrderAC != null) {
                    // getNewOrderAC assigns the new sno and a fresh modification stamp. The copied
                    // cash-drawer section below then overwrites the one it read from Configs.
                    OrderAC newOrderAC = getNewOrderAC(oldOrderAC.getHdate(), oldOrderAC.getHno(), oldOrderAC.getPosCode());
                    // Null text fields become "" and a null Inmm becomes 0. This also guarantees
                    // that PaymentSection and AppType are non-null for the equalsIgnoreCase checks
                    // below.
                    newOrderAC.setAppDate(      oldOrderAC.getAppDate()     != null ? oldOrderAC.getAppDate() : "");
                    newOrderAC.setAppNum(       oldOrderAC.getAppNum()      != null ? oldOrderAC.getAppNum()  : "");
                    newOrderAC.setAppType(      oldOrderAC.getAppType()     != null ? oldOrderAC.getAppType() : "");
                    newOrderAC.setCancelEmp(    Configs.getEmpCode());
                    newOrderAC.setCancelSno(    oldOrderAC.getSno());
                    newOrderAC.setCardCompanyName(oldOrderAC.getCardCompanyName() != null ? oldOrderAC.getCardCompanyName() : "");
                    newOrderAC.setCardCompanyNo(oldOrderAC.getCardCompanyNo() != null ? oldOrderAC.getCardCompanyNo() : "");
                    newOrderAC.setCardCompanySection(oldOrderAC.getCardCompanySection() != null ? oldOrderAC.getCardCompanySection() : "");
                    newOrderAC.setCardname(		oldOrderAC.getCardname() != null ? oldOrderAC.getCardname() : "");
                    newOrderAC.setCashdrawSection(oldOrderAC.getCashdrawSection() != null ? oldOrderAC.getCashdrawSection() : "");
                    newOrderAC.setExpdate(		oldOrderAC.getExpdate() != null ? oldOrderAC.getExpdate() : "");
                    newOrderAC.setIdstr(		oldOrderAC.getIdstr() != null ? oldOrderAC.getIdstr() : "");
                    newOrderAC.setIdtype(		oldOrderAC.getIdtype() != null ? oldOrderAC.getIdtype() : "");
                    newOrderAC.setInmm(			oldOrderAC.getInmm() != null ? oldOrderAC.getInmm() :  0);
                    newOrderAC.setModDate(      new Date());
                    newOrderAC.setModEmp(       Configs.getEmpCode());
                    // The amount is negated. For example, a Payamt of 25.0 becomes -25.0, and a
                    // null Payamt becomes 0.0.
                    newOrderAC.setPayamt(		oldOrderAC.getPayamt() != null ? oldOrderAC.getPayamt() * -1 : 0.0);
                    newOrderAC.setPaymentSection(oldOrderAC.getPaymentSection() != null ? oldOrderAC.getPaymentSection() : "");
                    newOrderAC.setPosCode(oldOrderAC.getPosCode() != null ? oldOrderAC.getPosCode() : "");
                    newOrderAC.setCardswip(oldOrderAC.getCardswip());

                    // For these four payment sections with AppType "1", AppType becomes "2" and
                    // the amount is made positive again. For example, -25.0 becomes 25.0.
                    if((newOrderAC.getPaymentSection().equalsIgnoreCase("PY101") || newOrderAC.getPaymentSection().equalsIgnoreCase("PY100") ||
                            newOrderAC.getPaymentSection().equalsIgnoreCase("PY115") || newOrderAC.getPaymentSection().equalsIgnoreCase("PY114"))
                            && newOrderAC.getAppType().equalsIgnoreCase("1")) {
                        newOrderAC.setAppType("2");
                        newOrderAC.setPayamt(Math.abs(newOrderAC.getPayamt()));
                    }
                    else if(newOrderAC.getPaymentSection().equalsIgnoreCase("PY105"))
                        newOrderAC.setAppType("4");


                    // setDataAll copies the old detail's contents into a row already keyed to the
                    // new sno, so the copy attaches to the reversal rather than to the original.
                    OrderACDetail oldOrderACDetail = oldOrderAC.getOrderACDetailInfo();
                    if(oldOrderACDetail != null) {
                        OrderACDetail newOrderACDetail = getNewOrderACDetail(newOrderAC.getHdate(), newOrderAC.getHno(), newOrderAC.getPosCode(), newOrderAC.getSno());
                        newOrderACDetail.setDataAll(oldOrderACDetail);
                        insertOrderACWithOrderDetail(newOrderAC, newOrderACDetail);
                    }else{
                        insertOrderAC(newOrderAC);
                    }
                }
                return null;
            }
        });
    }


    public void deleteOrderAC(OrderAC orderAC) throws Exception {
        _orderACDao.delete(orderAC);
    }

    public void insertOrderAddpoint(OrderAddpoint orderAddpoint) throws Exception{
        _orderAddpointDao.insert(orderAddpoint);
    }

    public OrderAddpoint getNewOrderAddpoint(final String hdate, final String hno, final String posCode, final int sno) throws Exception{
        OrderAddpoint orderAddpoint = null;
        orderAddpoint = new OrderAddpoint();
        orderAddpoint.setHdate(hdate);
        orderAddpoint.setHno(hno);
        orderAddpoint.setPosCode(posCode);
        orderAddpoint.setSno(sno);
        orderAddpoint.createId();
        return orderAddpoint;
    }

    /**
     * Either value empty or null throws instead of returning false. A match in order details or in
     * sale details counts as a duplicate.
     */
    public boolean isDuplicatedUChargeTransaction(String sValDate, String sValNum) throws Exception {
        boolean bIsDuplicate = false;

        if (StringUtils.isEmpty(sValDate) || StringUtils.isEmpty(sValNum))
            throw new Exception("Not recevied credit tracsaction data in duplicate");

        // Data0 and Data1 must both match. unique() throws if more than one order detail carries
        // the same pair.
        OrderACDetail ordAcDetail = _orderACDetailDao.queryBuilder()
                .where(OrderACDetailDao.Properties.Data0.eq(sValDate)
                        , OrderACDetailDao.Properties.Data1.eq(sValNum)).unique();
        if(ordAcDetail != null)
        {
            bIsDuplicate = true;
        }

        // The sale details are only checked when no order detail matched
        if(!bIsDuplicate)
        {
            // The sale detail table is queried only when no order detail matched.
            SaleACDetail sDetail = _saleACDetailDao.queryBuilder()
                    .where(SaleACDetailDao.Properties.Data0.eq(sValDate)
                            , SaleACDetailDao.Properties.Data1.eq(sValNum)).unique();
            if(sDetail != null)
            {
                bIsDuplicate = true;
            }
        }

        return bIsDuplicate;
    }

}

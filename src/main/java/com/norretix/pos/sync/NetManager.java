/*
 * Calls the server's REST endpoints for store and terminal licensing, customers, gift cards,
 * packages, coupons, point cards and table and order data, with one method per endpoint that hands
 * the reply to an ICallback. Most methods follow one path: checkNetwork shows a dialog and aborts
 * when offline, defaultApp's progress spinner is shown, the request is sent with the company,
 * store and POS codes read from Configs, the body goes to the callback, and a finally block hides
 * the spinner. Exceptions raised inside these try blocks are caught, printed and usually shown
 * through showPopUpNetErrorMsg. Whether a null body reaches the callback differs from method to
 * method. Each result is read straight from execute().body(), so a method returns only after its
 * request has finished. The two download methods also write the received rows into local storage
 * through defaultApp's tableBL and orderBL.
 */
package com.norretix.pos.sync;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.models.api.AuthLicenseResponse;
import com.norretix.pos.models.api.CommonCouponSearchRequest;
import com.norretix.pos.models.api.CommonCouponSearchResponse;
import com.norretix.pos.models.api.CouponListResponse;
import com.norretix.pos.models.api.CouponResponse;
import com.norretix.pos.models.api.CouponSaleListRequest;
import com.norretix.pos.models.api.CouponSaleRequest;
import com.norretix.pos.models.api.CouponSearchRequest;
import com.norretix.pos.models.api.CouponSearchResponse;
import com.norretix.pos.models.api.CustomerInfoMoreResponse;
import com.norretix.pos.models.api.CustomerInfoRequest;
import com.norretix.pos.models.api.CustomerInfoResponse;
import com.norretix.pos.models.api.CustomerSaveRequest;
import com.norretix.pos.models.api.CustomerSearchRequest;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.models.api.DefaultResponse;
import com.norretix.pos.models.api.GetAuthLicenseRequest;
import com.norretix.pos.models.api.GiftCardDisposalRequest;
import com.norretix.pos.models.api.GiftCardIssueResponse;
import com.norretix.pos.models.api.GiftCardRequest;
import com.norretix.pos.models.api.GiftCardSaleRequest;
import com.norretix.pos.models.api.GiftCardSearchRequest;
import com.norretix.pos.models.api.GiftCardSearchResponse;
import com.norretix.pos.models.api.OrderInfoRequest;
import com.norretix.pos.models.api.OrderInfoResponse;
import com.norretix.pos.models.api.POSInfo;
import com.norretix.pos.models.api.PackageDisposalRequest;
import com.norretix.pos.models.api.PackageIssueResponse;
import com.norretix.pos.models.api.PackageRequest;
import com.norretix.pos.models.api.PackageSaleRequest;
import com.norretix.pos.models.api.PackageSearchRequest;
import com.norretix.pos.models.api.PackageSearchResponse;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.models.api.PointCardSearchRequest;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.models.api.ProductKeyMasterRequest;
import com.norretix.pos.models.api.ProductKeyMasterResponse;
import com.norretix.pos.models.api.Store;
import com.norretix.pos.models.api.StoreUnit;
import com.norretix.pos.models.api.TabInfoRequest;
import com.norretix.pos.models.api.TabInfoResponse;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.NetworkCheck;

import java.util.List;

public class NetManager {
    /**
     * Log tag for this class's Log.d output: result sizes, the auth-license result and the
     * connectivity messages from checkNetwork.
     */
    public static final String TAG = "NetManager";

    /**
     * Application object used by the request methods to show and hide the progress spinner; its
     * tableBL and orderBL receive the table and order rows the download methods fetch.
     */
    DefaultApp defaultApp;
    CommonUtil commonUtil;

    public NetManager() {
    }

    /**
     * Looks up a Store by product key. Only the productKey is sent; no Configs codes are passed.
     * The callback is called even when the body is null, so it must handle a null Store. If the
     * request throws, the popup is shown and the callback is never reached.
     */
    public void reqStoreFromLicence(final Context context, final String productKey, final ICallback<Store> callback) {
        // When offline, checkNetwork has already shown its dialog. The method returns before the
        // spinner is shown and without calling the callback, and every method using this guard
        // does the same.
        if(!checkNetwork( context )) return;

        try {
            // The spinner is shown inside the try so that the finally below hides it whether the
            // call succeeds, returns a null body or throws.
            defaultApp.progressSpinner(context,true);
            Store store = HttpUtil.getRestService().reqStoreFromLicence(productKey).execute().body();
            if( callback!=null)  callback.call(store);
        } catch (Exception e) {
            // The callback is called inside the same try, so an exception thrown by the callback
            // also ends up here and is shown as a network error.
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }



    /**
     * Fetches the store units for the configured company, store and POS codes. A null body skips
     * the callback entirely. An empty list is still passed on, and a size of 0 is logged.
     */
    public void reqCompanyStoreList(final Context context, final ICallback<List<StoreUnit>> callback) {
        if(!checkNetwork(context)) return;

        try {
            defaultApp.progressSpinner(context,true);
            List<StoreUnit> result = HttpUtil.getRestService().reqCompanyStoreList(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode()).execute().body();
            if( callback!=null && result != null )  {
                callback.call(result);
                // This line runs after the callback returns, so the size is logged only if the
                // callback finished without throwing.
                Log.d(TAG,"#API# result.size = " + result.size() );
            }
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Same flow as reqCompanyStoreList, against the POS list endpoint. A null body means no
     * callback. A non-null list, empty or not, is passed to the callback and its size is logged.
     */
    public void reqPOSList(final Context context, final ICallback<List<POSInfo>> callback) {
        if(!checkNetwork(context)) return;

        try {
            defaultApp.progressSpinner(context,true);
            List<POSInfo> result = HttpUtil.getRestService().getAndroidPOSList(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode()).execute().body();
            if( callback!=null && result != null )  {
                callback.call(result);
                Log.d(TAG,"#API# result.size = " + result.size() );
            }
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }


    /**
     * Posts the given product-key request with only the company and store codes; the POS code is
     * not sent. The callback fires only for a non-null body, and result.toString() is logged after
     * the callback.
     */
    public void reqPostAuthLicense(final Context context, final ProductKeyMasterRequest request, final ICallback<ProductKeyMasterResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            ProductKeyMasterResponse result = HttpUtil.getRestService().reqPostAuthLicense(Configs.getCompanyId(), Configs.getStoreCode(), request).execute().body();
            if( callback!=null && result != null )  {
                callback.call(result);
                Log.d(TAG,"#API# result = " + result.toString() );
            }
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Looks up this terminal by Configs.getMacAddress() instead of POS_CODE. The callback may
     * receive null.
     */
    public void reqGetPOSByMacAddress( final Context context, final ICallback<POSInfo> callback) {
        if(!checkNetwork(context)) return;

        try {
            defaultApp.progressSpinner(context,true);
            POSInfo result = HttpUtil.getRestService().reqGetPOSByMacAddress( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getMacAddress()).execute().body();
            // The callback is the only outcome when the request succeeds. If the request throws,
            // the popup appears and the callback is skipped, so the caller never receives a null
            // for a failure.
            if( callback!=null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }




    /**
     * Builds its own GetAuthLicenseRequest instead of taking one from the caller. It identifies
     * the terminal by four Configs values: company id, store code, POS code and MAC address. The
     * body, possibly null, goes to the callback.
     */
    public void reqGetAuthLicense( final Context context, final ICallback<AuthLicenseResponse> callback) {
        if(!checkNetwork( context )) return;

        try {
            defaultApp.progressSpinner(context,true);
            GetAuthLicenseRequest request = new GetAuthLicenseRequest();
            // DeviceType is the only field set on the request, and its literal value is sent
            // unchanged.
            request.DeviceType = "1001";

            AuthLicenseResponse result = HttpUtil.getRestService().reqGetAuthLicense(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), Configs.getMacAddress(), request).execute().body();
            if( callback!=null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Sends the MAC address currently held in Configs for the configured POS code, with no request
     * object. The DefaultResponse, possibly null, goes to the callback. If the request throws, the
     * popup is shown and the callback is not called.
     */
    public void reqPostUpdatePOSMacAddress( final Context context, final ICallback<DefaultResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);

            DefaultResponse result = HttpUtil.getRestService().reqPostUpdatePOSMacAddress( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), Configs.getMacAddress()).execute().body();
            if( callback!=null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }


    // member
    public void reqCustomerList(final Context context, final CustomerSearchRequest request, final ICallback<CustomerSearchResponse> callback) {
        // Posts the caller's CustomerSearchRequest with the three Configs codes. The callback is
        // skipped when the body is null, so an empty server reply and an unexpected failure look
        // the same to the callback's owner, apart from the popup shown for a failure.
        if(!checkNetwork( context )) return;

        try {
            defaultApp.progressSpinner(context,true);
            CustomerSearchResponse result = HttpUtil.getRestService().reqCustomerSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  {
                callback.call(result);
            }
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Saves the customer described by the request and passes back the CustomerInfoResponse. The
     * response type matches reqCustomerInfo, so the same handler can serve both. A null body skips
     * the callback.
     */
    public void reqSaveCustomerInfo(final Context context, final CustomerSaveRequest request, final ICallback<CustomerInfoResponse> callback) {
        if(!checkNetwork( context )) return;

        try {
            defaultApp.progressSpinner(context,true);
            CustomerInfoResponse result = HttpUtil.getRestService().reqSaveCustomerInfo(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  {
                callback.call(result);
            }
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Fetches customer details with the spinner and the error popup. A null body skips the
     * callback.
     */
    public void reqCustomerInfo( final Context context, final CustomerInfoRequest request, final ICallback<CustomerInfoResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            CustomerInfoResponse result = HttpUtil.getRestService().reqCustomerInfo( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Calls the same endpoint as reqCustomerInfo but fails quietly: no spinner is shown, and an
     * exception is only printed, with no popup. The offline check still runs and can still show
     * the connectivity dialog. A null body or a failure both leave the callback uncalled.
     */
    public void reqCustomerInfoNoPrgoress( final Context context, final CustomerInfoRequest request, final ICallback<CustomerInfoResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            CustomerInfoResponse result = HttpUtil.getRestService().reqCustomerInfo( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  callback.call(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same CustomerInfoRequest as reqCustomerInfo but calls a separate endpoint that
     * returns a CustomerInfoMoreResponse. A null body skips the callback.
     */
    public void reqCustomerInfoMore( final Context context, final CustomerInfoRequest request, final ICallback<CustomerInfoMoreResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            CustomerInfoMoreResponse result = HttpUtil.getRestService().reqCustomerInfoMore( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }


    // member gift card
    public void reqGiftCardSearch( final Context context, final GiftCardSearchRequest request, final ICallback<GiftCardSearchResponse> callback) {
        // Unlike the other gift-card calls below, this one calls the callback even when the body
        // is null.
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            GiftCardSearchResponse result = HttpUtil.getRestService().reqGiftCardSearch( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null )  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * The only method here whose callback runs in every case. It receives null when offline, null
     * when the request throws (after the popup), and otherwise the body, which may itself be null.
     */
    public void reqGiftCardIssue( final Context context, final GiftCardRequest request, final ICallback<GiftCardIssueResponse> callback) {
        // In the offline case checkNetwork has already shown its dialog. The callback is then
        // called with null, guarded so that its own exceptions are only printed.
        if(!checkNetwork( context )) {
            try{
                if( callback!=null)  callback.call(null);
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        // Declared outside the try so the value is still available to the callback below. It stays
        // null if execute throws.
        GiftCardIssueResponse result=null;
        try {
            defaultApp.progressSpinner(context,true);
            result = HttpUtil.getRestService().reqGiftCardIssue( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }

        // The callback runs after the finally, so the spinner is already hidden. Exceptions thrown
        // by the callback are printed here and are not shown as a network error.
        try{
            if( callback!=null)  callback.call(result);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * reqGiftCardSale, reqGiftCardRefund and reqGiftCardAdd take the same GiftCardSaleRequest,
     * return GiftCardIssueResponse and differ only in the endpoint they call. All three skip the
     * callback on a null body.
     */
    public void reqGiftCardSale( final Context context, final GiftCardSaleRequest request, final ICallback<GiftCardIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            GiftCardIssueResponse result = HttpUtil.getRestService().reqGiftCardSale( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Refund endpoint. It uses the same request type, spinner handling and null-body rule as
     * reqGiftCardSale.
     */
    public void reqGiftCardRefund( final Context context, final GiftCardSaleRequest request, final ICallback<GiftCardIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            GiftCardIssueResponse result = HttpUtil.getRestService().reqGiftCardRefund( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Add endpoint. It uses the same request type and null-body rule as reqGiftCardSale and
     * reqGiftCardRefund.
     */
    public void reqGiftCardAdd( final Context context, final GiftCardSaleRequest request, final ICallback<GiftCardIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            GiftCardIssueResponse result = HttpUtil.getRestService().reqGiftCardAdd( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Takes its own GiftCardDisposalRequest type but returns the GiftCardIssueResponse shared with
     * issue, sale, refund and add. A null body skips the callback.
     */
    public void reqGiftCardDisposal( final Context context, final GiftCardDisposalRequest request, final ICallback<GiftCardIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            GiftCardIssueResponse result = HttpUtil.getRestService().reqGiftCardDisposal( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null )  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }



    // member package
    public void reqPackageSearch( final Context context, final PackageSearchRequest request, final ICallback<PackageSearchResponse> callback) {
        // Package search. A null body skips the callback. A failure shows the popup and also skips
        // the callback.
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PackageSearchResponse result = HttpUtil.getRestService().reqPackageSearch( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * reqPackageIssue and reqPackageCharge both take a PackageRequest and return a
     * PackageIssueResponse. A null body skips the callback.
     */
    public void reqPackageIssue( final Context context, final PackageRequest request, final ICallback<PackageIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PackageIssueResponse result = HttpUtil.getRestService().reqPackageIssue( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Charge endpoint, with the same request type and null-body rule as reqPackageIssue.
     */
    public void reqPackageCharge( final Context context, final PackageRequest request, final ICallback<PackageIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PackageIssueResponse result = HttpUtil.getRestService().reqPackageCharge( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * reqPackageAdd, reqPackageSale and reqPackageRefund take a PackageSaleRequest instead of a
     * PackageRequest. Each one skips the callback on a null body.
     */
    public void reqPackageAdd( final Context context, final PackageSaleRequest request, final ICallback<PackageIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PackageIssueResponse result = HttpUtil.getRestService().reqPackageAdd( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    public void reqPackageSale( final Context context, final PackageSaleRequest request, final ICallback<PackageIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PackageIssueResponse result = HttpUtil.getRestService().reqPackageSale( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    public void reqPackageRefund( final Context context, final PackageSaleRequest request, final ICallback<PackageIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PackageIssueResponse result = HttpUtil.getRestService().reqPackageRefund( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Package disposal. Unlike the other package methods, it also calls back when the body is
     * null.
     */
    public void reqPackageDisposal( final Context context, final PackageDisposalRequest request, final ICallback<PackageIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PackageIssueResponse result = HttpUtil.getRestService().reqPackageDisposal( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            // Together with the next line, the callback receives the body whether or not it is
            // null. The only case that skips the callback is an exception, which shows the popup
            // instead.
            if( callback!=null && result != null)  callback.call(result);
            if( callback!=null && result == null)  callback.call(null);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    // member coupon
    public void reqCouponSearch( final Context context, final CouponSearchRequest request, final ICallback<CouponSearchResponse> callback) {
        // Coupon search. A null body skips the callback.
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            CouponSearchResponse result = HttpUtil.getRestService().reqCouponSearch( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * reqCouponSale and reqCouponAdd both take a CouponSaleRequest and return a CouponResponse.
     * Only the endpoint differs, and both skip the callback on a null body.
     */
    public void reqCouponSale( final Context context, final CouponSaleRequest request, final ICallback<CouponResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            CouponResponse result = HttpUtil.getRestService().reqCouponSale( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    public void reqCouponAdd( final Context context, final CouponSaleRequest request, final ICallback<CouponResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            CouponResponse result = HttpUtil.getRestService().reqCouponAdd( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Sends a CouponSaleListRequest and returns a CouponListResponse, the list counterpart of
     * reqCouponAdd. A null body skips the callback.
     */
    public void reqCouponListAdd( final Context context, final CouponSaleListRequest request, final ICallback<CouponListResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            CouponListResponse result = HttpUtil.getRestService().reqCouponListAdd( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }


    // member common-coupon
    public void reqCommonCouponSearch( final Context context, final CommonCouponSearchRequest request, final ICallback<CommonCouponSearchResponse> callback) {
        // Common-coupon search, with the standard flow. A null body skips the callback.
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            CommonCouponSearchResponse result = HttpUtil.getRestService().reqCommonCouponSearch( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }


    // member point card
    public void reqPointCardAdd( final Context context, final PointCardSaleRequest request, final ICallback<PointCardIssueResponse> callback) {
        // Point-card add. Unlike the other point-card methods, the callback runs even with a null
        // body. The spinner is also shown through a different progressSpinner overload.
        if(!checkNetwork( context )) return;
        try {
            // 600000 ms is 600000 / 1000 / 60 = 10 minutes, which matches the trailing note. The
            // finally below hides the spinner through the same three-argument overload, passing 0.
            defaultApp.progressSpinner(context,true,600000l); //  10m
            PointCardIssueResponse result = HttpUtil.getRestService().reqPointCardAdd( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false,0l);
        }
    }

    /**
     * Point-card redeem uses the same PointCardSaleRequest as add, sale and refund. Here a null
     * body skips the callback.
     */
    public void reqPointCardRedeem( final Context context, final PointCardSaleRequest request, final ICallback<PointCardIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PointCardIssueResponse result = HttpUtil.getRestService().reqPointCardRedeem( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Point-card search. A null body skips the callback.
     */
    public void reqPointCardSearch( final Context context, final PointCardSearchRequest request, final ICallback<PointCardSearchResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PointCardSearchResponse result = HttpUtil.getRestService().reqPointCardSearch( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Point-card sale, with the same request type and null-body rule as redeem.
     */
    public void reqPointCardSale( final Context context, final PointCardSaleRequest request, final ICallback<PointCardIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PointCardIssueResponse result = HttpUtil.getRestService().reqPointCardSale( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Point-card refund, with the same request type and null-body rule as redeem and sale.
     */
    public void reqPointCardRefund( final Context context, final PointCardSaleRequest request, final ICallback<PointCardIssueResponse> callback) {
        if(!checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            PointCardIssueResponse result = HttpUtil.getRestService().reqPointCardRefund( Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            if( callback!=null && result != null)  callback.call(result);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }


    // Stores the table status data of the server in the local tables without showing a spinner or error popup
    public void downLoadTableStatusData(final Context context, final TabInfoRequest request) {
        // Uses NetworkCheck.checkNetwork directly instead of this class's checkNetwork, so
        // showNetworkErrorDialog is not called from this method. There is no callback, so the
        // caller cannot tell whether anything was stored.
        if(!NetworkCheck.checkNetwork( context )) return;
        try {
            TabInfoResponse result = HttpUtil.getRestService().reqPostTabStatusListByTabGrpCode(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            // A null body writes nothing. The five inserts run in this order. If one throws, the
            // inserts before it have already run and the rest are skipped, and the exception is
            // only printed.
            if( result!=null) {
                defaultApp.tableBL.insertTabProc( result.getTabproclist() );
                defaultApp.tableBL.insertTableLink( result.getTabLinkList());
                defaultApp.tableBL.insertTableLock( result.getTabLockList());
                defaultApp.orderBL.insertOrderH( result.getOrderHList() );
                defaultApp.orderBL.insertOrderItems( result.getOrderItemList() );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads one order's full detail, stores it locally on success, and may delete the local
     * copy for one specific result code. The spinner and the popup are used as in the other
     * methods, but the offline check comes from NetworkCheck directly.
     */
    public void downLoadOrderDetailData(final Context context, final OrderInfoRequest request, final ICallback<OrderInfoResponse> callback) {
        if(!NetworkCheck.checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
            OrderInfoResponse result = HttpUtil.getRestService().reqPostOrderHByCheckLink(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), request).execute().body();
            // Only result code "0" stores data. Fifteen insert calls write the order header,
            // items, commissions, packages, modifiers, discounts, the AC lists, points, kitchen
            // memos, flex gifts, charges, cancelled items and the order and table locks.
            if( result!=null && "0".equals(result.getResultCode())) {
                defaultApp.orderBL.insertOrderH(result.getOrderH());
                defaultApp.orderBL.insertOrderItems(result.getOrderItemList());
                defaultApp.orderBL.insertOrderItemCommission(result.getOrderItemCommissionList());
                defaultApp.orderBL.insertOrderItemPackages(result.getOrderItemPackageList());
                defaultApp.orderBL.insertOrderMordifier(result.getOrderModifierList());
                defaultApp.orderBL.insertOrderDiscount(result.getOrderDiscountList());
                defaultApp.orderBL.insertOrdeACs(result.getOrderAcList());
                defaultApp.orderBL.insertOrdeACDetail(result.getOrderAcDetailList());
                defaultApp.orderBL.insertOrdeAddPoint(result.getOrderAddpointList());
                defaultApp.orderBL.insertOrdeKitchenMemo(result.getOrderKitchenmemoList());
                defaultApp.orderBL.insertOrdeFlexGift(result.getOrderFlexgiftList());
                defaultApp.orderBL.insertOrderCharge(result.getOrderChargeList());
                defaultApp.orderBL.insertOrderCancelItem(result.getOrdercancelItemList());
                defaultApp.orderBL.insertOrderLock(result.getOrderLock());
                defaultApp.orderBL.insertTabLock(result.getTabLock());
            } else {
                // the order no longer exists on the server: remove the local copy
                if (result != null && request.getHdate() != null && request.getHdate().length() > 0 && "6725".equals(result.getResultCode())) {
                    // The key joins hdate, hno and posCode with underscores. For example, hdate
                    // "H1", hno "7" and posCode "P2" give "H1_7_P2", which is passed to
                    // deleteOrder.
                    String orderNo = request.getHdate().concat("_").concat(request.getHno()).concat("_").concat(request.getPosCode());
                    defaultApp.orderBL.deleteOrder(orderNo);
                }
            }
            // Called for every outcome that did not throw, including a null body and non-"0"
            // codes, so the callback has to check the result code itself.
            if( callback!=null)  callback.call(result);
        } catch (Exception e) {
              showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    public void reqSaveOrderData(final Context context, final OrderH orderData, final ICallback<String> callback) {
        if(!NetworkCheck.checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }
    public void reqVoidAllOrderData(final Context context, final OrderH orderData, final ICallback<String> callback) {
        if(!NetworkCheck.checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }
    public void reqSaveSplitCheckListData(final Context context, final OrderH orderData, final ICallback<String> callback) {
        if(!NetworkCheck.checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }
    public void reqCheckListData(final Context context, final OrderH orderData, final ICallback<String> callback) {
        if(!NetworkCheck.checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }
    public void reqCombineOrderData(final Context context, final OrderH orderData, final ICallback<String> callback) {
        if(!NetworkCheck.checkNetwork( context )) return;
        try {
            defaultApp.progressSpinner(context,true);
        } catch (Exception e) {
            showPopUpNetErrorMsg(context);
            e.printStackTrace();
        } finally {
            defaultApp.progressSpinner(context,false);
        }
    }

    /**
     * Shows a modal error with a single OK button that only dismisses it. AlertDialog.Builder
     * needs a Context that can host windows, normally an Activity, so every method here that can
     * reach this popup needs the same kind of Context.
     */
    public void showPopUpNetErrorMsg(final Context context){
        new AlertDialog.Builder(context)
            .setTitle("Error")
            .setMessage("Network or Server Connection Error !! ")
            .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int arg1) {
                    di.dismiss();
                }
            })
            .show();
    }

    /**
     * Returns true whenever NetworkCheck.isOnline reports a connection, whether or not Wi-Fi is
     * available. A connection without Wi-Fi is only logged. When offline, it shows
     * showNetworkErrorDialog before returning false, which is why callers simply return without
     * showing anything themselves.
     */
    public boolean checkNetwork(Context context){
         if(NetworkCheck.isOnline( context )){
             if( !NetworkCheck.wifiAvail(context)){
                 Log.d(TAG,"3G연결");
             }
             return true;
         } else {
             showNetworkErrorDialog( context );
             Log.d(TAG,"checkNetwork Fail , can not connected internet... ");
             return false;
         }
     }

     /**
      * Connectivity dialog shown by checkNetwork. It is kept separate from showPopUpNetErrorMsg so
      * that "offline" and "request failed" are reported with different messages.
      */
     public void showNetworkErrorDialog(Context context){
        new AlertDialog.Builder(context)
             .setTitle("Error")
             .setMessage("Can not connect Internet !! \n Please Check The Connection")
             .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                 public void onClick(DialogInterface di, int arg1) {
                     di.dismiss();
                 }
             })
             .show();
     }

}

/*
 * Wraps each endpoint of the USMS REST service in a blocking request that reads the store identity
 * from Configs, shows DefaultApp's progress spinner around the request and hands the response body
 * to an ICallback. Most request methods share one shape. Each checks connectivity with NetworkUtil
 * and shows a dialog when offline, builds a service through HttpUtil against API_URL, runs
 * call.execute() on the calling thread, passes the body on, and hides the spinner in a finally
 * block. They differ mainly in whether a null body still reaches the callback and in whether a
 * failure shows a popup. Two download methods instead write the server's table and order data into
 * the local stores held by defaultApp.tableBL and defaultApp.orderBL.
 */
package com.norretix.pos.api.usms;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.service.USMSApiService;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.OrderH;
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
import com.norretix.pos.models.api.GiftCardDisposalRequest;
import com.norretix.pos.models.api.GiftCardIssueResponse;
import com.norretix.pos.models.api.GiftCardRequest;
import com.norretix.pos.models.api.GiftCardSaleRequest;
import com.norretix.pos.models.api.GiftCardSearchRequest;
import com.norretix.pos.models.api.GiftCardSearchResponse;
import com.norretix.pos.models.api.OrderInfoRequest;
import com.norretix.pos.models.api.OrderInfoResponse;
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
import com.norretix.pos.models.api.TabInfoRequest;
import com.norretix.pos.models.api.TabInfoResponse;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps no per-request state. Every method builds its own service proxy, so calls share only the
 * defaultApp reference and the static values read from Configs.
 */
public class NetManager {
    /**
     * Log tag used by the debug line in reqPostAuthLicense.
     */
    public static final String TAG = "NetManager";
    /**
     * Base URL passed to HttpUtil.getRestService by every request here. No method builds its own
     * address, so changing this value moves every endpoint in the class at once.
     */
    private static final String API_URL = "https://api.pos-server.example/";
    /**
     * Supplies the progress spinner and the tableBL and orderBL stores that the download methods
     * write into. This class reads it but never assigns it, so whoever creates a NetManager must
     * set it before calling the request methods.
     */
    DefaultApp defaultApp;
    CommonUtil commonUtil;

    /**
     * Sends the product-key request scoped by company id and store code only, without the POS code
     * that the other endpoints add. The callback runs only for a non-null body, while the spinner
     * is still showing. A reply with a non-2xx status gives a null body in Retrofit, so it skips
     * the callback without any popup.
     */
    @Deprecated
    public void reqPostAuthLicense(Context act, ProductKeyMasterRequest req, ICallback<ProductKeyMasterResponse> callback) {
        // Offline: shows the dialog and returns before the spinner is raised. The callback is
        // never reached, and there is no spinner to hide. Every request method below, except the
        // ones noted, starts with this same guard.
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            // Raised inside the try so the finally block always pairs it with the hide call,
            // whether execute() succeeds, execute() throws, or the callback throws.
            defaultApp.progressSpinner(act, true);
            // A new service proxy is created on every call; this class caches nothing between
            // requests.
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<ProductKeyMasterResponse> call = service.reqPostAuthLicense(Configs.getCompanyId(), Configs.getStoreCode(), req);
            // Blocks the calling thread until the server replies or the transport fails. An
            // IOException raised here goes to the catch block below.
            Response<ProductKeyMasterResponse> res = call.execute();
            // Retrofit's body() is null when the HTTP status is not successful, which is why the
            // callback below is guarded by a null check.
            ProductKeyMasterResponse result = res.body();

            if(callback != null && result != null) {
                // Runs while the spinner is still up, because the finally block comes after the
                // whole try body.
                callback.call(result);

                // Logged only after the callback returns. If the callback throws, this line is
                // skipped and the catch block shows the network error popup instead.
                Log.d(TAG, "#API# result = " + result);
            }
        } catch (Exception e) {
            // Any exception in the try lands here, including one thrown by the callback itself. It
            // is reported to the user as a network error and logged.
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }

    }

    /**
     * Sends no request body; company, store, POS code and MAC address all come from Configs.
     * Unlike most methods here, the callback runs even when the body is null, so it must accept a
     * null argument.
     */
    @Deprecated
    public void reqPostUpdatePOSMacAddress(Context act, ICallback<DefaultResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<DefaultResponse> call = service.reqPostUpdatePOSMacAddress(
                            Configs.getCompanyId(),
                            Configs.getStoreCode(),
                            Configs.getPosCode(),
                            Configs.getMacAddress());
            // A non-2xx reply does not throw here; it only leaves the body null, and that null is
            // what the callback receives.
            Response<DefaultResponse> res = call.execute();
            DefaultResponse result = res.body();

            // Only the callback reference is checked, not the result, so a missing body still
            // reaches the caller.
            if(callback != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Calls the service's reqCustomerSearch endpoint with company, store and POS codes plus the
     * search request. The callback fires only for a non-null body, so a failed HTTP status leaves
     * the caller with no answer and no popup.
     */
    public void reqCustomerList(Context act, CustomerSearchRequest req, ICallback<CustomerSearchResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            // Parameter order is company id, store code, POS code, then request. Every endpoint
            // below that takes a request body uses this same order.
            Call<CustomerSearchResponse> call = service.reqCustomerSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CustomerSearchResponse> res = call.execute();
            CustomerSearchResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Returns the saved record as a CustomerInfoResponse, the same type reqCustomerInfo produces,
     * so one callback type can handle both replies.
     */
    public void reqSaveCustomerInfo(Context act, CustomerSaveRequest req, ICallback<CustomerInfoResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CustomerInfoResponse> call = service.reqSaveCustomerInfo(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CustomerInfoResponse> res = call.execute();
            CustomerInfoResponse result = res.body();

            // As elsewhere, a null body means no callback, so a caller waiting on this save gets
            // no signal when the server answers with an error status.
            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Uses the same endpoint and request type as reqCustomerInfoNoProgress; the two differ only in
     * the spinner and in the error popup.
     */
    public void reqCustomerInfo(Context act, CustomerInfoRequest req, ICallback<CustomerInfoResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CustomerInfoResponse> call = service.reqCustomerInfo(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CustomerInfoResponse> res = call.execute();
            CustomerInfoResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Sends the same request as reqCustomerInfo, but shows no spinner, and a failure during the
     * request is only logged, so it stays invisible to the user. The offline case still shows the
     * network error dialog.
     */
    @Deprecated
    public void reqCustomerInfoNoProgress(Context act, CustomerInfoRequest req, ICallback<CustomerInfoResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CustomerInfoResponse> call = service.reqCustomerInfo(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CustomerInfoResponse> res = call.execute();
            CustomerInfoResponse result = res.body();

            // The callback receives only a non-null body; when there is no body, the caller gets
            // no call at all.
            if (callback != null && result != null) {
                callback.call(result);
            }
        }catch (Exception e) {
            // No popup here: exceptions from the request and from the callback are both only
            // logged.
            LogHelper.exception(e);
        }
    }

    /**
     * Takes the same CustomerInfoRequest as reqCustomerInfo but calls a separate endpoint and
     * produces a CustomerInfoMoreResponse.
     */
    @Deprecated
    public void reqCustomerInfoMore(Context act, CustomerInfoRequest req, ICallback<CustomerInfoMoreResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CustomerInfoMoreResponse> call = service.reqCustomerInfoMore(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CustomerInfoMoreResponse> res = call.execute();
            CustomerInfoMoreResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * The callback receives the body even when it is null, unlike the package and point card
     * searches, so callers of this search must accept a null argument.
     */
    public void reqGiftCardSearch(Context act, GiftCardSearchRequest req, ICallback<GiftCardSearchResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<GiftCardSearchResponse> call = service.reqGiftCardSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            // Unwraps the body directly from execute(). The Response, and with it the status code,
            // is not kept, so the caller cannot tell an error status from an empty reply.
            GiftCardSearchResponse res = call.execute().body();

            if(callback != null) {
                callback.call(res);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Unlike its neighbours, this method reports back on every path. The callback receives null
     * when offline or when the request throws, and the body otherwise. The callback runs after the
     * spinner has been hidden, and any exception it throws is only logged.
     */
    @Deprecated
    public void reqGiftCardIssue(Context act, GiftCardRequest req, ICallback<GiftCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);

            // The offline path also notifies the callback with null. It is wrapped in its own try
            // so that a throwing callback cannot escape this method.
            if(callback != null) {
                try {
                    callback.call(null);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }

            return;
        }

        // Declared outside the try so the callback below can read whatever the request produced;
        // it stays null when getRestService or execute() throws.
        GiftCardIssueResponse result = null;

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<GiftCardIssueResponse> call = service.reqGiftCardIssue(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            result = call.execute().body();
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }

        // Runs after the finally block, so the spinner is already hidden, and a failure inside the
        // callback is logged without the network error popup.
        if(callback != null) {
            try {
                callback.call(result);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    /**
     * Sends a GiftCardSaleRequest and calls back only with a non-null GiftCardIssueResponse.
     * reqGiftCardRefund and reqGiftCardAdd take the same request and response types and differ
     * only in the endpoint.
     */
    public void reqGiftCardSale(Context act, GiftCardSaleRequest req, ICallback<GiftCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<GiftCardIssueResponse> call = service.reqGiftCardSale(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<GiftCardIssueResponse> res = call.execute();
            GiftCardIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Same request and response types as reqGiftCardSale; only the service method differs. A null
     * body skips the callback.
     */
    public void reqGiftCardRefund(Context act, GiftCardSaleRequest req, ICallback<GiftCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<GiftCardIssueResponse> call = service.reqGiftCardRefund(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<GiftCardIssueResponse> res = call.execute();
            GiftCardIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Same request and response types as reqGiftCardSale, but sent to the reqGiftCardAdd endpoint.
     */
    @Deprecated
    public void reqGiftCardAdd(Context act, GiftCardSaleRequest req, ICallback<GiftCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<GiftCardIssueResponse> call = service.reqGiftCardAdd(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<GiftCardIssueResponse> res = call.execute();
            GiftCardIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Takes a GiftCardDisposalRequest but returns the same GiftCardIssueResponse as the gift card
     * sale endpoints.
     */
    @Deprecated
    public void reqGiftCardDisposal(Context act, GiftCardDisposalRequest req, ICallback<GiftCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<GiftCardIssueResponse> call = service.reqGiftCardDisposal(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<GiftCardIssueResponse> res = call.execute();
            GiftCardIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Unlike reqGiftCardSearch, this search skips the callback when the body is null.
     */
    public void reqPackageSearch(Context act, PackageSearchRequest req, ICallback<PackageSearchResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PackageSearchResponse> call = service.reqPackageSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PackageSearchResponse> res = call.execute();
            PackageSearchResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Issue and charge both send a PackageRequest and expect a PackageIssueResponse; only the
     * endpoint differs.
     */
    @Deprecated
    public void reqPackageIssue(Context act, PackageRequest req, ICallback<PackageIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PackageIssueResponse> call = service.reqPackageIssue(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PackageIssueResponse> res = call.execute();
            PackageIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Same request and response types as reqPackageIssue, sent to the reqPackageCharge endpoint.
     */
    @Deprecated
    public void reqPackageCharge(Context act, PackageRequest req, ICallback<PackageIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PackageIssueResponse> call = service.reqPackageCharge(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PackageIssueResponse> res = call.execute();
            PackageIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Add, sale and refund all send a PackageSaleRequest and expect a PackageIssueResponse.
     */
    @Deprecated
    public void reqPackageAdd(Context act, PackageSaleRequest req, ICallback<PackageIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PackageIssueResponse> call = service.reqPackageAdd(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PackageIssueResponse> res = call.execute();
            PackageIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Sends a PackageSaleRequest to the sale endpoint. The callback runs only for a non-null body,
     * inside the try, so an exception it throws is shown as a network error.
     */
    public void reqPackageSale(Context act, PackageSaleRequest req, ICallback<PackageIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PackageIssueResponse> call = service.reqPackageSale(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PackageIssueResponse> res = call.execute();
            PackageIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Same request and response types as reqPackageSale; only the service method differs.
     */
    public void reqPackageRefund(Context act, PackageSaleRequest req, ICallback<PackageIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PackageIssueResponse> call = service.reqPackageRefund(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PackageIssueResponse> res = call.execute();
            PackageIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Exceptions still skip the callback entirely, so null reaches the callback only when
     * execute() returned without a body.
     */
    @Deprecated
    public void reqPackageDisposal(Context act, PackageDisposalRequest req, ICallback<PackageIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PackageIssueResponse> call = service.reqPackageDisposal(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PackageIssueResponse> res = call.execute();
            PackageIssueResponse result = res.body();

            // The callback is given the body when one exists, and otherwise given null.
            if(callback != null && result != null) {
                callback.call(result);
            }

            // Together with the check above, these two ifs call the callback exactly once whenever
            // it is set and execute() did not throw.
            if(callback != null && result == null) {
                callback.call(null);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Coupon search; the callback fires only when the server returned a body.
     */
    @Deprecated
    public void reqCouponSearch(Context act, CouponSearchRequest req, ICallback<CouponSearchResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CouponSearchResponse> call = service.reqCouponSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CouponSearchResponse> res = call.execute();
            CouponSearchResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Sale and add both send a CouponSaleRequest and expect a CouponResponse; only the endpoint
     * differs.
     */
    @Deprecated
    public void reqCouponSale(Context act, CouponSaleRequest req, ICallback<CouponResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CouponResponse> call = service.reqCouponSale(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CouponResponse> res = call.execute();
            CouponResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Same request and response types as reqCouponSale, sent to the reqCouponAdd endpoint.
     */
    @Deprecated
    public void reqCouponAdd(Context act, CouponSaleRequest req, ICallback<CouponResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CouponResponse> call = service.reqCouponAdd(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CouponResponse> res = call.execute();
            CouponResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Sends a CouponSaleListRequest and expects a CouponListResponse, the list form of
     * reqCouponAdd.
     */
    @Deprecated
    public void reqCouponListAdd(Context act, CouponSaleListRequest req, ICallback<CouponListResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CouponListResponse> call = service.reqCouponListAdd(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CouponListResponse> res = call.execute();
            CouponListResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Searches common coupons, with the standard guard: no callback for a null body, and a popup
     * on any exception.
     */
    public void reqCommonCouponSearch(Context act, CommonCouponSearchRequest req, ICallback<CommonCouponSearchResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<CommonCouponSearchResponse> call = service.reqCommonCouponSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<CommonCouponSearchResponse> res = call.execute();
            CommonCouponSearchResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Adds points to a point card. The callback receives the body even when it is null, unlike the
     * other point card methods.
     */
    public void reqPointCardAdd(Context act, PointCardSaleRequest req, ICallback<PointCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            // Uses a three-argument overload of the spinner with 1000L * 60 * 10 = 600,000. The
            // matching hide call passes 0L; what the value controls is defined by
            // DefaultApp.progressSpinner.
            defaultApp.progressSpinner(act, true, 1000L * 60 * 10);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PointCardIssueResponse> call = service.reqPointCardAdd(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            PointCardIssueResponse result = call.execute().body();

            if(callback != null) {
                // No null check on the result, so a null body is passed straight to the caller.
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            // Hidden through the same three-argument overload that raised it, rather than the
            // two-argument form the other methods use.
            defaultApp.progressSpinner(act, false, 0L);
        }
    }

    /**
     * Redeem, sale and refund all send a PointCardSaleRequest and call back only with a non-null
     * PointCardIssueResponse.
     */
    public void reqPointCardRedeem(Context act, PointCardSaleRequest req, ICallback<PointCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PointCardIssueResponse> call = service.reqPointCardRedeem(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PointCardIssueResponse> res = call.execute();
            PointCardIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Point card search; a null body skips the callback.
     */
    public void reqPointCardSearch(Context act, PointCardSearchRequest req, ICallback<PointCardSearchResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PointCardSearchResponse> call = service.reqPointCardSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PointCardSearchResponse> res = call.execute();
            PointCardSearchResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Same request and response types as reqPointCardRedeem; only the endpoint differs.
     */
    public void reqPointCardSale(Context act, PointCardSaleRequest req, ICallback<PointCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PointCardIssueResponse> call = service.reqPointCardSale(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PointCardIssueResponse> res = call.execute();
            PointCardIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Same request and response types as reqPointCardSale; only the service method differs.
     */
    public void reqPointCardRefund(Context act, PointCardSaleRequest req, ICallback<PointCardIssueResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            CommonDialog.showNetworkErrorDialog(act);
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            Call<PointCardIssueResponse> call = service.reqPointCardRefund(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req);
            Response<PointCardIssueResponse> res = call.execute();
            PointCardIssueResponse result = res.body();

            if(callback != null && result != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * Refreshes local table state from the server without any UI. Offline it returns silently,
     * there is no spinner and no callback, and errors are only logged.
     */
    public void downLoadTableStatusData(Context act, TabInfoRequest req) {
        if (!NetworkUtil.checkNetwork(act))
            return;

        try {
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            // One blocking call fetches the table, link, lock and order data for the table group
            // named in the request.
            TabInfoResponse res = service.reqPostTabStatusListByTabGrpCode(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req).execute().body();
            // A null body, for example from a reply with a non-2xx status, leaves local data
            // untouched.
            if(res != null) {
                // The five writes run one after another with no rollback here. If one throws, the
                // writes before it stay applied and the rest are skipped.
                defaultApp.tableBL.insertTabProc(res.getTabproclist());
                defaultApp.tableBL.insertTableLink(res.getTabLinkList());
                defaultApp.tableBL.insertTableLock(res.getTabLockList());
                defaultApp.orderBL.insertOrderH(res.getOrderHList());
                defaultApp.orderBL.insertOrderItems(res.getOrderItemList());
            }
        } catch (Exception e) {
            // Failures are only logged, so the caller cannot tell whether the refresh happened.
            LogHelper.exception(e);

        }
    }

    /**
     * Pulls one order's full detail and mirrors it into orderBL. Offline it returns with no dialog
     * and no callback. Otherwise, once the local writes are done, the callback gets the result,
     * which may be null, so it can read the stored order; the spinner is still showing at that
     * point.
     */
    public void downLoadOrderDetailData(Context act, OrderInfoRequest req, ICallback<OrderInfoResponse> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);
            USMSApiService service = HttpUtil.getRestService(API_URL, USMSApiService.class);
            OrderInfoResponse result = service.reqPostOrderHByCheckLink(
                    Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), req
            ).execute().body();

            // Only result code "0" counts as success. The comparison calls equals on the literal,
            // so a null result code is safe here and falls through to the else branch.
            if(result != null && "0".equals(result.getResultCode())) {
                // Fifteen writes in order: header first, then the item-level lists, then the order
                // and table locks. An exception part way leaves the earlier writes in place and
                // goes to the popup in the catch block.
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
                // Result code 6725: remove the local copy of this order (id = hdate_hno_posCode)
                if(result != null && req.getHdate() != null && req.getHdate().length() > 0 && "6725".equals(result.getResultCode())) {
                    // For example, hdate "A", hno "12" and posCode "03" give "A_12_03". The POS
                    // code comes from the request, not from Configs. String.concat throws
                    // NullPointerException on a null argument, so hno and posCode must be set
                    // whenever hdate is non-empty.
                    String _id = req.getHdate().concat("_").concat(req.getHno()).concat("_").concat(req.getPosCode());
                    defaultApp.orderBL.deleteOrder(_id);
                }
            }

            // Called on every outcome that does not throw: success, the 6725 delete, any other
            // result code, and a null body.
            if(callback != null) {
                callback.call(result);
            }
        } catch (Exception e) {
            // Reached by network failures and also by any exception from the local writes or the
            // callback, all shown as the same network error popup.
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    /**
     * When offline, this returns without the network error dialog that the request methods show;
     * the methods below it do the same.
     */
    @Deprecated
    public void reqSaveOrderData(Context act, OrderH req, ICallback<String> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);

        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    @Deprecated
    public void reqVoidAllOrderData(Context act, OrderH req, ICallback<String> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);

        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    @Deprecated
    public void reqSaveSplitCheckListData(Context act, OrderH req, ICallback<String> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);

        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    @Deprecated
    public void reqCheckListData(Context act, OrderH req, ICallback<String> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);

        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }

    @Deprecated
    public void reqCombineOrderData(Context act, OrderH req, ICallback<String> callback) {
        if (!NetworkUtil.checkNetwork(act)) {
            return;
        }

        try {
            defaultApp.progressSpinner(act, true);

        } catch (Exception e) {
            CommonDialog.showPopUpNetErrorMsg(act);
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(act, false);
        }
    }
}

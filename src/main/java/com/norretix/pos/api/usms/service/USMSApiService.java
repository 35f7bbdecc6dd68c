/*
 * Declares the Retrofit contract the POS app uses to reach its sync server. Each abstract method
 * maps to one HTTP route, and Retrofit builds the working implementation at runtime from the
 * annotations. Most methods send the same company, store and POS headers, and either post a
 * request object as the body, serialized by whatever converter the Retrofit instance registers, or
 * issue a bodiless GET. Download routes return master tables as typed lists, the middle section
 * covers lookups and coupon, customer, licence, gift, package and point card operations, and the
 * upload routes push sales and log data back. Every annotation holds an absolute URL, so Retrofit
 * resolves these routes without using the builder's base URL. No method does any I/O itself; each
 * returns a Call that the caller must execute or enqueue, and the interface imposes no order
 * between calls.
 */
package com.norretix.pos.api.usms.service;

import com.norretix.pos.dao.Account;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasH;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.CustomerGrp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.EmpGrp;
import com.norretix.pos.dao.EmpPolicy;
import com.norretix.pos.dao.EmpSchedule;
import com.norretix.pos.dao.EmpScheduleBreak;
import com.norretix.pos.dao.FormFunc;
import com.norretix.pos.dao.FormGrp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemCup;
import com.norretix.pos.dao.ItemEvent;
import com.norretix.pos.dao.ItemGrp;
import com.norretix.pos.dao.ItemPolicy;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.ItemRank;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.dao.Lang;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuGrpUse;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.ModifierEntity;
import com.norretix.pos.dao.ModifierEntityAddprice;
import com.norretix.pos.dao.ModifierGrp;
import com.norretix.pos.dao.ModifierMember;
import com.norretix.pos.dao.Modifieritm;
import com.norretix.pos.dao.ModifieritmAddprice;
import com.norretix.pos.dao.ModifieritmEntity;
import com.norretix.pos.dao.ModifieritmGrp;
import com.norretix.pos.dao.Modifiertpl;
import com.norretix.pos.dao.ModifiertplAddprice;
import com.norretix.pos.dao.ModifiertplEntity;
import com.norretix.pos.dao.ModifiertplGrp;
import com.norretix.pos.dao.Notice;
import com.norretix.pos.dao.Pos;
import com.norretix.pos.dao.Posunit;
import com.norretix.pos.dao.Security;
import com.norretix.pos.dao.SecurityDetail;
import com.norretix.pos.dao.SecurityGrp;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemAddprice;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.dao.TabGrp;
import com.norretix.pos.dao.TabInfo;
import com.norretix.pos.models.api.AuthLicenseResponse;
import com.norretix.pos.models.api.ChangePriceRequest;
import com.norretix.pos.models.api.ChangePriceResponse;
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
import com.norretix.pos.models.api.DownLoadFileInfo;
import com.norretix.pos.models.api.DownloadRequestData;
import com.norretix.pos.models.api.DownloadRequestData_Paging;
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
import com.norretix.pos.models.api.PosExecQueryRequest;
import com.norretix.pos.models.api.PosExecQueryResponse;
import com.norretix.pos.models.api.ProductKeyMasterRequest;
import com.norretix.pos.models.api.ProductKeyMasterResponse;
import com.norretix.pos.models.api.Store;
import com.norretix.pos.models.api.StoreUnit;
import com.norretix.pos.models.api.StoreVersionRequest;
import com.norretix.pos.models.api.StoreVersionResponse;
import com.norretix.pos.models.api.SyncTable;
import com.norretix.pos.models.api.TabInfoRequest;
import com.norretix.pos.models.api.TabInfoResponse;
import com.norretix.pos.models.api.upsync.CashierInOutData;
import com.norretix.pos.models.api.upsync.PosExecQueryResultRequest;
import com.norretix.pos.models.api.upsync.SaleACRefundDataRequest;
import com.norretix.pos.models.api.upsync.SaleData;
import com.norretix.pos.models.api.upsync.SaleUploadResponse;
import com.norretix.pos.models.api.upsync.TimeCardData;
import com.norretix.pos.models.api.upsync.uSyncBAS_D;
import com.norretix.pos.models.api.upsync.uSyncCASHDRAW_LOG;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each invocation returns a new Call that can run only once: a second execute or enqueue on the
 * same object throws IllegalStateException, so a retry needs clone(). HTTP error codes do not
 * throw; the caller must check isSuccessful on the Response, because on a non-2xx code body() is
 * null and the payload sits in errorBody(). Only network or conversion failures surface as
 * exceptions or onFailure.
 */
public interface USMSApiService {

    ///////////////////////////////////// Download 테이블 /////////////////////////////////////

    public @POST("https://api.possync.example/api/Download/PostSyncAccount")
    Call<List<Account>> getAccountData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    public @GET("https://api.possync.example/api/Download/GetAndroidPOSList")
    Call<List<POSInfo>> getAndroidPOSList(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID
    );

    /**
     * Like the other PostSync routes, the filter travels in the DownloadRequestData body, not in
     * the URL. Retrofit rejects a null body argument with IllegalArgumentException before anything
     * is sent.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncBAS_D")
    Call<List<BasD>> getBasDData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Takes the same DownloadRequestData type as the BasD download above. One request object can
     * therefore be passed to both calls, while each response is parsed into its own row type.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncBAS_H")
    Call<List<BasH>> getBasHData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The generic List<BtnLoc> return type is what Retrofit hands to the converter, so each
     * element of the response array is mapped to a BtnLoc. Changing the return type changes the
     * parsing without touching the route.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncBtn_Loc")
    Call<List<BtnLoc>> getBtnLocData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * A 204 or 205 reply gives a null body, not an empty list. Callers that loop over the customer
     * group rows should treat null as "no rows".
     */
    public @POST("https://api.possync.example/api/Download/PostSyncCustomerGrp")
    Call<List<CustomerGrp>> getCustomerGrpInfo(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Returns only the DownLoadFileInfo entries the server lists for image files. No file content
     * is fetched by this call, so any actual download has to be issued separately with the
     * information it returns.
     */
    public @POST("https://api.possync.example/api/Download/PostDownLoadImageFileListInfo")
    Call<List<DownLoadFileInfo>> getDownLoadFileInfo(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Same header and body shape as every other PostSync route. Only the path and the element type
     * of the returned list differ, so adding another table means copying this pattern with a new
     * path and model.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncEmp")
    Call<List<Emp>> getEmpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    public @POST("https://api.possync.example/api/Download/PostSyncEmpGrp")
    Call<List<EmpGrp>> getEmpGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * execute() blocks the calling thread until the reply is parsed, so it must not run on the
     * Android main thread. enqueue() delivers its callback on the main thread by default on
     * Android.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncEmpPolicy")
    Call<List<EmpPolicy>> getEmpPolicyData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Break rows come from a route separate from the schedule rows in the next method. Neither
     * call waits on the other, so a caller that stores both must order or join them itself.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncEmpScheduleBreak")
    Call<List<EmpScheduleBreak>> getEmpScheduleBreakData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Returns the schedule rows that the break rows above belong with. The two lists arrive from
     * independent requests and can reflect different moments on the server.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncEmpSchedule")
    Call<List<EmpSchedule>> getEmpScheduleData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The path spells the table as Form_Func while the model is FormFunc. Only the path string
     * decides the route; the method and model names play no part in the request.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncForm_Func")
    Call<List<FormFunc>> getFormFuncData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Form group rows, fetched with the same DownloadRequestData as the form function download.
     * The two can be issued together since neither depends on the other's result.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncForm_Grp")
    Call<List<FormGrp>> getFormGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Path segment Item_Cup, element type ItemCup. As with every PostSync route, the server's
     * array is converted element by element into the declared model.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItem_Cup")
    Call<List<ItemCup>> getItemCupData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Returns the whole item download in one response, as a List<Item>. The paged variant below
     * returns the same element type.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItem")
    Call<List<Item>> getItemData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Uses the _Paging route and a DownloadRequestData_Paging body but returns the same List<Item>
     * as getItemData. Pages can therefore be appended into the collection type the unpaged
     * download fills.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItem_Paging")
    Call<List<Item>> getItemData_Paging(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData_Paging data
    );

    /**
     * Item event rows. A failed conversion of any element fails the whole call with an exception
     * or onFailure, rather than returning a partial list.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItem_Event")
    Call<List<ItemEvent>> getItemEventData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Item group rows, posted with the shared download body. Nothing in the request ties this call
     * to the item download; any link between the lists lies in the returned data.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItem_Grp")
    Call<List<ItemGrp>> getItemGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The path ends in ItemPolicy with no underscore, unlike Item_Grp above. The route string must
     * match the server exactly, since Retrofit sends it verbatim apart from resolution.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItemPolicy")
    Call<List<ItemPolicy>> getItemPolicyData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Item printer rows. Same three headers and DownloadRequestData body as the rest of the
     * download block.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItem_Printer")
    Call<List<ItemPrinter>> getItemPrinterData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Item rank rows, with no underscore in the path. The result type is chosen by the return type
     * alone.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncItemRank")
    Call<List<ItemRank>> getItemRankData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The route spells KitchenMemo while the model is Kitchenmemo. Renaming the Java type does not
     * affect the request, only the import and return type.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncKitchenMemo")
    Call<List<Kitchenmemo>> getKitchenmemoData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Kitchen memo group rows, the Grp companion of the route above, fetched by a separate request
     * with the same body type.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncKitchenMemo_Grp")
    Call<List<KitchenmemoGrp>> getKitchenmemoGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Language rows. The extra space before the parameter list changes nothing; it is the same
     * kind of method as the others.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncLang")
    Call<List<Lang>> getLangData (
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Menu group rows, fetched independently of the menu group use and menu item routes that
     * follow.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncMenu_Grp")
    Call<List<MenuGrp>> getMenuGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The path Menu_Grp_Use maps to MenuGrpUse. Like every download here, an empty server array
     * yields an empty list, while a 204 yields null.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncMenu_Grp_Use")
    Call<List<MenuGrpUse>> getMenuGrpUseData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Menu item rows, fetched with the same DownloadRequestData as the menu group routes above.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncMenu_Item")
    Call<List<MenuItem>> getMenuItemData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Add-price rows for modifier entities, fetched separately from the entity rows in the next
     * method. A caller joining them must wait for both calls to finish.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifier_Entity_Addprice")
    Call<List<ModifierEntityAddprice>> getModifierEntityAddpriceData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Modifier entity rows whose add-price companions come from the previous method.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifier_Entity")
    Call<List<ModifierEntity>> getModifierEntityData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Modifier group rows, one of four Modifier_ routes that each return their own model list.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifier_Grp")
    Call<List<ModifierGrp>> getModifierGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Modifier member rows; the last of the Modifier_ family.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifier_Member")
    Call<List<ModifierMember>> getModifierMemberData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Starts the ModifierItm family, whose paths use ModifierItm_ while the models are named
     * Modifieritm. Each member of the family is a separate request.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierItm_Addprice")
    Call<List<ModifieritmAddprice>> getModifieritmAddpriceData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The base ModifierItm route. Its Addprice, Entity and Grp companions are neighbouring methods
     * with the same headers and body type.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierItm")
    Call<List<Modifieritm>> getModifieritmData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Entity rows of the ModifierItm family, parsed as ModifieritmEntity.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierItm_Entity")
    Call<List<ModifieritmEntity>> getModifieritmEntityData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Group rows of the ModifierItm family, parsed as ModifieritmGrp.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierItm_Grp")
    Call<List<ModifieritmGrp>> getModifieritmGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Starts the ModifierTpl family, mirroring the ModifierItm routes above with Addprice, base,
     * Entity and Grp variants.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierTpl_Addprice")
    Call<List<ModifiertplAddprice>> getModifiertplAddpriceData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The base ModifierTpl route, returning Modifiertpl rows.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierTpl")
    Call<List<Modifiertpl>> getModifiertplData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Entity rows of the ModifierTpl family.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierTpl_Entity")
    Call<List<ModifiertplEntity>> getModifiertplEntityData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Group rows of the ModifierTpl family, the last of its four routes.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncModifierTpl_Grp")
    Call<List<ModifiertplGrp>> getModifiertplGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Notice rows, delivered as a list like the master tables even though they are notices.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncNotice")
    Call<List<Notice>> getNoticeData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Returns Pos rows from the sync route, a different model from the POSInfo objects the GET POS
     * lookups return.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncPOS")
    Call<List<Pos>> getPosData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The path names T_Possync_Data while the result is parsed as SyncTable rows, which shows that
     * the declared return type, not the path, fixes the element type.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncT_Possync_Data")
    Call<List<SyncTable>> getPosSyncTable(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * The path POSUNIT maps to the Posunit model; the route string keeps the server's uppercase
     * spelling.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncPOSUNIT")
    Call<List<Posunit>> getPosUnitData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Sits under the SWVersion route instead of Download. It posts a StoreVersionRequest and
     * expects a single StoreVersionResponse object, so the converter must receive one object
     * rather than an array.
     */
    public @POST("https://api.possync.example/api/SWVersion/GetSWVersion")
    Call<StoreVersionResponse> getSWVersion(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body StoreVersionRequest data
    );

    /**
     * Security rows, the first of three security routes whose Detail and Grp companions follow.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncSecurity")
    Call<List<Security>> getSecurityData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Security detail rows, fetched independently of the header rows above.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncSecurityDetail")
    Call<List<SecurityDetail>> getSecurityDetailData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Security group rows; any link to the other two security lists lies only in the returned
     * data.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncSecurityGrp")
    Call<List<SecurityGrp>> getSecurityGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Set item add-price rows, fetched separately from the set item rows in the next method.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncSetItem_Addprice")
    Call<List<SetitemAddprice>> getSetitemAddpriceData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Set item rows; their add-price and member companions come from the neighbouring methods.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncSetItem")
    Call<List<Setitem>> getSetitemData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Set item member rows, the last of the SetItem family.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncSetItem_Member")
    Call<List<SetitemMember>> getSetitemMemberData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Tab rows, the first of three tab routes that each return their own model list.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncTab")
    Call<List<Tab>> getTabData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Tab group rows, fetched with the shared download body.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncTabGrp")
    Call<List<TabGrp>> getTabGrpData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /**
     * Ends the download block. It returns the TabInfo master rows, not the live status that
     * reqPostTabStatusListByTabGrpCode returns as a TabInfoResponse.
     */
    public @POST("https://api.possync.example/api/Download/PostSyncTabInfo")
    Call<List<TabInfo>> getTabInfoData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body DownloadRequestData data
    );

    /////////////////////////////////////////// upload ///////////////////////////////////////////

    public @POST("https://api.possync.example/api/Upload/PostUpload_ChangePrice")
    Call<ChangePriceResponse> reqChangePrice(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body ChangePriceRequest req
    );

    //////////////////////////// CommonCoupon ///////////////////////////////////
    public @POST("https://api.possync.example/api/CommonCoupon/CouponSearch")
    Call<CommonCouponSearchResponse> reqCommonCouponSearch(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CommonCouponSearchRequest req
    );

    ///////////////////////////////나의 매장 정보 가져오기///////////////////////////////
    public @GET("https://api.possync.example/api/Download/GetCompanyStoreList")
    Call<List<StoreUnit>> reqCompanyStoreList(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID
    );

    //////////////////////// Coupon ///////////////////////////////////
    public @POST("https://api.possync.example/api/Coupon/CouponAdd")
    Call<CouponResponse> reqCouponAdd(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CouponSaleRequest req
    );
    /**
     * The list counterpart of reqCouponAdd: it posts a CouponSaleListRequest and gets back a
     * CouponListResponse, where the single add returns a CouponResponse.
     */
    public @POST("https://api.possync.example/api/Coupon/CouponListAdd")
    Call<CouponListResponse> reqCouponListAdd(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CouponSaleListRequest req
    );
    /**
     * Shares both CouponSaleRequest and CouponResponse with reqCouponAdd. Only the route differs,
     * so one request object can be reused for either call.
     */
    public @POST("https://api.possync.example/api/Coupon/CouponSale")
    Call<CouponResponse> reqCouponSale(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CouponSaleRequest req
    );
    /**
     * A separate search from reqCommonCouponSearch, with its own route and its own request and
     * response types. The two results cannot be swapped.
     */
    public @POST("https://api.possync.example/api/Coupon/CouponSearch")
    Call<CouponSearchResponse> reqCouponSearch(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CouponSearchRequest req
    );

////////////////////////////////고객/////////////////////////////////////
    public @POST("https://api.possync.example/api/Customer/CustomerInfo")
    Call<CustomerInfoResponse> reqCustomerInfo(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CustomerInfoRequest req
    );
    /**
     * Posts the same CustomerInfoRequest as reqCustomerInfo but parses the reply as a
     * CustomerInfoMoreResponse, so one request object can drive both lookups.
     */
    public @POST("https://api.possync.example/api/Customer/CustomerInfoMore")
    Call<CustomerInfoMoreResponse> reqCustomerInfoMore(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CustomerInfoRequest req
    );
    /**
     * Customer search takes its own CustomerSearchRequest and returns a CustomerSearchResponse,
     * unlike the lookups above, which take CustomerInfoRequest.
     */
    public @POST("https://api.possync.example/api/Customer/CustomerSearch")
    Call<CustomerSearchResponse> reqCustomerSearch(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CustomerSearchRequest req
    );
    /**
     * Saves customer data and parses the reply as a CustomerInfoResponse, the same type
     * reqCustomerInfo returns, so callers can read the saved record the same way.
     */
    public @POST("https://api.possync.example/api/Customer/SaveCustomerInfo")
    Call<CustomerInfoResponse> reqSaveCustomerInfo(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CustomerSaveRequest req
    );


    /**
     * Sends no headers at all: the company ID is placed into the {CompanyID} path segment.
     * Retrofit URL-encodes the value and throws IllegalArgumentException if it is null.
     */
    public @GET("https://api.possync.example/api/license/getstore/{CompanyID}")
    Call<Store> reqStoreFromLicence(
            @Path("CompanyID") String CompanyId
    );
    ///////////////////////////////매장정보 가져오기///////////////////////////////
    public @GET("https://api.possync.example/api/Download/GetStore")
    Call<StoreUnit> reqStore(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID
    );

    ///////////////////////////////머신정보 정보 가져오기///////////////////////////////
    public @GET("https://api.possync.example/api/Download/GetPOSList")
    Call<List<POSInfo>> reqPOSList(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID
    );
    /**
     * Returns a single POSInfo for the POS named in the headers, while reqPOSList returns a list
     * of them with the same headers.
     */
    public @GET("https://api.possync.example/api/Download/GetPOS")
    Call<POSInfo> reqPos(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID
    );

    ///////////////////////////////머신정보중 MAC 주소 정보 업데이트///////////////////////////////
    public @POST("https://api.possync.example/api/Common/PostUpdatePOSMacAddressOnly")
    Call<DefaultResponse> reqPostUpdatePOSMacAddress(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Header("MacAddress") String MacAddress
    );
    ///////////////////////////////머신정보중 MAC 주소 정보 조건으로 가져오기///////////////////////////////
    public @GET("https://api.possync.example/api/Download/GetPOSByMacAddress")
    Call<POSInfo> reqGetPOSByMacAddress(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("MacAddress") String MacAddress
    );
    ///////////////////////////////사업자 라이선스 정보 가져오기 ///////////////////////////////
    public @POST("https://api.possync.example//api/Common/GetAuthLicense")
    Call<AuthLicenseResponse> reqGetAuthLicense(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Header("MacAddress") String MacAddress
    );
    ///////////////////////////////사업자 라이선스 정보 가져오기 ///////////////////////////////
    public @POST("https://api.possync.example//api/Common/GetAuthLicense")
    Call<AuthLicenseResponse> reqGetAuthLicense(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Header("MacAddress") String MacAddress,
            @Body GetAuthLicenseRequest req
    );
    ///////////////////////////////사업자 라이선스 서버 저장 ///////////////////////////////
    public @POST("https://api.possync.example/api/Common/PostAuthLicense")
    Call<ProductKeyMasterResponse> reqPostAuthLicense(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Body ProductKeyMasterRequest req
    );

    ///////////////////////////////////// PostGetPosExecQuery /////////////////////////////////////

    public @POST("https://api.possync.example/api/Download/PostGetPosExecQuery")
    Call<PosExecQueryResponse> reqPostGetPosExecQuery(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PosExecQueryRequest request
    );

    /**
     * Uploads a PosExecQueryResultRequest and pairs with reqPostGetPosExecQuery above, which
     * fetches the query. The reply converts to a Boolean, and a 204 yields null, so unboxing it
     * into a boolean without a null check throws NullPointerException.
     */
    public @POST("https://api.possync.example/api/Upload/PostUploadPosExecQuery")
    Call<Boolean> reqPostUploadPosExecQuery(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PosExecQueryResultRequest request
    );

    //################################################# GIFT
    //지류 가격 바우처 판매
    public @POST("https://api.possync.example/api/GiftCard/GiftCardAdd")
    Call<GiftCardIssueResponse> reqGiftCardAdd(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body GiftCardSaleRequest request
    );
    // 지류 바우처 폐기
    public @POST("https://api.possync.example/api/GiftCard/GiftCardDisposal")
    Call<GiftCardIssueResponse> reqGiftCardDisposal(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body GiftCardDisposalRequest request
    );
    // 지류 바우처 발행
    public @POST("https://api.possync.example/api/GiftCard/GiftCardIssue")
    Call<GiftCardIssueResponse> reqGiftCardIssue(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body GiftCardRequest request
    );
    // 지류 가격 바우처 환불
    public @POST("https://api.possync.example/api/GiftCard/GiftCardRefund")
    Call<GiftCardIssueResponse> reqGiftCardRefund(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body GiftCardSaleRequest request
    );
    // 지류 가격 바우처 판매
    public @POST("https://api.possync.example/api/GiftCard/GiftCardSale")
    Call<GiftCardIssueResponse> reqGiftCardSale(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body GiftCardSaleRequest request
    );
    // 바우처 조회 검색
    public @POST("https://api.possync.example/api/GiftCard/GiftCardSearch")
    Call<GiftCardSearchResponse> reqGiftCardSearch(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body GiftCardSearchRequest request
    );

    //################################################# PACKAGE
    //패키지 판매 추가
    public @POST("https://api.possync.example/api/Package/PackageAdd")
    Call<PackageIssueResponse> reqPackageAdd(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PackageSaleRequest request
    );
    // 패키지 구매 정보 차감
    public @POST("https://api.possync.example/api/Package/PackageCharge")
    Call<PackageIssueResponse> reqPackageCharge(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PackageRequest request
    );
    // 패키지 폐기
    public @POST("https://api.possync.example/api/Package/PackageDisposal")
    Call<PackageIssueResponse> reqPackageDisposal(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PackageDisposalRequest request
    );
    // 패키지 발행
    public @POST("https://api.possync.example/api/Package/PackageIssue")
    Call<PackageIssueResponse> reqPackageIssue(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PackageRequest request
    );
    // 패키지 환불
    public @POST("https://api.possync.example/api/Package/PackageRefund")
    Call<PackageIssueResponse> reqPackageRefund(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PackageSaleRequest request
    );
    // 패키지 판매
    public @POST("https://api.possync.example/api/Package/PackageSale")
    Call<PackageIssueResponse> reqPackageSale(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PackageSaleRequest request
    );
    // 패키지 검색
    public @POST("https://api.possync.example/api/Package/PackageSearch")
    Call<PackageSearchResponse> reqPackageSearch(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PackageSearchRequest request
    );


    //############### POINTCARD
    // 포인트 카드 추가
    public @POST("https://api.possync.example/api/PointCard/PointCardAdd")
    Call<PointCardIssueResponse> reqPointCardAdd(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PointCardSaleRequest request
    );
    // 포인트 카드 포인트 정보 처리
    public @POST("https://api.possync.example/api/PointCard/PointCardRedeem")
    Call<PointCardIssueResponse> reqPointCardRedeem(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PointCardSaleRequest request
    );
    // 포인트 카드 환불
    public @POST("https://api.possync.example/api/PointCard/PointCardRefund")
    Call<PointCardIssueResponse> reqPointCardRefund(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PointCardSaleRequest request
    );
    // 포인트 카드 판매
    public @POST("https://api.possync.example/api/PointCard/PointCardSale")
    Call<PointCardIssueResponse> reqPointCardSale(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PointCardSaleRequest request
    );
    // 포인트 카드 검색
    public @POST("https://api.possync.example/api/PointCard/PointCardSearch")
    Call<PointCardSearchResponse> reqPointCardSearch(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body PointCardSearchRequest request
    );

    /**
     * Posts an OrderInfoRequest to the order route and returns an OrderInfoResponse, with the same
     * three headers as the other service calls.
     */
    public @POST("https://api.possync.example/api/Order/PostOrderHByCheckLink")
    Call<OrderInfoResponse> reqPostOrderHByCheckLink(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body OrderInfoRequest request
    );

    /////////////////////////////////////////////////////// 테이블 현황 ///////////////////////////////////////////////////////////
    public @POST("https://api.possync.example/api/Tab/PostTabStatusListByTabGrpCode")
    Call<TabInfoResponse> reqPostTabStatusListByTabGrpCode(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body TabInfoRequest request
    );



    //########################################## UPLOAD ##########################################
    // 판매 데이터 전송
    public @POST("https://api.possync.example/api/Upload/PostUploadSalesData")
    Call<SaleUploadResponse> reqUploadSalesData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body SaleData request
    );
    // 금전함 로그 전송
    public @POST("https://api.possync.example/api/Upload/PostUploadCashDrawLog")
    Call<SaleUploadResponse> reqUploadCashDrawLog(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body List<uSyncCASHDRAW_LOG> item
    );

    // 정산 데이터 전송
    public @POST("https://api.possync.example/api/Upload/PostUpdateBAS_D")
    Call<SaleUploadResponse> reqUpdateBAS_D(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body List<uSyncBAS_D> item
    );

    // 매출 원복 데이터 전송
    public @POST("https://api.possync.example/api/Upload/PostUpload_SaleAcRefund")
    Call<SaleUploadResponse> reqUploadSaleACRefundData(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body SaleACRefundDataRequest request
    );

    // 출퇴근 전송
    public @POST("https://api.possync.example/api/Upload/PostUpload_TimeCard")
    Call<SaleUploadResponse> reqUploadTimeCard(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body TimeCardData request
    );

    // IN/OUT 전송
    public @POST("https://api.possync.example/api/Upload/PostUpload_CashierInOut")
    Call<SaleUploadResponse> reqUploadCashierInOut(
            @Header("CompanyID") String CompanyID,
            @Header("StoreCode") String StoreCode,
            @Header("PosID") String PosID,
            @Body CashierInOutData request
    );
}

/*
 * Pulls a POS terminal's master data down from a REST server into the local database, after first
 * running any urgent SQL patch queries the server has queued. The usual entry is urgentDataPatch,
 * which runs and reports the patch queries and then hands off to downSyncDataInTx.
 * downSyncDataInTx fetches the list of changed tables and feeds each name to
 * tableSyncByTableNameWithRestService inside one database transaction, then records the sync time.
 * A horizontal ProgressDialog field is shared by these steps, created on first use and cleared by
 * progressHide. Either failure path ends in an AlertDialog that lets the user skip ahead or quit
 * the app.
 */
package com.norretix.pos.sync;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.dao.Item;
import com.norretix.pos.models.api.DownloadRequestData;
import com.norretix.pos.models.api.DownloadRequestData_Paging;
import com.norretix.pos.models.api.PosExecQuery;
import com.norretix.pos.models.api.PosExecQueryRequest;
import com.norretix.pos.models.api.PosExecQueryResponse;
import com.norretix.pos.models.api.upsync.PosExecQueryResult;
import com.norretix.pos.models.api.upsync.PosExecQueryResultRequest;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds one activity, one progress dialog and the app-level helpers, so one instance drives one
 * sync run at a time; all network calls use execute() and block the calling thread.
 */
public class DownSyncManager {

    private final String TAG = "DownSyncManager";
    /**
     * Shared between progressDownload and progressHide; null means no dialog is on screen, and the
     * next progressDownload call builds a new one.
     */
    private ProgressDialog progressDialog;
    private static final int DOWN_SYNC_API_COUNT = 49;

    /**
     * Context for every dialog and the activity finished on Cancel; it is only assigned by init,
     * so init must run before any method that shows a dialog.
     */
    Activity mActivity;

    /**
     * Source of the business-logic objects (basBL, itemBL, employeeBL, securityBL, tableBL) that
     * run raw queries and insert rows; it is dereferenced without a null check.
     */
    DefaultApp defaultApp;

    /**
     * Preferences where updateSyncDate stores the last sync time and the dataSync flag.
     */
    MyPrefs_ myPrefs;

    /**
     * Supplies the last sync date sent with both the patch request and every table download.
     */
    CommonUtil commonUtil;

    public void init(final Activity activity) {
        mActivity = activity;
    }

    /**
     * Moves the progress bar to point, which runs from 0 to 100. tableName is used only for
     * logging.
     */
    public void progressDownload(final int point, final String tableName){
        // The first call only creates and shows the dialog at 0, so the point passed on that call
        // is not applied; the first table's progress shows only when the second table's call comes
        // in.
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle("서버 데이터 수신");
            progressDialog.setMessage("서버 데이터 수신중입니다. \n잠시만 기다려주세요.");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.show();
            // The maximum is set after show(), so the bar always runs on a 0 to 100 scale whatever
            // the number of tables.
            progressDialog.setMax(100);
        } else {
            progressDialog.setMessage("서버 데이터 수신중입니다. \n잠시만 기다려주세요.");
            // Called before each table is fetched, so the bar reports tables started, not tables
            // finished.
            progressDialog.setProgress(point);
            Log.d(TAG, tableName + " down is done...");
        }
    }

    /**
     * Safe to call repeatedly; it does nothing if the dialog was never shown or is already gone.
     */
    public void progressHide(){
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the field makes the next progressDownload call start a fresh dialog instead
            // of updating a dismissed one.
            progressDialog = null;
        }
    }

    // 긴급 패치
    public void urgentDataPatch(final ICallback<String> callback) {
        // Tracks whether every patch query ran; it is set false on the first failed query. The
        // method asks the server for pending raw SQL, runs it locally, uploads per-query results,
        // and then always either continues to downSyncDataInTx or shows the urgent-patch popup,
        // whose OK button also continues to downSyncDataInTx.
        boolean allPatch = true;
        try{
            Log.i(TAG, "-----------------------------");
            Log.i(TAG, "request data patch querys");
            Log.i(TAG, "-----------------------------");

            // The patch request is keyed by store and POS code and carries the last sync date, so
            // the server can pick which queued queries apply to this terminal.
            PosExecQueryRequest postParam = new PosExecQueryRequest();
            postParam.setStoreCode(Configs.getStoreCode());
            postParam.setPosID (Configs.getPosCode());
            postParam.setQueryType(1);
            postParam.setLastDate(commonUtil.getLastSyncDate());

            Call<PosExecQueryResponse> call = HttpUtil.getRestService().reqPostGetPosExecQuery(Configs.getCompanyId(),Configs.getStoreCode(), Configs.getPosCode(), postParam);
            // Blocking call; a network error throws into the outer catch, which shows the
            // urgent-patch popup instead of continuing.
            Response<PosExecQueryResponse> repos = call.execute();
            PosExecQueryResponse response = repos.body();
            // A null body, for example from a non-success HTTP status, is treated as nothing to
            // patch. The method goes straight to the normal sync and skips the result upload.
            if(response == null){
                downSyncDataInTx(callback);
                return;
            }

            // A missing query list is replaced by an empty list, so the size check below takes the
            // no-patch branch instead of throwing.
            if(response.getQuerys() == null){
                response.setQuerys(new ArrayList());
            }
            List<PosExecQuery> posExecQueryList = response.getQuerys();
            if(posExecQueryList.size() > 0){
                // 실행결과 리스트 생성
                PosExecQueryResultRequest postResultParam = new PosExecQueryResultRequest();
                postResultParam.setStoreCode(Configs.getStoreCode());
                postResultParam.setPosID(Configs.getPosCode());
                List<PosExecQueryResult> resultList = new ArrayList<PosExecQueryResult>();
                // Queries run in server order. Each produces one result keyed by its IDX, with
                // success type 0 for success and 1 for failure.
                for (PosExecQuery query: posExecQueryList){
                    PosExecQueryResult result = new PosExecQueryResult();
                    result.setIDX(query.getIDX());
                    try{
                        // Each query runs on its own here, not inside the later callInTx
                        // transaction, so queries that ran before a failure stay applied.
                        defaultApp.basBL.executeRawQuery(query.getQuery());
                        result.setSuccessType(0);
                    }catch (Exception ex){
                        // On failure the result gets the exception message and is added here,
                        // because break skips the add after the try block. For example, if 5
                        // queries are sent and the 3rd fails, 3 results are uploaded: two with
                        // type 0 and one with type 1. The 4th and 5th are never run or reported.
                        result.setSuccessType(1);
                        result.setNote(ex.getMessage());
                        allPatch = false;
                        resultList.add(result);
                        break;
                    }
                    resultList.add(result);
                }

                // result 전송
                postResultParam.setResults(resultList);
                // Results are uploaded even when a query failed, so the server can see which IDX
                // stopped the batch.
                Call<Boolean> resultCall = HttpUtil.getRestService().reqPostUploadPosExecQuery(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postResultParam);
                Response<Boolean> resultRepos = resultCall.execute();
                // The server's Boolean body decides whether the upload was accepted. False stops
                // here with the popup; a null body throws on unboxing and ends in the outer catch,
                // which also shows the popup.
                if(!resultRepos.body()){
                    progressHide();
                    showPopupUrgentPatchMsg(callback);
                    Log.e(TAG, "patch result send failed : server error");
                    return;
                }

                // Checked only after a successful upload, so a failed query is still reported
                // before the user is asked whether to skip.
                if(!allPatch){
                    progressHide();
                    showPopupUrgentPatchMsg(callback);
                    Log.e(TAG, "patch failed");
                    return;
                }
            }else{
                Log.i(TAG, "-----------------------------");
                Log.i(TAG, "[No urgent patch]");
                Log.i(TAG, "-----------------------------");
            }

        }catch (Exception ex){
            // Any exception from the requests or the upload lands here. The popup's OK button runs
            // downSyncDataInTx, and its Cancel button closes the app. Only a clean run, or an
            // empty or null patch list, falls through to the normal sync after this block.
            progressHide();
            showPopupUrgentPatchMsg(callback);
            Log.e(TAG, "patch error", ex);
            return;
        }

        // 기존 동기화 로직 실행
        downSyncDataInTx(callback);
    }

    /**
     * Downloads every table the server reports as changed and writes them locally within one
     * greenDAO transaction. On success it stores the sync time, hides the progress bar and calls
     * back with "Finished"; on any exception it hides the bar and shows the sync-failure popup.
     */
    public void downSyncDataInTx(final ICallback<String> callback) {
        Log.i(TAG, "downSyncDataInTx Start !!!!!!! ");
        try {

            // Both branches only log; the server address used by HttpUtil is not switched here.
            if ("PK101".equals(Configs.getPosMode())) {
                //mainPosUrl 이들어와야한다.
                Log.i(TAG, "DefaultActivity.mainPosUrl 이 들어와야 한다.");
            } else {
                //serverUrl 이 들어와야한다.
                Log.i(TAG, "Configs.getServerUrl() 이 들어와야 한다.");
            }

            // callInTx runs the whole download inside one database transaction, so an exception
            // from any table rolls back the rows already inserted for earlier tables in this run.
            defaultApp.basBL.daoSession.callInTx(new Callable<String>() {
                // Kept on the Callable so the value survives across loop iterations; it is
                // recalculated, not accumulated, for each table.
                int progressCount = 0;
                @Override
                public String call() throws Exception {

                    DownloadRequestData postParam = new DownloadRequestData();
                    // Both request objects carry the same last sync date: postParam for the
                    // ordinary table endpoints, and pagingPostParam for the ITEM endpoint, which
                    // also needs page fields.
                    postParam.setLastUpdate(commonUtil.getLastSyncDate());
                    DownloadRequestData_Paging pagingPostParam = new DownloadRequestData_Paging();
                    pagingPostParam.setLastUpdate(commonUtil.getLastSyncDate());
                    Log.i(TAG, "downSyncDataInTx : LastSyncDate = " + postParam.getLastUpdate().toString());

                    Call<List<SyncTable>> call = HttpUtil.getRestService().getPosSyncTable(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam);
                    Response<List<SyncTable>> repos =  call.execute();

                    // A null body here throws on size(), which rolls back the transaction and
                    // shows the sync-failure popup.
                    List<SyncTable> syncTableList = repos.body();
                    int count = 0;
                    Log.i(TAG, "====================================================================");
                    int total_count = syncTableList.size();
                    int step =1;
                    // Integer division spreads 100 across the tables. For example, 49 tables give
                    // step 2, so the bar ends at 98; 3 tables give step 33, ending at 99. More
                    // than 100 tables give step 0, and the bar stays at 0. With no tables the loop
                    // never runs and only the sync date is updated.
                    if(total_count > 0){
                        step = 100/total_count;
                    }
                    Log.i(TAG, "SYNC_TABLE COUNT =>" + total_count);
                    for (SyncTable syncTable : syncTableList) {
                        final String tableName = syncTable.getTableName();
                        Log.i(TAG, "syncTable=>" + syncTable.toString());

                        // Pre-increment makes the first table report step, not 0. With step 2 the
                        // tables report 2, 4, 6, and so on.
                        progressCount = ++count*step;
                        tableSyncByTableNameWithRestService(tableName, postParam, pagingPostParam, progressCount);
                    }
                    Log.i(TAG, "====================================================================");
                    return null;
                }

            });
            // Runs only after the transaction returns without error, so a failed run leaves the
            // old last sync date in place and the next run asks for the same changes again.
            updateSyncDate();
            progressHide();

            // A null callback skips notification, but the sync date has already been saved.
            if (callback != null) {
                Log.i(TAG,"downSyncDataInTx Finished !!!!! ");
                callback.call("Finished");
            }
        } catch (Exception e) {
            // A progress dialog left on screen is removed first, so the failure popup is not
            // hidden behind it.
            progressHide();
            showPopupSyncFailMsg(callback);
            e.printStackTrace();
        }
    }

    /**
     * Uses the time taken after the download finishes, so the next request asks only for changes
     * after this moment. The dataSync flag marks that at least one full sync has succeeded.
     */
    private void updateSyncDate() {
        long time = new Date().getTime();
        myPrefs.lastSyncDate().put(time);
        myPrefs.dataSync().put(true);
        Log.i(TAG, "updateSyncDate " + (new Date(time)).toString());
    }

    /**
     * OK dismisses the popup and calls back with "Temp" instead of "Finished", so the caller can
     * tell a skipped sync from a completed one. Cancel finishes the activity and ends the process.
     */
    public void showPopupSyncFailMsg(final ICallback<String> callback) {
        new AlertDialog.Builder(mActivity)
                .setTitle("Error")
                .setMessage("Data Sync Failed !!\n\nDo you want to skip Data Sync ?")
                .setPositiveButton("OK", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        try {
                            // Any exception from the callback is caught and printed so it does not
                            // escape the click handler.
                            callback.call("Temp");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("Cancel", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Closes the activity and then ends the process, so no partial UI state
                        // from the failed sync is kept.
                        mActivity.finish();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        ActivityManager am = (ActivityManager) mActivity
                                .getSystemService(Activity.ACTIVITY_SERVICE);
                        am.killBackgroundProcesses(mActivity.getPackageName());
                    }
                })
                .show();
    }

    /**
     * OK carries on with the normal table sync even though patching failed or was not confirmed.
     * Cancel shuts the app down like the sync-failure popup does, with an extra
     * ActivityUtil.killMyProcess call.
     */
    public void showPopupUrgentPatchMsg(final ICallback<String> callback) {
        new AlertDialog.Builder(mActivity)
                .setTitle("Error")
                .setMessage("Urgent data patch Failed !!\n\nDo you want to skip Data Patch ?")
                .setPositiveButton("OK", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // downSyncDataInTx catches its own exceptions and shows its own popup, so
                        // a failure there does not reach this catch.
                        try {
                            // 기존 동기화 로직으로 진행
                            downSyncDataInTx(callback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("Cancel", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Same shutdown sequence as the sync-failure popup's Cancel button.
                        mActivity.finish();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        ActivityManager am = (ActivityManager) mActivity
                                .getSystemService(Activity.ACTIVITY_SERVICE);
                        am.killBackgroundProcesses(mActivity.getPackageName());
                        ActivityUtil.killMyProcess(mActivity);
                    }
                })
                .show();
    }

    /**
     * Maps one table name to its REST getter and its insert method, fetching everything changed
     * since postParam's last update date. A name not listed matches no branch and fetches no
     * table. After every call, matched or not, the download-file info list is refetched and
     * replaces DefaultActivity.downloadFileInfoList, so one sync run makes one extra request per
     * table.
     */
    public void tableSyncByTableNameWithRestService(final String tableName, DownloadRequestData postParam, DownloadRequestData_Paging pagingPostParam, int progressCount ) throws Exception{
        // Updates the shared progress bar before the request, so a slow table shows the value
        // already earned by the tables before it.
        progressDownload(progressCount, tableName);

        // Names are compared with exact, case-sensitive equals, so the server must send them
        // spelled exactly as written in these branches.
        if ("ACCOUNT".equals(tableName)) {

            // Every branch follows this pattern: a blocking fetch with company, store and POS
            // codes, then a bulk insert through the matching business-logic object. An exception
            // propagates to callInTx and rolls back the whole run.
            List data = HttpUtil.getRestService().getAccountData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertAccountList(data);

        } else if ("BAS_H".equals(tableName)) {

            List data = HttpUtil.getRestService().getBasHData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertBasHList(data);

        } else if ("BAS_D".equals(tableName)) {

            List data = HttpUtil.getRestService().getBasDData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertBasDList(data);

        } else if ("LANG".equals(tableName)) { //다국어 언어

            List data = HttpUtil.getRestService().getLangData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertLangList(data);

        } else if ("SECURITY_GRP".equals(tableName)) { // 보안그룹

            List data = HttpUtil.getRestService().getSecurityGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.securityBL.insertSecurityGrpList(data);

        } else if ("SECURITY".equals(tableName)) { // 보안

            List data = HttpUtil.getRestService().getSecurityData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.securityBL.insertSecurityList(data);

        } else if ("SECURITY_DETAIL".equals(tableName)) {

            List data = HttpUtil.getRestService().getSecurityDetailData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.securityBL.insertSecurityDetailList(data);

        } else if ("EMP_GRP".equals(tableName)) { // 사원그룹

            List data = HttpUtil.getRestService().getEmpGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.employeeBL.insertEmpGrpList(data);

        } else if ("EMP".equals(tableName)) { // 사원

            List data = HttpUtil.getRestService().getEmpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.employeeBL.insertEmpList(data);

        } else if ("EMP_POLICY".equals(tableName)) { // 사원 계약

            List data = HttpUtil.getRestService().getEmpPolicyData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.employeeBL.insertEmpPolicyList(data);

        } else if ("EMP_SCHEDULE".equals(tableName)) { // 사원 스케쥴

            List data = HttpUtil.getRestService().getEmpScheduleData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.employeeBL.insertEmpScheduleList(data);

        } else if ("EMP_SCHEDULE_BREAK".equals(tableName)) { // 사원 스케쥴 휴식

            List data = HttpUtil.getRestService().getEmpScheduleBreakData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.employeeBL.insertEmpScheduleBreakList(data);

        } else if ("TAB_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getTabGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.tableBL.insertTabGrpList(data);

        } else if ("TAB".equals(tableName)) {

            List data = HttpUtil.getRestService().getTabData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.tableBL.insertTabList(data);

        } else if ("TAB_INFO".equals(tableName)) {

            List data = HttpUtil.getRestService().getTabInfoData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.tableBL.insertTabInfoList(data);

        } else if ("POS".equals(tableName)) {

            List data = HttpUtil.getRestService().getPosData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertPosList(data);

        } else if ("POSUNIT".equals(tableName)) {

            List data = HttpUtil.getRestService().getPosUnitData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertPosunitList(data);

        } else if ("KITCHENMEMO_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getKitchenmemoGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertKitchenmemoGrpList(data);

        } else if ("KITCHENMEMO".equals(tableName)) {

            List data = HttpUtil.getRestService().getKitchenmemoData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertKitchenmemoList(data);

        } else if ("ITEM_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getItemGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertItemGrpList(data);

        } else if ("ITEM_RANK".equals(tableName)) {

            List data = HttpUtil.getRestService().getItemRankData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertItemRankList(data);

        } else if ("ITEM_PRINTER".equals(tableName)) {

            List data = HttpUtil.getRestService().getItemPrinterData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertItemPrinterList(data);

        } else if ("ITEM_EVENT".equals(tableName)) {

            List data = HttpUtil.getRestService().getItemEventData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertItemEventList(data);

        } else if ("ITEM_CUP".equals(tableName)) {

            List data = HttpUtil.getRestService().getItemCupData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertItemCupList(data);

        } else if ("ITEM_POLICY".equals(tableName)) {

            List data = HttpUtil.getRestService().getItemPolicyData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertItemPolicyList(data);

        } else if ("SETITEM".equals(tableName)) {

            List data = HttpUtil.getRestService().getSetitemData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertSetitemList(data);

        } else if ("SETITEM_MEMBER".equals(tableName)) {

            List data = HttpUtil.getRestService().getSetitemMemberData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertSetitemMemberList(data);

        } else if ("SETITEM_ADDPRICE".equals(tableName)) {

            List data = HttpUtil.getRestService().getSetitemAddpriceData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertSetitemAddpriceList(data);

        } else if ("MODIFIER_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifierGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifierGrpList(data);

        } else if ("MODIFIERITM_ENTITY".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifieritmEntityData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifieritmEntityList(data);

        } else if ("MODIFIER_ENTITY_ADDPRICE".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifierEntityAddpriceData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifierEntityAddpriceList(data);

        } else if ("MODIFIER_MEMBER".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifierMemberData(Configs.getCompanyId(),Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifierMemberList(data);

        } else if ("MODIFIERITM".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifieritmData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifieritmList(data);

        } else if ("MODIFIERITM_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifieritmGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifieritmGrpList(data);

        } else if ("MODIFIER_ENTITY".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifierEntityData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifierEntityList(data);

        } else if ("MODIFIERTIM_ADDPRICE".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifieritmAddpriceData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifieritmAddpriceList(data);

        } else if ("MODIFIERTPL".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifiertplData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifiertplList(data);

        } else if ("MODIFIER_TPL_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifiertplGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifiertplGrpList(data);

        } else if ("MODIFIERTPL_ENTITY".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifiertplEntityData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifiertplEntityList(data);

        } else if ("MODIFIERTPL_ADDPRICE".equals(tableName)) {

            List data = HttpUtil.getRestService().getModifiertplAddpriceData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.itemBL.insertModifiertplAddpriceList(data);

        } else if ("FORM_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getFormGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertFormGrpList(data);

        } else if ("FORM_FUNC".equals(tableName)) {

            List data = HttpUtil.getRestService().getFormFuncData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertFormFuncList(data);

        } else if ("BTN_LOC".equals(tableName)) {

            List data = HttpUtil.getRestService().getBtnLocData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertBtnLocList(data);

        } else if ("MENU_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getMenuGrpData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertMenuGrpList(data);

        } else if ("MENU_GRP_USE".equals(tableName)) {

            List data = HttpUtil.getRestService().getMenuGrpUseData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertMenuGrpUseList(data);

        } else if ("MENU_ITEM".equals(tableName)) {

            List data = HttpUtil.getRestService().getMenuItemData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertMenuItemList(data);

        } else if ("NOTICE".equals(tableName)) {

            List data = HttpUtil.getRestService().getNoticeData(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertNoticeList(data);

        } else if ("CUSTOMER_GRP".equals(tableName)) {

            List data = HttpUtil.getRestService().getCustomerGrpInfo(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
            defaultApp.basBL.insertCustomerGrpList(data);

        } else if ("ITEM".equals(tableName)) {

            // 빈 페이지가 올 때까지 5000건씩 페이지 단위로 수신
            int page = 1;
            // ITEM is fetched in pages of 5000 until a page comes back empty or null. For example,
            // 12,000 items arrive as pages 1, 2 and 3 with 5000, 5000 and 2000 rows; page 4 is
            // empty and ends the loop after four requests.
            boolean goYN = false;
            while (goYN == false) {

                // The same paging object is reused for each request, with only the page number
                // changing, so the last-update filter stays fixed for the whole loop.
                pagingPostParam.setPage(page);
                pagingPostParam.setPageCount(5000);
                List<Item> data = HttpUtil.getRestService().getItemData_Paging(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), pagingPostParam).execute().body();
                // page is advanced only after a non-empty page. A short page, like the 2000-row
                // one above, is not treated as the end; only an empty or null page stops the loop.
                if (data != null && data.size() > 0) {
                    page++;
                    defaultApp.itemBL.insertItemList(data);
                }else{
                    goYN = true;
                    break;
                }

            }

        }

        // 다운로드 파일 정보 서버와 동기화
        DefaultActivity.downloadFileInfoList = HttpUtil.getRestService().getDownLoadFileInfo(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(), postParam).execute().body();
    }

}

/*
 * Runs Android runtime permission requests for one activity and reports the outcome through
 * PermissionResultListener. Callers first add permission names with addPermission. They then call
 * either checkPermission, which asks one permission at a time, or checkPermissionArr, which asks
 * for all of them in one prompt. The activity must forward its own onRequestPermissionsResult to
 * the method of the same name here. Request code 101 marks the one-at-a-time path and 102 the
 * batch path, and the shared idx field tracks which list entry is being handled. Denials are
 * answered with a MessageDialog.
 */
package com.norretix.pos.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norretix.pos.common.MessageDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionUtil {

    private final String TAG = PermissionUtil.class.getSimpleName();
    /**
     * Request code sent with every single-permission request of the one-at-a-time path, whichever
     * permission is being asked.
     */
    private final int REQUEST_READ_PHONE_STATE = 101;
    /**
     * Request code for the batch request that asks the whole list at once.
     */
    private final int REQUEST_PERMISSION = 102;

    private Activity activity = null;
    private PermissionResultListener permissionResultListener = null;

    private ArrayList<String> requestPermissionList = new ArrayList<>();
    private String[] permissionArray = null;
    /**
     * Index into requestPermissionList of the permission being handled. Each grant on the
     * one-at-a-time path moves it forward, and checkPermissionArr resets it to 0.
     */
    private int idx = 0;

    /**
     * onNext fires once every listed permission is granted. onSuccess fires only when a code-101
     * grant arrives while the list is empty. onCancel fires when the one-at-a-time path's denial
     * dialog is closed.
     */
    public interface PermissionResultListener {
        void onSuccess();
        void onNext();
        void onCancel();
    }


    public PermissionUtil(Activity activity, PermissionResultListener permissionResultListener) {
        this.activity = activity;
        this.permissionResultListener = permissionResultListener;
        requestPermissionList.clear();
        idx = 0;
    }

    public void addPermission(String key) {
        requestPermissionList.add(key);
    }

    /**
     * The array is rebuilt from the list at call time, so permissions added later are not part of
     * a batch request already in flight.
     */
    private void doUpdateArray() {
        permissionArray = new String[requestPermissionList.size()];
        permissionArray = requestPermissionList.toArray(permissionArray);
    }

    /**
     * Walks the list from idx. A permission already granted moves idx on and recurses with no
     * prompt. The first missing one triggers a system request with code 101, and the walk resumes
     * in onRequestPermissionsResult. For example, with [A, B, C] where only A is granted, idx
     * moves to 1 and B is requested. An empty list returns without calling the listener.
     */
    public void checkPermission() {

        if (requestPermissionList == null || requestPermissionList.isEmpty()) {
            return;
        }

        Log.d(TAG, "checkPermission call");

        if (ContextCompat.checkSelfPermission(activity, requestPermissionList.get(idx)) != PackageManager.PERMISSION_GRANTED) {
            // Both branches send the same request; the rationale check only tells a first request
            // apart from a repeat after an earlier denial.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requestPermissionList.get(idx))) {
                //직전에 한번 거부한적 있는 경우
                ActivityCompat.requestPermissions(activity, new String[]{requestPermissionList.get(idx)}, REQUEST_READ_PHONE_STATE);
            } else {
                //권한 요청 최초 시작
                ActivityCompat.requestPermissions(activity, new String[]{requestPermissionList.get(idx)}, REQUEST_READ_PHONE_STATE);
            }
        } else {

            idx ++;

            //모든 권한을 다 체크함
            if (requestPermissionList.size() <= idx) {
                permissionResultListener.onNext();
            } else {
                //allow 권한 다음 권한  체크
                checkPermission();
            }
        }
    }

    /**
     * Asks for the whole list in one system prompt with code 102. idx is reset to 0 here, and that
     * is the entry the denial branch of the result handler reads.
     */
    public void checkPermissionArr() {

        doUpdateArray();

        Log.d(TAG, "checkPermissionArr: 권한 체크" + Arrays.toString(permissionArray));

        idx = 0;

        ActivityCompat.requestPermissions(activity, permissionArray, REQUEST_PERMISSION);
    }

    /**
     * The activity must call this with the system's results. requestCode chooses between the
     * one-at-a-time handling (101) and the batch handling (102); any other code does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.d(TAG, "onRequestPermissionsResult:  requestCode =" + requestCode);

        switch (requestCode) {

            case REQUEST_READ_PHONE_STATE : {

                // Only the first result is read because this path asks for one permission per
                // request. An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //모든 권한을 체크하는 길에 진입한 경우
                    if (requestPermissionList != null && requestPermissionList.size() > 0) {

                        // Moves past the permission just granted, then either finishes with onNext
                        // or requests the next entry through checkPermission.
                        idx++;

                        //모든 권한을 다 체크함
                        if (requestPermissionList.size() <= idx) {
                            permissionResultListener.onNext();
                        } else {
                            //allow 권한 다음 권한  체크
                            checkPermission();
                        }
                    } else {
                        permissionResultListener.onSuccess();
                    }
                } else {
                    // When the activity is finishing, no dialog is shown and no listener method is
                    // called.
                    if (!activity.isFinishing()) {
                        // Both the confirm and the cancel buttons call onCancel, so a denial on
                        // the one-at-a-time path ends the whole flow there.
                        MessageDialog dlg = new MessageDialog(activity, new MessageDialog.MessageButtonClickListener() {
                            @Override
                            public void onConfirm() {
                                permissionResultListener.onCancel();

                            }

                            @Override
                            public void onNeutral() {

                            }

                            @Override
                            public void onCancel() {
                                permissionResultListener.onCancel();
                            }

                            @Override
                            public void onExit() {

                            }
                        });
                        dlg.setOnlyOk(true);
                        dlg.setTitle(LanguageUtil.getInstance().get(6463));
                        dlg.setMsg("권한 동의를 해주셔야 합니다.");
                        dlg.setOk(LanguageUtil.getInstance().get(1154));
                        dlg.setCancel("");
                        dlg.show();
                    }
                }

                break;
            }

            case REQUEST_PERMISSION : {

                // checkResult stays true only if no entry is denied. An empty grantResults array
                // also leaves it true and leads to onNext.
                boolean checkResult = true;

                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        checkResult = false;
                        break;
                    }
                }

                if (checkResult) {
                    // A batch grant covers every requested permission, so idx moves past the last
                    // entry.
                    idx = requestPermissionList.size();

                    //모든 권한을 다 체크함
                    if (requestPermissionList.size() <= idx) {
                        permissionResultListener.onNext();
                    }
                } else {
                    // Reads the entry at idx, which checkPermissionArr set to 0. The rationale
                    // check on that entry decides which denial popup is shown.
                    String denialPermission = requestPermissionList.get(idx);

                    //DENIED
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, denialPermission)) {
                        // Neither popup calls the listener, so after a batch denial the caller
                        // gets neither onNext nor onCancel.
                        showPermissionDenialPopup();
                    }
                    //NEVER_ASK_AGAIN
                    else {
                        showPermissionDenialPopupNextSetting();
                    }

                }

                break;

            }

        }
    }

    /**
     * 권한 거부시 경고 팝업
     */
    private void showPermissionDenialPopup() {

        // Shown after a plain denial. Its only button opens this app's page in the system
        // settings. Nothing is shown if no activity is set or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        MessageDialog dialog = new MessageDialog(activity, new MessageDialog.MessageButtonClickListener() {
            @Override
            public void onConfirm() {
                // ACTION_APPLICATION_DETAILS_SETTINGS with data "package:<this app's package>"
                // opens the details screen for this app.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);

            }

            @Override
            public void onNeutral() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onExit() {

            }
        });
        dialog.setOnlyOk(true);
        dialog.setTitle("알림");
        dialog.setMsg("퍼미션이 거부되었습니다. 앱을 다시 실행하여 퍼미션을 허용해주세요.");
        dialog.setOk("닫기");
        dialog.setCancel("");
        dialog.show();
    }

    /**
     * 권한 거부시 경고 팝업
     */
    private void showPermissionDenialPopupNextSetting() {


        // Same settings shortcut as the plain-denial popup. It is used when the rationale check is
        // false, and its message points the user to the app info settings.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        MessageDialog dialog = new MessageDialog(activity, new MessageDialog.MessageButtonClickListener() {
            @Override
            public void onConfirm() {
                //apps setting 이동
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);

            }

            @Override
            public void onNeutral() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onExit() {

            }
        });
        dialog.setOnlyOk(true);
        dialog.setTitle("알림");
        dialog.setMsg("퍼미션이 거부되었습니다. 설정(앱 정보)에서 퍼미션을 허용해야 합니다.");
        dialog.setOk("닫기");
        dialog.setCancel("");
        dialog.show();

    }
}

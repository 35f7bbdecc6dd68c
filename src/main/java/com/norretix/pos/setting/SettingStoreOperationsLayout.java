/*
 * Builds the store-operations settings screen: a grid of menu tiles whose taps open dialogs, start
 * or download a remote-support app, or zip and upload the local log folder. getInstance hands out
 * one shared view. Once its views are bound, init fills menuList, resolves each tile's text
 * through LanguageUtil and attaches MenuAdapter and the click listener. The tile text is stored on
 * the MENU enum constants themselves, so initLang and refresh rewrite state that every instance
 * shares. Sending logs runs as a chain: a confirmation dialog, a logcat save, zipping of the
 * Downloads log folder, then a Firebase Storage upload that deletes the zip only on success.
 */
package com.norretix.pos.setting;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.setting.cashdrawopen.CashDrawOpenDlgFragment;
import com.norretix.pos.setting.cashdrawopen.CashDrawOpenDlgFragment_;
import com.norretix.pos.setting.changeprice.ItemPriceChangeDlgFragment;
import com.norretix.pos.setting.changeprice.ItemPriceChangeDlgFragment_;
import com.norretix.pos.setting.deliveryaddress.DeliveryAddressDlgFragment;
import com.norretix.pos.setting.deliveryaddress.DeliveryAddressDlgFragment_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.DownloadController;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.LogcatHelper;
import com.norretix.pos.util.ZipManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;

@EViewGroup(R.layout.setting_store_operations)
public class SettingStoreOperationsLayout extends LinearLayout{

    private static final String TAG = "SettingStoreOperationsL";
    /**
     * Process-wide singleton: later calls with the same context and fragmentManager return the same
     * view; a call with a different one builds a new view bound to that context.
     */
    private static volatile SettingStoreOperationsLayout instance;

    /**
     * Injected during the subclass's setup, before any view binding. zipLogFolder reads the
     * company, store and POS ids from its prefs, and every menu tap clears its DAO session.
     */
    @App
    DefaultApp defaultApp;

    @ViewById
    GridView gvMenu;

    /**
     * Created in init; refresh dereferences it, so refresh must not be called before init has run.
     */
    private MenuAdapter adapter;

    /**
     * Kept from the constructor; getInstance compares it by reference to decide whether the
     * existing view can be reused.
     */
    private Context context;
    /**
     * The same object as context, cast once; every constructor requires the context to be a
     * DefaultActivity and throws ClassCastException otherwise.
     */
    private DefaultActivity defaultActivity;
    /**
     * Set only by the two-argument constructor; the dialog menu entries show their fragments
     * through it, and getInstance compares it by reference.
     */
    private FragmentManager fragmentManager;

    // 메뉴 리스트
    private ArrayList<MENU> menuList = new ArrayList<MENU>();

    /**
     * Each constant pairs a language-table code with an icon and display text; a code below zero
     * (SEND_LOG) means the text is fixed and is never looked up.
     */
    enum MENU {
        PRICE_CHANGE(1697, R.drawable.icon_about),
        OPEN_CAShDRAW(7095, R.drawable.icon_store_operation_cashdraw_open), // 자동캐시드로 오픈 설정
        DELIVERY_ADDRESS(5530, R.drawable.icon_delivery_inform), // 배달주소 관리
        REMOTE_PROGRAM(301178, R.drawable.icon_remote_program, "원격 프로그램"), // 원격 프로그램
        SEND_LOG(-1, R.drawable.ic_upload_file, "로그 전송"); // 로그 전송
        /**
         * These defaults hold when a constructor leaves a value out: -1 means no lookup code,
         * empty text, and no icon.
         */
        private int langCode = -1;
        private String langStr = "";
        private int iconRes = -1;

        MENU(int code, int iconRes) {
            this.langCode = code;
            this.iconRes = iconRes;
        }

        MENU(String str, int iconRes) {
            this.langStr = str;
            this.iconRes = iconRes;
        }

        MENU(int code, int iconRes, String str) {
            this.langCode = code;
            this.iconRes = iconRes;
            this.langStr = str;
        }

        public int getLangCode() {
            return langCode;
        }

        public String getLangStr() {
            return langStr;
        }

        /**
         * Changes the enum constant itself, so the new text is seen by every layout and adapter
         * that holds this constant.
         */
        public void setLangStr(String langStr) {
            this.langStr = langStr;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * Double-checked locking: the outer test skips the lock on the common reuse path, and the
     * inner test repeats it under the class lock so that two threads asking for a new pair build
     * only one view. The build goes through the subclass, so the views are inflated and init has
     * run before the instance is returned.
     */
    public static SettingStoreOperationsLayout getInstance(Context context, FragmentManager fragmentManager) {
        if (instance == null || instance.context != context || instance.fragmentManager != fragmentManager) {
            synchronized (SettingStoreOperationsLayout.class) {
                if (instance == null || instance.context != context || instance.fragmentManager != fragmentManager) {
                    Log.d(TAG, "create new instance");
                    instance = SettingStoreOperationsLayout_.build(context, fragmentManager);
                }
            }
        }
        return instance;
    }

    public SettingStoreOperationsLayout(Context context) {
        super(context);
        this.context = context;
        defaultActivity = (DefaultActivity) context;
    }

    public SettingStoreOperationsLayout(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
        defaultActivity = (DefaultActivity) context;
    }

    public SettingStoreOperationsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        defaultActivity = (DefaultActivity) context;
    }

    /**
     * Runs once the grid is bound, from the subclass's onViewChanged. initLang runs before the
     * adapter is attached so the first draw already shows looked-up text; a second call would
     * append the three entries again.
     */
    @AfterViews
    public void init() {

        menuList.add(MENU.OPEN_CAShDRAW);
        menuList.add(MENU.REMOTE_PROGRAM);
        menuList.add(MENU.SEND_LOG);

        initLang();

        // 어댑터 설정
        adapter = new MenuAdapter(context, menuList);
        gvMenu.setAdapter(adapter);
        gvMenu.setOnItemClickListener(menuClickListener);
    }

    /**
     * Call after the language changes: rewrites the text on each listed constant, then tells the
     * grid to redraw its tiles.
     */
    public void refresh() {
        initLang();
        adapter.notifyDataSetChanged();
    }

    /**
     * For each entry whose code is zero or more, asks LanguageUtil for that code and passes the
     * current text as the second argument; SEND_LOG (code -1) is skipped and keeps its fixed text.
     * Because the result replaces langStr, the next call passes the previous result rather than
     * the constructor's text.
     */
    private void initLang() {
        for (MENU menu : menuList) {
            if (menu.getLangCode() >= 0) {
                menu.setLangStr(LanguageUtil.getInstance().get(menu.getLangCode(), menu.getLangStr()));
            }
        }
    }

    /**
     * Dispatches on the MENU at the tapped position in menuList; this matches the grid's order
     * because the adapter holds the same list.
     */
    AdapterView.OnItemClickListener menuClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Runs on every tap, before the chosen action.
            defaultApp.getDaoSession().clear();

            switch (menuList.get(position)) {
                case PRICE_CHANGE: {
                    ItemPriceChangeDlgFragment itemSearchDlg = ItemPriceChangeDlgFragment_.builder().build();
                    itemSearchDlg.show(fragmentManager, "ItemSearch");
                }
                break;
                case OPEN_CAShDRAW: {
                    CashDrawOpenDlgFragment cashDrawDlg = CashDrawOpenDlgFragment_.builder().build();
                    cashDrawDlg.show(fragmentManager, "CashDrawOpen");
                }
                break;
                case DELIVERY_ADDRESS: {
                    DeliveryAddressDlgFragment deliveryAddrDlg = DeliveryAddressDlgFragment_.builder().build();
                    deliveryAddrDlg.show(fragmentManager, "DeliveryAddress");
                }
                break;
                case REMOTE_PROGRAM: {
                    Log.d(TAG, "onItemClick: 원격 프로그램");
                    remoteProgram();
                }
                break;
                case SEND_LOG: {
                    showSendLogDialog();
                }
                break;
            }


        }
    };

    /**
     * Holds the same ArrayList as the layout, so entries added to menuList appear once
     * notifyDataSetChanged is called.
     */
    public class MenuAdapter extends BaseAdapter {
        ArrayList<MENU> menuList;
        private Context mContext;
        /**
         * 생성자
         *
         * @param c : Context
         */
        public MenuAdapter(Context c, ArrayList<MENU> menuList) {
            mContext = c;
            this.menuList = menuList;
        }

        public int getCount() {
            return menuList.size();
        }

        public MENU getItem(int position) {
            return menuList.get(position);
        }

        /**
         * Uses the position as the row id.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled tile when the grid offers one by casting it back, which relies on
         * every tile made here being a SettingGridMenuView. Either way, the tile is re-initialized
         * with the current text and icon for this position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingGridMenuView menuView;
            if (convertView == null) {
                menuView = SettingGridMenuView_.build(mContext);
            } else {
                menuView = (SettingGridMenuView) convertView;
            }
            menuView.init(menuList.get(position).getLangStr(), menuList.get(position).getIconRes());
            return menuView;
        }
    }

    /**
     * Asks for confirmation; only the positive button starts the save-zip-upload chain, and the
     * negative button just closes the dialog.
     */
    private void showSendLogDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("로그 전송");
        builder.setMessage("로그를 전송하시겠습니까?");

        // "예" 버튼
        builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The order matters: the logcat is saved before zipping, and the upload runs only
                // when zipLogFolder returned a path. A null path, which means zipping threw, ends
                // the chain with no upload and no message to the user.
                LogcatHelper.saveLogcatToFile();
                String zipFilePath = zipLogFolder();

                if (zipFilePath != null) {
                    uploadFile(zipFilePath);
                }
            }
        });

        // "아니오" 버튼
        builder.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Zips the DORNELIX_LOG folder under the public Downloads directory and returns the zip's
     * absolute path; if any step throws, it logs the exception and returns null.
     */
    private String zipLogFolder() {
        try {
            // 1. 압축할 폴더 경로
            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String absolutePath = downloadFolder.getAbsolutePath();
            String sourceFolderPath = absolutePath + "/DORNELIX_LOG";

            // 2. 생성할 ZIP 파일 경로 및 이름
            String companyID = defaultApp.myPrefs.companyID().getOr("");
            String storeCode = defaultApp.myPrefs.storeCode().getOr("");
            String posCode = defaultApp.myPrefs.posID().getOr("");
            String dateStr = CommonUtil.yyyyMMddHHmmss();
            // Example: companyID C1, storeCode S2 and posID P3 give C1_S2_P3_<timestamp>.zip.
            // Missing prefs fall back to empty strings, which gives names such as
            // ___<timestamp>.zip.
            String fileName = companyID + "_" + storeCode + "_" + posCode + "_" + dateStr + ".zip";
            // The zip is written next to DORNELIX_LOG in the public Downloads folder, not inside it,
            // so it is not packed again on the next send.
            String zipFilePath = absolutePath + "/" + fileName;

            // 3. 컨텐츠 압축
            ZipManager.zipFolder(sourceFolderPath, zipFilePath);

            return zipFilePath;
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        return null;
    }

    /**
     * Uploads the file into the uploads folder of the default Firebase Storage instance, under its
     * own file name. The outer try catches only errors raised while setting up the upload;
     * failures of the upload itself arrive in the failure listener.
     */
    private void uploadFile(String filePath) {
        try {
            StorageReference storageReference = FirebaseStorage.getInstance().getReference("uploads");
            Uri fileUri = Uri.fromFile(new File(filePath));
            // Keeps only the part after the last slash, so /x/Download/C1_S2_P3_<timestamp>.zip
            // becomes C1_S2_P3_<timestamp>.zip.
            StorageReference fileReference = storageReference.child(filePath.substring(filePath.lastIndexOf("/") + 1));

            // 업로드
            fileReference.putFile(fileUri)
                    .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            // Toasts are posted through runOnUiThread so they run on the main
                            // thread, whichever thread delivers the callback.
                            defaultActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "Upload successful", Toast.LENGTH_LONG).show();
                                }
                            });

                            try {
                                // The local zip is removed only after a successful upload; on
                                // failure it stays in Downloads.
                                File file = new File(filePath);
                                file.delete();
                            } catch (Exception e) {
                                LogHelper.exception(e);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.e("FirebaseUpload", "Error: ", e);
                            defaultActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), "Upload failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Launches the remote-support app when its package is installed. Otherwise it queues a
     * download of the app's archive through DownloadController and launches nothing.
     */
    private void remoteProgram() {
        String downloadUrl = "https://downloads.example/files/android/androidpos/RemoteSupport.zip";
        String packageName = "com.midassoft.ezmobileandroid";

        if (CommonUtil2.hasPackage(defaultActivity, packageName)) {
            // 원격 프로그램이 설치된 경우
            CommonUtil2.launchApp(defaultActivity, packageName);
        } else {
            // 설치되지 않은 경우 다운로드
            DownloadController downloadController = new DownloadController(defaultActivity, downloadUrl);
            downloadController.enqueueDownload();
        }
    }
}

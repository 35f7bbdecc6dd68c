/*
 * Builds the POS dashboard screen. init runs once the views are bound: it loads notices, reads the
 * grid size from the dashboard layout record, and waits for the first layout pass to derive
 * per-cell pixel units before placing one button view per button location. One Timer drives two
 * tasks, a clock every second and a notice rotation every five seconds, and each task posts its
 * work to a Handler so views are changed on that Handler's thread. refresh runs on every resume
 * and rebuilds the buttons, store info and language labels, so button placement can run before the
 * cell units are known. onDestroy cancels the Timer.
 */
package com.norretix.pos.dashboard;

import android.app.Fragment;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.DashboardBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Notice;
import com.norretix.pos.dao.Pos;
import com.norretix.pos.device.second.SecondDisplay;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.math.NumberUtils;

public class DashboardFragment extends Fragment {
    private static final String TAG = DashboardFragment.class.getSimpleName();

    /**
     * Shared by both tasks. Once onDestroy cancels it, any further schedule call throws
     * IllegalStateException.
     */
    private Timer timer = new Timer();
    private TimerTask mTimerTask;
    private TimerTask mNoticeTask;
    /**
     * Bound to the looper of the thread that constructs the fragment. The Timer tasks post to
     * these handlers so view updates run there and not on the Timer's own thread.
     */
    private final Handler timerHandler = new Handler();
    private final Handler noticeHandler = new Handler();

    private ICallback<Boolean> cashierInOutCallback;

    FrameLayout dashboardLayout;

    LinearLayout llNoticeLayout;

    TextView noticeType, noticeTitle, noticeDate;

    ImageView ivNotice;

    LinearLayout exitBtn;

    TextView storeName, posName, timeTxt, noticeTxt;

    /**
     * Source for the notice rotation. initNotice refills it, and setCurrentNotice and the notice
     * click handler read it.
     */
    private List<Notice> mNoticeList = new ArrayList<>();
    /**
     * Index of the next notice to show. The fade-in callback wraps it to 0 when it reaches the
     * list size.
     */
    private int idxNotice = 0;
    /**
     * The notice last put on screen, passed to the detail dialog on click. It stays null until the
     * first fade-in starts.
     */
    private Notice curNotice;

    /**
     * Pixel size of one grid cell: the measured layout size divided by the column and row counts.
     * It stays 0 until a layout pass runs with non-zero counts.
     */
    public static int WIDTH_UNIT;
    public static int HEIGHT_UNIT;

    DefaultApp defaultApp;

    TextView version_info_text;
    
    ImageView img_chkdpi;

    CommonUtil commonUtil;

    // 백버튼, 닫기버튼 비활성화
    public static boolean disableButton = false;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after view binding and init. Buttons may
        // therefore be built here before onGlobalLayout sets the cell units, and are rebuilt
        // there.
        refresh();
    }

    public static DashboardFragment newInstance() {
        return DashboardFragment_.builder().build();
    }

    /**
     * Called by the subclass once every view field is bound. All steps share one try, so an
     * exception is logged and the remaining steps are skipped, timer scheduling included.
     */
    public void init() {
        try {
            img_chkdpi.setVisibility(View.GONE);
            Log.d(TAG, "=========================> Build.BRAND: " + Build.MODEL);
            initLang();
            initNotice();
            BasD basD = defaultApp.dashboardBL.getDashboardLayout();

            if (basD == null) {
                Log.e(TAG, "basD is null");
            }

            // Handed to each button view built later. On a true result it shows a dialog whose
            // message starts with the current timestamp; OK closes the dialog and rebuilds the
            // dashboard through refresh.
            cashierInOutCallback = new ICallback<Boolean>() {
                @Override
                public void call(Boolean result) throws Exception {
                    // The cash-in controller tells false when the cash-in was not saved.
                    if (!result) return;
                    MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                    msgDlg.setTitleName(LanguageUtil.getInstance().get(1347));
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String currentDateTimeString = sdf.format(date);
                    String msgText = LanguageUtil.getInstance().get(7926);
                    String msg = currentDateTimeString + "\n" + msgText;
                    msgDlg.setMsgTxt(msg);
                    msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
                    msgDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            msgDlg.dismiss(); // OK 클릭 시 다이얼로그 닫기
                            refresh();
                        }
                    });
                    msgDlg.setCancelBtnVisibility(View.GONE);
                    msgDlg.show(getActivity().getFragmentManager(), "MSG_DLG_TAG");
                }
            };
            // NumberUtils.toInt yields 0 for null or non-numeric text. A missing or malformed
            // record therefore gives 0 columns or rows, and the layout listener then places no
            // buttons.
            int colsCnt = basD == null ? 0 : NumberUtils.toInt(basD.getData1());
            int rowsCnt = basD == null ? 0 : NumberUtils.toInt(basD.getData2());
            dashboardLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so it runs only on the first layout pass; later size changes
                    // do not recompute the units.
                    dashboardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (colsCnt == 0 || rowsCnt == 0) return;
                    int width = dashboardLayout.getWidth();
                    int height = dashboardLayout.getHeight();
                    // Example: a 1200 x 700 layout with 6 columns and 4 rows gives WIDTH_UNIT 200
                    // and HEIGHT_UNIT 175. Integer division drops remainders, so 1000 / 3 gives
                    // 333.
                    WIDTH_UNIT = width / colsCnt;
                    HEIGHT_UNIT = height / rowsCnt;
                    initDashBoardBtnItem();
                }
            });
            showStoreInfo();

            initTimerTick();
            initNoticeTick();
            // The clock fires at once and then every second; notices start after one second and
            // repeat every five. Each init call schedules fresh task objects, because a TimerTask
            // can be scheduled only once.
            timer.schedule(mTimerTask, 0, 1000);
            timer.schedule(mNoticeTask, 1000, 5 * 1000);

            checkCashierInEmpHide();
            showUpdatePopup();

            String companyID = OperationBL.getInstance().getCompanyID();
            String storeCode = defaultApp.myPrefs.storeCode().getOr("");

            // Shows the fixed version string plus company ID and store code; the store code falls
            // back to an empty string when the preference is absent.
            version_info_text.setText("Version : 1.0.000.027\n" +
                    companyID + " / " + storeCode);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * 업데이트 팝업 표시
     *  - 현재버전이 업데이트가 필요한 버전과 같을때 표시하고, 확인 시 프로그램을 종료한다
     */
    private void showUpdatePopup(){
        String prevVersionName = "1.0.000.000";
        // Continues only when the fixed current version equals the version flagged for update;
        // otherwise no dialog is built.
        if (!"1.0.000.027".equals(prevVersionName)) return;

        MessageDlgFragment dialog = MessageDlgFragment_.builder().build();
        dialog.setTitleName(LanguageUtil.getInstance().get(6463));
        dialog.setMsgTxt("현재[" + prevVersionName + "] 버전은 업데이트 후 사용 가능합니다.");
        dialog.setCancelBtnVisibility(View.GONE);
        dialog.setOkBtnTxt("확인");
        // Both closing the dialog and pressing OK end the app process, so the dialog offers no
        // path back to the dashboard.
        dialog.setCallbackExit(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                ActivityUtil.killMyProcess(getActivity());
            }
        });
        dialog.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                ActivityUtil.killMyProcess(getActivity());
            }
        });
        dialog.show(getActivity().getFragmentManager(), "MSG_VERSION_DLG_TAG");
    }

    private void initLang() {
        new LangItem(this.posName, -1);
        new LangItem(this.timeTxt, -1, 4);
        LanguageUtil.getInstance().initViewLang(
                new LangItem(this.noticeTxt, 1239)
        );
    }

    /**
     * Rebuilds the buttons, store info and labels, and puts the logo on the second display. It
     * runs on every resume and after OK in the cash-in dialog.
     */
    public void refresh() {
        initDashBoardBtnItem();
        showStoreInfo();
        initLang();

        SecondDisplay.getInstance().showLogo(getContext());
    }

    private void initDashBoardBtnItem() {
        try {
            if (defaultApp == null ||
                defaultApp.dashboardBL == null) {
                return;
            }

            // Walks backwards so that removing a child does not shift indices still to be checked.
            // Only button views are removed; other children stay.
            for (int i = dashboardLayout.getChildCount() - 1; i >= 0; i--) {
                if (dashboardLayout.getChildAt(i) instanceof DashboardBtnItemView) dashboardLayout.removeViewAt(i);
            }

            // DB에서 배치정보 조회
            List<BtnLoc> btnLocList = defaultApp.dashboardBL.getDashboardBtnList();
            // Presence of FL100 and FL101 is decided from this second list, while the loop below
            // places the entries of the first list.
            List<BtnLoc> btnLocListFromDB = defaultApp.dashboardBL.getDashboardBtnListFromDB();

            // 배치정보중 매장식사/테이크아웃 버튼이 존재하는지 확인
            boolean dineInBtn = false;
            boolean takeOutBtn = false;
            for (BtnLoc btnLoc : btnLocListFromDB) {
                if (btnLoc.getFuncCode().equalsIgnoreCase("FL100")) dineInBtn = true;
                if (btnLoc.getFuncCode().equalsIgnoreCase("FL101")) takeOutBtn = true;
            }

            Log.d(TAG, "initDashBoardBtnItem: dineInBtn = " + dineInBtn);
            Log.d(TAG, "initDashBoardBtnItem: takeOutBtn = " + takeOutBtn);
            // Example: with only FL101 stored, any FL100 entry is skipped and FL101 moves to
            // location 0,0,0 with width 2. With only FL100, it keeps its location and gets width
            // 2. With both, each keeps its stored settings; with neither, both are skipped.
            for (BtnLoc btnLoc : btnLocList) {
                // 매장식사, 테이크아웃 버튼중 하나만 존재하는 경우, 존재하는 버튼 가로 전체크기로 설정
                if (btnLoc.getFuncCode().equalsIgnoreCase("FL100")) {
                    if (dineInBtn == false) continue; // 매장식사 없는경우 OFF
                    if (takeOutBtn == false) btnLoc.setWidth(2);
                }
                if (btnLoc.getFuncCode().equalsIgnoreCase("FL101")) {
                    if (takeOutBtn == false) continue; // 테이크아웃 없는경우 OFF
                    if (dineInBtn == false) {
                        btnLoc.setLocx(0);
                        btnLoc.setLocy(0);
                        btnLoc.setLocz(0);
                        btnLoc.setWidth(2);
                    }
                }

                DashboardBtnItemView dashboardBtnItemView = DashboardBtnItemView_.build(getActivity());
                dashboardBtnItemView.init(btnLoc);
                // Stays null if init threw before assigning it.
                if (cashierInOutCallback != null)
                    dashboardBtnItemView.setCashierInOutCallback(cashierInOutCallback);
                dashboardLayout.addView(dashboardBtnItemView);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void checkCashierInEmpHide(){
        try {
            List<CashierBank> cashierBankList = defaultApp.cashierBL.getCashierInList(Configs.getPosCode());
            if (cashierBankList.size() > 0){
                String empCode = cashierBankList.get(0).getEmpCode();
                Emp emp = defaultApp.employeeBL.getEmpByEmpCodeAll(empCode);
                if (emp != null){
                    emp.getHide().booleanValue();
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Each tick formats the time to the minute on the handler's thread. timeTxt becomes null after
     * onDestroyView, and the check covers ticks that arrive before the Timer is cancelled.
     */
    private void initTimerTick() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Date date = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String currentDateTimeString = sdf.format(date);
                        if (currentDateTimeString == null || currentDateTimeString.isEmpty()) return;
                        if (timeTxt == null) return;
                        timeTxt.setText(currentDateTimeString);
                    }
                });
            }
        };
    }

    private void initNoticeTick() {
        mNoticeTask = new TimerTask() {
            @Override
            public void run() {
                noticeHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentNotice();
                    }
                });
            }
        };
    }

    /**
     * Store name comes from data1 of the "CF100" record, and POS name from this terminal's POS
     * record. Each label is left unchanged when its record or view is missing.
     */
    private void showStoreInfo() {
        try {
            BasBL basBL = BasBL.getInstance();
            BasD basD = basBL.getBasDByBasId("CF100");

            if (basD != null && basD.getData1() != null && storeName != null) {
                storeName.setText(basD.getData1());
            }
            Pos pos = basBL.getPosById(Configs.getPosCode());

            if (pos != null && posName != null) {
                posName.setText(pos.getName());
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * The list is filled only here, not by refresh. The click opens the detail for curNotice,
     * which is still null if the area is clicked before the first fade-in.
     */
    private void initNotice() {
        mNoticeList.clear();
        List<Notice> noticeList = DashboardBL.getInstance().getDashboardNoticeList();
        if (noticeList != null) {
            mNoticeList.addAll(noticeList);
        }

        llNoticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoticeList != null && mNoticeList.size() > 0) {
                    NoticeDlgFragment noticeDlg = NoticeDlgFragment.getInstance(curNotice);
                    noticeDlg.show(getFragmentManager(), "NoticeDlgFragment");
                }
            }
        });
    }

    /**
     * On each five-second tick this updates the count label, fades the area out, and fades it back
     * in when that animation ends; the fade-in's start picks the notice. Example with three
     * notices: ticks show indices 0, 1, 2, then idxNotice reaches 3 and wraps to 0. With an empty
     * list the area is made INVISIBLE, keeping its space, and the count reads 0.
     */
    private void setCurrentNotice() {
        if (llNoticeLayout == null || noticeTxt == null) return;
        if (mNoticeList != null && mNoticeList.size() > 0) {
            String notice = LanguageUtil.getInstance().get(1239);
            noticeTxt.setText(String.format("%s (%d)", notice == null ? "" : notice, mNoticeList.size()));

            llNoticeLayout.setVisibility(View.VISIBLE);
            final Animation fadein =  AnimationUtils.loadAnimation(getActivity(), R.anim.ani_notice_up_in);
            fadein.setInterpolator(new AccelerateInterpolator());
            fadein.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    int size = mNoticeList.size();
                    // Checked against the current size, so the index also wraps when initNotice
                    // has reloaded a shorter list.
                    if (idxNotice >= size) {
                        idxNotice = 0;
                    }

                    curNotice = mNoticeList.get(idxNotice);
                    if (curNotice != null) {
                        ivNotice.setVisibility(View.VISIBLE);
                        String sectionType = DashboardBL.getInstance().getNoticeSectionName(curNotice.getNoticeSection());
                        noticeType.setText(sectionType);
                        noticeTitle.setText(curNotice.getTitle());
                        if (curNotice.getModDate() != null) {
                            noticeDate.setText(CultureManager.getInstance().dateToLocaleFormatString(curNotice.getModDate()));
                        } else {
                            noticeDate.setText("");
                        }
                    }
                    // Advanced even for a null entry, so a null notice is passed over on the next
                    // tick.
                    idxNotice++;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });

            final Animation fadeout = AnimationUtils.loadAnimation(getActivity(), R.anim.ani_notice_up_out);
            fadeout.setInterpolator(new AccelerateInterpolator());
            fadeout.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Chaining here puts the content swap, done in the fade-in's start, after the
                    // old notice has faded out.
                    llNoticeLayout.startAnimation(fadein);
                }
            });
            llNoticeLayout.startAnimation(fadeout);

        } else {
            String notice = LanguageUtil.getInstance().get(1239);
            if (noticeTxt != null)
                noticeTxt.setText(String.format("%s (0)", notice == null ? "" : notice));
            llNoticeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The host activity must be a DefaultActivity; otherwise the cast throws.
     */
    public void onClickExitBtn() {
        DefaultActivity defaultActivity = (DefaultActivity) getActivity();
        defaultActivity.showExitPopup();
    }

    @Override
    public void onDestroy() {
        // Stops both tasks. Runnables already posted to the handlers can still run, and the null
        // checks in the tick bodies cover them.
        if (this.timer != null) this.timer.cancel();
        super.onDestroy();
    }
}

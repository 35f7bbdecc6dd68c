/*
 * Shared helpers for the POS screens. Static methods format and mask phone numbers and names,
 * capture and rotate bitmaps, guard against double clicks and the home key, and hand out unique
 * numbers. Instance methods use the injected myPrefs and defaultApp for currency parsing, table
 * layout scaling, cashier checks and colour themes. As a singleton bean one instance is shared, so
 * context holds whichever Context was set last, and getContext falls back to defaultApp when none
 * was set. The static click and home-key fields are app-wide state read and written by every
 * caller, and the last group holds the Calvilix client and fixed-width request field helpers.
 */
package com.norretix.pos.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.common.CommonDialog;

import org.androidannotations.annotations.EBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 공통 유틸리티. CommonUtil_ (singleton bean) fills myPrefs and defaultApp.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CommonUtil {

    private static final String TAG = "CommonUtil";

    protected MyPrefs_ myPrefs;
    protected DefaultApp defaultApp;
    protected Context context;

    // 더블클릭 방지
    private static long lastClickTime = 0;
    /**
     * A second click within 1000 ms of the last accepted click counts as a double click.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 1000;

    // 홈키 차단 여부
    private static volatile boolean homeKeyBlocked = false;
    /**
     * Delay UnBlockHomeKeyDelay waits before clearing the block.
     */
    private static final long HOME_KEY_UNBLOCK_DELAY = 1000;

    private static final AtomicInteger createId = new AtomicInteger(1);
    /**
     * Last value handed out by getUniqueNum, read and written only under the class lock.
     */
    private static long lastUniqueNum = 0;

    public void setContext(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- static

    public static boolean stringIsNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks move lastClickTime, so repeated taps inside the window do not
        // extend it: clicks at 0, 600 and 1100 ms give false, true, false.
        boolean isDouble = (now - lastClickTime) < DOUBLE_CLICK_INTERVAL;
        if (!isDouble) {
            lastClickTime = now;
        }
        return isDouble;
    }

    public static void BlockHomeKey() {
        homeKeyBlocked = true;
    }

    public static void UnBlockHomeKey() {
        homeKeyBlocked = false;
    }

    public static void UnBlockHomeKeyDelay() {
        // Posted to the main looper, so the flag clears about a second later whatever the caller's
        // thread, undoing any BlockHomeKey made in between.
        new Handler(Looper.getMainLooper()).postDelayed(CommonUtil::UnBlockHomeKey, HOME_KEY_UNBLOCK_DELAY);
    }

    public static boolean isHomeKeyBlocked() {
        return homeKeyBlocked;
    }

    /**
     * Current time in ms, raised to one more than the previous value when the clock has not
     * advanced or went back: two calls in the same millisecond give t and t + 1.
     */
    public static synchronized long getUniqueNum() {
        long num = System.currentTimeMillis();
        if (num <= lastUniqueNum) {
            num = lastUniqueNum + 1;
        }
        lastUniqueNum = num;
        return num;
    }

    public static String yyyyMMddHHmmss() {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static void printIntent(Intent intent) {
        if (intent == null) {
            Log.d(TAG, "printIntent: intent is null");
            return;
        }
        Log.d(TAG, "printIntent: " + intent);
        printBundle(intent.getExtras());
    }

    public static void printBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            Log.d(TAG, "  " + key + " = " + bundle.get(key));
        }
    }

    /**
     * 숫자만 남긴 전화번호를 지역번호-국번-번호 형태로 만든다. 예: 01012345678 → 010-1234-5678
     */
    public static String makePhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        // Formatting works on digits only; input with fewer than seven digits comes back
        // unchanged, separators included.
        String digits = number.replaceAll("[^0-9]", "");
        int len = digits.length();
        if (len < 7) {
            return number;
        }
        if (digits.startsWith("02")) {
            // A 02 prefix keeps two digits: 0212345678 gives 02-1234-5678.
            return digits.substring(0, 2) + "-" + digits.substring(2, len - 4) + "-" + digits.substring(len - 4);
        }
        if (len == 7 || len == 8) {
            // Seven or eight digits get no prefix group: 12345678 gives 1234-5678.
            return digits.substring(0, len - 4) + "-" + digits.substring(len - 4);
        }
        // Otherwise a three-digit prefix, the last four digits, and the rest in the middle:
        // 0311234567 gives 031-123-4567.
        return digits.substring(0, 3) + "-" + digits.substring(3, len - 4) + "-" + digits.substring(len - 4);
    }

    /**
     * 전화번호 가운데 자리를 *로 가린다. 예: 010-1234-5678 → 010-****-5678
     */
    public static String phoneMasking(String number) {
        if (stringIsNullOrEmpty(number)) {
            return "";
        }
        String phone = makePhoneNumber(number);
        String[] parts = phone.split("-");
        if (parts.length == 3) {
            // Every middle character becomes *, so the mask keeps the middle's length.
            return parts[0] + "-" + parts[1].replaceAll(".", "*") + "-" + parts[2];
        }
        int len = phone.length();
        if (len <= 4) {
            return phone;
        }
        // Two-part results such as 1234-5678, or unchanged short input, have every digit before
        // the last four masked: 1234-5678 gives ****-5678.
        return phone.substring(0, len - 4).replaceAll("[0-9]", "*") + phone.substring(len - 4);
    }

    /**
     * 이름의 두 번째 글자를 *로 가린다 (세 글자 이상이면 처음과 끝만 남긴다).
     */
    public static String maskName(String name) {
        if (stringIsNullOrEmpty(name)) {
            return "";
        }
        // Longer names keep only their first and last characters: "abcd" gives "a**d".
        int len = name.length();
        if (len == 1) {
            return name;
        }
        if (len == 2) {
            return name.charAt(0) + "*";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name.charAt(0));
        for (int i = 1; i < len - 1; i++) {
            sb.append('*');
        }
        sb.append(name.charAt(len - 1));
        return sb.toString();
    }

    public static Bitmap getViewBitmap(View view) {
        // Views not yet laid out have zero size; a 1 x 1 bitmap keeps createBitmap from failing on
        // zero dimensions.
        int width = view.getWidth() > 0 ? view.getWidth() : 1;
        int height = view.getHeight() > 0 ? view.getHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        // filter true smooths the rotated pixels; the bitmap grows to hold the rotated bounds, so
        // 90 degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 앱 버전 (versionName, 예: 1.0.000.027)
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            LogHelper.exception(e);
            return "";
        }
    }

    /**
     * 등록 정보 등 앱의 설정(MyPrefs)을 모두 지운다.
     */
    public static void clearPreference(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the prefs are cleared on disk before this returns.
        prefs.edit().clear().commit();
    }

    // ---------------------------------------------------------------- instance

    private Context getContext() {
        // The set context wins; defaultApp is used only when none was set.
        return context != null ? context : defaultApp;
    }

    public int getDecimalPoint() {
        // Digits after the decimal point for the current currency, taken from the culture
        // settings.
        return LanguageUtil.getInstance().cultureManager.getCurrencyFractionDigits();
    }

    /**
     * 통화 형식 문자열(기호, 천 단위 구분자 포함)을 숫자로 바꾼다. 빈 문자열은 0.
     * isRound 이면 통화 소수 자릿수로 반올림한다.
     */
    public Double currencyStringToDouble(String value, boolean isRound) {
        String number = stripStringForNumberString(value);
        // A lone sign or point would make parseDouble throw, so these and empty input give 0.
        if (stringIsNullOrEmpty(number) || number.equals("-") || number.equals(".")) {
            return 0.0;
        }
        // Other malformed text, such as "1.2.3", still throws NumberFormatException.
        double result = Double.parseDouble(number);
        if (isRound) {
            // Rounds from the decimal string rather than the double, so "2.675" at two digits
            // gives 2.68 instead of a binary rounding result.
            result = new java.math.BigDecimal(number)
                    .setScale(getDecimalPoint(), java.math.RoundingMode.HALF_UP).doubleValue();
        }
        return result;
    }

    /**
     * 숫자, 소수점, 앞의 음수 부호만 남긴다. 예: "$-1,234.50" → "-1234.50"
     */
    public String stripStringForNumberString(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        // A leading parenthesis also marks a negative, so "(12.50)" gives "-12.50".
        boolean negative = trimmed.startsWith("-") || trimmed.startsWith("(") || trimmed.contains("-");
        String digits = trimmed.replaceAll("[^0-9.]", "");
        return (negative && digits.length() > 0) ? "-" + digits : digits;
    }

    /**
     * 문자열의 from 번째(1부터) 글자부터 count 글자를 *로 가린다.
     * 예: ("1234567890123456", 1, 12) → "************3456"
     */
    public String maskingEachDigitString(String value, int from, int count) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value);
        // from is 1-based, values below 1 start at the first character, and the end is clipped to
        // the string: ("1234", 3, 10) gives "12**".
        int start = Math.max(from - 1, 0);
        int end = Math.min(start + count, sb.length());
        for (int i = start; i < end; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    public int convertDpToPixel(int dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // density scales dp to pixels, so 24 dp at density 2.0 gives 48 px.
        return Math.round(dp * metrics.density);
    }

    /**
     * 테이블 배치도 좌표를 테이블 영역(896 x 617 기준, DefaultApp.mTableRatioX/Y 배율) 픽셀로 바꾼다.
     * tableSizeW/H 가 있으면 그 크기의 배치도를 영역 전체로 늘린다.
     */
    public int convertDpXToPixel(float dp, int tableSizeW) {
        float ratio = defaultApp.mTableRatioX;
        if (tableSizeW > 0) {
            // Stretches a layout designed tableSizeW wide to the 896-wide reference: ratio 1.0 and
            // tableSizeW 448 turn 100 into 200 px.
            ratio = ratio * 896 / tableSizeW;
        }
        return Math.round(dp * ratio);
    }

    public int convertDpYToPixel(float dp, int tableSizeH, int orientation) {
        float ratio = defaultApp.mTableRatioY;
        if (tableSizeH > 0) {
            // Same scaling for height against the 617-high reference; orientation does not affect
            // the result.
            ratio = ratio * 617 / tableSizeH;
        }
        return Math.round(dp * ratio);
    }

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so a window token is found even when nothing has focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 마지막 동기화 시각 (pref lastSyncDate, 없으면 1970-01-01)
     */
    public Date getLastSyncDate() {
        long time = myPrefs.lastSyncDate().get();
        // Negative stored times are clamped to the epoch.
        return new Date(time < 0 ? 0 : time);
    }

    /**
     * 잔액 = 합계 + 선팁 - 받은 금액
     */
    public Double getBalance(Double tamt, Double pretip) {
        return getBalance(tamt, pretip, 0.0);
    }

    public Double getBalance(Double tamt, Double pretip, Double payment) {
        // Null parts count as 0: tamt 10, pretip 2 and payment 5 give 7.
        double total = (tamt == null ? 0.0 : tamt) + (pretip == null ? 0.0 : pretip);
        return total - (payment == null ? 0.0 : payment);
    }

    public Double getBalacne(Double tamt, Double pretip) {
        return getBalance(tamt, pretip);
    }

    public Double getBalacne(Double tamt, Double pretip, Double payment) {
        return getBalance(tamt, pretip, payment);
    }

    /**
     * 이 포스에 캐셔인한 사람이 있는지 확인한다. 없으면 대시보드와 같은 오류 팝업(5020/5245)을 보이고 false.
     */
    public boolean checkCashierIn() {
        boolean isCashierIn = false;
        try {
            // Any error reading the cashier list counts as no cashier in.
            isCashierIn = defaultApp.cashierBL.getCashierInList(Configs.getPosCode()).size() > 0;
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        // The dialog needs an Activity's fragment manager, so with any other context false is
        // returned without a popup.
        if (!isCashierIn && context instanceof Activity) {
            CommonDialog.showErrorDialog(((Activity) context).getFragmentManager(),
                    LanguageUtil.getInstance().get(5020), LanguageUtil.getInstance().get(5245));
        }
        return isCashierIn;
    }

    public int getCreateID() {
        return View.generateViewId();
    }

    public String getDateByFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        // Uses the default locale, unlike yyyyMMddHHmmss, so names of months and days follow the
        // device language.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public void setCallBackListener(long delayMillis, Runnable runnable) {
        // Always runs runnable on the main thread after delayMillis, whatever the caller's thread.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * VAN(IVY) 요청 인텐트를 로그 문자열로 만든다.
     */
    public String getIVYRequestLog(Intent intent, String orderId) {
        StringBuilder sb = new StringBuilder();
        sb.append("[IVY REQUEST] orderId=").append(orderId);
        if (intent != null) {
            sb.append(" action=").append(intent.getAction());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    sb.append(" ").append(key).append("=").append(extras.get(key));
                }
            }
        }
        return sb.toString();
    }

    // 테마: 배경 테마(pref backGround1~3)가 기본값이면 레이아웃의 색을 그대로 쓴다.
    private void applyTheme(int themeColor, View... views) {
        // Null entries are skipped, so callers can pass views a layout may lack.
        if (themeColor == 0 || views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setBackgroundColor(themeColor);
            }
        }
    }

    public void setTopTitleThemeExecute(View... views) {
        // Title, header, dark view and dark button use backGround1; list lines and light views use
        // backGround3.
        applyTheme(myPrefs.backGround1().get(), views);
    }

    public void setListHeaderThemeExecute(View... views) {
        applyTheme(myPrefs.backGround1().get(), views);
    }

    public void setListLineThemeExecute(View... views) {
        applyTheme(myPrefs.backGround3().get(), views);
    }

    public void setViewLightThemeExecute(View... views) {
        applyTheme(myPrefs.backGround3().get(), views);
    }

    public void setViewDarkThemeExecute(View... views) {
        applyTheme(myPrefs.backGround1().get(), views);
    }

    public void setButtonDarkThemeExecute(View... views) {
        applyTheme(myPrefs.backGround1().get(), views);
    }

    public void changeTheme() {
        // Only logs the current values; views change colour only through the set…ThemeExecute
        // methods.
        Log.d(TAG, "changeTheme: backGround1=" + myPrefs.backGround1().get() + " backGround3=" + myPrefs.backGround3().get());
    }

    /* The DAOUDATA (Calvilix) VAN client and sign pad: their one CalvilixSupport, the result kinds ReqCalviLix
     * reports, and the fixed-width field helpers of its requests. */
    public static com.calvilix.library.CalvilixSupport mCalvilixSupport = null;
    public static boolean bLogFlag = false;
    public static final int RESULT_CARD = 1;
    public static final int RESULT_CASH = 2;
    public static final int RESULT_CHECK = 3;
    public static final int RESULT_ETC = 4;

    /** 0 when the device is online, -1 when it is not. */
    public static int checkNetworkSystem(Activity activity) {
        // Maps NetworkUtil.checkNetwork's result to 0 for online and -1 otherwise.
        return NetworkUtil.checkNetwork(activity) ? 0 : -1;
    }

    /** The value left-justified in a field of width characters, filled with fill (cut to width when longer). */
    public static String LeftJustify(String value, int width, byte fill) {
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        if (sb.length() > width) {
            // Longer values keep their first width characters: ("ABCDEF", 4, ' ') gives "ABCD",
            // and ("AB", 4, '0') gives "AB00".
            sb.setLength(width);
        }
        while (sb.length() < width) {
            sb.append((char) fill);
        }
        return sb.toString();
    }

    /** The WCC of card data: "A" for swiped track 2 data (it holds the '=' separator), "@" for a keyed number. */
    public static String GetWcc(String cardData) {
        // Null counts as keyed, giving "@".
        return cardData != null && cardData.indexOf('=') >= 0 ? "A" : "@";
    }
}

/*
 * Process-wide holder of translated UI strings keyed by integer language code, plus user-entered
 * overrides. The maps load lazily from CultureManager when initViewLang first runs; get never
 * loads them, so it returns "" or the caller's default until something has called initViewLang.
 * initViewLang picks text for each LangItem and writes it to the view according to the widget
 * type.
 */
package com.norretix.pos.util;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LanguageUtil {

    private static LanguageUtil instance = null;
    /**
     * Holds user-entered overrides, consulted only for the three payment-button codes handled in
     * initViewLang.
     */
    public Map<Integer, String> userInputLang;
    public Map<Integer, String> lang;
    public CultureManager cultureManager;
    // 이전 이름: cultureManager 와 같은 객체
    public CultureManager cultureMng;

    private static final String TAG = "LanguageUtil";

    public static LanguageUtil getInstance() {
        if (instance == null) {
            synchronized (LanguageUtil.class) {
                instance = new LanguageUtil();
            }
        }
        return instance;
    }

    private void checkLangObj() {
        try {
            // While lang is non-null, nothing is reloaded, so the first loaded culture stays in
            // use. An exception is logged and leaves the maps as they were.
            if (lang == null) {
                cultureMng = cultureManager = CultureManager.getInstance();
                cultureManager.initCulture();
                lang = cultureManager.getLangMapList();
            }
            if (userInputLang == null) {
                userInputLang = cultureManager.getUserInputLangMapList();
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }

    }

    public void initViewLang(LangItem... langItems) {

        checkLangObj();

        for (LangItem langItem : langItems) {

            String viewText = "";

            if (langItem.view != null) {
                // Precedence is the translated string for the code, then the item's defaultText,
                // then "", so a view with neither is blanked.
                if (lang != null && !StringUtils.isEmpty(lang.get(langItem.langCode))) {
                    viewText = lang.get(langItem.langCode);
                } else if (!StringUtils.isEmpty(langItem.defaultText)) {
                    viewText = langItem.defaultText;
                }

                //Portrait 현금결제, 신용카드결제, 선불카드경제 버튼의 사용자 명칭 공통 표현 로직
                if (langItem.langCode == 7135 || langItem.langCode == 7136 || langItem.langCode == 7137) {
                    String usrPaymentName;
                    // For these codes a non-empty user override wins. Otherwise the translated
                    // string is used, and viewText applies only when lang itself was never loaded.
                    if(userInputLang == null || StringUtils.isEmpty(userInputLang.get(langItem.langCode))) {
                        usrPaymentName = lang != null ? lang.get(langItem.langCode) : viewText;
                    } else {
                        usrPaymentName = userInputLang.get(langItem.langCode);
                    }

                    if(langItem.view instanceof ToggleButton) {
                        ((ToggleButton) langItem.view).setText(usrPaymentName);
                        ((ToggleButton) langItem.view).setTextOn(usrPaymentName);
                        ((ToggleButton) langItem.view).setTextOff(usrPaymentName);
                    } else if(langItem.view instanceof TextView) {
                        ((TextView) langItem.view).setText(usrPaymentName);
                    }
                    // continue skips the generic assignment below, so these views get only the
                    // payment name.
                    continue;
                }

                // The order matters because ToggleButton and CheckBox are Button subclasses, and
                // Button is a TextView. ToggleButton also gets on and off text, since toggling
                // would otherwise show its state labels.
                if(langItem.view instanceof ToggleButton) {
                    ((ToggleButton) langItem.view).setText(viewText);
                    ((ToggleButton) langItem.view).setTextOn(viewText);
                    ((ToggleButton) langItem.view).setTextOff(viewText);
                } else if(langItem.view instanceof CheckBox) {
                    ((CheckBox) langItem.view).setText(viewText);
                } else if(langItem.view instanceof Button) {
                    ((Button) langItem.view).setText(viewText);
                } else if(langItem.view instanceof TextView) {
                    ((TextView) langItem.view).setText(viewText);
                }
            }
        }
    }

    public String get(int value) {
        if (lang == null) {
            return "";
        }else {
            // Once the map is loaded, an unknown code returns null from the map rather than "".
            return lang.get(value);
        }
    }

    public String get(int langCode, String defaultStr) {
        if (lang == null) {
            return defaultStr;
        } else {
            // Falls back to defaultStr when the map is not loaded or the code is missing or empty.
            if (lang.get(langCode) == null || lang.get(langCode).isEmpty()) {
                return defaultStr;
            } else {
                return lang.get(langCode);
            }
        }
    }


}

/*
 * Holds the store's culture settings as a lazy singleton. initCulture reads the store, culture and
 * POS records through BasBL, chooses the UI language, builds the locale and the date, currency,
 * number and percent formatters, and writes the language and country to OperationBL. Every
 * formatting method depends on initCulture having run with culture data present; otherwise the
 * formatters and locale are still null. getLangMapList reads the language back from OperationBL
 * and chooses which translation column to return.
 */
package com.norretix.pos.util;

import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Lang;
import com.norretix.pos.dao.Pos;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class CultureManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object;
     * BasBL.class is used as the lock.
     */
    private static volatile CultureManager instance;

    final String TAG = "CultureManager";

    private String language;
    private String locale_language;
    private String locale_country;
    private Locale locale;

    private DateFormat dateFormat;
    private DecimalFormat currencyFormat;
    private DecimalFormat numberFormat;
    private DecimalFormat percentFormat;

    private int currencyFractionDigits;
    private String currencySymbol;
    private String percentSymbol;

    private BasBL basBL;
    private OperationBL operationBL;

    private CultureManager() {
        basBL = BasBL.getInstance();
        operationBL = OperationBL.getInstance();
    }


    public static CultureManager getInstance() {
        if (instance == null) {
            synchronized (BasBL.class) {
                if (instance == null) {
                    instance = new CultureManager();
                }
            }
        }
        return instance;
    }


    public void initCulture() throws Exception {

        BasD storeSettings = basBL.getStoreOperation();

        BasD cultureInfo = basBL.getCultureInfo();

        Pos posInfo = basBL.getPosById(Configs.getPosCode());
       

        // A language set on this POS wins over the store's data1. If neither is present, language
        // keeps its earlier value, which starts as null.
        if (posInfo  != null && posInfo.getLang()  != null) {
            language = posInfo.getLang();
        } else if (storeSettings != null) {
            language = storeSettings.getData1();
        }

        //Culture Setting
        if (cultureInfo != null) {

            // data2 must look like "en-US", which splits into ["en","US"]. A value without "-",
            // including null (which becomes ""), leaves no element 1, and reading localeArr[1]
            // throws.
            String[] localeArr = StringUtils.defaultString(cultureInfo.getData2()).split("-");
            locale_language = localeArr[0];//en
            locale_country = localeArr[1];// US
            currencySymbol = cultureInfo.getData4();
            // data3, data5 and data6 must be integer strings; otherwise Integer.parseInt throws,
            // and the exception propagates out of initCulture.
            currencyFractionDigits = Integer.parseInt(cultureInfo.getData3());
            int numberFractionDigits = Integer.parseInt(cultureInfo.getData5());

            percentSymbol = cultureInfo.getData7();
            int percentFractionDigits = Integer.parseInt(cultureInfo.getData6());


            locale = new Locale(locale_language, locale_country);

            // An empty configured symbol falls back to the locale's currency symbol, for example
            // "$" for en-US. Currency.getInstance throws if the country is not a known ISO
            // country.
            if (StringUtils.isEmpty(currencySymbol)) {
                Currency currency = Currency.getInstance(locale);
                currencySymbol = currency.getSymbol(locale);
            }

            dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
            currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
            // HALF_EVEN rounds ties to the even digit: with 0 fraction digits, 2.5 formats as "2"
            // and 3.5 as "4".
            currencyFormat.setRoundingMode(RoundingMode.HALF_EVEN);
            currencyFormat.setMaximumFractionDigits(currencyFractionDigits);
            // Because the minimum equals the maximum, every amount shows exactly that many digits:
            // with 2 digits, 5 formats as "5.00".
            currencyFormat.setMinimumFractionDigits(currencyFractionDigits);

            numberFormat = (DecimalFormat) NumberFormat.getInstance(locale);
            numberFormat.setRoundingMode(RoundingMode.HALF_EVEN);
            numberFormat.setMaximumFractionDigits(numberFractionDigits);
            numberFormat.setMinimumFractionDigits(numberFractionDigits);

            // A percent format multiplies by 100 and rounds ties up: with 1 fraction digit, 0.1234
            // formats as "12.3%".
            percentFormat = (DecimalFormat) NumberFormat.getPercentInstance(locale);
            percentFormat.setRoundingMode(RoundingMode.HALF_UP);
            percentFormat.setMaximumFractionDigits(percentFractionDigits);
            percentFormat.setMinimumFractionDigits(numberFractionDigits);
        }

        Log.d(TAG,"locale_country ::: "+locale_country);
        Log.d(TAG,"locale_language ::: "+locale_language);
        Log.d(TAG,"language ::: "+language);

        Log.d(TAG,"------------------------------------------");

        Log.d(TAG,"operationBL.getLanguage() ::: "+operationBL.getLanguage());
        Log.d(TAG,"operationBL.getCountry() ::: "+operationBL.getCountry());



        // These values are what getLangMapList and getCountry read back. If cultureInfo was null,
        // the country stored here is still null.
        operationBL.setLanguage(language);

        //설정된 Country 코드 operationBL 저장
        operationBL.setCountry(locale_country);




    }

    /**
     * 현재 설정된 언어의 다국어 문자열을 언어코드별로 반환한다.
     * @throws Exception
     */
    public HashMap<Integer, String> getLangMapList() throws Exception {


        // The field is overwritten from OperationBL, so initCulture must have set a language
        // first; a null value throws at equals.
        language = operationBL.getLanguage();


        List<Lang> laguageList = basBL.getLangList();
        HashMap<Integer, String> langMapList = new HashMap<Integer, String>();

        // ENG, KOR, JPN, CHS, ESP and ARA choose their own column, and any other code falls back
        // to the English column. Each langCode must parse as an int, a duplicate code keeps the
        // later row, and null text becomes "".
        if (language.equals("ENG")) {
            for (Lang lang : laguageList) {
                langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getEng()));
            }
        } else if (language.equals("KOR")) {
            for (Lang lang : laguageList) {
                langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getKor()));
            }
        } else if (language.equals("JPN")) {
            for (Lang lang : laguageList) {
                langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getJpn()));
            }
        } else if (language.equals("CHS")) {
            for (Lang lang : laguageList) {
                langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getChs()));
            }
        } else if (language.equals("ESP")) {
            for (Lang lang : laguageList) {
                langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getEsp()));
            }
        } else if (language.equals("ARA")) {
            for (Lang lang : laguageList) {
                langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getAra()));
            }
        } else {
            for (Lang lang : laguageList) {
                langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getEng()));
            }
        }


        return langMapList;
    }


    /**
     * USER INPUT 이 테이블에 저장될 다국어코드와 무관한 입력된 문자열을 반환한다.
     * @throws Exception
     */
    public HashMap<Integer, String> getUserInputLangMapList() throws Exception {


        // Reads the userInput column for every code, whatever the current language is.
        List<Lang> laguageList = basBL.getLangList();
        HashMap<Integer, String> langMapList = new HashMap<Integer, String>();
        for (Lang lang : laguageList) {
            langMapList.put(Integer.parseInt(lang.getLangCode()), StringUtils.defaultString(lang.getUserInput()));
        }
        return langMapList;
    }



    /**
     * A null value counts as 0. A negative value is formatted as a positive number and then given
     * a leading "-", so the locale's own negative pattern is never used. The symbol removed is
     * Currency.getSymbol() for the device's default locale. For en-US with 2 digits, -3.5 gives
     * "$3.50", then "-$3.50", then "-3.50".
     */
    public String currencyFormat(Double value) {
        String result = null;

        if (value == null) {
            value = 0.0;
        }

        if (value < 0) {
            result = "-" + currencyFormat.format(Math.abs(value));
        } else {
            result = currencyFormat.format(value);
        }

        //기본 통화 기호 제거
        result = result.replace(Currency.getInstance(locale).getSymbol(),"");

        return result;
    }

    public String currencyFormatWithoutSymbol(Double value) {
        String result = null;
        result = currencyFormat(value);
        // Also strips the configured currencySymbol, which can differ from the locale symbol
        // removed in currencyFormat.
        result = result.replace(currencySymbol,"");
        return result;
    }

    /**
     * DecimalFormat.format(Object) accepts only Number values and throws IllegalArgumentException
     * for anything else.
     */
    public String numberFormat(Object value) {
        return numberFormat.format(value);
    }


    public String percentFormat(Object value) {
        return percentFormat.format(value);
    }

    /**
     * Strips the configured percentSymbol, so 0.1234 with 1 digit becomes "12.3".
     */
    public String percentFormatWithoutSymbol(Object value) {
        String result = null;
        result = percentFormat(value);
        result = result.replace(percentSymbol,"");
        return result;
    }


    public String dateToLocaleFormatString(Date date) {
        return dateFormat.format(date);
    }

    /**
     * Builds a new SimpleDateFormat on every call from the caller's pattern and the culture
     * locale.
     */
    public String dateToLocaleFormatStringForTimeCard(Date date, String pattern) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);


        return dateFormat.format(date);
    }


    /**
     * When dateFormatType is null, timeFormatType is ignored and the short date-only format is
     * used. Otherwise both values must be non-null DateFormat style constants, since unboxing a
     * null throws.
     */
    public String datetimeToLocaleFormatString(Date date, Integer dateFormatType, Integer timeFormatType) {
        if ( dateFormatType != null ) {
            DateFormat newDateFormat = DateFormat.getDateTimeInstance(dateFormatType, timeFormatType, locale);
            return newDateFormat.format(date);
        } else {
            return dateFormat.format(date);
        }
    }


    /**
     * Returns the country stored in OperationBL, not the locale_country field.
     */
    public String getCountry() {

        return operationBL.getCountry();
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getCurrencyFractionDigits() {
        return currencyFractionDigits;
    }
}

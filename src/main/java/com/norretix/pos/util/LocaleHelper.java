/*
 * Switches, or briefly borrows, a locale for resource lookups. setLocale changes both the JVM
 * default locale and the context's Resources configuration in place. The getLocalized methods
 * build a configuration context for the requested language and read a string or string array from
 * it. They then restore the saved locale in the configuration object and as the JVM default; the
 * one-argument array variant takes its language from OperationBL.
 */
package com.norretix.pos.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.norretix.pos.business.OperationBL;

import java.util.Locale;

public class LocaleHelper {
    public static void setLocale(Context context, String languageCode) {
        // languageCode is used as a bare language such as "ko", with no region part.
        Locale newLocale = new Locale(languageCode);
        Locale.setDefault(newLocale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();

        config.setLocale(newLocale);

        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public static String getLocalizedString(Context context, int resId, String localeCode) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // conf is the Resources object's own configuration, which is why the saved locale is put
        // back after the lookup.
        Locale savedLocale = conf.locale;
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        conf.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(conf);

        String string = localizedContext.getString(resId);

        conf.setLocale(savedLocale);
        Locale.setDefault(savedLocale);
        context.createConfigurationContext(conf);

        return string;
    }

    public static String[] getLocalizedStringArray(Context context, int resId) throws Exception {
        OperationBL operationBL = OperationBL.getInstance();
        // Any exception from OperationBL propagates to the caller.
        String localeCode = operationBL.getLocaleCodeByLanguage();
        return getLocalizedStringArray(context, resId, localeCode);
    }

    public static String[] getLocalizedStringArray(Context context, int resId, String localeCode) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale savedLocale = conf.locale;
        Locale locale = new Locale(localeCode);
        Locale.setDefault(locale);
        conf.setLocale(locale);

        Context localizedContext = context.createConfigurationContext(conf);

        String[] stringArray = localizedContext.getResources().getStringArray(resId);

        conf.setLocale(savedLocale);
        Locale.setDefault(savedLocale);
        context.createConfigurationContext(conf);

        return stringArray;
    }
}

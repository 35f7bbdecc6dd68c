/*
 * Settings panel with a language spinner, the VAN name and terminal number, and a button that
 * passes the activity to VANUtil.installAgentApp. Callers obtain it through getInstance, which
 * builds the subclass. That subclass inflates the layout, binds the widgets and then calls init,
 * which fetches OperationBL before filling the spinner and the VAN fields. initSetting selects the
 * stored language in the spinner. saveSetting stores the spinner's current entry and then reloads
 * LanguageUtil's language map.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.VANUtil;

public class SettingAppSettingLayout extends LinearLayout {
    private static final String TAG = "SettingAppSettingLayout";

    /**
     * The Context this view was built with; getInstance compares it by reference to decide whether
     * to rebuild.
     */
    private Context context;
    MyPrefs_ myPrefs;
    DefaultApp defaultApp;
    private OperationBL operationBL;

    /**
     * Set by casting the Context, so both constructors throw ClassCastException for any Context
     * that is not a DefaultActivity.
     */
    private DefaultActivity defaultActivity;

    TextView app_setting_text; //앱설정

    TextView label_language;

    TextView van_name_text;
    TextView van_terminal_text;

    TextView van_setting_text;
    TextView van_name_title_text;
    TextView van_terminal_title_text;

    TextView van_agent_download_text;
    Button van_agent_download_btn;

    Spinner setting_spinner_language;

    /**
     * One shared view, rebuilt whenever a caller passes a different Context than the one it was built with.
     */
    private static volatile SettingAppSettingLayout instance;

    /**
     * Double-checked locking: the volatile field is read once into a local for the fast path and
     * checked again under the lock. The check is on Context identity, so calls with A, A, B, A
     * build three views: one for the first A, one for B and a new one for A again.
     */
    public static SettingAppSettingLayout getInstance(Context context) {
        SettingAppSettingLayout current = instance;
        if(current == null || current.context != context) {
            synchronized (SettingAppSettingLayout.class) {
                if(instance == null || instance.context != context) {
                    Log.d(TAG, "create new instance");
                    // build inflates and binds the views and runs init, so the returned instance
                    // is ready to use.
                    instance = SettingAppSettingLayout_.build(context);
                }
            }
        }

        return instance;
    }

    /**
     * operationBL must be set first because initSetting reads the stored language from it.
     */
    public void init() {
        operationBL = OperationBL.getInstance();
        initSetting();
        vanInfo();
    }


    public SettingAppSettingLayout(Context context) {
        super(context);
        this.context = context;
        defaultActivity = (DefaultActivity) context;
    }

    public SettingAppSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        defaultActivity = (DefaultActivity) context;
    }

    private void setSpinner() {
        // The entries come from R.array.language, the same array initSetting searches, so spinner
        // positions and array indexes match.
        ArrayAdapter languate_adapter  = ArrayAdapter.createFromResource(this.context, R.array.language,android.R.layout.simple_spinner_item);
        languate_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setting_spinner_language.setAdapter(languate_adapter);
        // The listener only logs; the chosen value is read later by saveSetting.
        setting_spinner_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG, "selected spinner item");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "no selected spinner item");
            }
        });
    }

    public void initSetting() {
        try {
            setSpinner();
            // Labels are applied on every call, so texts follow a language change made since the
            // last call.
            initLang();

            String language = operationBL.getLanguage();
            // An empty stored language leaves the spinner on its current position. A null value
            // throws at length() and is caught below.
            if(language.length() > 0) {
                String[] languageArray = getResources().getStringArray(R.array.language);
                int spinnerIndex = 0;
                // Matching ignores case and does not stop early, so the last match wins. With no
                // match the index stays 0; for an array {"A","B"}, stored "b" gives index 1.
                for(int i = 0; i < languageArray.length; i++ ) {
                    if(language.equalsIgnoreCase(languageArray[i])) {
                        spinnerIndex = i;
                    }
                }

                setting_spinner_language.setSelection(spinnerIndex);
            }

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    public void vanInfo() {
        van_name_text.setText(Configs.getVanInfo().getVanName());
        // Both values come from Configs.getVanInfo(), fetched once per field.
        van_terminal_text.setText(Configs.getVanInfo().getVanDeviceNum());
    }

    public void saveSetting() {
        try {
            // An empty adapter makes getSelectedItem return null; the resulting exception is
            // logged and nothing is stored.
            String language = setting_spinner_language.getSelectedItem().toString();
            operationBL.setLanguage(language);
            // The language map is reloaded only after setLanguage has stored the new choice.
            LanguageUtil.getInstance().lang = LanguageUtil.getInstance().cultureManager.getLangMapList();
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    public void downloadVanAgent(){
        VANUtil.installAgentApp(this.defaultActivity, false);
    }

    private void initLang() {
        // Each LangItem pairs a view with a text id. Some also carry a fallback text; the two VAN
        // title items have none.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(app_setting_text, 6821, "App Settings")
                , new LangItem(label_language, 6822, "Language")

                , new LangItem(van_setting_text, 301174, "VAN 정보")
                , new LangItem(van_name_title_text, 8565)
                , new LangItem(van_terminal_title_text, 7936)

                , new LangItem(van_agent_download_text, 301175, "결제모듈 다운로드")
                , new LangItem(van_agent_download_btn, 301176, "다운로드")
        );
    }
}

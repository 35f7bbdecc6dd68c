/*
 * Pairs a view with a language code and optional fallback text, for LanguageUtil.initViewLang to
 * fill in. Every constructor goes through init, which records the view and code. For a TextView,
 * init stores the view's current text size as a tag the first time the view is wrapped.
 */
package com.norretix.pos.util;

import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

public class LangItem {
    public View view;
    public int langCode;
    public String defaultText;

    public LangItem(View inputView, int inputLangCode) {
        init(inputView, inputLangCode);
    }

    public LangItem(View inputView, int inputLangCode, int defaultSize){
        init(inputView, inputLangCode, defaultSize, true);

    }

    public LangItem(View inputView, int inputLangCode, String text) {
        this.defaultText = text;
        init(inputView, inputLangCode);
    }

    public LangItem(View inputView, int inputLangCode, int defaultSize, String text) {
        this.defaultText = text;
        init(inputView, inputLangCode, defaultSize, true);
    }

    private void init(View inputView, int inputLangCode){
        init(inputView, inputLangCode, 0, false);
    }

    private void init(View inputView, int inputLangCode, int defaultSize, boolean isDefaultSize) {

        view = inputView;
        langCode = inputLangCode;

        if(view instanceof TextView) {
            TextView tempTextView = (TextView) view;
            float currentSize = tempTextView.getTextSize();
            try{
                Object defaultSizeObj = view.getTag(R.string.defaultsize);
                if(defaultSizeObj == null) {
                    // Only the first LangItem for a view stores the size, so the original pixel
                    // size survives later wrappings. The tag key is a resource id, which keeps it
                    // separate from the view's other tags.
                    view.setTag(R.string.defaultsize, currentSize);

                } else {
                    NumberConvertUtil.convertStringTofloat(defaultSizeObj.toString());
                }
            } catch(Exception e) {
                LogHelper.exception(e);
            }
        }

    }
}

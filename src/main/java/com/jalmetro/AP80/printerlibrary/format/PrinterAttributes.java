package com.jalmetro.AP80.printerlibrary.format;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * Formatting attributes to modify the print.
 */
public class PrinterAttributes implements Parcelable {

    /**
     * These defaults double as the baseline for merge: a value equal to its default is treated as
     * unset there, so changing a default changes what merge copies.
     */
    public static final int DEF_PRINTER_ATTRIBUTES_TEXTSIZE = 24;
    private static final int DEF_PRINTER_ATTRIBUTES_ALIGN = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_TYPEFACE = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_MARGINLEFT = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_MARGINRIGHT = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_MARGINTOP = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_MARGINBOTTOM = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_LINESPACE = 4;
    private static final int DEF_PRINTER_ATTRIBUTES_WEIGHT = 1;
    /**
     * Paper width default in the same units as the margins and text size.
     */
    private static final int DEF_PRINTER_ATTRIBUTES_PAPERWIDTH = 576;
    private static final int DEF_PRINTER_ATTRIBUTES_UNDERLINE = 0;
    /**
     * Float defaults; merge compares against them with exact equality.
     */
    private static final float DEF_PRINTER_ATTRIBUTES_TEXTSCALEX = 1.0f;
    private static final float DEF_PRINTER_ATTRIBUTES_LETTERSPACING = 0.0f;
    private static final int DEF_PRINTER_ATTRIBUTES_BARCODE_ALIGN = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_BARCODE_WIDTH = 2;
    private static final int DEF_PRINTER_ATTRIBUTES_BARCODE_HEIGHT = 162;
    private static final int DEF_PRINTER_ATTRIBUTES_BARCODE_HRIPOS = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_BARCODE_FORMAT = 8;
    public static final int DEF_PRINTER_ATTRIBUTES_QRCODE_SIZE = 4;
    public static final int DEF_PRINTER_ATTRIBUTES_QRCODE_ERROR = 0;
    public static final int DEF_PRINTER_ATTRIBUTES_QRCODE_SAVE = 0;
    private static final int DEF_PRINTER_ATTRIBUTES_CODE_TYPE = 3;
    private static final int DEF_PRINTER_ATTRIBUTES_FONT_TYPE = 0;

    /**
     * ABOVE and VERTICAL share the value 2 with BELOW respectively in pairs, so callers must not
     * mix these constants across the settings they are meant for.
     */
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    /**
     * VERTICAL equals BELOW and HORIZONTAL equals ABOVE numerically; only the setting that
     * receives the value gives it meaning.
     */
    public static final int VERTICAL = 2;
    public static final int HORIZONTAL = 1;

    /**
     * Creates a printer attributes object with default values.
     */
    public PrinterAttributes() {
        // All fields are set here rather than at their declarations, so the constructor and
        // setDefaultAttributes always give the same starting state.
        setDefaultAttributes();
    }

    /**
     * Resets all attributes to their default values.
     */
    public void setDefaultAttributes() {
        mTextSize = DEF_PRINTER_ATTRIBUTES_TEXTSIZE;
        mAlign = DEF_PRINTER_ATTRIBUTES_ALIGN;
        mTypeface = DEF_PRINTER_ATTRIBUTES_TYPEFACE;
        mMarginLeft = DEF_PRINTER_ATTRIBUTES_MARGINLEFT;
        mMarginRight = DEF_PRINTER_ATTRIBUTES_MARGINRIGHT;
        mMarginTop = DEF_PRINTER_ATTRIBUTES_MARGINTOP;
        mMarginBottom = DEF_PRINTER_ATTRIBUTES_MARGINBOTTOM;
        mLinespace = DEF_PRINTER_ATTRIBUTES_LINESPACE;
        mWeight = DEF_PRINTER_ATTRIBUTES_WEIGHT;
        mPaperwidth = DEF_PRINTER_ATTRIBUTES_PAPERWIDTH;
        mUnderline = DEF_PRINTER_ATTRIBUTES_UNDERLINE;
        mTextScaleX = DEF_PRINTER_ATTRIBUTES_TEXTSCALEX;
        mLetterSpacing = DEF_PRINTER_ATTRIBUTES_LETTERSPACING;
        mBarcodeAlign = DEF_PRINTER_ATTRIBUTES_BARCODE_ALIGN;
        mBarcodeWidth = DEF_PRINTER_ATTRIBUTES_BARCODE_WIDTH;
        mBarcodeHeight = DEF_PRINTER_ATTRIBUTES_BARCODE_HEIGHT;
        mBarcodeHRIPOS = DEF_PRINTER_ATTRIBUTES_BARCODE_HRIPOS;
        mBarcodeFormat = DEF_PRINTER_ATTRIBUTES_BARCODE_FORMAT;
        mQRCodeSize = DEF_PRINTER_ATTRIBUTES_QRCODE_SIZE;
        mQRCodeError = DEF_PRINTER_ATTRIBUTES_QRCODE_ERROR;
        mQRCodeSave = DEF_PRINTER_ATTRIBUTES_QRCODE_SAVE;
        // Reverse and double strike default to off; merge and the parcel code rely on false being
        // the default.
        mReverse = false;
        mDStrike = false;
        mCodeType = DEF_PRINTER_ATTRIBUTES_CODE_TYPE;
        mFontType = DEF_PRINTER_ATTRIBUTES_FONT_TYPE;
    }

    /**
     * Returns a new {@link PrinterAttributes} object with copied values of {@code attributes}.
     * If {@code attributes} is null, the new object has default values.
     * @param attributes  Printer attributes object to copy values from.
     * @return New {@link PrinterAttributes} object of the copy.
     */
    public static PrinterAttributes clone(PrinterAttributes attributes) {
        // The copy starts from defaults, so a null source yields a default object instead of
        // failing. Every field is then overwritten through the setters, so any field added later
        // must also be added here or it silently stays at its default.
        PrinterAttributes newAttributes = new PrinterAttributes();
        if (attributes != null) {
            newAttributes.setTextSize(attributes.getTextSize());
            newAttributes.setAlign(attributes.getAlign());
            newAttributes.setTypeface(attributes.getTypeface());
            newAttributes.setMarginLeft(attributes.getMarginLeft());
            newAttributes.setMarginRight(attributes.getMarginRight());
            newAttributes.setMarginTop(attributes.getMarginTop());
            newAttributes.setMarginBottom(attributes.getMarginBottom());
            newAttributes.setLinespace(attributes.getLinespace());
            newAttributes.setWeight(attributes.getWeight());
            newAttributes.setPaperwidth(attributes.getPaperwidth());
            newAttributes.setUnderline(attributes.getUnderline());
            newAttributes.setTextScaleX(attributes.getTextScaleX());
            newAttributes.setLetterSpacing(attributes.getLetterSpacing());
            newAttributes.setBarcodeAlign(attributes.getBarcodeAlign());
            newAttributes.setBarcodeWidth(attributes.getBarcodeWidth());
            newAttributes.setBarcodeHeight(attributes.getBarcodeHeight());
            newAttributes.setBarcodeHRIPOS(attributes.getBarcodeHRIPOS());
            newAttributes.setBarcodeFormat(attributes.getBarcodeFormat());
            newAttributes.setQRCodeSize(attributes.getQRCodeSize());
            newAttributes.setQRCodeError(attributes.getQRCodeError());
            newAttributes.setQRCodeSave(attributes.getQRCodeSave());
            // Booleans are copied as is, unlike merge, which only carries true values across.
            newAttributes.setPrinterReverse(attributes.getPrinterReverse());
            newAttributes.setPrinterDoubleStrike(attributes.getPrinterDoubleStrike());
            newAttributes.setPrinterCodeType(attributes.getPrinterCodeType());
            newAttributes.setPrinterFontType(attributes.getPrinterFontType());
        }
        return newAttributes;
    }

    /**
     * These strings are the map keys read by applyHashMapValues; callers must use these constants,
     * since each key is looked up by exact string match.
     */
    public static final String KEY_ALIGN = "key_attributes_align";
    public static final String KEY_TEXTSIZE = "key_attributes_textsize";
    public static final String KEY_TYPEFACE = "key_attributes_typeface";
    public static final String KEY_MARGINLEFT = "key_attributes_marginleft";
    public static final String KEY_MARGINRIGHT = "key_attributes_marginright";
    public static final String KEY_MARGINTOP = "key_attributes_margintop";
    public static final String KEY_MARGINBOTTOM = "key_attributes_marginbottom";
    public static final String KEY_LINESPACE = "key_attributes_linespace";
    public static final String KEY_WEIGHT = "key_attributes_weight";
    public static final String KEY_PAPERWIDTH = "key_attributes_paperwidth";
    public static final String KEY_UNDERLINE = "key_attributes_underline";
    public static final String KEY_TEXTSCALEX = "key_attributes_textscalex";
    public static final String KEY_LETTERSPACING = "key_attributes_letterspacing";
    /**
     * The key text is used exactly as spelled; a caller building the string by hand must match it
     * character for character.
     */
    public static final String KEY_BARALIGN = "key_attributes_baraligh";
    public static final String KEY_BARWIDTH = "key_attributes_barwidth";
    public static final String KEY_BARHEIGHT = "key_attributes_barheight";
    public static final String KEY_BARHRIPOS = "key_attributes_barhripos";
    public static final String KEY_BARFORMAT = "key_attributes_barformat";
    public static final String KEY_QRSIZE = "key_attributes_qrsize";
    /**
     * This key has its own string, distinct from KEY_QRSIZE, so each lookup reads its own map entry.
     */
    public static final String KEY_QRERROR = "key_attributes_qrerror";
    public static final String KEY_QRSAVE = "key_attributes_qrsave";
    public static final String KEY_REVERSE = "key_attributes_reverse";
    public static final String KEY_DOUBLESTRIKE = "key_attributes_doublestrike";
    public static final String KEY_CODETABLE = "key_attributes_codetable";
    public static final String KEY_FONT_TYPE = "key_font_type";

    /**
     * Replaces the current values of the object attributes by HashMap values.
     * @param hashMap HashMap instance to get values from.
     */
    public void applyHashMapValues(Map<String, Integer> hashMap) {
        // A null map is ignored and the object keeps its current values. Keys that are absent
        // leave their fields untouched, so this is a partial update, not a reset.
        if (hashMap != null) {
            // Unboxing a key that maps to null throws. The catch below swallows it, so fields
            // applied before that key keep their new values and every key checked after it is
            // skipped.
            try {
                if (hashMap.containsKey(KEY_ALIGN)) {
                    mAlign = hashMap.get(KEY_ALIGN);
                }
                if (hashMap.containsKey(KEY_TEXTSIZE)) {
                    mTextSize = hashMap.get(KEY_TEXTSIZE);
                }
                if (hashMap.containsKey(KEY_TYPEFACE)) {
                    mTypeface = hashMap.get(KEY_TYPEFACE);
                }
                if (hashMap.containsKey(KEY_MARGINLEFT)) {
                    mMarginLeft = hashMap.get(KEY_MARGINLEFT);
                }
                if (hashMap.containsKey(KEY_MARGINRIGHT)) {
                    mMarginRight = hashMap.get(KEY_MARGINRIGHT);
                }
                if (hashMap.containsKey(KEY_MARGINTOP)) {
                    mMarginTop = hashMap.get(KEY_MARGINTOP);
                }
                if (hashMap.containsKey(KEY_MARGINBOTTOM)) {
                    mMarginBottom = hashMap.get(KEY_MARGINBOTTOM);
                }
                if (hashMap.containsKey(KEY_LINESPACE)) {
                    mLinespace = hashMap.get(KEY_LINESPACE);
                }
                if (hashMap.containsKey(KEY_WEIGHT)) {
                    mWeight = hashMap.get(KEY_WEIGHT);
                }
                if (hashMap.containsKey(KEY_PAPERWIDTH)) {
                    mPaperwidth = hashMap.get(KEY_PAPERWIDTH);
                }
                if (hashMap.containsKey(KEY_UNDERLINE)) {
                    mUnderline = hashMap.get(KEY_UNDERLINE);
                }
                // The map holds Integers, so the float scale and spacing can only be set to whole
                // numbers here, for example 2 becomes 2.0f.
                if (hashMap.containsKey(KEY_TEXTSCALEX)) {
                    mTextScaleX = hashMap.get(KEY_TEXTSCALEX);
                }
                if (hashMap.containsKey(KEY_LETTERSPACING)) {
                    mLetterSpacing = hashMap.get(KEY_LETTERSPACING);
                }
                if (hashMap.containsKey(KEY_BARALIGN)) {
                    mBarcodeAlign = hashMap.get(KEY_BARALIGN);
                }
                if (hashMap.containsKey(KEY_BARWIDTH)) {
                    mBarcodeWidth = hashMap.get(KEY_BARWIDTH);
                }
                if (hashMap.containsKey(KEY_BARHEIGHT)) {
                    mBarcodeHeight = hashMap.get(KEY_BARHEIGHT);
                }
                if (hashMap.containsKey(KEY_BARHRIPOS)) {
                    mBarcodeHRIPOS = hashMap.get(KEY_BARHRIPOS);
                }
                if (hashMap.containsKey(KEY_BARFORMAT)) {
                    mBarcodeFormat = hashMap.get(KEY_BARFORMAT);
                }
                if (hashMap.containsKey(KEY_QRSIZE)) {
                    mQRCodeSize = hashMap.get(KEY_QRSIZE);
                }
                if (hashMap.containsKey(KEY_QRERROR)) {
                    mQRCodeError = hashMap.get(KEY_QRERROR);
                }
                if (hashMap.containsKey(KEY_QRSAVE)) {
                    mQRCodeSave = hashMap.get(KEY_QRSAVE);
                }
                // Only 1 turns the flag on; 0, 2 or any other value turns it off, matching the
                // parcel encoding.
                if (hashMap.containsKey(KEY_REVERSE)) {
                    mReverse = (hashMap.get(KEY_REVERSE) == 1);
                }
                if (hashMap.containsKey(KEY_DOUBLESTRIKE)) {
                    mDStrike = (hashMap.get(KEY_DOUBLESTRIKE) == 1);
                }
                if (hashMap.containsKey(KEY_CODETABLE)) {
                    mCodeType = hashMap.get(KEY_CODETABLE);
                }
                if (hashMap.containsKey(KEY_FONT_TYPE)) {
                    mFontType = hashMap.get(KEY_FONT_TYPE);
                }
            } catch (Exception e) {}
        }
    }

    /**
     *  @return Current value of align attribute for printed text or images.
     */
    public int getAlign() {
        return mAlign;
    }

    /**
     * Sets the value of align attribute.
     * @param align Text/image align value to set.
     */
    public void setAlign(int align) {
        mAlign = align;
    }

    /**
     * Returns the current value of textsize attribute for printed text.
     * @return Text size.
     */
    public int getTextSize() {
        return mTextSize;
    }

    /**
     * Sets new value for textsize attribute for printed text.
     * @param textSize New text size to set.
     */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    /**
     * Returns the current value of "typeface" attribute for printed text.
     * @return Current value of "typeface" attribute for printed text.
     */
    public int getTypeface() {
        return mTypeface;
    }

    /**
     * Sets the value of "typeface" attribute.
     * @param typeFace The value of "typeface" attribute.
     */
    public void setTypeface(int typeFace) {
        mTypeface = typeFace;
    }

    /**
     * Returns the current length of the left margin.
     * @return Current margin left length.
     */
    public int getMarginLeft() {
        return mMarginLeft;
    }

    /**
     * Sets the length of the left margin.
     * @param marginLeft Margin left length.
     */
    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    /**
     * Returns the current length of the right margin.
     * @return Current margin right length.
     */
    public int getMarginRight() {
        return mMarginRight;
    }

    /**
     * Sets the length of the right margin.
     * @param marginRight Margin right length.
     */
    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    /**
     * Returns the current height of the top margin.
     * @return Current margin top height.
     */
    public int getMarginTop() {
        return mMarginTop;
    }

    /**
     * Sets the top margin height.
     * @param marginTop Margin top height.
     */
    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }

    /**
     * Returns the current height of the bottom margin.
     * @return Current margin bottom height.
     */
    public int getMarginBottom() {
        return mMarginBottom;
    }

    /**
     * Sets the bottom margin height.
     * @param marginBottom Margin bottom height.
     */
    public void setMarginBottom(int marginBottom) {
        mMarginBottom = marginBottom;
    }

    /**
     * Returns the current height of an additional space between lines.
     * @return Current additional space height.
     */
    public int getLinespace() {
        return mLinespace;
    }

    /**
     * Sets the height of the additional space between lines.
     * @param lineSpace Additional space height.
     */
    public void setLinespace(int lineSpace) {
        mLinespace = lineSpace;
    }

    /**
     * Returns the current weight attribute for printed text.
     *  By default, text is printed with weight attribute 1.
     * @return The weight attribute value.
     */
    public int getWeight() {
        return mWeight;
    }

    /**
     * Sets the weight attribute for text.
     * @param weight Weight attribute value
     */
    public void setWeight(int weight) {
        mWeight = weight;
    }

    /**
     * Returns the current attribute of paper width.
     * @return The paper width value.
     */
    public int getPaperwidth() {
        return mPaperwidth;
    }

    /**
     * Sets new value of paper width attribute.
     * @param paperwidth Paper width attribute value.
     */
    public void setPaperwidth(int paperwidth) {
        mPaperwidth = paperwidth;
    }

    /**
     * Returns the current value of underline attribute.
     * @return Current value of underline attribute.
     */
    public int getUnderline() {
        return mUnderline;
    }

    /**
     * Sets the value of underline attribute. By default, underline attribute has value 0.
     * @param underline Value of underline attribute.
     */
    public void setUnderline(int underline) {
        mUnderline = underline;
    }

    /**
     * Returns the current horizontal zooming ratio of the font.
     * @return Horizontal zooming ratio of the font.
     */
    public float getTextScaleX() {
        return mTextScaleX;
    }

    /**
     * Sets the horizontal zooming ratio of font characters.
     * @param textScaleX Horizontal zooming ratio of font characters.
     */
    public void setTextScaleX(float textScaleX) {
        mTextScaleX = textScaleX;
    }

    /**
     * Returns the current horizontal spacing between characters.
     * @return Horizontal spacing.
     */
    public float getLetterSpacing() {
        return mLetterSpacing;
    }

    /**
     * Sets new horizontal spacing between characters.
     * @param letterSpacing New horizontal spacing value.
     */
    public void setLetterSpacing(float letterSpacing) {
        mLetterSpacing = letterSpacing;
    }

    /**
     * Returns the current barcode alignment.
     * @return Barcode horizontal alignment.
     */
    public int getBarcodeAlign() {
        return mBarcodeAlign;
    }

    /**
     * Sets new alignment for barcode.
     * @param align Barcode horizontal alignment.
     */
    public void setBarcodeAlign(int align) {
        mBarcodeAlign = align;
    }

    /**
     * Returns the current barcode width.
     * @return Current barcode width.
     */
    public int getBarcodeWidth() {
        return mBarcodeWidth;
    }

    /**
     * Sets new width for barcode.
     * @param width Barcode width to set.
     */
    public void setBarcodeWidth(int width) {
        mBarcodeWidth = width;
    }

    /**
     * Returns the current barcode height.
     * @return Barcode height.
     */
    public int getBarcodeHeight() {
        return mBarcodeHeight;
    }

    /**
     * Sets new barcode height.
     * @param height Barcode height to set.
     */
    public void setBarcodeHeight(int height) {
        mBarcodeHeight = height;
    }

    /**
     * Returns the position of HRI (Human Readable Interpretation) characters in barcodes.
     * @return Position of HRI characters in barcodes.
     */
    public int getBarcodeHRIPOS() {
        return mBarcodeHRIPOS;
    }

    /**
     * Sets new position for HRI (Human Readable Interpretation) characters for barcode.
     * This position relates to barcode.
     * @param pos Position for HRI characters of barcode to set.
     */
    public void setBarcodeHRIPOS(int pos) {
        mBarcodeHRIPOS = pos;
    }

    /**
     * Returns the barcode format code.
     * @return Barcode format code.
     */
    public int getBarcodeFormat() {
        return mBarcodeFormat;
    }

    /**
     * Sets new format for barcode.
     * @param format Barcode format to set.
     */
    public void setBarcodeFormat(int format) {
        mBarcodeFormat = format;
    }

    /**
     * Returns the cell size for QR code model.
     * @return QR code cell size.
     */
    public int getQRCodeSize() {
        return mQRCodeSize;
    }

    /**
     * Sets new cell size for QR code model.
     * @param size Cell size to set for QR code.
     */
    public void setQRCodeSize(int size) {
        mQRCodeSize = size;
    }

    /**
     * Returns the current error correction level for QR code.
     * @return Current level for QR code error correction.
     */
    public int getQRCodeError() {
        return mQRCodeError;
    }

    /**
     * Sets error correction level for QR code.
     * @param error Level for QR code error correction to set.
     */
    public void setQRCodeError(int error) {
        mQRCodeError = error;
    }

    /**
     * Returns the current flag of saving QR code.
     * @return Flag of saving QR code.
     */
    public int getQRCodeSave() {
        return mQRCodeSave;
    }

    /**
     * Sets flag to save QR code.
     * @param save Flag to save QR code to set.
     */
    public void setQRCodeSave(int save) {
        mQRCodeSave = save;
    }

    /**
     * Sets reverse of printer characters.
     * By default, reverse is disabled (value of reverse is false).
     * @param flag {@code true} to enable reverse, {@code false} to disable.
     */
    public void setPrinterReverse(boolean flag) {
        mReverse = flag;
    }

    /**
     * Returns the current value of character reverse attribute.
     * @return Current value of character reverse attribute (enabled or disabled).
     */
    public boolean getPrinterReverse() {
        return mReverse;
    }

    /**
     * Sets double strike for printer characters.
     * By default, double strike is disabled (value of flag is {@code false}).
     * @param flag {@code true} to enable double strike, {@code false} to disable.
     */
    public void setPrinterDoubleStrike(boolean flag) {
        mDStrike = flag;
    }

    /**
     * Returns the current value of character double strike attribute (enabled or disabled).
     * @return Current value of character double strike attribute (enabled or disabled).
     */
    public boolean getPrinterDoubleStrike() {
        return mDStrike;
    }

    /**
     * Returns the current type of character set.
     * @return Current type of character set.
     */
    public int getPrinterCodeType() {
        return mCodeType;
    }

    /**
     * Sets the character set type.
     * @param codeType Character set type to set.
     */
    public void setPrinterCodeType(int codeType) {
        mCodeType = codeType;
    }

    /**
     * Returns the current type of font.
     * @return Current type of font.
     */
    public int getPrinterFontType() {
        return mFontType;
    }

    /**
     * Sets the type of font.
     * @param fontType Printer font type to set.
     */
    public void setPrinterFontType(int fontType) {
        mFontType = fontType;
    }

    /**
     * Returns flag to describe contents of Parcelable object.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Implements method of Parcelable interface to write saved object into Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The write order here is the wire format: createFromParcel reads the same fields in the
        // same order and with the same int/float types, so adding, removing or reordering a field
        // must be done in both places at once.
        parcel.writeInt(mTextSize);
        parcel.writeInt(mAlign);
        parcel.writeInt(mTypeface);
        parcel.writeInt(mMarginLeft);
        parcel.writeInt(mMarginRight);
        parcel.writeInt(mMarginTop);
        parcel.writeInt(mMarginBottom);
        parcel.writeInt(mLinespace);
        parcel.writeInt(mWeight);
        parcel.writeInt(mPaperwidth);
        parcel.writeInt(mUnderline);
        parcel.writeFloat(mTextScaleX);
        parcel.writeFloat(mLetterSpacing);
        parcel.writeInt(mBarcodeAlign);
        parcel.writeInt(mBarcodeWidth);
        parcel.writeInt(mBarcodeHeight);
        parcel.writeInt(mBarcodeHRIPOS);
        parcel.writeInt(mBarcodeFormat);
        parcel.writeInt(mQRCodeSize);
        parcel.writeInt(mQRCodeError);
        parcel.writeInt(mQRCodeSave);
        // Booleans travel as ints, 1 for true and 0 for false, because createFromParcel tests for
        // exactly 1.
        parcel.writeInt(mReverse ? 1 : 0);
        parcel.writeInt(mDStrike ? 1 : 0);
        parcel.writeInt(mCodeType);
        parcel.writeInt(mFontType);
    }

    /**
     * Static instance of Parcelable.Creator&lt;PrinterAttributes&gt; to work with Parcel.
     */
    public static final Parcelable.Creator<PrinterAttributes> CREATOR
            = new Parcelable.Creator<PrinterAttributes>() {

        /**
         * Returns new array of printer attributes.
         */
        @Override
        public PrinterAttributes[] newArray(int size) {
            // Slots are left null; the platform fills them with createFromParcel.
            return new PrinterAttributes[size];
        }

        /**
         * Returns new printer attributes object created from Parcel.
         */
        @Override
        public PrinterAttributes createFromParcel(Parcel parcel) {
            // Reads mirror writeToParcel one for one. Starting from a default object means any
            // field not read here keeps its default rather than garbage.
            PrinterAttributes att = new PrinterAttributes();
            att.setTextSize(parcel.readInt());
            att.setAlign(parcel.readInt());
            att.setTypeface(parcel.readInt());
            att.setMarginLeft(parcel.readInt());
            att.setMarginRight(parcel.readInt());
            att.setMarginTop(parcel.readInt());
            att.setMarginBottom(parcel.readInt());
            att.setLinespace(parcel.readInt());
            att.setWeight(parcel.readInt());
            att.setPaperwidth(parcel.readInt());
            att.setUnderline(parcel.readInt());
            att.setTextScaleX(parcel.readFloat());
            att.setLetterSpacing(parcel.readFloat());
            att.setBarcodeAlign(parcel.readInt());
            att.setBarcodeWidth(parcel.readInt());
            att.setBarcodeHeight(parcel.readInt());
            att.setBarcodeHRIPOS(parcel.readInt());
            att.setBarcodeFormat(parcel.readInt());
            att.setQRCodeSize(parcel.readInt());
            att.setQRCodeError(parcel.readInt());
            att.setQRCodeSave(parcel.readInt());
            // Only the value 1 maps back to true, matching the 1/0 encoding used by writeToParcel.
            att.setPrinterReverse(parcel.readInt() == 1);
            att.setPrinterDoubleStrike(parcel.readInt() == 1);
            att.setPrinterCodeType(parcel.readInt());
            att.setPrinterFontType(parcel.readInt());
            return att;
        }
    };

    /**
     * Copies into the first printer attribute object every attribute of the second one
     * that differs from its default value.
     * @param att Printer attribute object to set the new values.
     * @param init Printer attribute object to read the new values from.
     * @return Printer attribute object {@code att} with new values.
     */
    public static PrinterAttributes merge(PrinterAttributes att, PrinterAttributes init) {
        // Only values that differ from the class defaults are copied, so init can never push a
        // default back onto att. For example, if att has text size 30 and init has 24, att keeps
        // 30. A null init returns att unchanged.
        if (init != null) {
            if (init.getTextSize() != DEF_PRINTER_ATTRIBUTES_TEXTSIZE) {
                att.setTextSize(init.getTextSize());
            }
            if (init.getAlign() != DEF_PRINTER_ATTRIBUTES_ALIGN) {
                att.setAlign(init.getAlign());
            }
            if (init.getTypeface() != DEF_PRINTER_ATTRIBUTES_TYPEFACE) {
                att.setTypeface(init.getTypeface());
            }
            if (init.getMarginLeft() != DEF_PRINTER_ATTRIBUTES_MARGINLEFT) {
                att.setMarginLeft(init.getMarginLeft());
            }
            if (init.getMarginRight() != DEF_PRINTER_ATTRIBUTES_MARGINRIGHT) {
                att.setMarginRight(init.getMarginRight());
            }
            if (init.getMarginTop() != DEF_PRINTER_ATTRIBUTES_MARGINTOP) {
                att.setMarginTop(init.getMarginTop());
            }
            if (init.getMarginBottom() != DEF_PRINTER_ATTRIBUTES_MARGINBOTTOM) {
                att.setMarginBottom(init.getMarginBottom());
            }
            if (init.getLinespace() != DEF_PRINTER_ATTRIBUTES_LINESPACE) {
                att.setLinespace(init.getLinespace());
            }
            if (init.getWeight() != DEF_PRINTER_ATTRIBUTES_WEIGHT) {
                att.setWeight(init.getWeight());
            }
            if (init.getPaperwidth() != DEF_PRINTER_ATTRIBUTES_PAPERWIDTH) {
                att.setPaperwidth(init.getPaperwidth());
            }
            if (init.getUnderline() != DEF_PRINTER_ATTRIBUTES_UNDERLINE) {
                att.setUnderline(init.getUnderline());
            }
            // Exact float comparison: any scale other than exactly 1.0f, such as 1.0001f, counts
            // as changed and is copied.
            if (init.getTextScaleX() != DEF_PRINTER_ATTRIBUTES_TEXTSCALEX) {
                att.setTextScaleX(init.getTextScaleX());
            }
            if (init.getLetterSpacing() != DEF_PRINTER_ATTRIBUTES_LETTERSPACING) {
                att.setLetterSpacing(init.getLetterSpacing());
            }
            if (init.getBarcodeAlign() != DEF_PRINTER_ATTRIBUTES_BARCODE_ALIGN) {
                att.setBarcodeAlign(init.getBarcodeAlign());
            }
            if (init.getBarcodeWidth() != DEF_PRINTER_ATTRIBUTES_BARCODE_WIDTH) {
                att.setBarcodeWidth(init.getBarcodeWidth());
            }
            if (init.getBarcodeHeight() != DEF_PRINTER_ATTRIBUTES_BARCODE_HEIGHT) {
                att.setBarcodeHeight(init.getBarcodeHeight());
            }
            if (init.getBarcodeHRIPOS() != DEF_PRINTER_ATTRIBUTES_BARCODE_HRIPOS) {
                att.setBarcodeHRIPOS(init.getBarcodeHRIPOS());
            }
            if (init.getBarcodeFormat() != DEF_PRINTER_ATTRIBUTES_BARCODE_FORMAT) {
                att.setBarcodeFormat(init.getBarcodeFormat());
            }
            if (init.getQRCodeSize() != DEF_PRINTER_ATTRIBUTES_QRCODE_SIZE) {
                att.setQRCodeSize(init.getQRCodeSize());
            }
            if (init.getQRCodeError() != DEF_PRINTER_ATTRIBUTES_QRCODE_ERROR) {
                att.setQRCodeError(init.getQRCodeError());
            }
            if (init.getQRCodeSave() != DEF_PRINTER_ATTRIBUTES_QRCODE_SAVE) {
                att.setQRCodeSave(init.getQRCodeSave());
            }
            // A false flag in init is indistinguishable from the default, so merge can turn
            // reverse and double strike on but never off.
            if (init.getPrinterReverse()) {
                att.setPrinterReverse(init.getPrinterReverse());
            }
            if (init.getPrinterDoubleStrike()) {
                att.setPrinterDoubleStrike(init.getPrinterDoubleStrike());
            }
            if (init.getPrinterCodeType() != DEF_PRINTER_ATTRIBUTES_CODE_TYPE) {
                att.setPrinterCodeType(init.getPrinterCodeType());
            }
            if (init.getPrinterFontType() != DEF_PRINTER_ATTRIBUTES_FONT_TYPE) {
                att.setPrinterFontType(init.getPrinterFontType());
            }
        }
        // The same instance that was passed in is returned, changed in place, not a copy.
        return att;
    }

    /**
     * Returns string representation of printer attribute object and its attribute values.
     * @return String representation of printer attribute object.
     */
    @Override
    public String toString() {
        // Output lists every field in declaration order as name=value; pairs, for logging.
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("PrinterAttributes:");
        sbuf.append("mTextSize=" + mTextSize + ";");
        sbuf.append("mAlign=" + mAlign + ";");
        sbuf.append("mTypeface=" + mTypeface + ";");
        sbuf.append("mMarginLeft=" + mMarginLeft + ";");
        sbuf.append("mMarginRight=" + mMarginRight + ";");
        sbuf.append("mMarginTop=" + mMarginTop + ";");
        sbuf.append("mMarginBottom=" + mMarginBottom + ";");
        sbuf.append("mLinespace=" + mLinespace + ";");
        sbuf.append("mWeight=" + mWeight + ";");
        sbuf.append("mPaperwidth=" + mPaperwidth + ";");
        sbuf.append("mUnderline=" + mUnderline + ";");
        sbuf.append("mTextScaleX=" + mTextScaleX + ";");
        sbuf.append("mLetterSpacing=" + mLetterSpacing + ";");
        sbuf.append("mBarcodeAlign=" + mBarcodeAlign + ";");
        sbuf.append("mBarcodeWidth=" + mBarcodeWidth + ";");
        sbuf.append("mBarcodeHeight=" + mBarcodeHeight + ";");
        sbuf.append("mBarcodeHRIPOS=" + mBarcodeHRIPOS + ";");
        sbuf.append("mBarcodeFormat=" + mBarcodeFormat + ";");
        sbuf.append("mQRCodeSize=" + mQRCodeSize + ";");
        sbuf.append("mQRCodeError=" + mQRCodeError + ";");
        sbuf.append("mQRCodeSave=" + mQRCodeSave + ";");
        sbuf.append("mReverse=" + mReverse + ";");
        sbuf.append("mDStrike=" + mDStrike + ";");
        sbuf.append("mCodeType=" + mCodeType + ";");
        sbuf.append("mFontType=" + mFontType + ";");
        return sbuf.toString();
    }

    /**
     * Fields are declared after the methods that use them; every one is assigned in
     * setDefaultAttributes, so none relies on Java's zero default.
     */
    private int mTextSize;
    private int mAlign;
    private int mTypeface;
    private int mMarginLeft;
    private int mMarginRight;
    private int mMarginTop;
    private int mMarginBottom;
    private int mLinespace;
    private int mWeight;
    private int mPaperwidth;
    private int mUnderline;
    private float mTextScaleX;
    private float mLetterSpacing;
    private int mBarcodeAlign;
    private int mBarcodeWidth;
    private int mBarcodeHeight;
    private int mBarcodeHRIPOS;
    private int mBarcodeFormat;
    private int mQRCodeSize;
    private int mQRCodeError;
    private int mQRCodeSave;
    /**
     * Stored as booleans but exchanged as 1/0 ints through the map and the parcel.
     */
    private boolean mReverse;
    private boolean mDStrike;
    private int mCodeType;
    private int mFontType;
}

/*
 * Creates a Typeface from font files in the app assets, choosing the file by fonttype and the
 * style by font code. Codes 0, 1 and 2 give the regular face, a bold style and an italic style,
 * and other codes give the regular face. The code -1 is first tried as an asset named after the
 * regular style's label. Every fallback returns the regular face of the chosen file, which is
 * loaded before any style check.
 */
package com.jalmetro.AP80.printerlibrary.format;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public class FormatTypefaceHelper {
	private final static String TAG = "FormatTypefaceHelper";
	public static final int NORMAL = 0;
	public static final int BOLD = 1;
	public static final int SERIF = 2;

	/*** 默认字体风格设置，可根据需求进行设置 */
	private static final String TYPEFACE_DEFAULT_NORMAL = "Sunmi_GH.ttf";
	private static final String TYPEFACE_DEFAULT_BOLD = "Sunmi_GH.ttf";
	private static final String TYPEFACE_DEFAULT_SERIF = "Sunmi_GH.ttf";

	private static final String TYPEFACE_SUDO_NORMAL = "WW_clacon.ttf";
	private static final String TYPEFACE_SUDO_BOLD = "WW_clacon.ttf";
	private static final String TYPEFACE_SUDO_SERIF = "WW_clacon.ttf";

	/*** 按字体样式和字体类型从 assets 创建字体 */
	public static Typeface getTypeface(Context context, int font,
                                       int fonttype) {
		int min = 0;
		int max = 0;
		String normal;
		String bold;
		String serif;

		Typeface tpfCreateFromAsset;

		// fonttype 1 selects the second file set and any other value selects the default set. Each
		// set names one file for all three styles, so the style comes only from Typeface.create
		// below.
		if (fonttype == 1) {
			normal = TYPEFACE_SUDO_NORMAL;
		} else {
			normal = TYPEFACE_DEFAULT_NORMAL;
		}

		if (fonttype == 1) {
			bold = TYPEFACE_SUDO_BOLD;
		}else {
			bold = TYPEFACE_DEFAULT_BOLD;
		}

		if (fonttype == 1) {
			serif = TYPEFACE_SUDO_SERIF;
		}else {
			serif = TYPEFACE_DEFAULT_SERIF;
		}

		tpfCreateFromAsset = Typeface.createFromAsset(context.getAssets(),
				normal);

		int[] unsupFont = new int[] { (-1)};
		int[] supFont = new int[] { NORMAL, BOLD, SERIF };// 内容必须是连续的，否则用 min 和 max 判断会出错
		String[] validStr = new String[] { "NORMAL", "BOLD", "SERIF" };
		boolean result = true;
		if (unsupFont.length > 0) {
			for (int i = 0; i < unsupFont.length; i++) {
				if (font == unsupFont[i]) // 字体不支持默认字
				{
					result = false;
					break;
				}
			}
		}
		// 字体支持的字的范围是连续的
		min = supFont[0];
		max = supFont[supFont.length - 1];
		// 判断字体是否在支持集内
		if (result) {
			// For example, font 5 or -2 returns the regular face loaded above.
			if (font > max || font < min) {
				return tpfCreateFromAsset;
			}
			String fontname;
			// 字体字体为0~2，字符为NORMAL，BOLD，SERIF
			try {
				fontname = validStr[font];

				if (font == NORMAL) {
					tpfCreateFromAsset = Typeface.createFromAsset(context.getAssets(),normal);
				}else if (font == BOLD) {
					Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), bold);
					tpfCreateFromAsset = Typeface.create(myTypeface, Typeface.BOLD);
				}else if (font == SERIF) {
					Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), serif);
					// The SERIF code produces an italic style of the chosen file, not a serif
					// face.
					tpfCreateFromAsset = Typeface.create(myTypeface, Typeface.ITALIC);
				}else {
					tpfCreateFromAsset = Typeface.createFromAsset(context.getAssets(), fontname);
				}
			} catch (Exception e) {
				// A failed load is logged at info level and the regular face is kept.
				Log.i(TAG, "getTypeface e=" + e);
				return tpfCreateFromAsset;
			}
		} else {
			// 支持默认的字体值@{validStr}，反之以0作为默认值处理
			font = 0;
			try {
				// 判断字体是否在支持集内
				result = true;
				if (unsupFont.length > 0) {
					for (int i = 0; i < unsupFont.length; i++) {
						if (font == unsupFont[i]) // 字体不支持默认字
						{
							result = false;
							break;
						}
					}
				}

				// With font forced to 0, this check cannot return early.
				if (font > max || font < min || !result) {
					return tpfCreateFromAsset;
				}
				String fontname;
				// 字体字体为0~2，字符为NORMAL，BOLD，SERIF
				fontname = validStr[font];
				// Loads the asset named by the label string rather than a font file. If that
				// fails, the empty catch keeps the regular face.
				tpfCreateFromAsset = Typeface.createFromAsset(context.getAssets(), fontname);
			} catch (Exception e) {
			}
		}
		return tpfCreateFromAsset;
	}

}

/*
 * Turns a string of embedded "ESC |" commands and plain text into print calls on the AP80 print
 * helper. doPrintData walks the input: it feeds each leading run of commands to
 * doHandleEscCommand, which finds the command in ESC_COMMAND and writes the resulting attributes
 * into a map, then prints the text up to the next "ESC |" with that map. Each text run starts with
 * a fresh map, so attributes reach only the text that directly follows them. Line-feed commands
 * print at once instead of setting an attribute.
 */
package com.jalmetro.AP80.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jalmetro.AP80.sdkhelper.AP80PrintHelper;

import java.util.HashMap;
import java.util.Map;

public class P80EscCommand {
	/**
	 * When true, doHandleEscCommand and doPrintData log their input, the matched index and the
	 * command.
	 */
	public static final boolean DEBUG = true;
	public final static String TAG = "P80EscCommand";
	
	public final static int TYPEFACE_NORMAL = 0;
	public final static int TYPEFACE_BOLD = 1;
	public final static int TYPEFACE_SERIF = 2;
	
	// align
	public final static int ALIGN_LEFT = 0;
	public final static int ALIGN_CENTER = 1;
	public final static int ALIGN_RIGHT = 2;
	
	/**
	 * Prefix of every command; its length (5) is cut off when a numeric value is read and is the
	 * smallest step doPrintData takes.
	 */
	public final static String ESC = "ESC |";
	/**
	 * Only this many leading characters are tested against the patterns, so a command with its
	 * digits must fit in 9 characters: "ESC |12lF" is matched, "ESC |100lF" is not.
	 */
	private final static int ESC_COMMAND_MAX_LEN = 9;
	/**
	 * Table order matters: the first pattern that matches wins, and the switch below picks its
	 * case by position in this array.
	 */
	private final static String[] ESC_COMMAND = {
		// 0
		"ESC |(.*)P(.*)",
		// 1
		"ESC |(.*)fP",
		// 2
		"ESC |(.*)sP",
		// 3
		"ESC |sL",
		// 4
		"ESC |(.*)B(.*)",
		// 5
		"ESC |tL",
		// 6
		"ESC |bL",
		// 7
		"ESC |(.*)lF",
		// 8
		"ESC |(.*)uF",
		// 9
		"ESC |(.*)rF",
		// 10
		"ESC |(.*)fT",
		// 11
		"ESC |bC",
		// 12
		"ESC |(.*)uC",
		// 13
		"ESC |iC",
		// 14
		"ESC |(.*)rC",
		// 15
		"ESC |rvC",
		// 16
		"ESC |(.*)sC",
		// 17
		"ESC |1C",
		// 18
		"ESC |2C",
		// 19
		"ESC |3C",
		// 20
		"ESC |4C",
		// 21
		"ESC |(.*)hC",
		// 22
		"ESC |(.*)vC",
		// 23
		"ESC |(.*)fC",
		// 24
		"ESC |cA",
		// 25
		"ESC |rA",
		// 26
		"ESC |N",
		// 27
		"ESC |tbC",
		// 28
		"ESC |tpC",
	};
	private final static int ESC_COMMAND_LEN = ESC_COMMAND.length;
	
	public final static String KEY_PAPER_WIDTH = "key_attributes_paperwidth";
	public final static String KEY_TYPEFACE = "key_attributes_typeface";
	public final static String KEY_TEXTSIZE = "key_attributes_textsize";
	public final static String KEY_ALIGN = "key_attributes_align";
	public final static String KEY_UNDERLINE = "key_attributes_underline";
	public final static String KEY_TEXTSCALEX = "key_attributes_textscalex";
	
	public final static int DEFAULT_TEXTSIZE = 24;
	public final static int DEFAULT_PAPER_WIDTH = 80;
	
	/* 处理ESC指令，返回该指令所占的长度
	 * curAttr的格式：
	 * curAttr.put(KEY_ALIGN, align);
	 * curAttr.put(KEY_TEXTSCALEX, widthScale);
	 * curAttr.put(KEY_UNDERLINE, isUnderLine);
	 * curAttr.put(KEY_TEXTSIZE, textSize);
	 * curAttr.put(KEY_TYPEFACE, typefaceValue);
	 * */
	private static int doHandleEscCommand(String input, Map<String, Integer> curAttr) {
		if(DEBUG) Log.d(TAG, "doHandleEscCommand input = " + input);
		int len = 0;
		int index = -1;
		for(int i = 0; i < ESC_COMMAND_LEN; i++) {
			String temp = ESC_COMMAND[i];
			Log.i(TAG, "temp:" + temp);
			// Takes at most the first 9 characters so the trailing "[\s\S]*" lets any text follow
			// the command.
			String head = input.substring(0,input.length()<ESC_COMMAND_MAX_LEN?input.length():ESC_COMMAND_MAX_LEN);
			// Builds a regex from the table entry by escaping "|" and letting each "(.*)" match
			// only digits. For "ESC |3lFHello", entries 0 to 6 fail on the letter after "3", entry
			// 7 matches, realTemp is "lF" at offset 6, so len is 8.
			if(head.matches(temp.replace("|", "\\|").replace("(.*)", "(\\d*)") + "[\\s\\S]*")) {
				index = i;
				String realTemp = temp.replace("(.*)", "");
				realTemp = realTemp.substring(ESC.length());
				int lFindex = input.indexOf(realTemp);
				len = lFindex + realTemp.length();
				break;
			}
			// Literal fallback: the whole entry, "(.*)" included, is compared as plain text.
			if(input.startsWith(temp)) {
				index = i;
				len = temp.length();
				break;
			}
		}
		if(DEBUG) Log.d(TAG, "doHandleEscCommand index = " + index);
		// No match returns 0; doPrintData then skips only the 5-character prefix.
		if(index < 0) return len;
		
		final String cmd = ESC_COMMAND[index];
		if(DEBUG) Log.d(TAG, "doHandleEscCommand cmd = " + cmd);
		String cmd1 = cmd.replace("(.*)", "");
		switch(index) {
			// 7 ESC |(.*)lF
			// Line feed <value> lines before next print
			case 7:
				int feedlines = 1;
				// Bare "ESC |lF" feeds one line; otherwise the digits between the prefix and "lF"
				// are parsed, so "ESC |3lF" feeds 3.
				if(input.startsWith(cmd1)) {
					// no value given
					feedlines = 1;
				}else {
					// begin with value^^^^^lF
					String num = input.substring(ESC.length(), input.indexOf("lF"));
					feedlines = Integer.parseInt(num);
				}
				AP80PrintHelper.getInstance().lineFeed(feedlines);
				break;
				
			// 11 ESC |bC
			// Enable build-in boldface mode
			case 11:
				curAttr.put(KEY_TYPEFACE, TYPEFACE_BOLD);
				break;
			// 12 ESC |(.*)uC
			// Enable print underline
			case 12:
				int isUnderLine = 1;
				// The bare form "ESC |uC" stores 0; any digits before "uC" store 1.
				if(input.startsWith(cmd1)) {
					// no value given
					isUnderLine = 0;
				}
				curAttr.put(KEY_UNDERLINE, isUnderLine);
				break;
			// 13 ESC |iC
			case 13:
				curAttr.put(KEY_TYPEFACE, TYPEFACE_SERIF);
				break;
			// 17 ESC |1C
			// Select normal size
			case 17:
				curAttr.put(KEY_TEXTSIZE, DEFAULT_TEXTSIZE);
				curAttr.put(KEY_TEXTSCALEX, 1);
				break;
			// 18 ESC |2C
			// select double wide
			case 18:
				curAttr.put(KEY_TEXTSIZE, DEFAULT_TEXTSIZE);
				curAttr.put(KEY_TEXTSCALEX, 2);
				break;
			// 20 ESC |4C
			// Select double width and height
			case 20:
				curAttr.put(KEY_TEXTSIZE, DEFAULT_TEXTSIZE*2);
				curAttr.put(KEY_TEXTSCALEX, 1);
				break;
				
			// 24 ESC |cA
			// Select center justification
			case 24:
				curAttr.put(KEY_ALIGN, ALIGN_CENTER);
				break;
			// 25 ESC |rA
			// Select right justification
			case 25:
				curAttr.put(KEY_ALIGN, ALIGN_RIGHT);
				break;
			// 26 ESC |N
			case 26:
				curAttr.put(KEY_ALIGN, ALIGN_LEFT);
				break;
				
			// Matched commands with no case here are still consumed by their length but change no
			// attribute.
			default:
				break;
		}
		return len;
	}
	
	private static void doPrintData(String data) {
		if(DEBUG) Log.d(TAG, "doPrintData data = " + data);
		if(TextUtils.isEmpty(data)) return;
		String input = data;
		// Text after the final command is printed, as is a string with no ESC at all.
		while(input.length() > 0) {
			Map<String, Integer> curAttr = new HashMap<String, Integer>();
			int len;
			while(input.startsWith(ESC)) {
				len = doHandleEscCommand(input, curAttr);
				Log.i("WYL", "doHandleEscCommand len:"+len);
				// Keeps the loop moving when no pattern matched, so an unknown command cannot
				// stall it.
				if(len <= 0) len = ESC.length();
				input = input.substring(len);
			}
			// Text runs up to the next command, or to the end. For "ESC |cAHi", "cA" sets center
			// alignment and "Hi" is printed centered at width 80.
			int index = input.indexOf(ESC);
			if(index < 0) index = input.length();
			curAttr.put(KEY_PAPER_WIDTH, DEFAULT_PAPER_WIDTH);
			
			// print data
			AP80PrintHelper.getInstance().printTextWithAttributes(input.substring(0, index), curAttr);
			input = input.substring(index);
		}
	}
	/**
	 * Description:打印定宽数据
	 * @param data
	 * @param paperWidth 纸张宽度
	 * */
	private static void doPrintData(String data ,int paperWidth) {
		if(DEBUG) Log.d(TAG, "doPrintData data = " + data);
		if(TextUtils.isEmpty(data)) return;
		String input = data;
		while(input.length() > 0) {
			Map<String, Integer> curAttr = new HashMap<String, Integer>();
			int len;
			while(input.startsWith(ESC)) {
				len = doHandleEscCommand(input, curAttr);
				Log.i("WYL", "doHandleEscCommand len:"+len);
				if(len <= 0) len = ESC.length();
				input = input.substring(len);
			}
			int index = input.indexOf(ESC);
			if(index < 0) index = input.length();
			// Same walk as the one-argument version, except the caller's paper width goes into
			// every segment instead of 80.
			curAttr.put(KEY_PAPER_WIDTH, paperWidth);
			
			// print data
			AP80PrintHelper.getInstance().printTextWithAttributes(input.substring(0, index), curAttr);
			input = input.substring(index);
		}
	}
}

/*
 * Extracts card number, holder name and expiry from magnetic-stripe text. ParseTrack1 and
 * ParseTrack2 each locate their sentinels, split on the field separator and store results in the
 * shared _PAN, _ExpDate and _AccountHolderName fields, which keep earlier values when a later
 * parse fails. numToComp maps a number's leading digits to a brand name, and the sentinel getters
 * expose the same constants the parsers use.
 */
package com.norretix.pos.util;

/**
 * Parses the magnetic-stripe tracks a keyboard-wedge card reader types in
 * (ISO 7813: track 1 "%B<PAN>^<NAME>^<YYMM>...?", track 2 ";<PAN>=<YYMM>...?").
 */
public class CardParser {

	private static final String TRACK1_SS = "%";
	private static final String TRACK1_FS = "^";
	private static final String TRACK1_ES = "?";
	private static final String TRACK2_SS = ";";
	private static final String TRACK2_FS = "=";
	private static final String TRACK2_ES = "?";

	private String _PAN = "";
	private String _ExpDate = "";
	private String _AccountHolderName = "";

	/** Track 1 found and read: 1; else 0. */
	public int ParseTrack1(String data) {
		if (data == null) return 0;
		int ss = data.indexOf(TRACK1_SS);
		if (ss < 0) return 0;
		// The end sentinel is searched only after the start, so a '?' before '%' is ignored.
		int es = data.indexOf(TRACK1_ES, ss + 1);
		if (es < 0) return 0;
		String track = data.substring(ss + 1, es);
		// the format code ('B' for bank cards) comes first
		if (track.length() > 0 && Character.isLetter(track.charAt(0))) track = track.substring(1);
		// Limit -1 keeps empty trailing fields, so an empty name or expiry still yields three
		// fields.
		String[] fields = track.split("\\" + TRACK1_FS, -1);
		if (fields.length < 3) return 0;
		String pan = fields[0].trim();
		if (!isDigits(pan)) return 0;
		_PAN = pan;
		_AccountHolderName = fields[1].trim();
		// Expiry is the first four characters; a shorter field leaves it empty rather than failing
		// the parse.
		_ExpDate = fields[2].length() >= 4 ? fields[2].substring(0, 4) : "";
		return 1;
	}

	/** Track 2 found and read: 2; else 0. */
	public int ParseTrack2(String data) {
		if (data == null) return 0;
		int ss = data.indexOf(TRACK2_SS);
		String track;
		if (ss >= 0) {
			int es = data.indexOf(TRACK2_ES, ss + 1);
			// Without an end sentinel the rest of the input is taken.
			track = es < 0 ? data.substring(ss + 1) : data.substring(ss + 1, es);
		} else {
			// a reader set to send track 2 without its sentinels
			int es = data.indexOf(TRACK2_ES);
			track = es < 0 ? data : data.substring(0, es);
		}
		int fs = track.indexOf(TRACK2_FS);
		// fs <= 0 rejects both a missing separator and an empty number in front of it.
		if (fs <= 0) return 0;
		String pan = track.substring(0, fs).trim();
		if (!isDigits(pan)) return 0;
		_PAN = pan;
		String rest = track.substring(fs + 1);
		// ";12345678=2612?" gives PAN 12345678 and expiry 2612.
		_ExpDate = rest.length() >= 4 ? rest.substring(0, 4) : "";
		return 2;
	}

	/** The card brand from the number's leading digits (IIN ranges). */
	public String numToComp(String pan) {
		String p = pan == null ? "" : pan.trim();
		String comp = "";
		// Checks run in order and the first match wins, so a number starting with 4 is always
		// VISA; null or unmatched numbers give an empty string.
		if (p.startsWith("4")) comp = "VISA";
		else if (p.startsWith("34") || p.startsWith("37")) comp = "AMEX";
		else if (p.matches("^(5[1-5]|2[2-7]).*")) comp = "MASTER";
		else if (p.startsWith("6011") || p.startsWith("65") || p.matches("^64[4-9].*")) comp = "DISCOVER";
		else if (p.matches("^35(2[89]|[3-8]).*")) comp = "JCB";
		else if (p.startsWith("36") || p.startsWith("38") || p.matches("^30[0-5].*")) comp = "DINERS";
		else if (p.startsWith("62")) comp = "UNIONPAY";
		return comp;
	}

	private static boolean isDigits(String s) {
		// Numbers under eight characters are rejected, which also rejects an empty field.
		if (s.length() < 8) return false;
		for (int i = 0; i < s.length(); i++) if (!Character.isDigit(s.charAt(i))) return false;
		return true;
	}

	public String get_PAN() { return _PAN; }

	public void set_PAN(String pan) { _PAN = pan; }

	/** YYMM as on the stripe. */
	public String get_ExpDate() { return _ExpDate; }

	public String get_AccountHolderName() { return _AccountHolderName; }

	public String get_track1SS() { return TRACK1_SS; }

	public String get_track1ES() { return TRACK1_ES; }

	public String get_track1FS() { return TRACK1_FS; }

	public String get_track2SS() { return TRACK2_SS; }

	public String get_track2ES() { return TRACK2_ES; }

	public String get_track2FS() { return TRACK2_FS; }
}

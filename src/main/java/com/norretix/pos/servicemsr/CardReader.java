/*
 * Turns keystrokes from a keyboard-style magnetic stripe reader into card data. start() attaches a
 * key listener to a TextView that collects characters until Enter and routes each finished line to
 * track 1, 2 or 3 by its first character and by the line before it. Depending on the
 * CardReadOption, paeserCardInfo then splits the line and stores the fields, encrypted through
 * SecureService, in the TrackInfo objects held by the DeviceController singleton, and shows a
 * masked or stripped result in a second TextView. The constructor replaces those three objects, so
 * creating a reader discards earlier card data.
 */
package com.norretix.pos.servicemsr;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.device.DeviceController;

import java.util.StringTokenizer;

public class CardReader {

	private static final String TAG = "CardReader";

	/**
	 * Selects which tracks are parsed: CREDIT uses track 2, CASH tracks 1 and 2, POINT track 1,
	 * and MEMBER only shows the track 3 text.
	 */
	public static enum CardReadOption {
		CREDIT,		// 신용카드
		CASH,		// 현금영수증
		POINT,		// 포인트조회
		MEMBER,		// 회원번호
	}
	
	Activity activity;
	DefaultApp mAppInstance;
	
	public CardReader(Activity activity, DefaultApp mAppInstance) {
		this.activity = activity;
		this.mAppInstance = mAppInstance;
		
		// TrackInfo1 to 3 are inner classes, so they are created through this instance, and the
		// singleton keeps them after this reader is stopped.
		DeviceController deviceController = DeviceController.getInstance();
		deviceController._track1 = new TrackInfo1();
		deviceController._track2 = new TrackInfo2();
		deviceController._track3 = new TrackInfo3();
		
	}
	
	/**
	 * Track the next line is filed under, from 1 to 3; it rises after every Enter and goes back to
	 * 1 once it passes 3 or a line starts with "%".
	 */
	int trackCount = 1;
	/**
	 * Holds the characters of the current line since the last Enter, while the other three
	 * builders hold the last finished line of each track.
	 */
	StringBuilder strTrackAll = new StringBuilder();
	StringBuilder strTrack1 = new StringBuilder();
	StringBuilder strTrack2 = new StringBuilder();
	StringBuilder strTrack3 = new StringBuilder();
	
	TextView targetEdit;
	TextView setText;
	
	CardReadOption option;
	
	public void start(TextView targetEdit, TextView setText, CardReadOption option) {
		
		this.targetEdit = targetEdit;
		this.setText = setText;
		this.option = option;
		
		targetEdit.requestFocus();
		
		this.targetEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN) {

					// For Enter this is the newline character, so each finished line in
					// strTrackAll ends with it.
					char unicodeChar = (char) event.getUnicodeChar();
					
					// Shift presses are skipped so they add no character to the line, since a
					// modifier key has unicode value 0.
					if(event.getKeyCode() == KeyEvent.KEYCODE_SHIFT_LEFT) {
						Log.d(TAG, "KEYCODE_SHIFT_LEFT INSERT");
					} else {
						strTrackAll.append(unicodeChar);
						if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
							// The line always holds at least the Enter character just appended, so
							// taking its first character cannot fail.
							String keyword = strTrackAll.substring(0, 1);
							
							// A "%" line, or a fourth line, starts a new card: the counter and all
							// three track buffers are reset.
							if(keyword.equals("%") || trackCount > 3) {

								trackCount = 1;
								strTrack1.delete(0, strTrack1.length());
								strTrack2.delete(0, strTrack2.length());
								strTrack3.delete(0, strTrack3.length());
								
							}
							
							// A ";" line with "=" after its first character is track 2, and any
							// other ";" line is track 3. A line starting with neither keeps the
							// track the counter points to, so "%B..^..?", then ";4111..=25..?",
							// then ";01..?" give tracks 1, 2 and 3.
							if(keyword.equals(";") && strTrackAll.indexOf("=") > 0) {
								trackCount = 2;
								strTrack2.delete(0, strTrack2.length());
							} else if(keyword.equals(";")) {
								trackCount = 3;
								strTrack3.delete(0, strTrack3.length());
							}
							
							// Drops the leading character so the track buffers hold only the data
							// after it.
							strTrackAll.deleteCharAt(0);
							
							if(trackCount == 1) {
								strTrack1.append(strTrackAll);
								strTrackAll.delete(0, strTrackAll.length());
								
								Log.d(TAG, "트랙1 >" + strTrack1.length());

								if(CardReadOption.CASH == CardReader.this.option || CardReadOption.POINT == CardReader.this.option) {
									// Track 1 still ends with its newline here, and trim() removes
									// it before the line is split.
									paeserCardInfo(1, strTrack1.toString().trim(), CardReader.this.option);
								}
								
							} else if(trackCount == 2) {
								
								// Only the first "?" and the first newline are removed, which in a
								// normal line are the end character and the Enter.
								int pos = strTrackAll.indexOf("?");
								
								if(pos != -1) {
									strTrackAll.deleteCharAt(pos);
								}
								
								pos = strTrackAll.indexOf("\n");
								
								if(pos != -1) {
									strTrackAll.deleteCharAt(pos);
								}
								
								strTrack2.append(strTrackAll);
								strTrackAll.delete(0, strTrackAll.length());
								
								Log.d(TAG, "트랙2 >" + strTrack2.length());
								
								if(CardReadOption.CREDIT == CardReader.this.option || CardReadOption.CASH == CardReader.this.option) {
									
									paeserCardInfo(2, strTrack2.toString().trim(), CardReader.this.option);
									
								}
							} else if(trackCount == 3) {
								strTrack3.append(strTrackAll);
								strTrackAll.delete(0, strTrackAll.length());
								
								Log.d(TAG, "트랙3 >" + strTrack3.length());
								
								if(CardReadOption.MEMBER == CardReader.this.option) {
									// Member numbers are shown directly, without encryption, after
									// every ";" and "?" is removed.
									CardReader.this.setText.setText(strTrack3.toString().trim().replace(";", "").replace("?", ""));
								}
							}
							
							trackCount++;
						}
					}
				} else {
					Log.d(TAG,"ACTION_DOWN NONE --> " + event.getAction());
				}
				// Returning false leaves the key unconsumed, so the view's normal handling of the
				// same key still runs.
				return false;
			}
		});
	}
	
	/**
	 * Only the listener and the references are dropped; trackCount and the builders keep their
	 * contents into the next start().
	 */
	public void stop() {
		if(targetEdit != null) {
			targetEdit.setOnKeyListener(null);
		}
		
		this.targetEdit = null;
		this.setText = null;
		this.option  = null;
	}
	
	/**
	 * Splits one trimmed track line into fields, stores each field encrypted in the
	 * DeviceController track objects and updates setText, so it must run while started because
	 * stop() clears setText.
	 */
	void paeserCardInfo(int trackNum, String trackRawStr, CardReadOption option) {

		DeviceController deviceController = DeviceController.getInstance();

		int startIndex = 0;
		StringTokenizer st;

		if(trackNum == 1) {
			st = new StringTokenizer(trackRawStr, "^");

			while(st.hasMoreElements()) {
				if(startIndex == 0) {
					// The first "^" field is the card number and the second the holder name.
					// startIndex stops at 2, so every field from the third on overwrites unKnown.
					deviceController._track1.setCardNo(st.nextToken().replace(";", ""));
					startIndex++;
				} else if(startIndex == 1) {
					deviceController._track1.setOwner(st.nextToken());
					startIndex++;
				} else if(startIndex == 2) {
					deviceController._track1.setUnKnown(st.nextToken());
				}

				// 신용카드번호를 마스킹 처리하여 표시한다.
				String displayCardNo = SecureService.decrypt(deviceController._track1.cardNo).replace("=", "").replace("?", "");
				setText.setText(maskCardNo(displayCardNo));
			}

		} else if(trackNum == 2) {
			st = new StringTokenizer(trackRawStr, "=");

			while(st.hasMoreElements()) {
				if(startIndex == 0) {
					String cardNo = st.nextToken().replace(";", "");
					
					// A first field outside 13 to 19 characters stores nothing and leaves setText
					// unchanged.
					if(cardNo.length() < 13 || cardNo.length() > 19) {
						// partial card number
						return;
					}

					// For cash receipts the track 2 number goes into _track1, the same object the
					// track 1 path fills.
					if(CardReadOption.CASH == option) {
						deviceController._track1.setCardNo(cardNo);
						setText.setText(deviceController._track1.getCardNoHide());
					} else {
						deviceController._track2.setCardNo(cardNo);
						setText.setText(deviceController._track2.getCardNoHide());
					}
					startIndex++;
				} else if(startIndex == 1) {
					// startIndex stays at 1, so each field after the first overwrites unKnown and
					// the last one wins.
					if(CardReadOption.CASH == option) {
						deviceController._track1.setUnKnown(st.nextToken());
					} else {
						deviceController._track2.setUnKnown(st.nextToken());
					}
				}
			}
			
		} else if(trackNum == 3) {
			st = new StringTokenizer(trackRawStr, "=");

			while(st.hasMoreElements()) {
				if(startIndex == 0) {
					deviceController._track3.setUnKnown1(st.nextToken());
					startIndex++;
				} else if(startIndex == 1) {
					deviceController._track3.setUnKnown2(st.nextToken());
					startIndex++;
				} else if (startIndex == 2) {
					deviceController._track3.setUnKnown3(st.nextToken());
				}
			}
		}

	}

	/**
	 * Keeps the first 8 characters and everything from the 13th on, hiding characters 9 to 12, so
	 * "1234567890123456" becomes "12345678****3456". Strings shorter than 12 characters are
	 * returned unchanged.
	 */
	private static String maskCardNo(String cardNo) {
		if(cardNo.length() < 12) return cardNo;
		return cardNo.substring(0, 8) + "****" + cardNo.substring(12);
	}

	/**
	 * Keeps track 1 fields only in encrypted form; each getter returns "" for null or empty and
	 * otherwise decrypts.
	 */
	public class TrackInfo1 {
		public String cardNo;
		public String owner;
		public String unKnown;

		public String getCardNo(){
			if(cardNo == null || "".equals(cardNo)) return "";
			return SecureService.decrypt(cardNo);
		}

		/**
		 * Needs a decrypted number of at least 12 characters; numbers stored through the track 2
		 * path have 13 to 19.
		 */
		public String getCardNoHide() {
			if(cardNo == null || "".equals(cardNo)) return "";
			String pureCardNo = SecureService.decrypt(cardNo);

			return pureCardNo.substring(0, 8) + "****" +  pureCardNo.substring(12);
		}

		public String getOwner() {
			if(owner == null || "".equals(owner)) return "";
			return SecureService.decrypt(owner);
		}

		public String getUnKnown() {
			if(unKnown == null || "".equals(unKnown)) return "";
			return SecureService.decrypt(unKnown);
		}

		public void setCardNo(String cardNo) {
			this.cardNo = SecureService.encrypt(cardNo);
		}

		public void setOwner(String owner) {
			this.owner = SecureService.encrypt(owner);
		}

		public void setUnKnown(String unKnown) {
			this.unKnown = SecureService.encrypt(unKnown);
		}
	}

	public class TrackInfo3 {
		public String unKnown1;
		public String unKnown2;
		public String unKnown3;

		public String getUnKnown1() {
			if(unKnown1 == null || "".equals(unKnown1)) return "";
			return SecureService.decrypt(unKnown1);
		}

		public String getUnKnown2() {
			if(unKnown2 == null || "".equals(unKnown2)) return "";
			return SecureService.decrypt(unKnown2);
		}

		public String getUnKnown3() {
			if(unKnown3 == null || "".equals(unKnown3)) return "";
			return SecureService.decrypt(unKnown3);
		}

		public void setUnKnown1(String unKnown1) {
			this.unKnown1 = SecureService.encrypt(unKnown1);
		}

		public void setUnKnown2(String unKnown2) {
			this.unKnown2 = SecureService.encrypt(unKnown2);
		}

		public void setUnKnown3(String unKnown3) {
			this.unKnown3 = SecureService.encrypt(unKnown3);
		}
	}

	/**
	 * Holds the track 2 number and the text after "=", encrypted in private fields that only these
	 * accessors reach.
	 */
	public class TrackInfo2 {
		private String cardNo;
		private String unKnown;

		public String getCardNo() {
			if(cardNo == null || "".equals(cardNo)) return "";
			return SecureService.decrypt(cardNo);
		}

		// 9~12번째 4자리를 마스킹 처리한다. 앞 8자리와 13번째 이후는 보여준다
		public String getCardNoHide() {

			if(cardNo == null || "".equals(cardNo)) return "";

			String pureCardNo = SecureService.decrypt(cardNo);

			return pureCardNo.substring(0, 8) + "****" +  pureCardNo.substring(12);
		}

		public String getUnKnown() {
			if(unKnown == null || "".equals(unKnown)) return "";
			return SecureService.decrypt(unKnown);
		}

		public void setCardNo(String cardNo) {
			this.cardNo = SecureService.encrypt(cardNo);
		}

		public void setUnKnown(String unKnown) {
			this.unKnown = SecureService.encrypt(unKnown);
		}
	}

}

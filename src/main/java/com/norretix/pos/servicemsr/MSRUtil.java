/*
 * Collects hardware key presses from a card reader in an EditText and, once the buffer holds a
 * complete track, parses it with CardParser and reports the card number. The key listener decides
 * on the first key whether the input is a swipe, then buffers swipe characters and calls
 * parseMSRData after each one. A successful parse writes the number into the field and calls
 * OnMSRCardSwipListener. isSearching then makes every key fall through until initialMSRstat() or
 * setSearching(false) is called.
 */
package com.norretix.pos.servicemsr;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.norretix.pos.util.CardParser;

public class MSRUtil {

	private boolean isSearching 		= false;
	private boolean isMSRSwipe 			= true;
	protected boolean isFirstKeyword 	= true;
	/**
	 * Holds the characters of the current swipe, and is replaced after each read or failed parse
	 * rather than cleared.
	 */
	private StringBuffer strBuilder 	= new StringBuffer();
	private static final String TAG		= "MSRUtil";
	

	CardParser m_cp					= new CardParser();
	OnMSRCardSwipListener onMSRCardSwipListener;
	EditText etCardNo;
	
	public MSRUtil() {
	}
	
	public MSRUtil(EditText etCardNo) {
		this.etCardNo = etCardNo;

		etCardNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int size = s.length();
				Log.d(TAG,"size = "+size);

				// Emptying the field makes the next key be checked again as a possible start of a
				// swipe.
				if(size == 0) isFirstKeyword = true;

			}
		});

		etCardNo.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				Log.d(TAG, "msr : event = " + event.getAction());
				Log.d(TAG, "msr : event = " + event.getDevice().toString());

				if(event.getAction() == KeyEvent.ACTION_DOWN){
					if(isSearching) return false;

					if(KeyEvent.KEYCODE_ENTER == keyCode && !strBuilder.equals("")){

						// Enter with no sentinel or separator after position 0 passes the raw
						// buffer as the card number. When one is present, only parseMSRData
						// reports the card.
						if(!isCardParseTextExist() ){
							if(onMSRCardSwipListener != null){
								isSearching = true;
								onMSRCardSwipListener.onCardSwipReaded(strBuilder.toString());
								strBuilder = new StringBuffer();
								Log.d(TAG, "msr onMSRCardSwipListener: strBuilder = " + strBuilder.toString());
							}
						}
						isFirstKeyword = true;
						return true;

					} else if( KeyEvent.KEYCODE_SEMICOLON == keyCode || KeyEvent.KEYCODE_ENTER == keyCode ){
						return false;
					}

					String keyword = String.valueOf((char)event.getUnicodeChar());

					if(isFirstKeyword){
						isFirstKeyword = false;
						// Input counts as a swipe only if its first character matches CardParser's
						// track 1 or track 2 start sentinel, ignoring case.
						isMSRSwipe = isTrackCharStart(keyword);

						if(isMSRSwipe){
							strBuilder = new StringBuffer();
						}
					}

					// Keys from virtual devices, such as a soft keyboard, and delete are left to
					// the field's own handling.
					if( keyword != null && keyCode != KeyEvent.KEYCODE_DEL && !event.getDevice().isVirtual() && isMSRSwipe ){

						strBuilder.append((char)event.getUnicodeChar());
						// Parsing after every character lets a swipe be reported as soon as its
						// end sentinel arrives, without waiting for Enter.
						parseMSRData(strBuilder.toString());
						Log.d(TAG, "msr : strBuilder length = " + strBuilder.length());
						return true;
					} else {
						if(!isMSRSwipe){
							// A first key that is not a swipe leaves isFirstKeyword true, so each
							// following key is checked again.
							isFirstKeyword = true;
						}
					}
				}
				return false;
			}
		});
	}	

	private boolean isTrackCharStart(String aKey){
		if( m_cp != null && aKey != null && (aKey.equalsIgnoreCase(m_cp.get_track1SS() ) || aKey.equalsIgnoreCase(m_cp.get_track2SS() ) ) ){
			return true;
		} else {
			return false;
		}
	}
	
	public void setOnMSRCardSwipListener(OnMSRCardSwipListener onMSRCardSwipListener) {
		this.onMSRCardSwipListener = onMSRCardSwipListener;
	}
	
	public void parseMSRData(String aData){

		try {
			// Trackを確認する。
			/** Track1とTrack2の終端が同じ場合、終端文字の数を２と比較 **/
			boolean isTrack = false;
			
			System.out.println();
			// When both tracks share one end sentinel, its presence cannot tell the tracks apart.
			// The track 2 test therefore looks for it after the track 2 start sentinel, or,
			// without that start, needs exactly two of it.
			if(m_cp.get_track1ES().equals(m_cp.get_track2ES())){
				
				if( (aData.indexOf(m_cp.get_track1SS())>-1) && (aData.indexOf(m_cp.get_track1ES())>-1) ){
					isTrack = true;
				}
				
				if( (aData.indexOf(m_cp.get_track2SS())>-1) ){
					String s = aData.substring(aData.indexOf(m_cp.get_track2SS()));
					System.out.println(s.length());
					
					if((s.indexOf(m_cp.get_track2ES())>-1)){
						isTrack = true;
					}
				}else{
					// FS, ES　のみ合計 2つの場合の確認
					if( aData.length() - aData.replaceAll("\\" + m_cp.get_track2ES(), "").length() == 2 ) {
						isTrack = true;	// Trackとして認識
					}
				}
				
			} else {
				
				if( (aData.indexOf(m_cp.get_track1SS())>-1) && (aData.indexOf(m_cp.get_track1ES())>-1) ){
					isTrack = true;
				}
				
				if( (aData.indexOf(m_cp.get_track1ES())>0 && aData.indexOf(m_cp.get_track2ES())>0) ){
					isTrack = true;
				}
			}
			
			if( isTrack ){
				m_cp.set_PAN("");
				
				// Track 2 is parsed only when track 1 parsing does not return 1.
				if (m_cp.ParseTrack1(aData) == 1 || (m_cp.ParseTrack2(aData) == 2)){
					
					String sBuf_1 = m_cp.get_PAN();
					
					m_cp.get_ExpDate();

					m_cp.numToComp(sBuf_1);
					
					m_cp.get_AccountHolderName();

					// Clearing first fires the watcher with an empty field, which sets
					// isFirstKeyword before the number is written.
					etCardNo.setText("");
					etCardNo.setText(sBuf_1);
					etCardNo.setSelection(sBuf_1.length());
					
					if(onMSRCardSwipListener != null){
						isSearching = true;
						isFirstKeyword = true;
						onMSRCardSwipListener.onCardSwipReaded(sBuf_1);
					}
					
					m_cp 			= new CardParser();
					strBuilder 		= new StringBuffer();

                } else {
					System.out.println("fail");

					m_cp 			= new CardParser();
					strBuilder 		= new StringBuffer();
					// After a failed parse isSearching is released, but isFirstKeyword keeps its
					// value.
					isSearching 	= false;
                }
			}
		} catch (Exception e) { 
			e.printStackTrace();
		}
	}
	
	boolean isCardParseTextExist(){
		// Positions are compared with > 0, so a character at index 0, such as a leading start
		// sentinel, does not count.
		return strBuilder.indexOf(m_cp.get_track1ES()) > 0
				|| strBuilder.indexOf(m_cp.get_track1FS()) > 0
				|| strBuilder.indexOf(m_cp.get_track1SS()) > 0
				|| strBuilder.indexOf(m_cp.get_track2ES()) > 0
				|| strBuilder.indexOf(m_cp.get_track2FS()) > 0
				|| strBuilder.indexOf(m_cp.get_track2SS()) > 0;
	}


	public void initialMSRstat(){
		isFirstKeyword = true;
		isSearching = false;
		strBuilder = new StringBuffer();
	}
	
	public boolean isSearching() {
		return isSearching;
	}
	
	/**
	 * Unlike initialMSRstat(), this sets isFirstKeyword false, so the next key keeps the previous
	 * swipe decision unless the field is emptied first.
	 */
	public void setSearching(boolean isSearching) {
		this.isSearching = isSearching;
		if(!isSearching){
			isFirstKeyword = false;
		}
	}
	
	public boolean isFirstKeyword() {
		return isFirstKeyword;
	}

	public void setFirstKeyword(boolean isFirstKeyword) {
		this.isFirstKeyword = isFirstKeyword;
	}

	
	public interface OnMSRCardSwipListener {
		public void onCardSwipReaded(String cardNo);
	}
	
}

/*
 * Turns key events arriving at a card-number TextView into gift-card reads. The first printable
 * key of each entry decides the mode. If that key matches a CardParser track start sentinel, later
 * hardware keys are kept out of the view and collected in strBuilder, and parseMSRData reruns on
 * the whole buffer after each character until a track parses. Any other first key leaves the view
 * editable, and OnKeyInputEventListener sees each key. A parsed card number, or Enter on a buffer
 * with no separator past its start, goes to OnMSRCardSwipListener and sets isSearching; keys are
 * then ignored until setSearching(false) or initialMSRstat.
 */
package com.norretix.pos.servicemsr;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.pos.util.CardParser;

public class MSRUtilForGiftCard {
	
	private static final String TAG = MSRUtilForGiftCard.class.getSimpleName();
	
	/**
	 * While true, the key listener returns false at once, so nothing is buffered or parsed and
	 * every key falls to the view's default handling; only a failed parse, setSearching or
	 * initialMSRstat clears it.
	 */
	private boolean isSearching = false;
	/**
	 * Decided by the first printable key of each entry; true routes following hardware keys into
	 * strBuilder instead of the view.
	 */
	private boolean isMSRSwipe = true;
	/**
	 * True when the next printable key starts a new entry; re-armed after Enter, after a delivered
	 * read, and whenever the view's text becomes empty.
	 */
	protected boolean isFirstKeyword = true;
	
	/**
	 * Replaced rather than cleared after each delivery or failed parse, so a reference obtained
	 * earlier from getStrBuilder stops following the current swipe.
	 */
	private StringBuffer strBuilder = new StringBuffer();
	/**
	 * Supplies the sentinels and does the parsing; a fresh instance replaces it after every
	 * completed or failed parse, so parsed fields never carry over to the next card.
	 */
	CardParser m_cp = new CardParser();
	
	TextView tvCardNo;
	
	OnMSRCardSwipListener onMSRCardSwipListener;
	OnKeyInputEventListener mOnKeyInputEventListener;
	
	/**
	 * Registers no text or key listeners, so data reaches this object only when a caller passes it
	 * to parseMSRData.
	 */
	public MSRUtilForGiftCard(){
		
	}
	
	public MSRUtilForGiftCard(TextView cardText){
		
		tvCardNo = cardText;
		tvCardNo.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				int nSize = s.length();
				Log.d(TAG, "size = "+nSize);
				// Clearing the field, by the user or by code, re-arms first-key detection so the
				// next key can start a swipe.
				if(nSize == 0){
					isFirstKeyword = true;
				}
				
			}
		});
		
		tvCardNo.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Log.d(TAG, "msr : event = "+event.getAction() + " / keyCode = "+keyCode);
				Log.d(TAG, "msr : event = "+event.getDevice().toString());
				Log.d(TAG, "msr : event getDisplayLabel = "+event.getDisplayLabel());
				// Key-up and other actions skip this block and reach the final return false, so
				// the view handles them unchanged.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					
					if(isSearching){
						return false;
					}
					
		            // Enter always ends the entry and is consumed. The raw buffer is sent only
		            // when no sentinel or separator appears after its first character; otherwise
		            // parseMSRData, which has already run on every character, is left to decide.
		            if (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode ) {

	                	if(!isCardParseTextExist() && onMSRCardSwipListener != null){
	                		isSearching = true;
	                		onMSRCardSwipListener.onCardSwipReaded(strBuilder.toString());	
	                		strBuilder = new StringBuffer();
	                		
	                		Log.d(TAG, "msr onMSRCardSwipListener: strBuilder = "+strBuilder.toString());
	                	}
	                	
	                	isFirstKeyword = true;
	                	
	                	return true;
	                	
		            }else if(KeyEvent.KEYCODE_SHIFT_LEFT == keyCode || KeyEvent.KEYCODE_ENTER == keyCode){

		            	return false;
		            }
		            
		            // getUnicodeChar applies the event's meta state; a key without a character
		            // gives 0, which becomes a one-character NUL string.
		            String keyword = String.valueOf((char) event.getUnicodeChar());
		            
		            if(isFirstKeyword){
		            	// A non-printing key cannot decide the mode, so it passes through to the
		            	// view and the flag stays armed.
		            	if(event.getUnicodeChar() == 0){
		            		return false;
		            	}
		            	isFirstKeyword = false;
		            	
		            	// Example: if the first printable key equals get_track1SS() or
		            	// get_track2SS(), ignoring case, the entry is a swipe; any other first
		            	// key, say '7', replaces the view's text with "7", moves the cursor after
		            	// it and consumes the event.
		            	isMSRSwipe = isTrackCharStart(keyword);
		            	if(!isMSRSwipe){
		            		tvCardNo.setText(keyword);
		            		if(tvCardNo instanceof EditText) ((EditText)tvCardNo).setSelection(tvCardNo.length());
		            		return true;
		            	}
		            	
		            	strBuilder = new StringBuffer();
		            	
		            }
					
					Log.d(TAG, "msr : keyword char = "+(char) event.getUnicodeChar());
		            // In swipe mode, hardware keys other than Delete are kept out of the view and
		            // appended; keys from a virtual device such as an on-screen keyboard fall
		            // through to the view instead.
		            if (keyword != null && keyCode != KeyEvent.KEYCODE_DEL && !event.getDevice().isVirtual() && isMSRSwipe) {
		            	
		            	Log.d(TAG, "msr : keyword = "+keyword);
		            	
		            	strBuilder.append((char) event.getUnicodeChar());
		            	
                		// Because parsing is retried on the whole buffer after each character, a
                		// read is delivered on the first keystroke that completes a track, before
                		// any Enter arrives.
                		parseMSRData(strBuilder.toString());
		            	
		            	Log.d(TAG, "msr : strBuilder = "+strBuilder.toString() +" isMSRSwipe = "+isMSRSwipe);
		            	
		            	return true;
		            }
		            
		            // In manual entry the listener sees the key first, and the view still handles
		            // it because false is returned below.
		            if(!isMSRSwipe && mOnKeyInputEventListener != null){
		            	
		            	mOnKeyInputEventListener.onKeyInputEvent(event, keyword);
		            }
		        }
				return false;
			}
		});
	}
	
	/**
	 * True only when the single character equals either track start sentinel, ignoring case.
	 */
	private boolean isTrackCharStart(String keyword){
		

		if(m_cp != null && keyword != null){

			if(keyword.equalsIgnoreCase(m_cp.get_track1SS()) || keyword.equalsIgnoreCase(m_cp.get_track2SS())){
				return true;
			}
		}
		

		return false;
	}
	
    /**
     * Checks sentinel positions to see whether cardValue may hold a complete track before calling
     * the parsers. When both tracks share an end sentinel, track 2 counts when that sentinel
     * follows the track 2 start sentinel or, with no start sentinel, occurs exactly twice.
     * Otherwise both end sentinels must appear after the first character.
     */
    public void parseMSRData(String cardValue) {
		
		try {
			boolean bTrack1 = false;
			boolean bTrack2 = false;
			String trackData = "";

			System.out.println();

			if (m_cp.get_track1ES().equals(m_cp.get_track2ES())) {

				if (cardValue.indexOf(m_cp.get_track1SS()) > -1 && cardValue.indexOf(m_cp.get_track1ES()) > -1) {
					bTrack1 = true;
				}

				if (cardValue.indexOf(m_cp.get_track2SS()) > -1) {
					trackData = cardValue.substring(cardValue.indexOf(m_cp.get_track2SS()));
					System.out.println(trackData);

					if (trackData.indexOf(m_cp.get_track2ES()) > -1) {
						bTrack2 = true;
					}

				} else {
					// The backslash makes a non-alphanumeric sentinel match literally. Example
					// with a one-character sentinel present twice in a 40-character value: the
					// stripped copy has 38 characters, a difference of 2, so track 2 is assumed.
					String tmpString = cardValue.replaceAll("\\" + m_cp.get_track2ES(), "");

					if ((cardValue.length() - tmpString.length()) == 2) {
						bTrack2 = true;
					}
				}
			} else {
				if (cardValue.indexOf(m_cp.get_track1SS()) > -1 && cardValue.indexOf(m_cp.get_track1ES()) > -1) {

					bTrack1 = true;

				}

				if (cardValue.indexOf(m_cp.get_track1ES()) > 0 && cardValue.indexOf(m_cp.get_track2ES()) > 0) {
					bTrack2 = true;
				}
			}

			if (bTrack1 || bTrack2) {
				m_cp.set_PAN("");
				int cardState = 0;// 0. fail / 1. success
				// ParseTrack2 runs only when ParseTrack1 does not return 1; the PAN is blanked
				// beforehand so get_PAN reflects this attempt.
				if (m_cp.ParseTrack1(cardValue) == 1 || m_cp.ParseTrack2(cardValue) == 2) {

					cardState = 1;

				} else {
					System.out.println("fail");

					// A failed parse drops the buffer and the parser but keeps swipe mode, so the
					// rest of the swipe collects in the new buffer.
					m_cp = new CardParser();
					strBuilder = new StringBuffer();
					isSearching = false;
					return;
				}

				if (cardState == 1) {
					String ReadCardNumber = m_cp.get_PAN();

					m_cp.get_ExpDate();

					m_cp.numToComp(ReadCardNumber);

					m_cp.get_AccountHolderName();
					// 읽힌 카드 데이터가 있을 때에만 보낸다.
					tvCardNo.setText("");
					// Setting empty text first fires the TextWatcher with length 0, which re-arms
					// first-key detection even when no swipe listener is set.
					tvCardNo.setText(ReadCardNumber);
					
					if (onMSRCardSwipListener != null) {
						// Keys stay blocked from here until the caller calls setSearching(false)
						// or initialMSRstat.
						isSearching = true;
						onMSRCardSwipListener.onCardSwipReaded(ReadCardNumber);
						isFirstKeyword = true;
					}
					
					m_cp = new CardParser();
					strBuilder = new StringBuffer();

				}

			}
		} catch (Exception e) {
			// An exception leaves buffer, parser and flags as they were, so the next key retries
			// with the longer buffer.
			e.printStackTrace();
		}

	}
    
    /**
     * Looks for any track sentinel or field separator after index 0; one at index 0 alone does not
     * count. Example: a buffer that begins with a start sentinel followed only by digits gives
     * false.
     */
    boolean isCardParseTextExist(){
    	
		return strBuilder.indexOf(m_cp.get_track1ES()) > 0
				|| strBuilder.indexOf(m_cp.get_track1FS()) > 0
				|| strBuilder.indexOf(m_cp.get_track1SS()) > 0
				|| strBuilder.indexOf(m_cp.get_track2ES()) > 0
				|| strBuilder.indexOf(m_cp.get_track2FS()) > 0
				|| strBuilder.indexOf(m_cp.get_track2SS()) > 0;
    }

	public boolean isSearching() {
		return isSearching;
	}

	public void setSearching(boolean isSearching) {
		this.isSearching = isSearching;
	}

	

	public boolean isFirstKeyword() {
		return isFirstKeyword;
	}
	
	/**
	 * Returns to idle: the next key starts an entry, keys are processed again and the buffer is
	 * empty; isMSRSwipe is left for that next key to decide.
	 */
	public void initialMSRstat(){
		isFirstKeyword = true;		
		isSearching = false;	
		
		strBuilder = new StringBuffer();	
	}
	
	/**
	 * Returns the live buffer, not a copy.
	 */
	public StringBuffer getStrBuilder() {
		return strBuilder;
	}

	public void setStrBuilder(StringBuffer strBuilder) {
		this.strBuilder = strBuilder;
	}

	/**
	 * Receives either the parsed card number or, on Enter, the raw buffered text.
	 */
	public interface OnMSRCardSwipListener {
		
		public abstract void onCardSwipReaded(String cardNo);
	}
	
	public interface OnKeyInputEventListener {
		
		public abstract void onKeyInputEvent(KeyEvent keyEvent, String keyWord);
	}
	
	public void setOnMSRCardSwipListener(OnMSRCardSwipListener msrListener){
		this.onMSRCardSwipListener = msrListener;
	}
	
	public void setOnKeyInputEventListener(OnKeyInputEventListener keyListener){
		this.mOnKeyInputEventListener = keyListener;
	}
}

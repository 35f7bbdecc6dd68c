/*
 * Contract for a signpad service. It covers payment start messages for card or cash, button
 * messages, serial-port access, a SignDialogFragment to receive touch drawing, raw byte output,
 * and startThread and stopThread. The VAN_ constants are the codes used alongside it.
 */
package com.norretix.pos.servicesign;

import android_serialport_api.SerialPort;

/**
 * 전자서명 서비스의 Interface.
 */
public interface SignServiceIF {

	/**
	 * 결제가 시작되었을 때, 이 메소드를 호출해라.
	 */
	public abstract void sendCardStartMessage(String totalPrice, double usageAmount);
	
	/**
	 * @param setFreeCase 결제 수단
	 */
	public abstract void sendCashStartMessage(String totalPrice, TargetSign setFreeCase);

	/**
	 * 취소 버튼이 눌렸을 때, 이 메소드를 호출해라.
	 */
	public abstract void sendOnCancelMessage();

	/**
	 * 확인 버튼이 눌렸을 때, 이 메소드를 호출해라.
	 */
	public abstract void sendOnClickMessage();

	/**
	 * Returns the port set by setSerialPort.
	 */
	public abstract SerialPort getSerialPort();

	/**
	 * SerialPort Instance를 Set한다.
	 * 
	 * @param mSerialPort SerialPort Instance
	 */
	public abstract void setSerialPort(SerialPort mSerialPort);

	/**
	 * 전자 서명 시, Touch Event를 처리하기 위해 Fragment를 Set한다.
	 * 
	 * @param mSignDialogFragment 전자서명 UI의 용도로 쓰일 TouchView의 Listener
	 */
	public abstract void setSignFragment(SignDialogFragment mSignDialogFragment);

	public abstract void sendMessage(byte[] buffer);

	public abstract void startThread();
	
	/**
	 * Takes the TargetSign of the flow being stopped.
	 */
	public abstract void stopThread(TargetSign target);
	
	/**
	 * Flow a signpad message belongs to; sendCashStartMessage and stopThread each take one.
	 */
	public enum TargetSign {
		NONE,CASH,CARD,INIT
	}
	
	/**
	 * VAN codes are two-character strings, not numbers, so compare them with equals; leading zeros
	 * are part of the value.
	 */
	public static final String VAN_NICE = "02";
	
	public static final String VAN_KFTC = "01";
	public static final String VAN_KSNET = "10";
	public static final String VAN_KOVAN = "11";
	public static final String VAN_KMPS = "12";
	public static final String VAN_JTNET = "07";
	public static final String VAN_BRAVETO = "13";
	
	public static final String VAN_BRAVETO_NORMAL = "99";

	public static final String VAN_KICC = "14";
	public static final String VAN_KCP = "19";
	
	public static final String VAN_KISVAN = "09";
	
	public static final String VAN_DRANODEX = "03";
	
	public static final String VAN_CALVILIX = "04";
	
	public static final String VAN_INITECH = "77";
}

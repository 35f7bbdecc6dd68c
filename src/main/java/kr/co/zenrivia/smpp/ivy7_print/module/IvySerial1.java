/*
 * Declares native serial calls (open at a port and baud rate, close, open check, send, receive
 * with a timeout, sign pad check) bound to the IvySerial1 library, which loads when the class
 * initializes.
 */
package kr.co.zenrivia.smpp.ivy7_print.module;

public class IvySerial1
{
    public native int SerialOpen(int nPort, int nBaudRate);
    public native int SerialClose();
    public native int SerialIsOpen();
    public native int SerialSend(byte outBuf[], int offset, int len);
    public native int SerialRecv(byte inBuf[], int offset,int time_out);
    public native int SignPadCheck();
    static
    {
        try {
            System.loadLibrary("IvySerial1");
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}

// Stand-in for the tp.xmaihh Android-SerialPort library's ComBean (not on Maven Central): one block of bytes received on
// a port.
package tp.xmaihh.serialport.bean;

/**
 * Has no sRecTime receive-time field, unlike the library's ComBean, which stamps the time when it
 * is built.
 */
public class ComBean {
    public byte[] bRec;
    public String sComPort;

    public ComBean(String port, byte[] buffer, int size) {
        sComPort = port;
        bRec = new byte[size];
        System.arraycopy(buffer, 0, bRec, 0, size);
    }
}

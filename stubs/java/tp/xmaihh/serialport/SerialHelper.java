// Stand-in for the tp.xmaihh Android-SerialPort library's SerialHelper (not on Maven Central): a serial port over the
// project's android_serialport_api.SerialPort stand-in. open() opens the port and starts a thread that hands each block
// read to onDataReceived; sendTxt writes the text's bytes. startSend/stopSend (the library's periodic resend) have
// nothing queued to resend here.
package tp.xmaihh.serialport;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tp.xmaihh.serialport.bean.ComBean;

public abstract class SerialHelper {
    private final String port;
    private final int baudRate;
    private int dataBits = 8;
    private int stopBits = 1;
    private int parity = 0;
    private int flowCon = 0;
    private SerialPort serialPort;
    private OutputStream outputStream;
    private Thread readThread;
    private volatile boolean open;

    public SerialHelper(String port, int baudRate) {
        this.port = port;
        this.baudRate = baudRate;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }

    public void setFlowCon(int flowCon) {
        this.flowCon = flowCon;
    }

    public void open() throws IOException {
        serialPort = new SerialPort(new File(port), baudRate, stopBits, dataBits, parity, flowCon, 0);
        outputStream = serialPort.getOutputStream();
        final InputStream in = serialPort.getInputStream();
        open = true;
        readThread = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                int n;
                while (open && (n = in.read(buffer)) > 0) {
                    onDataReceived(new ComBean(port, buffer, n));
                }
            } catch (IOException ignored) {
            }
        }, "SerialHelper-" + port);
        readThread.setDaemon(true);
        readThread.start();
    }

    public void startSend() {
    }

    public void stopSend() {
    }

    public void close() {
        open = false;
        if (serialPort != null) {
            serialPort.close();
        }
        serialPort = null;
        outputStream = null;
    }

    public boolean isOpen() {
        return open;
    }

    public void sendTxt(String text) {
        if (outputStream == null || text == null) {
            return;
        }
        try {
            outputStream.write(text.getBytes());
        } catch (IOException ignored) {
        }
    }

    protected abstract void onDataReceived(ComBean comBean);
}

/*
 * Base for scale connections: keeps the connection settings, an optional context and a callback,
 * and runs connect either in the constructor or on a new thread. After the synchronous
 * constructor, callers read isConnected; the threaded one leaves reporting to connectedCallback.
 */
package com.norretix.pos.weight;

import android.content.Context;

import com.norretix.pos.common.ICallback;

public abstract class BasePort implements IBasePort {
    public String SERIAL_PORT_COM1 = "ttyS1";//COM1
    public String SERIAL_PORT_COM2 = "ttyS2";//COM2
    public String SERIAL_PORT_COM3 = "ttyS3";//COM3
    SerialConnectInfo connectInfo;
    Context ctx;
    ICallback<Boolean> connectedCallback;

    public boolean isConnected = false;//true：已建立连接  false：未建立连接

    public BasePort(SerialConnectInfo connectInfo)
    {
        this.connectInfo = connectInfo;
        // connect runs inside the superclass constructor, before subclass field initializers, so a
        // subclass field with an initializer would overwrite whatever connect stored in it.
        connect();
    }

    public BasePort(SerialConnectInfo connectInfo, Context ctx, ICallback<Boolean> connectedCallback)
    {
        this.connectInfo = connectInfo;
        this.ctx = ctx;
        this.connectedCallback = connectedCallback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        }).start();
    }
}

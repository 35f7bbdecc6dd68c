package com.norretix.pos.weight;

/**
 * connectType selects the link class; port is used by the SR link, vendorID by AIO and USB, and
 * productID only by USB.
 */
public class SerialConnectInfo {
    public String connectType; //串口方式
    public String port; //端口号(COM1,COM2,COM3)
    public int portSpeed; //波特率
    public int vendorID;  //USB设备vendorID
    public int productID; //USB设备productID
}

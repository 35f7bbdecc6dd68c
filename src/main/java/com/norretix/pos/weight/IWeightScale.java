/*
 * Scale driver contract: initPort opens the port and starts polling, queryWeightScale sends one
 * request, dataReceived and parseWeightInfo turn replies into WeightInfo for the callback, and
 * close stops everything.
 */
package com.norretix.pos.weight;

import android.content.Context;

import java.util.List;

public interface IWeightScale {
    void initPort(final SerialConnectInfo connectInfo, WeightInfoCallback weightCallback, WeightInfo.WeightUnit scaleUnit, Context ctx);
    void queryWeightScale();//查询重量信息
    void close(); //关闭与称重模块的连接
    void parseWeightInfo(final List<Byte> bList); //解析读取的数据
    void dataReceived(byte[] data, int size); //接收到数据后执行的方法

    public interface WeightInfoCallback {
        void receviedWeightInfo(WeightInfo info);
    }
}

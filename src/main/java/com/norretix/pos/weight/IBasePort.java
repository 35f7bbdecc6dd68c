/*
 * Operations every scale port offers; isRead, as an interface field, is a constant false shared by
 * all implementers.
 */
package com.norretix.pos.weight;

public interface IBasePort {

    public abstract boolean connect();
    public boolean isRead =false;
    public abstract void disconnect();
    public abstract boolean isAliable();
    public abstract int read(byte[] data);
    public abstract int write(byte[] data);
}

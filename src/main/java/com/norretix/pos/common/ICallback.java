/*
 * One-argument callback whose failures the dialogs catch and log.
 */
package com.norretix.pos.common;

public interface ICallback <T>{
    void call(T arg) throws Exception;
}

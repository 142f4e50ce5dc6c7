/*
 * Serializable response carrying a state code, a message and a system time.
 */
package com.lorvetro.evop.framework.bis;

import java.io.Serializable;

/**
 * 返回对象，包含状态码、消息和系统时间
 */
public interface IResponse extends Serializable {

    int getState();

    String getMsg();

    long getSystemTime();
}

/*
 * Lets a caller stop an operation in progress through one cancel call.
 */
package com.lorvetro.evop.framework.bis;

public interface ICancelable {

    void cancel();
}

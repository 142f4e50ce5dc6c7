/*
 * Adds progress reporting to ICallback, passing the total amount and the amount done so far.
 */
package com.lorvetro.evop.framework.bis;

public abstract class IProgressCallback<T> extends ICallback {

    public abstract void onProgress(long total, long done);
}

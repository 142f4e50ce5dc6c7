/*
 * Extends IResponse with a getter for the File the download produced.
 */
package com.lorvetro.evop.framework.common;

import com.lorvetro.evop.framework.bis.IResponse;

import java.io.File;

public interface IFileDownloadResponse extends IResponse {

	File getFile();
}

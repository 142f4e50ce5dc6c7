/*
 * Extends IResponse with version-check results: version string, platform, download link, content
 * text, and force and new-version flags.
 */
package com.lorvetro.evop.framework.common;

import com.lorvetro.evop.framework.bis.IResponse;

public interface ICheckUpdateResponse extends IResponse {

    String getAppVerion();

    String getPlatform();

    String getDownloadUrl();

    String getContent();

    boolean isForce();

    boolean hasNewVersion();
}

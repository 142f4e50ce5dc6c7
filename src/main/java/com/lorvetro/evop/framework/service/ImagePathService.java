/*
 * Builds a full image URL by putting the common manager's static host in front of a relative path
 * and turning backslashes into forward slashes.
 */
package com.lorvetro.evop.framework.service;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.common.ICommonManager;

/**
 * 图片路径处理
 */
public class ImagePathService {

    private ICommonManager commonManager = BisManagerHandle.getInstance().getCommonManager();
    String url;

    public ImagePathService(String url) {
        this.url = commonManager.getStaticHost() + url;
        this.url = this.url.replace("\\", "/");
    }

    public String getImageUrl() {
        return url;
    }

}

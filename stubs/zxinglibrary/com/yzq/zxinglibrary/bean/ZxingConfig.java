// Stands in for zxinglibrary's com.yzq.zxinglibrary.bean.ZxingConfig (scanner settings passed as extra "zxingConfig").
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    /**
     * Kept for the callers; the typed-code CaptureActivity has no scan frame to size.
     */
    private boolean fullScreenScan = true;

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}

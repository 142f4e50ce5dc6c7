/*
 * Lists the share destinations, each with the label and icon resource that ShareView's grid shows
 * for it. The label is kept in its own field, separate from the constant's name().
 */
package com.galmera.diandianmanagea.bis.common.ui;

import com.galmera.diandianmanagea.R;

public enum ShareType {

    WECHAT_FRIEND("微信好友", R.drawable.ic_share_wechat),
    WECHAT_TIMELINE("微信朋友圈", R.drawable.ic_share_wechat_timeline),
    QQ_FRIEND("QQ", R.drawable.ic_share_qq),
    QQ_ZONE("QQ空间", R.drawable.ic_share_qzone);

    private final String name;
    private final int iconResId;

    ShareType(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }
}

/*
 * Dialog anchored to the bottom of the screen. Its content is a ShareView built from the given
 * title, description, link and thumbnail icon resource.
 */
package com.galmera.diandianmanagea.bis.common.ui;

import android.content.Context;
import android.view.Gravity;

import com.lorvetro.evop.ui.view.ViewDialog;

public class ShareDialog extends ViewDialog {

    public ShareDialog(Context context, String title, String content, String url, int iconResId) {
        super(context, new ShareView(context, title, content, url, iconResId));
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

}

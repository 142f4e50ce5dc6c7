/*
 * Dialog whose content is an OrderAlertDialogView, built in the constructor and handed to
 * ViewDialog, with a margin of 46 dp converted to pixels returned from getMargin.
 */
package com.galmera.diandianmanagea.ui.index.window;

import android.content.Context;

import com.lorvetro.evop.ui.view.ViewDialog;
import com.lorvetro.evop.utils.ScreenUtils;

public class OrderAlertDialog extends ViewDialog {
    private OrderAlertDialogView orderAlertDialogView;

    public OrderAlertDialog(Context context) {
        super(context, new OrderAlertDialogView(context));
        // The cast assumes getContentView hands back the view given to the superclass constructor;
        // any other view type would throw ClassCastException here.
        orderAlertDialogView = (OrderAlertDialogView) getContentView();
    }

    @Override
    public int getMargin() {
        return ScreenUtils.dip2px(getContext(),46);
    }

}

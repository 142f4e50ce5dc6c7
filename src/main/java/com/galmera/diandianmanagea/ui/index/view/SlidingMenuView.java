/*
 * Drawer panel that inflates its layout into itself, fills the header from updateUI and starts a
 * screen for each menu entry. The constructor makes this view the click handler for all nine
 * entries. onClick first closes the drawer given to setParameter, then starts the screen that
 * belongs to the tapped id. Car control is the exception: it starts the car chooser for a result,
 * and the host activity passes the chosen car back through onRequestChooseCar, which opens the car
 * control screen.
 */
package com.galmera.diandianmanagea.ui.index.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.carmanage.CarControlActivity;
import com.galmera.diandianmanagea.ui.forceorder.activity.ForceActivity;
import com.galmera.diandianmanagea.ui.index.activity.ORActivity;
import com.galmera.diandianmanagea.ui.log.activity.LogActivity;
import com.galmera.diandianmanagea.ui.message.MyMessageActivity;
import com.galmera.diandianmanagea.ui.tasklist.activity.TaskListActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.activity.OrderCreateActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.CarChooseActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.WorkOrderManageActivity;

/**
 * The drawer of MainActivity: the user's name and phone, and the entries to the other screens.
 * It must be inflated with an Activity context, because the car chooser is started for a result.
 */
public class SlidingMenuView extends FrameLayout implements View.OnClickListener {

    /**
     * MainActivity.onActivityResult hands the result of this request to onRequestChooseCar.
     */
    private static final int REQUEST_CHOOSE_CAR = 100;

    /**
     * Null until setParameter is called; until then onClick leaves the drawer as it is.
     */
    private DrawerLayout drawerLayout;
    private TextView tvName;
    private TextView tvPhone;

    public SlidingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root adds the layout's children to it.
        LayoutInflater.from(context).inflate(R.layout.view_sliding_menu, this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        // Every id here must be present in view_sliding_menu, or findViewById returns null and the
        // constructor throws.
        int[] entryIds = {R.id.tv_tasklist, R.id.tv_workorder, R.id.tv_accident, R.id.tv_force, R.id.tv_or,
                R.id.tv_message, R.id.tv_log, R.id.tv_carcontrol, R.id.tv_logout};
        for (int id : entryIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * The host sets this after inflation so that each tap can close the drawer.
     */
    public void setParameter(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * A null user (not logged in) clears the header.
     */
    public void updateUI(UserInfo userInfo) {
        // A null user shows empty text, not "null".
        tvName.setText(userInfo == null ? "" : userInfo.getUserName());
        tvPhone.setText(userInfo == null ? "" : userInfo.getPhoneNumber());
    }

    /**
     * Called with the car picked in CarChooseActivity and the map centre.
     */
    public void onRequestChooseCar(CarNoInfo carNoInfo, LatLng latLng) {
        // The car control screen is started from this view's context, with the car and the map
        // position passed through.
        CarControlActivity.startActivity(getContext(), carNoInfo, latLng);
    }

    @Override
    public void onClick(View v) {
        if (drawerLayout != null) {
            // The drawer is closed before the new screen starts, so it is already shut when the
            // user returns.
            drawerLayout.closeDrawer(this);
        }
        Context context = getContext();
        switch (v.getId()) {
            case R.id.tv_tasklist:
                TaskListActivity.startActivity(context);
                break;
            case R.id.tv_workorder:
                WorkOrderManageActivity.startActivity(context);
                break;
            case R.id.tv_accident:
                OrderCreateActivity.startActivity(context);
                break;
            case R.id.tv_force:
                ForceActivity.startActivity(context);
                break;
            case R.id.tv_or:
                // This entry and the log entry start their screens with a plain Intent and no
                // extras.
                context.startActivity(new Intent(context, ORActivity.class));
                break;
            case R.id.tv_message:
                MyMessageActivity.startActivity(context);
                break;
            case R.id.tv_log:
                context.startActivity(new Intent(context, LogActivity.class));
                break;
            case R.id.tv_carcontrol:
                // The result comes back to the host activity with request code 100; nothing opens
                // until that activity calls onRequestChooseCar.
                CarChooseActivity.startActivityForResult(context, "选择车辆", REQUEST_CHOOSE_CAR);
                break;
            case R.id.tv_logout:
                // Logout is left to the login manager; this view does not clear its header here.
                BisManagerHandle.getInstance().getLoginManager().logout(context);
                break;
        }
    }
}

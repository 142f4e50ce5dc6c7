/*
 * Adapter for item_poi rows that shows each LocationInfo's POI name and address. Tapping a row's
 * confirm button passes that item to SelectMapLocationActivity's static callback, clears the
 * callback so it fires only once, and finishes the hosting activity, so the adapter's context must
 * be an Activity.
 */
package com.galmera.diandianmanagea.bis.amap.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.galmera.diandianmanagea.R;

public class LocationInfoAdapter extends AbsBaseAdapter<LocationInfo> {
    public LocationInfoAdapter(Context context) {
        super(context, null, R.layout.item_poi);
    }

    @Override
    public void binding(int position, View convertView, IViewHolder holder, LocationInfo item) {
        TextView nameTv = holder.getView(R.id.nameTv);
        TextView addressTv = holder.getView(R.id.addressTv);
        TextView confirmBtn = holder.getView(R.id.confirmBtn);

        nameTv.setText(item.getPoiName());
        addressTv.setText(item.getAddress());
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = (Activity) context;

                IMapManager.SelectMapLocationCallback selectMapLocationCallback = SelectMapLocationActivity.selectMapLocationCallback;
                if (selectMapLocationCallback != null) {
                    selectMapLocationCallback.onSelected(item);
                    // Clearing the static field keeps a later confirm from firing a stale
                    // listener; with no callback set, the activity still finishes.
                    SelectMapLocationActivity.selectMapLocationCallback = null;
                }
                activity.finish();
            }
        });
    }
}

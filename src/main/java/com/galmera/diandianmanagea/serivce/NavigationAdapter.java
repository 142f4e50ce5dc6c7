/*
 * Builds the info window AMap shows for a marker. Both getInfoWindow and getInfoContents inflate
 * the same layout, set its text to the stored tip, and wire its button to start navigation through
 * the map manager toward the stored coordinate. Every marker shares one tip and one target, and
 * setParamter must be called before a window is shown, because the button reads latLng when
 * tapped.
 */
package com.galmera.diandianmanagea.serivce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.galmera.diandianmanagea.R;

public class NavigationAdapter implements AMap.InfoWindowAdapter {

    private LatLng latLng;
    private String tip;
    private Context context;
    private IMapManager mapManager;

    public NavigationAdapter(Context context) {
        mapManager = BisManagerHandle.getInstance().getMapManager();
        this.context = context;
    }

    /**
     * Later calls overwrite both values. Windows built afterwards show the new tip, and buttons
     * already built read the newest latLng when tapped.
     */
    public void setParamter(String tip, LatLng latLng) {
        this.tip = tip;
        this.latLng = latLng;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.view_pickcar_infowindow, null);
        TextView tv_carlocate = (TextView) view.findViewById(R.id.tv_carlocate);
        Button btn_navigation = (Button) view.findViewById(R.id.btn_navigation);

        tv_carlocate.setText(tip);
        btn_navigation.setOnClickListener(v -> {
            // Passes the coordinate, the app name and the window's displayed text (the tip at
            // build time), with null as the last argument.
            mapManager.navigation(context, latLng.latitude, latLng.longitude,
                    context.getResources().getString(R.string.app_name),
                    tv_carlocate.getText().toString(), null);
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.view_pickcar_infowindow, null);
        TextView tv_carlocate = (TextView) view.findViewById(R.id.tv_carlocate);
        Button btn_navigation = (Button) view.findViewById(R.id.btn_navigation);
        tv_carlocate.setText(tip);
        // Same navigation call as in getInfoWindow, written as an anonymous class.
        btn_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapManager.navigation(context, latLng.latitude, latLng.longitude,
                        context.getResources().getString(R.string.app_name),
                        tv_carlocate.getText().toString(), null);
            }
        });
        return view;
    }
}

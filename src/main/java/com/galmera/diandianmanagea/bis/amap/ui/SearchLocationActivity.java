/*
 * Screen for choosing a place by typed search or by picking on the map. Typing queries the
 * TipListView for suggestions; tapping a suggestion reverse-geocodes its coordinates to fill in
 * province, city and district, while a map pick is accepted as returned. Both paths end in
 * selectFinish, which returns the place with the incoming position. The isSelect flag lets text
 * written by code skip one suggestion query.
 */
package com.galmera.diandianmanagea.bis.amap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.ui.fmk.BaseActivity;
import com.lorvetro.evop.ui.view.CustomTextWatcher;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.galmera.diandianmanagea.R;

public class SearchLocationActivity extends BaseActivity implements View.OnClickListener,
        TipListView.ItemClickCallback {
    /**
     * Shared across instances; selectFinish invokes it once and then clears it to null.
     */
    public static IMapManager.SelectMapLocationCallback selectMapLocationCallback;
    private TitleBarView titleBar;
    private EditText placeSearchEt;
    private TipListView tipListView;
    /**
     * Set true just before the code writes into placeSearchEt; the next text change sees it,
     * resets it to false and hides the list instead of querying. E.g. tapping a suggestion named
     * "A" sets the flag, setText("A") fires onTextChanged, and no new query for "A" is made.
     */
    private boolean isSelect = false;
    private LocationInfo locationInfo;
    private int position;
    private String city;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);

        titleBar = findViewById(R.id.title);
        titleBar.getTitleTv().setText("地点查询");
        titleBar.getRightTv().setText("地图选点");
        titleBar.getRightTv().setVisibility(View.VISIBLE);
        titleBar.getRightTv().setOnClickListener(this);

        placeSearchEt = findViewById(R.id.placeSearchEt);
        placeSearchEt.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = String.valueOf(s);
                if (TextUtils.isEmpty(newText)) {
                    tipListView.setVisibility(View.GONE);
                    isSelect = false;
                } else {
                    if (!isSelect) {
                        tipListView.query(newText, "", null);
                        tipListView.setVisibility(View.VISIBLE);
                    } else {
                        isSelect = false;
                        tipListView.setVisibility(View.GONE);
                    }
                }
            }
        });

        tipListView = findViewById(R.id.poiLv);
        tipListView.setVisibility(View.GONE);
        isSelect = false;
        tipListView.setItemClickCallback(this);

        Intent intent = getIntent();
        locationInfo = (LocationInfo) intent.getSerializableExtra("locationinfo");
        city = intent.getStringExtra("city");
        title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.getTitleTv().setText(title);
            placeSearchEt.setHint("请输入"+title);
        }


        // Defaults to 0 when absent; it is passed on to the map picker and echoed back in the
        // result.
        position = intent.getIntExtra("position", 0);


        // With a named location the box is prefilled and the flag suppresses a query; otherwise
        // the current location seeds the suggestions.
        if (locationInfo != null) {
            isSelect = !TextUtils.isEmpty(locationInfo.getPoiName());
            if (TextUtils.isEmpty(locationInfo.getPoiName())) {
                queryPoi();
            } else placeSearchEt.setText(locationInfo.getPoiName());
        } else {
            queryPoi();
        }
    }

    private void queryPoi() {
        // Locates the device and queries suggestions for that spot's POI name in its city, but
        // only if the box is still empty; the condition passed along re-checks that emptiness.
        BisManagerHandle.getInstance().getMapManager().mapLocation(this,
                (info) -> {
                    String name = info.getPoiName();
                    String city = info.getCity();
                    if (placeSearchEt.getText().toString().trim().length() == 0)
                        tipListView.query(name, city, () -> placeSearchEt.getText().toString().trim().length() == 0);
                });
    }

    private void searchAddress(double latitude, double longitude) {

        // Looks up places within radius 500 of the point; with no result nothing happens and the
        // screen stays open.
        BisManagerHandle.getInstance().getMapManager().geocoderSearchFromLocation(this, latitude, longitude,
                500, (infos) -> {
                    if (!infos.isEmpty()) {
                        LocationInfo info = infos.get(0);

                        // Fills the chosen location from the first result: e.g. address "No. 1
                        // Road" becomes province + city + district followed by "No. 1 Road".
                        locationInfo.setProvince(info.getProvince());
                        locationInfo.setCity(info.getCity());
                        locationInfo.setDistrict(info.getDistrict());
                        locationInfo.setAddress(info.getProvince() + info.getCity()
                                + info.getDistrict() + locationInfo.getAddress());
                        selectFinish(locationInfo);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == titleBar.getRightTv()) {
            // The picked place is finished as is, without the geocoding that list picks get.
            BisManagerHandle.getInstance().getMapManager().selectMapLocation(this, position, "",
                    (locationInfo) -> {
                        isSelect = true;
                        placeSearchEt.setText(locationInfo.getPoiName());
                        this.locationInfo = locationInfo;
                        selectFinish(locationInfo);
                    });
        }
    }

    @Override
    public void itemClick(final AdapterView<?> adapterView, View view, final LocationInfo locationInfo) {
        isSelect = true;
        placeSearchEt.setText(locationInfo.getPoiName());
        this.locationInfo = locationInfo;
        searchAddress(locationInfo.getLatitude(), locationInfo.getLongitude());
    }

    /**
     * Returns the place twice: as RESULT_OK extras "locationinfo" and "position", and through the
     * static callback if one is set.
     */
    private void selectFinish(LocationInfo locationInfo) {
        Intent intent = new Intent();
        intent.putExtra("locationinfo", locationInfo);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        IMapManager.SelectMapLocationCallback selectMapLocationCallback = SearchLocationActivity.selectMapLocationCallback;
        if (selectMapLocationCallback != null) {
            selectMapLocationCallback.onSelected(locationInfo);
            SearchLocationActivity.selectMapLocationCallback = null;
        }
        finish();
    }
}

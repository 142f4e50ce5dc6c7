/*
 * A list view that shows location search suggestions. query hands the key and city code to the map
 * manager fetched at construction. The asynchronous result fills the adapter, and the view then
 * hides itself when the adapter holds no items and shows itself otherwise. Each row shows a
 * result's POI name and address, and clicks are forwarded to an optional callback with the tapped
 * LocationInfo.
 */
package com.galmera.diandianmanagea.bis.amap.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.galmera.diandianmanagea.R;

import java.util.List;

public class TipListView extends ListView implements AdapterView.OnItemClickListener {

    private IMapManager mapManager;
    private TipAdapter tipAdapter;
    private ItemClickCallback itemClickCallback;

    public TipListView(Context context) {
        super(context);
        init();
    }

    public TipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the map manager, adapter and click listener are set up
     * however the view is created.
     */
    private void init() {
        mapManager = BisManagerHandle.getInstance().getMapManager();
        tipAdapter = new TipAdapter(getContext());
        setAdapter(tipAdapter);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickCallback != null) {
            // The item is looked up in the adapter by the clicked position, so the callback gets
            // the same LocationInfo the row was bound from.
            itemClickCallback.itemClick(parent, view, tipAdapter.getItem(position));
        }
    }

    public void query(String key, String cityCode, final RefreshCallback refreshCallback) {
        // A null city code is passed to the search as an empty string.
        if (cityCode == null) cityCode = "";
        // If the caller already refuses results, no search is started at all.
        if (refreshCallback != null && !refreshCallback.convertible()) return;
        mapManager.searchLocationInfo(getContext(), key, cityCode, new IMapManager.SearchLocationInfoCallback() {
            @Override
            public void onSearchResult(List<LocationInfo> list) {
                // Only replace the items if the caller still accepts the result
                if (refreshCallback == null || refreshCallback.convertible()) {
                    tipAdapter.setItems(list);
                }
                // Visibility follows whatever the adapter holds, even when the new list was
                // rejected above, so earlier items decide it in that case.
                if (!tipAdapter.isEmpty()) {
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            }
        });
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    class TipAdapter extends AbsBaseAdapter<LocationInfo> {

        public TipAdapter(Context context) {
            super(context, null, R.layout.item_amap_tip);
        }

        @Override
        public void binding(int position, View convertView, IViewHolder viewHolder, LocationInfo object) {
            // Both text views come from the item_amap_tip row layout given to the adapter's
            // constructor.
            TextView nameTv = viewHolder.getView(R.id.nameTv);
            TextView addressTv = viewHolder.getView(R.id.addressTv);
            nameTv.setText(object.getPoiName());
            addressTv.setText(object.getAddress());
        }
    }

    public static interface RefreshCallback {

        /**
         * Checked twice: before searching, and again when results arrive, so returning false
         * cancels a search in progress.
         */
        boolean convertible();

    }

    public static interface ItemClickCallback {

        void itemClick(AdapterView<?> parent, View view, LocationInfo locationInfo);

    }

}

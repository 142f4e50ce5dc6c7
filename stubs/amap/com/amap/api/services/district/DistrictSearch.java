// Stand-in for AMap's district search (com.amap.api.services.district.DistrictSearch): holds no district data.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

/**
 * With no district data every search answers as AMap does for a keyword it does not know: code
 * 1000 and an empty list, on the main looper after the call.
 */
public class DistrictSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        DistrictResult result = new DistrictResult(new ArrayList<>(), new AMapException(1000));
        handler.post(() -> {
            if (listener != null) {
                listener.onDistrictSearched(result);
            }
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}

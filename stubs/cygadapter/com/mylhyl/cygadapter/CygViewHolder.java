// Stand-in for CygAdapter's CygViewHolder (com.mylhyl.cygadapter.CygViewHolder): finds and caches the views of one row.
package com.mylhyl.cygadapter;

import android.util.SparseArray;
import android.view.View;

public class CygViewHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public CygViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}

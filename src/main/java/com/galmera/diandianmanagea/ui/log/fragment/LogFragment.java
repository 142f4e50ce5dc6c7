/*
 * Base for the two log tabs: it owns a pull-to-refresh list that shows an empty view when there
 * are no rows. initViews wires a ListAdapter into the ListView and a RefreshAdapter into the
 * refresh layout, then starts a refresh at once. RefreshListener links the two: data requests go
 * to the subclass's loadData, and the lists returned replace or extend the adapter's items.
 * Subclasses supply loadData and the two text lines of each row.
 */
package com.galmera.diandianmanagea.ui.log.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.adapter.RefreshAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseFragment;

import java.util.List;

public abstract class LogFragment<T> extends LiaoBaseFragment {
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty)
    View empty;
    /**
     * Package-private so subclasses in this package can reach refreshAdapter from their load
     * callbacks to report display or failure.
     */
    ListAdapter listAdapter;
    RefreshAdapter refreshAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_log;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        listAdapter = new ListAdapter(getContext());
        listView.setAdapter(listAdapter);
        listView.setEmptyView(empty);
        // RefreshListener is passed in so that the RefreshAdapter can ask for data and hand
        // results back.
        refreshAdapter = new RefreshAdapter(refreshlayout, new RefreshListener());
        refreshlayout.setOnRefreshListener(refreshAdapter);
        // The log queries send no paging: each answer is the whole log.
        refreshlayout.setEnableLoadmore(false);
        // Starts loading as soon as the view is built; it has to come after setOnRefreshListener
        // so the refresh reaches refreshAdapter.
        refreshlayout.startRefresh();
    }

    protected abstract void loadData(int from, int size);

    class RefreshListener implements RefreshAdapter.RefreshListener {

        @Override
        public void onLoadData(int from, int size) {
            // Forwards to the subclass, which reports its result back through
            // refreshAdapter.display or failure.
            loadData(from, size);
        }

        @Override
        public <E extends List> void onRefresh(E list) {
            // A refresh replaces every row, while onLoadMore below appends to the rows already
            // there.
            listAdapter.setItems(list);
        }

        @Override
        public <E extends List> void onLoadMore(E list) {
            listAdapter.addItems(list);
        }
    }

    class ListAdapter extends AbsBaseAdapter<T> {

        public ListAdapter(Context context) {
            // Starts with no item list; rows arrive only through setItems or addItems.
            super(context, null, R.layout.item_log);
        }

        @Override
        public void binding(int position, View convertView, IViewHolder viewHolder, T item) {
            TextView tv_messagecontent = viewHolder.getView(R.id.tv_messagecontent);
            TextView tv_messagetime = viewHolder.getView(R.id.tv_messagetime);
            // A null Spanned from the subclass is shown as an empty string; the getter runs a
            // second time when its value is not null.
            tv_messagecontent.setText(getContent(item) == null ? "" : getContent(item));
            tv_messagetime.setText(getTime(item) == null ? "" : getTime(item));
        }
    }

    protected abstract Spanned getTime(T t);

    protected abstract Spanned getContent(T t);
}

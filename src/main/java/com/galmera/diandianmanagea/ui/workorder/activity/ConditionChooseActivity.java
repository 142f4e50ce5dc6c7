/*
 * Provides a reusable single-choice picker: a titled list with pull-to-refresh, paging and keyword
 * search, where subclasses supply only data loading, row binding and setup. initViews wires the
 * views, creates the ListAdapter and a RefreshAdapter around the refresh layout, calls the
 * subclass initView, then starts the first refresh. RefreshAdapter calls back through
 * RefreshListener, which asks the subclass to loadData and then replaces or appends the adapter's
 * items. keyword is shared state: the search box sets it, the cancel button clears it, and both
 * restart the refresh so loadData sees the new value.
 */
package com.galmera.diandianmanagea.ui.workorder.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.adapter.RefreshAdapter;
import com.lorvetro.evop.ui.utils.TwinklingRefreshLayoutUtils;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.T;
import com.lorvetro.evop.utils.ValidUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

import java.util.List;

/**
 * Q is the row type; each subclass returns the picked Q through its own result intent.
 */
public abstract class ConditionChooseActivity<Q> extends LiaoBaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_searchcancel)
    TextView tvSearchCancel;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty)
    LinearLayout llEmpty;
    @BindView(R.id.fra_search)
    ViewGroup fra_search;
    @BindView(R.id.ll_search)
    ViewGroup ll_search;
    @BindView(R.id.ll_search_input)
    ViewGroup ll_search_input;
    /**
     * Tapping the collapsed search bar swaps in the input row. Cancel swaps back and clears
     * keyword before refreshing, so the reload fetches the unfiltered list.
     */
    @OnClick({R.id.ll_search, R.id.tv_searchcancel})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.ll_search:
                showSearchInputView();
                break;
            case R.id.tv_searchcancel:
                dismissSearchInputView();
                keyword = null;
                refreshLayout.startRefresh();
                break;
        }
    }

    protected RefreshAdapter refreshAdapter;
    protected ConditionChooseActivity<Q>.ListAdapter listAdapter;
    protected String keyword;

    /**
     * Recomputed on every row bind from the adapter's selection; null when no item or more than
     * one item is selected.
     */
    protected Q selectItem;

    @Override
    protected int getContentView() {
        return R.layout.activity_condition_choose;
    }

    protected String titleText;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Read from the "titleText" extra that each subclass's startActivityForResult helper puts
        // in.
        titleText = getIntent().getStringExtra("titleText");
        initStatusBar(R.color.statusBar);
        title.getTitleTv().setText(titleText);
        TwinklingRefreshLayoutUtils.addSinaRefreshViewAndLoadingView(this, refreshLayout);
        etSearch.setOnEditorActionListener(this);
        listAdapter = new ListAdapter(this);
        listView.setOnItemClickListener(this);
        listView.setEmptyView(llEmpty);
        listView.setAdapter(listAdapter);
        // refreshAdapter must exist before initView and startRefresh, because the subclass
        // callbacks call display or failure on it.
        refreshAdapter = new RefreshAdapter(refreshLayout, new RefreshListener());
        refreshLayout.setOnRefreshListener(refreshAdapter);
        // Runs after both adapters exist and before the first refresh, which is where subclasses
        // create the presenter that loadData depends on.
        initView(savedInstanceState);
        refreshLayout.startRefresh();
    }

    private void showSearchInputView() {
        ll_search.setVisibility(View.GONE);
        ll_search_input.setVisibility(View.VISIBLE);
        showSoftInput(etSearch);
    }
    private void dismissSearchInputView() {
        ll_search_input.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
    }

    /**
     * Connects RefreshAdapter to this activity: page requests go to the subclass loadData, and
     * results replace the list on refresh or are appended on load-more.
     */
    class RefreshListener implements RefreshAdapter.RefreshListener {

        @Override
        public void onLoadData(int pageIndex, int pageSize) {
            loadData(pageIndex, pageSize);
        }

        @Override
        public <T extends List> void onLoadMore(T result) {
            listAdapter.addItems(result);
        }

        @Override
        public <T extends List> void onRefresh(T result) {
            listAdapter.setItems(result);
        }
    }

    class ListAdapter extends AbsBaseAdapter<Q> {

        public ListAdapter(Context context) {
            // Starts with a null item list; rows use the item_filter layout, whose tv_condition
            // and img_select views subclasses fill.
            super(context, null, R.layout.item_filter);
            setSingleSelect(true);
        }

        @Override
        public void binding(int position, View view, IViewHolder holder, Q item) {
            // Takes the selected item only when exactly one is selected, otherwise null, and
            // stores it in selectItem before handing the row to the subclass binding.
            selectItem = getSelectedItems() != null && getSelectedItems().size() == 1 ? getSelectedItems().get(0) : null;
            ConditionChooseActivity.this.binding(position, view, holder, item, selectItem);
        }

    }

    protected abstract void loadData(int pageIndex, int pageSize);

    protected abstract void binding(final int position, View view, IViewHolder holder, final Q item,Q selectedItem);

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action is handled. Blank or whitespace-only input shows a
        // prompt, returns false and leaves keyword and the list unchanged. For example, "  A12 "
        // becomes keyword "A12", the list refreshes and the keyboard hides.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = etSearch.getText().toString();
            String trim = text.trim();
            if (ValidUtils.isBlank(trim)) {
                T.showShort(this, "请输入有效信息");
                return false;
            }

            keyword = trim;
            refreshLayout.startRefresh();
            hideSoftInput(etSearch);
            return true;
        }

        // Other editor actions return false so their default handling continues.
        return false;
    }

}

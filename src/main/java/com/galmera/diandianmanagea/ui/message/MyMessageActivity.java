/*
 * Lists the user's messages with pull-to-refresh and paging, showing unread (status 2) rows in
 * black and all others in grey. Tapping a row opens MessageDetailActivity for a result; the ID it
 * returns marks that row as status 3 in memory. The title bar's right text asks for confirmation,
 * then tags all messages as status 3 on the server and reloads. RefreshAdapter drives loading: it
 * calls loadData with from and size, and the result either replaces the rows (refresh) or appends
 * them (load more).
 */
package com.galmera.diandianmanagea.ui.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
import com.lorvetro.evop.framework.carmanage.response.IQueryMyMessageResponse;
import com.lorvetro.evop.framework.carmanage.response.ITagMessageAllResponse;
import com.lorvetro.evop.framework.message.MessageInfo;
import com.lorvetro.evop.ui.adapter.RefreshAdapter;
import com.lorvetro.evop.ui.view.ConfirmDialog;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.T;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mylhyl.cygadapter.CygAdapter;
import com.mylhyl.cygadapter.CygViewHolder;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends LiaoBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Request code that ties onActivityResult to the detail screen opened by onItemClick.
     */
    private static final int request_readmessage = 100;
    private ICarManageManager carManageManager = BisManagerHandle.getInstance().getCarManageManager();

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty)
    ViewGroup empty;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout refreshLayout;

    private ListAdapter listAdapter;
    private RefreshAdapter refreshAdapter;
    /**
     * Kept in a field so the same listener instance stays with the RefreshAdapter built below.
     */
    private RefreshAdapter.RefreshListener refreshListener;

    /**
     * Holds only the most recent list returned by queryMyMessage, not everything in listAdapter.
     */
    private List<MessageInfo> messageInfos;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mymessage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        // A named reference to this activity, used inside the lambdas below.
        MyMessageActivity context = this;
        //标题文字
        title.getRightTv().setOnClickListener(view -> {
            // The bulk tag only runs after the user confirms in the dialog.
            new ConfirmDialog(context).showDialog("确定全部标记已读吗？", dialogView -> {
                context.requestClearAll();
            });
        });

        listAdapter = new ListAdapter(this);
        // The empty view replaces the list whenever the adapter has no rows.
        listView.setEmptyView(empty);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        refreshListener = new RefreshListener();
        refreshAdapter = new RefreshAdapter(refreshLayout, refreshListener);
        refreshLayout.setOnRefreshListener(refreshAdapter);

        // The first load happens through the refresh layout rather than by calling loadData
        // directly.
        refreshLayout.startRefresh();
    }

    /**
     * Sends status 3 for every message at once; on success a new refresh reloads the list so every
     * row shows the new status.
     */
    private void requestClearAll() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        carManageManager.tagMessageAll(3, new ICallback<ITagMessageAllResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(ITagMessageAllResponse iTagMessageAllResponse) {
                loadingDialog.dismiss();
                if (iTagMessageAllResponse.getState() == State.SUCCESS) {
                    refreshLayout.startRefresh();
                } else {
                    T.showShort(MyMessageActivity.this, iTagMessageAllResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                T.showShort(MyMessageActivity.this, "服务器异常");
            }
        });
    }

    private void loadData(int from, int size) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        // Unlike the log tabs this query is paged: from and size come from RefreshAdapter and go
        // straight to the server.
        carManageManager.queryMyMessage(from, size, new ICallback<IQueryMyMessageResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(IQueryMyMessageResponse iQueryMyMessageResponse) {
                loadingDialog.dismiss();
                if (iQueryMyMessageResponse.getState() == State.SUCCESS) {
                    messageInfos = iQueryMyMessageResponse.getMessageInfos();
                    // RefreshAdapter then decides whether this page replaces the rows or is
                    // appended to them.
                    refreshAdapter.display(MyMessageActivity.this, messageInfos);
                } else {
                    // A non-success reply fails the refresh and shows the server's message.
                    refreshAdapter.failure();
                    T.showShort(MyMessageActivity.this, iQueryMyMessageResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Exception e) {
                loadingDialog.dismiss();
                refreshAdapter.failure();
                T.showShort(MyMessageActivity.this, "服务器异常");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's MessageInfo is passed to the detail screen as a Serializable extra.
        MessageDetailActivity.startActivityForResult(this, listAdapter.getItem(position), request_readmessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == request_readmessage && resultCode == RESULT_OK) {
            // 0 is the default when no ID extra is present, and is then treated as nothing to
            // update.
            long id = data.getLongExtra("id", 0);
            if (id == 0) {
                return;
            }
            // Changes only the in-memory row: the detail screen has tagged it on the server.
            for (int i = 0; i < listAdapter.getCount(); i++) {
                MessageInfo messageInfo = listAdapter.getItem(i);
                if (messageInfo.getId() == id) {
                    // Any status other than 2 draws the row grey, so this change alone moves it
                    // from black to grey.
                    messageInfo.setMessageStatus(3);
                    listAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    class RefreshListener implements RefreshAdapter.RefreshListener {

        @Override
        public void onLoadData(int from, int size) {
            loadData(from, size);
        }

        @Override
        public <E extends List> void onLoadMore(E list) {
            // A later page is appended after the rows already shown.
            MyMessageActivity.this.listAdapter.addAll(list);
        }

        @Override
        public <E extends List> void onRefresh(E list) {
            // A refresh empties the adapter before adding the first page, so old rows do not stay.
            MyMessageActivity.this.listAdapter.clear(false);
            MyMessageActivity.this.listAdapter.addAll(list);
        }
    }

    class ListAdapter extends CygAdapter<MessageInfo> {

        public ListAdapter(Context context) {
            // Starts from an empty list that RefreshListener fills.
            super(context, R.layout.item_message, new ArrayList<>());
        }

        @Override
        public void onBindData(CygViewHolder viewHolder, MessageInfo item, int position) {
            TextView tv_messagecontent = (TextView) viewHolder.findViewById(R.id.tv_messagecontent);
            TextView tv_messagetime = (TextView) viewHolder.findViewById(R.id.tv_messagetime);
            // getMessageStatus is boxed and may be null, so it is checked before unboxing. Unread
            // (status 2) rows are black, the others grey.
            if (item.getMessageStatus() != null && item.getMessageStatus() == 2) {
                tv_messagecontent.setTextColor(Color.BLACK);
                tv_messagetime.setTextColor(Color.BLACK);
            } else {
                tv_messagecontent.setTextColor(Color.GRAY);
                tv_messagetime.setTextColor(Color.GRAY);
            }
            tv_messagecontent.setText(item.getMessageContent());
            // The time is shown as it comes from getMessageTime, with no formatting here.
            tv_messagetime.setText(item.getMessageTime());
        }
    }
}

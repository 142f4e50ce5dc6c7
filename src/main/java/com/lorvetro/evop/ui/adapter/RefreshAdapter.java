/*
 * Keeps the page number for a pull-to-refresh and load-more list in a TwinklingRefreshLayout and
 * asks the listener for that page through onLoadData. Each request must be answered with display
 * or failure, which stop both layout animations and reset the pending-request flags. Refresh
 * resets to page 1; load-more advances the page and undoes that step when the page comes back
 * empty or fails.
 */
package com.lorvetro.evop.ui.adapter;

import android.content.Context;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class RefreshAdapter extends RefreshListenerAdapter {
    public boolean isRefresh;
    public boolean isLoadMore;
    private int page = 1;
    private int pageSize = 10;
    private TwinklingRefreshLayout refreshLayout;

    public RefreshAdapter(TwinklingRefreshLayout refreshLayout,RefreshListener listener){
        this.refreshLayout = refreshLayout;
        this.listener = listener;
    }

    private RefreshListener listener;

    public interface RefreshListener{
        <T extends List> void onRefresh(T data);
        <T extends List> void onLoadMore(T data);
        void onLoadData(int page,int pageSize);
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        if (listener!=null){
            listener.onLoadData(page,pageSize);
        }
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        page++;
        isLoadMore = true;
        if (listener!=null){
            listener.onLoadData(page,pageSize);
        }
    }


    public <T extends List> void display(Context context, T data){
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        // An empty load-more page steps the counter back: with page 3 empty, the page returns to 2
        // and the next load-more asks for 3 again.
        if ( (data==null||data.size()==0)&&isLoadMore){
            page--;
            com.lorvetro.evop.utils.T.showShort(context,"没有更多数据了");
        }else {
            // Refresh is checked first, so if both flags are set the data goes to onRefresh; with
            // neither set, no callback runs.
            if (isRefresh){
                if (listener!=null){
                    listener.onRefresh(data);
                }
            }else if (isLoadMore){
                if (listener!=null){
                    listener.onLoadMore(data);
                }
            }
        }
        finish();
    }

    private void finish(){
        isLoadMore = false;
        isRefresh = false;
    }

    public void failure(){
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        // A failed refresh keeps page 1, so only load-more needs undoing.
        if (isLoadMore){
            page--;
        }
        finish();
    }
}

/*
 * A vertical list that swaps its own visibility with a separate empty view, depending on whether
 * the adapter has any items. setAdapter moves one shared data observer from the old adapter to the
 * new one. That observer, like setEmptyView, reruns checkIfEmpty. setAdapter and setEmptyView can
 * be called in either order, since each one runs the check.
 */
package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
        init();
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.setLayoutManager(layoutManager);
    }


    /**
     * Does nothing until an empty view is set. A null adapter counts as empty, so the list is
     * hidden (GONE) and the empty view shown.
     */
    private void checkIfEmpty() {
        if (emptyView != null) {
            boolean isEmpty;
            if (getAdapter() == null) {
                isEmpty = true;
            } else {
                isEmpty = getAdapter().getItemCount() == 0;
            }
            emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
            setVisibility(isEmpty ? GONE : VISIBLE);
        }
    }

    /**
     * Only full changes, inserts and removals trigger a check; range-changed and moved
     * notifications are not overridden and cause none.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops a replaced adapter from still toggling this list's visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Checked right away, because registering the observer does not report the new adapter's
        // current item count.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}

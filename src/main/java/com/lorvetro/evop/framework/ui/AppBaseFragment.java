/*
 * Base fragment where subclasses give a layout resource id through getContentView and set up its
 * views in initViews. onCreateView inflates the layout without attaching it to the container, and
 * onViewCreated then hands the inflated view to initViews.
 */
package com.lorvetro.evop.framework.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvetro.evop.ui.fmk.BaseFragment;

/**
 * 自定义 Fragment 基类
 */
public abstract class AppBaseFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    protected abstract int getContentView();

    protected abstract void initViews(View contentView, Bundle savedInstanceState);

}

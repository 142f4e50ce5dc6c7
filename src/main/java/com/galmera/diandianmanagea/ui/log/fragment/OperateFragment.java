package com.galmera.diandianmanagea.ui.log.fragment;

import android.os.Bundle;
import android.view.View;

import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseFragment;

/**
 * Operate tab. It inflates the log layout but loads and binds nothing.
 */
public class OperateFragment extends LiaoBaseFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_log;
    }

    public static OperateFragment getInstance() {
        OperateFragment fragment = new OperateFragment();
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }
}

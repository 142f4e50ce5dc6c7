/*
 * Base for fragments that inflate the layout id given by getContentView, bind
 * ButterKnife-annotated fields to that view, and then pass the view to initViews from
 * onViewCreated, so subclass widget setup runs only after binding.
 */
package com.galmera.diandianmanagea.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvetro.evop.ui.fmk.BaseFragment;

public abstract class LiaoBaseFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment framework.
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    protected abstract int getContentView();

    protected abstract void initViews(View view, Bundle savedInstanceState);
}

/*
 * Shows a single text line taken from the "message" entry of the fragment's arguments.
 * onCreateView reads the arguments each time the view is built, so the fragment must be given
 * arguments, or getArguments() returns null and the call throws.
 */
package com.lorvetro.evop.ui.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvetro.evop.ui.R;
import com.lorvetro.evop.ui.fmk.BaseFragment;

public class EmptyFragment extends BaseFragment {
    private String message;
    private TextView emptyTv;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        message = getArguments().getString("message");
        // Inflated with a null parent, so layout parameters on the layout file's root are not
        // resolved against container.
        View rootView = inflater.inflate(R.layout.fragment_empty, null);
        emptyTv = (TextView) rootView.findViewById(R.id.emptyTv);
        emptyTv.setText(message);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

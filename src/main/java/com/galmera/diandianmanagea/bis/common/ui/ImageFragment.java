/*
 * Shows one zoomable image inside a fragment, taking its url and title from the arguments Bundle.
 * getInstance packs the two strings, and onCreateView inflates the layout. onViewCreated reads the
 * strings back, wires the percent text and the loading overlay to the image loader's callbacks,
 * and starts the display. A tap on the image sends the hosting activity back.
 */
package com.galmera.diandianmanagea.bis.common.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.service.ImagePathService;
import com.lorvetro.evop.ui.fmk.BaseFragment;
import com.galmera.diandianmanagea.R;

import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.drawable.ImageAttrs;
import me.xiaopan.sketch.request.CancelCause;
import me.xiaopan.sketch.request.DisplayListener;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.ErrorCause;
import me.xiaopan.sketch.request.ImageFrom;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ImageFragment extends BaseFragment {

    ViewGroup loadingView;

    SketchImageView sketchImageView;

    MaterialProgressBar materialProgressBar;

    TextView progressTv;

    String url, title;

    private ICommonManager commonManager = BisManagerHandle.getInstance().getCommonManager();

    /**
     * Passes the values through setArguments so they survive the system recreating the fragment,
     * which uses the no-arg constructor and restores the Bundle.
     */
    public static ImageFragment getInstance(String url, String title) {
        ImageFragment mFragment = new ImageFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putString("title", title);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_imageview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on getInstance having set arguments; a fragment built any other way has null
        // arguments, and this line then throws.
        url = getArguments().getString("url");
        title = getArguments().getString("title");

        loadingView = (ViewGroup) view.findViewById(R.id.loadingView);
        sketchImageView = (SketchImageView) view.findViewById(R.id.imageView);
        materialProgressBar = (MaterialProgressBar) view.findViewById(R.id.progressBar);
        materialProgressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.progress));
        progressTv = (TextView) view.findViewById(R.id.progressTv);

        sketchImageView.setZoomEnabled(true);
        sketchImageView.setBlockDisplayLargeImageEnabled(true);
        sketchImageView.setClickRetryOnDisplayErrorEnabled(true);
        sketchImageView.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onUpdateDownloadProgress(int totalLength, int completedLength) {
                // Computes the percentage in long arithmetic so that completedLength * 100 cannot
                // overflow an int on large downloads. For example, 1,500,000 of 3,000,000 gives
                // 150,000,000 / 3,000,000 = 50. A zero or unknown total shows 0% instead of
                // dividing by zero.
                int progress = totalLength > 0 ? (int) (completedLength * 100L / totalLength) : 0;
                progressTv.setText(progress + "%");
            }
        });

        // The overlay appears when loading starts and is hidden on each end state (error, cancel
        // or completion), so it does not stay over a failed image.
        sketchImageView.setDisplayListener(new DisplayListener() {
            @Override
            public void onStarted() {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ErrorCause errorCause) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onCanceled(CancelCause cancelCause) {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs) {
                loadingView.setVisibility(View.GONE);
            }
        });

        // Any tap on the image closes the viewer through the activity's back handling. In
        // ImagesViewActivity that handling also drops the exit animation.
        sketchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // A null or empty url leaves the view blank. Otherwise the url goes through
        // ImagePathService, and the result of getImageUrl is what gets displayed.
        if (!TextUtils.isEmpty(url))
            sketchImageView.displayImage(new ImagePathService(url).getImageUrl());
    }

}

/*
 * Full-screen viewer for a single image, started with url and title extras. A bitmap set
 * beforehand through the static setBitmap takes priority over the url. Without one, an absolute
 * path is loaded from local storage and any other value is resolved by ImagePathService. The
 * loading overlay and percent text follow the loader's callbacks, and a tap on the image or the
 * back key closes the screen with no transition. onDestroy clears the static bitmap, so setBitmap
 * has to be called before each launch that needs it.
 */
package com.galmera.diandianmanagea.bis.common.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvetro.evop.framework.service.ImagePathService;
import com.lorvetro.evop.ui.fmk.BaseActivity;
import com.lorvetro.evop.utils.L;
import com.galmera.diandianmanagea.R;

import java.io.File;

import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.drawable.ImageAttrs;
import me.xiaopan.sketch.request.CancelCause;
import me.xiaopan.sketch.request.DisplayListener;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.ErrorCause;
import me.xiaopan.sketch.request.ImageFrom;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ImageViewActivity extends BaseActivity implements View.OnClickListener {

    private SketchImageView imageView;

    /**
     * Static, so it is shared by all instances; it holds the image from setBitmap until an
     * instance of this activity is destroyed.
     */
    private static Bitmap bitmap;

    private View loadingView;

    private TextView progressTv;

    private MaterialProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_imageview);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        L.i("url=" + url);

        loadingView = findViewById(R.id.loadingView);
        progressBar = (MaterialProgressBar) findViewById(R.id.progressBar);
        progressBar.setIndeterminateTintList(getResources().getColorStateList(R.color.progress_color));
        progressTv = (TextView) findViewById(R.id.progressTv);
        imageView = (SketchImageView) findViewById(R.id.imageView);

        imageView.setZoomEnabled(true);
        imageView.setBlockDisplayLargeImageEnabled(true);
        imageView.setClickRetryOnDisplayErrorEnabled(true);
        imageView.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onUpdateDownloadProgress(int totalLength, int completedLength) {
                // Uses the same overflow-free percentage as ImageFragment: 3 of 4 units gives 300
                // / 4 = 75%, and a non-positive total reports 0%.
                int progress = totalLength > 0 ? (int) (completedLength * 100L / totalLength) : 0;
                progressTv.setText(progress + "%");
            }
        });
        // The overlay is shown at start and hidden on error, cancel or completion alike.
        imageView.setDisplayListener(new DisplayListener() {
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

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A preset bitmap is drawn directly and no display request is made, so the overlay is
        // hidden here by hand.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            loadingView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(url)) {
            // An absolute path is a local file and is shown only if the file exists. If it is
            // missing, nothing is displayed. The server's addresses are relative to its host.
            if (url.startsWith(File.separator)) {
                File file = new File(url);
                if (file.exists())
                    imageView.displayImage(file.getAbsolutePath());
            } else
                imageView.displayImage(new ImagePathService(url).getImageUrl());
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static bitmap so a later launch does not show it and it is not kept alive
        // after this screen closes.
        bitmap = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0, 0 removes the exit transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Must be called before the activity starts, because onCreate reads the value once.
     */
    public static void setBitmap(Bitmap bm) {

        bitmap = bm;
    }

}

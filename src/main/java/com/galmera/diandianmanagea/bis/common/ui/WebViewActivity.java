/*
 * Hosts a web page in a CustomWebView that is created in code and added to the root layout at full
 * size. Intent extras choose the url, an optional fixed title, and whether the title bar and its
 * refresh button are shown. The page's own title fills the bar only when no title was supplied.
 * The refresh button reloads the page, and back steps through the page history before leaving.
 */
package com.galmera.diandianmanagea.bis.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lorvetro.evop.framework.ui.CustomWebView;
import com.lorvetro.evop.ui.fmk.BaseActivity;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.galmera.diandianmanagea.R;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private ViewGroup rootLayout;
    private TitleBarView titleBarView;
    private CustomWebView webView = null;
    private ProgressBar bar;
    private String webUrl;
    private String title;
    private boolean showTitleBar = true;
    private boolean showRefreshButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        initStatusBar(R.color.white_color);

        // Both flags default to true when the extra is absent.
        showTitleBar = getIntent().getBooleanExtra("showTitleBar", true);
        showRefreshButton = getIntent().getBooleanExtra("showRefreshButton", true);
        title = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("url");

        rootLayout = (ViewGroup) findViewById(R.id.rootLayout);
        titleBarView = (TitleBarView) findViewById(R.id.titleBar);
        titleBarView.getRightTv().setVisibility(showRefreshButton ? View.VISIBLE : View.GONE);
        titleBarView.getRightTv().setText("刷新");
        titleBarView.getRightTv().setOnClickListener(this);
        titleBarView.getTitleTv().setText(title);
        titleBarView.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        bar = (ProgressBar) findViewById(R.id.progressBar);

        webView = new CustomWebView(this);
        webView.setOpenNewWindow(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // When no title was passed in, only the first received page title is used: after
                // it is stored the field is non-empty, and later titles are ignored.
                if (TextUtils.isEmpty(WebViewActivity.this.title)) {
                    WebViewActivity.this.title = title;
                    titleBarView.getTitleTv().setText(title);
                }
            }
        });
        // Hands the layout's progress bar to the web view to drive.
        webView.setProgressbar(bar);
        // The two -1 values are MATCH_PARENT for width and height.
        rootLayout.addView(webView, -1, -1);

        // A null or empty url leaves the page blank.
        if (!TextUtils.isEmpty(webUrl))
            webView.loadUrl(webUrl);
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first; the activity closes only when there is no
        // page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the activity's own teardown, removing the web view's child views and then
        // destroying it to free its resources.
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onClick(View v) {
        // The activity listens to the right-hand text view, so this identity check picks out the
        // refresh tap.
        if (titleBarView.getRightTv() == v)
            webView.reload();
    }
}

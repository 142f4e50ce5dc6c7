package com.lorvetro.evop.framework.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.amap.IMapManager;
import com.lorvetro.evop.framework.amap.LocationInfo;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.ui.view.ConfirmDialog;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.utils.L;

public class CustomWebView extends WebView {

    /**
     * Used only to open links in a new window when isOpenNewWindow is set.
     */
    private ICommonManager commonManager = BisManagerHandle.getInstance().getCommonManager();

    private ProgressBar progressbar;
    /**
     * Defaults to false, so links load inside this view until setOpenNewWindow(true) is called.
     */
    private boolean isOpenNewWindow;
    /**
     * External client set through setWebChromeClient. It is never registered with the WebView, and
     * it only receives the calls the internal client forwards.
     */
    private WebChromeClient webChromeClient;

    private OpenNewWindowCallback openNewWindowCallback;

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置是否需要从新打开窗口而不是在此加载
     *
     * @param openNewWindow 是否打开
     */
    public void setOpenNewWindow(boolean openNewWindow) {
        isOpenNewWindow = openNewWindow;
    }

    public boolean isOpenNewWindow() {
        return isOpenNewWindow;
    }

    /**
     * 设置打开新窗口时获取标题的回调
     *
     * @param openNewWindowCallback 自定义回调
     */
    public void setOpenNewWindowCallback(OpenNewWindowCallback openNewWindowCallback) {
        this.openNewWindowCallback = openNewWindowCallback;
    }

    public OpenNewWindowCallback getOpenNewWindowCallback() {
        return openNewWindowCallback;
    }

    /**
     * The location callback also goes through here with a javascript: URL, so that call is logged
     * as well.
     */
    @Override
    public void loadUrl(String url) {
        L.i("url = " + url);
        super.loadUrl(url);
    }

    /**
     * Runs from every constructor, so each way of creating the view gets the same settings and
     * clients.
     */
    private void init() {
        setWebViewClient(new BaseWebViewClient());
        WebSettings webSettings = getSettings();
        webSettings.setSupportZoom(true);// 设置支持缩放!
        // 设置是否要使能够执行javaScript对象
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true); // 启用应用缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js打开关闭窗口
        webSettings.setDatabaseEnabled(true);// 应用可以有数据库
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setGeolocationDatabasePath(getContext().getFilesDir().getPath());
        webSettings.setDomStorageEnabled(true);

        // 注册一个内部 WebChromeClient，并转发给外部设置的实例
        super.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webChromeClient != null) {
                    webChromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressbar != null) {
                    // At 100 the bar is hidden. Below 100 it is shown only if it was GONE, so an
                    // INVISIBLE bar stays hidden. For example, 40 makes a GONE bar visible and
                    // sets it to 40.
                    if (newProgress == 100) {
                        progressbar.setVisibility(GONE);
                    } else {
                        if (GONE == progressbar.getVisibility()) {
                            progressbar.setVisibility(VISIBLE);
                        }
                        progressbar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
                if (webChromeClient != null) {
                    webChromeClient.onProgressChanged(view, newProgress);
                }
            }

            // 配置权限 （在WebChromeClient中实现）
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Only the confirm click calls callback.invoke, with allow true and retain false,
                // so the origin is asked again on its next request.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.showTitleDialog("确认", "允许 " + origin + " 获取您的位置？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.invoke(origin, true, false);
                    }
                });
                // This runs right away, before the user answers the dialog, and so does the
                // forwarding call below.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                if (webChromeClient != null) {
                    webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            }

        });
    }

    /**
     * 配置组件的 ChromeWebClient
     * @param webChromeClient 实例
     */
    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    /**
     * 设置 ProgressBar
     *
     * @param progressBar 用于显示加载进度
     */
    public void setProgressbar(ProgressBar progressBar) {
        this.progressbar = progressBar;
    }

    private class BaseWebViewClient extends WebViewClient {
        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // From Lollipop on, the URL comes from the request. On older versions the request's
            // string form is parsed instead, and if parsing throws, true is returned so the load
            // is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return intersectUri(view, request.getUrl());
            } else {
                try {
                    return intersectUri(view, Uri.parse(request.toString()));
                } catch (Exception e) {
                    return true;
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return intersectUri(view, Uri.parse(url));
        }

        /**
         * Always returns true, so the WebView never follows a link by itself. Every URL is either
         * handled here or reloaded through view.loadUrl.
         */
        private boolean intersectUri(WebView view, Uri uri) {
            String url = uri.toString();
            L.i("url = " + url);
            // Everything after the first colon is the number, so "tel:123" gives "123". If nothing
            // follows the colon, no dialog appears and the link does nothing.
            if (url.startsWith("tel:")) {
                int index = url.indexOf(":");
                final String phone = url.substring(index + 1);//数据前面去掉tel:
                if (!TextUtils.isEmpty(phone)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.showTitleDialog("确认", "呼叫 " + phone + " ？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL only fills in the dialer with the number and does not
                            // place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            getContext().startActivity(intent);
                        }
                    });
                }
            } else if (url.equals("http://getCoords")) {
                // The loading dialog stays up until the map manager reports a location. The result
                // then goes to the page's setCoords, so latitude 30.5 and longitude 114.3 load
                // "javascript:setCoords(30.5, 114.3)".
                final LoadingDialog loadingDialog = new LoadingDialog(getContext());
                loadingDialog.show();
                BisManagerHandle.getInstance().getMapManager().mapLocation(getContext(), new IMapManager.LocationCallback() {
                    @Override
                    public void onLocationResult(LocationInfo locationInfo) {
                        loadingDialog.dismiss();
                        double latitude = locationInfo.getLatitude();
                        double longitude = locationInfo.getLongitude();
                        loadUrl("javascript:setCoords(" + latitude + ", " + longitude + ")");
                    }
                });
            } else {
                url = uri.toString();
                if (isOpenNewWindow) {
                    // If no callback is set, the new window opens with an empty title.
                    String title = openNewWindowCallback != null ? openNewWindowCallback.getTitle(url) : "";
                    commonManager.openWebUrl(getContext(), title, url);
                } else {
                    view.loadUrl(url);
                }
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load. There is no prompt and no fallback.
            handler.cancel();// 证书有误时不加载
        }
    }

    /**
     * 打开新窗口的回调接口
     */
    public interface OpenNewWindowCallback {
        /**
         * Gets the URL that is about to open and returns the title for the new window.
         */
        String getTitle(String url);
    }

}

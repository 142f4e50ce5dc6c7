/*
 * Implements the framework common services: the server host, the camera through GalleryFinal, and
 * image, web and share screens opened by intents. It also opens the dialer and uploads images over
 * HttpRequest. Each upload returns a cancel handle bound to its request; the multi-file upload
 * collects URLs by index during parsing and wraps them when the callback reports success.
 * Download, verification code and update calls return null instead of a handle.
 */
package com.galmera.diandianmanagea.bis.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.galmera.diandianmanagea.LiaoApp;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.bis.common.response.ImageMultiplyUploadResponse;
import com.galmera.diandianmanagea.bis.common.response.ImageUploadResponse;
import com.galmera.diandianmanagea.bis.common.ui.ImageViewActivity;
import com.galmera.diandianmanagea.bis.common.ui.ImagesViewActivity;
import com.galmera.diandianmanagea.bis.common.ui.ShareDialog;
import com.galmera.diandianmanagea.bis.common.ui.WebViewActivity;
import com.galmera.diandianmanagea.bis.http.HttpCallback;
import com.galmera.diandianmanagea.bis.http.HttpRequest;
import com.galmera.diandianmanagea.bis.http.HttpResponse;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IProgressCallback;
import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.common.ICheckUpdateResponse;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.common.IFileDownloadResponse;
import com.lorvetro.evop.framework.common.IGetVerifyCodeResponse;
import com.lorvetro.evop.framework.common.IImageMultiplyUploadResponse;
import com.lorvetro.evop.framework.common.IImageUploadResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CommonManager implements ICommonManager {

    /**
     * The server_host resource, unless the system property server.host names another server.
     */
    @Override
    public String getHost() {
        // LiaoApp.getInstance must already be set, which LiaoApp.onCreate does; without the
        // server.host property, the string resource is the host.
        return System.getProperty("server.host", LiaoApp.getInstance().getString(R.string.server_host));
    }

    /**
     * Uploaded files are served under the same base, at upload/name.
     */
    @Override
    public String getStaticHost() {
        return getHost();
    }

    /**
     * There is no gallery screen, so the picker reports a failure.
     */
    @Override
    public void openPhotoPicker(Context context, boolean isMultiSelect, int maxPhotoSize, GalleryFinal.OnHanlderResultCallback callback) {
        // The callback is called synchronously, so the failure, with code 0, arrives before
        // openPhotoPicker returns.
        callback.onHanlderFailure(0, "相册不可用");
    }

    @Override
    public void showCamera(int reqCode, GalleryFinal.OnHanlderResultCallback callback) {
        GalleryFinal.openCamera(reqCode, callback);
    }

    @Override
    public void openImageUrls(Context context, String name, String[] urls) {
        // The title and URLs go as the title and urls extras; no NEW_TASK flag is added here,
        // unlike in MapManager.start.
        context.startActivity(new Intent(context, ImagesViewActivity.class).putExtra("title", name).putExtra("urls", urls));
    }

    @Override
    public void openImageUrl(Context context, String name, String url) {
        context.startActivity(new Intent(context, ImageViewActivity.class).putExtra("title", name).putExtra("url", url));
    }

    @Override
    public void openImageBitmap(Context context, String name, Bitmap bitmap) {
        // The bitmap is handed to ImageViewActivity through a static setter rather than as an
        // extra, so it must be set before startActivity; the intent then carries no url extra.
        ImageViewActivity.setBitmap(bitmap);
        context.startActivity(new Intent(context, ImageViewActivity.class).putExtra("title", name));
    }

    @Override
    public void openWebUrl(Context context, String title, String url) {
        // Title bar shown and drawer off.
        openWebUrl(context, true, false, title, url);
    }

    @Override
    public void openWebUrl(Context context, boolean showDrawer, String title, String url) {
        // Title bar shown; the drawer flag is passed through.
        openWebUrl(context, true, showDrawer, title, url);
    }

    /**
     * WebViewActivity has no drawer, so showDrawer changes nothing there.
     */
    @Override
    public void openWebUrl(Context context, boolean showTitle, boolean showDrawer, String title, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("showTitleBar", showTitle)
                .putExtra("title", title).putExtra("url", url));
    }

    @Override
    public void share(Context context, String title, String text, String url, int reqCode) {
        // Shows ShareDialog with the application's icon resource id.
        new ShareDialog(context, title, text, url, context.getApplicationInfo().icon).show();
    }

    @Override
    public void call(Context context, String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    @SuppressWarnings("unchecked")
    @Override
    public ICancelable imageUpload(File file, IProgressCallback<IImageUploadResponse> callback) {
        // A single file goes through the same filePost and endpoint as the multi-file upload,
        // parsed by ImageUploadResponse.
        HttpRequest request = new HttpRequest<>("common/imageUpload", new ImageUploadResponse(), new HttpCallback<>(callback));
        request.filePost(Collections.singletonList(file));
        // Cancelling the returned handle cancels this request.
        return request::cancel;
    }

    /**
     * One request with every file; the caller gets the URLs by index as an
     * ImageMultiplyUploadResponse, or onFailure when the server refuses the upload.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ICancelable imageMultiplyUpload(List<File> files, final IProgressCallback<IImageMultiplyUploadResponse> callback) {
        // Filled by parse of the anonymous response below; onSuccess wraps the same instance, so
        // it sees whatever parse put in.
        final SparseArray<IImageUploadResponse> responses = new SparseArray<>();
        HttpRequest request = new HttpRequest<>("common/imageUpload", new HttpResponse() {
            @Override
            protected void parse(JSONObject data) {
                // Index i of imageUrls becomes key i, each entry holding the response state and
                // one URL: ["a","b"] gives keys 0 and 1.
                JSONArray urls = data.optJSONArray("imageUrls");
                for (int i = 0; i < urls.length(); i++) {
                    responses.put(i, new ImageUploadResponse(state, urls.optString(i)));
                }
            }
        }, new HttpCallback<>(new IProgressCallback<IResponse>() {
            @Override
            public void onProgress(long total, long done) {
                callback.onProgress(total, done);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(IResponse response) {
                // A delivered response with a non-success state becomes a failure carrying the
                // server message.
                if (response.getState() == State.SUCCESS) {
                    callback.onSuccess(new ImageMultiplyUploadResponse(responses));
                } else {
                    callback.onFailure(new IOException(response.getMsg()));
                }
            }

            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        }));
        request.filePost(files);
        return request::cancel;
    }

    /**
     * No update server exists; like the other unsupported calls this returns null.
     */
    @Override
    public ICancelable download(String url, File file, IProgressCallback<IFileDownloadResponse> callback) {
        return null;
    }

    @Override
    public ICancelable getVerifyCode(String tel, ICallback<IGetVerifyCodeResponse> callback) {
        return null;
    }

    @Override
    public ICancelable checkUpdate(ICallback<ICheckUpdateResponse> callback) {
        return null;
    }

    @Override
    public ICancelable checkAndShowUpdateDialog(Context context, boolean isShowNoNewException) {
        return null;
    }
}

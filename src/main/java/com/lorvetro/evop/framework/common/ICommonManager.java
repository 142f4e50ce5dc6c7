/*
 * Declares an app-wide services contract on top of IManager: host lookups, photo picking and
 * camera capture reporting through GalleryFinal callbacks, image and web viewers, sharing and
 * phone calls. Network operations return an ICancelable; upload and download report through
 * IProgressCallback, while verification-code and update checks use plain ICallback.
 */
package com.lorvetro.evop.framework.common;

import android.content.Context;
import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IManager;
import com.lorvetro.evop.framework.bis.IProgressCallback;

import java.io.File;
import java.util.List;

public interface ICommonManager extends IManager {

    String getHost();

    String getStaticHost();

    void openPhotoPicker(Context context, boolean isMultiSelect, int maxPhotoSize, GalleryFinal.OnHanlderResultCallback callback);

    void showCamera(int reqCode, GalleryFinal.OnHanlderResultCallback callback);

    void openImageUrls(Context context, String name, String[] urls);

    void openImageUrl(Context context, String name, String url);

    void openImageBitmap(Context context, String name, Bitmap bitmap);

    void openWebUrl(Context context, String title, String url);

    void openWebUrl(Context context, boolean showDrawer, String title, String url);

    void openWebUrl(Context context, boolean showTitle, boolean showDrawer, String title, String url);

    void share(Context context, String title, String text, String url, int reqCode);

    void call(Context context, String tel);

    /**
     * Single-file upload, whose result exposes an image URL, a compressed image URL and a scale.
     */
    ICancelable imageUpload(File file, IProgressCallback<IImageUploadResponse> callback);

    /**
     * All files report back as one IImageMultiplyUploadResponse holding a SparseArray of per-image
     * responses.
     */
    ICancelable imageMultiplyUpload(List<File> files, IProgressCallback<IImageMultiplyUploadResponse> callback);

    ICancelable download(String url, File file, IProgressCallback<IFileDownloadResponse> callback);

    ICancelable getVerifyCode(String tel, ICallback<IGetVerifyCodeResponse> callback);

    ICancelable checkUpdate(ICallback<ICheckUpdateResponse> callback);

    /**
     * Unlike checkUpdate, this takes a Context and no callback; the returned ICancelable is what
     * the caller keeps.
     */
    ICancelable checkAndShowUpdateDialog(Context context, boolean isShowNoNewException);
}

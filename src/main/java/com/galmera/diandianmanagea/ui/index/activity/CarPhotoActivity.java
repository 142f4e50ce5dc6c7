/*
 * Lets the user photograph a car's front and back, previews each shot, uploads both together and
 * hands the resulting image URLs back to the caller. Callers launch it through the static
 * startActivityForResult with a title, and initViews checks camera and storage permissions before
 * the title is shown. Tapping either frame deletes that side's earlier photo and opens the camera
 * with request code 100 or 101. onHanlderSuccess matches that code to store and preview the file.
 * Commit needs both files, uploads them as one list, returns the comma-joined URLs under "imgUrl"
 * and finishes, while onDestroy deletes any photo files still held.
 */
package com.galmera.diandianmanagea.ui.index.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.IProgressCallback;
import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.common.IImageMultiplyUploadResponse;
import com.lorvetro.evop.framework.common.IImageUploadResponse;
import com.lorvetro.evop.ui.view.LoadingDialog;
import com.lorvetro.evop.ui.view.TitleBarView;
import com.lorvetro.evop.utils.ImageUtils;
import com.lorvetro.evop.utils.T;
import com.othershe.library.NiceImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CarPhotoActivity extends LiaoBaseActivity implements EasyPermissions.PermissionCallbacks, GalleryFinal.OnHanlderResultCallback {

    @BindView(R.id.title)
    TitleBarView titleBarView;
    @BindView(R.id.img_carfront)
    NiceImageView img_carfront;
    @BindView(R.id.img_carback)
    NiceImageView img_carback;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    private String title;
    /**
     * Taken from the shared handle when the activity is constructed; the same manager opens the
     * camera and performs the multi-image upload.
     */
    ICommonManager commonManager = BisManagerHandle.getInstance().getCommonManager();

    /**
     * These codes go to showCamera and come back in onHanlderSuccess, where they decide which slot
     * receives the photo, so the two must stay distinct.
     */
    private int requet_front = 100;
    private int request_back = 101;

    private File carFront, carBack;
    /**
     * Set only when an upload succeeds; getPicUrlField reads it right after to build the result
     * string.
     */
    private SparseArray<IImageUploadResponse> uploadResponses;

    @OnClick({R.id.fra_front, R.id.fra_back, R.id.btn_commit})
    void onClick(View view) {
        if (view.getId() == R.id.fra_front) {
            // The old shot is deleted and the slot cleared before the camera opens, so if no new
            // photo arrives the slot stays null and commit refuses to proceed.
            if (carFront != null && carFront.exists()) {
                carFront.delete();
                carFront = null;
            }
            commonManager.showCamera(requet_front, this);
        } else if (view.getId() == R.id.fra_back) {
            if (carBack != null && carBack.exists()) {
                carBack.delete();
                carBack = null;
            }
            commonManager.showCamera(request_back, this);
        } else if (view.getId() == R.id.btn_commit) {
            if (carFront == null) {
                T.showShort(this, "请拍摄汽车正面");
                return;
            }
            if (carBack == null) {
                T.showShort(this, "请拍摄汽车背面");
                return;
            }

            // Front is added before back, which fixes the order the two files are handed to the
            // upload.
            List<File> list = new ArrayList<>();
            list.add(carFront);
            list.add(carBack);
            final LoadingDialog loadingDialog = new LoadingDialog(this);
            commonManager.imageMultiplyUpload(list, new IProgressCallback<IImageMultiplyUploadResponse>() {
                @Override
                public void onProgress(long max, long current) {
                    // The float cast avoids integer division: with current 1 and max 2 it gives
                    // 0.5 * 100 = 50, where long division would stay at 0 until the end.
                    loadingDialog.setProgress((int) (((float) current) / max * 100));
                    loadingDialog.setMsg(String.format("正在上传照片%d/%d", current, max));
                }

                @Override
                public void onStart() {
                    loadingDialog.show();
                }

                @Override
                public void onFailure(Exception ex) {
                    loadingDialog.dismiss();
                    T.showShort(CarPhotoActivity.this, "服务器异常");
                }

                @Override
                public void onSuccess(IResponse response) {
                    loadingDialog.dismiss();
                    IImageMultiplyUploadResponse imageResponse = (IImageMultiplyUploadResponse) response;
                    uploadResponses = imageResponse.getIImageUploadResponses();
                    Intent intent = new Intent();
                    // getPicUrlField reads uploadResponses, so it must run after the field is
                    // assigned on the line above.
                    intent.putExtra("imgUrl", getPicUrlField());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * 启动该Activity
     */
    public static void startActivityForResult(Context context, String title, int requestCode) {
        Intent intent = new Intent(context, CarPhotoActivity.class);
        intent.putExtra("title", title);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        // The title is only stored here; it reaches the title bar in init, which runs once the
        // permissions are held.
        title = getIntent().getStringExtra("title");
        checkPermissions();
    }

    /**
     * 返回成功的图片Url
     */
    private String getPicUrlField() {
        StringBuilder sb = new StringBuilder();
        // Walks the entries by position; keyAt yields keys in ascending order. Two responses with
        // URLs a and b build "a,b,".
        for (int i = 0; i < uploadResponses.size(); i++) {
            int index = uploadResponses.keyAt(i);
            sb.append(uploadResponses.get(index).getImageUrl());
            sb.append(",");
        }
        // Drops the trailing comma, turning "a,b," into "a,b".
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 权限请求预处理
     */
    private void checkPermissions() {
        String[] perms = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // With every permission already held the title is set at once; otherwise a request with
        // code 1000 starts and init waits for onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {///有了权限
            init();
        } else {
            EasyPermissions.requestPermissions(this, "拍摄需要权限", 1000, perms);
        }
    }

    /**
     * 请求成功后的操作
     */
    private void init() {
        titleBarView.getTitleTv().setText(title);////标题
    }

    /**
     * 权限请求后的反馈接口
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限请求成功的回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // init runs only when the granted list has three entries, as many as were requested; a
        // partial grant leaves the title unset.
        if (perms.size() == 3) {
            init();
        }
    }

    /**
     * 权限请求失败的回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        T.showShort(this, "获取权限失败");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_carphoto;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the files of photos taken on this screen, whether or not they were uploaded.
        if (carFront != null && carFront.exists()) {
            carFront.delete();
        }

        if (carBack != null && carBack.exists()) {
            carBack.delete();
        }
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Only the first returned photo is used.
        PhotoInfo photoInfo = resultList.get(0);
        File file = new File(photoInfo.getPhotoPath());
        // Files above 200 * 1024 = 204800 bytes are compressed in place, since source and
        // destination are the same path.
        if (file.length() > 200l * 1024l) {
            String path = file.getAbsolutePath();
            ImageUtils.compressImage(path, path, 80);
        }
        // A request code other than the two known ones leaves both slots unchanged.
        if (reqeustCode == requet_front) {
            carFront = file;
            // Skipping Picasso's memory cache on both read and write makes each retake decode from
            // the file instead of showing a stored bitmap.
            Picasso.with(this).load(carFront).memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE).fit().into(img_carfront);
        } else if (reqeustCode == request_back) {
            carBack = file;
            Picasso.with(this).load(carBack).memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE).fit().into(img_carback);
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        T.showShort(CarPhotoActivity.this, errorMsg);
    }

}

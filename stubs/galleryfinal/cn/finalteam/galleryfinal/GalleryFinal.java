// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.GalleryFinal): the camera takes a plain grey photo.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {

    private static Context context;

    /**
     * Called once by the application; photos are written to its cache folder.
     */
    public static void init(Context context) {
        GalleryFinal.context = context.getApplicationContext();
    }

    /**
     * Writes a solid grey 640x480 JPEG to a new file and hands it to the callback on the main
     * looper after the call, as a camera screen would on its return.
     */
    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            File file;
            try {
                file = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (IOException e) {
                callback.onHanlderFailure(requestCode, "拍照失败");
                return;
            }
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath(file.getAbsolutePath());
            List<PhotoInfo> resultList = new ArrayList<>();
            resultList.add(photoInfo);
            callback.onHanlderSuccess(requestCode, resultList);
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}

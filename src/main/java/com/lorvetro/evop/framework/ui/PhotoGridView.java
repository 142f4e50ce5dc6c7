/*
 * Grid of photo thumbnails that lets the user add pictures through a camera cell, preview them,
 * delete them and upload them, with a status label in each cell. The adapter's item list holds the
 * state: while editable, a non-photo placeholder (selectPhotoBtnInfo) sits at the end and opens
 * the camera, and camera results are inserted just before it. Uploads run either all at once
 * (multiUpload) or one at a time, each step started from the previous request's callback
 * (singleUpload). uploadFileList tracks in-flight files and cancelableSimpleArrayMap holds their
 * cancel handles, both keyed by original file path. Once uploadFileList is empty, uploadFinish
 * splits photos into those with and without a server URL and passes both lists to the listener.
 */
package com.lorvetro.evop.framework.ui;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.R;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IProgressCallback;
import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.bis.State;
import com.lorvetro.evop.framework.common.ICommonManager;
import com.lorvetro.evop.framework.common.IImageUploadResponse;
import com.lorvetro.evop.framework.common.UploadPhotoInfo;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.ui.view.ConfirmDialog;
import com.lorvetro.evop.ui.view.SquareImageView;
import com.lorvetro.evop.utils.ImageUtils;
import com.lorvetro.evop.utils.T;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PhotoGridView extends GridView implements AdapterView.OnItemClickListener, GalleryFinal.OnHanlderResultCallback {
    /**
     * Request code passed to showCamera; the result callbacks below do not check it.
     */
    private static final int REQUEST_TAKE_PIC = 101;

    /**
     * Field initializers run before the constructor body calls init(), so this is set before any
     * click or bind can use it.
     */
    private ICommonManager commonManager = BisManagerHandle.getInstance().getCommonManager();

    private PhotoAdapter adapter;
    /**
     * Camera placeholder: not a photo (isPhoto false) and carries only a drawable resource id.
     * contains and remove look it up by this instance, so the same object must be reused
     * throughout.
     */
    private UploadPhotoInfo selectPhotoBtnInfo;

    /**
     * Cancel handles for in-flight uploads, keyed by original file path; each success or failure
     * callback removes its entry, and cancelAllUpload clears them all.
     */
    private SimpleArrayMap<String, ICancelable> cancelableSimpleArrayMap = new SimpleArrayMap<>();
    /**
     * Every label bound by the adapter, tagged with its current item; setUploadProgress scans this
     * to find an item's label. A label is appended on every bind, and its tag is reset each time.
     */
    private List<TextView> progressList = new ArrayList<>();
    private OnUploadListener onUploadListener;
    /**
     * Index of the item last visited by singleUpload; reset to -1 before a sequential run so the
     * first increment lands on 0.
     */
    private int uploadPosition = -1;
    private String title;
    /**
     * Original paths of uploads still in flight; isUploading and uploadFinish only test whether it
     * is empty.
     */
    private List<String> uploadFileList = new ArrayList<>();

    public PhotoGridView(Context context) {
        this(context, null);
    }

    public PhotoGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Turning editing on appends the placeholder and turning it off removes it, with a membership
     * check each way so it never appears twice. init adds the placeholder before calling this, so
     * the check is what stops a second copy. Nothing happens before the adapter exists.
     */
    public void setEditable(boolean editable) {
        if (adapter != null) {
            adapter.setEditable(editable);

            if (editable) {
                if (!adapter.getItems().contains(selectPhotoBtnInfo)) {
                    adapter.addItem(selectPhotoBtnInfo);
                }
            } else {
                if (adapter.getItems().contains(selectPhotoBtnInfo)) {
                    adapter.remove(selectPhotoBtnInfo);
                }
            }

        }
    }

    /**
     * A null array clears the list. Otherwise the array is wrapped in a new ArrayList because the
     * list overload may append to it, which a bare Arrays.asList list rejects.
     */
    public void setItems(UploadPhotoInfo... items) {
        if (items == null) {
            adapter.clear();
            return;
        }
        setItems(new ArrayList<>(Arrays.asList(items)));
    }

    /**
     * When editable, the placeholder is appended to the caller's list itself, so that list must be
     * mutable; it is then passed to adapter.setItems.
     */
    public void setItems(List<UploadPhotoInfo> items) {
        if (items == null) {
            adapter.clear();
            return;
        }
        if (isEditable()) {
            items.add(selectPhotoBtnInfo);
        }
        adapter.setItems(items);
    }

    public boolean isEditable() {
        if (adapter != null) {
            return adapter.isEditable();
        }

        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits store the mode. With AT_MOST the grid measures its full content height instead of
        // scrolling, so it can sit inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * The placeholder is built and made the adapter's only item before setEditable(true), because
     * setEditable acts only once the adapter exists.
     */
    private void init() {
        selectPhotoBtnInfo = new UploadPhotoInfo();
        selectPhotoBtnInfo.setResId(R.mipmap.ic_camera_border);
        selectPhotoBtnInfo.setPhoto(false);
        adapter = new PhotoAdapter(getContext());
        setAdapter(adapter);
        adapter.addItem(selectPhotoBtnInfo);
        setOnItemClickListener(this);
        setEditable(true);
        setSelector(R.color.transparent_btn_bg_normal);
    }

    /**
     * For a photo, a preview opens from the local file path when one is set, otherwise from the
     * uploaded URL; the title falls back to a fixed default when none was set. Any non-photo item
     * is the placeholder, so it starts the camera with this view as the result callback.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final UploadPhotoInfo item = adapter.getItem(position);
        if (item.isPhoto()) {//预览图片
            if (TextUtils.isEmpty(item.getFilePath())) {
                String url = item.getUrl();//获取原图
                String title = TextUtils.isEmpty(PhotoGridView.this.title) ? "图片" : PhotoGridView.this.title;
                commonManager.openImageUrl(getContext(), title, url);
            } else {
                commonManager.openImageUrl(getContext(), TextUtils.isEmpty(PhotoGridView.this.title) ? "图片" : PhotoGridView.this.title, item.getFilePath());
            }
        } else {//开启相机
            commonManager.showCamera(REQUEST_TAKE_PIC, this);
        }

    }

    /**
     * Photos whose path has no slash after position 0 are skipped. Files over 200 KB are
     * compressed at quality 80 into a sibling file prefixed compress_, e.g. /a/b/p.jpg goes to
     * /a/b/compress_p.jpg, and the path compressImage returns becomes the compressed path. Smaller
     * files use the original as their compressed path. New items are inserted at getCount() - 1,
     * just before the trailing placeholder.
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        List<UploadPhotoInfo> list = new ArrayList<>();
        for (PhotoInfo photoInfo : resultList) {
            String filePath = photoInfo.getPhotoPath();
            File f = new File(filePath);

            int index = filePath.lastIndexOf("/");
            if (index > 0) {
                String compressPath = filePath.substring(0, index + 1) + "compress_" + filePath.substring(index + 1);
                //图片大小>200k才压缩
                if (f.length() > 200 * 1024)
                    filePath = ImageUtils.compressImage(filePath, compressPath, 80);

                UploadPhotoInfo item = new UploadPhotoInfo();
                item.setFilePath(photoInfo.getPhotoPath());
                item.setCompressFilePath(filePath);

                list.add(item);
            }

        }
        adapter.addItems(list, adapter.getCount() - 1);
    }

    /**
     * Camera failures leave the grid unchanged.
     */
    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    /**
     * Finds the first label whose tag equals the item. Progress of 0 or more shows "N%"; a
     * negative value such as -1 hides the label. The loop stops after that first match.
     */
    private void setUploadProgress(UploadPhotoInfo info, int progress) {
        for (Iterator<TextView> iterator = progressList.iterator(); iterator.hasNext(); ) {
            TextView textView = iterator.next();
            Object tag = textView.getTag();
            if (tag != null && tag instanceof UploadPhotoInfo) {
                if (tag.equals(info)) {
                    if (progress >= 0) {//显示
                        if (textView != null) {
                            textView.setVisibility(VISIBLE);
                            textView.setText(progress + "%");
                        }
                    } else {//隐藏
                        if (textView != null) {
                            textView.setVisibility(GONE);
                            textView.setText(progress + "%");
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取已上传成功的全部图片的原图大图Url
     */
    public String getPhotoUrls() {
        StringBuilder sb = new StringBuilder();
        for (UploadPhotoInfo uploadPhotoInfo : adapter.getItems()) {
            if (uploadPhotoInfo.isPhoto() && uploadPhotoInfo.getUrl().length() > 0) {
                sb.append(uploadPhotoInfo.getUrl());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 获取已上传成功的全部图片的缩略小图Url
     */
    public String getThumbPhotoUrls() {
        StringBuilder sb = new StringBuilder();
        for (UploadPhotoInfo uploadPhotoInfo : adapter.getItems()) {
            if (uploadPhotoInfo.isPhoto() && uploadPhotoInfo.getThumbUrl().length() > 0) {
                sb.append(uploadPhotoInfo.getThumbUrl());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 是否正在上传
     *
     * @return true有正在上传的文件，false未上传
     */
    public boolean isUploading() {
        // True while any path is still recorded as in flight, in either upload mode.
        return !uploadFileList.isEmpty();
    }

    public boolean isEmpty() {
        // While editable the camera button counts as an item, so a size of 1 means no photos.
        return adapter.getItems().size() <= (isEditable() ? 1 : 0);
    }

    /**
     * 上传压缩后的图片
     *
     * @param isMultiUpload true=采用多线程方式批量上传全部的图片，false=从第一个开始逐个上传
     */
    public void upload(boolean isMultiUpload) {
        upload(isMultiUpload, false);
    }

    /**
     * 上传图片
     *
     * @param isMultiUpload  true=采用多线程方式批量上传全部的图片
     * @param isUploadSource 是否上传原图(false=仅上传压缩图片)
     */
    public void upload(boolean isMultiUpload, boolean isUploadSource) {
        if (isUploading()) {
            T.showShort(getContext(), "正在上传图片，请稍候...");
            return;
        }
        List<UploadPhotoInfo> list = adapter.getItems();
        if (list.size() <= 1) {
            T.showShort(getContext(), "请添加图片");
            return;
        }

        if (isUploadAll()) {
            T.showShort(getContext(), "图片已全部上传");
            return;
        }
        if (isMultiUpload) {
            multiUpload(list, isUploadSource);
        } else {
            uploadPosition = -1;
            uploadStart();
            singleUpload(isUploadSource);
        }
    }

    /**
     * 多线程方式批量上传全部的压缩图片
     */
    public void upload() {
        upload(true, false);
    }

    /**
     * 已全部上传
     */
    public boolean isUploadAll() {
        for (UploadPhotoInfo uploadPhotoInfo : adapter.getItems()) {
            if (uploadPhotoInfo.isPhoto()) {//是图片
                if (TextUtils.isEmpty(uploadPhotoInfo.getUrl())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 多线程方式批量上传全部的图片
     */
    private void multiUpload(List<UploadPhotoInfo> list, boolean isUploadSource) {
        uploadStart();
        for (final UploadPhotoInfo info : list) {
            if (!info.isPhoto()) {
                continue;
            }
            if (!TextUtils.isEmpty(info.getUrl())) {//已经上传成功，不用再上传
                info.setUploadMsg("上传成功");
                adapter.notifyDataSetChanged();
                continue;
            }

            File file = new File((isUploadSource ? info.getFilePath() : info.getCompressFilePath()));
            if (!file.exists()) {
                info.setUploadMsg("文件错误");
                adapter.notifyDataSetChanged();
                continue;
            }
            // Added before imageUpload is called, so the path is already tracked when its
            // callbacks remove it.
            uploadFileList.add(info.getFilePath());
            ICancelable cancelable = BisManagerHandle.getInstance().getCommonManager().imageUpload(file, new IProgressCallback<IImageUploadResponse>() {
                @Override
                public void onProgress(long total, long progress) {
                    // The percentage is computed in long arithmetic before the cast, e.g. 51200 of
                    // 204800 bytes gives 25.
                    int p = (int) ((progress * 100) / total);
                    setUploadProgress(info, p);
                    info.setUploadMsg(p + "%");
                }

                @Override
                public void onStart() {
                    setUploadProgress(info, 0);
                    info.setUploadMsg("0%");
                }

                @Override
                public void onFailure(Exception e) {
                    cancelableSimpleArrayMap.remove(info.getFilePath());

                    T.showShort(getContext(), R.string.net_error);
                    setUploadProgress(info, -1);//隐藏进度
                    info.setUploadMsg("上传失败");
                    adapter.notifyDataSetChanged();
                    uploadFileList.remove(info.getFilePath());
                    uploadFinish();
                }

                @Override
                public void onSuccess(IResponse result) {
                    cancelableSimpleArrayMap.remove(info.getFilePath());
                    setUploadProgress(info, -1);//隐藏进度
                    uploadFileList.remove(info.getFilePath());
                    if (State.SUCCESS == result.getState()) {
                        if (result instanceof IImageUploadResponse) {
                            IImageUploadResponse response = (IImageUploadResponse) result;
                            info.setUrl(response.getImageUrl());
                            info.setThumbUrl(response.getCompressImageUrl());

                            info.setUploadMsg("上传成功");
                            adapter.notifyDataSetChanged();
                        } else {
                            info.setUploadMsg("上传失败");
                            adapter.notifyDataSetChanged();

                        }

                    } else {
                        info.setUploadMsg("上传失败");
                        adapter.notifyDataSetChanged();
                    }
                    uploadFinish();
                }
            });
            // Keyed by the original path even when the compressed file is sent, matching the
            // removals in the callbacks.
            cancelableSimpleArrayMap.put(info.getFilePath(), cancelable);

        }
        uploadFinish();
    }

    /**
     * 开始上传
     */
    private void uploadStart() {
        if (onUploadListener != null) {
            onUploadListener.onStart();
        }

    }

    /**
     * 上传结束
     */
    private void uploadFinish() {
        if (onUploadListener != null) {
            if (uploadFileList.isEmpty()) {//全部都上传完成
                List<UploadPhotoInfo> successList = new ArrayList<>();
                List<UploadPhotoInfo> errorList = new ArrayList<>();

                for (UploadPhotoInfo uploadPhotoInfo : adapter.getItems()) {
                    if (!uploadPhotoInfo.isPhoto()) {
                        continue;
                    }
                    if (TextUtils.isEmpty(uploadPhotoInfo.getUrl())) {//没有URL即未上传成功
                        errorList.add(uploadPhotoInfo);
                    } else {
                        successList.add(uploadPhotoInfo);
                    }
                }

                onUploadListener.onFinish(successList, errorList);//回调
            }
        }
    }

    /**
     * 上传时，清空取消所有的上传
     */
    public void cancelAllUpload() {
        // Only the cancel map is cleared here; uploadFileList keeps its paths until their
        // callbacks remove them.
        for (int i = 0; i < cancelableSimpleArrayMap.size(); i++) {
            ICancelable cancelable = cancelableSimpleArrayMap.valueAt(i);
            cancelable.cancel();
        }

        cancelableSimpleArrayMap.clear();
    }

    /**
     * 逐个逐个的从开始批量上传的方式
     */
    private void singleUpload(boolean isUploadSource) {
        // Moves uploadPosition forward and sends that one item, then continues from its callback,
        // so at most one request runs at a time. Non-photos, photos that already have a URL and
        // photos with a missing file are skipped by recursing at once. Going past the last index
        // ends the run through uploadFinish. Example: with [p1 (uploaded), p2, placeholder],
        // positions 0 and 1 are visited and p2 is sent; its callback moves to 2 (skipped), then 3,
        // which finishes.
        uploadPosition = uploadPosition + 1;
        List<UploadPhotoInfo> list = adapter.getItems();
        if (list.isEmpty() || uploadPosition >= adapter.getCount()) {
            uploadFinish();
            return;
        }
        final UploadPhotoInfo info = list.get(uploadPosition);
        if (!info.isPhoto()) {
            singleUpload(isUploadSource);
            return;
        }

        if (!TextUtils.isEmpty(info.getUrl())) {//已经上传成功，不用再上传
            singleUpload(isUploadSource);
            return;
        }

        File file = new File((isUploadSource ? info.getFilePath() : info.getCompressFilePath()));
        if (!file.exists()) {
            info.setUploadMsg("文件错误");
            adapter.notifyDataSetChanged();
            singleUpload(isUploadSource);
            return;
        }

        // Both callbacks remove this path before recursing, so the final uploadFinish sees an
        // empty list.
        uploadFileList.add(info.getFilePath());
        ICancelable cancelable = BisManagerHandle.getInstance().getCommonManager().imageUpload(file, new IProgressCallback<IImageUploadResponse>() {
            @Override
            public void onProgress(long total, long progress) {
                int p = (int) ((progress * 100) / total);
                setUploadProgress(info, p);
            }

            @Override
            public void onStart() {
                setUploadProgress(info, 0);
            }

            @Override
            public void onFailure(Exception e) {
                cancelableSimpleArrayMap.remove(info.getFilePath());
                T.showShort(getContext(), R.string.net_error);
                setUploadProgress(info, -1);//隐藏进度
                info.setUploadMsg("上传失败");
                adapter.notifyDataSetChanged();
                uploadFileList.remove(info.getFilePath());
                singleUpload(isUploadSource);
            }

            @Override
            public void onSuccess(IResponse result) {
                cancelableSimpleArrayMap.remove(info.getFilePath());
                uploadFileList.remove(info.getFilePath());
                setUploadProgress(info, -1);//隐藏进度
                if (State.SUCCESS == result.getState()) {
                    if (result instanceof IImageUploadResponse) {
                        IImageUploadResponse response = (IImageUploadResponse) result;
                        info.setUrl(response.getImageUrl());
                        info.setThumbUrl(response.getCompressImageUrl());

                        info.setUploadMsg("上传成功");
                        adapter.notifyDataSetChanged();
                    } else {
                        info.setUploadMsg("上传失败");
                        adapter.notifyDataSetChanged();
                    }

                    singleUpload(isUploadSource);
                } else {
                    info.setUploadMsg("上传失败");
                    adapter.notifyDataSetChanged();
                    singleUpload(isUploadSource);
                }

            }
        });
        cancelableSimpleArrayMap.put(info.getFilePath(), cancelable);
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        this.onUploadListener = onUploadListener;
    }

    /**
     * onStart fires when an upload run begins; onFinish fires once no upload remains in flight.
     */
    public interface OnUploadListener {

        /**
         * 开始上传
         */
        void onStart();

        /**
         * @param successList 已上传的图片List(不包含新的添加按钮)
         * @param errorList   未上传的图片List(不包含新的添加按钮)
         */
        void onFinish(List<UploadPhotoInfo> successList, List<UploadPhotoInfo> errorList);
    }

    /**
     * As an inner class, the adapter reads the grid's editable flag, label list and in-flight list
     * directly.
     */
    class PhotoAdapter extends AbsBaseAdapter<UploadPhotoInfo> {

        public PhotoAdapter(Context context) {
            super(context, null, R.layout.item_upload_photo_grid);
        }

        @Override
        public void binding(final int position, View convertView, IViewHolder holder, final UploadPhotoInfo item) {
            // Tagging the label with this item and registering it is what lets setUploadProgress
            // find the label later.
            final TextView progressTv = holder.getView(R.id.uploadProgressTv);
            progressTv.setTag(item);
            progressList.add(progressTv);

            View deleteBtn = holder.getView(R.id.deleteBtn);
            // After confirmation the item is removed from the adapter and its path from the
            // in-flight list; the cancel map is not touched here.
            deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog(context).showDialog("您确认要删除此图片吗？", new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            adapter.remove(item);
                            uploadFileList.remove(item.getFilePath());
                        }
                    });
                }
            });
            if (isEditable()) {
                progressTv.setVisibility(VISIBLE);
                deleteBtn.setVisibility(VISIBLE);
            } else {
                progressTv.setVisibility(GONE);
                deleteBtn.setVisibility(GONE);
            }

            // The default text depends on whether a URL exists; a stored upload message, such as a
            // percentage or failure text, replaces it.
            progressTv.setText((TextUtils.isEmpty(item.getUrl()) ? "等待中" : "上传成功"));
            if (!TextUtils.isEmpty(item.getUploadMsg())) {
                progressTv.setText(item.getUploadMsg());
            }

            SquareImageView imageIv = holder.getView(R.id.imageIv);

            // A photo with no local path loads its thumbnail URL, falling back to the full URL. A
            // URL not starting with "http" loses one leading slash and gets the host prefixed,
            // e.g. "/img/a.jpg" becomes host + "img/a.jpg". A local photo loads straight from its
            // file.
            if (item.isPhoto()) {
                if (TextUtils.isEmpty(item.getFilePath())) {
                    String url = item.getThumbUrl();
                    if (TextUtils.isEmpty(url)) {
                        url = item.getUrl();
                    }
                    if (!url.startsWith("http")) {
                        if (url.startsWith("/")) {
                            url = url.substring(1);
                        }
                        url = commonManager.getHost() + url;
                    }
                    Picasso.with(PhotoGridView.this.getContext()).
                            load(url).
                            fit().
                            into(imageIv);
                } else {
                    Picasso.with(PhotoGridView.this.getContext()).
                            load(new File(item.getFilePath())).
                            fit().
                            into(imageIv);
                }
                imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // The placeholder hides the status and delete controls and shows its drawable
                // centred rather than cropped.
                progressTv.setVisibility(GONE);
                deleteBtn.setVisibility(GONE);
                Picasso.with(PhotoGridView.this.getContext()).load(item.getResId()).fit().into(imageIv);
                imageIv.setScaleType(ImageView.ScaleType.CENTER);
            }
        }

        @Override
        public boolean remove(UploadPhotoInfo item) {
            return super.remove(item);
        }
    }

}

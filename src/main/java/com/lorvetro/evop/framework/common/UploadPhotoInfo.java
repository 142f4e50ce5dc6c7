/*
 * Holds one photo's upload state: remote url and thumbnail, local original and compressed file
 * paths, a resource id, a photo flag and an upload message. String getters turn null into "", and
 * the file helpers treat a null or empty path as no file. Equality and hashing use the same five
 * fields (url, thumbUrl, filePath, resId and isPhoto), leaving compressFilePath and uploadMsg out.
 */
package com.lorvetro.evop.framework.common;

import java.io.File;

public class UploadPhotoInfo {

    private String url;
    private String thumbUrl;
    private String filePath;
    private String compressFilePath;
    private int resId;
    /**
     * Starts true, so a new instance counts as a photo until setPhoto(false) is called.
     */
    private boolean isPhoto = true;
    private String uploadMsg;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl == null ? "" : thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isPhoto() {
        return isPhoto;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public String getUploadMsg() {
        return uploadMsg == null ? "" : uploadMsg;
    }

    public void setUploadMsg(String uploadMsg) {
        this.uploadMsg = uploadMsg;
    }

    public String getCompressFilePath() {
        return compressFilePath == null ? "" : compressFilePath;
    }

    public void setCompressFilePath(String compressFilePath) {
        this.compressFilePath = compressFilePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UploadPhotoInfo that = (UploadPhotoInfo) o;

        // Two entries with the same original path but different compressed paths or messages
        // compare equal.
        if (getResId() != that.getResId()) return false;
        if (isPhoto() != that.isPhoto()) return false;
        if (!getUrl().equals(that.getUrl())) return false;
        if (!getThumbUrl().equals(that.getThumbUrl())) return false;
        return getFilePath().equals(that.getFilePath());
    }

    @Override
    public int hashCode() {
        // Built from the getters' normalized values, so null and "" hash alike, matching equals.
        int result = getUrl().hashCode();
        result = 31 * result + getThumbUrl().hashCode();
        result = 31 * result + getFilePath().hashCode();
        result = 31 * result + getResId();
        result = 31 * result + (isPhoto() ? 1 : 0);
        return result;
    }

    public long getFileLength() {
        // No path gives 0 without touching the file system; File.length also returns 0 when the
        // path names a missing file, so 0 alone doesn't show the path was empty.
        if (filePath == null || filePath.length() == 0) {
            return 0;
        }
        File file = new File(this.filePath);
        return file.length();
    }

    public File getFile() {
        if (filePath == null || filePath.length() == 0) {
            return null;
        }
        // The File is built from the path without checking that it exists.
        return new File(this.filePath);
    }


    public long getCompressFileLength() {
        // Same rules as getFileLength, applied to the compressed path.
        if (compressFilePath == null || compressFilePath.length() == 0) {
            return 0;
        }
        File file = new File(this.compressFilePath);
        return file.length();
    }

    public File getCompressFile() {
        if (compressFilePath == null || compressFilePath.length() == 0) {
            return null;
        }
        return new File(this.compressFilePath);
    }
}

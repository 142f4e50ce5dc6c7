// Stands in for Sketch's me.xiaopan.sketch.request.DownloadProgressListener (download progress of SketchImageView).
package me.xiaopan.sketch.request;

public interface DownloadProgressListener {
    /**
     * Called on the main thread while an http(s) image downloads; totalLength is always above 0.
     */
    void onUpdateDownloadProgress(int totalLength, int completedLength);
}

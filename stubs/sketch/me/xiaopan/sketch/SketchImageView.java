// Stands in for Sketch's me.xiaopan.sketch.SketchImageView (an ImageView that shows an image URL or file path).
package me.xiaopan.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import me.xiaopan.sketch.drawable.ImageAttrs;
import me.xiaopan.sketch.request.CancelCause;
import me.xiaopan.sketch.request.DisplayListener;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.ErrorCause;
import me.xiaopan.sketch.request.ImageFrom;

/**
 * displayImage reads an http(s) URL or a local file path on a worker thread and shows the decoded
 * bitmap. Zoom is a pinch that scales the view (1x to 4x).
 */
public class SketchImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadProgressListener downloadProgressListener;
    private DisplayListener displayListener;
    private ScaleGestureDetector scaleDetector;
    private boolean pinching;
    private boolean blockDisplayLargeImage;
    private boolean clickRetryOnError;
    /**
     * Raised by each new request and by a cancel; a worker's result counts only while its id is current.
     */
    private volatile int requestId;
    private boolean running;
    private String failedUri;

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomEnabled(boolean enabled) {
        // Zoom here only scales the whole view about the pinch point, from 1x to 4x; Sketch's
        // zoomer also drags, flings and zooms on double-tap.
        scaleDetector = !enabled ? null : new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (getScaleX() == 1f) {
                    setPivotX(detector.getFocusX());
                    setPivotY(detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * When enabled, images larger than the screen are decoded down-sampled to about screen size.
     */
    public void setBlockDisplayLargeImageEnabled(boolean enabled) {
        // Sketch's block display keeps full detail by decoding visible regions of a large image as
        // tiles; this stub only decodes the whole image down-sampled.
        blockDisplayLargeImage = enabled;
    }

    /**
     * When enabled, a click after a failed display retries it instead of reaching the click listener.
     */
    public void setClickRetryOnDisplayErrorEnabled(boolean enabled) {
        clickRetryOnError = enabled;
    }

    public void setDownloadProgressListener(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
    }

    public void setDisplayListener(DisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /**
     * Each call reads the source again, since unlike Sketch there is no memory or disk cache.
     */
    public void displayImage(final String uri) {
        cancel(CancelCause.REPLACED);
        final int id = ++requestId;
        running = true;
        failedUri = null;
        if (displayListener != null) {
            displayListener.onStarted();
        }
        new Thread(() -> load(id, uri)).start();
    }

    private void load(int id, String uri) {
        // Only http(s) URLs and plain file paths are read; other schemes Sketch accepts, such as
        // asset or content URIs, go to FileInputStream and end in READ_FAILED.
        boolean network = uri.startsWith("http://") || uri.startsWith("https://");
        byte[] data;
        try {
            if (network) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    data = read(id, connection.getInputStream(), connection.getContentLength());
                } finally {
                    connection.disconnect();
                }
            } else {
                data = read(id, new FileInputStream(uri), -1);
            }
        } catch (IOException e) {
            deliver(id, uri, null, null, null, ErrorCause.READ_FAILED);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        ImageAttrs attrs = new ImageAttrs(options.outWidth, options.outHeight, options.outMimeType);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        if (blockDisplayLargeImage) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            while (options.outWidth / (options.inSampleSize * 2) >= metrics.widthPixels
                    && options.outHeight / (options.inSampleSize * 2) >= metrics.heightPixels) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        deliver(id, uri, bitmap, network ? ImageFrom.NETWORK : ImageFrom.LOCAL, attrs, ErrorCause.DECODE_FAILED);
    }

    /**
     * Reads the whole stream; with a known total it reports the progress on the main thread.
     */
    private byte[] read(final int id, InputStream in, final int total) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (id != requestId) {
                    throw new InterruptedIOException("canceled");
                }
                out.write(buffer, 0, n);
                final int completed = out.size();
                if (total > 0) {
                    handler.post(() -> {
                        if (id == requestId && downloadProgressListener != null) {
                            downloadProgressListener.onUpdateDownloadProgress(total, completed);
                        }
                    });
                }
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * Shows the bitmap, or reports errorCause when it is null; dropped if the request is no longer current.
     */
    private void deliver(final int id, final String uri, final Bitmap bitmap, final ImageFrom from, final ImageAttrs attrs, final ErrorCause errorCause) {
        handler.post(() -> {
            if (id != requestId) {
                return;
            }
            running = false;
            if (bitmap == null) {
                failedUri = uri;
                if (displayListener != null) {
                    displayListener.onError(errorCause);
                }
            } else {
                setImageBitmap(bitmap);
                if (displayListener != null) {
                    displayListener.onCompleted(getDrawable(), from, attrs);
                }
            }
        });
    }

    private void cancel(CancelCause cause) {
        if (running) {
            running = false;
            requestId++;
            if (displayListener != null) {
                displayListener.onCanceled(cause);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel(CancelCause.DETACHED);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        if (clickRetryOnError && failedUri != null) {
            displayImage(failedUri);
            return true;
        }
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                pinching = false;
            }
            if (!pinching && event.getPointerCount() > 1) {
                pinching = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // Ends the pending tap, so a pinch never ends as a click.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            if (pinching) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

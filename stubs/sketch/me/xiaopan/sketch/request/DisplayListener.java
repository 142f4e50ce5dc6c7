// Stands in for Sketch's me.xiaopan.sketch.request.DisplayListener (outcome of SketchImageView.displayImage).
package me.xiaopan.sketch.request;

import android.graphics.drawable.Drawable;

import me.xiaopan.sketch.drawable.ImageAttrs;

/**
 * All calls arrive on the main thread; each request ends in exactly one of completed, error or canceled.
 */
public interface DisplayListener {
    void onStarted();

    void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs);

    void onError(ErrorCause errorCause);

    void onCanceled(CancelCause cancelCause);
}

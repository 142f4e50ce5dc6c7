// Stands in for Sketch's me.xiaopan.sketch.request.CancelCause (why a display request was dropped).
package me.xiaopan.sketch.request;

public enum CancelCause {
    /** Another displayImage call replaced the request. */
    REPLACED,
    /** The view left the window before the image arrived. */
    DETACHED
}

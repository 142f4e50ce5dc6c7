// Stands in for Sketch's me.xiaopan.sketch.request.ErrorCause (why a display request failed).
package me.xiaopan.sketch.request;

public enum ErrorCause {
    /** The URL could not be read or the file does not exist. */
    READ_FAILED,
    /** The bytes are not an image Android can decode. */
    DECODE_FAILED
}

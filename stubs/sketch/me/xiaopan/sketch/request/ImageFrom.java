// Stands in for Sketch's me.xiaopan.sketch.request.ImageFrom (where a displayed image was read from).
package me.xiaopan.sketch.request;

public enum ImageFrom {
    NETWORK,
    LOCAL
}

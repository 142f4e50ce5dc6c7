// Stands in for Sketch's me.xiaopan.sketch.drawable.ImageAttrs (the source image's size and type).
package me.xiaopan.sketch.drawable;

public class ImageAttrs {
    public final int width;
    public final int height;
    public final String mimeType;

    public ImageAttrs(int width, int height, String mimeType) {
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }
}

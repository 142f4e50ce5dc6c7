package com.galmera.diandianmanagea.bis.common.response;

import com.lorvetro.evop.framework.common.IImageUploadResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * Result of one uploaded image: imageUrl, compressImageUrl and scale from data. The second
 * constructor holds one URL of a several-file upload, which answers only the URLs.
 */
public class ImageUploadResponse extends HttpResponse implements IImageUploadResponse {

    private String imageUrl;
    private String compressImageUrl;
    private double scale;

    public ImageUploadResponse() {
    }

    public ImageUploadResponse(int state, String imageUrl) {
        this.state = state;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getCompressImageUrl() {
        return compressImageUrl;
    }

    @Override
    public double getScale() {
        return scale;
    }

    @Override
    protected void parse(JSONObject data) {
        imageUrl = data.optString("imageUrl");
        compressImageUrl = data.optString("compressImageUrl");
        scale = data.optDouble("scale");
    }
}

// Stand-in for AMap's DistrictSearchQuery (com.amap.api.services.district.DistrictSearchQuery).
package com.amap.api.services.district;

/**
 * The values are stored but no getter reads them back, unlike AMap's query, which exposes them.
 */
public class DistrictSearchQuery {

    private String keywords;
    private boolean showBoundary;
    private String keywordsLevel;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }

    public void setKeywordsLevel(String keywordsLevel) {
        this.keywordsLevel = keywordsLevel;
    }
}

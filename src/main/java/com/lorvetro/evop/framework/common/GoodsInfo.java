/*
 * Serializable bean holding a goods record: brand, category, price, prize and gift counts, creator
 * and update fields, and links. Every String getter maps a null field to "", so callers never get
 * null back from them, while the int and double fields read 0 until set. Identity rests on the
 * goods id alone: equals and hashCode both read getGoodsId, so any other field may differ between
 * equal instances and the hash stays consistent with equals.
 */
package com.lorvetro.evop.framework.common;

import java.io.Serializable;

/**
 * 公共商品实体信息模型
 */
public class GoodsInfo implements Serializable{

    /**
     * Fields keep whatever the setters receive, including null; the null-to-empty mapping lives in
     * the getters, so reading a field directly inside this class can still yield null.
     */
    private String brand;
    private String category;
    private String createtime;
    private String creator;
    private String detailsUrl;
    private int gift;
    private int giftNum;
    private String goodsId;
    private String modelphoto;
    private double price;
    private String prizeName;
    private int prizeNum;
    private String remark;
    private String updateId;
    private String updatetime;
    private String useTime;
    private String userId;

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCategory() {
        return category == null ? "" : category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreatetime() {
        return createtime == null ? "" : createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreator() {
        return creator == null ? "" : creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDetailsUrl() {
        return detailsUrl == null ? "" : detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }

    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getModelphoto() {
        return modelphoto == null ? "" : modelphoto;
    }

    public void setModelphoto(String modelphoto) {
        this.modelphoto = modelphoto;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPrizeName() {
        return prizeName == null ? "" : prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(int prizeNum) {
        this.prizeNum = prizeNum;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateId() {
        return updateId == null ? "" : updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getUpdatetime() {
        return updatetime == null ? "" : updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUseTime() {
        return useTime == null ? "" : useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance never equals an object of a subclass, even
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        GoodsInfo goodsInfo = (GoodsInfo) o;

        // Compares through getGoodsId, so a null id equals an empty id and two instances with no
        // id set are equal; two records with id "g1" but prices 5.0 and 9.0 are equal too.
        return getGoodsId().equals(goodsInfo.getGoodsId());
    }

    @Override
    public int hashCode() {
        // Hashes the same normalized id that equals compares, so equal objects share a hash; a
        // null or "" id both give "".hashCode(), which is 0, and a HashSet would keep only one
        // such record.
        return getGoodsId().hashCode();
    }
}

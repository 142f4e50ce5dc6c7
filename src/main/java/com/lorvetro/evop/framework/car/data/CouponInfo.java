/*
 * Holds one coupon as handed to a user: amounts, limits, state codes and times. Most members are
 * plain accessors, but two derive values. getExpireTime fills a missing expiry from the receive
 * time plus the valid days and caches the result in the field. getStatusS turns useType and status
 * into a display label. Times are strings in the pattern "yyyy-MM-dd HH:mm:ss", converted through
 * TimeUtils.
 */
package com.lorvetro.evop.framework.car.data;

import com.lorvetro.evop.utils.TimeUtils;

import java.io.Serializable;

public class CouponInfo implements Serializable {
    /**
     * The threshold is kept as text rather than a number. Nothing here converts it.
     */
    private String comeSize;//满多少可用
    /**
     * getExpireTime reads days whenever expireTime is null and receveTime is set. It must then be
     * non-null, or unboxing throws NullPointerException.
     */
    private Integer days;//有效期（天）
    private Double discount; //减免单价
    private String expireTime; //过期时间
    private Integer freeType; //活动类型
    private String imageUrl; //图片
    private Integer limitsType; //限制类型
    private Double maxReduce; //最高减免
    private String name; //名称
    private String orderId; //来源订单
    private Integer receiveState; //领取状态
    /**
     * For getExpireTime to derive an expiry, this value must match "yyyy-MM-dd HH:mm:ss".
     */
    private String receveTime; //领取时间
    private Double reduceAmount; //实际减免金额
    private String remark; //备注
    private Double specialAmout; //特殊类型对应的数值
    private Double specialMaxTime; //特殊类型对应的最多时间
    private Integer specialType;  //特殊类型
    /**
     * getStatusS labels only 2 and 3. Any other status gives an empty label unless useType is 1.
     */
    private Integer status; //状态 2:过期 3:禁用
    private Integer type; //券类型
    private String useTime; //使用时间
    /**
     * A useType of 1 outranks any status in getStatusS.
     */
    private Integer useType; //使用状态 1:已使用
    private Long userId; //用户id
    private Long couponUserId;//用户券关联表ID
    /**
     * The field name is capitalised. setId assigns it directly.
     */
    private Long Id;//优惠券ID
    private String couponName;//优惠券名称

    public String getComeSize() {
        return comeSize;
    }

    public void setComeSize(String comeSize) {
        this.comeSize = comeSize;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    /**
     * Has a side effect: the derived expiry is written into expireTime. Later calls return that
     * cached value even if receveTime or days change, until setExpireTime(null) clears it.
     */
    public String getExpireTime() {
        // 未给出过期时间时，按领取时间加有效天数计算
        if (null == expireTime && null != receveTime) {
            // The 24L literal makes the whole product long. For example, 30 days gives
            // 2,592,000,000 ms, which exceeds the int maximum of 2,147,483,647 and would overflow
            // in int arithmetic. With 7 days the product is 604,800,000 ms.
            long expireTimeL = TimeUtils.formatTime(receveTime, "yyyy-MM-dd HH:mm:ss").getTime() + days * 24L * 3600 * 1000;
            // The sum is formatted back to the same pattern, so a derived expiry reads like one
            // the coupon came with.
            expireTime = TimeUtils.formatTime(expireTimeL, "yyyy-MM-dd HH:mm:ss");
        }
        // Returns null when neither expireTime nor receveTime is set.
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getFreeType() {
        return freeType;
    }

    public void setFreeType(Integer freeType) {
        this.freeType = freeType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getLimitsType() {
        return limitsType;
    }

    public void setLimitsType(Integer limitsType) {
        this.limitsType = limitsType;
    }

    public Double getMaxReduce() {
        return maxReduce;
    }

    public void setMaxReduce(Double maxReduce) {
        this.maxReduce = maxReduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(Integer receiveState) {
        this.receiveState = receiveState;
    }

    public String getReceveTime() {
        return receveTime;
    }

    public void setReceveTime(String receveTime) {
        this.receveTime = receveTime;
    }

    public Double getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(Double reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getSpecialAmout() {
        return specialAmout;
    }

    public void setSpecialAmout(Double specialAmout) {
        this.specialAmout = specialAmout;
    }

    public Double getSpecialMaxTime() {
        return specialMaxTime;
    }

    public void setSpecialMaxTime(Double specialMaxTime) {
        this.specialMaxTime = specialMaxTime;
    }

    public Integer getSpecialType() {
        return specialType;
    }

    public void setSpecialType(Integer specialType) {
        this.specialType = specialType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public Integer getUseType() {
        return useType;
    }

    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /*已使用 / 2过期 / 3禁用*/
    public String getStatusS() {
        // useType 1 gives "已使用" whatever the status is. Otherwise status 2 gives "已过期", status 3
        // gives "已禁用" and anything else, null included, gives an empty string. For example,
        // useType 0 with status 2 gives "已过期", and useType 1 with status 3 gives "已使用".
        return null == useType || useType != 1 ? (null != status && status == 2 ? "已过期" : (null != status && status == 3 ? "已禁用" : "")) : "已使用";
    }

    public Long getCouponUserId() {
        return couponUserId;
    }

    public void setCouponUserId(Long couponUserId) {
        this.couponUserId = couponUserId;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        // The parameter differs from the field only in case, so no "this." is needed to reach the
        // field.
        Id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }
}

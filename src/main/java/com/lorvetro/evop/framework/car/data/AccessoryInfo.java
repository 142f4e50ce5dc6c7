package com.lorvetro.evop.framework.car.data;

import java.io.Serializable;

//附件表
public class AccessoryInfo implements Serializable {
    /**
     * The fields are package-private, so only this package can set them without the setters.
     */
    Long carInfoId;//车辆信息Id long  否
    String imgUrl;//图片地址 string  否
    Integer picType;//图片类型 0-1  否 0 充电宝， 1 车辆
    String picUrl;//图片地址 (TaskBillInfo.accessoryList)

    public Long getCarInfoId() {
        return carInfoId;
    }

    public void setCarInfoId(Long carInfoId) {
        this.carInfoId = carInfoId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getPicType() {
        return picType;
    }

    public void setPicType(Integer picType) {
        this.picType = picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}

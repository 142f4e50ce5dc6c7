/*
 * Vehicle snapshot holding identity (plate, VIN, SN, engine number), location, battery and range
 * readings, ownership and status codes, each behind a getter and setter that returns or stores the
 * field unchanged. Nothing is derived: no method reads one field to fill another, so paired code
 * and text fields, and the coordinate Strings and distance, stay as whoever filled them left them.
 * Every field is a boxed number or String with package access, so unset values read back as null.
 * The class has no superclass and, unlike CarNoInfo, does not implement Serializable.
 */
package com.lorvetro.evop.framework.carmanage.data;

public class CarInfo {
    /**
     * 车辆状态
     */
    Integer carStatus;
    /**
     * 车况值
     */
    String carStatusValue;
    /**
     * 车辆名称
     */
    String carName;
    /**
     * 车辆品牌Id
     */
    Long carSerie;

    /**
     * 设备Id
     */
    Long deviceId;
    /**
     * 方向
     */
    String direction;
    /**
     * Stored as a Long and returned as is by getBluetooth. It is null until setBluetooth runs.
     */
    Long bluetooth;

    /**
     * oilWear is a Double that passes through getOilWear and setOilWear without any scaling.
     */
    Double oilWear;

    /**
     * 经度
     */
    String lng;

    /**
     * 纬度
     */
    String lat;
    /**
     * 续航里程
     */
    Double enduranceMileage;

    /**
     * 剩余里程
     */
    Double surplusDistance;

    /**
     * 剩余电量
     */
    Double surplusPercent;
    /**
     * 电池电压
     */
    Double voltage;
    /**
     * 车龄
     */
    Integer carAge;
    /**
     * 车辆颜色 (1:黑，2:白，3:银白，4:深红，5:浅绿，6:土豪金，7:其他)
     */
    Integer carColor;

    /**
     * 所属产权单位ID
     */
    Long orgId;
    /**
     * 还车时间
     */
    Long returnCarTime;

    /**
     * 服务城市Id
     */
    Long serveCityId;

    /**
     * 车牌号
     */
    String carPlate;

    /**
     * 车辆类型
     */
    Long carTypeId;

    /**
     * 车辆类型名称
     */
    String carTypeName;

    /**
     * 年检时间
     */
    String annualSurveyTime;
    /**
     * 所属城市Id
     */
    Long belongCityId;

    /**
     * VIN码
     */
    String carVin;
    /**
     * 保险到期日期
     */
    String insuranceExpireTime;

    /**
     * 发动机号
     */
    String engineNumber;
    /**
     * 车辆来源(1自持，2托管，3PPP)
     */
    Integer carSource;

    /**
     * 车辆队列类型(1新能源队列，2传统能源队列)
     */
    Integer qubeType;

    /**
     * 车辆营运状态
     */
    Integer useStatus;

    /**
     * 车辆SN号
     */
    String carSn;

    /**
     * 距离
     */
    Double distance;

    /**
     * 车辆找寻方式 1、根据坐标，2、车辆编码
     */
    Integer seekCarType;

    /**
     * 所属机构名称
     */
    String orgName;

    /**
     * annualSurveyTime and insuranceExpireTime are Strings, while returnCarTime is a Long, so
     * comparing these times needs parsing on one side. This class fixes no format for either.
     */
    public String getAnnualSurveyTime() {
        return annualSurveyTime;
    }

    public void setAnnualSurveyTime(String annualSurveyTime) {
        this.annualSurveyTime = annualSurveyTime;
    }

    public Long getBelongCityId() {
        return belongCityId;
    }

    public void setBelongCityId(Long belongCityId) {
        this.belongCityId = belongCityId;
    }

    public Long getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(Long bluetooth) {
        this.bluetooth = bluetooth;
    }

    public Integer getCarAge() {
        return carAge;
    }

    public void setCarAge(Integer carAge) {
        this.carAge = carAge;
    }

    /**
     * carColor follows the 1 to 7 list on its field, but the setter checks nothing, so an
     * out-of-range or null value is stored as given.
     */
    public Integer getCarColor() {
        return carColor;
    }

    public void setCarColor(Integer carColor) {
        this.carColor = carColor;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    /**
     * carPlate is a String like the argument of checkCarPlate, so a plate read here can be checked
     * without conversion.
     */
    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public Long getCarSerie() {
        return carSerie;
    }

    public void setCarSerie(Long carSerie) {
        this.carSerie = carSerie;
    }

    /**
     * carSn matches the String carSn parameter of updateTaskBill.
     */
    public String getCarSn() {
        return carSn;
    }

    public void setCarSn(String carSn) {
        this.carSn = carSn;
    }

    /**
     * Values 1 to 3 as listed on the field.
     */
    public Integer getCarSource() {
        return carSource;
    }

    public void setCarSource(Integer carSource) {
        this.carSource = carSource;
    }

    /**
     * carStatus and carStatusValue are set independently, so changing the code through
     * setCarStatus leaves the old carStatusValue text in place.
     */
    public Integer getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(Integer carStatus) {
        this.carStatus = carStatus;
    }

    /**
     * carTypeId and carTypeName form a second code and text pair, and no link is kept between
     * them.
     */
    public Long getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(Long carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarVin() {
        return carVin;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Double getEnduranceMileage() {
        return enduranceMileage;
    }

    public void setEnduranceMileage(Double enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getInsuranceExpireTime() {
        return insuranceExpireTime;
    }

    public void setInsuranceExpireTime(String insuranceExpireTime) {
        this.insuranceExpireTime = insuranceExpireTime;
    }

    /**
     * lat and lng are Strings here, while CarNoInfo exposes Double coordinates and queryCarInfo
     * takes latitude and longitude as Strings. Moving between them means Double.parseDouble or
     * String.valueOf, and a non-numeric String makes parseDouble throw.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public Double getOilWear() {
        return oilWear;
    }

    public void setOilWear(Double oilWear) {
        this.oilWear = oilWear;
    }

    /**
     * orgId and orgName are stored separately and can disagree if only one setter is called.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * qubeType follows the 1 or 2 values on its field, but any other Integer is stored without a
     * check.
     */
    public Integer getQubeType() {
        return qubeType;
    }

    public void setQubeType(Integer qubeType) {
        this.qubeType = qubeType;
    }

    /**
     * seekCarType follows the 1 or 2 choice on its field, but the setter accepts any Integer,
     * including null.
     */
    public Integer getSeekCarType() {
        return seekCarType;
    }

    public void setSeekCarType(Integer seekCarType) {
        this.seekCarType = seekCarType;
    }

    public Long getServeCityId() {
        return serveCityId;
    }

    public void setServeCityId(Long serveCityId) {
        this.serveCityId = serveCityId;
    }

    public Integer getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(Integer useStatus) {
        this.useStatus = useStatus;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarStatusValue() {
        return carStatusValue;
    }

    public void setCarStatusValue(String carStatusValue) {
        this.carStatusValue = carStatusValue;
    }

    /**
     * surplusDistance and enduranceMileage are two separate Doubles. Neither is computed from the
     * other or from surplusPercent.
     */
    public Double getSurplusDistance() {
        return surplusDistance;
    }

    public void setSurplusDistance(Double surplusDistance) {
        this.surplusDistance = surplusDistance;
    }

    public Double getSurplusPercent() {
        return surplusPercent;
    }

    public void setSurplusPercent(Double surplusPercent) {
        this.surplusPercent = surplusPercent;
    }

    public Double getVoltage() {
        return voltage;
    }

    public void setVoltage(Double voltage) {
        this.voltage = voltage;
    }

    /**
     * distance is only stored, and no method here works it out from lat and lng.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * returnCarTime is a Long with no unit fixed in this class.
     */
    public Long getReturnCarTime() {
        return returnCarTime;
    }

    public void setReturnCarTime(Long returnCarTime) {
        this.returnCarTime = returnCarTime;
    }
}

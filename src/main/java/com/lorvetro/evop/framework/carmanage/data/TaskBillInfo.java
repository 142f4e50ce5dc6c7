/*
 * Holds one vehicle task bill as a serializable bean. It carries task identity and status codes
 * paired with display strings, the pickup, service and target organisations and cities, the
 * vehicle and its owner, battery and mileage readings, timestamps and photo data. Nearly every
 * member is a plain accessor. The pickup and return photo URL lists can be set directly, or left
 * null so that they are parsed lazily from the packed imgUrl string on first get and then cached
 * in their fields. The front and back car picture URLs are not stored; they are picked from
 * accessoryList by picture type.
 */
package com.lorvetro.evop.framework.carmanage.data;

import com.lorvetro.evop.framework.car.data.AccessoryInfo;
import com.lorvetro.evop.utils.ValidUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Serialization warnings are suppressed and no serialVersionUID is declared, so the runtime
 * derives the stream ID from the class structure. Adding, removing or retyping a field therefore
 * makes earlier serialized instances fail to deserialize.
 */
@SuppressWarnings("serial")
public class TaskBillInfo implements Serializable{
	/**
	 * 任务编号
	 */
	private String taskNo;
	/**
	 * 任务状态
	 */
	private Integer taskStatus;
	/**
	 * 任务状态枚举值
	 */
	private String taskStatusValue;
	/**
	 * 接车所属机构ID
	 */
	private Long currentOrgId;
	/**
	 * 接车机构名称
	 */
	private String currentOrgName;
	/**
	 * 接车机构所属城市ID
	 */
	private Long belongCityId;
	/**
	 * 接车机构所属城市名称
	 */
	private String belongCityName;
	/**
	 * 接车机构地址
	 */
	private String currentOrgAddress;
	/**
	 * 服务机构所属机构ID
	 */
	private Long serveOrgId;
	/**
	 * 服务机构名称
	 */
	private String serveOrgName;
	/**
	 * 服务机构所属城市ID
	 */
	private Long serveCityId;
	/**
	 * 服务机构所属城市名称
	 */
	private String serveCityName;
	/**
	 * 车辆信息ID
	 */
	private Long carInfoId;
	/**
	 * 车牌
	 */
	private String carPlate;
	/**
	 * sn
	 */
	private String carSn;
	/**
	 * 车辆状态
	 */
	private Integer carStatus;
	/**
	 * 车辆状态枚举值
	 */
	private String carStatusValue;
	/**
	 * 车辆类型ID
	 */
	private Long carTypeId;
	/**
	 * 车辆类型
	 */
	private String carTypeName;
	/**
	 * 公司ID
	 */
	private Long companyId;

	/**
	 * 任务创建人
	 */
	private String creater;
	/**
	 * 任务创建时间
	 */
	private String createTime;
	/*
	 * 执行时间
	 */
	private String executeTime;
	/**
	 * 目标机构ID
	 */
	private Long goalOrgId;
	/**
	 * 目标机构名称
	 */
	private String goalOrgName;
	/**
	 * 目标机构地址
	 */
	private String goalOrgAddress;
	/**
	 * 主键ID
	 */
	private Long id;
	/**
	 * 纬度
	 */
	private String lat;
	/**
	 * 经度
	 */
	private String lng;
	/**
	 * 订单号
	 */
	private String orderNo;

	/**
	 * 客户名称
	 */
	private String customerName;
	/**
	 * 机构名称
	 */
	private String orgName;
	/**
	 * 是否已发布
	 */
	private Integer publishStatus;
	/**
	 * 发布状态枚举值
	 */
	private String publishStatusValue;
	/*
	 * 里程
	 */
	private Double distance;
	/**
	 * 电压
	 */
	private String voltage;
	/**
	 * 剩余电量百分比
	 */
	private Double surplusPercent;
	/**
	 * 任务类型
	 */
	private Long taskTypeId;
	/**
	 * 任务类型名称
	 */
	private String taskTypeName;
	/**
	 * 车辆所属机构ID
	 */
	private Long orgId;
	/**
	 * 车辆使用状态
	 */
	private Integer useStatus;
	/**
	 * 车辆使用状态枚举值
	 */
	private String useStatusValue;
	/**
	 * 车辆ID
	 */
	private Long vehicleId;

	/*
	 * 车主手机号
	 */
	private String phoneNumber;
	
	/*
	 * 车主姓名
	 */
	private String vehicleUserName;

	/*
	 * 还车时间
	 */
	private String returnCarTime;

	/**
	 * 接车图片url
	 */
	List<String> pickImgUrls;
	/**
	 * 还车图片url
	 */
	List<String> returnImgUrls;

	/*配送时间*/
	private String assignTime;

	/*完成时间*/
	private String finishTime;

	/*执行效率*/
	private Long efficiency;

	/*当前配送设备的剩余里程*/
	private String surplusDistance;

	/*当前配送设备总里程*/
	private String totalDistance;

	/**
	 * Read by getcarFrontUrl and getcarBackUrl, which look only at entries whose picture type is 2
	 * and go by list order: the first such entry gives the front picture and the second gives the
	 * back.
	 */
	private List<AccessoryInfo> accessoryList;

	//接车图片与还车图片url，两组以"|"分隔，组内以","分隔
	private String imgUrl;

	public String getAssignTime() {
		return assignTime;
	}

	public void setAssignTime(String assignTime) {
		this.assignTime = assignTime;
	}

	public Long getBelongCityId() {
		return belongCityId;
	}

	public void setBelongCityId(Long belongCityId) {
		this.belongCityId = belongCityId;
	}

	public String getBelongCityName() {
		return belongCityName;
	}

	public void setBelongCityName(String belongCityName) {
		this.belongCityName = belongCityName;
	}

	public Long getCarInfoId() {
		return carInfoId;
	}

	public void setCarInfoId(Long carInfoId) {
		this.carInfoId = carInfoId;
	}

	public String getCarPlate() {
		return carPlate;
	}

	public void setCarPlate(String carPlate) {
		this.carPlate = carPlate;
	}

	public String getCarSn() {
		return carSn;
	}

	public void setCarSn(String carSn) {
		this.carSn = carSn;
	}

	public Integer getCarStatus() {
		return carStatus;
	}

	public void setCarStatus(Integer carStatus) {
		this.carStatus = carStatus;
	}

	public String getCarStatusValue() {
		return carStatusValue;
	}

	public void setCarStatusValue(String carStatusValue) {
		this.carStatusValue = carStatusValue;
	}

	public Long getCarTypeId() {
		return carTypeId;
	}

	public void setCarTypeId(Long carTypeId) {
		this.carTypeId = carTypeId;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	/**
	 * Creation, execution, assign, finish and return times are all kept as plain strings; this
	 * class neither parses them nor checks their format.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getCurrentOrgAddress() {
		return currentOrgAddress;
	}

	public void setCurrentOrgAddress(String currentOrgAddress) {
		this.currentOrgAddress = currentOrgAddress;
	}

	public Long getCurrentOrgId() {
		return currentOrgId;
	}

	public void setCurrentOrgId(Long currentOrgId) {
		this.currentOrgId = currentOrgId;
	}

	public String getCurrentOrgName() {
		return currentOrgName;
	}

	public void setCurrentOrgName(String currentOrgName) {
		this.currentOrgName = currentOrgName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Distance is numeric, unlike surplusDistance and totalDistance, which are held as text;
	 * nothing here converts between them.
	 */
	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Long getEfficiency() {
		return efficiency;
	}

	public void setEfficiency(Long efficiency) {
		this.efficiency = efficiency;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getGoalOrgAddress() {
		return goalOrgAddress;
	}

	public void setGoalOrgAddress(String goalOrgAddress) {
		this.goalOrgAddress = goalOrgAddress;
	}

	public Long getGoalOrgId() {
		return goalOrgId;
	}

	public void setGoalOrgId(Long goalOrgId) {
		this.goalOrgId = goalOrgId;
	}

	public String getGoalOrgName() {
		return goalOrgName;
	}

	public void setGoalOrgName(String goalOrgName) {
		this.goalOrgName = goalOrgName;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Coordinates are stored as strings exactly as given, with no range or number check.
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

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Integer getPublishStatus() {
		return publishStatus;
	}

	public void setPublishStatus(Integer publishStatus) {
		this.publishStatus = publishStatus;
	}

	public String getPublishStatusValue() {
		return publishStatusValue;
	}

	public void setPublishStatusValue(String publishStatusValue) {
		this.publishStatusValue = publishStatusValue;
	}

	public Long getServeCityId() {
		return serveCityId;
	}

	public void setServeCityId(Long serveCityId) {
		this.serveCityId = serveCityId;
	}

	public String getServeCityName() {
		return serveCityName;
	}

	public void setServeCityName(String serveCityName) {
		this.serveCityName = serveCityName;
	}

	public Long getServeOrgId() {
		return serveOrgId;
	}

	public void setServeOrgId(Long serveOrgId) {
		this.serveOrgId = serveOrgId;
	}

	public String getServeOrgName() {
		return serveOrgName;
	}

	public void setServeOrgName(String serveOrgName) {
		this.serveOrgName = serveOrgName;
	}

	public String getSurplusDistance() {
		return surplusDistance;
	}

	public void setSurplusDistance(String surplusDistance) {
		this.surplusDistance = surplusDistance;
	}

	public Double getSurplusPercent() {
		return surplusPercent;
	}

	public void setSurplusPercent(Double surplusPercent) {
		this.surplusPercent = surplusPercent;
	}

	public String getTaskNo() {
		return taskNo;
	}

	public void setTaskNo(String taskNo) {
		this.taskNo = taskNo;
	}


	/**
	 * Each Integer status field has a matching ...Value display string. The setters do not keep a
	 * pair in sync, so callers must set both.
	 */
	public Integer getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Integer taskStatus) {
		this.taskStatus = taskStatus;
	}

	public String getTaskStatusValue() {
		return taskStatusValue;
	}

	public void setTaskStatusValue(String taskStatusValue) {
		this.taskStatusValue = taskStatusValue;
	}

	public Long getTaskTypeId() {
		return taskTypeId;
	}

	public void setTaskTypeId(Long taskTypeId) {
		this.taskTypeId = taskTypeId;
	}

	public String getTaskTypeName() {
		return taskTypeName;
	}

	public void setTaskTypeName(String taskTypeName) {
		this.taskTypeName = taskTypeName;
	}

	public String getTotalDistance() {
		return totalDistance;
	}

	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
	}

	public Integer getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(Integer useStatus) {
		this.useStatus = useStatus;
	}

	public String getUseStatusValue() {
		return useStatusValue;
	}

	public void setUseStatusValue(String useStatusValue) {
		this.useStatusValue = useStatusValue;
	}

	public Long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(Long vehicleId) {
		this.vehicleId = vehicleId;
	}

	/**
	 * Kept separate from phoneNumber, with its own accessors; setting one never updates the other.
	 */
	public String getVehiclePhoneNumber() {
		return vehiclePhoneNumber;
	}

	public void setVehiclePhoneNumber(String vehiclePhoneNumber) {
		this.vehiclePhoneNumber = vehiclePhoneNumber;
	}

	public String getVehicleUserName() {
		return vehicleUserName;
	}

	public void setVehicleUserName(String vehicleUserName) {
		this.vehicleUserName = vehicleUserName;
	}

	/**
	 * 车主手机号
	 */
	private String vehiclePhoneNumber;

	public String getVoltage() {
		return voltage;
	}

	public void setVoltage(String voltage) {
		this.voltage = voltage;
	}

	public String getReturnCarTime() {
		return returnCarTime;
	}

	public void setReturnCarTime(String returnCarTime) {
		this.returnCarTime = returnCarTime;
	}

	public List<AccessoryInfo> getAccessoryList() {
		return accessoryList;
	}

	public void setAccessoryList(List<AccessoryInfo> accessoryList) {
		this.accessoryList = accessoryList;
	}

	/**
	 * Scans accessoryList in order and returns the URL of the first entry with picture type 2. It
	 * returns null when the list is null, empty or has no such entry. The null test on the type
	 * comes first, so the comparison is skipped for entries without a type. Example: types [1, 2,
	 * 2] with URLs [a, b, c] give b.
	 */
	public String getcarFrontUrl(){
		if(accessoryList ==null ||  accessoryList.size()==0){
			return null;
		}
		for(AccessoryInfo accessoryInfo : accessoryList){
			if(accessoryInfo.getPicType()!=null && accessoryInfo.getPicType() ==2){
				return accessoryInfo.getPicUrl();
			}
		}
		return null;
	}
	/**
	 * Runs the same scan as getcarFrontUrl, but skips the first type-2 entry and returns the URL
	 * of the second. It returns null when there are fewer than two such entries. Example: types
	 * [2, 1, 2] with URLs [a, b, c] give c, while [2, 1] gives null.
	 */
	public String getcarBackUrl(){
		if(accessoryList ==null ||  accessoryList.size()==0){
			return null;
		}
		// Becomes true at the first type-2 entry, which is the one getcarFrontUrl returns.
		boolean flag = false;
		for(AccessoryInfo accessoryInfo : accessoryList){
			if(accessoryInfo.getPicType()!=null && accessoryInfo.getPicType() ==2){
				if(!flag){
					flag=true;
				}else{
					return accessoryInfo.getPicUrl();	
				}
			}
		}
		return null;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * Replacing imgUrl does not refresh photo lists that are already non-null, because their
	 * getters parse only while the cached list is null. Set them to null with the list setters to
	 * have them re-derived.
	 */
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * Returns pickImgUrls if it is already set. Otherwise, when ValidUtils reports imgUrl as
	 * non-empty, it parses the group before '|' and caches the result in the field. Example:
	 * "p1,p2|r1" yields [p1, p2], and "p1" with no separator also yields [p1].
	 */
	public List<String> getPickImgUrls() {
		String[] imgUrlStr = null;
		if(pickImgUrls==null && ValidUtils.isNotEmpty(imgUrl)){
			// The '|' is escaped because split takes a regex. String.split drops trailing empty
			// groups, so "p1,p2|" gives one group and is treated as a pickup-only value.
			String[] imgs = imgUrl.split("\\|");
			// Only one or two groups are accepted. With three or more groups the list stays null,
			// and the next call parses again.
			if(imgs!=null && (imgs.length==1 || imgs.length==2)){
				imgUrlStr= imgs[0].split(",");
			}
			if(imgUrlStr!=null){
				// Arrays.asList gives a fixed-size list backed by the split array, so callers
				// cannot add or remove elements.
				pickImgUrls= Arrays.asList(imgUrlStr);
			}
		}
		return pickImgUrls;
	}

	/**
	 * Passing null makes the next getPickImgUrls call parse imgUrl again.
	 */
	public void setPickImgUrls(List<String> pickImgUrls) {
		this.pickImgUrls = pickImgUrls;
	}

	/**
	 * Works like getPickImgUrls but reads the group after '|'. It needs exactly two groups, so an
	 * imgUrl without a separator leaves the return list null. Example: "p1,p2|r1,r2" yields [r1,
	 * r2].
	 */
	public List<String> getReturnImgUrls() {
		String[] imgUrlStr = null;
		if(returnImgUrls==null && ValidUtils.isNotEmpty(imgUrl)){
			String[] imgs = imgUrl.split("\\|");
			// A leading empty pickup group still counts: "|r1" splits into ["", "r1"], which gives
			// [r1] here while the pickup list becomes a single empty string.
			if(imgs!=null && imgs.length==2){
				imgUrlStr= imgs[1].split(",");
			}
			if(imgUrlStr!=null){
				returnImgUrls= Arrays.asList(imgUrlStr);
			}
		}
		return returnImgUrls;
	}

	/**
	 * Passing null makes the next getReturnImgUrls call parse imgUrl again.
	 */
	public void setReturnImgUrls(List<String> returnImgUrls) {
		this.returnImgUrls = returnImgUrls;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}
}

package com.lorvetro.evop.framework.carmanage;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IManager;
import com.lorvetro.evop.framework.carmanage.response.IAccidentOrderSaveResponse;
import com.lorvetro.evop.framework.carmanage.response.ICheckCarPlateResponse;
import com.lorvetro.evop.framework.carmanage.response.ICityOrgListResponse;
import com.lorvetro.evop.framework.carmanage.response.IGetCustomerInfoRespose;
import com.lorvetro.evop.framework.carmanage.response.IGetOrgListResposne;
import com.lorvetro.evop.framework.carmanage.response.IGetVehicleListResponse;
import com.lorvetro.evop.framework.carmanage.response.IOrderListResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryAccidentInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarNoListResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultLogResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryIndexTaskBillResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryMyMessageResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryOperateLogResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoListResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderRouteResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairProjectListResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryRescueInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryTaskBillResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryTaskTypeResponse;
import com.lorvetro.evop.framework.carmanage.response.IQueryVehicleArrangeResponse;
import com.lorvetro.evop.framework.carmanage.response.ISignInResponse;
import com.lorvetro.evop.framework.carmanage.response.ITagMessageAllResponse;
import com.lorvetro.evop.framework.carmanage.response.ITagMessageResponse;
import com.lorvetro.evop.framework.carmanage.response.ITaskCountInfoResponse;
import com.lorvetro.evop.framework.carmanage.response.ITaskDetailResponse;
import com.lorvetro.evop.framework.common.response.ICommonResponse;

/**
 * 此接口处理订单管理相关的业务请求。
 */
public interface ICarManageManager extends IManager {

    /**
     * Each request here takes a callback and returns an ICancelable. Results arrive through the
     * callback, and the returned handle lets the caller drop the request. All parameters are boxed
     * or Strings, so callers may pass null; no ranges are fixed here.
     */
    public ICancelable checkCarPlate(String carPlate, ICallback<ICheckCarPlateResponse> callback);

    /**
     * Both id and dutyStatus are boxed, so either may be null. This interface fixes no allowed
     * values for dutyStatus.
     */
    public ICancelable signIn(Long id, Integer dutyStatus, ICallback<ISignInResponse> callback);

    /**
     * 查询各类订单（报修，救援，事故，故障）
     * 
     * @param pageNo
     *            分页页码
     * @param pageSize
     *            分页单页记录数量
     * @param orderType
     *            工单类型（1-事故，2-故障，3-维修，4-救援）
     * @param status
     *            刷选状态(1-待受理，2-待执行，3-待结算,4-已完工，5-已取消)
     * @param dateRange
     *            时间区间（1-近一周，2-近一月,3-近三个月）
     * @param callback
     * @return
     */
    public ICancelable orderList(Integer pageNo, Integer pageSize, Integer orderType, Integer status, Integer dateRange, ICallback<IOrderListResponse> callback);

    /**
     * 查询订单基本信息
     * 
     * @param orderId
     * @param callback
     * @return
     */

    public ICancelable queryOrderInfo(Long orderId, ICallback<IQueryOrderInfoResponse> callback);

    /**
     * 相同车辆，不同订单基本信息
     * 
     * @param orderId
     * @param carId
     * @param callback
     * @return
     */
    public ICancelable queryOrderInfoList(Long orderId, Long carId, ICallback<IQueryOrderInfoListResponse> callback);

    /**
     * 查询救援详细信息
     * 
     * @param orderId
     * @param callback
     * @return
     */
    public ICancelable queryRescueInfo(Long orderId, ICallback<IQueryRescueInfoResponse> callback);

    /**
     * 查询维修详细信息
     * 
     * @param orderId
     * @param callback
     * @return
     */
    public ICancelable queryRepairInfo(Long orderId, ICallback<IQueryRepairInfoResponse> callback);

    /**
     * 查询事故详细信息
     * 
     * @param orderId
     * @param callback
     * @return
     */
    public ICancelable queryAccidentInfo(Long orderId, ICallback<IQueryAccidentInfoResponse> callback);

    /**
     * 查询故障详细信息
     * 
     * @param orderId
     * @param callback
     * @return
     */
    public ICancelable queryFaultInfo(Long orderId, ICallback<IQueryFaultInfoResponse> callback);

    /**
     * 强制受理处理
     * 
     * @param orderId
     * @param orderNo
     * @param remark
     * @param status
     * @param callback
     * @return
     */
    public ICancelable forceOrder(String orderId, String orderNo, Long remark, Integer status, ICallback<ICommonResponse> callback);

    /**
     * Paged like orderList, with pageNo and pageSize choosing the page. Note the order: orgid and
     * orgName come first, then the paging values.
     */
    public ICancelable getOrgList(Long orgid, String orgName, Integer pageNo, Integer pageSize, ICallback<IGetOrgListResposne> callback);

    /**
     * 附近任务单查询
     * 
     * @param orderId
     * @param lat
     * @param lng
     * @param distance
     * @param cityId
     * @param callback
     * @return
     */
    public ICancelable queryIndexTaskBill(Long orderId, double lat, double lng, double distance, Long cityId, ICallback<IQueryIndexTaskBillResponse> callback);

    /**
     * Takes no filter and no paging values; only the callback is supplied.
     */
    public ICancelable queryFaultLog(ICallback<IQueryFaultLogResponse> callback);

    /**
     * Looks records up by a String callbackLogId, not by a numeric Long id like most queries here.
     */
    public ICancelable queryVehicleArrange(String callbackLogId, ICallback<IQueryVehicleArrangeResponse> callback);

    /**
     * 任务总数查询（首页）
     * 
     * @param callback
     * @return
     */
    public ICancelable queryIndexTaskCount(ICallback<ITaskCountInfoResponse> callback);

    /**
     * Marks one message, chosen by messageId together with messageType.
     */
    public ICancelable tagMessage(Long messageId, Integer messageType, ICallback<ITagMessageResponse> callback);

    /**
     * Counterpart of tagMessage that takes only messageType and no messageId.
     */
    public ICancelable tagMessageAll(Integer messageType, ICallback<ITagMessageAllResponse> callback);

    /**
     * Paged by pageNo and pageSize, the same as orderList and getOrgList.
     */
    public ICancelable queryMyMessage(Integer pageNo, Integer pageSize, ICallback<IQueryMyMessageResponse> callback);

    /**
     * 修改工单
     * 
     * @param orderId
     * @param orderNo
     * @param totalFee
     * @param carId
     * @param status
     * @param paySelect
     * @param paySelectRemark
     * @return
     */
    public ICancelable updateOrderInfo(Long orderId, String orderNo, Double totalFee, Long carId, Integer status, Integer paySelect, String paySelectRemark, ICallback<ICommonResponse> callback);

    /**
     * 查询调度任务单详情
     * 
     * @param carPlate
     * @param taskNo
     * @param taskId
     * @param callback
     * @return
     */
    public ICancelable queryTaskDetail(String carPlate, String taskNo, Long taskId, ICallback<ITaskDetailResponse> callback);

    /**
     * startTime and endTime are passed as Strings, and no format is fixed by this interface.
     * Shares carPlate, taskNo and taskId with queryTaskDetail, so the values read there can be
     * sent back here.
     */
    public ICancelable updateTaskBill(String carPlate, String taskNo, String startTime, String endTime, Long taskId, Integer auditCount, ICallback<ICommonResponse> callback);

    /**
     * 查询调度任务单
     * 
     * @param carPlate
     * @param callback
     * @return
     */
    public ICancelable queryTaskBill(Long orgId, String cycleIdStr, String carPlate, Integer keyDate, Integer status, Integer pageNo, Integer pageSize, Long taskId, ICallback<IQueryTaskBillResponse> callback);

    /**
     * 调度行程单列表 cycleIdStr 车辆标示 carPlate， 车牌 orgId， 清单标示 keyDate， 行程时间
     * 
     * @param callback
     * @return
     */
    public ICancelable queryTaskList(Long orgId, String cycleIdStr, String carPlate, Integer keyDate, Integer status, Integer pageNo, Integer pageSize, Long taskId, ICallback<IQueryTaskBillResponse> callback);

    /**
     * carPlate comes before orgid here, while getOrgList puts the org id first. Swapping
     * positional arguments of the same type would not fail to compile.
     */
    public ICancelable getVehicleList(String carPlate, Long orgid, Integer pageNo, Integer pageSize, ICallback<IGetVehicleListResponse> callback);

    /**
     * Keyed by the String order number, not the numeric orderId that the other order queries take.
     */
    public ICancelable getCustomerInfo(String orderNo, ICallback<IGetCustomerInfoRespose> callback);

    /**
     * 查询车辆基础信息
     * 
     * @param orderId
     * @param carPlate
     * @param carSn
     * @param callback
     * @return
     */
    public ICancelable queryCarInfo(Long orderId, String carPlate, String carSn, ICallback<IQueryCarInfoResponse> callback);

    /**
     * 保存救援
     * 
     * @param customerId
     * @param orderId
     * @param address
     * @param orgId
     * @param carId
     * @param rescueAddress
     * @param rescueResult
     * @param createdOrgId
     * @param phoneNumber
     * @param rescueOrgId
     * @param callback
     * @return
     */
    public ICancelable rescueSave(Long customerId, Long orderId, String address, Long orgId, Long carId, String rescueAddress, String rescueResult, Long createdOrgId, String phoneNumber, Long rescueOrgId, ICallback<ICommonResponse> callback);

    /**
     * 保存维修
     * 
     * @param customerId
     * @param orderId
     * @param address
     * @param orgId
     * @param repairAddress
     * @param repairPerson
     * @param fee
     * @param repairPhone
     * @param repairProject
     * @param repairStartTime
     * @param repairEndTime
     * @param carId
     * @param remark
     * @param createdOrgId
     * @param callback
     * @return
     */
    public ICancelable repairSave(Long customerId, Long orderId, String address, Long orgId, String repairAddress, String repairPerson, Double fee, String repairPhone, Long repairProject, String repairStartTime, String repairEndTime, Long carId, String remark, Long createdOrgId, ICallback<ICommonResponse> callback);

    /**
     * 查询维修项目列表
     * 
     * @param callback
     * @return
     */
    public ICancelable queryRepairProjectList(ICallback<IQueryRepairProjectListResponse> callback);

    /**
     * 保存事故工单
     * 
     * @param customerId
     * @param address
     * @param orderId
     * @param carLocation
     * @param orgId
     * @param carLoss
     * @param course
     * @param createdOrgId
     * @param dutyPerson
     * @param payWay
     * @param orderNo
     * @param remark
     * @param personLoss
     * @param callback
     * @return
     */
    public ICancelable accidentOrderSave(Long customerId, String address, Long orderId, String carLocation, Long orgId, String carLoss, String course, Long createdOrgId, String dutyPerson, Long payWay, String orderNo, String remark, Long personLoss, ICallback<IAccidentOrderSaveResponse> callback);

    /**
     * 保存事故
     * 
     * @param customerId
     * @param orderId
     * @param address
     * @param orgId
     * @param carLocation
     * @param carLoss
     * @param course
     * @param dutyPerson
     * @param remark
     * @param createdOrgId
     * @param carId
     * @param callback
     * @return
     */
    public ICancelable accidentSave(Long customerId, Long orderId, String address, Long orgId, String carLocation, String carLoss, String course, String dutyPerson, String remark, Long createdOrgId, Long carId, ICallback<ICommonResponse> callback);

    /**
     * 保存故障
     * 
     * @param customerId
     * @param orderId
     * @param address
     * @param orgId
     * @param carLocation
     * @param compensateLose
     * @param carFaultType
     * @param createdOrgId
     * @param recordId
     * @param callback
     */
    public ICancelable faultSave(Long customerId, Long orderId, String address, Long orgId, String carLocation, String compensateLose, String carFaultType, Long createdOrgId, Long recordId, ICallback<ICommonResponse> callback);

    /**
     * 查询任务类型
     * 
     * @param orgId
     * @param callback
     * @return
     */
    public ICancelable queryTaskType(Long orgId, ICallback<IQueryTaskTypeResponse> callback);

    /**
     * Takes no filter, like queryFaultLog; only the callback is supplied.
     */
    public ICancelable queryOperateLog(ICallback<IQueryOperateLogResponse> callback);

    /**
     * 规划路线
     * 
     * @param orderId
     * @param type
     *            工单任务单类别 1-事故（accident），2-故障（fault），3-维修（repair），4-救援（rescue）
     * @param callback
     * @return
     */
    public ICancelable queryOrderRoute(Long orderId, Integer type, ICallback<IQueryOrderRouteResponse> callback);

    /**
     * 根据城市ID获取服务区域列表
     * 
     * @param cityId
     * @param orgType
     * @param pyd
     * @param callback
     * @return
     */
    public ICancelable cityOrgList(Long cityId, Integer orgType, Integer pyd, ICallback<ICityOrgListResponse> callback);

    /**
     * orgId is an Integer here, while the other methods take org ids as Long. A Long value must be
     * narrowed before it is passed.
     */
    public ICancelable queryCarNoList(String arrKey, Integer carSource, Integer serviceId, Integer orgId, ICallback<IQueryCarNoListResponse> callback);

}

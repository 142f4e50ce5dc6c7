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
     * Both userId and status are boxed, so either may be null. This interface fixes no allowed
     * values for status.
     */
    public ICancelable signIn(Long userId, Integer status, ICallback<ISignInResponse> callback);

    /**
     * 查询各类订单（报修，救援，事故，故障）
     * 
     * @param orderSort
     * @param orderStatus
     * @param orderType
     *            工单类型（1-事故，2-故障，3-维修，4-救援）
     * @param page
     *            分页页码
     * @param pageSize
     *            分页单页记录数量
     * @param callback
     * @return
     */
    public ICancelable orderList(Integer orderSort, Integer orderStatus, Integer orderType, Integer page, Integer pageSize, ICallback<IOrderListResponse> callback);

    /**
     * 查询订单基本信息
     * 
     * @param carId
     * @param callback
     * @return
     */

    public ICancelable queryOrderInfo(Long carId, ICallback<IQueryOrderInfoResponse> callback);

    /**
     * 相同车辆，不同订单基本信息
     * 
     * @param carInfoId
     * @param orderId
     * @param callback
     * @return
     */
    public ICancelable queryOrderInfoList(Long carInfoId, Long orderId, ICallback<IQueryOrderInfoListResponse> callback);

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
     * @param carId
     * @param orderNo
     * @param orgId
     * @param publishStatus
     * @param callback
     * @return
     */
    public ICancelable forceOrder(String carId, String orderNo, Long orgId, Integer publishStatus, ICallback<ICommonResponse> callback);

    /**
     * Paged like orderList, with page and pageSize choosing the page. Note the order: companyId and
     * keyWord come first, then the paging values.
     */
    public ICancelable getOrgList(Long companyId, String keyWord, Integer page, Integer pageSize, ICallback<IGetOrgListResposne> callback);

    /**
     * 附近任务单查询
     * 
     * @param companyId
     * @param lat
     * @param lng
     * @param scope
     * @param taskTypeId
     * @param callback
     * @return
     */
    public ICancelable queryIndexTaskBill(Long companyId, double lat, double lng, double scope, Long taskTypeId, ICallback<IQueryIndexTaskBillResponse> callback);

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
     * Marks one message, chosen by messageId, with status.
     */
    public ICancelable tagMessage(Long messageId, Integer status, ICallback<ITagMessageResponse> callback);

    /**
     * Counterpart of tagMessage that takes only status and no messageId.
     */
    public ICancelable tagMessageAll(Integer status, ICallback<ITagMessageAllResponse> callback);

    /**
     * Paged by page and pageSize, the same as orderList and getOrgList.
     */
    public ICancelable queryMyMessage(Integer page, Integer pageSize, ICallback<IQueryMyMessageResponse> callback);

    /**
     * 修改工单
     * 
     * @param assignPerson
     * @param assignRemark
     * @param fee
     * @param orderId
     * @param orderStatus
     * @param orderType
     * @param remark
     * @return
     */
    public ICancelable updateOrderInfo(Long assignPerson, String assignRemark, Double fee, Long orderId, Integer orderStatus, Integer orderType, String remark, ICallback<ICommonResponse> callback);

    /**
     * 查询调度任务单详情
     * 
     * @param lat
     * @param lng
     * @param taskBillId
     * @param callback
     * @return
     */
    public ICancelable queryTaskDetail(String lat, String lng, Long taskBillId, ICallback<ITaskDetailResponse> callback);

    /**
     * lat and lng are passed as Strings, and no format is fixed by this interface.
     * Shares lat, lng and taskBillId with queryTaskDetail, so the values read there can be
     * sent back here.
     */
    public ICancelable updateTaskBill(String carSn, String imgUrl, String lat, String lng, Long taskBillId, Integer taskStatus, ICallback<ICommonResponse> callback);

    /**
     * 查询调度任务单
     * 
     * @param companyId
     * @param callback
     * @return
     */
    public ICancelable queryTaskBill(Long companyId, String lat, String lng, Integer page, Integer pageSize, Integer taskSort, Integer taskStatus, Long taskTypeId, ICallback<IQueryTaskBillResponse> callback);

    /**
     * 调度行程单列表
     * 
     * @param callback
     * @return
     */
    public ICancelable queryTaskList(Long companyId, String lat, String lng, Integer page, Integer pageSize, Integer taskSort, Integer taskStatus, Long taskTypeId, ICallback<IQueryTaskBillResponse> callback);

    /**
     * keyWord comes before orgId here, while getOrgList puts the company id first. Swapping
     * positional arguments of the same type would not fail to compile.
     */
    public ICancelable getVehicleList(String keyWord, Long orgId, Integer page, Integer pageSize, ICallback<IGetVehicleListResponse> callback);

    /**
     * Keyed by the String phone number, not a numeric id like the other queries take.
     */
    public ICancelable getCustomerInfo(String phoneNumber, ICallback<IGetCustomerInfoRespose> callback);

    /**
     * 查询车辆基础信息
     * 
     * @param carId
     * @param latitude
     * @param longitude
     * @param callback
     * @return
     */
    public ICancelable queryCarInfo(Long carId, String latitude, String longitude, ICallback<IQueryCarInfoResponse> callback);

    /**
     * 保存救援
     * 
     * @param assignOrgId
     * @param assignPerson
     * @param assignRemark
     * @param carInfoId
     * @param customerId
     * @param remark
     * @param rescueResult
     * @param rentOrgId
     * @param rescueAddress
     * @param returnOrgId
     * @param callback
     * @return
     */
    public ICancelable rescueSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, Long customerId, String remark, String rescueResult, Long rentOrgId, String rescueAddress, Long returnOrgId, ICallback<ICommonResponse> callback);

    /**
     * 保存维修
     * 
     * @param assignOrgId
     * @param assignPerson
     * @param assignRemark
     * @param carInfoId
     * @param description
     * @param expectFinishTime
     * @param fee
     * @param remark
     * @param rentOrgId
     * @param repairAddress
     * @param repairPerson
     * @param repairProject
     * @param repairTime
     * @param returnOrgId
     * @param callback
     * @return
     */
    public ICancelable repairSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, String description, String expectFinishTime, Double fee, String remark, Long rentOrgId, String repairAddress, String repairPerson, Long repairProject, String repairTime, Long returnOrgId, ICallback<ICommonResponse> callback);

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
     * @param assignPerson
     * @param assignPersonName
     * @param belongOrgId
     * @param orgName
     * @param carInfoId
     * @param carLocation
     * @param description
     * @param orderId
     * @param remark
     * @param companyId
     * @param creater
     * @param currentUser
     * @param customerId
     * @param callback
     * @return
     */
    public ICancelable accidentOrderSave(Long assignPerson, String assignPersonName, Long belongOrgId, String orgName, Long carInfoId, String carLocation, String description, Long orderId, String remark, Long companyId, String creater, String currentUser, Long customerId, ICallback<IAccidentOrderSaveResponse> callback);

    /**
     * 保存事故
     * 
     * @param assignOrgId
     * @param assignPerson
     * @param assignRemark
     * @param carInfoId
     * @param carLoss
     * @param dealOpinion
     * @param description
     * @param dutyPerson
     * @param remark
     * @param rentOrgId
     * @param returnOrgId
     * @param callback
     * @return
     */
    public ICancelable accidentSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, String carLoss, String dealOpinion, String description, String dutyPerson, String remark, Long rentOrgId, Long returnOrgId, ICallback<ICommonResponse> callback);

    /**
     * 保存故障
     * 
     * @param assignOrgId
     * @param assignPerson
     * @param assignRemark
     * @param carInfoId
     * @param description
     * @param imgUrl
     * @param remark
     * @param rentOrgId
     * @param returnOrgId
     * @param callback
     */
    public ICancelable faultSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, String description, String imgUrl, String remark, Long rentOrgId, Long returnOrgId, ICallback<ICommonResponse> callback);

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
     * @param orderType
     *            工单任务单类别 1-事故（accident），2-故障（fault），3-维修（repair），4-救援（rescue）
     * @param callback
     * @return
     */
    public ICancelable queryOrderRoute(Long orderId, Integer orderType, ICallback<IQueryOrderRouteResponse> callback);

    /**
     * 根据城市ID获取服务区域列表
     * 
     * @param companyId
     * @param page
     * @param pageSize
     * @param callback
     * @return
     */
    public ICancelable cityOrgList(Long companyId, Integer page, Integer pageSize, ICallback<ICityOrgListResponse> callback);

    /**
     * Paged by page and pageSize, like the other list queries; queryType is sent as given.
     */
    public ICancelable queryCarNoList(String keyWord, Integer page, Integer pageSize, Integer queryType, ICallback<IQueryCarNoListResponse> callback);

}

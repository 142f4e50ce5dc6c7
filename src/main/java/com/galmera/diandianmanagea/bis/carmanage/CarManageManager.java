/*
 * Implements the car-management service interface as a thin client over form posts. Most methods
 * build one HttpRequest from a relative endpoint path, a freshly created response object and the
 * caller's ICallback wrapped in an HttpCallback. They then add each argument as a named parameter,
 * call formPost() and return an ICancelable that forwards to request.cancel(). Results are never
 * returned directly; they reach the caller only through the wrapped callback. The class has no
 * fields, so no call depends on state left by an earlier one.
 */
package com.galmera.diandianmanagea.bis.carmanage;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.carmanage.ICarManageManager;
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
import com.galmera.diandianmanagea.bis.carmanage.response.AccidentOrderSaveResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.CheckCarPlateResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.CityOrgListResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.GetCustomerInfoRespose;
import com.galmera.diandianmanagea.bis.carmanage.response.GetOrgListResposne;
import com.galmera.diandianmanagea.bis.carmanage.response.GetVehicleListResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.OrderListResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryAccidentInfoResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryCarInfoResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryCarNoListResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryFaultInfoResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryFaultLogResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryIndexTaskBillResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryMyMessageResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryOperateLogResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryOrderInfoListResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryOrderInfoResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryOrderRouteResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryRepairInfoResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryRescueInfoResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryRescueProjectListResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.QueryTaskBillResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.TagMessageAllResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.TagMessageResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.TaskCountInfoResponse;
import com.galmera.diandianmanagea.bis.carmanage.response.TaskDetailResponse;
import com.galmera.diandianmanagea.bis.common.response.CommonResponse;
import com.galmera.diandianmanagea.bis.http.HttpCallback;
import com.galmera.diandianmanagea.bis.http.HttpRequest;

/**
 * With no fields and no constructor logic, an instance carries nothing between calls, so one
 * instance can have several requests in flight at once.
 */
public class CarManageManager implements ICarManageManager {
    @Override
    public ICancelable signIn(Long userId, Integer status, ICallback<ISignInResponse> callback) {
        return null;
    }

    @Override
    public ICancelable accidentOrderSave(Long assignPerson, String assignPersonName, Long belongOrgId, String orgName, Long carInfoId,
                                         String carLocation, String description, Long orderId, String remark, Long companyId, String creater,
                                         String currentUser, Long customerId, ICallback<IAccidentOrderSaveResponse> callback) {
        // The response object passed here is created per call, so no two requests are handed the
        // same instance to fill. Thirteen form fields follow, each keyed by the same name as its
        // Java parameter.
        HttpRequest request = new HttpRequest<>("order/accidentOrderSave", new AccidentOrderSaveResponse(), new HttpCallback<>(callback));

        request.addParams("assignPerson", assignPerson);
        request.addParams("assignPersonName", assignPersonName);
        request.addParams("belongOrgId", belongOrgId);
        request.addParams("orgName", orgName);
        request.addParams("carInfoId", carInfoId);
        request.addParams("carLocation", carLocation);
        request.addParams("description", description);
        request.addParams("orderId", orderId);
        request.addParams("remark", remark);
        request.addParams("companyId", companyId);
        // The form key is spelled creater, matching the parameter. The key string is what the
        // server receives, so changing its spelling here would send a different field name.
        request.addParams("creater", creater);
        request.addParams("currentUser", currentUser);
        request.addParams("customerId", customerId);

        // formPost() is called once, after every addParams call, and the cancel handle is built
        // after it, so any handle a caller holds refers to a request that formPost() has already
        // been called on.
        request.formPost();

        // The anonymous ICancelable captures the local request, which Java allows because request
        // is never reassigned. The capture keeps the request reachable for as long as the caller
        // holds the handle, and cancel() simply forwards to request.cancel().
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable cityOrgList(Long companyId, Integer page, Integer pageSize, ICallback<ICityOrgListResponse> callback) {
        // Paged lookup: page and pageSize go out exactly as given, with no defaulting or range
        // check here. Whatever numbering the server expects, for example page 1 with pageSize 20,
        // must be chosen by the caller.
        HttpRequest request = new HttpRequest<>("vehiclAdmin/cityOrgList", new CityOrgListResponse(), new HttpCallback<>(callback));

        request.addParams("companyId", companyId);
        request.addParams("page", page);
        request.addParams("pageSize", pageSize);

        request.formPost();

        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryTaskType(Long taskTypeId, ICallback<IQueryTaskTypeResponse> callback) {
        return null;
    }

    @Override
    public ICancelable queryCarNoList(String keyWord, Integer page, Integer pageSize, Integer queryType, ICallback<IQueryCarNoListResponse> callback) {
        // queryType and keyWord are forwarded untouched; this method gives no meaning to queryType
        // values and does no filtering of its own.
        HttpRequest request = new HttpRequest<>("carManage/queryCarNoList", new QueryCarNoListResponse(), new HttpCallback<>(callback));

        request.addParams("keyWord", keyWord);
        request.addParams("page", page);
        request.addParams("pageSize", pageSize);
        request.addParams("queryType", queryType);

        request.formPost();
        return new ICancelable() {

            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryCarInfo(Long carId, String latitude, String longitude, ICallback<IQueryCarInfoResponse> callback) {

        // Coordinates arrive as Strings and are forwarded without parsing or rounding, so a value
        // such as "30.5" reaches addParams exactly as the caller formatted it.
        HttpRequest request = new HttpRequest<>("carManage/queryCarInfo", new QueryCarInfoResponse(), new HttpCallback<>(callback));

        request.addParams("carId", carId);
        request.addParams("latitude", latitude);
        request.addParams("longitude", longitude);

        request.formPost();
        return new ICancelable() {

            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryTaskBill(Long companyId, String lat, String lng, Integer page, Integer pageSize, Integer taskSort, Integer taskStatus, Long taskTypeId, ICallback<IQueryTaskBillResponse> callback) {
        // Sends the same eight fields, under the same keys, as queryTaskList and parses into the
        // same QueryTaskBillResponse type; only the endpoint path differs. A change to one
        // parameter set has to be repeated in the other by hand.
        HttpRequest request = new HttpRequest<>("vehicleTask/queryTaskBill", new QueryTaskBillResponse(), new HttpCallback<>(callback));

        request.addParams("companyId", companyId);
        request.addParams("lat", lat);
        request.addParams("lng", lng);
        request.addParams("page", page);
        request.addParams("pageSize", pageSize);
        request.addParams("taskSort", taskSort);
        request.addParams("taskStatus", taskStatus);
        request.addParams("taskTypeId", taskTypeId);

        request.formPost();

        // The method reference yields the same forwarding handle as the anonymous classes
        // elsewhere. It compiles only because ICancelable has a single abstract method, which
        // cancel() here matches with no arguments and no return value.
        return request::cancel;
    }

    @Override
    public ICancelable queryTaskDetail(String lat, String lng, Long taskBillId, ICallback<ITaskDetailResponse> callback) {
        // The detail comes from the vehicleTask/queryTaskBillInfo endpoint, keyed by taskBillId,
        // with the caller's lat and lng sent alongside as Strings.
        HttpRequest request = new HttpRequest<>("vehicleTask/queryTaskBillInfo", new TaskDetailResponse(), new HttpCallback<>(callback));

        request.addParams("lat", lat);
        request.addParams("lng", lng);
        request.addParams("taskBillId", taskBillId);

        request.formPost();
        return request::cancel;
    }

    @Override
    public ICancelable queryIndexTaskCount(ICallback<ITaskCountInfoResponse> callback) {
        // No parameters are added, so the request carries no fields from this method. Any scoping
        // by user or company is not set here.
        HttpRequest request = new HttpRequest<>("vehicleTask/queryIndexNum", new TaskCountInfoResponse(), new HttpCallback<>(callback));
        request.formPost();
        return request::cancel;
    }

    @Override
    public ICancelable queryIndexTaskBill(Long companyId, double lat, double lng, double scope, Long taskTypeId, ICallback<IQueryIndexTaskBillResponse> callback) {
        // Unlike queryTaskBill, lat, lng and scope are primitive doubles, so callers cannot pass
        // null for them and they reach addParams as numbers rather than preformatted strings.
        // companyId and taskTypeId stay boxed and may be null.
        HttpRequest request = new HttpRequest<>("vehicleTask/queryIndexTaskBill", new QueryIndexTaskBillResponse(), new HttpCallback<>(callback));

        request.addParams("lat", lat);
        request.addParams("lng", lng);
        request.addParams("companyId", companyId);
        request.addParams("scope", scope);
        request.addParams("taskTypeId", taskTypeId);

        request.formPost();

        return request::cancel;
    }

    @Override
    public ICancelable queryOrderInfoList(Long carInfoId, Long orderId, ICallback<IQueryOrderInfoListResponse> callback) {
        // Both identifiers are sent together, and the method does not choose between them. A
        // caller holding only one passes the other as null, leaving it to addParams how null is
        // handled.
        HttpRequest request = new HttpRequest<>("carManage/queryOrderInfoList", new QueryOrderInfoListResponse(), new HttpCallback<>(callback));

        request.addParams("carInfoId", carInfoId);
        request.addParams("orderId", orderId);

        request.formPost();
        return new ICancelable() {

            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable updateTaskBill(String carSn, String imgUrl, String lat, String lng, Long taskBillId, Integer taskStatus, ICallback<ICommonResponse> callback) {
        // Parses into the shared CommonResponse, so the caller gets the generic result type rather
        // than one specific to this endpoint.
        HttpRequest request = new HttpRequest<>("vehicleTask/updateTaskBill", new CommonResponse(), new HttpCallback<>(callback));

        // returnOrgId is not a parameter of this method. It is always sent as the fixed string
        // "0", added before the caller's fields, whatever task or status is being updated.
        request.addParams("returnOrgId", "0");
        request.addParams("carSn", carSn);
        request.addParams("imgUrl", imgUrl);
        request.addParams("lat", lat);
        request.addParams("lng", lng);
        request.addParams("taskBillId", taskBillId);
        request.addParams("taskStatus", taskStatus);

        request.formPost();
        return request::cancel;
    }

    @Override
    public ICancelable updateOrderInfo(Long assignPerson, String assignRemark, Double fee, Long orderId, Integer orderStatus, Integer orderType, String remark, ICallback<ICommonResponse> callback) {
        // fee is a boxed Double forwarded without rounding or validation. orderStatus and
        // orderType are sent as independent integers, and this method does not check that they fit
        // together.
        HttpRequest request = new HttpRequest<>("order/updateOrderInfo", new CommonResponse(), new HttpCallback<>(callback));

        request.addParams("assignPerson", assignPerson);
        request.addParams("assignRemark", assignRemark);
        request.addParams("fee", fee);
        request.addParams("orderId", orderId);
        request.addParams("orderStatus", orderStatus);
        request.addParams("orderType", orderType);
        request.addParams("remark", remark);

        request.formPost();

        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable faultSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, String description, String imgUrl, String remark, Long rentOrgId, Long returnOrgId, ICallback<ICommonResponse> callback) {
        // faultSave, repairSave, accidentSave and rescueSave share seven fields: assignOrgId,
        // assignPerson, assignRemark, carInfoId, remark, rentOrgId and returnOrgId. All four parse
        // into CommonResponse, and each adds its own type-specific fields on top.
        HttpRequest request = new HttpRequest<>("order/faultSave", new CommonResponse(), new HttpCallback<>(callback));

        request.addParams("assignOrgId", assignOrgId);
        request.addParams("assignPerson", assignPerson);
        request.addParams("assignRemark", assignRemark);
        request.addParams("carInfoId", carInfoId);
        request.addParams("description", description);
        // imgUrl is a single String, so only a reference is sent; this method sends no file data.
        request.addParams("imgUrl", imgUrl);
        request.addParams("remark", remark);
        request.addParams("rentOrgId", rentOrgId);
        request.addParams("returnOrgId", returnOrgId);

        request.formPost();

        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable repairSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, String description, String expectFinishTime, Double fee, String remark, Long rentOrgId, String repairAddress, String repairPerson, Long repairProject, String repairTime, Long returnOrgId, ICallback<ICommonResponse> callback) {
        // The largest form in this class, with fourteen fields. The date-like values
        // expectFinishTime and repairTime are plain Strings, so their format is set entirely by
        // the caller.
        HttpRequest request = new HttpRequest<>("order/repairSave", new CommonResponse(), new HttpCallback<>(callback));

        request.addParams("assignOrgId", assignOrgId);
        request.addParams("assignPerson", assignPerson);
        request.addParams("assignRemark", assignRemark);
        request.addParams("carInfoId", carInfoId);
        request.addParams("description", description);
        request.addParams("expectFinishTime", expectFinishTime);
        request.addParams("fee", fee);
        request.addParams("remark", remark);
        request.addParams("repairAddress", repairAddress);
        request.addParams("repairPerson", repairPerson);
        // repairProject goes out as a Long. The same string repairProject is the fixed
        // dictionaryCode that queryRepairProjectList sends.
        request.addParams("repairProject", repairProject);
        request.addParams("repairTime", repairTime);
        request.addParams("rentOrgId", rentOrgId);
        request.addParams("returnOrgId", returnOrgId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable accidentSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, String carLoss, String dealOpinion, String description, String dutyPerson, String remark, Long rentOrgId, Long returnOrgId,ICallback<ICommonResponse> callback) {
        // Separate from accidentOrderSave: it uses a different endpoint and field set, and its
        // result is CommonResponse rather than IAccidentOrderSaveResponse. On top of the shared
        // save fields it adds carLoss, dealOpinion and dutyPerson, all free-text Strings forwarded
        // without checks.
        HttpRequest request = new HttpRequest<>("order/accidentSave", new CommonResponse(), new HttpCallback<>(callback));

        request.addParams("assignOrgId", assignOrgId);
        request.addParams("assignPerson", assignPerson);
        request.addParams("assignRemark", assignRemark);
        request.addParams("carInfoId", carInfoId);
        request.addParams("carLoss", carLoss);
        request.addParams("dealOpinion", dealOpinion);
        request.addParams("description", description);
        request.addParams("dutyPerson", dutyPerson);
        request.addParams("remark", remark);
        request.addParams("rentOrgId", rentOrgId);
        request.addParams("returnOrgId", returnOrgId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable rescueSave(Long assignOrgId, Long assignPerson, String assignRemark, Long carInfoId, Long customerId, String remark, String rescueResult, Long rentOrgId, String rescueAddress, Long returnOrgId, ICallback<ICommonResponse> callback) {
        // Of the four save calls, this is the only one that sends customerId. rescueResult and
        // rescueAddress are both plain Strings.
        HttpRequest request = new HttpRequest<>("order/rescueSave", new CommonResponse(), new HttpCallback<>(callback));

        request.addParams("assignOrgId", assignOrgId);
        request.addParams("assignPerson", assignPerson);
        request.addParams("assignRemark", assignRemark);
        request.addParams("carInfoId", carInfoId);
        request.addParams("customerId", customerId);
        request.addParams("remark", remark);
        request.addParams("rescueResult", rescueResult);
        request.addParams("rescueAddress", rescueAddress);
        request.addParams("rentOrgId", rentOrgId);
        request.addParams("returnOrgId", returnOrgId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryAccidentInfo(Long orderId, ICallback<IQueryAccidentInfoResponse> callback) {
        // The four info lookups that start here (accident, fault, rescue and repair) are identical
        // in shape. Each sends orderId as its only field and differs only in endpoint and in the
        // response class that receives the parse.
        HttpRequest request = new HttpRequest<>("order/queryAccidentInfo", new QueryAccidentInfoResponse(), new HttpCallback<>(callback));

        request.addParams("orderId", orderId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryFaultInfo(Long orderId, ICallback<IQueryFaultInfoResponse> callback) {
        // Same single-field shape as queryAccidentInfo, against order/queryFaultInfo with a
        // QueryFaultInfoResponse parse target.
        HttpRequest request = new HttpRequest<>("order/queryFaultInfo", new QueryFaultInfoResponse(), new HttpCallback<>(callback));

        request.addParams("orderId", orderId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryRescueInfo(Long orderId, ICallback<IQueryRescueInfoResponse> callback) {
        // Same single-field shape, against order/queryRescueInfo with a QueryRescueInfoResponse
        // parse target.
        HttpRequest request = new HttpRequest<>("order/queryRescueInfo", new QueryRescueInfoResponse(), new HttpCallback<>(callback));

        request.addParams("orderId", orderId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryRepairInfo(Long orderId, ICallback<IQueryRepairInfoResponse> callback) {
        // Last of the four orderId lookups, reading order/queryRepairInfo into a
        // QueryRepairInfoResponse.
        HttpRequest request = new HttpRequest<>("order/queryRepairInfo", new QueryRepairInfoResponse(), new HttpCallback<>(callback));

        request.addParams("orderId", orderId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable orderList(Integer orderSort, Integer orderStatus, Integer orderType, Integer page, Integer pageSize, ICallback<IOrderListResponse> callback) {
        // orderSort, orderStatus and orderType are passed as raw Integers whose codes this class
        // does not define. No defaults are applied, so null values go to addParams unchanged, as
        // do page and pageSize.
        HttpRequest request = new HttpRequest<>("order/orderList", new OrderListResponse(), new HttpCallback<>(callback));

        request.addParams("orderSort", orderSort);
        request.addParams("orderStatus", orderStatus);
        request.addParams("orderType", orderType);
        request.addParams("page", page);
        request.addParams("pageSize", pageSize);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable getOrgList(Long companyId, String keyWord, Integer page, Integer pageSize, ICallback<IGetOrgListResposne> callback) {
        // Uses the same companyId, page and pageSize fields as cityOrgList, adds a keyWord filter
        // and targets a different vehiclAdmin endpoint.
        HttpRequest request = new HttpRequest<>("vehiclAdmin/getOrgList", new GetOrgListResposne(), new HttpCallback<>(callback));

        request.addParams("companyId", companyId);
        request.addParams("keyWord", keyWord);
        request.addParams("page", page);
        request.addParams("pageSize", pageSize);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryOrderRoute(Long orderId, Integer orderType, ICallback<IQueryOrderRouteResponse> callback) {
        // orderType is sent with orderId rather than derived from it, so the caller must supply a
        // matching pair.
        HttpRequest request = new HttpRequest<>("order/queryOrderRoute", new QueryOrderRouteResponse(), new HttpCallback<>(callback));

        request.addParams("orderId", orderId);
        request.addParams("orderType", orderType);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryRepairProjectList(ICallback<IQueryRepairProjectListResponse> callback) {
        // Reads from a generic dictionary endpoint rather than one specific to repairs. The only
        // field is the fixed dictionaryCode value repairProject, so callers cannot request any
        // other code through this method.
        HttpRequest request = new HttpRequest<>("dictionary/queryAllByCode", new QueryRescueProjectListResponse(), new HttpCallback<>(callback));

        request.addParams("dictionaryCode", "repairProject");

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable getCustomerInfo(String phoneNumber, ICallback<IGetCustomerInfoRespose> callback) {
        // The phone number is sent as a String, so formatting such as leading zeros or a country
        // prefix reaches addParams exactly as the caller supplies it.
        HttpRequest request = new HttpRequest<>("vehiclAdmin/getCustomerInfo", new GetCustomerInfoRespose(), new HttpCallback<>(callback));

        request.addParams("phoneNumber", phoneNumber);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable getVehicleList(String keyWord, Long orgId, Integer page, Integer pageSize, ICallback<IGetVehicleListResponse> callback) {
        // Combines a free-text keyWord with an orgId and the usual page and pageSize pair. All
        // four are forwarded unchanged.
        HttpRequest request = new HttpRequest<>("vehiclAdmin/getVehicleList", new GetVehicleListResponse(), new HttpCallback<>(callback));

        request.addParams("keyWord", keyWord);
        request.addParams("orgId", orgId);
        request.addParams("page", page);
        request.addParams("pageSize", pageSize);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryOrderInfo(Long carId, ICallback<IQueryOrderInfoResponse> callback) {
        // Sends a single carId field to carManage/queryOrderInfo. queryOrderInfoList instead sends
        // carInfoId and orderId to a different endpoint and parses into a different response
        // class.
        HttpRequest request = new HttpRequest<>("carManage/queryOrderInfo", new QueryOrderInfoResponse(), new HttpCallback<>(callback));

        request.addParams("carId", carId);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable forceOrder(String carId, String orderNo, Long orgId, Integer publishStatus, ICallback<ICommonResponse> callback) {
        // carId is a String here, while queryCarInfo and queryOrderInfo take it as a Long under
        // the same key. A caller moving an id between these methods must convert it.
        HttpRequest request = new HttpRequest<>("carManage/forceOrder", new CommonResponse(), new HttpCallback<>(callback));

        request.addParams("carId", carId);
        request.addParams("orderNo", orderNo);
        request.addParams("orgId", orgId);
        request.addParams("publishStatus", publishStatus);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryTaskList(Long companyId, String lat, String lng, Integer page, Integer pageSize, Integer taskSort, Integer taskStatus, Long taskTypeId, ICallback<IQueryTaskBillResponse> callback) {
        // Repeats queryTaskBill field for field against vehicleTask/queryTaskList and reuses
        // QueryTaskBillResponse as the parse target, so both task lists arrive in the same
        // response class.
        HttpRequest request = new HttpRequest<>("vehicleTask/queryTaskList", new QueryTaskBillResponse(), new HttpCallback<>(callback));

        request.addParams("companyId", companyId);
        request.addParams("lat", lat);
        request.addParams("lng", lng);
        request.addParams("page", page);
        request.addParams("pageSize", pageSize);
        request.addParams("taskSort", taskSort);
        request.addParams("taskStatus", taskStatus);
        request.addParams("taskTypeId", taskTypeId);

        request.formPost();

        return request::cancel;
    }

    @Override
    public ICancelable queryOperateLog(ICallback<IQueryOperateLogResponse> callback) {
        // Sends no fields at all, so no paging or filter is applied from this side.
        HttpRequest request = new HttpRequest<>("carLog/queryOperateLog", new QueryOperateLogResponse(), new HttpCallback<>(callback));

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryFaultLog(ICallback<IQueryFaultLogResponse> callback) {
        // Same empty-form shape as queryOperateLog, pointed at carLog/queryFaultLog with its own
        // response class.
        HttpRequest request = new HttpRequest<>("carLog/queryFaultLog", new QueryFaultLogResponse(), new HttpCallback<>(callback));

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryMyMessage(Integer page, Integer pageSize, ICallback<IQueryMyMessageResponse> callback) {
        // Only page and pageSize are sent; nothing here names the user whose messages are listed.
        HttpRequest request = new HttpRequest<>("baseMessageCenter/queryList", new QueryMyMessageResponse(), new HttpCallback<>(callback));

        request.addParams("page", page);
        request.addParams("pageSize", pageSize);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable tagMessage(Long messageId, Integer status, ICallback<ITagMessageResponse> callback) {
        // Marks one message: status is the value sent with messageId, an Integer whose codes this
        // class does not define.
        HttpRequest request = new HttpRequest<>("baseMessageCenter/tagMessage", new TagMessageResponse(), new HttpCallback<>(callback));

        request.addParams("messageId", messageId);
        request.addParams("status", status);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable tagMessageAll(Integer status, ICallback<ITagMessageAllResponse> callback) {
        // Sends the same status field as tagMessage but no messageId. The request therefore names
        // no particular message, and the tagMessageAll endpoint decides the scope.
        HttpRequest request = new HttpRequest<>("baseMessageCenter/tagMessageAll", new TagMessageAllResponse(), new HttpCallback<>(callback));

        request.addParams("status", status);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable checkCarPlate(String carPlate, ICallback<ICheckCarPlateResponse> callback) {
        // The plate is sent as entered, with no trimming or case change here, so " ab123 " and
        // "AB123" reach addParams as different values.
        HttpRequest request = new HttpRequest<>("carManage/checkCarPlate", new CheckCarPlateResponse(), new HttpCallback<>(callback));

        request.addParams("carPlate", carPlate);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable queryVehicleArrange(String keyWord, ICallback<IQueryVehicleArrangeResponse> callback) {
        return null;
    }

}

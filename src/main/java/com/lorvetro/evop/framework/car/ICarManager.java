package com.lorvetro.evop.framework.car;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IManager;
import com.lorvetro.evop.framework.car.response.IGetNewBtInfoResponse;
import com.lorvetro.evop.framework.car.response.IQueryCarTrackResponse;
import com.lorvetro.evop.framework.car.response.IQueryRealPhotoResponse;
import com.lorvetro.evop.framework.car.response.ITBoxResponse;

/**
 * Each request returns an ICancelable for the call it starts and hands its result to the given
 * ICallback, typed by the response it expects. Door and find-car commands are keyed by car id
 * and share ITBoxResponse; the photo query is keyed by car id, the track query by order id.
 */
public interface ICarManager extends IManager {

    /**
     * 获取最新蓝牙指令信息
     *
     * @param callback     请求回调
     */
    ICancelable getNewBtInfo(String carId, String carSn, ICallback<IGetNewBtInfoResponse> callback);

    /**
     * 获取实时照片接口
     *
     * @param carId        用于查询的车辆id
     * @param queryType    查询类型
     * @param callback     请求回调
     */
    ICancelable queryRealPhoto(Long carId, Integer queryType, ICallback<IQueryRealPhotoResponse> callback);

    /**
     * 查询车辆轨迹
     *
     * @param orderId      订单ID
     * @param queryType    查询类型
     * @param callback     请求回调
     */
    ICancelable queryCarTrack(Long orderId, Integer queryType, ICallback<IQueryCarTrackResponse> callback);

    /**
     * 控制车门
     *
     * @param carId        车辆id
     * @param doorCommand  开关车门指令
     * @param callback     请求回调
     */
    ICancelable controlDoor(String carId, Integer doorCommand, ICallback<ITBoxResponse> callback);

    /**
     * 寻车
     *
     * @param carId        车辆id
     * @param findType     寻车方式
     * @param callback     请求回调
     */
    ICancelable findCar(String carId, Integer findType, ICallback<ITBoxResponse> callback);
}

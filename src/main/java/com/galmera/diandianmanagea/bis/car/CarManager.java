/*
 * Implements the car operations as form POST requests to the server. Each method builds an
 * HttpRequest from an endpoint path, a response object that parses the reply and an HttpCallback
 * wrapping the caller's callback, then adds parameters and sends it. The returned ICancelable
 * cancels that one request. Because formPost runs before the handle is returned, cancel always
 * applies to a request already sent.
 */
package com.galmera.diandianmanagea.bis.car;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.car.ICarManager;
import com.lorvetro.evop.framework.car.response.IGetNewBtInfoResponse;
import com.lorvetro.evop.framework.car.response.IQueryCarTrackResponse;
import com.lorvetro.evop.framework.car.response.IQueryRealPhotoResponse;
import com.lorvetro.evop.framework.car.response.ITBoxResponse;
import com.galmera.diandianmanagea.bis.car.response.GetNewBtInfoResponse;
import com.galmera.diandianmanagea.bis.car.response.QueryCarTrackResponse;
import com.galmera.diandianmanagea.bis.car.response.QueryRealPhotoResponse;
import com.galmera.diandianmanagea.bis.car.response.TBoxResponse;
import com.galmera.diandianmanagea.bis.http.HttpCallback;
import com.galmera.diandianmanagea.bis.http.HttpRequest;

public class CarManager implements ICarManager {
    /**
     * TBox寻车
     */
    @Override
    public ICancelable findCar(String carId, Integer type, ICallback<ITBoxResponse> callback) {
        // Posts carId and type to obdReal/findCar; TBoxResponse parses the reply.
        final HttpRequest request = new HttpRequest<>("obdReal/findCar", new TBoxResponse(),
                new HttpCallback<>(callback));
        request.addParams("carId", carId);
        request.addParams("type", type);
        request.formPost();
        // The handle keeps the final request, so cancel reaches exactly the request this call
        // sent.
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    /**
     * 车门控制请求
     */
    @Override
    public ICancelable controlDoor(String carId, Integer action, ICallback<ITBoxResponse> callback) {
        // The action is sent under the same "type" key that findCar uses, to a different endpoint.
        final HttpRequest request = new HttpRequest<>("obdReal/doorControl", new TBoxResponse(),
                new HttpCallback<>(callback));
        request.addParams("carId", carId);
        request.addParams("type", action);
        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    /**
     * 获取车辆实景
     */
    @Override
    public ICancelable queryRealPhoto(Long carId, Integer type, ICallback<IQueryRealPhotoResponse> callback) {
        // QueryRealPhotoResponse collects the image URLs from the reply.
        final HttpRequest request = new HttpRequest<>("carManage/queryImg", new QueryRealPhotoResponse(),
                new HttpCallback<>(callback));
        // The car id goes under the key "keyId", not "carId".
        request.addParams("keyId", carId);
        request.addParams("type", type);
        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    /**
     * 获取车辆轨迹
     */
    @Override
    public ICancelable queryCarTrack(Long orderId, Integer type, ICallback<IQueryCarTrackResponse> callback) {
        final HttpRequest request = new HttpRequest<>("obdReal/queryCarTrajectory", new QueryCarTrackResponse(),
                new HttpCallback<>(callback));
        // The track is looked up by order id rather than by car id.
        request.addParams("orderId", orderId);
        request.addParams("type", type);
        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    /**
     * 获取最新车控指令
     */
    @Override
    public ICancelable getNewBtInfo(String carId, String carSn, ICallback<IGetNewBtInfoResponse> callback) {
        // GetNewBtInfoResponse turns the reply into a BluetoothCmdInfo.
        final HttpRequest request = new HttpRequest<>("obdReal/getNewBtInfo", new GetNewBtInfoResponse(),
                new HttpCallback<>(callback));
        request.addParams("carId", carId);
        // carSn is sent as "name"; CarBlueToothService passes the same value for carId too.
        request.addParams("name", carSn);
        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }
}

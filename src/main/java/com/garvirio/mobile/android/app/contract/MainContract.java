/*
 * Declares the view and presenter for the main map screen. The presenter finds nearby vehicles,
 * opens and closes an order's car doors remotely or over Bluetooth, reads charging pile info, and
 * cancels and queries orders. It also loads the app update, VIP data, fence lists and the
 * vehicle-to-parking distance. Every presenter call returns void, and most are answered by a
 * matching view callback. The only failure callback the view declares is orderDetailFail.
 */
package com.garvirio.mobile.android.app.contract;

import com.amap.api.maps.model.Marker;
import com.garvirio.mobile.android.app.bean.AppUpdateBean;
import com.garvirio.mobile.android.app.bean.CloseCarDoorBean;
import com.garvirio.mobile.android.app.bean.EfenceListBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.bean.MapShowBean;
import com.garvirio.mobile.android.app.bean.OpenCarDoorBean;
import com.garvirio.mobile.android.app.bean.QueryDistanceBetweenVehicleAndParkingBean;
import com.garvirio.mobile.android.app.bean.QueryTimeShairingCarOrderByUserIdBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipBean;
import com.garvirio.mobile.android.app.bean.RemoteGettingCarBean;
import com.garvirio.mobile.android.app.bean.UpdateCancelOrderBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MainContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryNearVehicleSucess(MapShowBean result);
        void orderDetailFail();
        void closeCarDoorSucess(CloseCarDoorBean result);
        /**
         * The orderId comes back with the result, so the view knows which order's door was opened.
         */
        void openCarDoorSucess(OpenCarDoorBean result, String orderId);
        /**
         * The three Bluetooth door callbacks take no argument, so the view learns only that the
         * step finished.
         */
        void openDoorByBleSucess();
        void openDoorAndCostByBleSucess();
        void colseDoorByBleSucess();
        void selectElePileInfoSucess(ElePileBean result);
        /**
         * The showProgress flag from the query call is paired with the result here, so the view
         * receives it together with the order.
         */
        void queryTimeShairingCarOrderByUserIdSucess(QueryTimeShairingCarOrderByUserIdBean result, boolean showProgress);
        void remoteGettingCarSucess(RemoteGettingCarBean result);
        void updateCancelOrderSucess(UpdateCancelOrderBean result);
        void queryAppUpdateSucess(AppUpdateBean result);
        void queryUserVip(QueryUserVipBean result);
        void queryEfenceListSucess(EfenceListBean result);
        /**
         * The refresh flag from the query call is paired with the distance result here.
         */
        void queryDistanceBetweenVehicleAndParkingSucess(QueryDistanceBetweenVehicleAndParkingBean result, boolean refresh);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * The fully qualified android.view.View is needed because the plain name View would
         * resolve to this contract's own View interface.
         */
        void setInforWindow(Marker marker, android.view.View infoWindow, String endName, String endAddress, double startLat, double startLng);
        void nav(double endLat, double endLng, double startLat, double startLng, String endName, String endAddress);
        /**
         * Longitude comes before latitude and both are strings, unlike nav, which takes doubles
         * with latitude first.
         */
        void queryNearVehicle(String cityName, String longitude, String latitude);
        void closeCarDoor(String orderId);
        void openCarDoor(String userId, String carId, String orderId, String startLat, String startLng);
        /**
         * The Bluetooth door methods order their arguments differently: credential comes before
         * mac here and in openDoorByBle, but mac comes before credential in openDoorAndCostByBle,
         * so check each signature before calling.
         */
        void openCarDoorByBluetooth(String orderId, String carId, String credential,  String mac);
        void openDoorByBle(String orderId, String carId, String credential,  String mac, String startLat, String startLng);
        void openDoorAndCostByBle(String orderId, String carId, String mac, String credential, String startLat, String startLng, String userId);
        void colseDoorByBle(String orderId, String carId,  String credential);
        void closeCarDoorByBluetooth(String orderId);
        void selectElePileInfo(String orderId, String mac);
        void updateCancelOrder(String orderId, String cancelReport);
        void queryTimeShairingCarOrderByUserId(String userId, boolean showProgress);
        void remoteGettingCar(String reserveOrderId);
        void queryAppUpdate();
        void queryAdsForApp(boolean isStart);
        void queryUserVip(String userId);
        void queryDistanceBetweenVehicleAndParking(String orderId, boolean refresh);
        /**
         * lat is a String while lng is an int, so the two coordinates are passed in different
         * types.
         */
        void queryEfenceList(String fenceType, String lat, int lng);
    }
}

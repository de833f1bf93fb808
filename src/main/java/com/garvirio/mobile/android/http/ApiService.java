/*
 * Declares the Retrofit contract for the app's backend, where each method maps to one POST path
 * resolved against the base URL set up in HttpRetrofit and returns an RxJava2 Observable. Callers
 * get an implementation from HttpRetrofit.getApiService. Every method except upload takes the JSON
 * RequestBody built by HttpRetrofit.getRequestBody. Gson decodes each reply into HttpResponse
 * around the declared bean type, matching JSON keys to the bean's fields. Nothing is sent until
 * the returned Observable is subscribed, and each subscription issues its own call.
 */
package com.garvirio.mobile.android.http;

import com.android.httplib.HttpResponse;
import com.android.httplib.UploadfileResponse;
import com.garvirio.mobile.android.app.bean.AdDetailBean;
import com.garvirio.mobile.android.app.bean.AddCommentBean;
import com.garvirio.mobile.android.app.bean.AddPushIdBean;
import com.garvirio.mobile.android.app.bean.AppUpdateBean;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.CarListBean;
import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;
import com.garvirio.mobile.android.app.bean.ChargeStartBean;
import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;
import com.garvirio.mobile.android.app.bean.ChargingStationListBean;
import com.garvirio.mobile.android.app.bean.CloseCarDoorBean;
import com.garvirio.mobile.android.app.bean.CloseCarDoorByBluetoothBean;
import com.garvirio.mobile.android.app.bean.DeleteMyMsgBean;
import com.garvirio.mobile.android.app.bean.DepositInfo;
import com.garvirio.mobile.android.app.bean.EfenceListBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.bean.ExchangeRecordBean;
import com.garvirio.mobile.android.app.bean.GetInvoiceListBean;
import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.InsertCheckVheicleBean;
import com.garvirio.mobile.android.app.bean.InsertReturnDepositApplyReasonBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.MapShowBean;
import com.garvirio.mobile.android.app.bean.MyMsgListBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.OpenCarDoorBean;
import com.garvirio.mobile.android.app.bean.OpenCarDoorByBluetoothBean;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.PaySendCarCostBean;
import com.garvirio.mobile.android.app.bean.PeccancyListBean;
import com.garvirio.mobile.android.app.bean.PwdBean;
import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.app.bean.QueryCheckingReturnCarBean;
import com.garvirio.mobile.android.app.bean.QueryCityListBean;
import com.garvirio.mobile.android.app.bean.QueryDistanceBetweenVehicleAndParkingBean;
import com.garvirio.mobile.android.app.bean.QueryExistAuthCodeBean;
import com.garvirio.mobile.android.app.bean.QueryMyBalanceFlowBean;
import com.garvirio.mobile.android.app.bean.QueryPayParamsBean;
import com.garvirio.mobile.android.app.bean.QueryReservationsOrderListBean;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.bean.QueryTimeShairingCarOrderByUserIdBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipRightListBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipTaskListBean;
import com.garvirio.mobile.android.app.bean.QueryUserZhimaScoreBean;
import com.garvirio.mobile.android.app.bean.QueryVehBrandProductListAppBean;
import com.garvirio.mobile.android.app.bean.QueryVehicleGoodsListBean;
import com.garvirio.mobile.android.app.bean.QueryVipLevelListBean;
import com.garvirio.mobile.android.app.bean.RegistBean;
import com.garvirio.mobile.android.app.bean.RemoteGettingCarBean;
import com.garvirio.mobile.android.app.bean.ReturnCarBean;
import com.garvirio.mobile.android.app.bean.SendCarDetailBean;
import com.garvirio.mobile.android.app.bean.ServiceCostBean;
import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.app.bean.SubmitOrderBean;
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.app.bean.UpdateCancelOrderBean;
import com.garvirio.mobile.android.app.bean.UpdateCreditCashCouponBean;
import com.garvirio.mobile.android.app.bean.UpdateDailySignBean;
import com.garvirio.mobile.android.app.bean.UpdateGoodsCouponBean;
import com.garvirio.mobile.android.app.bean.UpdatePasswordBean;
import com.garvirio.mobile.android.app.bean.UpdatePayCostFromCorp;
import com.garvirio.mobile.android.app.bean.UpdateReservationsOrderStatusBean;
import com.garvirio.mobile.android.app.bean.UpdateReturnDepositApplyBean;
import com.garvirio.mobile.android.app.bean.UpdateStopPileBean;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.bean.UpdateUserStatusBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.bean.ZhimaAuthInfoAuthorizeBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit turns these annotations into a dynamic proxy. Every method must carry exactly one HTTP
 * method annotation and a return type the RxJava2 adapter accepts, otherwise Retrofit throws when
 * that method is first used.
 */
public interface ApiService {

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it. Adding a slash would drop the path segment that the base URL carries.
     */
    @POST("init")
    Observable<HttpResponse<InitBean>> init(@Body RequestBody requestBody);

    /**
     * upload is the only method that takes a MultipartBody and whose result is not wrapped in
     * HttpResponse. The parts go out exactly as the caller assembled them, and UploadfileResponse
     * is decoded straight from the reply body.
     */
    @POST("uploadfile")
    Observable<UploadfileResponse> upload(@Body MultipartBody body);

    /**
     * RxJava2CallAdapterFactory.create() yields synchronous Observables, so the HTTP call runs on
     * whichever thread subscribes, and on Android the caller has to subscribe on a background
     * scheduler. A non-2xx status arrives as an HttpException through onError. Any 2xx reply is
     * decoded and delivered through onNext whatever it contains.
     */
    @POST("regist")
    Observable<HttpResponse<RegistBean>> regist(@Body RequestBody requestBody);

    @POST("login")
    Observable<HttpResponse<LoginBean>> login(@Body RequestBody requestBody);

    /**
     * submitUserInfo, modifyMobile and updateUserInfo all post to the updateUserInfo path and
     * decode UpdateUserInfoBean. They differ only in their Java names, so what the server changes
     * depends entirely on the body each caller builds.
     */
    @POST("updateUserInfo")
    Observable<HttpResponse<UpdateUserInfoBean>> submitUserInfo(@Body RequestBody requestBody);

    /**
     * This method has the same path and types as submitUserInfo. Editing its annotation or bean
     * affects only this alias, not the other two.
     */
    @POST("updateUserInfo")
    Observable<HttpResponse<UpdateUserInfoBean>> modifyMobile(@Body RequestBody requestBody);

    @POST("queryCityList")
    Observable<HttpResponse<QueryCityListBean>> queryCityList(@Body RequestBody requestBody);

    @POST("queryEfenceList")
    Observable<HttpResponse<EfenceListBean>> queryEfenceList(@Body RequestBody requestBody);

    /**
     * The path string must match the server route character for character. It is independent of
     * the Java method name, so renaming the method never changes the request, and renaming the
     * path without the server breaks it.
     */
    @POST("queryTimeShairingCarInfo")
    Observable<HttpResponse<CarDetailBean>> queryTimeShairingCarInfo(@Body RequestBody requestBody);

    @POST("updateForgetPassword")
    Observable<HttpResponse<PwdBean>> updateForgetPassword(@Body RequestBody requestBody);

    @POST("queryAuthCode")
    Observable<HttpResponse<AuthCodeBean>> queryAuthCode(@Body RequestBody requestBody);

    @POST("addPushId")
    Observable<HttpResponse<AddPushIdBean>> addPushId(@Body RequestBody requestBody);

    @POST("queryAppUpdate")
    Observable<HttpResponse<AppUpdateBean>> queryAppUpdate(@Body RequestBody requestBody);

    /**
     * The list and detail calls for cars use separate beans: this one decodes into CarListBean,
     * while queryTimeShairingCarInfo decodes into CarDetailBean. A field needed from both replies
     * has to be declared in both types.
     */
    @POST("queryTimeShairingCarList")
    Observable<HttpResponse<CarListBean>> queryTimeShairingCarList(@Body RequestBody requestBody);

    @POST("queryTimeShairingCarOrderByUserId")
    Observable<HttpResponse<QueryTimeShairingCarOrderByUserIdBean>> queryTimeShairingCarOrderByUserId(@Body RequestBody requestBody);

    @POST("queryDistanceBetweenVehicleAndParking")
    Observable<HttpResponse<QueryDistanceBetweenVehicleAndParkingBean>> queryDistanceBetweenVehicleAndParking(@Body RequestBody requestBody);

    @POST("submitTimeShairingCarOrder")
    Observable<HttpResponse<SubmitOrderBean>> submitTimeShairingCarOrder(@Body RequestBody requestBody);

    @POST("queryMsgList")
    Observable<HttpResponse<MyMsgListBean>> queryMsgList(@Body RequestBody requestBody);

    @POST("deleteMyMsg")
    Observable<HttpResponse<DeleteMyMsgBean>> deleteMyMsg(@Body RequestBody requestBody);

    @POST("queryMyWallet")
    Observable<HttpResponse<MyWalletBean>> queryMyWallet(@Body RequestBody requestBody);

    @POST("remoteGettingCar")
    Observable<HttpResponse<RemoteGettingCarBean>> remoteGettingCar(@Body RequestBody requestBody);

    @POST("returnCar")
    Observable<HttpResponse<ReturnCarBean>> returnCar(@Body RequestBody requestBody);

    @POST("queryExistAuthCode")
    Observable<HttpResponse<QueryExistAuthCodeBean>> queryExistAuthCode(@Body RequestBody requestBody);

    /**
     * The decoded type is MapShowBean even though the path names vehicles. Gson fills whichever
     * fields of that bean match the reply's keys and leaves the others unset.
     */
    @POST("queryNearVehicle")
    Observable<HttpResponse<MapShowBean>> queryNearVehicle(@Body RequestBody requestBody);

    @POST("queryAdsForApp")
    Observable<HttpResponse<QueryAdsForAppBean>> queryAdsForApp(@Body RequestBody requestBody);

    @POST("queryMyOrderList")
    Observable<HttpResponse<TimeLeaseOrderListBean>> queryMyOrderList(@Body RequestBody requestBody);

    @POST("queryOrderDetail")
    Observable<HttpResponse<OrderDetailBean>> queryOrderDetail(@Body RequestBody requestBody);

    @POST("queryVipLevelList")
    Observable<HttpResponse<QueryVipLevelListBean>> queryVipLevelList(@Body RequestBody requestBody);

    @POST("queryUserVip")
    Observable<HttpResponse<QueryUserVipBean>> queryUserVip(@Body RequestBody requestBody);

    @POST("queryUserZhimaScore")
    Observable<HttpResponse<QueryUserZhimaScoreBean>> queryUserZhimaScore(@Body RequestBody requestBody);

    @POST("queryUserVipRightList")
    Observable<HttpResponse<QueryUserVipRightListBean>> queryUserVipRightList(@Body RequestBody requestBody);

    @POST("queryUserVipTaskList")
    Observable<HttpResponse<QueryUserVipTaskListBean>> queryUserVipTaskList(@Body RequestBody requestBody);

    @POST("queryTicketVarietyList")
    Observable<HttpResponse<QueryTicketVarietyListBean>> queryTicketVarietyList(@Body RequestBody requestBody);

    @POST("zhimaAuthInfoAuthorize")
    Observable<HttpResponse<ZhimaAuthInfoAuthorizeBean>> zhimaAuthInfoAuthorize(@Body RequestBody requestBody);

    @POST("queryReservationsOrderList")
    Observable<HttpResponse<QueryReservationsOrderListBean>> queryReservationsOrderList(@Body RequestBody requestBody);

    /**
     * The response type is chosen only by the declared generic argument, ExchangeRecordBean here,
     * and not by the path. Changing the bean class changes how this reply is read without touching
     * the request.
     */
    @POST("queryCreditListByUserId")
    Observable<HttpResponse<ExchangeRecordBean>> queryCreditListByUserId(@Body RequestBody requestBody);

    @POST("paySendCarCost")
    Observable<HttpResponse<PaySendCarCostBean>> paySendCarCost(@Body RequestBody requestBody);

    /**
     * PayCostBean is the result type of seven methods: payCost, updatePayChargeCost,
     * submitDeposit, submitAdvanceCost, addWantInvoice, payChargeBillCost and
     * addWantInvoiceForChargeOrder. Adding, renaming or retyping a field in it changes the
     * decoding of all seven replies.
     */
    @POST("payCost")
    Observable<HttpResponse<PayCostBean>> payCost(@Body RequestBody requestBody);

    @POST("queryChargingStationList")
    Observable<HttpResponse<ChargingStationListBean>> queryChargingStationList(@Body RequestBody requestBody);

    @POST("queryChargingStationInfo")
    Observable<HttpResponse<ChargeStationDetailBean>> queryChargingStationInfo(@Body RequestBody requestBody);

    @POST("queryPayParams")
    Observable<HttpResponse<QueryPayParamsBean>> queryPayParams(@Body RequestBody requestBody);

    /**
     * startPayment is decoded into WeiXinPayCostBean, unlike the PayCostBean used by the other
     * payment-like calls. The declared type, not the method name, decides which fields Gson reads.
     */
    @POST("startPayment")
    Observable<HttpResponse<WeiXinPayCostBean>> startPayment(@Body RequestBody requestBody);

    @POST("updatePayChargeCost")
    Observable<HttpResponse<PayCostBean>> updatePayChargeCost(@Body RequestBody requestBody);

    @POST("insertCheckVheicle")
    Observable<HttpResponse<InsertCheckVheicleBean>> insertCheckVheicle(@Body RequestBody requestBody);

    /**
     * queryMyCoupon posts to the same queryMyWallet path as queryMyWallet and decodes the same
     * MyWalletBean. Both receive whatever the server returns for the body they send.
     */
    @POST("queryMyWallet")
    Observable<HttpResponse<MyWalletBean>> queryMyCoupon(@Body RequestBody requestBody);

    @POST("queryVehicleGoodsList")
    Observable<HttpResponse<QueryVehicleGoodsListBean>> queryVehicleGoodsList(@Body RequestBody requestBody);

    @POST("updateDailySign")
    Observable<HttpResponse<UpdateDailySignBean>> updateDailySign(@Body RequestBody requestBody);

    @POST("queryMyBalanceFlow")
    Observable<HttpResponse<QueryMyBalanceFlowBean>> queryMyBalanceFlow(@Body RequestBody requestBody);

    @POST("updatePayCostFromCorp")
    Observable<HttpResponse<UpdatePayCostFromCorp>> updatePayCostFromCorp(@Body RequestBody requestBody);

    @POST("addComment")
    Observable<HttpResponse<AddCommentBean>> addComment(@Body RequestBody requestBody);

    @POST("queryAd")
    Observable<HttpResponse<AdDetailBean>> queryAd(@Body RequestBody requestBody);

    @POST("queryVehBrandProductListApp")
    Observable<HttpResponse<QueryVehBrandProductListAppBean>> queryVehBrandProductListApp(@Body RequestBody requestBody);

    @POST("updateUserStatus")
    Observable<HttpResponse<UpdateUserStatusBean>> updateUserStatus(@Body RequestBody requestBody);

    @POST("insertReturnDepositApplyReason")
    Observable<HttpResponse<InsertReturnDepositApplyReasonBean>> insertReturnDepositApplyReason(@Body RequestBody requestBody);

    @POST("updateReturnDepositApply")
    Observable<HttpResponse<UpdateReturnDepositApplyBean>> updateReturnDepositApply(@Body RequestBody requestBody);

    @POST("updateCancelOrder")
    Observable<HttpResponse<UpdateCancelOrderBean>> updateCancelOrder(@Body RequestBody requestBody);

    @POST("updateReturnPreDepositApply")
    Observable<HttpResponse<DepositInfo>> updateReturnPreDepositApply(@Body RequestBody requestBody);

    @POST("queryCheckingReturnCar")
    Observable<HttpResponse<QueryCheckingReturnCarBean>> queryCheckingReturnCar(@Body RequestBody requestBody);

    @POST("updateCreditCashCoupon")
    Observable<HttpResponse<UpdateCreditCashCouponBean>> updateCreditCashCoupon(@Body RequestBody requestBody);

    @POST("updatePassword")
    Observable<HttpResponse<UpdatePasswordBean>> updatePassword(@Body RequestBody requestBody);

    /**
     * openCarDoor and closeCarDoor are independent requests. Nothing in this interface orders them
     * or waits for one before the other, so any open-then-close sequence has to be enforced by the
     * caller's subscriptions.
     */
    @POST("openCarDoor")
    Observable<HttpResponse<OpenCarDoorBean>> openCarDoor(@Body RequestBody requestBody);

    @POST("closeCarDoor")
    Observable<HttpResponse<CloseCarDoorBean>> closeCarDoor(@Body RequestBody requestBody);

    @POST("submitDeposit")
    Observable<HttpResponse<PayCostBean>> submitDeposit(@Body RequestBody requestBody);

    @POST("queryVehiclePeccList")
    Observable<HttpResponse<PeccancyListBean>> queryVehiclePeccList(@Body RequestBody requestBody);

    @POST("submitAdvanceCost")
    Observable<HttpResponse<PayCostBean>> submitAdvanceCost(@Body RequestBody requestBody);

    @POST("addWantInvoice")
    Observable<HttpResponse<PayCostBean>> addWantInvoice(@Body RequestBody requestBody);

    /**
     * The bill list and the single-bill read decode into ServiceCostBean and
     * ServiceCostDetailBean. Paying a bill through payChargeBillCost then answers with the shared
     * PayCostBean.
     */
    @POST("queryMyChargeBillList")
    Observable<HttpResponse<ServiceCostBean>> queryMyChargeBillList(@Body RequestBody requestBody);

    @POST("queryMyChargeBill")
    Observable<HttpResponse<ServiceCostDetailBean>> queryMyChargeBill(@Body RequestBody requestBody);

    @POST("payChargeBillCost")
    Observable<HttpResponse<PayCostBean>> payChargeBillCost(@Body RequestBody requestBody);

    @POST("getInvoiceList")
    Observable<HttpResponse<GetInvoiceListBean>> getInvoiceList(@Body RequestBody requestBody);

    @POST("addWantInvoiceForChargeOrder")
    Observable<HttpResponse<PayCostBean>> addWantInvoiceForChargeOrder(@Body RequestBody requestBody);

    @POST("updateReservationsOrderStatus")
    Observable<HttpResponse<UpdateReservationsOrderStatusBean>> updateReservationsOrderStatus(@Body RequestBody requestBody);

    @POST("updateGoodsCoupon")
    Observable<HttpResponse<UpdateGoodsCouponBean>> updateGoodsCoupon(@Body RequestBody requestBody);

    @POST("queryChargeOrderList")
    Observable<HttpResponse<ChargeOrderListBean>> queryChargeOrderList(@Body RequestBody requestBody);

    /**
     * Starting and stopping a pile use separate paths with separate result types, ChargeStartBean
     * and UpdateStopPileBean. Any link between the two requests has to be carried in the bodies
     * the caller builds.
     */
    @POST("updateStartPile")
    Observable<HttpResponse<ChargeStartBean>> updateStartPile(@Body RequestBody requestBody);

    @POST("updateStopPile")
    Observable<HttpResponse<UpdateStopPileBean>> updateStopPile(@Body RequestBody requestBody);

    @POST("selectElePileInfo")
    Observable<HttpResponse<ElePileBean>> selectElePileInfo(@Body RequestBody requestBody);

    @POST("queryChargeOrderDetail")
    Observable<HttpResponse<ChargeOrderDetailBean>> queryChargeOrderDetail(@Body RequestBody requestBody);

    @POST("addSendCarInfo")
    Observable<HttpResponse<SendCarDetailBean>> addSendCarInfo(@Body RequestBody requestBody);

    /**
     * Despite their names, openCarDoorByBluetooth and closeCarDoorByBluetooth are ordinary HTTP
     * POST calls like the rest. The interface itself does no Bluetooth work.
     */
    @POST("openCarDoorByBluetooth")
    Observable<HttpResponse<OpenCarDoorByBluetoothBean>> openCarDoorByBluetooth(@Body RequestBody requestBody);

    @POST("closeCarDoorByBluetooth")
    Observable<HttpResponse<CloseCarDoorByBluetoothBean>> closeCarDoorByBluetooth(@Body RequestBody requestBody);

    /**
     * This is the third method on the updateUserInfo path. Retrofit parses and caches each Java
     * method separately, so the three aliases are set up independently but send identical requests
     * for identical bodies.
     */
    @POST("updateUserInfo")
    Observable<HttpResponse<UpdateUserInfoBean>> updateUserInfo(@Body RequestBody requestBody);

}

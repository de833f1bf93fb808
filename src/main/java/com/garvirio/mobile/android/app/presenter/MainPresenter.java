/*
 * Sends the main map screen's requests and reports their results back to it. Each request method
 * builds a RequestBody through PostStringData and HttpRetrofit and subscribes with
 * SwitchSchedulers.applySchedulers(). It then hands the parsed bean to the MainContract.View
 * callback of the same name, and several order calls also pass result code 99 to
 * view.orderDetailFail(). The Bluetooth methods connect to the car's BLE module through BleManager
 * and post a server record. After that they write door commands to write-without-response
 * characteristics and read the replies from notifying ones. The connected BleDevice and
 * BluetoothGatt are kept in two fields so that a later call for an already-connected address can
 * reuse them.
 */
package com.garvirio.mobile.android.app.presenter;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.HttpUiTips;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.MyWalletActivity;
import com.garvirio.mobile.android.app.bean.AppUpdateBean;
import com.garvirio.mobile.android.app.bean.CloseCarDoorBean;
import com.garvirio.mobile.android.app.bean.CloseCarDoorByBluetoothBean;
import com.garvirio.mobile.android.app.bean.EfenceListBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.bean.MapShowBean;
import com.garvirio.mobile.android.app.bean.OpenCarDoorBean;
import com.garvirio.mobile.android.app.bean.OpenCarDoorByBluetoothBean;
import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.app.bean.QueryDistanceBetweenVehicleAndParkingBean;
import com.garvirio.mobile.android.app.bean.QueryTimeShairingCarOrderByUserIdBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipBean;
import com.garvirio.mobile.android.app.bean.RemoteGettingCarBean;
import com.garvirio.mobile.android.app.bean.UpdateCancelOrderBean;
import com.garvirio.mobile.android.app.contract.MainContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.NavUtils;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.CarDetailDialog;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.HomeAdDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Implements the MainContract.Presenter calls. start() does nothing, so the presenter is ready to
 * use as soon as it is built with a context and a view.
 */
public class MainPresenter implements MainContract.Presenter {
    /**
     * Receives every success and failure callback. Nothing here clears or replaces it after
     * construction, so each subscription's callback goes to this same view.
     */
    MainContract.View view;
    /**
     * Used for every BaseObserver, toast, resource lookup, dialog and SPUtils read.
     * queryAdsForApp, nav and the navigation launch cast it to Activity, so a non-Activity context
     * makes those paths throw ClassCastException.
     */
    Context context;
    /**
     * GATT handle of the most recent BLE connection, set in each onConnectSuccess and by
     * restoreConnection. The already-connected branches take the service list from it, and it
     * stays null until one of those has run.
     */
    BluetoothGatt mgatt;
    /**
     * Device paired with mgatt and written to by the already-connected branches. It is set at the
     * same moments as mgatt, so the two always describe the same connection when both come from
     * one assignment.
     */
    BleDevice mbleDevice;

    /**
     * Only stores its arguments. No request is sent and no BLE state is touched until a contract
     * method is called.
     */
    public MainPresenter(Context mContext, MainContract.View view) {
        this.view = view;
        this.context=mContext;
    }

    @Override
    public void queryAdsForApp(boolean isRight) {
        // The user id is read from the "loginResult" preference group under "userId", with "" as
        // the default when nothing is stored. The second argument "2" is passed through unchanged.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryAdsForApp(SPUtils.getStringParam(context, "loginResult", "userId", ""),"2"));
        // Only onSuccess is overridden, so any failure gets BaseObserver's own handling and no
        // view callback.
        HttpRetrofit.getApiService().queryAdsForApp(body).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryAdsForAppBean>(context,true) {
            @Override
            public void onSuccess(QueryAdsForAppBean queryAdsForAppBean) {
                // The ad dialog opens only when the bean, its list and at least one entry are
                // present. A null bean, a null list or an empty list all fall through to the else
                // branch.
                if(queryAdsForAppBean!=null&&queryAdsForAppBean.getDataList()!=null&&queryAdsForAppBean.getDataList().size()>0) {
                    List<QueryAdsForAppBean.DataListBean> dataListBeans = queryAdsForAppBean.getDataList();
                    if (dataListBeans != null) {
                        // The shared HomeAdDialog instance gets the whole list, closes on an
                        // outside touch and uses an empty cancel listener. It is shown on the
                        // Activity's FragmentManager, so the context cast decides whether this
                        // works.
                        HomeAdDialog.getInstance()
                                .setImages(dataListBeans)
                                .setCanceledOnTouchOutside(true)
                                .setOnCancelListener(new HomeAdDialog.OnCancelListener()
                                {
                                    @Override
                                    public void onCancel(int index)
                                    {

                                    }
                                })
                                .show(((Activity)context).getFragmentManager());
                    }
                }else {
                    // isRight chooses whether an empty result is reported. With false, the absence
                    // of ads passes silently, and with true the user sees a toast.
                    if(isRight) {
                        BToast.showToast(context, "暂无通知");
                    }
                }
            }
        });
    }

    /**
     * Passes the city name and coordinates straight into the request body. The view gets the
     * MapShowBean unchanged, and failures use only the default observer handling.
     */
    @Override
    public void queryNearVehicle(String cityName, String longitude, String latitude) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryNearVehicle(cityName, longitude, latitude));
        HttpRetrofit.getApiService().queryNearVehicle(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<MapShowBean>(context,true) {
            @Override
            public void onSuccess(MapShowBean mapShowBean) {
                view.queryNearVehicleSucess(mapShowBean);
            }
        });
    }

    /**
     * Fetches the fence list for the given user, city code and VIP type. The result goes to the
     * view unchanged, and there is no special failure code.
     */
    @Override
    public void queryEfenceList(String userId, String cityCode, int vipType) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryEfenceList(userId, cityCode, vipType));
        HttpRetrofit.getApiService().queryEfenceList(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<EfenceListBean>(context,true) {
            @Override
            public void onSuccess(EfenceListBean efenceListBean) {
                view.queryEfenceListSucess(efenceListBean);
            }
        });
    }

    /**
     * The tag is never sent to the server. It is only handed back with the result, so the view can
     * tell callers apart, and the BLE open methods pass "center" when they fall back to this
     * request.
     */
    @Override
    public void openCarDoor(String userId, String carId, String userTime, String orderId, String tag) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.openCarDoor(userId, carId, userTime, orderId));
        // This observer is built with the same loading text that the BLE open methods show, so
        // both routes present the same progress message.
        HttpRetrofit.getApiService().openCarDoor(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<OpenCarDoorBean>(context,true,"芝麻开门",true) {
            @Override
            public void onSuccess(OpenCarDoorBean openCarDoorBean) {
                view.openCarDoorSucess(openCarDoorBean, tag);
            }

            @Override
            public void onFailure(int code, String msg, String err, OpenCarDoorBean openCarDoorBean) {
                // The default failure handling runs first, and code 99 additionally reaches
                // view.orderDetailFail(). Every other code stops after the default handling.
                super.onFailure(code, msg, err, openCarDoorBean);
                if(code==99) {
                    view.orderDetailFail();
                }
            }
        });
    }

    /**
     * Sends only the order id. colseDoorByBle uses this request as its fallback when the BLE
     * connection cannot be made.
     */
    @Override
    public void closeCarDoor(String orderId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.closeCarDoor(orderId));
        HttpRetrofit.getApiService().closeCarDoor(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<CloseCarDoorBean>(context,true,"芝麻关门",true) {
            @Override
            public void onSuccess(CloseCarDoorBean closeCarDoorBean) {
                view.closeCarDoorSucess(closeCarDoorBean);
            }

            @Override
            public void onFailure(int code, String msg, String err, CloseCarDoorBean closeCarDoorBean) {
                // The default failure handling runs before the extra code-99 callback, in the same
                // order as openCarDoor.
                super.onFailure(code, msg, err, closeCarDoorBean);
                if(code==99) {
                    view.orderDetailFail();
                }
            }
        });
    }

    /**
     * Cancels by order id and user id. The result goes to view.updateCancelOrderSucess, and code
     * 99 also reaches orderDetailFail after the default handling.
     */
    @Override
    public void updateCancelOrder(String orderId, String userId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updateCancelOrder(orderId, userId));
        HttpRetrofit.getApiService().updateCancelOrder(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<UpdateCancelOrderBean>(context,true) {
            @Override
            public void onSuccess(UpdateCancelOrderBean updateCancelOrderBean) {
                view.updateCancelOrderSucess(updateCancelOrderBean);
            }

            @Override
            public void onFailure(int code, String msg, String err, UpdateCancelOrderBean updateCancelOrderBean) {
                super.onFailure(code, msg, err, updateCancelOrderBean);
                if(code==99) {
                    view.orderDetailFail();
                }
            }
        });
    }

    /**
     * Sends the request keyed only by device id. The bean goes to the view unchanged, with the
     * same code-99 handling as the other order calls.
     */
    @Override
    public void remoteGettingCar(String deviceId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.remoteGettingCar(deviceId));
        HttpRetrofit.getApiService().remoteGettingCar(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<RemoteGettingCarBean>(context,true) {
            @Override
            public void onSuccess(RemoteGettingCarBean remoteGettingCarBean) {
                view.remoteGettingCarSucess(remoteGettingCarBean);
            }

            @Override
            public void onFailure(int code, String msg, String err, RemoteGettingCarBean remoteGettingCarBean) {
                super.onFailure(code, msg, err, remoteGettingCarBean);
                if(code==99) {
                    view.orderDetailFail();
                }
            }
        });
    }


    /**
     * isReFresh goes back to the view on success and also decides how failures are handled below.
     */
    @Override
    public void queryTimeShairingCarOrderByUserId(String userId, boolean isReFresh) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryTimeShairingCarOrderByUserId(userId));
        HttpRetrofit.getApiService().queryTimeShairingCarOrderByUserId(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryTimeShairingCarOrderByUserIdBean>(context, true) {
            @Override
            public void onSuccess(QueryTimeShairingCarOrderByUserIdBean queryTimeShairingCarOrderByUserIdBean) {
                view.queryTimeShairingCarOrderByUserIdSucess(queryTimeShairingCarOrderByUserIdBean, isReFresh);
            }

            @Override
            public void onFailure(int code, String msg, String err, QueryTimeShairingCarOrderByUserIdBean queryTimeShairingCarOrderByUserIdBean) {
                // With code 99 and a refresh, both the default handling and orderDetailFail run.
                // With code 99 and no refresh, only orderDetailFail runs, so the default handling
                // is skipped. Every other code gets only the default handling, and the view is not
                // told.
                if (code == 99 && isReFresh) {
                    super.onFailure(code, msg, err, queryTimeShairingCarOrderByUserIdBean);
                    view.orderDetailFail();
                } else if (code == 99 && !isReFresh) {
                    view.orderDetailFail();
                } else {
                    super.onFailure(code, msg, err, queryTimeShairingCarOrderByUserIdBean);
                }
            }
        });
    }

    /**
     * Queries by order id and returns isRefresh to the view together with the bean. Code 99 also
     * triggers orderDetailFail after the default handling.
     */
    @Override
    public void queryDistanceBetweenVehicleAndParking(String orderId, boolean isRefresh) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryDistanceBetweenVehicleAndParking(orderId));
        HttpRetrofit.getApiService().queryDistanceBetweenVehicleAndParking(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryDistanceBetweenVehicleAndParkingBean>(context,true) {
            @Override
            public void onSuccess(QueryDistanceBetweenVehicleAndParkingBean queryDistanceBetweenVehicleAndParkingBean) {
                view.queryDistanceBetweenVehicleAndParkingSucess(queryDistanceBetweenVehicleAndParkingBean, isRefresh);
            }

            @Override
            public void onFailure(int code, String msg, String err, QueryDistanceBetweenVehicleAndParkingBean queryDistanceBetweenVehicleAndParkingBean) {
                super.onFailure(code, msg, err, queryDistanceBetweenVehicleAndParkingBean);
                if(code==99) {
                    view.orderDetailFail();
                }
            }
        });
    }

    /**
     * Offers only the navigation apps that are installed, detected by the package names below.
     * Each label both fills the dialog and later picks the launch mode.
     */
    @Override
    public void nav(double sLatitude, double sLongitude, double eLatitude, double eLongitude, String startName, String endName) {
        ArrayList<String> items = new ArrayList<String>();
        if (NavUtils.hasApp(context, "com.baidu.BaiduMap")) {
            items.add("百度地图");
        }
        if (NavUtils.hasApp(context, "com.autonavi.minimap")) {
            items.add("高德地图");
        }

        // The array is sized exactly to the list. If neither package is installed, it is empty and
        // the dialog opens with no choices.
        final String[] itemStrings = new String[items.size()];
        items.toArray(itemStrings);

        // which indexes itemStrings, so the label read back always matches the row tapped. The
        // label decides the last launch argument: 1 for the first app and 2 for the second.
        NavUtils.radioDialog(context,"选择导航", itemStrings, (dialog, which) -> {

            String string = itemStrings[which];
            if ("百度地图".equals(string)) {
                //百度地图
                NavUtils.launchNaviBySomeWay((Activity) context,sLatitude,sLongitude,eLatitude,eLongitude,startName,endName,1);

            } else if ("高德地图".equals(string)) {
                NavUtils.launchNaviBySomeWay((Activity) context,sLatitude,sLongitude,eLatitude,eLongitude,startName,endName,2);
            }

            // Dismisses after the launch call. An unexpected label would only dismiss without
            // launching anything.
            dialog.dismiss();

        }).show();
    }

    /**
     * Fills the marker's info window from the marker title and the cost and duration strings. The
     * click handler then either opens a detail dialog or starts navigation to the point given by
     * Eaddr and Eoddr.
     */
    @Override
    public void setInforWindow(Marker marker, View contentView, String cost, String duration, double Eaddr, double Eoddr) {
        // The marker's attached object is cast without a check, so any other type throws
        // ClassCastException here. The bean is only read in the final text branch and in the
        // detail click.
        QueryTimeShairingCarOrderByUserIdBean queryTimeShairingCarOrderByUserIdBean = (QueryTimeShairingCarOrderByUserIdBean) marker.getObject();

        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.layout);
        TextView btncopy = (TextView) contentView.findViewById(R.id.tip);
        ImageView iconNav = (ImageView) contentView.findViewById(R.id.nav);

        // The "--" placeholder becomes "0" so that the drive branch can parse it as a float and
        // the walk text shows 0. Any other non-numeric value still makes Float.parseFloat throw in
        // the drive branch.
        if ("--".equals(cost)) {
            cost = "0";
        }

        if ("--".equals(duration)) {
            duration = "0";
        }

        if ("walk".equals(marker.getTitle())) {
            // Walk markers show cost and duration exactly as given, without parsing or rounding.
            btncopy.setText(context.getString(R.string.walk_tip, cost, duration));
        }else if ("drive".equals(marker.getTitle())) {
            // The two-decimal pattern is applied both to the scaled cost and to the
            // already-rounded duration, so even a whole number shows two decimals.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            // For cost "12345": 12345/10 = 1234.5, Math.round gives 1235, and 1235/100f = 12.35,
            // which formats as "12.35". For duration "900": 900/60 = 15, Math.round gives 15,
            // which formats as "15.00".
            btncopy.setText(context.getString(R.string.car_tip, decimalFormat.format(Math.round((Float.parseFloat(cost) / 10)) / 100f), decimalFormat.format(Math.round((Float.parseFloat(duration) / 60)))));
        }else {
            // Any title other than walk or drive, including "detail", shows the order's use time
            // taken from the marker's bean.
            btncopy.setText(context.getString(R.string.car_detail_tip, queryTimeShairingCarOrderByUserIdBean.getUseCarTime()));
        }
        // Non-detail markers hide the icon and use the choose background. Detail markers show the
        // arrow icon on the use background.
        if(!"detail".equals(marker.getTitle())) {
            iconNav.setImageResource(R.mipmap.choose_icon_nav);
            iconNav.setVisibility(View.GONE);
            layout.setBackgroundResource(R.drawable.choose_floatation_bg);
        }else {
            iconNav.setImageResource(R.mipmap.use_icon_arrow);
            layout.setBackgroundResource(R.drawable.use_floatation_bg);
            iconNav.setVisibility(View.VISIBLE);
        }

        // The title is read again at click time inside the listener, so the behaviour follows the
        // marker's title when tapped rather than when the window was filled.
        layout.setOnClickListener(v -> {
            if("detail".equals(marker.getTitle())) {
                // The text is the three-character prefix "用时：" plus the use time, so the colored
                // number ranges below begin at offset 3.
                String useTime = "用时：" + queryTimeShairingCarOrderByUserIdBean.getUseCarTime();
                SpannableStringBuilder builder = new SpannableStringBuilder(useTime);

                // Two separate span objects are needed. Setting the same span object on a
                // SpannableStringBuilder a second time only moves its range instead of adding a
                // second one.
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#00c880"));
                ForegroundColorSpan redSpan3 = new ForegroundColorSpan(Color.parseColor("#00c880"));
                if (useTime.contains("小时")) {
                    int index = useTime.indexOf("小");
                    // For "用时：2小时15分钟" (length 10), index is 4. Range 6 to 8 covers "15", and
                    // range 3 to 4 covers "2", so only the numbers are colored. The last two
                    // characters are always treated as the unit.
                    builder.setSpan(redSpan, index + 2, useTime.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(redSpan3, 3, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    // Without hours, for "用时：25分钟" (length 7), range 3 to 5 colors "25". A use
                    // time shorter than two characters would give an end before the start.
                    builder.setSpan(redSpan3, 3, useTime.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }

                // The cost line is the cost string resource filled with the order cost and parsed
                // as HTML. The rule line joins the formula name, "+" and the insurance tip.
                CarDetailDialog carDetailDialog = new CarDetailDialog
                        .Builder(context)
                        .setTime(builder)
                        .setCost(Html.fromHtml(context.getString(R.string.cost, queryTimeShairingCarOrderByUserIdBean.getUseCarCost())))
                        .setFormulaName("计价规则：" + queryTimeShairingCarOrderByUserIdBean.getFormulaName() + "+" + queryTimeShairingCarOrderByUserIdBean.getOrderInsuranceTip() + "元保险费")
                        .create();

                carDetailDialog.show();
            }else {
                // Navigation starts from the current location reported by LocManager. Eaddr is
                // passed as the end latitude and Eoddr as the end longitude, following nav's
                // parameter order.
                nav(LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getMyLongitude(), Eaddr, Eoddr, LocManager.getInstance().getAddress(),"车的位置");
            }
        });
    }

    /**
     * Sends an update query with no arguments. The bean goes to the view unchanged, and failures
     * use only the default handling.
     */
    @Override
    public void queryAppUpdate() {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryAppUpdate());
        HttpRetrofit.getApiService().queryAppUpdate(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<AppUpdateBean>(context,true) {
            @Override
            public void onSuccess(AppUpdateBean appUpdateBean) {
                view.queryAppUpdateSucess(appUpdateBean);
            }
        });
    }

    /**
     * Opens the door in two BLE stages after a server record. First it writes the order command
     * with the order suffix, and only after the module replies "BLE+ORDER:OK" does it write the
     * door-open command and wait for the door reply.
     */
    @Override
    public void openDoorAndCostByBle(String blueToothNo, String blueToothPassword, String orderId, String userId, String longitude, String latitude, String address) {
        // The loading dialog stays up through the whole exchange. It is dismissed on connect
        // failure, on any failed write, on a non-OK order reply and on any door reply.
        HttpUiTips.showDialog(context,"芝麻开门",true);
        // For "AABBCCDDEEFF" the regex gives "AA:BB:CC:DD:EE:FF:", and the substring drops the
        // trailing colon. With an odd length the last character is cut off instead, and an empty
        // string makes substring throw.
        String mac = blueToothNo.replaceAll("(.{2})", "$1:");
        String blueToothNo1 =mac.substring(0,mac.length()-1);
        // Takes the last eight characters of the order id, for example "34567890" from
        // "ORD1234567890". An order id shorter than eight characters makes substring throw
        // StringIndexOutOfBoundsException.
        String blueToothPassword1 = orderId.substring(orderId.length()-8,orderId.length());

        // The else branch reuses mgatt and mbleDevice, first taken again from the connected
        // device list by restoreConnection.
        if(!BleManager.getInstance().isConnected(blueToothNo1)) {
            // Runs only when the formatted address is not connected yet. Every later step is
            // nested in the connect callback, so nothing is written before the GATT is available.
            BleManager.getInstance().connect(blueToothNo1, new BleGattCallback() {
                @Override
                public void onStartConnect() {

                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    // A failed connection gives up on Bluetooth and sends the server open request
                    // instead. It passes userId, longitude, latitude and address as that method's
                    // four arguments, with tag "center".
                    HttpUiTips.dismissDialog(context);
                    openCarDoor(userId,longitude,latitude,address,"center");
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Storing the device and GATT here lets the already-connected branch of a
                    // later BLE call reuse them without reconnecting.
                    mbleDevice = bleDevice;
                    mgatt = gatt;
                    // The server record is posted before any BLE write, and BLE commands go out
                    // only if it succeeds. Because onFailure is not overridden, a failed record
                    // leaves the loading dialog to BaseObserver's default handling.
                    RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.openCarDoorByBluetooth(userId, longitude, latitude, address));
                    HttpRetrofit.getApiService().openCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<OpenCarDoorByBluetoothBean>(context, false) {
                        @Override
                        public void onSuccess(OpenCarDoorByBluetoothBean openCarDoorByBluetoothBean) {
                            // Every service and characteristic is scanned. Each characteristic
                            // that allows writing without response gets its own copy of the
                            // command, and each one that notifies gets a subscription.
                            List<BluetoothGattService> serviceList = gatt.getServices();
                            for (BluetoothGattService service : serviceList) {
                                List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                                for (BluetoothGattCharacteristic characteristic : characteristicList) {
                                    int charaProp = characteristic.getProperties();
                                    // The property word is a bit mask, so a characteristic that
                                    // both writes and notifies takes both branches in the same
                                    // pass.
                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                        // The text "BLE+ORDER=" plus the eight-character suffix
                                        // goes through AndroidUtils.strTo16, and the hex digits
                                        // 0d0a are appended. HexUtil.hexStringToBytes then turns
                                        // the whole hex string into the bytes that are sent.
                                        BleManager.getInstance().write(
                                                bleDevice,
                                                characteristic.getService().getUuid().toString(),
                                                characteristic.getUuid().toString(),
                                                HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+ORDER=" + blueToothPassword1) + "0d0a"),
                                                new BleWriteCallback() {

                                                    @Override
                                                    public void onWriteFailure(BleException exception) {
                                                        // A failed write ends the attempt with a retry
                                                        // toast. onWriteSuccess is empty because success is
                                                        // judged only from the notified reply.
                                                        HttpUiTips.dismissDialog(context);
                                                        BToast.showToast(context, "开门失败请重新操作");
                                                    }

                                                    @Override
                                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                                    }
                                                });
                                    }


                                    // The order reply arrives through this subscription. A reply
                                    // on any subscribed characteristic goes through the same
                                    // check.
                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                        BleManager.getInstance().notify(
                                                bleDevice,
                                                characteristic.getService().getUuid().toString(),
                                                characteristic.getUuid().toString(),
                                                new BleNotifyCallback() {
                                                    @Override
                                                    public void onCharacteristicChanged(byte[] data) {
                                                        // The raw notification bytes become a hex string
                                                        // through HexUtil.formatHexString, and
                                                        // AndroidUtils.hexStringToString turns that back
                                                        // into text for the prefix checks.
                                                        String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                        // Only a reply starting with "BLE+ORDER:OK" moves on
                                                        // to the door stage. The services are scanned again
                                                        // from the same GATT.
                                                        if (returnValue.startsWith("BLE+ORDER:OK")) {
                                                            List<BluetoothGattService> serviceList = gatt.getServices();
                                                            for (BluetoothGattService service : serviceList) {
                                                                List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                                                                for (BluetoothGattCharacteristic characteristic : characteristicList) {
                                                                    int charaProp = characteristic.getProperties();
                                                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                                                        // The door-open text "BLE+DOOR=1+" goes through
                                                                        // strTo16, but blueToothPassword is appended as it
                                                                        // is. It must therefore already be hex digits for
                                                                        // hexStringToBytes to turn it into bytes.
                                                                        BleManager.getInstance().write(
                                                                                bleDevice,
                                                                                characteristic.getService().getUuid().toString(),
                                                                                characteristic.getUuid().toString(),
                                                                                HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+DOOR=1+") + blueToothPassword + "0d0a"),
                                                                                new BleWriteCallback() {

                                                                                    @Override
                                                                                    public void onWriteFailure(BleException exception) {
                                                                                        HttpUiTips.dismissDialog(context);
                                                                                        BToast.showToast(context, "开门失败请重新操作");
                                                                                    }

                                                                                    @Override
                                                                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                                                                    }
                                                                                });
                                                                    }


                                                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                                                        // Subscribing again replaces nothing explicitly; the
                                                                        // door reply is handled by this newer callback,
                                                                        // which closes the dialog on any reply it gets.
                                                                        BleManager.getInstance().notify(
                                                                                bleDevice,
                                                                                characteristic.getService().getUuid().toString(),
                                                                                characteristic.getUuid().toString(),
                                                                                new BleNotifyCallback() {
                                                                                    @Override
                                                                                    public void onCharacteristicChanged(byte[] data) {
                                                                                        // The dialog is dismissed before the reply is
                                                                                        // examined, so every door reply ends the progress
                                                                                        // indication, whether it is success or error.
                                                                                        HttpUiTips.dismissDialog(context);
                                                                                        String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                                                        // "BLE+DOOR:OK" reports success to the view.
                                                                                        // "BLE+DOOR:E1" and "BLE+DOOR:E4" each have their
                                                                                        // own toast, and any other text gets the generic
                                                                                        // open-failure toast.
                                                                                        if (returnValue.startsWith("BLE+DOOR:OK")) {
                                                                                            view.openDoorAndCostByBleSucess();
                                                                                        }else if (returnValue.startsWith("BLE+DOOR:E1")) {
                                                                                            BToast.showToast(context, "车辆未熄火");
                                                                                        } else if (returnValue.startsWith("BLE+DOOR:E4")) {
                                                                                            BToast.showToast(context, "车辆大灯或者车门没关");
                                                                                        } else{
                                                                                            BToast.showToast(context, "开门失败");

                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onNotifySuccess() {

                                                                                    }

                                                                                    @Override
                                                                                    public void onNotifyFailure(BleException exception) {

                                                                                    }
                                                                                });
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            // Any order reply other than OK ends the attempt
                                                            // here with the dialog closed and a failure toast,
                                                            // and no door command is sent.
                                                            HttpUiTips.dismissDialog(context);
                                                            BToast.showToast(context, "开门失败");
                                                        }


                                                    }

                                                    @Override
                                                    public void onNotifySuccess() {

                                                    }

                                                    @Override
                                                    public void onNotifyFailure(BleException exception) {

                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    });
                }

                // Disconnects are ignored. The stored device and GATT keep their old values until
                // the next connect or restoreConnection call.
                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

                }
            });
        }else {
            // Refreshes mbleDevice and mgatt from BleManager's connected devices before the record
            // is posted. If no connected device matches, the fields keep their previous values.
            restoreConnection(blueToothNo1);
            RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.openCarDoorByBluetooth(userId, longitude, latitude, address));
            HttpRetrofit.getApiService().openCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<OpenCarDoorByBluetoothBean>(context, false) {
                @Override
                public void onSuccess(OpenCarDoorByBluetoothBean openCarDoorByBluetoothBean) {
                    // Same two-stage exchange as the connect path, but it reads the fields instead
                    // of callback parameters, so it acts on whatever device restoreConnection left
                    // in them.
                    List<BluetoothGattService> serviceList = mgatt.getServices();
                    for (BluetoothGattService service : serviceList) {
                        List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : characteristicList) {
                            int charaProp = characteristic.getProperties();
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                BleManager.getInstance().write(
                                        mbleDevice,
                                        characteristic.getService().getUuid().toString(),
                                        characteristic.getUuid().toString(),
                                        HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+ORDER=" + blueToothPassword1) + "0d0a"),
                                        new BleWriteCallback() {

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                HttpUiTips.dismissDialog(context);
                                                BToast.showToast(context, "开门失败请重新操作");
                                            }

                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                            }
                                        });
                            }


                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                BleManager.getInstance().notify(
                                        mbleDevice,
                                        characteristic.getService().getUuid().toString(),
                                        characteristic.getUuid().toString(),
                                        new BleNotifyCallback() {
                                            @Override
                                            public void onCharacteristicChanged(byte[] data) {
                                                String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                // An OK order reply leads to the same door-open
                                                // write and door-reply subscription on the stored
                                                // GATT.
                                                if (returnValue.startsWith("BLE+ORDER:OK")) {
                                                    List<BluetoothGattService> serviceList = mgatt.getServices();
                                                    for (BluetoothGattService service : serviceList) {
                                                        List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                                                        for (BluetoothGattCharacteristic characteristic : characteristicList) {
                                                            int charaProp = characteristic.getProperties();
                                                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                                                BleManager.getInstance().write(
                                                                        mbleDevice,
                                                                        characteristic.getService().getUuid().toString(),
                                                                        characteristic.getUuid().toString(),
                                                                        HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+DOOR=1+") + blueToothPassword + "0d0a"),
                                                                        new BleWriteCallback() {

                                                                            @Override
                                                                            public void onWriteFailure(BleException exception) {
                                                                                HttpUiTips.dismissDialog(context);
                                                                                BToast.showToast(context, "开门失败请重新操作");
                                                                            }

                                                                            @Override
                                                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                                                            }
                                                                        });
                                                            }


                                                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                                                BleManager.getInstance().notify(
                                                                        mbleDevice,
                                                                        characteristic.getService().getUuid().toString(),
                                                                        characteristic.getUuid().toString(),
                                                                        new BleNotifyCallback() {
                                                                            @Override
                                                                            public void onCharacteristicChanged(byte[] data) {
                                                                                // Any door reply closes the dialog before the prefix
                                                                                // checks, and the outcome is reported the same way
                                                                                // as in the connect path.
                                                                                HttpUiTips.dismissDialog(context);
                                                                                String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                                                if (returnValue.startsWith("BLE+DOOR:OK")) {
                                                                                    view.openDoorAndCostByBleSucess();

                                                                                }else if (returnValue.startsWith("BLE+DOOR:E1")) {
                                                                                    BToast.showToast(context, "车辆未熄火");
                                                                                } else if (returnValue.startsWith("BLE+DOOR:E4")) {
                                                                                    BToast.showToast(context, "车辆大灯或者车门没关");
                                                                                } else {
                                                                                    BToast.showToast(context, "开门失败");

                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onNotifySuccess() {

                                                                            }

                                                                            @Override
                                                                            public void onNotifyFailure(BleException exception) {

                                                                            }
                                                                        });
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // In this branch a non-OK order reply shows the
                                                    // failure toast through this call alone, with no
                                                    // dialog call next to it.
                                                    BToast.showToast(context, "开门失败");
                                                }


                                            }

                                            @Override
                                            public void onNotifySuccess() {

                                            }

                                            @Override
                                            public void onNotifyFailure(BleException exception) {

                                            }
                                        });
                            }
                        }
                    }
                }
            });

        }

    }

    /**
     * A single-stage open: after the server record it writes the door-open command directly, with
     * no order command and no order suffix. The result is reported through openDoorByBleSucess.
     */
    @Override
    public void openDoorByBle(String blueToothNo, String blueToothPassword, String userId, String longitude, String latitude, String address) {
        HttpUiTips.showDialog(context,"芝麻开门",true);
        // The address is formatted as in the other BLE methods. For example, "112233445566"
        // becomes "11:22:33:44:55:66" once the trailing colon is dropped.
        String mac = blueToothNo.replaceAll("(.{2})", "$1:");
        String blueToothNo1 =mac.substring(0,mac.length()-1);

        // When the address is already connected, the else branch uses mgatt and mbleDevice as last
        // set by a connect or by restoreConnection in another call.
        if(!BleManager.getInstance().isConnected(blueToothNo1)) {
            BleManager.getInstance().connect(blueToothNo1, new BleGattCallback() {
                @Override
                public void onStartConnect() {

                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    HttpUiTips.dismissDialog(context);
                    // On connection failure the dialog is closed and the server open request is
                    // sent with these four values and tag "center".
                    openCarDoor(userId, longitude, latitude, address, "center");
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Stores the connection for reuse by later calls before posting the record.
                    mbleDevice = bleDevice;
                    mgatt = gatt;
                    RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.openCarDoorByBluetooth(userId, longitude, latitude, address));
                    HttpRetrofit.getApiService().openCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<OpenCarDoorByBluetoothBean>(context, false) {
                        @Override
                        public void onSuccess(OpenCarDoorByBluetoothBean openCarDoorByBluetoothBean) {
                            // Scans every service of the new GATT. Writable characteristics get
                            // the door-open command and notifying ones get the reply handler.
                            List<BluetoothGattService> serviceList = gatt.getServices();
                            for (BluetoothGattService service : serviceList) {
                                List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                                for (BluetoothGattCharacteristic characteristic : characteristicList) {
                                    int charaProp = characteristic.getProperties();
                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                        BleManager.getInstance().write(
                                                bleDevice,
                                                characteristic.getService().getUuid().toString(),
                                                characteristic.getUuid().toString(),
                                                HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+DOOR=1+") + blueToothPassword + "0d0a"),
                                                new BleWriteCallback() {

                                                    @Override
                                                    public void onWriteFailure(BleException exception) {
                                                        HttpUiTips.dismissDialog(context);
                                                        BToast.showToast(context, "开门失败请重新操作");
                                                    }

                                                    @Override
                                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                                    }
                                                });
                                    }


                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                        BleManager.getInstance().notify(
                                                bleDevice,
                                                characteristic.getService().getUuid().toString(),
                                                characteristic.getUuid().toString(),
                                                new BleNotifyCallback() {
                                                    @Override
                                                    public void onCharacteristicChanged(byte[] data) {
                                                        // The dialog closes on the first door reply,
                                                        // whatever its content.
                                                        HttpUiTips.dismissDialog(context);
                                                        String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                        // An OK reply calls openDoorByBleSucess. E1, E4 and
                                                        // any other reply are shown only as toasts, and the
                                                        // view is not told about them.
                                                        if (returnValue.startsWith("BLE+DOOR:OK")) {
                                                            view.openDoorByBleSucess();

                                                        } else if (returnValue.startsWith("BLE+DOOR:E1")) {
                                                            BToast.showToast(context, "车辆未熄火");
                                                        } else if (returnValue.startsWith("BLE+DOOR:E4")) {
                                                            BToast.showToast(context, "车辆大灯或者车门没关");
                                                        } else {
                                                            BToast.showToast(context, "开门失败");

                                                        }
                                                    }

                                                    @Override
                                                    public void onNotifySuccess() {

                                                    }

                                                    @Override
                                                    public void onNotifyFailure(BleException exception) {

                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

                }
            });
        }else {
            // Posts the record and then talks to the stored device without reconnecting. mgatt
            // must have been set earlier, or getServices is called on null.
            RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.openCarDoorByBluetooth(userId, longitude, latitude, address));
            HttpRetrofit.getApiService().openCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<OpenCarDoorByBluetoothBean>(context, false) {
                @Override
                public void onSuccess(OpenCarDoorByBluetoothBean openCarDoorByBluetoothBean) {
                    List<BluetoothGattService> serviceList = mgatt.getServices();
                    for (BluetoothGattService service : serviceList) {
                        List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : characteristicList) {
                            int charaProp = characteristic.getProperties();
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                BleManager.getInstance().write(
                                        mbleDevice,
                                        characteristic.getService().getUuid().toString(),
                                        characteristic.getUuid().toString(),
                                        HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+DOOR=1+") + blueToothPassword + "0d0a"),
                                        new BleWriteCallback() {

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                HttpUiTips.dismissDialog(context);
                                                BToast.showToast(context, "开门失败请重新操作");
                                            }

                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                            }
                                        });
                            }


                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                BleManager.getInstance().notify(
                                        mbleDevice,
                                        characteristic.getService().getUuid().toString(),
                                        characteristic.getUuid().toString(),
                                        new BleNotifyCallback() {
                                            @Override
                                            public void onCharacteristicChanged(byte[] data) {
                                                // Closes the dialog on the door reply before
                                                // classifying it.
                                                HttpUiTips.dismissDialog(context);
                                                String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                if (returnValue.startsWith("BLE+DOOR:OK")) {
                                                    view.openDoorByBleSucess();

                                                } else if (returnValue.startsWith("BLE+DOOR:E1")) {
                                                    BToast.showToast(context, "车辆未熄火");
                                                } else if (returnValue.startsWith("BLE+DOOR:E4")) {
                                                    BToast.showToast(context, "车辆大灯或者车门没关");
                                                } else {
                                                    BToast.showToast(context, "开门失败");

                                                }
                                            }

                                            @Override
                                            public void onNotifySuccess() {

                                            }

                                            @Override
                                            public void onNotifyFailure(BleException exception) {

                                            }
                                        });
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * Closes the door through one BLE stage. It sends the close record to the server, then writes
     * "BLE+DOOR=0+" with the password, and reports success through colseDoorByBleSucess.
     */
    @Override
    public void colseDoorByBle(String blueToothNo, String blueToothPassword,String userId) {

        // The loading dialog uses the close-door text and is dismissed on connect failure, on a
        // failed write and on any door reply.
        HttpUiTips.showDialog(context, "芝麻关门", true);
        String mac = blueToothNo.replaceAll("(.{2})", "$1:");
        // Same address formatting as the open methods, with the same throw on an empty number.
        String blueToothNo1 = mac.substring(0, mac.length() - 1);

        if (!BleManager.getInstance().isConnected(blueToothNo1)) {
            BleManager.getInstance().connect(blueToothNo1, new BleGattCallback() {
                @Override
                public void onStartConnect() {

                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    HttpUiTips.dismissDialog(context);
                    // When the connection fails, the server close request is sent with this
                    // method's userId argument as its only value.
                    closeCarDoor(userId);
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    // Stores the connection so that a later open or close call to the same address
                    // can take the already-connected branch.
                    mbleDevice = bleDevice;
                    mgatt = gatt;
                    // The close record is sent with the user id alone. BLE commands follow only if
                    // the record succeeds.
                    RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.closeCarDoorByBluetooth(userId));
                    HttpRetrofit.getApiService().closeCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<CloseCarDoorByBluetoothBean>(context,false) {
                        @Override
                        public void onSuccess(CloseCarDoorByBluetoothBean closeCarDoorByBluetoothBean) {
                            List<BluetoothGattService> serviceList = gatt.getServices();
                            for(BluetoothGattService service:serviceList) {
                                List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                                for(BluetoothGattCharacteristic characteristic:characteristicList) {
                                    int charaProp = characteristic.getProperties();
                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                        BleManager.getInstance().write(
                                                bleDevice,
                                                characteristic.getService().getUuid().toString(),
                                                characteristic.getUuid().toString(),
                                                HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+DOOR=0+") + blueToothPassword + "0d0a"),
                                                new BleWriteCallback() {

                                                    @Override
                                                    public void onWriteFailure(BleException exception) {
                                                        // Here the toast is shown before the dialog is
                                                        // dismissed, the reverse of the open methods. Both
                                                        // still happen on every write failure.
                                                        BToast.showToast(context, "关门失败请重新操作");
                                                        HttpUiTips.dismissDialog(context);
                                                    }

                                                    @Override
                                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                                    }
                                                });
                                    }


                                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                        BleManager.getInstance().notify(
                                                bleDevice,
                                                characteristic.getService().getUuid().toString(),
                                                characteristic.getUuid().toString(),
                                                new BleNotifyCallback() {
                                                    @Override
                                                    public void onCharacteristicChanged(byte[] data) {
                                                        // Every close reply ends the dialog first. OK
                                                        // reports success to the view, and E1, E4 and other
                                                        // replies give toasts, with a generic close-failure
                                                        // toast for the rest.
                                                        HttpUiTips.dismissDialog(context);
                                                        String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                        if (returnValue.startsWith("BLE+DOOR:OK")) {
                                                            view.colseDoorByBleSucess();
                                                        } else if(returnValue.startsWith("BLE+DOOR:E1")) {
                                                            BToast.showToast(context, "车辆未熄火");
                                                        } else if(returnValue.startsWith("BLE+DOOR:E4")) {
                                                            BToast.showToast(context, "车辆大灯或者车门没关");
                                                        } else{
                                                            BToast.showToast(context, "关门失败");

                                                        }
                                                    }

                                                    @Override
                                                    public void onNotifySuccess() {

                                                    }

                                                    @Override
                                                    public void onNotifyFailure(BleException exception) {

                                                    }
                                                });
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

                }
            });
        } else {
            // The already-connected path posts the close record and then uses the stored device
            // and GATT as they were left.
            RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.closeCarDoorByBluetooth(userId));
            HttpRetrofit.getApiService().closeCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<CloseCarDoorByBluetoothBean>(context, false) {
                @Override
                public void onSuccess(CloseCarDoorByBluetoothBean closeCarDoorByBluetoothBean) {
                    List<BluetoothGattService> serviceList = mgatt.getServices();
                    for (BluetoothGattService service : serviceList) {
                        List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : characteristicList) {
                            int charaProp = characteristic.getProperties();
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                BleManager.getInstance().write(
                                        mbleDevice,
                                        characteristic.getService().getUuid().toString(),
                                        characteristic.getUuid().toString(),
                                        HexUtil.hexStringToBytes(AndroidUtils.strTo16("BLE+DOOR=0+") + blueToothPassword + "0d0a"),
                                        new BleWriteCallback() {

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                BToast.showToast(context, "关门失败请重新操作");
                                                HttpUiTips.dismissDialog(context);
                                            }

                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                            }
                                        });
                            }


                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                BleManager.getInstance().notify(
                                        mbleDevice,
                                        characteristic.getService().getUuid().toString(),
                                        characteristic.getUuid().toString(),
                                        new BleNotifyCallback() {
                                            @Override
                                            public void onCharacteristicChanged(byte[] data) {
                                                // Closes the dialog before the close reply is
                                                // classified, so every reply ends the progress
                                                // indication.
                                                HttpUiTips.dismissDialog(context);
                                                String returnValue = AndroidUtils.hexStringToString(HexUtil.formatHexString(data));
                                                if (returnValue.startsWith("BLE+DOOR:OK")) {
                                                    view.colseDoorByBleSucess();
                                                } else if (returnValue.startsWith("BLE+DOOR:E1")) {
                                                    BToast.showToast(context, "车辆未熄火");
                                                } else if (returnValue.startsWith("BLE+DOOR:E4")) {
                                                    BToast.showToast(context, "车辆大灯或者车门没关");
                                                } else {
                                                    BToast.showToast(context, "关门失败");

                                                }
                                            }

                                            @Override
                                            public void onNotifySuccess() {

                                            }

                                            @Override
                                            public void onNotifyFailure(BleException exception) {

                                            }
                                        });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the Bluetooth open record on its own, with car id, user id, use time and order id. Its
     * success handler is empty, so only failures have a visible effect, through BaseObserver.
     */
    @Override
    public void openCarDoorByBluetooth(String carId, String userId, String userTime, String orderId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.openCarDoorByBluetooth(carId, userId, userTime, orderId));
        HttpRetrofit.getApiService().openCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<OpenCarDoorByBluetoothBean>(context, false) {
            @Override
            public void onSuccess(OpenCarDoorByBluetoothBean openCarDoorByBluetoothBean) {

            }
        });
    }

    /**
     * Sends the Bluetooth close record on its own by order id. Success does nothing here, and
     * failures use the default handling.
     */
    @Override
    public void closeCarDoorByBluetooth(String orderId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.closeCarDoorByBluetooth(orderId));
        HttpRetrofit.getApiService().closeCarDoorByBluetooth(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<CloseCarDoorByBluetoothBean>(context, false) {
            @Override
            public void onSuccess(CloseCarDoorByBluetoothBean closeCarDoorByBluetoothBean) {

            }
        });
    }

    /**
     * Sends the pile lookup with user id and pile number. Success goes to the view unchanged.
     */
    @Override
    public void selectElePileInfo(String userId, String pileNo) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.selectElePileInfo(userId, pileNo));
        HttpRetrofit.getApiService().selectElePileInfo(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<ElePileBean>(context,true) {
            @Override
            public void onSuccess(ElePileBean elePileBean) {
                view.selectElePileInfoSucess(elePileBean);
            }

            @Override
            public void onFailure(int code, String msg, String err, ElePileBean elePileBean) {
                // Code 18 replaces the default failure handling with a dialog. Its confirm button
                // starts MyWalletActivity from the stored context, and its cancel button does
                // nothing. All other codes get only the default handling.
                if(code==18) {
                    DialogUtils.showCustomDialog(context, "您的账户余额不足20元，请先充值！", "立即充值", (dialog14, which) -> {
                        Intent intent = new Intent(context, MyWalletActivity.class);
                        context.startActivity(intent);
                    }, "取消", (dialog14, which) -> { }).show();
                }else {
                    super.onFailure(code, msg, err, elePileBean);
                }
            }
        });
    }

    /**
     * Fetches VIP data for the user and passes the bean to view.queryUserVip unchanged.
     */
    @Override
    public void queryUserVip(String userId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryUserVip(userId));
        HttpRetrofit.getApiService().queryUserVip(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryUserVipBean>(context,true) {
            @Override
            public void onSuccess(QueryUserVipBean queryUserVipBean) {
                view.queryUserVip(queryUserVipBean );
            }
        });
    }

    /**
     * Looks the address up among BleManager's connected devices and stores the matching device and
     * its GATT. With several matches the last one wins, and with none both fields stay as they
     * were.
     */
    private void restoreConnection(String mac) {
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            // The comparison is exact, so the address must have the same colon format and letter
            // case as BleDevice.getMac() returns.
            if (mac.equals(device.getMac())) {
                mbleDevice = device;
                mgatt = BleManager.getInstance().getBluetoothGatt(device);
            }
        }
    }

    /**
     * Empty, because no setup is needed: every other method works directly from the constructor's
     * context and view.
     */
    @Override
    public void start() {

    }
}

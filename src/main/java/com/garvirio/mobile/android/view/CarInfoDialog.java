/*
 * Shows a bottom popup with one vehicle's details and lets the user navigate to the vehicle, pick
 * a rental formula and place an order. The constructor builds the view and its click handlers,
 * creates a presenter bound to this object and asks it for the vehicle data. The presenter answers
 * through queryTimeShairingCarInfo, which stores the CarDetailBean that the handlers read, and
 * through submitTimeShairingCarOrderSucess after an order. formulaId is the state shared between
 * the rent-type picker and the order button: it starts empty, and an order is submitted only once
 * a picker choice has made it non-empty. The caller shows the PopupWindow returned by getWindow.
 */
package com.garvirio.mobile.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.LoginActivity;
import com.garvirio.mobile.android.app.activity.RedPacketExplainActivity;
import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.SubmitOrderBean;
import com.garvirio.mobile.android.app.contract.CarInfoDialogContract;
import com.garvirio.mobile.android.app.event.QueryTimeShairingCarOrderByUserIdEvent;
import com.garvirio.mobile.android.app.presenter.CarInfoDialogPresenter;
import com.garvirio.mobile.android.image.ShowImageUtils;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.NavUtils;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.util.StringUitl;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class CarInfoDialog implements CarInfoDialogContract.View {

    PopupWindow popupWindow;

    TextView topPrice_tv, distance_tv, passengerNumber, select_leasehold, have_been_charged_tv,cost_description_tv;
    TextView red_packet_content_tv;
    TextView lpno_tv, address, service_level_tv, mileage_tv;

    ImageView img_clip;
    ImageView car_img;

    ImageView red_packet_img;


    private ClipDrawable clipDrawable;

    /**
     * Rounds the range ratio to one decimal, so the charge gauge moves in steps of one tenth,
     * which is 1000 level units.
     */
    private DecimalFormat df = new DecimalFormat("0.0");

    Button order_car_bt;

    CarDetailBean carDetailBean;

    CarInfoDialogPresenter presenter;
    private Activity activity;
    public String vehicleId;
    GeocodeSearch geocoderSearch;
    /**
     * This is empty until the rent-type picker returns a choice. While it is empty, the order
     * button opens the picker instead of ordering.
     */
    String formulaId = "";

    /**
     * There are two span objects because a Spannable holds a given span instance only once.
     * Attaching the same object again would move its range rather than add a second one.
     */
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00c880"));
    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#00c880"));

    /**
     * activity must be assigned first because initView and the presenter both use it. The data
     * request is sent before the popup exists, and queryTimeShairingCarInfo fills the views only
     * if the popup is showing when the result arrives.
     */
    public CarInfoDialog(Activity activity, String vehicleId) {
        this.activity = activity;
        this.vehicleId = vehicleId;
        View layout = initView();
        // The field is still null at this point, so setPresenter creates a new presenter.
        setPresenter(presenter);
        presenter.queryTimeShairingCarInfo(vehicleId,"");
        popupWindow = new PopupWindow(layout);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.DialogLoginGuide);
    }

    @Override
    public void setPresenter(CarInfoDialogContract.Presenter presenter) {
        // A new presenter, bound to this view and the activity, is created only when the argument
        // is null.
        if (presenter == null) {
            this.presenter = new CarInfoDialogPresenter(activity, this);
        }
    }

    public View initView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_for_car_info, null);
        // One geocoder is kept for each dialog; queryTimeShairingCarInfo reuses it to look up an
        // address from the vehicle's coordinates.
        geocoderSearch = new GeocodeSearch(activity);
        car_img = (ImageView) view.findViewById(R.id.car_img);
        distance_tv = (TextView) view.findViewById(R.id.distance_tv);
        lpno_tv = (TextView) view.findViewById(R.id.lpno_tv);
        service_level_tv = (TextView) view.findViewById(R.id.service_level_tv);
        img_clip = (ImageView) view.findViewById(R.id.img_clip);
        // The image's drawable must be a ClipDrawable, or this cast throws. Its level later shows
        // the remaining range.
        clipDrawable = (ClipDrawable) img_clip.getDrawable();
        mileage_tv = (TextView) view.findViewById(R.id.mileage_tv);
        passengerNumber = (TextView) view.findViewById(R.id.passengerNumber);
        have_been_charged_tv = (TextView) view.findViewById(R.id.have_been_charged_tv);
        address = (TextView) view.findViewById(R.id.address);
        cost_description_tv = (TextView) view.findViewById(R.id.cost_description_tv);
        select_leasehold = (TextView) view.findViewById(R.id.select_leasehold);
        topPrice_tv = (TextView) view.findViewById(R.id.topPrice_tv);
        order_car_bt = (Button) view.findViewById(R.id.order_car_bt);
        red_packet_content_tv = (TextView) view.findViewById(R.id.red_packet_content_tv);
        red_packet_img = (ImageView) view.findViewById(R.id.red_packet_img);


        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs the vehicle's coordinates, so a missing bean or an empty
                // latitude or longitude stops here with a load-failure toast.
                if (carDetailBean == null || TextUtils.isEmpty(carDetailBean.getPosLatitude()) || TextUtils.isEmpty(carDetailBean.getPosLongitude())) {
                    BToast.showToast(activity, "数据加载失败，请检查网络重新加载！");
                    return;
                }
                // Either of the two map apps, checked by package name, is enough. The presenter
                // gets the user's position and address from LocManager and the vehicle's position
                // and address from the bean.
                if (NavUtils.hasApp(activity, "com.autonavi.minimap") || NavUtils.hasApp(activity, "com.baidu.BaiduMap")) {
                    presenter.nav(LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getMyLongitude()
                            , Double.valueOf(carDetailBean.getPosLatitude()), Double.valueOf(carDetailBean.getPosLongitude()), LocManager.getInstance().getAddress(), carDetailBean.getAddress());
                } else {
                    BToast.showToast(activity, "请安装高德或者百度地图进行导航");
                }

            }
        });

        select_leasehold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carDetailBean != null) {
                    String orderInsuranceTip = carDetailBean.getOrderInsuranceTip();
                    // Opens the shared RentTypeDialog with this vehicle's rent types and insurance
                    // fee. The chosen formula's label goes into this field, and its id goes into
                    // formulaId for the next order.
                    RentTypeDialog.getInstance().setData(carDetailBean.getRentType()).setInsurancePremium("保险费：" + orderInsuranceTip + "元/单").setonClickListener(
                            new RentTypeDialog.onClickListener() {
                                @Override
                                public void onClick(CarDetailBean.RentTypeBean rentTypeBean) {
                                    select_leasehold.setText(rentTypeBean.getFormula());
                                    formulaId = rentTypeBean.getFormulaId();
                                }
                            }).show(activity.getFragmentManager());
                } else {
                    BToast.showToast(activity, "数据加载失败，请检查网络重新加载！");
                }

            }
        });

        red_packet_content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RedPacketExplainActivity.class);
                // Hands the bean's red-packet detail to the explanation screen under the extra key
                // envelopesVehicleDetail.
                intent.putExtra("envelopesVehicleDetail", carDetailBean.getEnvelopesVehicleDetailBean());
                activity.startActivity(intent);
            }
        });
        order_car_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from isAutoLogin in the ecarego preferences and defaults to
                // false. A missing value therefore closes the popup and opens LoginActivity.
                boolean isLogin = SPUtils.getBooleanParam(activity, "ecarego", "isAutoLogin", false);
                if (!isLogin) {
                    popupWindow.dismiss();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                // With no formula chosen, a tap only opens the picker, and the user must tap again
                // after choosing in order to submit.
                if ("".equals(formulaId)) {
                    if (carDetailBean != null) {
                        String orderInsuranceTip = carDetailBean.getOrderInsuranceTip();
                        RentTypeDialog.getInstance().setData(carDetailBean.getRentType()).setInsurancePremium("保险费：" + orderInsuranceTip + "元/单").setonClickListener(
                                new RentTypeDialog.onClickListener() {
                                    @Override
                                    public void onClick(CarDetailBean.RentTypeBean rentTypeBean) {
                                        select_leasehold.setText(rentTypeBean.getFormula());
                                        formulaId = rentTypeBean.getFormulaId();
                                    }
                                }).show(activity.getFragmentManager());
                    } else {
                        BToast.showToast(activity, "数据加载失败，请检查网络重新加载！");
                    }
                } else {
                    // userId defaults to empty if it is absent. The order carries the current city
                    // from LocManager, the bean's vehicle id and the chosen formula, and the
                    // presenter reports success through submitTimeShairingCarOrderSucess.
                    String userId = SPUtils.getStringParam(activity, "loginResult", "userId", "");
                    presenter.submitTimeShairingCarOrder(LocManager.getInstance().getCityName(), carDetailBean.getVehicleId(), userId, formulaId);
                }

            }
        });

        return view;
    }

    public PopupWindow getWindow() {
        return popupWindow;
    }

    @Override
    public void submitTimeShairingCarOrderSucess(SubmitOrderBean orderbean) {
        // Closes the vehicle popup first, then shows a confirmation dialog that a posted Runnable
        // dismisses after 3000 ms.
        getWindow().dismiss();
        final Dialog dialog=DialogUtils.showCustomDialog(activity,"预约成功","车辆将为您保留15分钟，请及时取车。若您行程有变，可点击\"取消预订\"结束订单。祝您用车愉快！");
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        },3000);
        // Posts an event with no payload on the default EventBus for any subscriber.
        EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
    }


    @Override
    public void queryTimeShairingCarInfo(CarDetailBean carDetailBean) {
        // The bean is stored even when the popup is not showing, so the click handlers can still
        // use it. The views, however, are filled only while the popup is showing.
        this.carDetailBean = carDetailBean;
        if (this.carDetailBean != null && popupWindow.isShowing()) {
            lpno_tv.setText(this.carDetailBean.getLpno());
            if (!TextUtils.isEmpty(this.carDetailBean.getMileage())) {
                mileage_tv.setText("续航" + this.carDetailBean.getMileage() + " km");
            } else {
                mileage_tv.setText("续航0km");
            }
            // Only an exact empty string hides the top-price line. Any other value, null included,
            // is formatted into R.string.top_price and shown.
            if ("".equals(this.carDetailBean.getTopPrice())) {
                topPrice_tv.setText(activity.getString(R.string.top_price, "--"));
                topPrice_tv.setVisibility(View.GONE);
            } else {
                topPrice_tv.setVisibility(View.VISIBLE);
                topPrice_tv.setText(activity.getString(R.string.top_price, this.carDetailBean.getTopPrice()));
            }

            // These three seat-layout strings are shown as 5 seats. Any other value is shown as
            // given, followed by the seat suffix.
            if ("五座三厢".equals(this.carDetailBean.getPassengerNumber()) || "五座两厢".equals(this.carDetailBean.getPassengerNumber()) || "5座三厢".equals(this.carDetailBean.getPassengerNumber())) {
                passengerNumber.setText(5 + "个座位");
            } else {
                passengerNumber.setText(this.carDetailBean.getPassengerNumber() + "个座位");
            }

            service_level_tv.setText(this.carDetailBean.getVehicleShort() + "("+this.carDetailBean.getServiceLevelName()+")");

            // An empty or "--" distance leaves distance_tv with whatever text it already had.
            if ("".equals(this.carDetailBean.getDistance()) || "--".equals(this.carDetailBean.getDistance())) {

            } else {
                String distanceStr = StringUitl.getDistanceStr(this.carDetailBean.getDistance());
                distance_tv.setText(distanceStr);
            }

            // Without red-packet detail, both red-packet views keep their current visibility. With
            // it, the flag "1" shows both the icon and the note, and any other value hides both.
            if (carDetailBean.getEnvelopesVehicleDetailBean() != null) {
                if("1".equals(carDetailBean.getEnvelopesVehicleDetailBean().getEnvelopesVehicle())){
                    red_packet_img.setVisibility(View.VISIBLE);
                }else{
                    red_packet_img.setVisibility(View.GONE);
                }

                if("1".equals(carDetailBean.getEnvelopesVehicleDetailBean().getEnvelopesVehicle())){
                    red_packet_content_tv.setVisibility(View.VISIBLE);
                    red_packet_content_tv.setText(carDetailBean.getEnvelopesVehicleDetailBean().getEnvelopesVehicleNote());
                }else{
                    red_packet_content_tv.setVisibility(View.GONE);
                }
            }
            String text = this.carDetailBean.getRentPrice() + "+" + this.carDetailBean.getOrderInsuranceTip()+"元保险费";
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Both indexes are first occurrences. start is the first 元 anywhere in the text, which
            // falls inside the rent price if that contains one. text.length()-4 cuts off the fixed
            // four-character suffix 元保险费. Example: rent price "20" and fee "5" give "20+5元保险费"
            // (length 9), so the first span covers "20+5" (0..4) and the second covers "+5"
            // (2..5).
            int start = text.indexOf("元");
            int start1 =text.indexOf("+");
            builder.setSpan(colorSpan, 0,start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(colorSpan1, start1,text.length()-4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            cost_description_tv.setText(builder);
            // Only the string "0" shows not charging; every other value shows charged.
            if ("0".equals(this.carDetailBean.getIsCharging())) {
                have_been_charged_tv.setText("未充电");
            } else {
                have_been_charged_tv.setText("已充电");
            }
            ShowImageUtils.showImageView(activity, R.mipmap.car_defult_img, this.carDetailBean.getPicUrl(), car_img);
            // The level is the share of maximum range left, on ClipDrawable's 0 to 10000 scale.
            // Mileage "120" over a maximum of "200" gives "0.6" and level 6000, while empty or
            // "--" values show a full 10000. Otherwise both strings must parse as floats.
            if (!TextUtils.isEmpty(this.carDetailBean.getMileage()) && !TextUtils.isEmpty(this.carDetailBean.getMaxMileage()) && !"--".equals(this.carDetailBean.getMileage()) && !"--".equals(this.carDetailBean.getMaxMileage())) {

                String value = df.format((float) Float.parseFloat(this.carDetailBean.getMileage()) / (float) Float.parseFloat(this.carDetailBean.getMaxMileage()));
                int level = (int) (Float.valueOf(value) * 10000);
                clipDrawable.setLevel(level);
            } else {
                clipDrawable.setLevel(10000);
            }
            // An empty payWay shows the choose prompt. Either way, formulaId stays empty until the
            // picker is used.
            if (!"".equals(this.carDetailBean.getPayWay())) {
                select_leasehold.setText(this.carDetailBean.getPayWay());
            } else {
                select_leasehold.setText("请选择");
            }

            // With no stored address, the coordinates are reverse-geocoded unless the latitude is
            // empty or "0.0", in which case the address view keeps its old text.
            if ("".equals(this.carDetailBean.getAddress())) {
                if (!"".equals(this.carDetailBean.getPosLatitude()) && !"0.0".equals(this.carDetailBean.getPosLatitude())) {
                    RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint( Double.valueOf(this.carDetailBean.getPosLatitude()),Double.valueOf(this.carDetailBean.getPosLongitude())), (float) 100, GeocodeSearch.AMAP);
                    geocoderSearch.getFromLocationAsyn(query);
                    // The listener is registered after the asynchronous request has started. A
                    // found address is written into both the view and the bean, so the navigation
                    // handler can pass it on.
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
                                address.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                                CarInfoDialog.this.carDetailBean.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                            } else {
                                address.setText("暂无地址");
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                }
            } else {
                address.setText(this.carDetailBean.getAddress());
            }

        }
    }

    /**
     * This is a Butter Knife target: CarInfoDialog_ViewBinding calls it on a debounced click of
     * order_car_bt. If that binding is applied to the same button, its listener replaces the one
     * set in initView, because a view keeps only one click listener.
     */
    @OnClick(R.id.order_car_bt)
    public void onViewClicked() {
    }
}

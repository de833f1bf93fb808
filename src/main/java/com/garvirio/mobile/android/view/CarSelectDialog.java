/*
 * Shows a bottom-anchored dialog listing rentable cars, with pull-to-refresh and paged loading,
 * and lets the user pick a rent type, order a car, navigate to it or open its red-packet details.
 * onCreateView binds the views and creates the presenter. onActivityCreated wires the adapter
 * callbacks and starts the first query. The presenter answers through querySucess and
 * submitTimeShairingCarOrderSucess. The page and pages fields carry paging state between the
 * load-more listener and querySucess, and formulaId with formulaVehicleId carry the chosen rent
 * type from the picker to the order submission.
 */
package com.garvirio.mobile.android.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.httplib.BToast;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.RedPacketExplainActivity;
import com.garvirio.mobile.android.app.adapter.CarSelectAdapter;
import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.CarListBean;
import com.garvirio.mobile.android.app.bean.SubmitOrderBean;
import com.garvirio.mobile.android.app.contract.CarSelectDialogContract;
import com.garvirio.mobile.android.app.event.QueryTimeShairingCarOrderByUserIdEvent;
import com.garvirio.mobile.android.app.presenter.CarSelectDialogPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.NavUtils;
import com.garvirio.mobile.android.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * description：选车dialog
 */
public class CarSelectDialog extends DialogFragment implements CarSelectDialogContract.View {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.pull_load_more)
    PullLoadMoreRecyclerView pullLoadMore;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are only usable between those two calls.
     */
    Unbinder unbinder;
    CarSelectDialogPresenter presenter;
    /**
     * Next page number to request; querySucess sets it to the returned page number plus one.
     */
    int page = 1;
    /**
     * Total page count reported by the last response; load-more stops once page exceeds it.
     */
    int pages = 1;
    CarSelectAdapter carSelectAdapter;
    /**
     * Empty means no rent type has been chosen yet; orderCar tests for this with an equals check
     * against the empty string.
     */
    String formulaId="";
    /**
     * Vehicle id, as a string, of the row the current formulaId was chosen for; orderCar compares
     * it with the tapped row's id.
     */
    String formulaVehicleId="";


    @Override
    public void setPresenter(CarSelectDialogContract.Presenter presenter) {
        // onCreateView passes the field itself, which is null on first creation, so this branch
        // builds the presenter with this view and the host activity.
        if (presenter == null) {
            this.presenter = new CarSelectDialogPresenter(this.getActivity(), this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before the content view is installed, so this runs
        // before the layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_for_car_select, container, false);
        unbinder = ButterKnife.bind(this, view);
        setPresenter(presenter);
        return view;
    }

    /**
     * The dialog window only exists once the dialog is started, so its size and gravity are set
     * here rather than in onCreateView. For a 1080x1920 screen this gives a 972x1536 window pinned
     * to the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        window.getAttributes().gravity = Gravity.BOTTOM;
        this.getDialog().getWindow().setLayout((int) (width * 0.9), (int) (height * 0.8));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置动画
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogLoginGuide;
        carSelectAdapter = new CarSelectAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullLoadMore.getRecyclerView().setLayoutManager(linearLayoutManager);
        pullLoadMore.getRecyclerView().setAdapter(carSelectAdapter);
        pullLoadMore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1; querySucess clears the adapter when page 1
                // comes back.
                presenter.queryCarList(1);
            }

            @Override
            public void onLoadMore() {
                // Example: a response with pageNo 2 and pages 3 leaves page=3, so page 3 is
                // requested. Its response sets page=4, and the next load-more only ends the
                // spinner.
                if (page <= pages) {
                    presenter.queryCarList(page);
                } else {
                    pullLoadMore.setPullLoadMoreCompleted();
                }
            }
        });

        carSelectAdapter.setSelectLeaseListenter(new CarSelectAdapter.SelectLeaseListenter() {
            @Override
            public void selectLease(CarListBean.DataListBean dataList, int positon) {
                if (dataList != null) {
                    String orderInsuranceTip = dataList.getOrderInsuranceTip();
                    RentTypeDialog
                            .getInstance()
                            .setData(dataList.getRentType())
                            .setInsurancePremium("保险费：" + orderInsuranceTip+"元/单")
                            .setonClickListener(new RentTypeDialog.onClickListener() {
                        @Override
                        public void onClick(CarDetailBean.RentTypeBean rentTypeBean) {
                            // Only the row at the tapped position gets the chosen formula as its
                            // payWay; notifyItemChanged then redraws just that row.
                            for (int i = 0; i < carSelectAdapter.getData().size(); i++) {
                                if (i == positon) {
                                    carSelectAdapter.getData().get(i).setPayWay(rentTypeBean.getFormula());
                                }
                            }
                            // formulaId is kept with the vehicle it was picked for. orderCar
                            // submits it only for that vehicle.
                            formulaId=rentTypeBean.getFormulaId();
                            formulaVehicleId=String.valueOf(dataList.getVehicleId());
                            carSelectAdapter.notifyItemChanged(positon);
                        }
                    }).show(getActivity().getFragmentManager());
                } else {
                    // A null row means the list data is not usable, so the user is told to reload
                    // instead of opening the picker.
                    BToast.showToast(getActivity(), "数据加载失败，请检查网络重新加载！");
                }

            }
        });

        carSelectAdapter.setOrderCarListenter(new CarSelectAdapter.OrderCarListenter() {
            @Override
            public void orderCar(CarListBean.DataListBean dataList, int positon) {
                // If no rent type has been picked for this vehicle yet, this asks for one with the
                // same dialog as selectLease instead of ordering. The next tap on order submits.
                if ("".equals(formulaId) || (dataList != null && !String.valueOf(dataList.getVehicleId()).equals(formulaVehicleId))){
                    if (dataList != null) {
                        String orderInsuranceTip = dataList.getOrderInsuranceTip();
                        RentTypeDialog
                                .getInstance()
                                .setData(dataList.getRentType())
                                .setInsurancePremium("保险费：" + orderInsuranceTip+"元/单")
                                .setonClickListener(new RentTypeDialog.onClickListener() {
                            @Override
                            public void onClick(CarDetailBean.RentTypeBean rentTypeBean) {
                                for (int i = 0; i < carSelectAdapter.getData().size(); i++) {
                                    if (i == positon) {
                                        carSelectAdapter.getData().get(i).setPayWay(rentTypeBean.getFormula());
                                    }
                                }
                                formulaId=rentTypeBean.getFormulaId();
                                formulaVehicleId=String.valueOf(dataList.getVehicleId());
                                carSelectAdapter.notifyItemChanged(positon);
                            }
                        }).show(getActivity().getFragmentManager());
                    } else {
                        BToast.showToast(getActivity(), "数据加载失败，请检查网络重新加载！");
                    }
                }else {
                    // The user id is read from the loginResult preferences and falls back to an
                    // empty string when absent.
                    String userId_string = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
                    // The order uses the current city from LocManager and the formulaId picked
                    // for this vehicle.
                    presenter.submitTimeShairingCarOrder(LocManager.getInstance().getCityName(),dataList.getVehicleId(),userId_string,formulaId);
                }
            }
        });

        carSelectAdapter.setLayoutOnClickListener(new CarSelectAdapter.LayoutOnClickListener() {
            @Override
            public void Layout(CarListBean.DataListBean dataListBean, TextView select, int positon) {
                // A tap on a row layout only redraws that row; the adapter decides what changes.
                carSelectAdapter.notifyItemChanged(positon);
            }
        });

        // First load of page 1, started once the adapter and the load-more listener are in place.
        presenter.queryCarList(1);
        carSelectAdapter.setNavOnClickListener(new CarSelectAdapter.NavOnClickListener() {
            @Override
            public void nav(CarListBean.DataListBean dataListBean) {
                // Navigation is only offered when at least one of the two map apps is installed.
                // The row's coordinates are strings, parsed with Double.valueOf, which throws on
                // non-numeric text.
                if (NavUtils.hasApp(getActivity(), "com.autonavi.minimap") || NavUtils.hasApp(getActivity(), "com.baidu.BaiduMap")) {
                    presenter.nav(LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getMyLongitude(), Double.valueOf(dataListBean.getLatitude()), Double.valueOf(dataListBean.getLongitude()), LocManager.getInstance().getAddress(), dataListBean.getAddress());
                } else {
                    BToast.showToast(getActivity(), "请安装高德或者百度地图进行导航");
                }
            }
        });

        // Opens the red-packet explanation screen, passing the row's envelope detail under the key
        // envelopesVehicleDetail.
        carSelectAdapter.setRedPacketOnClickListener(envelopesVehicleDetail -> {
            Intent intent=new Intent(this.getActivity(), RedPacketExplainActivity.class);
            intent.putExtra("envelopesVehicleDetail",envelopesVehicleDetail);
            startActivity(intent);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, clearing the bound view fields and click listener.
        unbinder.unbind();
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        getDialog().dismiss();
    }

    @Override
    public void querySucess(CarListBean carListBean) {
        // Paging state is stored before the adapter is touched, so a later load-more uses the new
        // page number.
        page = carListBean.getPageNo() + 1;
        pages = carListBean.getPages();
        // Page 1 replaces the list, whether from the first load or a refresh; later pages keep the
        // current rows.
        if (carListBean.getPageNo() == 1) {
            carSelectAdapter.clear();
        }
        carSelectAdapter.setData(carListBean.getDataList());

        // The null check covers a response arriving after onDestroyView has cleared the bound
        // view.
        if (pullLoadMore != null) {
            pullLoadMore.setPullLoadMoreCompleted();
        }

    }

    @Override
    public void submitTimeShairingCarOrderSucess(SubmitOrderBean submitOrderBean) {
        // This dialog is dismissed before the confirmation is shown; the confirmation is created
        // from the host activity.
        dismiss();
        Dialog dialog = DialogUtils.showCustomDialog(this.getActivity(), "预约成功", "车辆将为您保留15分钟，请及时取车。若您行程有变，可点击\"取消预订\"结束订单。祝您用车愉快！");
        dialog.show();
        // The Handler uses the calling thread's looper and closes the confirmation after 3000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {
                if(dialog!=null)
                    dialog.dismiss();

            }
        }, 3000);
        // Subscribers to this event are told a new order exists, so they can query the user's
        // current order again.
        EventBus.getDefault().post(new QueryTimeShairingCarOrderByUserIdEvent());
    }
}

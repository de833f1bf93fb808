/*
 * Runs a vehicle return check in a centered dialog that has status rows and back, contact and
 * submit buttons. Submit sends the user id and the current location to a ReturnTestPresenter, and
 * the result comes back through returnCarSucess or returnCarFail. A result code of 00 opens the
 * time-lease payment screen, and codes 02, 04 and 08 show a toast. mStateEnable tracks whether the
 * fragment's state has been saved, so dismiss is skipped when it would throw. A failed request
 * also posts a ReturnCarRefreshEvent on the default EventBus.
 */
package com.garvirio.mobile.android.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderPayActivity;
import com.garvirio.mobile.android.app.bean.ReturnCarBean;
import com.garvirio.mobile.android.app.contract.ReturnTestContract;
import com.garvirio.mobile.android.app.event.ReturnCarRefreshEvent;
import com.garvirio.mobile.android.app.presenter.ReturnTestPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.PhoneUtil;
import com.garvirio.mobile.android.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class ReturnTestDialog extends DialogFragment implements ReturnTestContract.View {

    @BindView(R.id.dot_status)
    TextView dotStatus;
    @BindView(R.id.dot_check)
    CheckBox dotCheck;
    @BindView(R.id.flameout_status)
    TextView flameoutStatus;
    @BindView(R.id.flameout_check)
    CheckBox flameoutCheck;
    @BindView(R.id.lock_door_status)
    TextView lockDoorStatus;
    @BindView(R.id.lock_door_check)
    CheckBox lockDoorCheck;
    @BindView(R.id.light_status)
    TextView lightStatus;
    @BindView(R.id.light_check)
    CheckBox lightCheck;
    @BindView(R.id.submit_tv)
    Button submitTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.contact_customer_service_tv)
    TextView contactCustomerServiceTv;
    @BindView(R.id.result_ll)
    LinearLayout resultLl;
    /**
     * False from onSaveInstanceState or onStop until onStart or onResume. It guards dismiss(),
     * which throws once state is saved.
     */
    private Boolean mStateEnable = true;
    Unbinder unbinder;
    ReturnTestPresenter presenter;
    String orderNo;
    String vehicleId;


    /**
     * Builds the presenter only when the argument is null. onCreateView passes the field itself,
     * so the first view creation builds the presenter and later recreations keep the existing one.
     */
    @Override
    public void setPresenter(ReturnTestContract.Presenter presenter) {

        if (presenter == null) {
            this.presenter = new ReturnTestPresenter(getActivity(), this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(true);
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_for_return_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        setPresenter(presenter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset here as well as in onResume, because onStart is the first callback after a stop.
        mStateEnable = true;
        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        getDialog().getWindow().setGravity(Gravity.CENTER);
        

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogLoginGuide;


    }

    @Override
    public void onResume() {
        super.onResume();
        mStateEnable = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        mStateEnable = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cleared before super saves state, so any callback that arrives from here on skips
        // dismiss.
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bindings made in onCreateView; a second call would throw.
        unbinder.unbind();
    }

    public boolean isStateEnable() {
        return mStateEnable;
    }

    @OnClick({R.id.back_tv, R.id.contact_customer_service_tv, R.id.submit_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_tv:

                if (getDialog() != null && getDialog().isShowing()) {

                    dismiss();
                }

                break;
            case R.id.contact_customer_service_tv:

                // The number comes from the init preferences, under the key platformCustomerPhone.
                String phone = SPUtils.getStringParam(getActivity(), "init", "platformCustomerPhone", "");

                PhoneUtil.call(getActivity(), phone);

                break;
            case R.id.submit_tv:

                String userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");


                // The coordinates become strings by concatenation, and the two middle arguments
                // are sent empty. The outcome arrives later through returnCarSucess or
                // returnCarFail.
                presenter.returnCar(userId, "", "" + LocManager.getInstance().getMyLongitude(), "" + LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getAddress());

                break;
        }
    }

    //    返回结果 00：可还车，其余为还车检查未通过
    @Override
    public void returnCarSucess(ReturnCarBean bean) {
        // Results that arrive after the dialog has closed are dropped.
        if (getDialog() != null && getDialog().isShowing()) {


            String checkDetail = bean.getCheckDetail();
            String resultCode = bean.getResultCode();

            // A switch on a String throws NullPointerException if resultCode is null. Codes other
            // than the four listed give no feedback.
            switch (resultCode) {
                case "00":

                    if (getDialog() != null && getDialog().isShowing()) {

                        // dismiss is skipped once state has been saved, but the payment screen
                        // still starts. It receives the order number and vehicle id from the
                        // response, along with from=returnDialog.
                        if (isStateEnable()) {
                            dismiss();
                        }
                        Intent intent = new Intent(getActivity(), TimeLeaseOrderPayActivity.class);
                        intent.putExtra("orderNo", bean.getOrderNo());
                        intent.putExtra("from", "returnDialog");
                        intent.putExtra("vehicleId", bean.getVehicleId());
                        startActivity(intent);

                    }
                    break;
                case "02":

                    BToast.showToast(getActivity(), "车辆未熄火");
                    break;
                case "04":
                    BToast.showToast(getActivity(), "请重新检查车门、车灯是否关闭");
                    break;
                case "08":
                    BToast.showToast(getActivity(), "车灯未关闭");
                    break;
            }
        }
    }

    @Override
    public void returnCarFail() {
        // Dismisses only while the dialog is showing and its state has not been saved.
        if (getDialog() != null && getDialog().isShowing()) {


            if (isStateEnable()) {
                dismiss();
            }
        }

        // Posted even when the dialog is gone, so anything listening for ReturnCarRefreshEvent
        // hears of every failure.
        EventBus.getDefault().post(new ReturnCarRefreshEvent());


    }
}

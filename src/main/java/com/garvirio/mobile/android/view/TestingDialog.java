/*
 * Shows the three check questions as radio groups in a title-less, see-through dialog that ignores
 * outside taps. Submit first requires an answer in every group. An all-normal result goes to
 * TestingDialogPresenter, and the dialog stays open until insertCheckVheicleSucess posts a
 * CheckVehicleEvent and closes it. Any "0" instead opens UploadPhotosActivity with the order
 * number and the three values, and the dialog closes at once.
 */
package com.garvirio.mobile.android.view;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.UploadPhotosActivity;
import com.garvirio.mobile.android.app.bean.InsertCheckVheicleBean;
import com.garvirio.mobile.android.app.contract.TestingDialogContract;
import com.garvirio.mobile.android.app.event.CheckVehicleEvent;
import com.garvirio.mobile.android.app.presenter.TestingDialogPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Vehicle check before the first door opening: charge gun, appearance and mirrors, each "1" when
 * normal and "0" when not. All normal is recorded at once; anything wrong goes on to the photos.
 */
public class TestingDialog extends DialogFragment implements TestingDialogContract.View {

    @BindView(R.id.charge_gun_rg)
    RadioGroup chargeGunRg;
    @BindView(R.id.appearance_rg)
    RadioGroup appearanceRg;
    @BindView(R.id.view_mirror_rg)
    RadioGroup viewMirrorRg;
    Unbinder unbinder;
    /**
     * Built in onCreateView through setPresenter, and null before the view exists.
     */
    TestingDialogPresenter presenter;
    /**
     * Null if setData was not called, and then null is passed on to the presenter or the photo
     * screen.
     */
    String orderNo;

    @Override
    public void setPresenter(TestingDialogContract.Presenter presenter) {
        // Only a null argument has any effect: a fresh presenter tied to the host activity and
        // this view.
        if (presenter == null) {
            this.presenter = new TestingDialogPresenter(getActivity(), this);
        }
    }

    /**
     * The order being checked; set before show().
     */
    public void setData(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_for_testing, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Passes the current field, which is null the first time, so the presenter is created
        // here.
        setPresenter(presenter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.submit_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.submit_tv:
                // -1 means no button in that group is checked.
                if (chargeGunRg.getCheckedRadioButtonId() == -1 || appearanceRg.getCheckedRadioButtonId() == -1
                        || viewMirrorRg.getCheckedRadioButtonId() == -1) {
                    BToast.showToast(getActivity(), "请完成全部检测项");
                    return;
                }
                // Any checked button other than the normal one counts as "0".
                String checkChargeGun = chargeGunRg.getCheckedRadioButtonId() == R.id.charge_gun_normal_rb ? "1" : "0";
                String checkAppearance = appearanceRg.getCheckedRadioButtonId() == R.id.appearance_normal_rb ? "1" : "0";
                String checkViewMirror = viewMirrorRg.getCheckedRadioButtonId() == R.id.view_mirror_normal_rb ? "1" : "0";
                if ("1".equals(checkChargeGun) && "1".equals(checkAppearance) && "1".equals(checkViewMirror)) {
                    // Passes an empty photo list since nothing is wrong; the dialog stays open
                    // until insertCheckVheicleSucess.
                    presenter.insertCheckVheicle(orderNo, checkChargeGun, checkAppearance, checkViewMirror, new ArrayList<>());
                } else {
                    Intent intent = new Intent(getActivity(), UploadPhotosActivity.class);
                    // The three results go as string extras under these keys, beside orderNo.
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("checkChargeGun", checkChargeGun);
                    intent.putExtra("checkAppearance", checkAppearance);
                    intent.putExtra("checkViewMirror", checkViewMirror);
                    startActivity(intent);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void insertCheckVheicleSucess(InsertCheckVheicleBean bean) {
        BToast.showToast(getActivity(), "检测完成，请开门用车");
        // Posted on the default EventBus so any subscribers learn the check is done, before the
        // dialog closes.
        EventBus.getDefault().post(new CheckVehicleEvent());
        dismiss();
    }
}

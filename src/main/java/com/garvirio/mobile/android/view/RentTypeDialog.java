/*
 * Shows a bottom-anchored list of rent types for a car with an insurance premium text, and reports
 * the tapped rent type to a listener the caller supplies. Callers take the shared instance, set
 * the data, premium and listener through the chained setters, and then call show. onCreateView
 * binds the views, and onActivityCreated builds the adapter from whatever data and premium were
 * set by then. Picking an item or tapping cancel closes the dialog, and onDestroyView releases the
 * view bindings.
 */
package com.garvirio.mobile.android.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.RentTypeAdapter;
import com.garvirio.mobile.android.app.bean.CarDetailBean;

import java.util.ArrayList;
import java.util.List;

public class RentTypeDialog extends DialogFragment{


    public static RentTypeDialog instance = null;
    onClickListener listener ;

    public static RentTypeDialog getInstance() {
        if (instance == null) {
            instance = new RentTypeDialog();
        }
        return instance;
    }
    @BindView(R.id.recycler_view)
    ExpandableHeightRecyclerView recyclerView;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    Unbinder unbinder;
    RentTypeAdapter rentTypeAdapter ;
    @BindView(R.id.insurance_premium_tv)
    TextView insurancePremiumTv;
    public String insurancePremium ;


    /**
     * Adds the shared instance only when this fragment is not already added.
     * commitAllowingStateLoss lets the commit run after state has been saved.
     */
    public RentTypeDialog show(FragmentManager fm) {

        if (!isAdded() && instance != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(instance, "HomeAdDialog");
            ft.commitAllowingStateLoss();

        }
        return this;
    }

    public RentTypeDialog dissmiss() {
        getDialog().dismiss();
        return this;
    }

    /**
     * Read only in onActivityCreated, so setData must run before the dialog is shown. Replacing
     * the list afterwards does not reach the adapter.
     */
    public List<CarDetailBean.RentTypeBean> dataList = new ArrayList<>() ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_rent_type,container);
        // Binds the @BindView fields and the cancel click. onDestroyView releases the returned
        // Unbinder.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width =WindowManager.LayoutParams.MATCH_PARENT ; // 宽度
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogLoginGuide;

        rentTypeAdapter = new RentTypeAdapter(getActivity());

        rentTypeAdapter.setData(dataList);

        // A null premium leaves the text view empty.
        insurancePremiumTv.setText(insurancePremium);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rentTypeAdapter);

        // The listener sees the picked bean first. The dialog then closes after every pick,
        // whether or not a listener is set.
        rentTypeAdapter.setOnClickListener(new RentTypeAdapter.OnClickListener() {
            @Override
            public void onClick(CarDetailBean.RentTypeBean bean) {

                if(listener!= null){
                    listener.onClick(bean);
                }

                dissmiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A second unbind throws, so each call here must pair with exactly one bind in
        // onCreateView.
        unbinder.unbind();
    }
    /**
     * The view binding wires this to cancel_tv; it closes the dialog without telling the listener.
     */
    @OnClick(R.id.cancel_tv)
    public void onViewClicked() {

        dissmiss();
    }

    public RentTypeDialog setonClickListener(onClickListener listener){
        this.listener = listener ;
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public RentTypeDialog setData(List<CarDetailBean.RentTypeBean> o) {

        dataList = o;

        return this;
    }

    public RentTypeDialog setInsurancePremium(String text) {

        this.insurancePremium = text;
        return  this;

    }

    public interface onClickListener{
        public void onClick(CarDetailBean.RentTypeBean bean);
    }



}

/*
 * Shows a bottom-anchored, full-width list of rent types for one car and reports the chosen one to
 * the caller. Callers call setData and setonClickListener on the shared instance before show,
 * because the list is only read in onActivityCreated. ButterKnife binds the list and cancel text
 * in onCreateView, which must happen before onActivityCreated fills the list with a
 * LeaseholdAdapter. Choosing a row passes its bean to the listener and dismisses, cancel only
 * dismisses, and onDestroyView releases the bindings.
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
import com.garvirio.mobile.android.app.adapter.LeaseholdAdapter;
import com.garvirio.mobile.android.app.bean.CarDetailBean;

import java.util.ArrayList;
import java.util.List;

public class LeaseholdDialog extends DialogFragment {
    public static LeaseholdDialog instance;
    @BindView(R.id.recycler_view)
    ExpandableHeightRecyclerView recyclerView;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    Unbinder unbinder;
    LeaseholdAdapter areaAdapter;
    onClickListener listener;

    /**
     * Returns the one static dialog, creating it on the first call.
     */
    public static LeaseholdDialog getInstance() {
        if (instance == null) {
            instance = new LeaseholdDialog();
        }
        return instance;
    }

    /**
     * Starts empty so the adapter has a list even if setData is never called; setData replaces
     * this reference.
     */
    public List<CarDetailBean.RentTypeBean> dataList = new ArrayList<>();

    public LeaseholdDialog dissmiss() {
        this.getDialog().dismiss();
        return this;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除顶部标题
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside never closes this dialog; only a row tap or cancel does.
        this.getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.layout_for_leasehold, container);
        // Fills recyclerView and cancelTv and routes cancel clicks to onViewClicked; the Unbinder
        // is kept so onDestroyView can undo it.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Anchors the window to the bottom edge at full screen width, which requires the window
        // that exists by onStart.
        attributes.gravity = Gravity.BOTTOM ;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogLoginGuide;
        areaAdapter = new LeaseholdAdapter(getActivity());
        // The adapter gets the list as it is at this moment, so data set after the dialog is shown
        // does not appear.
        areaAdapter.setData(dataList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Draws a divider in color_433 between the vertical rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnClickListener(new LeaseholdAdapter.OnClickListener() {
            @Override
            public void onClick(CarDetailBean.RentTypeBean rentTypeBean) {
                // The listener is optional, but the dialog closes after every pick either way.
                if (listener != null)
                    listener.onClick(rentTypeBean);
                dissmiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind call would throw, as the binding class shows.
        unbinder.unbind();
    }

    @OnClick(R.id.cancel_tv)
    public void onViewClicked() {
        dissmiss();
    }

    public LeaseholdDialog setonClickListener(onClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface onClickListener {
        void onClick(CarDetailBean.RentTypeBean rentTypeBean);
    }

    public LeaseholdDialog setData(List<CarDetailBean.RentTypeBean> rentTypeBeanList) {
        this.dataList = rentTypeBeanList;
        return this;
    }

    /**
     * Adds the shared instance under the tag "HomeAdDialog" unless it is already added.
     */
    public LeaseholdDialog show(FragmentManager manager) {
        if (instance != null && !instance.isAdded()) {
            FragmentTransaction trans = manager.beginTransaction();
            trans.add(instance, "HomeAdDialog");
            trans.commitAllowingStateLoss();
            // Running the add at once means isAdded is already true when show returns, so an
            // immediate second call adds nothing.
            manager.executePendingTransactions();
        }
        return this;
    }

}

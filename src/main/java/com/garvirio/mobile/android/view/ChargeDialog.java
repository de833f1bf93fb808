/*
 * Inflates the charging tip as a title-less dialog and binds its views through ButterKnife in
 * onCreateView. Its button writes false under "chargetip" in the "loginResult" preferences and
 * closes it, and onDestroyView releases the binding.
 */
package com.garvirio.mobile.android.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.util.SPUtils;

/**
 * Charging tip shown after the first charge started since login; its button clears the
 * "chargetip" flag so it is not shown again.
 */
public class ChargeDialog extends DialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_for_charge, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        SPUtils.setBooleanParam(getActivity(), "loginResult", "chargetip", false);
        // Dismisses even after the host has saved its state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

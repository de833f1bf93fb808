/*
 * Shows a title-less prompt with a see-through window that a touch outside closes. Its button asks
 * the system to turn Bluetooth on only when it is off, and then closes the prompt either way.
 * Views are bound through ButterKnife in onCreateView and released in onDestroyView.
 */
package com.garvirio.mobile.android.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvirio.mobile.android.R;

/**
 * Asks the user to switch Bluetooth on, so doors can be opened and closed near the car.
 */
public class OpenBleDialog extends DialogFragment {

    /**
     * Bound in onCreateView and null again after unbind.
     */
    @BindView(R.id.submit_tv)
    Button submitTv;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Unlike the other prompts, a tap outside closes this one.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_for_open_ble, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder.
        unbinder.unbind();
    }

    /**
     * Hands over to the system's Bluetooth prompt when the adapter is off, then closes.
     */
    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is null on a device without Bluetooth, and then the prompt just closes.
        if (adapter != null && !adapter.isEnabled()) {
            // Started without waiting for a result, so the prompt closes whether the user accepts
            // or refuses.
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
        dismiss();
    }
}

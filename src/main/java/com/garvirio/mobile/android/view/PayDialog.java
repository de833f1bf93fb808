/*
 * Shows a payment chooser as a bottom-anchored, full-width fragment dialog with balance, alipay,
 * weixin and cancel entries. Callers take the shared instance from getInstance, attach an
 * onClickListener through setonClickListener, and then call show. Tapping alipay or weixin calls
 * the matching listener method and then closes the dialog. The static instance is state shared by
 * every caller, and onDestroy clears it.
 */
package com.garvirio.mobile.android.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvirio.mobile.android.R;

public class PayDialog extends DialogFragment {


    public static PayDialog instance = null;
    onClickListener listener;

    /**
     * Lazily creates the shared instance. The static field is cleared when the fragment is
     * destroyed, so later callers then get a new fragment that needs its listener set again.
     */
    public static PayDialog getInstance() {
        if (instance == null) {
            instance = new PayDialog();
        }
        return instance;
    }

    /**
     * Adds the shared instance under the tag "HomeAdDialog" only while this fragment is not yet
     * added, so repeated calls do not stack copies. commitAllowingStateLoss lets the commit run
     * even after the activity has saved its state, but then the add can be lost on restore.
     */
    public PayDialog show(FragmentManager fm) {

        if (!isAdded() && instance != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(instance, "HomeAdDialog");
            ft.commitAllowingStateLoss();

        }
        return this;
    }

    public PayDialog dissmiss() {
        getDialog().dismiss();
        return this;
    }


    public TextView balance_tv ;

    public TextView alipay_tv ;

    public TextView weixin_tv ;

    public TextView cancel_tv ;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // These window changes come before inflation because a window feature must be requested
        // before content is added. The transparent background lets the layout's own shape show,
        // and taps outside the dialog do not cancel it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_for_pay_window,container);
        balance_tv = (TextView)view.findViewById(R.id.balance_tv) ;
        alipay_tv = (TextView)view.findViewById(R.id.alipay_tv) ;
        weixin_tv = (TextView)view.findViewById(R.id.weixin_tv);
        cancel_tv = (TextView)view.findViewById(R.id.cancel_tv);


        balance_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        alipay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a listener the tap is ignored and the dialog stays open. With a
                // listener, the payment callback runs before the dialog closes.
                if(listener != null){

                    listener.alipay();

                    dissmiss();
                }
            }
        });

        weixin_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null){

                    listener.weixin();

                    dissmiss();

                }
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dissmiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // This is set in onStart, after super.onStart has shown the dialog window, so the bottom
        // gravity and full width apply to that window.
        lp.gravity = Gravity.BOTTOM;
        lp.width =WindowManager.LayoutParams.MATCH_PARENT ; // 宽度
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Writes the animation style straight into the window's attribute object; this happens
        // before onStart shows the dialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogLoginGuide;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still points at this fragment, so destroying some
        // other PayDialog leaves a newer shared instance alone.
        if (instance == this) {
            instance = null;
        }
    }

    public PayDialog setonClickListener(onClickListener listener){
        this.listener = listener ;
        return this;
    }


    public interface onClickListener{
        public void alipay() ;
        public void weixin();

    }




}

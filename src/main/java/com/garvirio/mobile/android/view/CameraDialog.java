package com.garvirio.mobile.android.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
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

/**
 * Bottom dialog for choosing between camera and album.
 */

public class CameraDialog  extends DialogFragment {
    public TextView camera_tv,album_tv,cancel_tv;
    /**
     * One shared instance is created on first call and kept in this static field until it is
     * destroyed, so every caller meanwhile gets the same fragment and the last listener set wins.
     */
    public static CameraDialog instance;
    public static CameraDialog getInstance() {
        if (instance == null) {
            instance = new CameraDialog( );
        }
        return instance;
    }

    onClickListener listener;

    public interface onClickListener{
        public void camera();
        public void album();
    }
    /**
     * Needs the fragment's dialog to exist, i.e. only after it has been shown and created.
     */
    public CameraDialog dissmiss(){
        getDialog().dismiss();
        return this;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog gets its content view, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_for_camera_window, container);
        camera_tv=(TextView)view.findViewById(R.id.camera_tv);
        album_tv=(TextView)view.findViewById(R.id.album_tv);
        cancel_tv=(TextView)view.findViewById(R.id.cancel_tv);

        // Camera and album taps do nothing, not even dismiss, until a listener is set.
        camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.camera();
                    dissmiss();
                }
            }
        });
        album_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.album();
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

    /**
     * The dialog window exists here, after super.onStart, so the bottom, full-width layout is
     * applied each time it starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.DialogLoginGuide;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    public CameraDialog setonClickListener(onClickListener listener){
        this.listener = listener;
        return this;
    }
    /**
     * Adds the shared instance, not necessarily this object, and does nothing if no shared
     * instance currently exists. Committing with state loss allowed avoids an exception after the
     * activity saved its state, but the dialog is then not restored.
     */
    public CameraDialog show(FragmentManager manager){
        if (instance != null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(instance, "HomeAdDialog");
            ft.commitAllowingStateLoss();
        }
        return this;
    }
}

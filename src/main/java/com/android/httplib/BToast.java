/*
 * Shows short, centered toasts with a custom layout through one shared static instance. Each
 * showToast call cancels the toast currently held, then builds a fresh one from the application
 * context using the toast_layout view and the given text, and shows it. The show and cancel
 * overrides swallow any exception the platform throws, so callers never see one.
 */
package com.android.httplib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast工具类，全局单例
 */
public class BToast extends Toast {
    /**
     * Holds the most recent toast. It is replaced on every showToast so that cancelToast can hide
     * whatever is currently showing.
     */
    private static BToast toast = null;

    public BToast(Context context) {
        super(context);
    }

    /**
     * 初始化Toast数据
     *
     * @param context
     * @param text
     */
    private static void initToast(Context context, CharSequence text) {
        try {
            // Reassigned to the application context so the stored static toast holds that context
            // instead of the caller's.
            context = context.getApplicationContext();
            cancelToast();// 隐藏上一个toast，然后把当前设置的toast显示出来

            toast = new BToast(context);
            View toastRoot = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);

            TextView message = (TextView) toastRoot.findViewById(R.id.toast_text);

            message.setText(text);

            toast.setView(toastRoot);
            // Gravity.CENTER with a y offset of 70 shifts the toast away from the exact screen
            // center along y.
            toast.setGravity(Gravity.CENTER, 0, 70);// 居中显示
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化Toast数据
     *
     * @param context
     * @param text
     */
    private static void initToast(Context context, int text) {
        try {
            context = context.getApplicationContext();
            cancelToast();// 隐藏上一个toast，然后把当前设置的toast显示出来
            toast = new BToast(context);
            View toastRoot = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);

            TextView message = (TextView) toastRoot.findViewById(R.id.toast_text);

            message.setText(text);
            toast.setView(toastRoot);
            toast.setGravity(Gravity.CENTER, 0, 70);// 居中显示
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示toast
     *
     * @param context
     * @param text
     */
    public static void showToast(Context context, CharSequence text) {
        initToast(context, text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示toast
     *
     * @param context
     * @param text
     */
    public static void showToast(Context context, int text) {
        initToast(context, text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 隐藏toast
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 隐藏toast
     */
    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {

        }

    }

    /**
     * Any exception from the platform show is swallowed, so a toast that fails is silently
     * skipped.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }

    }
}

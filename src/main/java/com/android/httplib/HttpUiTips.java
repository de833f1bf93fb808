/*
 * Shows and hides one shared loading dialog and pops up alert tips around network requests. A call
 * made off the main thread is reposted to the main looper, because dialogs must be touched there.
 * The static progressDialog is reused while it still shows for the same activity and is replaced
 * otherwise, and dismiss clears the field in every case. When no live activity lies behind the
 * context, showDialog does nothing and alertTip falls back to a toast.
 */
package com.android.httplib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * 网络请求的加载框和提示框
 */
public class HttpUiTips {
    /**
     * At most one loading dialog exists at a time, and it is null when none is shown. Being
     * static, it keeps its owner activity reachable until dismissed.
     */
    private static ProgressDialog progressDialog;

    /**
     * 显示加载框
     *
     * @param context    所在界面
     * @param message    提示语，为空时显示默认提示
     * @param cancelable 是否可取消
     */
    public static void showDialog(final Context context, final String message, final boolean cancelable) {
        // Off the main thread the same call is posted to the main looper and this invocation
        // returns at once.
        if (!onMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showDialog(context, message, cancelable);
                }
            });
            return;
        }
        Activity activity = findActivity(context);
        // Only a live activity can host a window; otherwise the request runs without one.
        if (!isAlive(activity)) {
            return;
        }
        String text = TextUtils.isEmpty(message) ? "加载中..." : message;
        try {
            // Same activity and still showing: only the text and cancelability change, so repeated
            // calls don't stack dialogs.
            if (progressDialog != null && progressDialog.isShowing() && progressDialog.getOwnerActivity() == activity) {
                progressDialog.setMessage(text);
                progressDialog.setCancelable(cancelable);
                return;
            }
            // Releases a dialog left on another activity before the new one is created.
            dismiss();
            progressDialog = new ProgressDialog(activity);
            // Recording the owner is what lets the reuse check above and dismiss() compare and
            // test it.
            progressDialog.setOwnerActivity(activity);
            progressDialog.setMessage(text);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载框
     */
    public static void dismissDialog(Context context) {
        // The context argument is not used; the shared dialog is closed whichever screen asks.
        if (!onMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        dismiss();
    }

    /**
     * 弹出提示框
     *
     * @param context 所在界面
     * @param message 提示语
     * @param code    错误码
     */
    public static void alertTip(Context context, String message, int code) {
        Activity activity = findActivity(context);
        // Off the main thread the alert is never built, even for a live activity; the toast is
        // posted instead.
        if (!onMainThread() || !isAlive(activity)) {
            // No window to host the alert: a toast on the main thread says the same.
            final Context app = context.getApplicationContext();
            final String text = message;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    BToast.showToast(app, text);
                }
            });
            return;
        }
        try {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismiss() is skipped when the owner is already destroyed, since its window is gone. The
     * field is nulled even then, or when dismissing throws, so the next showDialog starts afresh.
     */
    private static void dismiss() {
        if (progressDialog == null) {
            return;
        }
        try {
            Activity owner = progressDialog.getOwnerActivity();
            if (progressDialog.isShowing() && owner != null && !owner.isDestroyed()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. It returns null for an application
     * context, whose base is not a wrapper, and for a null context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

/*
 * Builds the dialog shown after a payment that earned coins. The Builder gathers the coin count,
 * the tip and an optional listener. create() inflates the layout, fills the two text views and
 * makes the OK button dismiss the dialog and then call the listener with BUTTON_POSITIVE. An
 * Activity context becomes the owner, which lets show() skip displaying once that activity is
 * finishing.
 */
package com.android.httplib.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.android.httplib.R;

/**
 * 支付成功并获得金币奖励的弹窗
 */
public class PaySucessDialog extends android.app.Dialog {

    /**
     * Private, so instances come only from Builder.create(); the Dialog style is applied here.
     */
    private PaySucessDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    public void show() {
        // Skipped when the screen is going away.
        if (getOwnerActivity() == null || !getOwnerActivity().isFinishing()) {
            super.show();
        }
    }

    public static class Builder {
        private final Context context;
        private String coin;
        private String tip;
        /**
         * May stay null, and then the OK button only dismisses the dialog.
         */
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCoin(String coin) {
            this.coin = coin;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        /**
         * 点击确定后的回调，弹窗先关闭
         */
        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PaySucessDialog create() {
            final PaySucessDialog dialog = new PaySucessDialog(context);
            if (context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }
            // The layout goes in before the lookups below, which find nothing without it. A coin
            // of "5" reads "+5金币", and a null coin reads "+0金币".
            dialog.setContentView(R.layout.dialog_pay_sucess);
            // Not cancelable: the OK button is the only way on, so the listener always runs.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.pay_sucess_coin)).setText("+" + (coin == null ? "0" : coin) + "金币");
            ((TextView) dialog.findViewById(R.id.pay_sucess_tip)).setText(tip == null ? "" : tip);
            dialog.findViewById(R.id.pay_sucess_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // Passes the dialog itself and BUTTON_POSITIVE, as a DialogInterface
                        // listener expects for a confirm button.
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            return dialog;
        }
    }
}

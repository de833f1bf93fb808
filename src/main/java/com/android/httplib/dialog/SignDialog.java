/*
 * Builds the dialog shown after the daily sign-in earns coins. The Builder holds an optional title
 * and the coin count. create() inflates the layout, replaces the title only when one was given,
 * writes the coin line and makes the OK button dismiss. An Activity context becomes the owner,
 * which lets show() skip displaying once that activity is finishing.
 */
package com.android.httplib.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.httplib.R;

/**
 * 每日签到获得金币的弹窗
 */
public class SignDialog extends android.app.Dialog {

    /**
     * Private, so instances come only from Builder.create(); the Dialog style is applied here.
     */
    private SignDialog(Context context) {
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
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCoin(String coin) {
            this.coin = coin;
            return this;
        }

        /**
         * 标题，为空时显示布局中的默认标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SignDialog create() {
            // Final so the click listener below can dismiss this same instance.
            final SignDialog dialog = new SignDialog(context);
            if (context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }
            // Views exist only after this call. A coin of "10" then reads "+10金币", and null reads
            // "+0金币".
            dialog.setContentView(R.layout.dialog_sign);
            if (!TextUtils.isEmpty(title)) {
                ((TextView) dialog.findViewById(R.id.sign_title)).setText(title);
            }
            ((TextView) dialog.findViewById(R.id.sign_coin)).setText("+" + (coin == null ? "0" : coin) + "金币");
            dialog.findViewById(R.id.sign_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}

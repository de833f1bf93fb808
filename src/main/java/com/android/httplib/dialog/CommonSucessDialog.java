/*
 * Builds the dialog shown when a member task earns coins. The Builder collects the title, coin
 * count and tip. create() inflates the layout, fills the three text views and makes the OK button
 * dismiss the dialog. When the builder's context is an Activity it becomes the owner, which lets
 * show() skip displaying once that activity is finishing.
 */
package com.android.httplib.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.httplib.R;

/**
 * 会员任务完成获得金币的弹窗
 */
public class CommonSucessDialog extends android.app.Dialog {

    /**
     * Private, so instances come only from Builder.create(); the Dialog style is applied here.
     */
    private CommonSucessDialog(Context context) {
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
        private String taskResult;
        private String coin;
        private String tip;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 任务结果，作为标题显示，为空时显示布局中的默认标题
         */
        public Builder setTaskResult(String taskResult) {
            this.taskResult = taskResult;
            return this;
        }

        public Builder setCoin(String coin) {
            this.coin = coin;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public CommonSucessDialog create() {
            // Final so the click listener below can dismiss this same instance.
            final CommonSucessDialog dialog = new CommonSucessDialog(context);
            if (context instanceof Activity) {
                dialog.setOwnerActivity((Activity) context);
            }
            // The layout must be set first, because the findViewById calls below only find views
            // after it. A coin of "20" then reads "+20金币", a null coin reads "+0金币" and an empty
            // string reads "+金币". A null tip leaves the tip line blank.
            dialog.setContentView(R.layout.dialog_common_sucess);
            if (!TextUtils.isEmpty(taskResult)) {
                ((TextView) dialog.findViewById(R.id.common_sucess_title)).setText(taskResult);
            }
            ((TextView) dialog.findViewById(R.id.common_sucess_coin)).setText("+" + (coin == null ? "0" : coin) + "金币");
            ((TextView) dialog.findViewById(R.id.common_sucess_tip)).setText(tip == null ? "" : tip);
            dialog.findViewById(R.id.common_sucess_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}

/*
 * Builds a modal dialog that shows a time, a cost and a formula name, with a confirm button and a
 * close icon that both dismiss it. Values are collected on the Builder and read only once, in
 * create, so setters called after create have no effect on a dialog already built.
 */
package com.garvirio.mobile.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;

public class CarDetailDialog extends Dialog {

    public CarDetailDialog(Context context) {
        super(context);
    }

    public CarDetailDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private CharSequence time;
        private CharSequence cost;
        private String formulaName;

        public Builder setTime(CharSequence time) {
            this.time = time;
            return this;
        }

        public Builder setCost(CharSequence cost) {
            this.cost = cost;
            return this;
        }
        public Builder setFormulaName(String formulaName) {
            this.formulaName = formulaName;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The context must be an Activity, because create casts it to read the display width. A
         * context of any other kind makes that cast throw ClassCastException.
         */
        public CarDetailDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme

            final CarDetailDialog dialog = new CarDetailDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_for_car_detail, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the confirm button
            ((Button) layout.findViewById(R.id.positiveButton))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            ((ImageView) layout.findViewById(R.id.img_close))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            ((TextView)layout.findViewById(R.id.time_tv)).setText(time);
            ((TextView)layout.findViewById(R.id.cost_tv)).setText(cost);
            ((TextView)layout.findViewById(R.id.formulaName_tv)).setText(formulaName);
            // Back-press cancel is turned off first, then outside touches are allowed to cancel.
            // In the platform Dialog, enabling outside-touch cancel also makes the dialog
            // cancelable again.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The width is 80% of the display width, truncated to an int. For example, a
            // 1080-pixel display gives a width of 864 pixels.
            lp.width = (int) (d.getWidth() * 0.8);
            dialog.getWindow().setAttributes(lp);


            return dialog;
        }
    }
}

/*
 * Builder only collects values; create() inflates one layout and shows or hides each part from
 * what was set. A body view wins over the message. An empty title or message leaves that view as
 * the layout has it, while a button with empty text is hidden. Each visible button passes the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE to its listener. The window is fixed at 80% of the
 * screen width, and a touch outside does not close it.
 */
package com.garvirio.mobile.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;

/**
 * Alert with an optional title, a message or a custom body view, up to two buttons and a close
 * image, built through Builder. A button runs its listener and then dismisses the dialog.
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each setter stores its value and returns the builder for chaining. No view is touched until
     * create(), so the setters may be called in any order.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClick;
        private DialogInterface.OnClickListener negativeButtonClick;
        // Hidden unless asked for.
        private boolean imgCloseVisible = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Shown in place of the message.
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClick = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClick = listener;
            return this;
        }

        /**
         * Whether the close image in the top corner shows; it dismisses the dialog.
         */
        public Builder setImgCloseVisibility(boolean visible) {
            this.imgCloseVisible = visible;
            return this;
        }

        /**
         * Builds the dialog without showing it. A button whose text was not set is hidden.
         */
        public CustomAlertDialog create() {
            final CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.Dialog);
            // Inflated without a parent, so the root's own layout size is not applied; the window
            // width is set below instead.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_alert, null);

            TextView titleTv = layout.findViewById(R.id.custom_alert_title);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            ImageView closeImg = layout.findViewById(R.id.custom_alert_close);
            closeImg.setVisibility(imgCloseVisible ? View.VISIBLE : View.GONE);
            // Dismisses without calling either button listener.
            closeImg.setOnClickListener(v -> dialog.dismiss());

            TextView messageTv = layout.findViewById(R.id.custom_alert_message);
            FrameLayout content = layout.findViewById(R.id.custom_alert_content);
            if (contentView != null) {
                // A view can have only one parent and addView throws otherwise, so a body view
                // that still sits in another layout is detached first.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                // Fills the container's width and takes its own height.
                content.addView(contentView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(message)) {
                messageTv.setText(message);
                messageTv.setVisibility(View.VISIBLE);
            }

            boolean hasPositive = setUpButton(dialog, (TextView) layout.findViewById(R.id.custom_alert_positive),
                    positiveButtonText, positiveButtonClick, DialogInterface.BUTTON_POSITIVE);
            boolean hasNegative = setUpButton(dialog, (TextView) layout.findViewById(R.id.custom_alert_negative),
                    negativeButtonText, negativeButtonClick, DialogInterface.BUTTON_NEGATIVE);
            // The line between the buttons shows only when both are visible.
            layout.findViewById(R.id.custom_alert_button_line)
                    .setVisibility(hasPositive && hasNegative ? View.VISIBLE : View.GONE);
            // With no button at all, the button row and the custom_alert_line view are both
            // hidden.
            int buttons = hasPositive || hasNegative ? View.VISIBLE : View.GONE;
            layout.findViewById(R.id.custom_alert_buttons).setVisibility(buttons);
            layout.findViewById(R.id.custom_alert_line).setVisibility(buttons);

            dialog.setContentView(layout);
            // A tap outside does not close it; the back key still can, since cancelable is left at
            // its default.
            dialog.setCanceledOnTouchOutside(false);
            // 80% of the screen width.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            // Width from the line above: a 1080-pixel-wide screen gives (int)(1080 × 0.8) = 864
            // pixels, and the height wraps the content.
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * Returns whether the button is shown, which create() uses to set the divider and button
         * row. A null listener still leaves a button that only dismisses.
         */
        private boolean setUpButton(final CustomAlertDialog dialog, TextView button, String text,
                                    final DialogInterface.OnClickListener listener, final int which) {
            if (TextUtils.isEmpty(text)) {
                button.setVisibility(View.GONE);
                return false;
            }
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    // which lets one listener serve both buttons and tell them apart.
                    listener.onClick(dialog, which);
                }
                // Runs after the listener, so the listener sees the dialog still showing and need
                // not dismiss it itself.
                dialog.dismiss();
            });
            return true;
        }
    }
}

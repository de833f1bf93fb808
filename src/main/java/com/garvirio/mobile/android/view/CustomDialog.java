/*
 * Builds a dialog from a caller-supplied layout, with a title, an optional insurance tip row and,
 * for tag 2, one tappable row per string in a list. The Builder collects these settings and
 * build() copies them into the dialog. onCreate inflates the layout, adds the rows and sizes the
 * window from the width and height flags. A tap on a generated row goes to the DialogListener and
 * then dismisses the dialog.
 */
package com.garvirio.mobile.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.util.DensityUtil;

import java.util.List;

public class CustomDialog extends Dialog
        implements android.view.View.OnClickListener {

    private DialogListener listener;
    Context context;
    List<String> timeData;
    /**
     * Layout resource inflated in onCreate; it must contain the title, ll_1, tv_1 and
     * ll_custdialog views, since onCreate uses each one.
     */
    int layoutRes;//布局文件
    private int tag;
    private String title, setOrderInsuranceTip;
    /**
     * 1 shows the ll_1 row with setOrderInsuranceTip; any other value hides it.
     */
    private int isShow;
    /**
     * A flag value of 1 sizes that dimension to WRAP_CONTENT; any other value, including the
     * default 0, uses the width or height in dp.
     */
    private int heightflag, widthflag;
    /**
     * Top margin in dp applied to each generated row.
     */
    private float marginTop;

    public CustomDialog(Context context) {

        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int themeResId) {

        super(context, themeResId);
        this.layoutRes = themeResId;
        this.context = context;
    }

    public CustomDialog(Context context, int themeResId, int resLayout, DialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = resLayout;
        this.listener = listener;
    }

    private float height;
    private float width;

    /**
     * Only the Builder path sets the title, size, flags, tip and list; the other constructors
     * leave them at their defaults.
     */
    public CustomDialog(Builder builder) {
        super(builder.context, builder.theme);
        height = builder.height;
        width = builder.width;
        context = builder.context;
        layoutRes = builder.layoutRes;
        timeData = builder.timeData;
        listener = builder.listener;
        heightflag = builder.heightflag;
        isShow = builder.isShow;
        widthflag = builder.widthflag;
        marginTop = builder.marginTop;
        title = builder.titile;
        tag = builder.tag;
        setOrderInsuranceTip = builder.setOrderInsuranceTip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty BitmapDrawable replaces the window's default background.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        TextView id_title = (TextView) view.findViewById(R.id.title);
        LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
        TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);

        id_title.setText(title);

        LinearLayout submitid = (LinearLayout) view.findViewById(R.id.ll_custdialog);
        // Rows are inset 15 dp on the sides and bottom, with no top padding.
        submitid.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
        // Each generated row fills the container with weight 1, so rows share the space equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1F);
        params.setMargins(DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, marginTop), DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 0));
        // Tag 2 requires timeData to be non-null. Each string becomes a single-line, centred row
        // whose id is its list index, so the listener can tell rows apart by view.getId().
        if (2 == tag) {
            for (int i = 0; i < timeData.size(); i++) {
                TextView textView = new TextView(context);
                textView.setText(timeData.get(i));
                textView.setId(i);
                textView.setBackgroundResource(R.drawable.biankuang_airport_price_choice);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
                textView.setTextSize(18);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setOnClickListener(this);
                submitid.addView(textView, params);
            }
        }
        // The window attributes are read after setContentView so the size set below is applied to
        // the installed layout.
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (widthflag == 1) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = DensityUtil.dip2px(context, width);
        }
        if (heightflag == 1) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = DensityUtil.dip2px(context, height);
        }
        if (isShow == 1) {
            ll_1.setVisibility(View.VISIBLE);
            tv_1.setText(setOrderInsuranceTip);
        } else {
            ll_1.setVisibility(View.GONE);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The listener sees the tapped view before the dialog closes; only the generated rows use
        // this handler.
        listener.onClick(v);
        dismiss();
    }


    /**
     * Collects dialog settings; unset ints default to 0 and unset strings to null, and build()
     * hands them to the dialog constructor.
     */
    public static class Builder {
        private float height;
        private float width;
        private Context context;
        private int layoutRes;//布局文件
        private List<String> timeData;
        private int theme;
        private DialogListener listener;
        private int heightflag;
        private int widthflag;
        private int isShow;
        private float marginTop;
        private String titile, setOrderInsuranceTip;
        private int tag;

        /**
         * The context supplies both the theme host and the inflater; the listener receives the
         * generated row clicks.
         */
        public Builder(Context context, DialogListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitile(String titile) {
            this.titile = titile;
            return this;
        }

        public Builder setWidthflag(int widthflag) {
            this.widthflag = widthflag;
            return this;
        }

        public Builder setMarginTop(float marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setTimeData(List<String> timeData) {
            this.timeData = timeData;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setHeightflag(int heightflag) {
            this.heightflag = heightflag;
            return this;
        }

        public Builder setShow(int isShow) {
            this.isShow = isShow;
            return this;
        }

        /**
         * Sets the same widthflag field as setWidthflag.
         */
        public Builder setEidthflag(int widthflag) {
            this.widthflag = widthflag;
            return this;
        }

        public Builder setOrderInsuranceTip(String setOrderInsuranceTip) {
            this.setOrderInsuranceTip = setOrderInsuranceTip;
            return this;
        }

        public Builder setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }


    /**
     * Receives the tapped row view; its id is the row's index in timeData.
     */
    public interface DialogListener {
        void onClick(View view);
    }

}

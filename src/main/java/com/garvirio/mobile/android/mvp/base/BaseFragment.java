/*
 * Abstract fragment base that inflates a layout chosen by the subclass and offers helpers for a
 * shared navigation bar. Android calls onAttach before onCreate and onCreateView, so mContext is
 * set by the time the subclass hooks run. onCreate hands the presenter field to setPresenter.
 * onCreateView then inflates attachLayoutId and calls initView followed by initData on the new
 * view. The navigation helpers take the fragment's root view and look up fixed ids (navi_title,
 * rl_left, navi_left, rl_right, navi_right, navi_right2, navi_right_txt) inside it, so the
 * inflated layout must include that bar.
 */
package com.garvirio.mobile.android.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvirio.mobile.android.R;

/**
 * @desc Fragment基类
 */
public abstract class BaseFragment<T extends IBasePresenter> extends Fragment implements IBaseView<T> {
    /**
     * Whatever this holds when onCreate runs is what setPresenter receives.
     */
    protected T presenter;
    /**
     * Set in onAttach, so it holds a value only once the fragment is attached, which happens
     * before onCreate and onCreateView.
     */
    @NonNull
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the field's current value, so a presenter assigned before this point, such as in
        // a field initializer, is the one the subclass receives.
        setPresenter(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container still supplies layout params for the root.
        View view = inflater.inflate(attachLayoutId(), container, false);
        // initView runs before initData, so data loading can rely on views already found and
        // wired.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 添加布局ID
     */
    protected abstract int attachLayoutId();

    protected abstract void initView(View view);


    /**
     * Runs on every onCreateView, so it repeats whenever the view is recreated, for example when
     * the fragment comes back from the back stack.
     */
    protected abstract void initData() throws NullPointerException;

    /**
     * The null check makes this a no-op for layouts without navi_title; the other helpers do no
     * such check, so their ids must be present.
     */
    public void setNaviTilte(View view, String title) {
        TextView tv_title = (TextView) view.findViewById(R.id.navi_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Same as the String overload but takes a string resource id.
     */
    public void setNaviTilte(View view, int resId) {
        TextView tv_title = (TextView) view.findViewById(R.id.navi_title);
        if (tv_title != null) {
            tv_title.setText(resId);
        }
    }

    public void setLeftViewVisible(View view, int visible) {
        ((RelativeLayout) view.findViewById(R.id.rl_left)).setVisibility(visible);
    }

    public void setLeftView(View view, int drawableId) {
        ImageView iv_left = (ImageView) view.findViewById(R.id.navi_left);
        iv_left.setImageResource(drawableId);
    }


    /**
     * The listener goes on the rl_left container, so the whole left area is tappable, not only the
     * icon.
     */
    public void setLeftBtn(View view, int drawableId, View.OnClickListener listener) {
        ImageView iv_left = (ImageView) view.findViewById(R.id.navi_left);
        View rl_left = view.findViewById(R.id.rl_left);
        iv_left.setImageResource(drawableId);
        rl_left.setOnClickListener(listener);
    }

    /**
     * Targets the second right icon, and the listener is attached to the icon itself rather than
     * to rl_right.
     */
    public void setRightBtn2(View view, int drawableId, View.OnClickListener listener) {
        RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) view.findViewById(R.id.navi_right2);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(drawableId);
        iv_right.setOnClickListener(listener);
    }

    /**
     * Leaves only the navi_right2 icon showing, centred inside rl_right at wrap-content size, and
     * hides the first right icon and the text; the icon's image stays as the layout defines it.
     */
    public void setRightBtnFilter(View view, View.OnClickListener listener) {
        RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);

        ImageView iv_right = (ImageView) view.findViewById(R.id.navi_right2);
        iv_right.setVisibility(View.VISIBLE);
        //新建一个布局属性参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //控制控件的位置
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Replacing the params discards any position rules the layout gave this icon.
        iv_right.setLayoutParams(params);

        iv_right.setOnClickListener(listener);

        ((ImageView) view.findViewById(R.id.navi_right)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.navi_right_txt)).setVisibility(View.GONE);
    }

    public void setRightBtn(View view, int drawableId, View.OnClickListener listener) {
        RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) view.findViewById(R.id.navi_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(drawableId);
        iv_right.setOnClickListener(listener);
    }

    /**
     * Switches the right slot to text mode by hiding the icon; here the listener is on the whole
     * rl_right container, whereas the activity base puts it on the text view.
     */
    public void setRightTxt(View view, String text, View.OnClickListener listener) {
        RelativeLayout rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) view.findViewById(R.id.navi_right);
        TextView tv_right = (TextView) view.findViewById(R.id.navi_right_txt);
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(text);
        rightLayout.setOnClickListener(listener);

    }
}

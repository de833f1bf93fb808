/*
 * Provides a base AppCompatActivity whose onCreate runs a fixed sequence: inflate the layout from
 * attachLayoutId, register with ActivityStack, pass the presenter field to setPresenter, then call
 * the subclass hooks initView, setListener and initData. Back presses hide the soft keyboard and
 * pop one fragment back-stack entry before finishing the activity, and the toolbar Home item takes
 * the same path. onResume and onPause report to MobclickAgent analytics. The public helpers look
 * up fixed ids (navi_title, rl_left, navi_left, rl_right, navi_right, navi_right2, navi_right_txt)
 * in the inflated layout to set the title and configure the left and right navigation controls.
 */
package com.garvirio.mobile.android.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.httplib.ActivityStack;
import com.garvirio.mobile.android.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity的公共基类
 */

public abstract class BaseActivity<T extends IBasePresenter> extends AppCompatActivity implements IBaseView<T> {

    private static final String TAG = "BaseActivity";

    /**
     * Handed to setPresenter in onCreate with whatever value it holds at that moment, before any
     * hook runs.
     */
    protected T presenter;
    /**
     * Null until onCreate assigns this activity, which happens before initView.
     */
    protected Context mContext;

    /**
     * 获取布局vew
     */
    protected abstract int attachLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 处理业务逻辑，状态恢复等操作
     */
    protected abstract void initData() throws NullPointerException;


    /**
     * 设置监听
     */
    protected abstract void setListener();


    /**
     * Order matters. The activity is registered on ActivityStack and the layout is inflated before
     * initView, so findViewById works there. Listeners are attached before initData runs. mContext
     * is assigned before initView, so the hooks can use it.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutId());
        // 将activity添加到栈中
        ActivityStack.getActivityManager().addActivity(this);
        //绑定presenter
        this.setPresenter(presenter);
        mContext = this;
        initView();
        setListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home (the toolbar up arrow) is routed through onBackPressed so it also hides the
        // keyboard and pops fragments; the super call below still runs and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before either branch, so it closes whether a fragment is popped
        // or the activity finishes.
        hideInputKeyboard();
        // With e.g. 2 entries on the back stack, one is popped and the activity stays; only at 0
        // does the default back behaviour run.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟集成
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟集成
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public void setNaviTilte(String strTitle) {
        // The null check lets layouts without navi_title ignore the call; most helpers below
        // dereference their views directly, so those ids must exist in the layout.
        TextView title = (TextView) findViewById(R.id.navi_title);
        if (title != null) {
            title.setText(strTitle);
        }
    }

    /**
     * The int is passed to setText(int), so it must be a string resource id.
     */
    public void setNaviTilte(int strTitle) {
        TextView title = (TextView) findViewById(R.id.navi_title);
        if (title != null) {
            title.setText(strTitle);
        }
    }

    /**
     * Returns null when the layout has no navi_title.
     */
    public TextView getNaviTilte() {
        TextView title = (TextView) findViewById(R.id.navi_title);
        return title;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE and applies it to the whole rl_left
     * container.
     */
    public void setLeftViewVisible(int visible) {
        View rlLeft = findViewById(R.id.rl_left);
        rlLeft.setVisibility(visible);
    }

    public void setLeftView(int id) {
        ImageView leftView = (ImageView) findViewById(R.id.navi_left);
        leftView.setImageResource(id);
    }

    public void setLeftBtn(View.OnClickListener listener) {
        ImageView leftView = (ImageView) findViewById(R.id.navi_left);
        View viewRL = findViewById(R.id.rl_left);
        // The listener goes on the rl_left container rather than the icon, so the whole left area
        // reacts to taps.
        viewRL.setOnClickListener(listener);
    }

    public void setLeftBtn(int resId, View.OnClickListener listener) {
        ImageView leftView = (ImageView) findViewById(R.id.navi_left);
        View viewRL = findViewById(R.id.rl_left);
        // The icon changes on navi_left while the click listener goes on its container rl_left.
        leftView.setImageResource(resId);
        viewRL.setOnClickListener(listener);
    }

    public void setRightBtn2(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right2 = (ImageView) findViewById(R.id.navi_right2);
        right2.setVisibility(View.VISIBLE);
        right2.setOnClickListener(listener);
    }

    public void setRightBtnFilter(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right2 = (ImageView) findViewById(R.id.navi_right2);
        right2.setVisibility(View.VISIBLE);
        // Replaces navi_right2's layout params with wrap_content centred ones, then hides
        // navi_right and navi_right_txt so this icon is the only visible right-side control.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        right2.setLayoutParams(params);
        right2.setOnClickListener(listener);
        ImageView navi_right = (ImageView) findViewById(R.id.navi_right);
        navi_right.setVisibility(View.GONE);
        TextView navi_right_txt = (TextView) findViewById(R.id.navi_right_txt);
        navi_right_txt.setVisibility(View.GONE);
    }

    public void setRightBtn(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        // Only the icon is shown; navi_right_txt keeps whatever visibility it had.
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    public void setRightBtn(int id, View.OnClickListener listener) {

        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        right.setVisibility(View.VISIBLE);
        right.setImageResource(id);
        right.setOnClickListener(listener);
    }

    public void setRightTxt(String textRight, View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        // Icon and text share the right slot, so showing the text hides the icon.
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setText(textRight);
        right_txt.setOnClickListener(listener);
    }

    /**
     * Updates the text and visibility but leaves any earlier click listener on navi_right_txt in
     * place.
     */
    public void setRightTxt(String textRight) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setText(textRight);
    }

    public void setRightTxt(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setOnClickListener(listener);
    }

    /**
     * Reading the view has side effects: it shows rl_right and the text and hides the icon.
     */
    public TextView getRightTxt() {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        return right_txt;
    }


    /**
     * 隐藏键盘
     */
    public void hideInputKeyboard() {
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token so the keyboard closes no matter which view has
        // focus; flag 0 requests no special hide behaviour.
        m.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}

/*
 * Shows the member center: a horizontal strip of VIP levels, the privileges of the level picked in
 * it, the user's coin balance and the member task list. The stored login values are read once in
 * initView. Level list and rights queries start there, while wallet and task queries run on every
 * onResume. Presenter results come back through the Sucess callbacks, which fill the adapters and
 * views. Tapping a level re-queries that level's rights. A MemberCenterClickEvent on the EventBus
 * moves the level strip. Each task's id picks the action that GoTask runs.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.LevelAdapter;
import com.garvirio.mobile.android.app.adapter.UserVipRightAdapter;
import com.garvirio.mobile.android.app.adapter.VipTaskAdapter;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipRightListBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipTaskListBean;
import com.garvirio.mobile.android.app.bean.QueryVipLevelListBean;
import com.garvirio.mobile.android.app.contract.MemberCenterContract;
import com.garvirio.mobile.android.app.event.MainMemberCenterEvent;
import com.garvirio.mobile.android.app.event.MemberCenterClickEvent;
import com.garvirio.mobile.android.app.presenter.MemberCenterPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.LocateCenterHorizontalView;
import com.garvirio.mobile.android.view.MyListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterActivity extends BaseActivity<MemberCenterContract.Presenter> implements MemberCenterContract.View {

    @BindView(R.id.locate_center_horizontal_view)
    LocateCenterHorizontalView locateCenterHorizontalView;
    @BindView(R.id.coin_tv)
    TextView coinTv;
    @BindView(R.id.level_tiltle_tv)
    TextView levelTiltleTv;
    @BindView(R.id.level_rl)
    RelativeLayout levelRl;
    @BindView(R.id.user_vip_right_listView)
    MyListView userVipRightListView;
    @BindView(R.id.member_center_task_listView)
    MyListView memberCenterTaskListView;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.more_rl)
    RelativeLayout moreRl;
    @BindView(R.id.more_tv)
    TextView moreTv;


    /**
     * levelAdapter is created in initView but only attached to the strip once the level list
     * arrives, so the strip has no adapter until then.
     */
    LevelAdapter levelAdapter;
    UserVipRightAdapter userVipRightAdapter;
    VipTaskAdapter vipTaskAdapter;

    /**
     * The user's own level and name as read from the "loginResult" preferences; they stay fixed
     * while other levels are browsed in the strip.
     */
    private String currentvipLevel;
    private String currentvipName;
    private String userId;

    /**
     * True while the task list is collapsed, so the next tap on moreRl expands it; the tap handler
     * flips it and a task-list refresh resets it.
     */
    private boolean isShowMore = true;
    /**
     * Last credit value from the wallet query, passed on to MyCoinActivity; it stays null if the
     * wallet has not loaded yet.
     */
    String coin;

    //会员全部任务列表
    List<QueryUserVipTaskListBean.DataListBean> listBeans;
    @BindView(R.id.exchange_tv)
    TextView exchangeTv;
    @BindView(R.id.level_left_view)
    View levelLeftView;
    @BindView(R.id.level_right_view)
    View levelRightView;


    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_member_center;
    }

    @Override
    public void setPresenter(MemberCenterContract.Presenter presenter) {
        if (null == presenter) {
            this.presenter = new MemberCenterPresenter(this, this);
        }
    }

    MemberCenterPresenter presenter;

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setNaviTilte("会员中心");
        setLeftBtn(v -> {
            onBackPressed();
        });
        setRightBtn(R.mipmap.member_centre_icon_help, v -> {
            startActivity(new Intent(MemberCenterActivity.this, MemberCenterRuleActivity.class));
        });

        // These three values are read from the "loginResult" preferences with an empty-string
        // default, and the queries below use them.
        currentvipLevel = SPUtils.getStringParam(MemberCenterActivity.this, "loginResult", "vipLevel", "");
        currentvipName = SPUtils.getStringParam(MemberCenterActivity.this, "loginResult", "vipName", "");
        userId = SPUtils.getStringParam(MemberCenterActivity.this, "loginResult", "userId", "");
        presenter.queryVipLevelList();
        // The first rights query asks for the user's own level, so the privilege section opens on
        // that level before any scrolling.
        presenter.queryUserVipRightList(currentvipLevel, currentvipName);

        locateCenterHorizontalView.setHasFixedSize(true);
        locateCenterHorizontalView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        levelAdapter = new LevelAdapter(MemberCenterActivity.this);
        userVipRightAdapter = new UserVipRightAdapter(MemberCenterActivity.this);
        userVipRightListView.setAdapter(userVipRightAdapter);
        vipTaskAdapter = new VipTaskAdapter(MemberCenterActivity.this);
        memberCenterTaskListView.setAdapter(vipTaskAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Wallet and tasks are re-queried each time the screen comes to the foreground, so a
        // balance or task changed in a screen opened from here shows up on return.
        presenter.queryMyWallet(userId);
        presenter.queryUserVipTaskList(userId);
    }

    /**
     * Runs on the main thread because it moves a view; the event's position is used directly as
     * the strip position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCenterClickEvent event) {
        locateCenterHorizontalView.moveToPosition(event.position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void setListener() {
        vipTaskAdapter.setOnClickListener(new VipTaskAdapter.OnClickListener() {
            @Override
            public void onClick(QueryUserVipTaskListBean.DataListBean bean) {
                GoTask(bean.getTaskId());
            }
        });
        // Toggles between the full stored task list and the shortened one from setDataThree. With
        // five tasks, a fresh load shows the short form with isShowMore true. The first tap shows
        // all five and sets the flag false, and the next tap shortens the list again.
        moreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowMore) {
                    moreTv.setText("点击收起");
                    moreImg.setImageResource(R.mipmap.member_centre_icon_up);
                    vipTaskAdapter.setData(listBeans);
                } else {
                    moreTv.setText("点击展开");
                    moreImg.setImageResource(R.mipmap.member_centre_icon_more);
                    vipTaskAdapter.setDataThree(listBeans);
                }
                isShowMore = !isShowMore;
            }
        });

        exchangeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberCenterActivity.this, ExchangeCoinActivity.class);
                startActivity(intent);
            }
        });

        // Passes the coin string as the "coin" extra; it can be null if tapped before
        // queryMyWalletSucess has run.
        coinTv.setOnClickListener(v -> {
            Intent intent = new Intent(MemberCenterActivity.this, MyCoinActivity.class);
            intent.putExtra("coin", coin);
            startActivity(intent);
        });
    }


    @Override
    public void updateDailySignSucess() {
        //每日签到成功之后刷新钱包和任务列表
        presenter.queryMyWallet(userId);
        presenter.queryUserVipTaskList(userId);
    }

    @Override
    public void updateDailySignFail() {


    }

    /**
     * The level list is handled only when non-empty; otherwise the strip keeps no adapter and no
     * selection listener.
     */
    @Override
    public void queryVipLevelListSucess(QueryVipLevelListBean bean) {
        if (null != bean.getDataList() && 0 != bean.getDataList().size()) {
            levelAdapter.setData(bean.getDataList(), currentvipLevel);
            // The stored level number is used directly as the starting index in the strip, so
            // level "2" starts at position 2; Integer.parseInt throws NumberFormatException if the
            // stored value is not a number.
            locateCenterHorizontalView.setInitPos(Integer.parseInt(currentvipLevel));
            locateCenterHorizontalView.setAdapter(levelAdapter);
            locateCenterHorizontalView.setOnSelectedPositionChangedListener(new LocateCenterHorizontalView.OnSelectedPositionChangedListener() {
                @Override
                public void selectedPositionChanged(int pos) {
                    if (null != levelAdapter.getData() && levelAdapter.getData().size() > 0) {
                        List<QueryVipLevelListBean.DataListBean> beans = levelAdapter.getData();
                        presenter.queryUserVipRightList(beans.get(pos).getVipLevel(), beans.get(pos).getVipName());
                    }
                }
            });
        }
    }

    /**
     * Fills the privilege list and styles its header for whichever level was queried, either the
     * user's own or one picked in the strip.
     */
    @Override
    public void queryUserVipRightListSucess(QueryUserVipRightListBean bean, String vipLevel, String vipName) {
        if (null != bean.getDataList() && 0 != bean.getDataList().size()) {
            userVipRightAdapter.clear();
            // The adapter always gets the user's own level, not the queried one, so items can be
            // compared against what the user currently holds.
            userVipRightAdapter.setData(bean.getDataList(), Integer.valueOf(currentvipLevel));
            levelRl.setVisibility(View.VISIBLE);
        } else {
            // An empty or null rights list hides the whole privilege section and empties the
            // adapter.
            levelRl.setVisibility(View.GONE);
            userVipRightAdapter.clear();
            userVipRightAdapter.notifyDataSetChanged();
        }

        // Levels above the user's get the color_8f styling and the rest get color_31. With the
        // user at level 2, querying level 3 gives color_8f, and querying 1 or 2 gives color_31.
        if (Integer.valueOf(vipLevel) > Integer.valueOf(currentvipLevel)) {
            levelLeftView.setBackgroundResource(R.color.color_8f);
            levelRightView.setBackgroundResource(R.color.color_8f);
            levelTiltleTv.setTextColor(getResources().getColor(R.color.color_8f));
        } else {
            levelLeftView.setBackgroundResource(R.color.color_31);
            levelRightView.setBackgroundResource(R.color.color_31);
            levelTiltleTv.setTextColor(getResources().getColor(R.color.color_31));
        }

        levelTiltleTv.setText(vipName + "特权");
    }

    /**
     * A null or empty task list changes nothing, so the previously shown tasks and toggle state
     * remain.
     */
    @Override
    public void queryUserVipTaskListSucess(QueryUserVipTaskListBean bean) {
        if (null != bean.getDataList() && 0 != bean.getDataList().size()) {
            //保存列表
            listBeans = bean.getDataList();
            if (bean.getDataList().size() <= 3) {
                //不超过三条任务,不显示查看更多
                vipTaskAdapter.setData(bean.getDataList());
                moreRl.setVisibility(View.GONE);
            } else {
                //大于三条任务,显示查看更多
                isShowMore = true;
                moreTv.setText("点击展开");
                moreImg.setImageResource(R.mipmap.member_centre_icon_more);
                moreRl.setVisibility(View.VISIBLE);
                vipTaskAdapter.setDataThree(bean.getDataList());
            }
        }
    }

    @Override
    public void queryMyWalletSucess(MyWalletBean bean) {
        // Stores the raw credit string for the MyCoinActivity extra; the label shows the same
        // value after a fixed prefix.
        coin = bean.getCredit();
        coinTv.setText("当前e行币：" + bean.getCredit());
    }

    /**
     * 去完成任务(0:签到,1:邀请好友;2:下单;3:看广告;4:缴纳保证金;5:兑换e行币)
     */
    private void GoTask(String taskId) {
        // Actions are chosen by string task id, not by the numbers in the doc comment; an id with
        // no matching case does nothing, and a null id throws NullPointerException in the String
        // switch.
        switch (taskId) {
            case "updateDailySign":
                //签到
                presenter.updateDailySign(userId);
                break;
            case "invitationFriend":
                //邀请好友
                startActivity(new Intent(MemberCenterActivity.this, InviteActivity.class));
                break;
            case "orderConsume":
                //下单(发送event并关闭当前页面)
                EventBus.getDefault().post(new MainMemberCenterEvent());
                finish();
                break;
            case "queryAd":
                //看广告(发送event并关闭当前页面)
                EventBus.getDefault().post(new MainMemberCenterEvent());
                finish();
                break;
            case "submitDeposit":
                //缴纳保证金
                startActivity(new Intent(MemberCenterActivity.this, CashPledgeActivity.class));

                break;
            case "insertCredit":
                //兑换e行币,不做处理
                break;
        }
    }
}

/*
 * Shows how a red-packet vehicle works. A vehicle detail bean arrives as an intent extra, and it
 * picks an HTML note and supplies the return locations for a vertical list. Tapping a row hands a
 * string array to the click listener. The listener checks that one of two map apps is installed,
 * then asks the presenter to navigate from the current location in LocManager to the tapped point.
 * The presenter field is filled only in setPresenter, and the click handler reads it later.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.RedPacketExplainAdapter;
import com.garvirio.mobile.android.app.bean.EnvelopesVehicleDetailBean;
import com.garvirio.mobile.android.app.contract.RedPacketExplainContract;
import com.garvirio.mobile.android.app.presenter.RedPacketExplainPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.NavUtils;

public class RedPacketExplainActivity extends BaseActivity<RedPacketExplainContract.Presenter>
        implements RedPacketExplainContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.note_tv)
    TextView noteTv;
    RedPacketExplainAdapter redPacketExplainAdapter;
    EnvelopesVehicleDetailBean envelopesVehicleDetail;
    RedPacketExplainPresenter redPacketExplainPresenter;

    @Override
    public void setPresenter(RedPacketExplainContract.Presenter presenter) {
        // A presenter is built only when the argument is null; a non-null argument leaves
        // redPacketExplainPresenter unchanged.
        if (presenter==null){
            redPacketExplainPresenter=new RedPacketExplainPresenter(this,this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_red_packet_explain;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setLeftBtn(view->onBackPressed());
        setNaviTilte("红包车说明");
        redPacketExplainAdapter=new RedPacketExplainAdapter(this);
        if (getIntent()!=null){
            envelopesVehicleDetail = (EnvelopesVehicleDetailBean) getIntent().getSerializableExtra("envelopesVehicleDetail");
            // Type "1" selects the coupon wording, and every other value, including null, selects
            // the coin wording; both format the envelope credit into the string and render it as
            // HTML.
            if ("1".equals(envelopesVehicleDetail.getEnvelopesType())){
                noteTv.setText(Html.fromHtml(getString(R.string.red_packet_explain_coupon,envelopesVehicleDetail.getEnvelopesCredit())));
            }else {
                noteTv.setText(Html.fromHtml(getString(R.string.red_packet_explain_coin,envelopesVehicleDetail.getEnvelopesCredit())));
            }

            // The adapter gets the return locations before it is attached to the RecyclerView
            // below.
            redPacketExplainAdapter.setData(envelopesVehicleDetail.getReturnLocation());
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(redPacketExplainAdapter);

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        redPacketExplainAdapter.setOnClickListener(new RedPacketExplainAdapter.OnClickListener() {
            @Override
            public void onClick(String[] data) {
                // Navigation goes ahead when at least one of the two map packages is installed;
                // with neither, a toast is shown and nothing else happens.
                if (!NavUtils.hasApp(RedPacketExplainActivity.this,"com.autonavi.minimap")
                        &&!NavUtils.hasApp(RedPacketExplainActivity.this,"com.baidu.BaiduMap")){
                    BToast.showToast(RedPacketExplainActivity.this,"请安装高德或者百度地图进行导航");
                    return;
                }
                // The row array is read by position: index 0 is the destination latitude, 1 the
                // longitude and 2 the destination label. Double.valueOf throws
                // NumberFormatException for a non-numeric coordinate, and fewer than three
                // elements raise ArrayIndexOutOfBoundsException.
                redPacketExplainPresenter.nav(LocManager.getInstance().getMyLatitude(),
                        LocManager.getInstance().getMyLongitude(), Double.valueOf(data[0]), Double.valueOf(data[1]),
                        LocManager.getInstance().getAddress(),data[2]);

            }
        });
    }
}

/*
 * Builds a shop screen: a pager of ads as the list header, then rows built from vehicle goods and
 * ticket varieties, each row tagged with a type number that decides its click action. onResume
 * starts a chain of calls. The goods callback clears carShopBeanList, adds its rows and then asks
 * for tickets. The ticket callback adds its rows, clears isLoading and hands the list to the
 * adapter. Because carShopBeanList and isLoading are shared by these callbacks, a ticket reply
 * must follow its goods reply for the rows to come out in order.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.CarShopAdapter;
import com.garvirio.mobile.android.app.adapter.CarShopViewPageAdapter;
import com.garvirio.mobile.android.app.bean.CarShopBean;
import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.bean.QueryVehicleGoodsListBean;
import com.garvirio.mobile.android.app.contract.CarShopContract;
import com.garvirio.mobile.android.app.presenter.CarShopPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class CarShopActivity extends BaseActivity<CarShopContract.Presenter>implements CarShopContract.View {

    @BindView(R.id.list_view)
    ListView listView;

    CarShopViewPageAdapter carShopViewPageAdapter;
    ViewPager viewPager;
    CircleIndicator circleIndicator;

    CarShopPresenter presenter;
    CarShopAdapter adapter;

    /**
     * Rows in display order: type 0 goods heading, type 1 goods, type 2 ticket heading, type 3
     * tickets, type 4 a closing entry. The adapter receives this same list object.
     */
    List<CarShopBean> carShopBeanList=new ArrayList<>();
    /**
     * True from the goods query in onResume until either ticket callback runs. This keeps a second
     * resume from starting an overlapping chain that would clear the list halfway through.
     */
    boolean isLoading;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_car_shop;
    }

    /**
     * Builds a CarShopPresenter only when the argument is null; a non-null argument leaves the
     * field as it was. initView and onResume call through this field.
     */
    @Override
    public void setPresenter(CarShopContract.Presenter carShopPresenter) {
        if (carShopPresenter==null){
            presenter=new CarShopPresenter(this,this);
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        setNaviTilte("汽车商城");
        setLeftBtn(v->onBackPressed());
        // The order button opens the order list only when the "isAutoLogin" flag in "ecarego" is
        // set. The flag defaults to false, so with nothing stored it opens login.
        setRightBtn(R.mipmap.car_mall_icon_order_form, v->{
            if (SPUtils.getBooleanParam(this,"ecarego","isAutoLogin",false)){
                Intent intentCarShopOrderActivity=new Intent(this, CarShopOrderActivity.class);
                startActivity(intentCarShopOrderActivity);
            }else{
                Intent intentLoginActivity=new Intent(this, LoginActivity.class);
                startActivity(intentLoginActivity);
            }

        });
        // Must run before listView is first used below, since listView is filled in by the
        // binding.
        ButterKnife.bind(this);

        // Inflated with no parent; the list adds it as a header view, not as a normal row.
        View headView= LayoutInflater.from(this).inflate(R.layout.head_for_car_shop,null);
        carShopViewPageAdapter=new CarShopViewPageAdapter(this);
        viewPager=headView.findViewById(R.id.view_pager);
        viewPager.setAdapter(carShopViewPageAdapter);
        // Keeps up to 3 pages on each side of the current ad alive instead of rebuilding them
        // while swiping.
        viewPager.setOffscreenPageLimit(3);
        circleIndicator=headView.findViewById(R.id.indicator);
        circleIndicator.setViewPager(viewPager);
        // Lets the dots redraw when setData changes the number of ads, since the indicator was
        // attached before any ads arrived.
        carShopViewPageAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());

        // Added before setAdapter, because older platform versions allowed header views only
        // before the adapter is set.
        listView.addHeaderView(headView);
        adapter=new CarShopAdapter(this);
        listView.setAdapter(adapter);

        // Ads load once per creation, while the list reloads on every resume.
        presenter.queryAdsForApp();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // parent.getAdapter() is the header-wrapping adapter, so the position counts the
            // header. The header was added with no data, so clicking it gives null and returns
            // early.
            CarShopBean carShopBean = (CarShopBean) parent.getAdapter().getItem(position);
            if (carShopBean == null) {
                return;
            }
            Intent intent =null;
            // Heading rows (types 0 and 2) have no case, so clicking them does nothing.
            switch (carShopBean.getType()){
                case 1:
                    intent =new Intent(this, CarShopDetailActivity.class);
                    // CarShopDetailActivity reads this extra with getStringExtra under the same
                    // key.
                    intent.putExtra("vehicleTypeId",carShopBean.getGoodsBean().getVehicleTypeId());
                    startActivity(intent);
                    break;
                case 3:
                    intent =new Intent(this, ExchangeGoodsCouponDetailActivity.class);
                    intent.putExtra("couponsId", carShopBean.getTicketBean().getVarietyId());
                    intent.putExtra("money",  carShopBean.getTicketBean().getMoney());
                    intent.putExtra("varietyName",  carShopBean.getTicketBean().getVarietyName());
                    intent.putExtra("depositCredit",carShopBean.getTicketBean().getDepositCredit());
                    intent.putExtra("depositMoney",  carShopBean.getTicketBean().getDepositMoney());
                    startActivity(intent);
                    break;
                case 4:
                    // Same login check as the order button: type 4 opens the exchange screen only
                    // for a user who is logged in.
                    if (SPUtils.getBooleanParam(this,"ecarego","isAutoLogin",false)){
                        Intent intentExchangeCoinActivity=new Intent(this, ExchangeCoinActivity.class);
                        startActivity(intentExchangeCoinActivity);
                    }else{
                        Intent intentLoginActivity=new Intent(this, LoginActivity.class);
                        startActivity(intentLoginActivity);
                    }

                    break;
            }
        });

    }



    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume unless a goods-then-tickets chain is still running; each reload
        // rebuilds the whole list.
        if (!isLoading) {
            isLoading = true;
            presenter.queryVehicleGoodsList(0,100);
        }

    }

    @Override
    public void queryAdsForApp(QueryAdsForAppBean queryAdsForAppBean) {
        // One or no ads hides the dots. For example, 1 ad gives GONE and 3 ads give VISIBLE.
        if (queryAdsForAppBean!=null){
            if (queryAdsForAppBean.getDataList().size()<=1){
                circleIndicator.setVisibility(View.GONE);
            }else{
                circleIndicator.setVisibility(View.VISIBLE);
            }
            carShopViewPageAdapter.setData(queryAdsForAppBean.getDataList());
            // Goes back to the first ad, so a new data set never opens on a page from the old one.
            viewPager.setCurrentItem(0);

        }
    }

    @Override
    public void queryVehicleGoodsListSucess(QueryVehicleGoodsListBean queryVehicleGoodsListBean) {
        // Cleared first so that a reload rebuilds the rows instead of adding a second copy.
        carShopBeanList.clear();
        // With no goods, there is no goods heading either, so the list starts directly with the
        // ticket part.
        if (queryVehicleGoodsListBean.getDataList()!=null&&queryVehicleGoodsListBean.getDataList().size()!=0){
            CarShopBean carShopBean0=new CarShopBean();
            carShopBean0.setType(0);
            carShopBeanList.add(carShopBean0);

            for(QueryVehicleGoodsListBean.VehicleGoodsBean vehicleGoodsBean:queryVehicleGoodsListBean.getDataList()){
                CarShopBean carShopBean=new CarShopBean();
                carShopBean.setType(1);
                carShopBean.setGoodsBean(vehicleGoodsBean);
                carShopBeanList.add(carShopBean);
            }

        }
        // Tickets are requested after both goods success and goods failure, so the list is shown
        // only by the ticket callbacks.
        presenter.queryTicketVarietyList("2","2");
    }

    @Override
    public void queryVehicleGoodsListFail() {
        // On failure the goods rows are dropped, but the ticket rows still load.
        carShopBeanList.clear();
        presenter.queryTicketVarietyList("2","2");
    }

    @Override
    public void queryTicketVarietyListSucess(QueryTicketVarietyListBean queryTicketVarietyListBean) {
        // Example: with 2 goods and 3 tickets the list is 1 heading + 2 goods + 1 heading + 3
        // tickets + 1 closing row = 8 rows. With no tickets, the type 2, 3 and 4 rows are all left
        // out.
        if (queryTicketVarietyListBean.getDataList()!=null&&queryTicketVarietyListBean.getDataList().size()!=0){

            CarShopBean carShopBean0=new CarShopBean();
            carShopBean0.setType(2);
            carShopBeanList.add(carShopBean0);

            for(QueryTicketVarietyListBean.DataListBean dataListBean:queryTicketVarietyListBean.getDataList()){
                CarShopBean carShopBean=new CarShopBean();
                carShopBean.setType(3);
                carShopBean.setTicketBean(dataListBean);
                carShopBeanList.add(carShopBean);
            }
            CarShopBean carShopBean=new CarShopBean();
            carShopBean.setType(4);
            carShopBeanList.add(carShopBean);
        }
        // Cleared here, at the end of the chain, so the next resume can reload.
        isLoading = false;
        adapter.setData(carShopBeanList);
    }

    @Override
    public void queryTicketVarietyListFail() {
        // On failure the list shows only the goods rows, or nothing if goods also failed.
        isLoading = false;
        adapter.setData(carShopBeanList);

    }
}

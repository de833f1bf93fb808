/*
 * Lets the user pick a delivery address by searching, then checks the choice against delivery
 * fences. Each edit of the search box runs an AMap input-tip query limited to the current city,
 * and tips that have a point fill the list. The fences requested in initData arrive through
 * queryEfenceListSucess and are stored in efenceList, which selectTip reads when a row is tapped.
 * A tip inside a circle or polygon fence is returned with RESULT_OK; otherwise a toast explains
 * why nothing happened.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.SelectAddressAdapter;
import com.garvirio.mobile.android.app.bean.EfenceListBean;
import com.garvirio.mobile.android.app.contract.SelectAddressContract;
import com.garvirio.mobile.android.app.presenter.SelectAddressPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.map.AMapUtils;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择送车地址: typed text brings input tips, and a tip inside one of the electronic fences goes
 * back to the caller as the extras address, latitude and longitude.
 */
public class SelectAddressActivity extends BaseActivity<SelectAddressContract.Presenter> implements SelectAddressContract.View,
        Inputtips.InputtipsListener {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SelectAddressPresenter presenter;
    SelectAddressAdapter adapter;
    /**
     * One Inputtips object is reused; search swaps its query before each asynchronous request.
     */
    Inputtips inputtips;
    /**
     * Null until queryEfenceList answers.
     */
    List<EfenceListBean.EfenceBean> efenceList;

    @Override
    public void setPresenter(SelectAddressContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new SelectAddressPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("选择地址");
        setLeftBtn(v -> onBackPressed());
        adapter = new SelectAddressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemOnClickListener(this::selectTip);
        // Starts with an empty keyword; the listener set next receives the answer to every later
        // query.
        inputtips = new Inputtips(this, new InputtipsQuery("", LocManager.getInstance().getCityName()));
        inputtips.setInputtipsListener(this);
    }

    @Override
    protected void initData() throws NullPointerException {
        //查询送车范围
        presenter.queryEfenceList("", "", 2);
    }

    @Override
    protected void setListener() {
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke can start a new request; surrounding
                // spaces are trimmed first.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // An empty or all-space entry empties the list here without querying.
        if (TextUtils.isEmpty(keyword)) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        InputtipsQuery query = new InputtipsQuery(keyword, LocManager.getInstance().getCityName());
        // Keeps tips inside the city named by LocManager instead of returning matches from other
        // cities.
        query.setCityLimit(true);
        inputtips.setQuery(query);
        inputtips.requestInputtipsAsyn();
    }

    /**
     * Tips without a point (a bus line, a keyword) cannot be delivered to and are left out.
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // On a failed request the list keeps its previous rows and tips is not read.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            BToast.showToast(this, "地址搜索失败");
            return;
        }
        List<Tip> list = new ArrayList<>();
        for (Tip tip : tips) {
            if (tip.getPoint() != null) {
                list.add(tip);
            }
        }
        adapter.clear();
        adapter.setData(list);
    }

    @Override
    public void queryEfenceListSucess(EfenceListBean bean) {
        // A response without a fence list becomes an empty list, which lets selectTip proceed but
        // makes inEfence reject every tip.
        efenceList = bean.getEfenceBean() == null ? new ArrayList<>() : bean.getEfenceBean();
    }

    private void selectTip(Tip tip) {
        // Guards taps made before the fence answer arrives; if that answer never arrives, the
        // toast repeats on each tap.
        if (efenceList == null) {
            BToast.showToast(this, "正在获取送车范围，请稍后");
            return;
        }
        LatLonPoint point = tip.getPoint();
        if (!inEfence(point.getLatitude(), point.getLongitude())) {
            BToast.showToast(this, "该地址不在送车范围内");
            return;
        }
        Intent intent = new Intent();
        // District and name are joined with no separator, so "A区" and "B路" give "A区B路".
        intent.putExtra("address", tip.getDistrict() + tip.getName());
        intent.putExtra("latitude", point.getLatitude());
        intent.putExtra("longitude", point.getLongitude());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Area type 2 is a circle (start point and radius in metres); any other type is the polygon
     * of posList, "lng,lat#lng,lat#…".
     */
    private boolean inEfence(double lat, double lng) {
        // Fences are tried in order, and the first one that contains the point ends the loop.
        for (EfenceListBean.EfenceBean fence : efenceList) {
            if (2 == fence.getAreaType()) {
                // Both points are passed longitude first; the fence centre is stored as strings
                // and parsed here, and a malformed value throws NumberFormatException.
                double distance = AMapUtils.calculateDistance(lng, lat,
                        Double.parseDouble(fence.getStartPosLong()), Double.parseDouble(fence.getStartPosLat()));
                if (distance <= fence.getCirclRadius()) {
                    return true;
                }
            } else if (inPolygon(fence.getPosList().split("#"), lat, lng)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ray casting: a point is inside when a ray from it crosses the outline an odd number of times.
     */
    private static boolean inPolygon(String[] lngLats, double lat, double lng) {
        boolean inside = false;
        // j trails i by one vertex and starts at the last, so the pairs cover every edge,
        // including the one that closes the outline from the last vertex to the first.
        for (int i = 0, j = lngLats.length - 1; i < lngLats.length; j = i++) {
            String[] a = lngLats[i].split(",");
            String[] b = lngLats[j].split(",");
            double aLng = Double.parseDouble(a[0]), aLat = Double.parseDouble(a[1]);
            double bLng = Double.parseDouble(b[0]), bLat = Double.parseDouble(b[1]);
            // The first test keeps only edges that cross the point's latitude, so bLat differs
            // from aLat and the division never divides by zero. The second test asks whether that
            // crossing lies east of the point, on a ray toward larger longitude. For the square
            // "0,0#2,0#2,2#0,2" and the point lat 1, lng 1, edge (0,0)-(0,2) crosses at lng 0,
            // which is not east of the point. Edge (2,2)-(2,0) crosses at lng 2, so inside flips
            // once and the result is true.
            if ((aLat > lat) != (bLat > lat) && lng < (bLng - aLng) * (lat - aLat) / (bLat - aLat) + aLng) {
                inside = !inside;
            }
        }
        return inside;
    }
}

/*
 * Supplies the pages of an advertisement ViewPager: one page per ad bean, each a single image
 * loaded from the ad's picture URL. setData replaces the list and notifies. Because
 * getItemPosition always returns POSITION_NONE, the pager drops and rebuilds every page on each
 * notify, so new images appear even at positions that already existed.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.image.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CarShopViewPageAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    List<QueryAdsForAppBean.DataListBean> dataList = new ArrayList<>();

    public CarShopViewPageAdapter(Context conent) {
        this.inflater = LayoutInflater.from(conent);
        this.mContext = conent;
    }

    public List<QueryAdsForAppBean.DataListBean> getData() {
        return dataList;
    }

    public void setData(List<QueryAdsForAppBean.DataListBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Removes the same view that instantiateItem added, which it receives back as object.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        QueryAdsForAppBean.DataListBean d = dataList.get(position);
        View view = inflater.inflate(R.layout.item_for_car_shop_view_page, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        ShowImageUtils.showImageView(mContext, R.color.color_65, d.getAdPic(), imageView);
        ((ViewPager) container).addView(view, 0);  //必须
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

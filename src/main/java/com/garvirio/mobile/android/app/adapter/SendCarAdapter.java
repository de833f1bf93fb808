/*
 * Supplies the pages of a ViewPager that shows vehicle brands, each page an inflated card with
 * image, name, seat count and range. With two or more items, setData rebuilds dataList with an
 * extra copy of the last item in front and of the first item at the end. instantiateItem builds a
 * page for a position and adds it to the pager, and destroyItem removes it again. getItemPosition
 * forces every page to be rebuilt on each notifyDataSetChanged.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryVehBrandProductListAppBean;
import com.garvirio.mobile.android.image.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

//ViewPager
public class SendCarAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    List<QueryVehBrandProductListAppBean.BrandBean>  dataList   = new ArrayList<>();
    public SendCarAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;

    }
    public List<QueryVehBrandProductListAppBean.BrandBean> getData() {
        return dataList;
    }
    public void setData(List<QueryVehBrandProductListAppBean.BrandBean>  list) {
        this.dataList.clear();
        // Example: [A, B, C] becomes [C, A, B, C, A], so getCount is 5. A single item stays
        // unpadded, and null leaves the list empty.
        if (list != null&&list.size()>1) {
               dataList.add(list.get(list.size()-1));
               dataList.addAll(list);
               dataList.add(list.get(0));
        }else if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so equality with the
        // child view is the match.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        QueryVehBrandProductListAppBean.BrandBean bean = dataList.get(position);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_for_service_send_car, null);
        ImageView imageView = view1.findViewById(R.id.img_view);
        TextView typeTv = view1.findViewById(R.id.type_tv);
        TextView seatTv = view1.findViewById(R.id.seat_tv);
        TextView renewalTv = view1.findViewById(R.id.renewal_tv);

        ShowImageUtils.showImageView(mContext,R.mipmap.car_defult_img,bean.getImageUrl(),imageView);
        typeTv.setText(bean.getBrandName()+bean.getProductName());
        // An empty passenger number shows "0座" instead of appending the suffix to nothing.
        seatTv.setText(TextUtils.isEmpty(bean.getPassengerNumber())?"0座":bean.getPassengerNumber()+"座");
        renewalTv.setText("续航"+bean.getMaxMileage()+"km");
        ((ViewPager) container).addView(view1, 0);
        return view1;
    }

    //防止没有刷新列表，必须加上这个
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that every existing page is gone, so all pages are
        // destroyed and re-instantiated after setData.
        return POSITION_NONE;
    }


}

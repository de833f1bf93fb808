/*
 * Lists VIP rights and draws each one as reached or not reached. It compares the right's required
 * level with the user level passed to setData. Reached rights load their icon normally with dark
 * text, while others load a grayed icon with lighter text. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryUserVipRightListBean;
import com.garvirio.mobile.android.image.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UserVipRightAdapter extends BaseAdapter {
    private List<QueryUserVipRightListBean.DataListBean> datas = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    /**
     * This is the user's level. It is 0 until setData sets it, so before that only rights of level
     * 0 or lower count as reached.
     */
    private int level;

    public UserVipRightAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing rights while overwriting level on every call. Calling it twice
     * without clear therefore shows duplicates.
     */
    public void setData(List<QueryUserVipRightListBean.DataListBean> dataList, int level) {
        for (QueryUserVipRightListBean.DataListBean item : dataList) {
            this.datas.add(item);
        }
        this.level = level;
        notifyDataSetChanged();
    }


    /**
     * Does not notify the list, so the old rows stay until the next notifyDataSetChanged, such as
     * the one in setData.
     */
    public void clear() {
        this.datas.clear();
    }

    public List<QueryUserVipRightListBean.DataListBean> getData() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public QueryUserVipRightListBean.DataListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_for_user_vip_right, viewGroup, false);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.title_tv = (TextView) view.findViewById(R.id.title_tv);
            holder.content_tv = (TextView) view.findViewById(R.id.content_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        QueryUserVipRightListBean.DataListBean bean = datas.get(position);

        // vipLevel is parsed as an integer, so a null or non-numeric value throws here. For
        // example, with level 2 a right of level 2 is drawn normally and one of level 3 is grayed.
        // Both branches set both text colors, so a recycled row never keeps the other state's
        // colors.
        if (Integer.valueOf(bean.getVipLevel()) <= level) {
            ShowImageUtils.showImageView(context, R.mipmap.member_centre_icon_coin, bean.getIcon(), holder.img);
            holder.title_tv.setTextColor(context.getResources().getColor(R.color.color_31));
            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_66));
        } else {
            ShowImageUtils.showImageViewGray(context, R.mipmap.member_centre_icon_coin, bean.getIcon(), holder.img);
            holder.title_tv.setTextColor(context.getResources().getColor(R.color.color_8f));
            holder.content_tv.setTextColor(context.getResources().getColor(R.color.color_c9));
        }

        holder.title_tv.setText(bean.getRightName());
        holder.content_tv.setText(bean.getContent());

        return view;
    }

    class ViewHolder {
        ImageView img;
        TextView title_tv, content_tv;
    }
}

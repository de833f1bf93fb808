/*
 * Lists member tasks, each with an icon, a title, a description and an action button. The button's
 * label, background and visibility depend on the task's completion flag and task id. setData
 * replaces the list with every item, while setDataThree replaces it with the first three. getView
 * recycles rows through a ViewHolder kept in the view's tag. A button tap goes to the listener
 * from setOnClickListener unless the task is marked complete.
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
import com.garvirio.mobile.android.app.bean.QueryUserVipTaskListBean;
import com.garvirio.mobile.android.image.ShowImageUtils;

import java.util.ArrayList;
import java.util.List;

public class VipTaskAdapter extends BaseAdapter {
    private List<QueryUserVipTaskListBean.DataListBean> datas = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    OnClickListener onClickListener;

    public VipTaskAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<QueryUserVipTaskListBean.DataListBean> dataList) {
        // Clears before copying, so each call replaces the rows instead of adding to them.
        this.datas.clear();
        for (QueryUserVipTaskListBean.DataListBean item : dataList) {
            this.datas.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * The argument must hold at least three items. A shorter list throws
     * IndexOutOfBoundsException, and by then datas has already been cleared. Items after the third
     * are ignored.
     */
    public void setDataThree(List<QueryUserVipTaskListBean.DataListBean> dataList) {
        this.datas.clear();
        for (int i = 0; i < 3; i++) {
            this.datas.add(dataList.get(i));
        }
        notifyDataSetChanged();
    }

    public List<QueryUserVipTaskListBean.DataListBean> getData() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public QueryUserVipTaskListBean.DataListBean getItem(int position) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_for_member_center_task, viewGroup, false);
            holder.img = (ImageView) view.findViewById(R.id.img);
            holder.title_tv = (TextView) view.findViewById(R.id.title_tv);
            holder.content_tv = (TextView) view.findViewById(R.id.content_tv);
            holder.submit_tv = (TextView) view.findViewById(R.id.submit_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final QueryUserVipTaskListBean.DataListBean item = datas.get(position);

        ShowImageUtils.showImageView(context, R.mipmap.member_centre_icon_coin, item.getIcon(), holder.img);
        holder.title_tv.setText(item.getTaskName());
        holder.content_tv.setText(item.getContent());

        // Every branch below sets the button's visibility again, because a recycled row may still
        // have it hidden from a previous task.
        if ("0".equals(item.getHasComplete())) {//未完成
            holder.submit_tv.setVisibility(View.VISIBLE);
            holder.submit_tv.setBackground(context.getResources().getDrawable(R.drawable.task_button_background));
            // The daily sign-in task id gets its own label; every other unfinished task gets the
            // generic one.
            if ("updateDailySign".equals(item.getTaskId())) {//每日签到
                holder.submit_tv.setText("点击签到");
            } else {
                holder.submit_tv.setText("做任务");
            }
        } else if ("1".equals(item.getHasComplete())) {//完成
            holder.submit_tv.setVisibility(View.VISIBLE);
            holder.submit_tv.setBackground(context.getResources().getDrawable(R.drawable.task_button_uncheck_background));
            // Finished tasks switch to the unchecked background, with the same split between
            // sign-in and other labels.
            if ("updateDailySign".equals(item.getTaskId())) {//每日签到
                holder.submit_tv.setText("已签到");
            } else {
                holder.submit_tv.setText("已完成");
            }
        } else {
            // Any other completion value, including null, shows the button only for the
            // invitationFriend and orderConsume tasks and hides it for the rest.
            if ("invitationFriend".equals(item.getTaskId()) || "orderConsume".equals(item.getTaskId())) {//邀请好友、订单消费
                holder.submit_tv.setVisibility(View.VISIBLE);
                holder.submit_tv.setBackground(context.getResources().getDrawable(R.drawable.task_button_background));
                holder.submit_tv.setText("做任务");
            } else {
                holder.submit_tv.setVisibility(View.GONE);
            }
        }

        // A fresh listener per getView keeps the captured item matched to the row currently shown.
        holder.submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the value "1" blocks the callback. The open state and the third state of
                // invitationFriend and orderConsume both reach the listener, while rows whose
                // button is hidden cannot be tapped.
                if (!"1".equals(item.getHasComplete()) && onClickListener != null) {
                    onClickListener.onClick(item);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        ImageView img;
        TextView title_tv, content_tv, submit_tv;
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(QueryUserVipTaskListBean.DataListBean item);
    }
}

/*
 * Lists traffic-violation records in a RecyclerView using the item_for_peccancy layout. Records
 * enter the public dataList through setData, which appends and refreshes, and leave through clear.
 * onBindViewHolder passes each record to its holder's bindData, which formats the lpno, order
 * number, time, place, content, fine and handling status. A tap on a row hands its record to the
 * listener set by setOnClickListener.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.PeccancyListBean;

import java.util.ArrayList;
import java.util.List;

public class PeccancyAdapter extends RecyclerView.Adapter<PeccancyAdapter.MyViewHolder> {


    public List<PeccancyListBean.DataListBean> dataList = new ArrayList<>();
    private Context context;
    public PeccancyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_peccancy, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    public void setData(List<PeccancyListBean.DataListBean> list) {
        for (PeccancyListBean.DataListBean bean: list){
            dataList.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so the visible rows stay as they were until the next
     * setData or another refresh.
     */
    public void clear() {
        dataList.clear();
    }

    public List<PeccancyListBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderno_tv)
        TextView ordernoTv;
        @BindView(R.id.lpno_tv)
        TextView lpnoTv;
        @BindView(R.id.tv_peccancyTime)
        TextView tvPeccancyTime;
        @BindView(R.id.tv_peccancyAddress)
        TextView tvPeccancyAddress;
        @BindView(R.id.tv_peccancyContent)
        TextView tvPeccancyContent;
        @BindView(R.id.tv_peccancyMoney)
        TextView tvPeccancyMoney;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.tv_order_statue)
        TextView tvOrderStatue;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void bindData(PeccancyListBean.DataListBean bean) {

            lpnoTv.setText(bean.getLpno());

            String orderNo = bean.getOrderNo();
            // Shows only the last 12 characters, so a 20-character order number displays
            // characters 9 to 20. The order number must be non-null and at least 12 characters
            // long, or substring throws.
            String orderNoTemp = orderNo.substring(orderNo.length() - 12);
            ordernoTv.setText("订单号 : " + orderNoTemp);

            tvPeccancyTime.setText("违章时间：" + bean.getPeccTime());

            tvPeccancyAddress.setText("违章地点：" + bean.getPeccAddress());

            tvPeccancyContent.setText("违章内容：" + bean.getPeccContent());

            // Inserts the fine fee into the peccancy_money string resource and renders the result
            // as HTML, so any markup in that resource styles the amount.
            tvPeccancyMoney.setText(Html.fromHtml(context.getString(R.string.peccancy_money,bean.getFineFee())));

            // The listener is read when the tap happens; if none is set, the tap is ignored.
            itemLayout.setOnClickListener(v->{
                if (onClickListener != null) {
                    onClickListener.onClick(bean);
                }
            });

//1已处理，其他未处理
            if("1".equals(bean.getHandleStatus())){
                // The null-safe comparison sends a missing status to the else branch, where it is
                // shown as unhandled in color_ffa.
                tvOrderStatue.setText("已处理");
                tvOrderStatue.setTextColor(context.getResources().getColor(R.color.color_8f));
            }else{
                // Both branches set text and color, so a recycled holder never keeps the status of
                // the record it showed before.
                tvOrderStatue.setText("未处理");
                tvOrderStatue.setTextColor(context.getResources().getColor(R.color.color_ffa));
            }
        }

    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(PeccancyListBean.DataListBean bean);
    }


}

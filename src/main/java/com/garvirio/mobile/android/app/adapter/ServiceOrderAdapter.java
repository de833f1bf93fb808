/*
 * Lists service charge orders in a RecyclerView, one row per ServiceCostBean.DataListBean, showing
 * creation time, cost, a status label and a charge-type label. Rows come from setData, which
 * appends to dataList. Each bound row forwards taps with its bean to the adapter's
 * OnClickListener. Status and type arrive as numeric strings and are turned into fixed Chinese
 * labels while binding.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ServiceCostBean;

import java.util.ArrayList;
import java.util.List;

//服务费用订单
public class ServiceOrderAdapter  extends RecyclerView.Adapter<ServiceOrderAdapter.MyViewHolder>{
    private Context context;

    public List<ServiceCostBean.DataListBean> dataList = new ArrayList<>();

    public ServiceOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_for_service_order, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(dataList.get(position));
    }


    /**
     * Appends without removing existing rows, so call clear before it to replace the list, since
     * clear alone does not refresh the view.
     */
    public void setData(List<ServiceCostBean.DataListBean> dataList) {
        for (ServiceCostBean.DataListBean bean : dataList) {
            this.dataList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void clear(){
        dataList.clear();
    }

    public List<ServiceCostBean.DataListBean> getData(){
        return dataList;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.tv_order_statue)
        TextView tvOrderStatue;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.cost_tv)
        TextView costTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(ServiceCostBean.DataListBean bean) {
           timeTv.setText(bean.getCreateTime());

            // The cost is shown as returned, prefixed with the yuan sign and a space, e.g. "12.5"
            // gives "¥ 12.5".
            costTv.setText("¥ " +bean.getCost());
            //1-待支付',2-已支付',3-已关闭'4-已从押金扣除'
            String type = bean.getType();


            // Comparing against the literal first keeps a null status from throwing; a null or
            // unlisted status sets no label.
            if ("1".equals(bean.getStatus())) {
                tvOrderStatue.setText("待支付");
            } else if("2".equals(bean.getStatus())){
                tvOrderStatue.setText("已支付");
            }else if("3".equals(bean.getStatus())){
                tvOrderStatue.setText("已关闭");
            }else if("4".equals(bean.getStatus())){
                tvOrderStatue.setText("已从押金扣除");
            }
            //费用类型：1-违章罚款；2-救援服务费；3-停车费；4-其它；5-服务费
            if ("1".equals(type)) {
                typeTv.setText("违章罚款");
            } else if("2".equals(type)){
                typeTv.setText("救援服务费");
            }else if("3".equals(type)){
                typeTv.setText("停车费");
            }else if("4".equals(type)){
                typeTv.setText("其它");
            }else if("5".equals(type)) {
                typeTv.setText("服务费");
            }

            // A new lambda on every bind keeps a recycled row tied to the bean it now shows. The
            // adapter's listener field is read at tap time.
            itemLayout.setOnClickListener(view -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(bean);
                    }
            });

        }
    }

    /**
     * Null until setOnClickListener is called, and while it is null taps do nothing.
     */
    OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
           this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
          void onClick(ServiceCostBean.DataListBean bean);
    }
}

/*
 * Lists invoice history grouped by month. setData appends items and flags the first item of each
 * new month as a header, comparing each item's month with the month of the previously appended
 * item held in BaseTime. The row holder shows the header bar only for flagged items. clear resets
 * both the list and BaseTime, so the next load starts a fresh grouping. formatDate serves both
 * steps, so the grouping key and the header text are the same string.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.GetInvoiceListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvoiceHistoryAdapter extends RecyclerView.Adapter<InvoiceHistoryAdapter.MyViewHolder> {
    /**
     * Public, and getData returns this same list.
     */
    public List<GetInvoiceListBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Month of the last appended item, kept across setData() calls so that grouping continues over
     * page boundaries. It starts unset, so the first item of the list always gets a header.
     */
    String BaseTime = null;
    private Context context;
    OnClickListener onClickListener;

    public InvoiceHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_for_invoice_history, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetInvoiceListBean.DataListBean dataListBean = dataList.get(position);
        holder.bindData(dataListBean);

    }

    public void setData(List<GetInvoiceListBean.DataListBean> content) {
        for (GetInvoiceListBean.DataListBean item : content) {
            // Two times in the same month reduce to the same yyyy-MM string, so only the first of
            // them enters the branch below. A time that fails to parse is compared as its raw
            // text.
            String time = formatDate(item.getTime());
            // mark the first item of each new month so it shows a month header
            if (!time.equals(BaseTime)) {
                BaseTime = time;
                // The flag is stored on the bean itself, so it survives recycling and rebinding of
                // rows.
                item.setTop(true);

            }

            dataList.add(item);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Without this reset, the first item of a reload would get no header if it fell in the
        // month appended last.
        dataList.clear();
        BaseTime = null;
    }

    public List<GetInvoiceListBean.DataListBean> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.message_top_tv)
        TextView messageTopTv;
        @BindView(R.id.message_top_rl)
        RelativeLayout messageTopRl;
        @BindView(R.id.invoice_status_tv)
        TextView invoiceStatusTv;
        @BindView(R.id.invoice_title_tv)
        TextView invoiceTitleTv;
        @BindView(R.id.invoice_value_tv)
        TextView invoiceValueTv;
        @BindView(R.id.invoice_content_tv)
        TextView invoiceContentTv;
        @BindView(R.id.invoice_email_tv)
        TextView invoiceEmailTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);


        }

        public void bindData(GetInvoiceListBean.DataListBean dataListBean) {
            String status = dataListBean.getStatus();
            // Status codes other than "0", "1" and "2" leave the label as it was, which on a
            // recycled row is the previous row's text.
            if ("0".equals(status)) {
                invoiceStatusTv.setText("开票中");
            } else if ("1".equals(status)) {
                invoiceStatusTv.setText("已开票");
            } else if ("2".equals(status)) {
                invoiceStatusTv.setText("不开票");
            }
            invoiceTitleTv.setText(dataListBean.getInvoiceTitle());
            invoiceValueTv.setText(dataListBean.getValue() + "元");
            invoiceContentTv.setText(dataListBean.getContent());
            invoiceEmailTv.setText(dataListBean.getEmail());

            // Visibility is set in both branches because holders are reused. A recycled header row
            // would otherwise keep its bar.
            if (dataListBean.isTop()) {
                messageTopRl.setVisibility(View.VISIBLE);
                messageTopTv.setText(formatDate(dataListBean.getTime()));
            } else {
                messageTopRl.setVisibility(View.GONE);
            }
            // The adapter's listener is read when the tap happens, not when the row is bound.
            itemLayout.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(dataListBean);

                }

            });

        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Parses the full date-time pattern and reformats the result to year and month. On a
     * ParseException it prints the trace and returns the input unchanged.
     */
    public static String formatDate(String dateString) {
        String format = "yyyy-MM-dd HH:mm:ss";
        // Fresh formatters on each call keep this static method free of shared SimpleDateFormat
        // state. That class does not synchronize its own parsing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        SimpleDateFormat yyyyMM = new SimpleDateFormat("yyyy-MM");

        try {
            Date parse = simpleDateFormat.parse(dateString);

            return yyyyMM.format(parse);

        } catch (ParseException e) {
            e.printStackTrace();

        }

        return dateString;
    }

    public interface OnClickListener {
        void onClick(GetInvoiceListBean.DataListBean dataListBean);

    }


}

/*
 * Shows VIP levels as a horizontal strip for LocateCenterHorizontalView, which the adapter serves
 * through IAutoLocateHorizontalView. setData appends levels and stores the user's current level.
 * Each cell compares its own level with that current level to choose a highlighted or normal icon,
 * a score color and the color of the connector lines on both sides. Tapping an icon posts a
 * MemberCenterClickEvent on the default EventBus and then calls the optional listener.
 */
package com.garvirio.mobile.android.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryVipLevelListBean;
import com.garvirio.mobile.android.app.event.MemberCenterClickEvent;
import com.garvirio.mobile.android.view.LocateCenterHorizontalView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder> implements LocateCenterHorizontalView.IAutoLocateHorizontalView{
    private List<QueryVipLevelListBean.DataListBean> datas = new ArrayList<>();
    /**
     * Holds the view most recently inflated by onCreateViewHolder and is overwritten for each new
     * holder. getItemView returns it, and it stays null until the first holder exists.
     */
    View view;
    OnClickListener onClickListener;
    Context context;

    /**
     * Set only by setData and read by every bindData, so setData must run before any cell binds.
     * It is also parsed as an integer, so it must be a number string.
     */
    private String currentLevel;

    public LevelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LevelAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_for_level, parent, false);
        LevelAdapter.MyViewHolder holder = new LevelAdapter.MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(LevelAdapter.MyViewHolder holder, int position) {
        QueryVipLevelListBean.DataListBean item = datas.get(position);
        holder.bindData(item, position);


    }

    /**
     * Appends levels, replaces the current level, then refreshes all rows so the highlights follow
     * the new level.
     */
    public void setData(List<QueryVipLevelListBean.DataListBean> data, String currentLevel) {
        for (QueryVipLevelListBean.DataListBean item : data) {
            datas.add(item);
        }
        this.currentLevel = currentLevel;

        notifyDataSetChanged();


    }

    /**
     * Empties only the list; currentLevel stays until the next setData call.
     */
    public void clear() {
        datas.clear();
    }

    public List<QueryVipLevelListBean.DataListBean> getData() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewSelected(boolean b, int i, RecyclerView.ViewHolder viewHolder, int i1) {

    }

    @Override
    public View getItemView() {
        return view;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.right_view)
        View rightView;
        @BindView(R.id.left_view)
        View leftView;
        @BindView(R.id.item_score)
        TextView itemScore;
        private Context context;


        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

        public void bindData(QueryVipLevelListBean.DataListBean item, int position) {
            itemScore.setText(item.getMinRange());
            if (currentLevel.equals(item.getVipLevel())) {//当前等级
                itemImg.setImageResource(getChooseImg(item.getVipLevel()));
            } else {
                itemImg.setImageResource(getNormalImg(item.getVipLevel()));
            }


            // Both levels are parsed with Integer.valueOf, which throws NumberFormatException on
            // non-numeric text.
            if ((Integer.valueOf(item.getVipLevel())) == (Integer.valueOf(currentLevel))) {//当前等级
                itemScore.setTextColor(Color.parseColor("#FFFFFF"));
            } else {//其他等级
                itemScore.setTextColor(Color.parseColor("#999999"));
            }

            // Example with current level 3: levels 4 to 6 get color_d8 connectors, and level 3 and
            // below get color_db. The last two branches set the same color.
            if ((Integer.valueOf(item.getVipLevel())) > (Integer.valueOf(currentLevel))) {//未达成
                leftView.setBackgroundResource(R.color.color_d8);
                rightView.setBackgroundResource(R.color.color_d8);
            } else if ((Integer.valueOf(item.getVipLevel())) == (Integer.valueOf(currentLevel))) {//当前等级
                leftView.setBackgroundResource(R.color.color_db);
                rightView.setBackgroundResource(R.color.color_db);

            } else {//已达成
                leftView.setBackgroundResource(R.color.color_db);
                rightView.setBackgroundResource(R.color.color_db);
            }
            // Level 0 hides its left connector and level 6 hides its right one. INVISIBLE keeps
            // the space, so the icon keeps its place in the cell.
            if ("0".equals(item.getVipLevel())) {
                leftView.setVisibility(View.INVISIBLE);

            } else {
                leftView.setVisibility(View.VISIBLE);

            }
            if ("6".equals(item.getVipLevel())) {
                rightView.setVisibility(View.INVISIBLE);
            } else {
                rightView.setVisibility(View.VISIBLE);
            }

            // position and item are captured at bind time. The event carries position, level and
            // name, and it is posted before the listener is called.
            itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MemberCenterClickEvent(position,item.getVipLevel(),item.getVipName()));
                    if (onClickListener != null) {
                        onClickListener.onClick(item);
                    }

                }
            });

        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 会员等级点击回调
     */
    public interface OnClickListener {
        void onClick(QueryVipLevelListBean.DataListBean dataListBean);
    }

    /**
     * Maps level strings "0" to "6" to their normal icons. Any other value falls back to the level
     * 5 icon.
     */
    private int getNormalImg(String level) {

        switch (level) {
            case "0":
                return R.mipmap.lv0_normal;

            case "1":
                return R.mipmap.lv1_normal;

            case "2":
                return R.mipmap.lv2_normal;

            case "3":
                return R.mipmap.lv3_normal;

            case "4":
                return R.mipmap.lv4_normal;

            case "5":
                return R.mipmap.lv5_normal;

            case "6":
                return R.mipmap.crown_normal;

            default:
                return R.mipmap.lv5_normal;
        }
    }

    /**
     * Same mapping for the highlighted icons. An unknown level returns the level 5 normal icon.
     */
    private int getChooseImg(String level) {

        switch (level) {
            case "0":
                return R.mipmap.lv0_choose;

            case "1":
                return R.mipmap.lv1_choose;

            case "2":
                return R.mipmap.lv2_choose;

            case "3":
                return R.mipmap.lv3_choose;

            case "4":
                return R.mipmap.lv4_choose;

            case "5":
                return R.mipmap.lv5_choose;

            case "6":
                return R.mipmap.crown_choose;

            default:
                return R.mipmap.lv5_normal;
        }
    }


}

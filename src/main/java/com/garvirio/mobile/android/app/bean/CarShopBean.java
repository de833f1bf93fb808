/*
 * Pairs an int type code with one ticket entry and one goods entry. Nothing here ties the type
 * value to which reference is filled, so callers must keep that pairing themselves; both
 * references start null and the int starts at 0.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class CarShopBean extends BaseBean {
    private int type;
    private QueryTicketVarietyListBean.DataListBean ticketBean;
    private QueryVehicleGoodsListBean.VehicleGoodsBean goodsBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QueryTicketVarietyListBean.DataListBean getTicketBean() {
        return ticketBean;
    }

    public void setTicketBean(QueryTicketVarietyListBean.DataListBean ticketBean) {
        this.ticketBean = ticketBean;
    }

    public QueryVehicleGoodsListBean.VehicleGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(QueryVehicleGoodsListBean.VehicleGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }
}

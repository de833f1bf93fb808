package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Cars on sale in the car shop.
 */
public class QueryVehicleGoodsListBean extends BaseBean {
    private List<VehicleGoodsBean> dataList;

    public List<VehicleGoodsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<VehicleGoodsBean> dataList) {
        this.dataList = dataList;
    }

    public static class VehicleGoodsBean {
        private String vehicleTypeId;
        private String vehicleTypeName;
        private String picUrl;
        private String minPrice;
        private String maxPrice;

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }
    }
}

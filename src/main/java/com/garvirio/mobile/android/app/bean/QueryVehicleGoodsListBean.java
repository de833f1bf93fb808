/*
 * Holds the car shop's list reply: one VehicleGoodsBean per car type on sale, each with its type
 * id, name, picture link and price range.
 */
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

    public static class VehicleGoodsBean {
        private String vehicleTypeId;
        private String vehicleTypeName;
        private String picUrl;
        /**
         * Both price bounds arrive as text, so they must be parsed before they are compared or
         * added.
         */
        private String minPrice;
        private String maxPrice;

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }
    }
}

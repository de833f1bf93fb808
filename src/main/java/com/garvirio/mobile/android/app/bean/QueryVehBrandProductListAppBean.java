/*
 * Holds a list of vehicle brand and product choices: the outer bean wraps the list, and each
 * nested BrandBean describes one option with its ids, names, image, capacity, range, service type
 * and delivery costs. All option values are Strings with no parsing, and dataList stays null until
 * set.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

public class QueryVehBrandProductListAppBean extends BaseBean {

    private List<BrandBean> dataList;

    /**
     * Returns the stored list itself, so the caller must handle a null or empty list.
     */
    public List<BrandBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<BrandBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * A static nested class, so entries exist without an outer instance; it neither extends
     * BaseBean nor implements Serializable.
     */
    public static class BrandBean {
        private String brandId;
        private String brandName;
        private String productId;
        /**
         * A String, not a boolean, so the caller decides which text marks the default option; null
         * means no value was set.
         */
        private String defaultSelected;
        private String productName;
        private String imageUrl;
        /**
         * Capacity and the following mileage field are text; parse them before comparing or
         * sorting.
         */
        private String passengerNumber;
        private String maxMileage;
        /**
         * The service type id and name are set independently; nothing keeps them matching.
         */
        private String serviceTypeId;
        private String serviceTypeName;
        private String sendCost; //送车费用

        /**
         * Kept separate from sendCost; the bean never combines the two, so any net delivery charge
         * is computed by the caller.
         */
        private String sendcarActivityCost; //送车活动费

        public String getSendcarActivityCost() {
            return sendcarActivityCost;
        }

        public String getSendCost() {
            return sendCost;
        }

        public void setSendcarActivityCost(String sendcarActivityCost) {
            this.sendcarActivityCost = sendcarActivityCost;
        }

        public void setSendCost(String sendCost) {
            this.sendCost = sendCost;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public void setServiceTypeId(String serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getServiceTypeId() {
            return serviceTypeId;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getProductId() {
            return productId;
        }

        public String getDefaultSelected() {
            return defaultSelected;
        }

        public String getProductName() {
            return productName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPassengerNumber() {
            return passengerNumber;
        }

        public String getMaxMileage() {
            return maxMileage;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setDefaultSelected(String defaultSelected) {
            this.defaultSelected = defaultSelected;
        }


        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPassengerNumber(String passengerNumber) {
            this.passengerNumber = passengerNumber;
        }

        public void setMaxMileage(String maxMileage) {
            this.maxMileage = maxMileage;
        }
    }
}

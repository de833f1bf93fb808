/*
 * Holds one page of time-lease orders: paging counters, an invoice cost and a list of DataListBean
 * entries, one per order. The paging ints start at 0 and dataList at null until their setters run.
 * Nothing here keeps pages, pageNo, totalRecordNum and the list size consistent with one another.
 * Each DataListBean carries an order's applicant, times, addresses, coordinate pairs, costs,
 * delivery and invoice details as Strings, plus one boolean selection flag, and its accessors read
 * and write fields directly with no conversion.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.io.Serializable;
import java.util.List;

public class TimeLeaseOrderListBean extends BaseBean {

    /**
     * The counters are independent ints: for example, pages 3 and totalRecordNum 25 are stored as
     * given, and no page count is derived from the record total here.
     */
    private int pages;
    private int pageNo;
    private int totalRecordNum;
    /**
     * The invoice cost is text and null until set; parse it before summing it with other costs.
     */
    private String invoiceCost;

    /**
     * Null until setDataList runs; getDataList returns this same list, so callers that iterate it
     * must guard against null.
     */
    private List<DataListBean> dataList;

    public String getInvoiceCost() {
        return invoiceCost;
    }

    public void setInvoiceCost(String invoiceCost) {
        this.invoiceCost = invoiceCost;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Implements Serializable, so an entry can be written with Java serialization; its fields are
     * Strings and a boolean, which serialize as well. The outer class does not declare
     * Serializable itself.
     */
    public static class DataListBean implements Serializable {
        /**
         * The order type code is text; no relation to serviceTypeName is enforced.
         */
        private String orderType;
        private String applyName;
        private String applyPhone;
        /**
         * Coordinates come as separate lat and lon Strings for the current, send-car, from and to
         * points; a caller must parse each pair and treat a null half as no position.
         */
        private String currentLat;
        private String applyTime;
        private String orderNo;
        private String parkingName;
        private String currentLon;
        /**
         * The status code is text; compare it with equals, not ==.
         */
        private String status;
        private String currentDirection;
        private String sendcarLon;
        private String useTime;
        /**
         * The start, apply, use and arrive times are all Strings; ordering them needs parsing,
         * because string order matches time order only when the formats match.
         */
        private String startTime;
        private String vehicleId;
        private String toLon;
        private String sendcarLat;
        private String toLat;
        /**
         * The from and to addresses are free text kept apart from their coordinate fields, so the
         * two may disagree.
         */
        private String fromAddr;
        private String toAddr;
        private String fromLon;
        private String fromLat;
        private String formulaName;
        private String arriveTime;
        /**
         * The pay state of the delivery charge is kept as text and is never checked against cost
         * or sendCost.
         */
        private String sendCarCostPayStatus;
        /**
         * The only non-String field; it starts false explicitly, which equals the default, and
         * only setChecked changes it.
         */
        private boolean isChecked = false;
        /**
         * Cost, coupon and delivery charge are separate Strings, and no total is recomputed here:
         * setting cost "100" and useCoupon "20" still leaves getCost returning "100".
         */
        private String cost;//费用合计
        private String useCoupon;//使用优惠券金额
        private String sendCost;//送车服务费
        private String sendcarLocation;//送车服务地址
        /**
         * The codes arrive as Strings, so test them with "1".equals(pickupType) rather than a
         * numeric comparison; any other value, or null, matches neither listed case.
         */
        private String pickupType;//异地还车方式 1：异地送车 2： 异地取车
        /**
         * Stored as a plain String; no time parsing happens, so malformed text passes through.
         */
        private String arriveLocalTimes;//抵达所在地时间 12:12
        private String arriveUseCarMiles;//抵达用车共里程
        //-预约订单详情
        private String invoiceStatus;//订单发票状态  0：未开具  1：已开具
        /**
         * Type and time arrive combined in one String; splitting them is left to the caller.
         */
        private String serviceTypeName;//订单类型 详细 格式：立即用车 2017-12-2610:58:30
        private String brandName;
        private String productName;
        private String lpno;//车牌号


        public String getArriveUseCarMiles() {
            return arriveUseCarMiles;
        }

        public void setArriveUseCarMiles(String arriveUseCarMiles) {
            this.arriveUseCarMiles = arriveUseCarMiles;
        }

        public String getSendCarCostPayStatus() {
            return sendCarCostPayStatus;
        }

        public void setSendCarCostPayStatus(String sendCarCostPayStatus) {
            this.sendCarCostPayStatus = sendCarCostPayStatus;
        }

        /**
         * Reads the selection flag, which no other field affects.
         */
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The only writer of isChecked after construction; it changes nothing else in the entry.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getFormulaName() {
            return formulaName;
        }

        public void setFormulaName(String formulaName) {
            this.formulaName = formulaName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCurrentLon() {
            return currentLon;
        }

        public void setCurrentLon(String currentLon) {
            this.currentLon = currentLon;
        }

        public String getToLon() {
            return toLon;
        }

        public void setToLon(String toLon) {
            this.toLon = toLon;
        }

        public String getFromLat() {
            return fromLat;
        }

        public void setFromLat(String fromLat) {
            this.fromLat = fromLat;
        }

        public String getCurrentDirection() {
            return currentDirection;
        }

        public void setCurrentDirection(String currentDirection) {
            this.currentDirection = currentDirection;
        }

        public String getSendcarLocation() {
            return sendcarLocation;
        }

        public void setSendcarLocation(String sendcarLocation) {
            this.sendcarLocation = sendcarLocation;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getFromLon() {
            return fromLon;
        }

        public void setFromLon(String fromLon) {
            this.fromLon = fromLon;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getSendcarLat() {
            return sendcarLat;
        }

        public void setSendcarLat(String sendcarLat) {
            this.sendcarLat = sendcarLat;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getApplyPhone() {
            return applyPhone;
        }

        public void setApplyPhone(String applyPhone) {
            this.applyPhone = applyPhone;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getToAddr() {
            return toAddr;
        }

        public void setToAddr(String toAddr) {
            this.toAddr = toAddr;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        /**
         * The order number identifies the entry, but equals and hashCode are not overridden, so
         * two entries with the same number are still distinct objects.
         */
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getUseCoupon() {
            return useCoupon;
        }

        public void setUseCoupon(String useCoupon) {
            this.useCoupon = useCoupon;
        }

        public String getSendCost() {
            return sendCost;
        }

        public void setSendCost(String sendCost) {
            this.sendCost = sendCost;
        }

        public String getPickupType() {
            return pickupType;
        }

        public void setPickupType(String pickupType) {
            this.pickupType = pickupType;
        }

        public String getArriveLocalTimes() {
            return arriveLocalTimes;
        }

        public void setArriveLocalTimes(String arriveLocalTimes) {
            this.arriveLocalTimes = arriveLocalTimes;
        }

        public String getCurrentLat() {
            return currentLat;
        }

        public void setCurrentLat(String currentLat) {
            this.currentLat = currentLat;
        }

        public String getToLat() {
            return toLat;
        }

        public void setToLat(String toLat) {
            this.toLat = toLat;
        }

        public String getSendcarLon() {
            return sendcarLon;
        }

        public void setSendcarLon(String sendcarLon) {
            this.sendcarLon = sendcarLon;
        }

        public String getLpno() {
            return lpno;
        }

        public void setLpno(String lpno) {
            this.lpno = lpno;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public void setFromAddr(String fromAddr) {
            this.fromAddr = fromAddr;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


    }
}

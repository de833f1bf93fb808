/*
 * Holds the data of one order: its number, type, status and times, start and destination addresses
 * with coordinates, vehicle and owner details, the renting company, several fee amounts, coupon
 * and rate ids, and comment data. The paging values totalRecordNum, pages and pageNo are ints,
 * while every other scalar is a String, so amounts and coordinates need parsing by the caller.
 * Three fields, commentArray, payDetail and costDetail, are nested string lists whose inner layout
 * is decided by whoever fills them. The class implements Serializable, so serializing an instance
 * also requires the lists assigned to it to be serializable.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends BaseBean implements Serializable {
    /**
     * 给车主的评论
     */
    private String comment;
    /**
     * 订单状态
     */
    private String status;
    /**
     * 车主电话
     */
    private String driverPhone;
    /**
     * The paging counters are primitive ints, so an unfilled bean reports 0 instead of null;
     * totalRecordNum, pages and pageNo are independent, and nothing checks pageNo against pages.
     */
    private int totalRecordNum;

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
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

    private int pages;
    private int pageNo;

    /**
     * The discount is text; the bean applies it to no amount, so any discounted total is worked
     * out by the caller.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * 折扣
     */
    private String discount;

    /**
     * The mileage total is stored on its own; it is not computed from arriveUseCarMiles and
     * arriveLocalMiles here.
     */
    public String getSumMiles() {
        return sumMiles;
    }

    public void setSumMiles(String sumMiles) {
        this.sumMiles = sumMiles;
    }

    /**
     * 里程数
     */
    private String sumMiles;

    /**
     * The fee and its payment status live in two fields set separately; setting sendCost does not
     * reset sendCarCostPayStatus.
     */
    public String getSendCost() {
        return sendCost;
    }

    public void setSendCost(String sendCost) {
        this.sendCost = sendCost;
    }

    /**
     * 超时送车费
     */
    private String sendCost;

    public String getSendCarCostPayStatus() {
        return sendCarCostPayStatus;
    }

    public void setSendCarCostPayStatus(String sendCarCostPayStatus) {
        this.sendCarCostPayStatus = sendCarCostPayStatus;
    }

    /**
     * 超时送车费支付状态
     */
    private String sendCarCostPayStatus;

    /**
     * The cancellation fee is text; it is not added to cost or any other amount in this class.
     */
    public String getCancelOrderPay() {
        return cancelOrderPay;
    }

    public void setCancelOrderPay(String cancelOrderPay) {
        this.cancelOrderPay = cancelOrderPay;
    }

    /**
     * 取消订单费
     */
    private String cancelOrderPay;

    /**
     * The arrival time, fee and mileage are three separate strings; the fee is not derived from
     * the time here.
     */
    public String getArriveUseCarTimes() {
        return arriveUseCarTimes;
    }

    public void setArriveUseCarTimes(String arriveUseCarTimes) {
        this.arriveUseCarTimes = arriveUseCarTimes;
    }

    /**
     * 到达用车地时间
     */
    private String arriveUseCarTimes;

    public String getArriveUseCarTimesCost() {
        return arriveUseCarTimesCost;
    }

    public void setArriveUseCarTimesCost(String arriveUseCarTimesCost) {
        this.arriveUseCarTimesCost = arriveUseCarTimesCost;
    }

    /**
     * 到达用车地超时费
     */
    private String arriveUseCarTimesCost;

    public String getArriveUseCarMiles() {
        return arriveUseCarMiles;
    }

    public void setArriveUseCarMiles(String arriveUseCarMiles) {
        this.arriveUseCarMiles = arriveUseCarMiles;
    }

    /**
     * 到达用车地时的公里数
     */
    private String arriveUseCarMiles;
    /**
     * 剩余预存款
     */
    private String preDeposit;

    /**
     * The remaining pre-deposit is text, separate from the coupon and cost fields; no balance
     * arithmetic happens in this class.
     */
    public String getPreDeposit() {
        return preDeposit;
    }

    public void setPreDeposit(String preDeposit) {
        this.preDeposit = preDeposit;
    }

    /**
     * 优惠券Id
     */
    private String couponId;

    /**
     * The coupon id and amount are stored independently, so couponMoney is not looked up from
     * couponId.
     */
    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    /**
     * 优惠券金额
     */
    private String couponMoney;

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    /**
     * 用车时间
     */
    private String useTime;

    /**
     * The picture location text is stored unchanged, with no check that it is well formed.
     */
    public String getVehiclePicUrl() {
        return vehiclePicUrl;
    }

    public void setVehiclePicUrl(String vehiclePicUrl) {
        this.vehiclePicUrl = vehiclePicUrl;
    }

    /**
     * 车辆图片
     */
    private String vehiclePicUrl;
    /**
     * The text is stored and returned unchanged; no other field in this class depends on it.
     */
    private String orderInsuranceTip;

    public String getOrderInsuranceTip() {
        return orderInsuranceTip;
    }

    public void setOrderInsuranceTip(String orderInsuranceTip) {
        this.orderInsuranceTip = orderInsuranceTip;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns starClass, which is distinct from driverStarClass; the two ratings are held in
     * different fields and set separately.
     */
    public String getStarClass() {
        return starClass;
    }

    public void setStarClass(String starClass) {
        this.starClass = starClass;
    }

    /**
     * 车辆颜色
     */
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDriverHeadImg() {
        return driverHeadImg;
    }

    public void setDriverHeadImg(String driverHeadImg) {
        this.driverHeadImg = driverHeadImg;
    }

    /**
     * 车主头像
     */
    private String driverHeadImg;

    public String getDriverStarClass() {
        return driverStarClass;
    }

    public void setDriverStarClass(String driverStarClass) {
        this.driverStarClass = driverStarClass;
    }

    /**
     * 车主星级
     */
    private String driverStarClass;
    /**
     * 星级
     */
    private String starClass;
    /**
     * 预估费用
     */
    private String estimateCost;

    public String getEstimateCost() {
        return estimateCost;
    }

    public void setEstimateCost(String estimateCost) {
        this.estimateCost = estimateCost;
    }

    /**
     * 支付通道
     */
    private String payId;

    /**
     * The payment channel id is text; nothing in this class chooses or validates a channel.
     */
    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getFormulaName() {
        return formulaName;
    }

    public void setFormulaName(String formulaName) {
        this.formulaName = formulaName;
    }

    /**
     * 企业费率名称
     */
    private String formulaName;

    /**
     * Returns the nested list itself, not a copy, so edits by the caller change this bean's data;
     * each inner list is a group of strings whose meaning is up to the caller.
     */
    public List<List<String>> getCommentArray() {
        return commentArray;
    }

    public void setCommentArray(List<List<String>> commentArray) {
        this.commentArray = commentArray;
    }

    /**
     * 给我的评语
     */
    private List<List<String>> commentArray;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 申请时间
     */
    private String applyTime;
    /**
     * 申请人姓名
     */
    private String applyName;
    /**
     * 申请人电话
     */
    private String applyPhone;

    /**
     * The applicant's time, name and phone are three plain strings with no format check.
     */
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

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getLpno() {
        return lpno;
    }

    public void setLpno(String lpno) {
        this.lpno = lpno;
    }

    /**
     * 车牌号
     */
    private String lpno;
    /**
     * 车品牌
     */
    private String brand;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * 型号
     */
    private String product;
    /**
     * 费率ID
     */
    private String formulaId;

    /**
     * The rate id is kept apart from formulaName; the name is not looked up from the id here.
     */
    public String getFormulaId() {
        return formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    /**
     * The order type is text, and no other field in this class depends on it.
     */
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * 订单类型
     */
    private String orderType;

    /**
     * The start time is text; arriveTime, arriveUseCarTimes and arriveLocalTimes are separate
     * strings, and nothing here orders or compares them.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 开始时间
     */

    private String startTime;
    /**
     * 开始地址
     */
    private String fromAddr;
    /**
     * 开始地址经度
     */
    private String fromLon;
    /**
     * 开始地址纬度
     */
    private String fromLat;

    /**
     * The start address, longitude and latitude are stored as three strings, so a caller building
     * a coordinate must parse fromLon and fromLat and handle null or malformed text itself.
     */
    public String getFromAddr() {
        return fromAddr;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public String getFromLon() {
        return fromLon;
    }

    public void setFromLon(String fromLon) {
        this.fromLon = fromLon;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    /**
     * 预计到达时间
     */
    private String arriveTime;

    public String getToAddr() {
        return toAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    /**
     * The destination longitude is text paired with toLat, with the same parsing caveats as the
     * start coordinates.
     */
    public String getToLon() {
        return toLon;
    }

    public void setToLon(String toLon) {
        this.toLon = toLon;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    /**
     * 到达地点
     */
    private String toAddr;
    /**
     * 到达地点经度
     */
    private String toLon;
    /**
     * 到达地址纬度
     */
    private String toLat;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Returns the driverPhone field declared at the top of the class.
     */
    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * 车主名称
     */
    private String driverName;

    /**
     * The company id, name and phone are separate strings; none is derived from another.
     */
    public String getRentCorpId() {
        return rentCorpId;
    }

    public void setRentCorpId(String rentCorpId) {
        this.rentCorpId = rentCorpId;
    }

    /**
     * 租车公司Id
     */
    private String rentCorpId;

    public String getRentCorpName() {
        return rentCorpName;
    }

    public void setRentCorpName(String rentCorpName) {
        this.rentCorpName = rentCorpName;
    }

    /**
     * 租车公司名称
     */
    private String rentCorpName;

    public String getCorpCompPhone() {
        return corpCompPhone;
    }

    public void setCorpCompPhone(String corpCompPhone) {
        this.corpCompPhone = corpCompPhone;
    }

    /**
     * 租车公司电话
     */
    private String corpCompPhone;


    /**
     * The mileage at the return point is paired with arriveLocalTimes; both are text with no range
     * or ordering check.
     */
    public String getArriveLocalMiles() {
        return arriveLocalMiles;
    }

    public void setArriveLocalMiles(String arriveLocalMiles) {
        this.arriveLocalMiles = arriveLocalMiles;
    }

    /**
     * 到达返回地时的公里数
     */
    private String arriveLocalMiles;
    /**
     * 到达返回地时间
     */
    private String arriveLocalTimes;

    public String getArriveLocalTimes() {
        return arriveLocalTimes;
    }

    public void setArriveLocalTimes(String arriveLocalTimes) {
        this.arriveLocalTimes = arriveLocalTimes;
    }

    /**
     * The status text is held as is; this class has no mapping to named states.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The billing method is stored as text; no fee field here is computed from it.
     */
    public String getAccountMethod() {
        return accountMethod;
    }

    public void setAccountMethod(String accountMethod) {
        this.accountMethod = accountMethod;
    }

    /**
     * 计费方式
     */
    private String accountMethod;
    /**
     * 用车费用
     */
    private String cost;

    /**
     * Use cost, waitCost and estimateCost are separate strings; this class never adds them or
     * compares the estimate with the final cost.
     */
    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getWaitCost() {
        return waitCost;
    }

    public void setWaitCost(String waitCost) {
        this.waitCost = waitCost;
    }

    /**
     * 等待费用
     */
    private String waitCost;
    /**
     * 未支付明细
     */
    private List<List<String>> payDetail;

    /**
     * Has the same nested string-list shape as costDetail and commentArray; the getter hands back
     * the stored reference, so it returns null if nothing was set.
     */
    public List<List<String>> getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(List<List<String>> payDetail) {
        this.payDetail = payDetail;
    }

    public List<List<String>> getCostDetail() {
        return costDetail;
    }

    public void setCostDetail(List<List<String>> costDetail) {
        this.costDetail = costDetail;
    }

    /**
     * 费用明细
     */
    private List<List<String>> costDetail;
}

/*
 * Gathers a user's money figures in one object: several deposit and cost amounts, a credit value,
 * a membership code and name, a deposit status, nested objects for a refund and a pre-deposit, and
 * two coupon lists. Every amount is kept as a String, so formatting or arithmetic is left to the
 * caller, and each getter returns exactly the reference its setter stored. ReturnDetail and
 * PreDepositDetail implement Serializable and can be serialized on their own, while the two coupon
 * entry classes do not implement it.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyWalletBean extends BaseBean {
    /**
     * 押金
     */
    private String deposit;

    /**
     * Returns the code held in vipLevel; getVipName gives the matching display name, but the two
     * are set independently, so nothing here keeps them consistent.
     */
    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    /**
     * 会员code
     */
    private String vipLevel;
    /**
     * 会员名称
     */
    private String vipName;

    /**
     * The flag is held as text rather than a boolean; the bean does not interpret it, so callers
     * compare the string themselves.
     */
    public String getIsVirtualUser() {
        return isVirtualUser;
    }

    public void setIsVirtualUser(String isVirtualUser) {
        this.isVirtualUser = isVirtualUser;
    }

    /**
     * 虚拟用户标志
     */
    private String isVirtualUser;

    /**
     * Returns the amount text as supplied, or null until setFineCost runs, since the field has no
     * initializer.
     */
    public String getFineCost() {
        return fineCost;
    }

    public void setFineCost(String fineCost) {
        this.fineCost = fineCost;
    }

    /**
     * 违章
     */
    private String fineCost;

    public String getChargeCost() {
        return chargeCost;
    }

    public void setChargeCost(String chargeCost) {
        this.chargeCost = chargeCost;
    }

    /**
     * 充电卡
     */
    private String chargeCost;


    /**
     * 退款详情
     */
    private ReturnDetail returnDetail;
    /**
     * 预存款详情
     */
    private PreDepositDetail preDepositDetail;

    /**
     * Returns the nested refund object, or null if none was set; callers reach payPath, payCount
     * and payDeposit through it.
     */
    public ReturnDetail getReturnDetail() {
        return returnDetail;
    }

    /**
     * Same shape as getReturnDetail but typed PreDepositDetail, whose amount getter is
     * getPreDeposit instead of getPayDeposit.
     */
    public PreDepositDetail getPreDepositDetail() {
        return preDepositDetail;
    }

    public void setPreDepositDetail(PreDepositDetail preDepositDetail) {
        this.preDepositDetail = preDepositDetail;
    }

    public void setReturnDetail(ReturnDetail returnDetail) {
        this.returnDetail = returnDetail;
    }

    /**
     * 商家优惠券
     */
    private List<ShopCouponsBean> shopCoupons;

    /**
     * Returns the stored list reference itself, not a copy, so changes the caller makes to the
     * list show up in this bean.
     */
    public List<ShopCouponsBean> getShopCoupons() {
        return shopCoupons;
    }

    public void setShopCoupons(List<ShopCouponsBean> shopCoupons) {
        this.shopCoupons = shopCoupons;
    }

    /**
     * 车辆押金
     */
    private String vehicleDeposit;

    /**
     * One of three separate deposit figures (deposit, vehicleDeposit, peccancyDeposit); the bean
     * has no method that sums them, so any total is computed by the caller.
     */
    public String getVehicleDeposit() {
        return vehicleDeposit;
    }

    public void setVehicleDeposit(String vehicleDeposit) {
        this.vehicleDeposit = vehicleDeposit;
    }

    /**
     * 违章押金
     */
    private String peccancyDeposit;

    public String getPeccancyDeposit() {
        return peccancyDeposit;
    }

    public void setPeccancyDeposit(String peccancyDeposit) {
        this.peccancyDeposit = peccancyDeposit;
    }

    /**
     * 返回信用额度
     */
    private String credit;

    /**
     * The credit figure is text and independent of the deposit fields.
     */
    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }


    /**
     * 填单差额
     */
    private String advanceCost;

    public String getAdvanceCost() {
        return advanceCost;
    }

    public void setAdvanceCost(String advanceCost) {
        this.advanceCost = advanceCost;
    }

    /**
     * Free text stored and returned as is, with no length or format check.
     */
    private String depositNote;

    public String getDepositNote() {
        return depositNote;
    }

    public void setDepositNote(String depositNote) {
        this.depositNote = depositNote;
    }

    /**
     * Reads the coupons field declared further down; field order inside a class does not affect
     * access, so this getter works wherever it sits.
     */
    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * 预存款审批状态
     */
    private String depositStatus;

    /**
     * The status is kept as a raw string; this class has no mapping to named states.
     */
    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * Holds CouponsBean entries, distinct from shopCoupons, which holds ShopCouponsBean entries
     * with extra fields.
     */
    private List<CouponsBean> coupons;

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Coupon entry with type, variety, category, id, amount, a validity window and a validity
     * flag, plus isChecked, the only primitive field, which starts false.
     */
    public static class CouponsBean {

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        /**
         * 卡券类型
         */
        private String typeId;

        public String getVarietyId() {
            return varietyId;
        }

        public void setVarietyId(String varietyId) {
            this.varietyId = varietyId;
        }

        /**
         * 卡券品种
         */
        private String varietyId;


        /**
         * 卡券类别
         */
        private String ticketType;

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        /**
         * 是否选中
         */
        private boolean isChecked = false;

        /**
         * The accessors follow boolean naming, isChecked() and setChecked(), not getIsChecked(),
         * so tools that derive property names from accessors see a property called checked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * 优惠券Id
         */
        private String couponId;
        /**
         * 优惠券金额
         */
        private String money;
        /**
         * 开始时间
         */
        private String startTime;
        /**
         * 到期时间
         */
        private String expireTime;
        /**
         * 是否可用
         */
        private String isValidate;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Start and expiry times are plain strings; no parsing or ordering check ensures the start
         * comes before the expiry.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * The validity flag is held as text and is separate from isChecked; setting one does not
         * change the other.
         */
        public String getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(String isValidate) {
            this.isValidate = isValidate;
        }
    }

    /**
     * Implements Serializable and holds only String fields, so an instance can be serialized
     * independently of the enclosing bean.
     */
    public static class ReturnDetail implements Serializable {
        public String getPayPath() {
            return payPath;
        }

        public void setPayPath(String payPath) {
            this.payPath = payPath;
        }

        /**
         * 退款方式
         */
        private String payPath;

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }

        /**
         * 打款账号
         */
        private String payCount;

        /**
         * The refund amount is text; the getter name differs from PreDepositDetail's getPreDeposit
         * even though the two classes otherwise mirror each other.
         */
        public String getPayDeposit() {
            return payDeposit;
        }

        public void setPayDeposit(String payDeposit) {
            this.payDeposit = payDeposit;
        }

        /**
         * 退款金额
         */
        private String payDeposit;


    }

    /**
     * Mirrors ReturnDetail field for field, except that the third value is preDeposit; the two
     * classes share no common type, so code handling both must treat them separately.
     */
    public static class PreDepositDetail implements Serializable {
        public String getPayPath() {
            return payPath;
        }

        public void setPayPath(String payPath) {
            this.payPath = payPath;
        }

        /**
         * 打款方式
         */
        private String payPath;

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }

        /**
         * 打款账号
         */
        private String payCount;

        public String getPreDeposit() {
            return preDeposit;
        }

        public void setPreDeposit(String preDeposit) {
            this.preDeposit = preDeposit;
        }

        /**
         * 预存款金额
         */
        private String preDeposit;


    }

    /**
     * Like CouponsBean but with actDesc, couponNum and ticketVarietyName, and without ticketType
     * or isChecked; the two classes are unrelated types, so a list of one cannot hold the other.
     */
    public static class ShopCouponsBean {

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        /**
         * 卡券类型
         */
        private String typeId;

        public String getVarietyId() {
            return varietyId;
        }

        public void setVarietyId(String varietyId) {
            this.varietyId = varietyId;
        }

        /**
         * 卡券品种
         */
        private String varietyId;

        public String getActDesc() {
            return actDesc;
        }

        public void setActDesc(String actDesc) {
            this.actDesc = actDesc;
        }

        /**
         * 优惠类型详情
         */
        private String actDesc;
        /**
         * 优惠券Id
         */
        private String couponId;
        /**
         * 优惠券金额
         */
        private String money;
        /**
         * 开始时间
         */
        private String startTime;
        /**
         * 到期时间
         */
        private String expireTime;
        /**
         * 是否可用
         */
        private String isValidate;

        /**
         * The coupon number is kept separate from couponId; different setters fill the two, and
         * nothing requires them to match.
         */
        public String getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        /**
         * 卡券编号
         */
        private String couponNum;

        public String getTicketVarietyName() {
            return ticketVarietyName;
        }

        public void setTicketVarietyName(String ticketVarietyName) {
            this.ticketVarietyName = ticketVarietyName;
        }

        /**
         * 卡券名称
         */
        private String ticketVarietyName;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        /**
         * Validity is held as text and interpreted by callers rather than by this bean.
         */
        public String getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(String isValidate) {
            this.isValidate = isValidate;
        }

    }


}

/*
 * Reads and writes key-value settings through Android SharedPreferences in two ways. One is a
 * process-wide instance bound to a single preferences file for long and string access. The other
 * is a set of static helpers that open the named file on every call. The generic setParam and
 * getParam pair picks the typed accessor from the runtime class name of the value or default, so a
 * value written as an Integer must be read back with an Integer default. Dedicated savers copy the
 * login, initialization and payment-parameter beans into the fixed files loginResult, init and
 * payparams, and readers must use those file names and keys.
 */
package com.garvirio.mobile.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.QueryPayParamsBean;

/**
 * 描 述：保存和获取本地配置文件
 */
public class SPUtils {

    /**
     * Opened once by the constructor; every instance method reads and writes only this file.
     */
    private SharedPreferences sp;
    /**
     * Lazily created shared instance, guarded by the synchronized getInstance.
     */
    private static SPUtils instance;

    /**
     * Private so that instances come only from getInstance; MODE_PRIVATE limits the file to this
     * app.
     */
    private SPUtils(Context context, String SPName) {
        sp = context.getSharedPreferences(SPName, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance, so the SPName passed then fixes the file for the
     * rest of the process. Later calls with another name still return that first file's instance.
     * The application context is kept instead of the caller's, so a short-lived Activity passed in
     * is not held by the static field.
     */
    public static synchronized SPUtils getInstance(Context context, String SPName) {
        if (instance == null) {
            instance = new SPUtils(context.getApplicationContext(), SPName);
        }
        return instance;
    }


    /**
     * apply makes the value visible to reads at once while the disk write happens later; the
     * shared instance is returned so calls can be chained.
     */
    public SPUtils putLong(String name, long vale) {
        sp.edit().putLong(name, vale).apply();
        return instance;
    }

    /**
     * Returns defValue when the key is absent; the boxed default is unboxed when passed on, so it
     * must not be null.
     */
    public long getLong(String name, Long defValue) {
        return sp.getLong(name, defValue);
    }

    public String getString(String name, String defValue) {
        return sp.getString(name, defValue);
    }


    /**
     * 保存数据key-value的存储对中,value为Object
     *
     * @param context 应用程序上下文环境context
     * @param key     存储节点名称
     * @param object  存储节点值 只能保存String Integer Boolean Float Long类型
     */
    public static void setParam(Context context, String fileName, String key, Object object) {
        // The simple class name selects the branch, so object must be non-null. A type outside the
        // five handled ones writes nothing, though the commit below still runs.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously on the calling thread, unlike putLong and the bean savers,
        // which use apply.
        editor.commit();
    }

    /**
     * 按默认值的类型读取存储节点的值，类型不支持时返回null
     */
    public static Object getParam(Context context, String fileName, String key, Object defaultObject) {
        // The default's runtime type picks the getter: an Integer default of 0 reads the key with
        // getInt and returns 0 if it is absent. A key stored under a different type than the
        // default makes SharedPreferences throw ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(fileName, context.MODE_PRIVATE);


        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    /**
     * 保存数据的key-value的String字符串类型
     *
     * @param context 应用程序上下文环境context
     * @param key     存储节点名称
     * @param str     存储节点值
     */
    public static void setStringParam(Context context, String fileName, String key, String str) {
        SharedPreferences mSP = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSP.edit();//取得编辑器
        editor.putString(key, str);
        editor.commit();
    }

    /**
     * 保存数据key-value的boolean类型
     *
     * @param context 应用程序上下文环境context
     * @param key     存储节点名称
     * @param bl      存储节点值
     */
    public static void setBooleanParam(Context context, String fileName, String key, boolean bl) {
        SharedPreferences mSP = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSP.edit();//取得编辑器
        editor.putBoolean(key, bl);
        editor.commit();
    }

    /**
     * 从SharedPreferences获取指定信息
     *
     * @param context 应用程序上下文环境context
     * @param key     存储节点名称
     * @return 存储节点的值 不存在时返回defaultStr
     */
    public static String getStringParam(Context context, String fileName, String key, String defaultStr) {
        SharedPreferences mSP = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
        return mSP.getString(key, defaultStr);
    }

    /**
     * 从SharedPreferences获取指定信息
     *
     * @param context 应用程序上下文环境context
     * @param key     存储节点名称
     * @return 存储节点的值 不存在时返回defaultbBoolean
     */
    public static boolean getBooleanParam(Context context, String fileName, String key, boolean defaultbBoolean) {
        SharedPreferences mSP = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
        return mSP.getBoolean(key, defaultbBoolean);
    }

    /**
     * 清除指定SharedPreferences文件中的全部信息
     *
     * @param context  应用程序上下文环境context
     * @param fileName 文件名称
     */
    public static void clear(Context context, String fileName) {
        SharedPreferences mSP = context.getSharedPreferences(fileName, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSP.edit();//取得编辑器
        // Empties the whole named file; for example, clear(context, "loginResult") removes
        // everything setLoginResult stored.
        editor.clear();
        editor.commit();
    }

    //    保存登录结果
    public static void setLoginResult(Context context, LoginBean bean) {
        // Each getter result goes under a key of the same name; only these keys are overwritten
        // and other keys in loginResult stay.
        SharedPreferences mSP = context.getSharedPreferences("loginResult", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSP.edit();//取得编辑器
        editor.putString("token", bean.getToken());
        editor.putString("userId", bean.getUserId());
        editor.putString("mobile", bean.getMobile());
        editor.putString("nickName", bean.getNickName());
        editor.putString("realName", bean.getRealName());
        editor.putString("headImage", bean.getHeadImage());
        editor.putString("id", bean.getId());
        editor.putString("myPic", bean.getMyPic());
        editor.putString("idPic", bean.getIdPic());
        editor.putString("drivingPic", bean.getDrivingPic());
        editor.putString("status", bean.getStatus());
        editor.putString("invitationCode", bean.getInvitationCode());
        editor.putString("canCorpPay", bean.getCanCorpPay());
        editor.putString("canChargeCorpPay", bean.getCanChargeCorpPay());
        editor.putString("zhimaScore", bean.getZhimaScore());
        editor.putString("idCard", bean.getIdCard());
        editor.putString("drivingValidTime", bean.getDrivingValidTime());
        editor.putString("drivingLastFour", bean.getDrivingLastFour());
        editor.putString("vehicleDeposit", bean.getVehicleDeposit());
        editor.putString("isVirtualUser", bean.getIsVirtualUser());
        editor.putString("noPassReason", bean.getNoPassReason());
        editor.putString("growthValue", bean.getGrowthValue());
        // chargetip is set to true on every login save, whatever the bean holds.
        editor.putBoolean("chargetip", true);
        // apply returns before the disk write finishes, but in-process reads of this file see the
        // new values immediately.
        editor.apply();
    }

    //    保存基本信息结果
    public static void setInitResult(Context context, InitBean bean) {
        // Overwrites only the keys listed below; other keys already in the init file stay.
        SharedPreferences mSP = context.getSharedPreferences("init", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSP.edit();//取得编辑器
        //联系我们
        editor.putString("ecex_lxwm", bean.getEcex_lxwm());
//        备用字段
        editor.putString("ecex_share_android", bean.getEcex_share_android());
//        用户协议
        editor.putString("ecex_yhxy", bean.getEcex_yhxy());
//        点查计费
        editor.putString("ecex_dclc", bean.getEcex_dclc());
        editor.putString("platformCustomerPhone", bean.getPlatformCustomerPhone());
        editor.putString("rescuePhone", bean.getRescuePhone());
        editor.putString("coinsForCoupon", bean.getCoinsForCoupon());
        // From here each value passes through + "", which turns it into its String form, so a null
        // is stored as the text null. The entries above are stored as returned, and a null put
        // there removes the key instead.
        editor.putString("PassengerCancelList", bean.getPassengerCancelList() + "");
        editor.putString("ServiceComments", bean.getServiceComments() + "");
        editor.putString("invitationCodeUrl", bean.getInvitationCodeUrl() + "");
        editor.putString("shopDetailHtml", bean.getShopDetailHtml() + "");
        editor.putString("shopTicket", bean.getShopTicket() + "");
        editor.putString("vipRuleUrl", bean.getVipRuleUrl() + "");
        editor.apply();
    }

    //    保存支付参数
    public static void setPayParams(Context context, QueryPayParamsBean bean) {
        // Both getWxDetail() and getAlipayDetail() are dereferenced, so both must be non-null;
        // their fields are stored under wx_ and alipay_ prefixed keys.
        SharedPreferences mSP = context.getSharedPreferences("payparams", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSP.edit();//取得编辑器
        editor.putString("wx_appId", bean.getWxDetail().getAppId());
        editor.putString("wx_appSecret", bean.getWxDetail().getAppSecret());
        editor.putString("wx_mchId", bean.getWxDetail().getMchId());
        editor.putString("alipay_appId", bean.getAlipayDetail().getAppId());
        editor.putString("alipay_privateKey", bean.getAlipayDetail().getPrivateKey());
        editor.putString("alipay_notifyUrl", bean.getAlipayDetail().getNotifyUrl());
        editor.apply();
    }


}

/*
 * Wraps one AMap location client behind a lazily created singleton. Callers build a one-shot or
 * repeating option, apply it with intLocationOption, then start, stop or destroy the client. Each
 * result arrives in onLocationChanged. A successful fix is cached for the getters, posted on
 * EventBus and passed to registered listeners. A failure notifies the listeners and, when a
 * location object exists, reports its error code to analytics. The client is static, and
 * checkClient rebuilds it after destroyLocation, so starting or configuring again after a destroy
 * works.
 */
package com.garvirio.mobile.android.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvirio.mobile.android.MyApplication;
import com.garvirio.mobile.android.app.event.MainCarListRefreshEvent;
import com.garvirio.mobile.android.app.event.MyLocUpdateEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位管理
 */
public class LocManager implements AMapLocationListener {

    private static final String TAG = "LocManager";
    /**
     * Created on the first getInstance call with the application context, never from a caller's
     * context.
     */
    private static LocManager instance;
    private Context mContext;
    /**
     * 15 000 ms, used only as the repeat interval in getAlwaysOption.
     */
    private int DEFAULT_TIME = 15 * 1000;
    //声明mLocationClient对象
    private static AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Guarded by synchronizing on the list itself in add, remove and both dispatch loops.
     */
    private List<LocationListener> mLocationListeners = new ArrayList<>();
    /**
     * Most recent successful fix; while null, the getters return "" or 0d.
     */
    private MyLocUpdateEvent lastEvent;

    private LocManager(Context context) {
        this.mContext = context;
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
    }

    /**
     * The lock covers only the null check and construction, so concurrent first calls cannot build
     * two instances.
     */
    public static LocManager getInstance() {
        synchronized (LocManager.class) {
            if (instance == null) {
                instance = new LocManager(MyApplication.AppContext);
            }
        }
        return instance;
    }

    /**
     * Only stores the option; the client does not see it until intLocationOption runs.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.mLocationOption = option;
    }

    /**
     * Uses a plain new option when none was set, rebuilds a destroyed client, then applies the
     * option to it.
     */
    public void intLocationOption() {
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        checkClient();
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    public AMapLocationClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * Returns a new one-shot, high-accuracy option with a 30 s HTTP timeout each call; nothing is
     * stored until it is passed to setLocationOption.
     */
    public AMapLocationClientOption getDefaultOption() {
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //网络请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(30000L);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);

        return mLocationOption;
    }

    /**
     * Like getDefaultOption but continuous, repeating every DEFAULT_TIME (15 s).
     */
    public AMapLocationClientOption getAlwaysOption() {
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //网络请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(30000L);
        //设置持续定位
        mLocationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(DEFAULT_TIME);

        return mLocationOption;
    }

    public void startLocation() {
        checkClient();
        if (mLocationClient != null) {
            // 启动定位
            mLocationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            // 停止定位
            mLocationClient.stopLocation();
        }
    }

    /**
     * Also clears the option, so a later intLocationOption falls back to a plain new option unless
     * setLocationOption is called again.
     */
    public void destroyLocation() {
        if (mLocationClient != null) {
            // 销毁定位客户端
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    public String getCityName() {
        if (lastEvent != null) {
            return lastEvent.getCity();
        }
        return "";
    }

    public String getAddress() {
        if (lastEvent != null) {
            return lastEvent.getAddress();
        }
        return "";
    }

    /**
     * Returns 0d rather than null before any fix, so a missing fix looks like a real zero
     * coordinate.
     */
    public Double getMyLatitude() {
        if (lastEvent != null) {
            return lastEvent.getLat();
        }
        return 0d;
    }

    public Double getMyLongitude() {
        if (lastEvent != null) {
            return lastEvent.getLon();
        }
        return 0d;
    }


    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 is AMap's success code; a null location is treated as a failure.
        if (null != location && location.getErrorCode() == 0) {

            Double lat = location.getLatitude();//获取纬度
            Double lon = location.getLongitude();//获取经度
            String city = location.getCity();
            String address = location.getAddress();
            location.getProvince();
            // Cached before posting so subscribers that call the getters read the new values.
            lastEvent = MyLocUpdateEvent.createBy(lat, lon, city, address);
            Log.i(TAG, "onReceiveLocation:" + lastEvent);
            EventBus.getDefault().post(lastEvent);
            Log.d("loc", "localmanage location is succeee");
            // Listeners run while the lock is held and the list is iterated directly, so a
            // callback must not add or remove listeners.
            synchronized (mLocationListeners) {
                for (LocationListener listener : mLocationListeners) {
                    listener.onLocation(location);
                }
            }

            // The list-refresh event is posted only while the application-wide flag is false.
            if (!MyApplication.locationErro) {
                EventBus.getDefault().post(new MainCarListRefreshEvent());
            }
        } else {
            Log.d("loc", "localmanage location is fail");
            synchronized (mLocationListeners) {
                for (LocationListener listener : mLocationListeners) {
                    listener.onFail();
                }
            }
            // A null location notifies listeners but sends no analytics event.
            if (location != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("code", location.getErrorCode() + "");
                params.put("info", location.getErrorInfo());
                MobclickAgent.onEvent(mContext, "gaodeCode", params);
            }
        }
    }


    public interface LocationListener {
        void onLocation(AMapLocation location);

        void onFail();
    }

    public void addLocationListener(LocationListener listener) {
        synchronized (mLocationListeners) {
            mLocationListeners.add(listener);
        }
    }

    public void removeLocationListener(LocationListener listener) {
        synchronized (mLocationListeners) {
            mLocationListeners.remove(listener);
        }
    }

    /**
     * Rebinds to the application context before recreating the client and re-registering this
     * listener.
     */
    private void checkClient() {
        if (mLocationClient == null) {
            this.mContext = MyApplication.AppContext;
            mLocationClient = new AMapLocationClient(mContext);
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
        }
    }
}

package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's input tips, with no online service: a request answers on the
 * main thread, code 1000, with one tip named after the keyword (none for a blank keyword). Its
 * district is the query's city, and its point the query's location or else the point in the
 * system properties amap.latitude and amap.longitude (default the centre of Yantai).
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery asked = query;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            List<Tip> tips = new ArrayList<>();
            if (asked != null && asked.getKeyword() != null && asked.getKeyword().trim().length() > 0) {
                String city = asked.getCity() == null ? "" : asked.getCity();
                LatLonPoint point = asked.getLocation();
                if (point == null) {
                    point = new LatLonPoint(Double.parseDouble(System.getProperty("amap.latitude", "37.463822")),
                            Double.parseDouble(System.getProperty("amap.longitude", "121.447935")));
                }
                Tip tip = new Tip();
                tip.setName(asked.getKeyword().trim());
                tip.setDistrict(city);
                tip.setAddress(city + asked.getKeyword().trim());
                tip.setPostion(point);
                tips.add(tip);
            }
            listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}

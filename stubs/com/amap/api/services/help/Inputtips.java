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
 * main thread, code 1000, with one tip named after the keyword. Its district is the query's city,
 * and its point the one in the system properties amap.latitude and amap.longitude (default the
 * centre of Yantai).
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
            String city = asked.getCity() == null ? "" : asked.getCity();
            Tip tip = new Tip();
            tip.setName(asked.getKeyword());
            tip.setDistrict(city);
            tip.setAddress(city + asked.getKeyword());
            tip.setPostion(new LatLonPoint(Double.parseDouble(System.getProperty("amap.latitude", "37.463822")),
                    Double.parseDouble(System.getProperty("amap.longitude", "121.447935"))));
            List<Tip> tips = new ArrayList<>();
            tips.add(tip);
            listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}

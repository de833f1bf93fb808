/*
 * Builds a day, hour and minute map for a picker whose hours run only from 8时 to 17时, with today's
 * first slot about two hours after the current time. getAll calls init, which rebuilds the map at
 * most once per clock minute, stores the date fields and day labels, and calls getAfterMonth for
 * each day's date text. Times before 6:00 are treated as 7 o'clock, and from 15:00 on the choices
 * start tomorrow and cover only two days.
 */
package com.garvirio.mobile.android.view.timepicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间选择数据
 */
public class ArrayDataDemo {

    public static final Map<String, Map<String, List<String>>> DATAs = new LinkedHashMap<String, Map<String, List<String>>>();
    private static int mYear;
    private static int mMonth;
    private static int mDay;
    private static int mHour;
    private static int mMinute;
    /**
     * Epoch minute of the last build; -1 makes the first call build.
     */
    private static long mBuiltMinute = -1;
    private static String[] day = {
            "今天",
            "明天",
            "后天"
    };

    private static String[] houre = {
            "8时", "9时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时"
    };

    private static String[] minite = {
            "0分", "10分", "20分", "30分", "40分", "50分"
    };

    private static void init() {
        // Within the same clock minute the cached DATAs is reused, since the result depends only
        // on the current hour and minute.
        long nowMinute = System.currentTimeMillis() / 60000L;
        if (!DATAs.isEmpty() && nowMinute == mBuiltMinute) {
            return;
        }
        DATAs.clear();
        mBuiltMinute = nowMinute;
        // Restores all three day labels, since a build after 15:00 leaves only two.
        day = new String[]{
                "今天",
                "明天",
                "后天"
        };
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DATE);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Before 6:00 the hour is treated as 7, so today starts at 9时 with minutes still trimmed
        // by the real minute, e.g. 3:15 gives 9时 from 20分. From 15:00 (mHour - 5 ≥ 10) nothing is
        // left today, so the labels become tomorrow and the day after, and mHour 6 makes the first
        // hour 8时.
        if (mHour -6 < 0) { //若当前时间是 0点到5点 按7点处理
            mHour = 7;
        } else if (mHour -5 >= houre.length) { //若当前时间已超出今天可选的范围 从明天开始
            day = new String[]{
                    "明天",
                    "后天"
            };
            mHour = 6 ;
        }
        for (int k = 0; k < day.length; k++) {
            // Hour index i stands for clock hour i + 8, and today starts at index mHour - 6, two
            // hours ahead; e.g. at 10:25 today starts at 12时 and indexB 3 gives 30分 onward, while
            // at 10:55 indexB 0 gives all of 12时.
            Map<String, List<String>> cityMap = new LinkedHashMap<String, List<String>>();
            //  小时
            for (int i = k == 0 ? mHour -5 >= houre.length? mHour -7 : mHour  -6: 0, l = 1; i < houre.length; i++, l++) {
                List<String> list = new ArrayList<String>();
                int indexB = 0;
                if (k == 0 && l == 1) {
                    if (10 > mMinute) {
                        indexB = 1;
                    } else if (10 <= mMinute && 20 > mMinute) {
                        indexB = 2;
                    } else if (20 <= mMinute && 30 > mMinute) {
                        indexB = 3;
                    } else if (30 <= mMinute && 40 > mMinute) {
                        indexB = 4;
                    } else if (40 <= mMinute && 50 > mMinute) {
                        indexB = 5;
                    } else if (50 <= mMinute) {
                        indexB = 0;
                    }
                }

                for (int j = indexB; j < minite.length; j++) {
                    list.add(minite[j]);
                }
                // The 8时 entry always gets all six slots, overriding any trimming; this matters
                // when today starts at 8时, as at 6:40 or after the 15:00 switch.
                if (i == 0) {   //第一个小时 显示全部分钟段
                    list.clear();
                    list.add(minite[0]);
                    list.add(minite[1]);
                    list.add(minite[2]);
                    list.add(minite[3]);
                    list.add(minite[4]);
                    list.add(minite[5]);
                }
                cityMap.put(houre[i], list);

            }
            //  天
            //当天已经过了能 选择的时间 那么  天数应该+1
            if (day.length == 2) {
                // The k + 1 offset keeps each label paired with its date, e.g. on 3月5日 after 15:00
                // the keys are 明天 3月6日 and 后天 3月7日.
                DATAs.put(day[k] + " " + getAfterMonth(k+1), cityMap);
            } else {
                DATAs.put(day[k] + " " + getAfterMonth(k), cityMap);
            }
        }
    }

    /**
     * 获得当前时间的 前后几天 月份
     */
    public static String getAfterMonth(int num) {
        // Parses the date fields init stored and lets Calendar add num days, so month ends roll
        // over correctly.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(mYear + "-" + mMonth + "-" + mDay);
        } catch (Exception e) {
        }
        calendar.setTime(date);
        calendar.add(Calendar.DATE, num);//日期加num天
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DATE);
        return month + "月" + day + "日";
    }

    public static Map<String, Map<String, List<String>>> getAll() {
        init();

        // Only the outer map is new; the hour maps and minute lists are the cached ones, which
        // later calls in the same minute hand out again.
        return new LinkedHashMap<>(DATAs);
    }

}

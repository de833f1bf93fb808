/*
 * Builds, from the device clock, a three-level map for a day, hour and minute picker. The days are
 * today, tomorrow and the day after, each keyed by a label plus a month-day date, and each maps
 * hour labels to lists of ten-minute slots. getAll runs init, which reads the clock into the
 * static date fields and then calls getAfterMonth for each day's date text, so getAfterMonth
 * relies on those fields having been set by an earlier init. Today's hours and minutes are trimmed
 * so the first slot offered is at least half an hour ahead.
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
public class AirPortTimeData {

    /**
     * Shared static result, cleared and refilled by each init; LinkedHashMap keeps days and hours
     * in the order they are added.
     */
    public static final Map<String, Map<String, List<String>>> DATAs = new LinkedHashMap<String, Map<String, List<String>>>();
    private static int mYear;
    private static int mMonth;
    private static int mDay;
    private static int mHour;
    private static int mMinute;
    private static String[] day = {
            "今天",
            "明天",
            "后天"
    };

    private static String[] houre = {
            "0点", "1点", "2点", "3点", "4点", "5点", "6点", "7点", "8点", "9点", "10点", "11点",
            "12点", "13点", "14点", "15点", "16点", "17点", "18点", "19点", "20点", "21点", "22点", "23点"
    };

    private static String[] minite = {
            "0分", "10分", "20分", "30分", "40分", "50分"
    };

    private static void init() {
        // The data is rebuilt on every call from the current clock, so the day labels and
        // today's slots follow the time of the latest call.
        DATAs.clear();
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get 1 to 12 for the date string that
        // getAfterMonth parses.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DATE);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        for (int k = 0; k < day.length; k++) {
            // Today starts at the current hour, or at the next one once 20 minutes have passed
            // (14:35 starts at 15点); the other days start at 0点. At 23:20 or later today's start
            // index is 24, so today maps to no hours.
            Map<String, List<String>> cityMap = new LinkedHashMap<String, List<String>>();
            //  小时
            for (int i = k == 0 ? mMinute >= 20 ? mHour + 1 : mHour  : 0, l = 1; i < houre.length; i++, l++) {
                List<String> list = new ArrayList<String>();
                int indexB = 0;
                // Only today's first hour gets trimmed minutes; e.g. at 14:35 indexB is 1, so 15点
                // offers 10分 onward, and at 14:05 indexB is 4, so 14点 offers 40分 onward.
                if (k == 0 && l == 1) {
                    if (mMinute <= 0) {
                        indexB = 3;
                    } else if (10 > mMinute) {
                        indexB = 4;
                    } else if (10 <= mMinute && 20 > mMinute) {
                        indexB = 5;
                    } else if (20 <= mMinute && 30 > mMinute) {
                        indexB = 0;
                    } else if (30 <= mMinute && 40 > mMinute) {
                        indexB = 1;
                    } else if (40 <= mMinute && 50 > mMinute) {
                        indexB = 2;
                    } else if (50 <= mMinute) {
                        indexB = 3;
                    }
                }
                //  分钟
                {
                    for (int j = indexB; j < minite.length; j++) {
                        list.add(minite[j]);
                    }
                }
                cityMap.put(houre[i], list);
            }
            //  天
            DATAs.put(day[k] + " " + getAfterMonth(k), cityMap);
        }
    }

    /**
     * 获得当前时间的 前后几天 月份
     */
    public static String getAfterMonth(int num) {
        // Rebuilds the date from the fields init stored and lets Calendar add num days, so month
        // and year rollover come out right, e.g. from 1月31日 with num 1 it returns 2月1日.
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

        // The outer map is a new copy, but the hour maps and minute lists inside it are the same
        // objects held in DATAs.
        return new LinkedHashMap<>(DATAs);
    }

    /**
     * 生成 0时 到 23时 的小时列表
     */
    private static ArrayList<String> getHourData() {
        // Produces 24 labels, 0时 through 23时, in order.
        ArrayList<String> list = new ArrayList<>();
        for (int k = 0; k < 24; k++) {
            StringBuffer s = new StringBuffer();
            s.append(k).append("时");
            list.add(s.toString());
        }

        return list;
    }

}

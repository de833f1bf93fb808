/*
 * Converts and formats times for display: minute counts to hour-and-minute text, past timestamps
 * to relative "ago" text, timestamp strings between layouts, and today plus an offset to a date
 * string. Each call builds its own SimpleDateFormat in the device's default time zone. The
 * timestamp-reading methods return "" or false on ParseException instead of throwing. getNowMonth
 * returns and formatMonth takes zero-based Calendar months, so the two pair directly.
 */
package com.garvirio.mobile.android.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static String getTotalTime(String time) {
        String totalTime;
        if ("".equals(time)) {
            totalTime = "";
        } else {
            // The input is a whole number of minutes, and non-numeric text throws
            // NumberFormatException. 45 gives "45分钟", 120 gives "2小时", and 135 gives "2小时15分钟".
            int i = Integer.parseInt(time);
            if (i<60){
                totalTime=String.valueOf(i)+"分钟";
            }else if (i >= 60) {
                if (i % 60 == 0) {
                    totalTime = String.valueOf(i / 60) + "小时";
                } else {
                    int a = i / 60;
                    int b = i % 60;
                    totalTime = String.valueOf(a) + "小时" +
                            String.valueOf(b) + "分钟";
                }

            } else {
                totalTime = null;
            }
        }
        return totalTime;
    }

    /**
     * 描 述：标记消息检测时间的间隔
     */
    public static String getTimeDistance(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date nowDate = null;
        try {
            // Now is formatted and reparsed so it drops milliseconds and is compared at the same
            // one-second precision as the parsed time.
            String nowTime = sdf.format(new Date());
            nowDate = sdf.parse(nowTime);
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }


        // Each unit comes from whole division of the one before, and the first bucket that fits
        // wins. A 90-second gap gives minute 1 and "1分钟前"; a 26-hour gap gives day 1 and "1天前".
        long l = (nowDate.getTime() - date.getTime()) / 1000;
        long minute = l / 60;
        long hour = minute / 60;
        long day = hour / 24;
        String timeDistance;
        if (l < 60) {
            timeDistance = l + "秒前";
        } else if (minute < 60) {
            timeDistance = minute + "分钟前";
        } else if (hour < 24) {
            timeDistance = hour + "小时前";
        } else {
            timeDistance = day + "天前";
        }
        return timeDistance;
    }

    public static boolean getTimeDistance2(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        Date nowDate = null;
        try {
            String nowTime = sdf.format(new Date());
            // The pattern cuts both times to minute precision before they are compared.
            nowDate = sdf.parse(nowTime);
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        long l = (date.getTime() - nowDate.getTime());
        // 1000*60*60*2 is two hours in milliseconds. The result is true when the time is less than
        // two hours ahead of now, which includes any time already past.
        return l < 1000 * 60 * 60 * 2;
    }

    /**
     * 描 述：获取系统当前时间
     */
    public static String getCurrentSystemTime(Context context) {
        // Renders date and time with abbreviated names in the device locale.
        String time = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        return time;
    }

    public static String getAfterMonth(int day) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int date = now.get(Calendar.DATE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            // Reparsing only year, month and day resets the time of day to midnight before the
            // offset is added.
            parse = sdf.parse(year + "-" + month + "-" + date);
        } catch (Exception e) {
        }
        now.setTime(parse);
        // Calendar carries across month and year boundaries, so day may be negative or larger than
        // the month length.
        now.add(Calendar.DATE, day);
        int y = now.get(Calendar.YEAR);
        int m = now.get(Calendar.MONTH) + 1;
        int d = now.get(Calendar.DATE);
        // Month is shifted from Calendar's zero-based value, and the parts are joined without zero
        // padding, so single-digit months and days print as one digit.
        String result = y + "-" + m + "-" + d;
        return result;
    }

    public static String formatMonth(int year, int month, int date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        // month is zero-based and Calendar is lenient, so month 12 rolls into January of the next
        // year.
        calendar.set(year, month,date);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static int getNowYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getNowMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    public static int getNowDay(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    public static String setTimeFormat(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sf2= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            // Drops the seconds from a yyyy-MM-dd HH:mm:ss string; on ParseException the result
            // stays "".
            result = sf.format(sf2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String setTimeFormat2(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sf2= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            // Keeps only the date part of a yyyy-MM-dd HH:mm:ss string; on ParseException the
            // result stays "".
            result = sf.format(sf2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String setdriverLicenseFormat(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sf2= new SimpleDateFormat("yyyyMMdd");
        String result = "";
        try {
            // Turns eight compact digits into a dash-separated year, month and day; on
            // ParseException the result stays "".
            result = sf.format(sf2.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Formats distances and URL-encodes strings for display and request building. Both distance
 * methods follow one rule: below 1000 metres the text is in metres, and otherwise it is in
 * kilometres with at most one decimal, using a locale-aware NumberFormat. isDigits decides whether
 * the metre text is reformatted or kept as given.
 */
package com.garvirio.mobile.android.util;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 描 述：字符串工具类
 */
public class StringUitl {

    /**
     * 将米转化成千米的string类型，传入的是string类型的米数
     */

    public static String getDistanceStr(String str) {
        // Parsing runs before the digit check, so a non-numeric string throws
        // NumberFormatException. "523.46" is not all digits and becomes "523.5 m"; "1500" is, and
        // since it is at least 1000 it yields "1.5 km".
        double z = Double.valueOf(str);
        if (!isDigits(str)) {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            str = df.format(z);//返回的是String类型
        }
        if (z < 1000) {

            return str + " m";
        }
//        NumberFormat是一个业抽象类，提供了数字格式化方面的方法
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(1);//设置小数位
        Double kilo = z / 1000;
        String kilometer = format.format(kilo);//格式化数字
        return kilometer + " km";
    }

    /**
     * 传入的是string类型的千米数，先换算成米再格式化
     */
    public static String getDistanceKmStr(String str) {
        // The input is in kilometres and is scaled to metres first: "0.5" gives 500, is not all
        // digits and prints as "500 m"; "2" gives 2000 and prints as "2 km".
        double z = Double.valueOf(str) * 1000;
        if (!isDigits(str)) {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            str = df.format(z);//返回的是String类型
        }
        if (z < 1000) {

            return str + " m";
        }
//        NumberFormat是一个业抽象类，提供了数字格式化方面的方法
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(1);//设置小数位
        Double kilo = z / 1000;
        String kilometer = format.format(kilo);//格式化数字
        return kilometer + " km";
    }

    /**
     * 判断是否为数字，有正负之分
     */

    public static boolean isDigits(String strNum) {
        // The digit part may be empty, so "", "+" and "-" also match; a decimal point or space
        // makes it fail.
        return strNum.matches("[-+]?[0-9]*");
    }

    public static String toURLEncoded(String paramString) {
        // null and empty input both give "", as does any exception in the encoding below.
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            // URLEncoder uses form encoding: spaces become + and non-ASCII characters become %XX
            // escapes of their UTF-8 bytes.
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
        }

        return "";
    }

}

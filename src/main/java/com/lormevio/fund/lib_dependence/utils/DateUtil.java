/*
 * Formats epoch-millisecond times and Date objects into Chinese-locale strings, parses a day
 * string back into a second-based stamp, and renders elapsed or remaining durations as Chinese
 * text. Most formatters delegate to the two convert overloads. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads. The older to*Date
 * methods catch any formatting exception and return an empty string instead.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 精确到秒
     */
    public static String toMillDate(long dateTime){
        Date date = new Date(dateTime);
        SimpleDateFormat sdf = null;
        String str="";
        try {
            // Locale.CHINA and this pattern give output such as 2021-03-05 14:07:09. No time zone
            // is set, so the device default zone applies.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            str=sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 精确到分钟
     */
    public static String toMinDate(long dateTime){
        Date date = new Date(dateTime);
        SimpleDateFormat sdf = null;
        String str="";
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            str=sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 精确到天
     */
    public static String toDayDate(long dateTime){
        Date date = new Date(dateTime);
        SimpleDateFormat sdf = null;
        String str="";
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            str=sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 精确到天，中文显示
     */
    public static String toChineseDayDate(long dateTime){
        Date date = new Date(dateTime);
        SimpleDateFormat sdf = null;
        String str = "";
        try {
            sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            str=sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Parses yyyy-MM-dd as midnight in the device time zone and returns epoch seconds as a decimal
     * string. Null or empty input returns an empty string. Text that fails to parse returns null,
     * so callers can see either result.
     */
    public static String dateToStamp(String dataStr){
        if(dataStr==null||dataStr.isEmpty()){
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dataStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(date==null){
            return null;
        }
        long ts = date.getTime();
        // Integer division by 1000 drops the milliseconds, leaving whole seconds.
        return String.valueOf(ts/1000);
    }

    /**
     * timeStamp is in seconds, not milliseconds. The method picks the largest unit the elapsed
     * time reaches and truncates, so 7,200 s gives 2小时前 and 90 s gives 1分钟前. A month counts as 30
     * days and a year as 360 days.
     */
    public static String convertTimeToFormat(long timeStamp) {
        long cutTime = (System.currentTimeMillis() / 1000) - timeStamp; //得到相差的秒数
        if (cutTime < 60 && cutTime>=0) {
            return "刚刚";
        } else if (cutTime >= 60 && cutTime < 60 * 60) {
            return cutTime / 60 + "分钟前";
        } else if (cutTime >= 60 * 60 && cutTime < 60 * 60 * 24) {
            return cutTime / 60 / 60 + "小时前";
        } else if (cutTime >= 60 * 60 * 24 && cutTime < 60 * 60 * 24 * 30) {
            return cutTime / 60 / 60 / 24 + "天前";
        } else if (cutTime >= 60 * 60 * 24 * 30 && cutTime < 60 * 60 * 24 * 30 * 12) {
            return cutTime / 60 / 60 / 24 / 30 + "个月前";
        } else if (cutTime >= 60 * 60 * 24 * 30 * 12) {
            return cutTime / 60 / 60 / 24 / 30 / 12 + "年前";
        } else {
            return "刚刚";
        }
    }

    public static String toMonthDay(long dateTime){
        return convert(dateTime, "MM-dd");
    }

    public static String toMonthDay(Date date) {
        if (date == null) {
            date = new Date();
        }
        return convert(date, "MM-dd");
    }

    public static String convert2(long dateTime){
        return convert(dateTime, "yyy.MM.dd");
    }

    /**
     * A null date gives an empty string rather than throwing. toMonthDay(Date) instead substitutes
     * the current time before calling here.
     */
    @NonNull
    public static String convert(@Nullable Date date, @NonNull String pattern) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * The long is passed straight to format, which DateFormat accepts as a Number of milliseconds,
     * so no Date object is created.
     */
    @NonNull
    public static String convert(long dateTime, @NonNull String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(dateTime);
    }

    @NonNull
    public static String convertToYYMM(long dateTime){
        return convert(dateTime, "yyyy年MM月");
    }

    @NonNull
    public static String convertToNextDebitTime(long dateTime){
        // EEEE with Locale.CHINA appends the full Chinese weekday name, e.g. 2021-03-05(星期五).
        return convert(dateTime, "yyyy-MM-dd(EEEE)");
    }

    @NonNull
    public static String toHHmm(long dateTime) {
        return convert(dateTime, "HH:mm");
    }

    @NonNull
    public static String convertToMonthDayTime(@Nullable Date date) {

        return convert(date, "MM-dd HH:mm");
    }

    @NonNull
    public static String convertToMonthDayTime(long dateTime) {
        return convertToMonthDayTime(new Date(dateTime));
    }

    /**
     * Splits a millisecond duration into days, hours, minutes and seconds, and skips any unit that
     * is zero. For example, 90,061,000 ms gives 1天1小时1分钟1秒 and 3,600,000 ms gives 1小时.
     * Milliseconds below one second are dropped, and zero or negative input yields an empty
     * string.
     */
    public static String transferLastTime(long lastTime) {
        String timeFromat = "";
        long dayTime = lastTime / (1000 * 60 * 60 * 24);
        if (dayTime > 0) {
            timeFromat += dayTime + "天";
        }

        // Each step subtracts the part already printed, so the next unit is computed from the
        // remainder only.
        long leftTime = lastTime - dayTime * (1000 * 60 * 60 * 24);
        long hour = leftTime / (1000 * 60 * 60);
        if (hour > 0) {
            timeFromat += hour + "小时";
        }

        leftTime = leftTime - hour * (1000 * 60 * 60);
        long min = leftTime / (1000 * 60);
        if (min > 0) {
            timeFromat += min + "分钟";
        }

        leftTime = leftTime - min * (1000 * 60);
        long second = leftTime / (1000);
        if (second > 0) {
            timeFromat += second + "秒";
        }

        return timeFromat;
    }

}

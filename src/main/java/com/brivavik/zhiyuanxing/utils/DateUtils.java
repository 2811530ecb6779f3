/*
 * Converts between Date objects, formatted strings and millisecond timestamps, and compares dates
 * by calendar day. Most conversions go through date2String and string2Date, which build a new
 * SimpleDateFormat on each call from the caller's pattern or the default yyyy-MM-dd. The timestamp
 * and comparison helpers chain these two, so a round trip through the string drops whatever the
 * pattern leaves out. Parse failures print a stack trace and return null rather than throwing.
 */
package com.brivavik.zhiyuanxing.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Every formatter here is created without an explicit Locale, so patterns follow the device's
 * default locale; the annotation silences the Android lint warning about that.
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * 日期对象转成对应日期格式的字符串
     *
     * @param date   日期对象
     * @param format 日期格式
     */
    public static String date2String(Date date, String format) {
        // A null date gives an empty string rather than an exception; parsing that string back
        // with string2Date yields null.
        if (date == null) return "";
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * 日期对象转成默认格式字符串
     */
    public static String date2String(Date date) {
        if (date == null) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 日期字符串转日期对象
     */
    public static Date string2Date(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads from the start of the text and ignores anything after the date, so text
            // with a time after it still parses, to midnight of that day.
            return formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 日期字符串转日期对象
     */
    public static Date string2Date(String dateString, String format) {
        // Null input returns null, the same result as a failed parse, so callers check only one
        // case.
        if (dateString == null) return null;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            return formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 时间戳转换为时间字符串
     *
     * @throws ParseException
     */
    public static String longToString(long longTimeStamp, String format) throws ParseException {
        // The timestamp is first truncated by longToDate; formatting it again with the same
        // pattern gives the same text as formatting the raw timestamp.
        Date date = longToDate(longTimeStamp, format);
        String date1 = date2String(date, format);
        return date1;
    }

    /**
     * 时间戳转换为日期
     *
     * @throws ParseException
     */
    public static Date longToDate(long longTimeStamp, String format) throws ParseException {
        // Formatting then reparsing with one pattern truncates to that pattern's precision: with
        // "yyyy-MM-dd", a timestamp at 15:42 comes back as midnight of the same day in the default
        // time zone.
        Date date = new Date(longTimeStamp);
        String date1 = date2String(date, format);
        Date date2 = string2Date(date1, format);
        return date2;
    }

    /**
     * 日期字符串类型转long类型日期
     *
     * @param date   换转之前的日期类型
     * @param format 例如：yyyy-MM-dd HH:mm:ss
     */
    public static long string2Long(String date, String format) throws ParseException {
        Date date1 = string2Date(date, format);
        // 0 is the result for null or unparsable input, the same value as the epoch instant
        // itself.
        if (date1 == null) return 0;
        long mills = date2Long(date1);
        return mills;
    }

    /**
     * 把Date类型日期转换为long类型
     */
    public static long date2Long(Date date) {
        return date.getTime();
    }

    /**
     * 判断日期是否在目标日期后（同一天也返回true）
     *
     * @param sourceDate 原日期
     * @param targetDate 目标日期
     */
    public static Boolean after(Date sourceDate, Date targetDate) {
        // Both dates are cut to yyyy-MM-dd text and reparsed, so only the day counts: 23:59 and
        // 00:01 of the same day compare equal and return true.
        String sourceDate1 = date2String(sourceDate);
        String targetDate1 = date2String(targetDate);

        if (string2Date(sourceDate1).after(string2Date(targetDate1)))
            return true;
        // equals catches the same-day case that after() alone rejects, making the test "on or
        // after".
        if (string2Date(sourceDate1).equals(string2Date(targetDate1)))
            return true;

        return false;
    }

    /**
     * Date类型对比是否为同一天
     */
    public static boolean isSameDate(Date d1, Date d2) {
        // Each date is read in the default time zone through its own Calendar; unlike after(), no
        // strings are built.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        // Month and day are compared only once the year matches, so equal months in different
        // years never count.
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 返回yyyy-MM-dd HH:mm:ss格式的时间
     */
    public static String yyyyMMddHHmmss(Date date) {
        return date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 返回yyyy-MM-dd HH格式的当前时间
     */
    public static String yyyyMMddHH() {
        // Reads the clock at the moment of the call and keeps the time only to the hour.
        return date2String(new Date(), "yyyy-MM-dd HH");
    }

    /**
     * 返回yyyy-MM-dd格式的时间
     */
    public static String yyyyMMdd(Date date) {
        return date2String(date, "yyyy-MM-dd");
    }

    /**
     * Returns a new Date moved back eight hours and leaves the argument unchanged; Calendar
     * carries across midnight, so 05:00 becomes 21:00 of the previous day.
     */
    public static Date getNewDate(Date date) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, -8);

        return calendar.getTime();
    }

}

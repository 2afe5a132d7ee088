/*
 * Converts between date strings, Date objects and epoch-millisecond timestamps using fixed
 * SimpleDateFormat patterns in the default time zone. Each method builds its own formatter per
 * call, so no formatter is shared between calls or threads; the exception is dateToStampNYRHMS,
 * which uses the caller's formatter. The dateToStamp methods pass a ParseException on to the
 * caller, while the stringToDate methods print it and return null.
 */
package com.norlaro.module.overwork.model.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * 将字符串转为时间戳
     */
    public static Long dateToStamp(String time) throws ParseException {
        // The pattern needs both a date and an hour:minute time; the result is milliseconds since
        // the epoch for that local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    public static Long dateToStampNYR(String time) throws ParseException {
        // Day-only parse gives local midnight, and text after the date is ignored, so a string
        // with a trailing time still yields midnight of that day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    public static Long dateToStampXie(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    /**
     * Whatever pattern the caller's formatter has decides what parses; if that formatter is shared
     * across threads, coordinating access is the caller's job.
     */
    public static Long dateToStampNYRHMS(String time, SimpleDateFormat simpleDateFormat) throws ParseException {
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    public static Long dateToStampNian(String time) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = simpleDateFormat.parse(time);
        return date.getTime();
    }

    /**
     * 将字符串转为日期，解析失败返回 null
     */
    public static Date stringToDate(String time) {
        // The same day-only parse as dateToStampNYR, but a failure gives null instead of an
        // exception, so callers must handle a null Date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date stringToDateM(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将日期转换为 yyyy-MM-dd 字符串
     */
    public static String dateTo(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }

    /**
     * 将时间戳转为日（dd）字符串
     *
     * @param time
     * @return
     */
    public static String dateToDD(Long time) {
        // The pattern "dd" always gives two digits, so day 5 becomes "05".
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date(time));
    }

    public static String dateToYMD(Long time) {
        // Produces the same yyyy-MM-dd form that stringToDate reads back, so a round trip lands on
        // local midnight of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }
}

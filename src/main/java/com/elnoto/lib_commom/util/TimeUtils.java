package com.elnoto.lib_commom.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers on millisecond times in the device time zone.
 */
public class TimeUtils {

    public static String long2String(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Returns 0 when the text is null or does not parse with pattern.
     */
    public static long str2Long(String text, String pattern) {
        if (text == null) return 0;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Month number 1 to 12.
     */
    public static int getMonthSpec(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Day of the month, 1 to 31.
     */
    public static int getMothDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * First day of the month before the one holding time, formatted with pattern.
     */
    public static String getLeftMonthFirstDay(long time, String pattern) {
        return monthFirstDay(time, -1, pattern);
    }

    /**
     * First day of the month after the one holding time, formatted with pattern.
     */
    public static String getRightMonthFirstDay(long time, String pattern) {
        return monthFirstDay(time, 1, pattern);
    }

    private static String monthFirstDay(long time, int monthStep, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, monthStep);
        return long2String(calendar.getTimeInMillis(), pattern);
    }

    /**
     * True when date ("yyyy-MM-dd") is a day before today; today, later days and unparsable text
     * give false.
     */
    public static boolean compareToday(String date) {
        String today = long2String(System.currentTimeMillis(), "yyyy-MM-dd");
        long day = str2Long(date, "yyyy-MM-dd");
        return day != 0 && day < str2Long(today, "yyyy-MM-dd");
    }
}

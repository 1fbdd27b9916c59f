/*
 * Parses date strings in a few fixed layouts, or as epoch milliseconds, and counts whole years
 * between two dates. parseDate picks a SimpleDateFormat by testing the string's shape against
 * regex checks in a fixed order. getYearsBetween parses both strings that way and compares their
 * calendar year, month and day. Empty or unparseable input gives null from parseDate and 0 from
 * getYearsBetween.
 */
package app.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtils {
    private static final String format1 = "yyyy-MM-dd HH:mm:ss";
    private static final String format2 = "yyyy-MM-dd";
    private static final String format3 = "yyyy-MM-dd HH:mm";
    private static final String format4 = "yyyy-MM-dd HH:mm:ss Z";

    /** String / 时间戳 → Date */
    public static Date parseDate(String dateStr, final String format) {
        if (TextUtils.isEmpty(dateStr)) return null;

        // The format argument is never read. Every branch below either replaces this default or
        // returns, so the pattern comes only from the shape of dateStr.
        DateFormat dateFormat = new SimpleDateFormat(format1);
        // The checks run in this order: full date-time, date only, signed digits as a timestamp,
        // date with minutes, and otherwise the zoned pattern with an English locale.
        if (isDateTimeFormat(dateStr)) {
            dateFormat = new SimpleDateFormat(format1);
        } else if (isDateFormat(dateStr)) {
            dateFormat = new SimpleDateFormat(format2);
        } else if (isTimestamp(dateStr)) {
            // For example, 86400000 is read as that many milliseconds after the epoch.
            // Long.parseLong is outside the try, so a digit string beyond long's range throws
            // NumberFormatException to the caller.
            return new Date(Long.parseLong(dateStr));
        }else {
            if(isDateMinuteFormat(dateStr)){
                dateFormat = new SimpleDateFormat(format3);
            }else{
                // A string with a zone offset such as +0800 after the seconds matches this
                // pattern. Any other text fails in parse and gives null.
                dateFormat = new SimpleDateFormat(format4, Locale.ENGLISH);
            }
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over into the next year instead of failing.
            return dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }




    /**
     * 计算两个日期之间的岁数
     * @param brief 早的日期，如出生日期（格式：yyyy-MM-dd）
     * @param now   晚的日期，通常为当前日期（格式：yyyy-MM-dd）
     * @return 岁数，若输入无效返回0
     */
    public static int getAge(String brief, String now) {
        return getYearsBetween(brief, now);
    }

    public static int getYearsBetween(String brief, String now) {
        if (TextUtils.isEmpty(brief) || TextUtils.isEmpty(now)) return  0;

        // Both strings are parsed by shape, so either one may also be a timestamp or a date-time
        // string.
        Date date1 = TimeUtils.parseDate(brief, format2);
        Date date2 = TimeUtils.parseDate(now, format2);
        if(date1 == null || date2 == null)return  0;

        // 获取两个日期的年、月、日信息
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date2);
        int year1 = cal1.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH) + 1;
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date1);
        int year2 = cal2.get(Calendar.YEAR);
        int month2 = cal2.get(Calendar.MONTH) + 1;
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);

        // Example: if now's year is 3 higher but its month is one lower, yearDiff is 3 and
        // monthDiff is -1, so the result is 2.
        int yearDiff = year1 - year2;
        int monthDiff = month1 - month2;
        int dayDiff = day1 - day2;

        int age = 0;
        if (yearDiff > 0) {
            age = yearDiff;
        }
        // When brief falls later than now within the same year, yearDiff is 0 and this step gives
        // -1. When brief's year is later, age stays 0 or becomes -1, and the full negative gap is
        // never returned.
        if (monthDiff < 0 || (monthDiff == 0 && dayDiff < 0)) {
            age--;
        }
        return age;
    }



    /**
     * 判断是否为日期+时间格式（yyyy-MM-dd HH:mm:ss）
     */
    public static boolean isDateTimeFormat(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return false;
        }
        // Only the shape is checked here. A value such as 99 for the month still matches.
        String regex = "^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}$";
        return Pattern.compile(regex).matcher(timeStr).matches();
    }

    /**
     * 判断是否为日期+时分格式（yyyy-MM-dd HH:mm）
     */
    public static boolean isDateMinuteFormat(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return false;
        }
        String regex = "^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}$";
        return Pattern.compile(regex).matcher(timeStr).matches();
    }

    /**
     * 判断是否为时间戳格式（负数或正数）
     */
    public static boolean isTimestamp(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return false;
        }
        // Allows an optional leading minus and then one or more digits, so -42 passes and 4a2
        // fails.
        Matcher matcher = Pattern.compile("^(-)?[0-9]*[0-9]$").matcher(timeStr);
        return matcher.find();
    }

    /**
     * 判断是否为日期格式（yyyy-MM-dd）
     */
    public static boolean isDateFormat(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return false;
        }
        String regex = "^\\d{4}-\\d{2}-\\d{2}$";
        return Pattern.compile(regex).matcher(timeStr).matches();
    }
}

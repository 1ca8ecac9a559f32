/*
 * Elapsed whole minutes pick the label first, and calendar days then decide between hours,
 * yesterday and a plain date.
 */
package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 发布时间的显示：刚刚、几分钟前、几小时前、昨天，更早的显示日期
 */
public class DateUtils {

    /**
     * @param ctime "yyyy-MM-dd HH:mm:ss"，不能解析时原样返回
     */
    public static String getDate(String ctime) {
        if (ctime == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(ctime);
        } catch (ParseException e) {
            return ctime;
        }
        // The count is in whole minutes truncated toward zero, so a future time gives zero or less
        // and is shown as 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // For example, a post at 22:30 seen at 01:00 the next day is 150 minutes old but fails the
        // same-day test, so it falls through to the yesterday check.
        if (minutes < 24 * 60 && today.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return minutes / 60 + "小时前";
        }
        // Stepping back one day rolls the year over, so on January 1 a time on December 31 is
        // recognised as yesterday.
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (today.get(Calendar.YEAR) == then.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}

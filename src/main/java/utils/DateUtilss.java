/*
 * Parses a full timestamp and compares its yyyy-MM-dd rendering with today's in the default time
 * zone; an unparseable string throws ParseException to the caller.
 */
package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 判断一个时间是否在今天
 */
public class DateUtilss {

    /**
     * @param time "yyyy-MM-dd HH:mm:ss"
     */
    public static boolean IsToday(String time) throws ParseException {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        return day.format(date).equals(day.format(new Date()));
    }
}

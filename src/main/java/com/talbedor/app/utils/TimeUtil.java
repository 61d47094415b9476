/*
 * Static helpers that turn millisecond values into display strings: the current epoch timestamp,
 * clock-style and unit-suffixed durations, a day:hour:minute:second split, and the time elapsed
 * since a parsed date. The methods keep no shared state. Most take a length in milliseconds rather
 * than a moment in time, while dateToTime measures from a parsed date up to now.
 */
package com.talbedor.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    //获取时间戳
    public static String getTimeStame() {
        // Returns the current epoch milliseconds as a decimal string.
        return System.currentTimeMillis() + "";
    }

    public static String getDateByTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        // Formatting in UTC makes a duration in milliseconds read as hours:minutes:seconds, so
        // 3725000 gives 01:02:05; lengths of a day or more wrap, because HH only runs to 23.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(new Date(time));
    }

    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Example: 3725000 ms is 3725 s, which is 5 s, 2 min and 1 h, giving "01h02m05s"; 125000
        // ms has no hours and gives "02m05s".
        return hours > 0 ? String.format("%02dh%02dm%02ds", hours, minutes, seconds) : String.format("%02dm%02ds", minutes, seconds);
    }

    public static String generateTimeLong(long time) {
        StringBuilder builder = new StringBuilder();
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        String hourstr = "";
        // Hours are not wrapped at 24, so 360000000 ms gives "100:00:00".
        if (hours < 10) {
            hourstr = String.format("%02d", hours);
        } else {
            hourstr = String.valueOf(hours);
        }
        builder.append(hourstr);
        builder.append(":");
        builder.append(String.format("%02d:%02d", minutes, seconds));
        return builder.toString();
    }

    public static String secondsTimeLong(long time) {
        // Truncates rather than rounds, so 1999 ms gives "1".
        int totalSeconds = (int) (time / 1000);
        return String.valueOf(totalSeconds);
    }

    /*
     * 毫秒转化为 天:时:分:秒
     */
    public static String secondToTimeOnday(long ms) {
        long msPerSecond = 1000;
        long msPerMinute = 60 * 1000;
        long msPerHour = 60 * 60 * 1000;
        long msPerDay = 60 * 60 * 24 * 1000;
        long day = ms / msPerDay;
        long hour = (ms - day * msPerDay) / msPerHour;
        long minute = (ms - day * msPerDay - hour * msPerHour) / msPerMinute;
        // Each unit is taken from what the larger units leave, and leftover milliseconds are
        // dropped. Example: 90061000 ms gives 1 day, 1 h, 1 min and 1 s, so the result is
        // "01:01:01:01".
        long second = (ms - day * msPerDay - hour * msPerHour - minute * msPerMinute) / msPerSecond;
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        return strDay + ":" + strHour + ":" + strMinute + ":" + strSecond;
    }

    /**
     * 按给定格式解析日期字符串，返回距今经过的时长（天、小时、分、秒），解析失败返回 null
     */
    public static String dateToTime(String str_date, String strFormat){
        //定义日期格式
        SimpleDateFormat format = new SimpleDateFormat(strFormat);
        try {
            //将字符串转换成日期类型
            Date date = format.parse(str_date);
            // Whole seconds from the parsed date to now; the format parses in the default time
            // zone.
            long elapsed = (System.currentTimeMillis() - date.getTime()) / 1000;

            long day = elapsed / (60 * 60 * 24);
            long rest = elapsed % (60 * 60 * 24);
            long hour = rest / (60 * 60);
            long minute = (rest % (60 * 60)) / 60;
            long second = (rest % (60 * 60)) % 60;

            // Example: 90061 s gives day 1 and rest 3661, so the result is "1天1小时1分1秒"; under a
            // full day the day part is left out.
            if (day > 0) {
                return day + "天" + hour + "小时" + minute + "分" + second + "秒";
            }
            return hour + "小时" + minute + "分" + second + "秒";
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Converts timestamp strings between text formats and labels dates with a weekday or a today
 * marker. Most methods parse the input with a fresh SimpleDateFormat, usually with the compact
 * yyyyMMddHHmmss pattern, then reformat it with a second pattern. Creating formatters per call
 * means none is shared across threads, which matters because SimpleDateFormat is not thread-safe.
 * The weekday-label methods chain a parse, isToday and one of the plain formatters, so a single
 * input is parsed several times. Parse failures mostly become an empty string or false rather than
 * an exception, and parsing is lenient by default, so out-of-range fields roll over instead of
 * failing.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalvodex.acuramanager.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式工具类 */
@SuppressLint("SimpleDateFormat")
public class DateFormatter {

    /**
     * @Title: isToday
     * @Description: 判断给定时间[yyyyMMddHHmmss格式]是否是今天
     * @return 是否是今天
     */
    public static boolean isToday(String str) {
        // Both calendars use the device's default time zone and locale, so "today" means the local
        // calendar day.
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date(System.currentTimeMillis()));
        Calendar curCalendar = Calendar.getInstance();
        Date curDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            curDate = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable string is treated as not today rather than reported to the caller.
            return false;
        }
        curCalendar.setTime(curDate);
        // Matching both the year and the DAY_OF_YEAR identifies one calendar day. The subtraction
        // compared against zero is just an equality test.
        return curCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)
                && curCalendar.get(Calendar.DAY_OF_YEAR) - todayCalendar.get(Calendar.DAY_OF_YEAR) == 0;
    }

    /**
     * @Title: getWeekdayName
     * @Description: 获取给定时间[yyyyMMddHHmmss格式]所在周是周几
     * @param context 上下文
     * @param str 给定时间
     * @return 周几
     */
    public static String getWeekdayName(Context context, String str) {
        // The whole body sits inside a catch-all, so a null or unparseable input ends at the empty
        // return below.
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = simpleDateFormat.parse(str);
            c.setTime(curDate);
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each value maps to its own
            // string resource.
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return context.getString(R.string.slr_week_sunday);
                case Calendar.MONDAY:
                    return context.getString(R.string.slr_week_Monday);
                case Calendar.TUESDAY:
                    return context.getString(R.string.slr_week_tuesday);
                case Calendar.WEDNESDAY:
                    return context.getString(R.string.slr_week_wednesday);
                case Calendar.THURSDAY:
                    return context.getString(R.string.slr_week_thursday);
                case Calendar.FRIDAY:
                    return context.getString(R.string.slr_week_friday);
                case Calendar.SATURDAY:
                    return context.getString(R.string.slr_week_Saturday);
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取周几
     * @param str 时间
     * @param format 0:yyyy-MM-dd HH:mm:ss;1:yyyyMMddHHmmss
     */
    public static String getWeekdayNameByFormat(Context context, String str, int format) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat;
            Date curDate;
            // Format 0 reads the dashed pattern and 1 the compact one. Any other value skips
            // parsing and leaves c at the current moment, so the result is today's weekday.
            switch (format){
                case 0:
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    curDate = simpleDateFormat.parse(str);
                    c.setTime(curDate);
                    break;
                case 1:
                    simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    curDate = simpleDateFormat.parse(str);
                    c.setTime(curDate);
                    break;
            }


            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return context.getString(R.string.slr_week_sunday);
                case Calendar.MONDAY:
                    return context.getString(R.string.slr_week_Monday);
                case Calendar.TUESDAY:
                    return context.getString(R.string.slr_week_tuesday);
                case Calendar.WEDNESDAY:
                    return context.getString(R.string.slr_week_wednesday);
                case Calendar.THURSDAY:
                    return context.getString(R.string.slr_week_thursday);
                case Calendar.FRIDAY:
                    return context.getString(R.string.slr_week_friday);
                case Calendar.SATURDAY:
                    return context.getString(R.string.slr_week_Saturday);
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * @param format true: yyyy-MM-dd / false: M月d日
     * @Title: formatDateWithWeekday
     * @Description: 格式化给定时间[yyyyMMddHHmmss格式]所在周和周几
     * @param str 给定时间
     * @return 带周几的日期
     */
    public static String formatDateWithWeekday(String str, boolean format) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // This parse exists only to get curDate for the weekday. The helpers below parse the
            // same string again on their own, and an unparseable string throws here first, so the
            // catch returns "".
            Date curDate = simpleDateFormat.parse(str);
            String dateStr;
            if (format) {
                dateStr = DateFormatter.formatDashDateFromCompact(str);
            } else {
                dateStr = DateFormatter.formatMonthDay(str);
            }
            c.setTime(curDate);
            // The today check runs before the weekday switch, so a current-day input is labelled
            // with the today marker instead of its weekday.
            if (DateFormatter.isToday(str)) {
                return dateStr + "( 今天 )";
            }
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return dateStr + "( 周日 )";
                case Calendar.MONDAY:
                    return dateStr + "( 周一 )";
                case Calendar.TUESDAY:
                    return dateStr + "( 周二 )";
                case Calendar.WEDNESDAY:
                    return dateStr + "( 周三 )";
                case Calendar.THURSDAY:
                    return dateStr + "( 周四 )";
                case Calendar.FRIDAY:
                    return dateStr + "( 周五 )";
                case Calendar.SATURDAY:
                    return dateStr + "( 周六 )";
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Uses the same labelling as formatDateWithWeekday, but with the year-month-day Chinese date
     * form and the HH:mm time after the marker, separated by a space.
     */
    public static String formatDateTimeWithWeekday(String str) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = simpleDateFormat.parse(str);
            String dateStr, timeStr;
            dateStr = DateFormatter.formatChineseDate(str);
            timeStr = DateFormatter.formatTime(str);
            c.setTime(curDate);
            if (DateFormatter.isToday(str)) {
                return dateStr + "( 今天 )" + " " + timeStr;
            }
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return dateStr + "( 周日 )" + " " + timeStr;
                case Calendar.MONDAY:
                    return dateStr + "( 周一 )" + " " + timeStr;
                case Calendar.TUESDAY:
                    return dateStr + "( 周二 )" + " " + timeStr;
                case Calendar.WEDNESDAY:
                    return dateStr + "( 周三 )" + " " + timeStr;
                case Calendar.THURSDAY:
                    return dateStr + "( 周四 )" + " " + timeStr;
                case Calendar.FRIDAY:
                    return dateStr + "( 周五 )" + " " + timeStr;
                case Calendar.SATURDAY:
                    return dateStr + "( 周六 )" + " " + timeStr;
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Works like formatDateTimeWithWeekday but leaves out the time part.
     */
    public static String formatChineseDateWithWeekday(String str) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = simpleDateFormat.parse(str);
            String dateStr;
            dateStr = DateFormatter.formatChineseDate(str);
            c.setTime(curDate);
            if (DateFormatter.isToday(str)) {
                return dateStr + "( 今天 )";
            }
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return dateStr + "( 周日 )";
                case Calendar.MONDAY:
                    return dateStr + "( 周一 )";
                case Calendar.TUESDAY:
                    return dateStr + "( 周二 )";
                case Calendar.WEDNESDAY:
                    return dateStr + "( 周三 )";
                case Calendar.THURSDAY:
                    return dateStr + "( 周四 )";
                case Calendar.FRIDAY:
                    return dateStr + "( 周五 )";
                case Calendar.SATURDAY:
                    return dateStr + "( 周六 )";
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 时间转换
     * @param str String 的时间,格式为"yyyy-MM-dd HH:mm:ss"
     * @return 输出为如"yyyy-MM-dd"的时间
     */
    public static String formatDate(String str) {
        // Unlike most methods here, the input is expected in dashed form with seconds. Null
        // returns "" before any parsing.
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy-MM-dd");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A pattern of 1 selects the compact input form. Both 0 and every other value keep the dashed
     * default set on the line below.
     */
    public static String formatDateByPattern(String str, int pattern) {
        String pattern1 = "yyyy-MM-dd HH:mm:ss";
        String pattern2;
        if (str == null)
            return "";

        switch (pattern) {
            case 0:
                pattern1 = "yyyy-MM-dd HH:mm:ss";
                break;
            case 1:
                pattern1 = "yyyyMMddHHmmss";
                break;
        }
        // The output is always the dashed date, whatever the input pattern.
        pattern2 = "yyyy-MM-dd";
        try {
            SimpleDateFormat Format = new SimpleDateFormat(pattern1);
            SimpleDateFormat formatdown = new SimpleDateFormat(pattern2);
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间转换
     * @return 输出为如"yyyy-MM-dd HH:mm"的时间
     */
    public static String formatDateMinute(String str) {
        if (str == null)
            return "";
        try {
            // The compact input is rebuilt without seconds, so any seconds value is dropped from
            // the output.
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间转换
     * @return 输出为如"yyyy/MM/dd HH:mm:ss"的时间
     */
    public static String formatSlashDateTime(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Only the separators change. All six fields are kept, and each keeps its zero
            // padding.
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间转换
     * @return 输出为如"yyyy-MM-dd HH:mm:ss"的时间
     */
    public static String formatDateTime(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间转换
     * @return 输出为如"yyyy.MM.dd HH:mm"的时间
     */
    public static String formatDotDateMinute(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Dots separate the date and the seconds are dropped, giving a fixed 16-character
            // result.
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式让化
     * @return 输出为如"yyyy.MM.dd"的时间
     */
    public static String formatDotDate(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            // The time fields are parsed but only the date goes to the output.
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy.MM.dd");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式让化
     * @return 输出为如"yyyy-MM-dd"的时间
     */
    public static String formatDashDate(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy-MM-dd");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * @Title: formatDashDateFromCompact
     * @Description: 时间格式让化, 从 yyyyMMddHHmmss 转为 yyyy-MM-dd
     */
    public static String formatDashDateFromCompact(String str) {
        if (str == null) {
            return "";
        }
        try {
            // Gives the same conversion as formatDashDate. It is used by formatDateWithWeekday
            // when its flag is true.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式让化
     * @return 输出为如"yyyy年M月d日"的时间
     */
    public static String formatChineseDate(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Unpadded M and d print single-digit months and days as one character, while yyyy
            // keeps four digits.
            SimpleDateFormat formatdown = new SimpleDateFormat(
                    "yyyy年M月d日");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式化
     * @return 输出为如"M月d日"的时间
     */
    public static String formatMonthDay(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            // The year is dropped. Used by formatDateWithWeekday when its flag is false.
            SimpleDateFormat formatdown = new SimpleDateFormat("M月d日");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式让化
     * @return yyyy.M.d
     */
    public static String formatDotDateNoPad(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Like formatDotDate but with unpadded month and day, so the result length varies.
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy.M.d");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式化
     * @return 输出为如"HH:mm"的时间
     */
    public static String formatTime(String str) {
        if (str == null)
            return "";
        try {
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            // Only the hour and minute survive. HH is the 24-hour clock, so afternoon times read
            // 12 to 23.
            SimpleDateFormat formatdown = new SimpleDateFormat("HH:mm");
            Date date = Format.parse(str);
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化分钟,输出为如"XX小时XX分钟"
     * @param intStr 时间(分钟)
     */
    public static String formatDuration(int intStr) {
        // Integer division splits the minutes into hours and a remainder: 125 gives 2 and 5, hence
        // "2小时5分钟". An input of 60 gives "1小时" because a zero remainder is left out, and 0 gives
        // an empty string.
        int hours = intStr / 60;
        int minutes = intStr % 60;
        StringBuilder sb = new StringBuilder();
        // Hours are shown only when positive. A negative input also gives a negative remainder, so
        // -30 yields "-30分钟".
        String hoursShow = hours > 0 ? hours + "小时" : "";
        sb.append(hoursShow);
        if (minutes != 0) {
            sb.append(minutes + "分钟");
        }
        return sb.toString();
    }

    public static String formatDateAfterMonths(String str, int months) {
        if (str == null)
            return "";
        try {
            Date date;
            SimpleDateFormat Format = new SimpleDateFormat("yyyyMMddHHmmss");
            date = Format.parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add clamps the day when the target month is shorter, landing on that
            // month's last day instead of spilling into the next. A negative months value moves
            // backward.
            calendar.add(Calendar.MONTH, months);
            date = calendar.getTime();
            // The shifted date is printed with unpadded month and day, matching
            // formatDotDateNoPad.
            SimpleDateFormat formatdown = new SimpleDateFormat("yyyy.M.d");
            return formatdown.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

}

/*
 * Formats and parses dates with a fixed set of patterns, and rewrites dashes as dots. Each call
 * builds a new SimpleDateFormat with Locale.CHINA and the default time zone.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Date patterns used by format and parse.
     */
    public enum DatePattern {
        yyyyMMdd("yyyy-MM-dd"),
        yyyyMMddHHmm("yyyy-MM-dd HH:mm"),
        yyyyMMddHHmmss("yyyy-MM-dd HH:mm:ss");

        private final String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    public static String format(Date date, DatePattern pattern) {
        return new SimpleDateFormat(pattern.getPattern(), Locale.CHINA).format(date);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date parse(String text, DatePattern pattern) {
        try {
            // DateFormat.parse reads from the start of the text, so extra text after a full match
            // is ignored rather than rejected.
            return new SimpleDateFormat(pattern.getPattern(), Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDateDots(String dateStr){
        // Every dash becomes a dot, so "a-b-c" gives "a.b.c"; null or empty input gives "".
        if (dateStr != null && !"".equals(dateStr)){
            return dateStr.replace("-",".");
        }
        return "";
    }
}

package app.util;

/**
 * Distances and durations as short Chinese texts.
 */
public class DistanceFormatter {

    /**
     * Under 1000 m in metres ("850米"), otherwise in kilometres with one decimal ("12.3公里").
     */
    public static String format(int metres) {
        if (metres < 1000) {
            return metres + "米";
        }
        // 12345 m gives "12.3公里".
        return String.format(java.util.Locale.CHINA, "%.1f公里", metres / 1000f);
    }

    /**
     * Whole minutes, rounded up ("5分钟"); an hour or more as hours and minutes ("1小时20分钟").
     */
    public static String formatTime(int seconds) {
        // Rounds up to whole minutes: 61 s gives 2 minutes and 0 s gives "0分钟".
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        // Whole hours drop the minutes: 120 minutes gives "2小时".
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }
}

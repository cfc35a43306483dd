package app.util;

public class DateUtils {

    /**
     * Replaces every "-" with ".": "2020-01-05" gives "2020.01.05"; null or empty gives "".
     */
    public static String formatDateDots(String dateStr){
        if (dateStr != null && !"".equals(dateStr)){
            return dateStr.replace("-",".");
        }
        return "";
    }
}

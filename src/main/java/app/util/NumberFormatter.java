/*
 * Formats a Double with no decimals, rounding half-even: 2.5 gives "2" and 3.5 gives "4".
 */
package app.util;

import java.text.DecimalFormat;

public class NumberFormatter {
    public static String formatAsInteger(Double value){
        DecimalFormat format = new DecimalFormat("#");
        return format.format(value);
    }
}

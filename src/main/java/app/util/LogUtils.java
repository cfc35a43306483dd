/*
 * Forwards messages and format arguments to LogPrinter while the static enabled flag is true.
 */
package app.util;

public class LogUtils {
    public static boolean enabled = true;

    public static void log(String message, Object... args){
        if(enabled){
            LogPrinter.print(message, args);
        }
    }
}

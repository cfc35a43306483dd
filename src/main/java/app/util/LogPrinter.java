/*
 * Builds a debug message and writes it to Logcat under the current config's tag. The message can
 * be preceded by the thread name and a few caller stack frames. create replaces the config that
 * every later print uses.
 */
package app.util;

import android.util.Log;

/**
 * The app's logger: MainApplication makes its config with create(tag), LogUtils prints through it.
 */
public class LogPrinter {

    private static LoggerConfig config = new LoggerConfig("LogPrinter");

    public static LoggerConfig create(String tag) {
        config = new LoggerConfig(tag);
        return config;
    }

    public static void print(String message, Object... args) {
        // Reading the config once keeps a concurrent create from mixing two configs in one
        // message.
        LoggerConfig current = config;
        if (current.getLogLevel() == LogLevel.NONE) {
            return;
        }
        // Without arguments the message is used as it is, so a literal % in it is not read as a
        // format specifier.
        String text = (args == null || args.length == 0) ? message : String.format(message, args);
        StringBuilder builder = new StringBuilder();
        if (current.isThreadEnabled()) {
            builder.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Example: if the last logger frame is at index 4, printing starts at index 5 plus
        // methodOffset. The loop stops after methodCount frames or at the end of the trace.
        int first = callerIndex(trace) + current.getMethodOffset();
        for (int i = 0; i < current.getMethodCount() && first + i < trace.length; i++) {
            StackTraceElement element = trace[first + i];
            builder.append(element.getClassName()).append('.').append(element.getMethodName())
                    .append(" (").append(element.getFileName()).append(':').append(element.getLineNumber()).append(")\n");
        }
        builder.append(text);
        Log.d(current.getTag(), builder.toString());
    }

    /**
     * Index of the frame just below the last logger frame (LogPrinter or LogUtils).
     */
    private static int callerIndex(StackTraceElement[] trace) {
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (name.equals(LogPrinter.class.getName()) || name.equals(LogUtils.class.getName())) {
                last = i;
            }
        }
        return last + 1;
    }
}

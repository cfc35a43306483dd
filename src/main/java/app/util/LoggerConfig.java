package app.util;

/**
 * Settings of LogPrinter, made by LogPrinter.create(tag) and read on every print.
 */
public class LoggerConfig {
    private final String tag;
    /**
     * By default, two caller frames are printed above each message.
     */
    private int methodCount = 2;
    private int methodOffset = 0;
    private boolean threadEnabled = false;
    /**
     * Messages are printed by default.
     */
    private LogLevel logLevel = LogLevel.FULL;

    public LoggerConfig(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getMethodCount() {
        return methodCount;
    }

    /** Number of caller stack frames printed above the message. */
    public void setMethodCount(int methodCount) {
        this.methodCount = methodCount;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    /** Caller frames skipped before the printed ones. */
    public void setMethodOffset(int methodOffset) {
        this.methodOffset = methodOffset;
    }

    public boolean isThreadEnabled() {
        return threadEnabled;
    }

    /** Prints the thread name with each message. */
    public void setThreadEnabled() {
        // Only turns the thread name on; nothing here turns it off again.
        this.threadEnabled = true;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}

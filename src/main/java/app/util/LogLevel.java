package app.util;

/**
 * FULL prints every LogPrinter call, NONE drops them.
 */
public enum LogLevel {
    /**
     * LoggerConfig starts at FULL.
     */
    FULL,
    NONE
}

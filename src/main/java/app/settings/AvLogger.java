/*
 * Logging facade with a fixed tag and two helpers that build a caller-location prefix such as
 * "[Main.java > run > #42] " from the current thread's stack; the public level methods take a
 * message and do nothing with it.
 */
package app.settings;

public class AvLogger {
    private static final String TAG = "AvComparative";

    private static String withCallerLocation(String text) {
        // The frame is picked by fixed depth 4, so the reported location depends on exactly how
        // many calls lie between the logging site and here; adding or removing a wrapper shifts
        // it.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        String fileName = stackTraceElement.getFileName();
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();

        return "[" + fileName + " > " + methodName + " > #" + lineNumber + "] " + text;
    }

    private static String callerLocation() {
        // Same frame choice as withCallerLocation, but returns only the prefix, ending in a space,
        // for the caller to append text to.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[4];
        String fileName = stackTraceElement.getFileName();
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();

        return "[" + fileName + " > " + methodName + " > #" + lineNumber + "] ";
    }

    // Logging is disabled: all log methods are no-ops.
    public static void verbose(String msg) {
    }

    public static void debug(String msg) {
    }

    public static void info(String msg) {
    }

    public static void warning(String msg) {
    }

    public static void error(String msg) {
    }

}

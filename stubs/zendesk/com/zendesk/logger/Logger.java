// Stand-in for the Zendesk Support SDK (zendesk.*, com.zendesk.*), which no registry here serves: only what the app calls.
package com.zendesk.logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stand-in SDK writes no log lines, so the appenders are kept but never called. */
public final class Logger {
    /** Whether SDK logging is on; read and written directly by the app. */
    public static volatile boolean loggable;

    /** Extra receivers for SDK log lines. */
    public static final List<LogAppender> USER_DEFINED_APPENDER = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public enum Priority {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    public interface LogAppender {
        void log(Priority priority, String tag, String message, Exception e);
    }
}

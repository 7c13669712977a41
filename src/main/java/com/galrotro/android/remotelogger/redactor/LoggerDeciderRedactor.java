package com.galrotro.android.remotelogger.redactor;

import com.galrotro.android.remotelogger.LogMessage;

/**
 * Intercept a log message and decide if it should be sent to your logger remote or not
 */
public interface LoggerDeciderRedactor {
    /**
     * Returning true marks the log to be redacted rather than sent.
     */
    boolean shouldRedact(LogMessage log);
}

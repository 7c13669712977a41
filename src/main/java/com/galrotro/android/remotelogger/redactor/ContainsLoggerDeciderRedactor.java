/*
 * Marks a log for redaction when its message contains the configured substring anywhere, using
 * case-sensitive String.contains.
 */
package com.galrotro.android.remotelogger.redactor;

import com.galrotro.android.remotelogger.LogMessage;

public class ContainsLoggerDeciderRedactor implements LoggerDeciderRedactor {
    public final String search;

    public ContainsLoggerDeciderRedactor(String search) {
        this.search = search;
    }

    @Override
    public boolean shouldRedact(LogMessage log) {
        return log.message.contains(search);
    }
}

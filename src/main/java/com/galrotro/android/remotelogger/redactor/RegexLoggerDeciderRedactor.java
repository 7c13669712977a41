/*
 * Marks a log for redaction only when the whole message matches the pattern, reusing one Matcher
 * reset on each call.
 */
package com.galrotro.android.remotelogger.redactor;

import com.galrotro.android.remotelogger.LogMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexLoggerDeciderRedactor implements LoggerDeciderRedactor {
    public final Matcher matcher;

    public RegexLoggerDeciderRedactor(Pattern pattern) {
        this.matcher = pattern.matcher("");
    }

    @Override
    public boolean shouldRedact(LogMessage log) {
        matcher.reset(log.message);
        // matches() needs the entire message to match, so pattern err rejects "an err".
        return matcher.matches();
    }
}

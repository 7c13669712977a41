/*
 * Passes log messages whose entire message text matches the regex, which compile builds once and
 * reuses through one Matcher.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

import com.galrotro.android.remotelogger.LogMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class RegexMessageRule extends Rule<LogMessage>  {
    private final String match;
    private Pattern pattern;
    private Matcher matcher;


    public RegexMessageRule(String match) {
        this.match = match;
    }

    @Override public void compile() {
        // Only the first compile builds the pattern; later calls keep it and its matcher.
        if (pattern == null) {
            pattern = Pattern.compile(match);
            matcher = pattern.matcher("");
        }
    }

    @Override public boolean check(LogMessage input) {
        // Before compile runs, every message fails instead of throwing.
        if (pattern == null) {
            return false;
        }

        matcher.reset(input.message);
        return matcher.matches();
    }
}

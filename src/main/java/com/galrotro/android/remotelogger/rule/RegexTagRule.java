/*
 * Passes log messages whose entire tag matches the regex; until compile runs, check returns false.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

import com.galrotro.android.remotelogger.LogMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class RegexTagRule extends Rule<LogMessage> {
    private final String match;
    private Pattern pattern;
    private Matcher matcher;

    public RegexTagRule(String match) {
        this.match = match;
    }

    @Override public void compile() {
        // Each compile call rebuilds both the pattern and the matcher, with no already-compiled
        // guard.
        pattern = Pattern.compile(match);
        matcher = pattern.matcher("");
    }

    @Override public boolean check(LogMessage input) {
        if (pattern == null) {
            return false;
        }

        matcher.reset(input.tag);
        return matcher.matches();
    }
}

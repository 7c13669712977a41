/*
 * Passes metadata maps whose value under key fully matches a regex. compile must run before check,
 * because until then the pattern is null and every check returns false. compile builds the pattern
 * once and one Matcher is reused for each check.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class MetaValueRegexMatchRule extends Rule<Map<String, String>> {
    private final String key;
    private final String match;
    private Pattern pattern;
    private Matcher matcher;

    public MetaValueRegexMatchRule(String key, String match) {
        this.key = key;
        this.match = match;
    }

    @Override public void compile() {
        // This guard makes repeated compile calls a no-op, keeping the first pattern.
        if (pattern == null) {
            pattern = Pattern.compile(match);
            matcher = pattern.matcher("");
        }
    }

    @Override public String toString() {
        return "MetaValueRegexMatchRule{" +
                "key='" + key + '\'' +
                ", match='" + match + '\'' +
                ", pattern=" + pattern +
                '}';
    }

    @Override public boolean check(Map<String, String> input) {
        // An uncompiled rule returns false rather than throwing.
        if (pattern == null) {
            return false;
        }

        String objectValue = input.get(key);
        // An absent key never matches, even when the pattern would accept empty text such as .*.
        if (objectValue == null) {
            return false;
        }

        matcher.reset(objectValue);
        // The whole value must match, not just part of it.
        return matcher.matches();
    }
}

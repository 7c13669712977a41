/*
 * Passes metadata maps whose value under key equals the configured value; there is nothing to
 * prepare in compile.
 */
package com.galrotro.android.remotelogger.rule;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class MetaValueEqualsRule extends Rule<Map<String, String>> {

    public String key;
    public String value;

    @Override public String toString() {
        return "MetaValueEqualsRule{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override public boolean check(Map<String, String> input) {
        String objectVal = input.get(key);

        // A missing or null-mapped key passes only when the configured value is also null; key
        // absent with value "x" gives false.
        if (objectVal == null) {
            return value == null;
        }

        return objectVal.equals(value);
    }

    @Override public void compile() {
        // Don't need to compile anything
    }
}

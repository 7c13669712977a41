package com.aldabex.mobile.fortersdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration values as the server sent them, mostly strings.
 */
public final class ConfigValues {
    public final Map<SdkConfigKey, Object> values = new HashMap<>();

    /**
     * The value as an int, or -1 when it is absent or not a whole number.
     */
    public int getInt(SdkConfigKey key) {
        Object value = values.get(key);
        if (value == null) {
            return -1;
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

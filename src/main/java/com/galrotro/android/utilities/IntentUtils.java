/*
 * Renders an Intent's extras as one line of quoted key=value pairs separated by commas.
 */
package com.galrotro.android.utilities;

import android.content.Intent;
import android.os.Bundle;

public final class IntentUtils {

    private IntentUtils() {
        throw new IllegalAccessError("No instances.");
    }

    public static String getExtrasAsString(final Intent data) {
        // A null intent and an intent with no extras both give the literal text null. A Bundle
        // with zero keys gives an empty string.
        if (data == null) {
            return "null";
        }

        final StringBuilder stringBuilder = new StringBuilder();
        final Bundle extras = data.getExtras();
        if (extras == null) {
            return "null";
        }
        for (String key : extras.keySet()) {
            // Each value goes through String.valueOf, so key a holding 1 gives 'a'='1' and a null
            // value prints as 'null'.
            stringBuilder.append('\'').append(key).append("'=").append("'").append(String.valueOf(extras.get(key))).append("',");
        }
        final String s = stringBuilder.toString();
        // Drop the trailing comma, if any entries were written
        return s.isEmpty() ? s : s.substring(0, s.length() - 1);
    }
}

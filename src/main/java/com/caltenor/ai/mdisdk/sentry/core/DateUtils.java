/*
 * Formats and parses timestamps with one fixed pattern in UTC.
 */
package com.caltenor.ai.mdisdk.sentry.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 timestamps in UTC with milliseconds, e.g. "2024-01-31T09:30:00.000Z".
 */
public abstract class DateUtils {
    private static SimpleDateFormat format() {
        // Makes a new formatter per call, since one SimpleDateFormat must not be used by two
        // threads at once. Locale.ROOT keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String getTimestamp(Date date) {
        return format().format(date);
    }

    /**
     * The inverse of getTimestamp; text in another form throws IllegalArgumentException.
     */
    public static Date getDateTime(String timestamp) {
        try {
            // The 'Z' is matched as literal text, so the zone comes only from the UTC setting.
            return format().parse(timestamp);
        } catch (ParseException e) {
            throw new IllegalArgumentException("timestamp is not ISO 8601: " + timestamp, e);
        }
    }
}

/*
 * Converts Date values to and from JSON strings in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS, always
 * interpreted in UTC. The constructor fixes the zone of the one shared format, and both read and
 * write go through that same instance.
 */
package com.galrotro.android.remotelogger.api.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats date objects as UTC date-time strings with milliseconds
 */
public class UtcIso8601ExtendedDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * The pattern has no zone suffix, so the zone set in the constructor decides the text; a Date
     * at noon UTC writes as ...T12:00:00.000 on any device.
     */
    public final DateFormat iso8601Format =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    public UtcIso8601ExtendedDateTypeAdapter() {
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public Date read(final JsonReader in) throws IOException {

        // The JSON null is consumed so the reader moves past it, then mapped to a null Date.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String date = in.nextString();
        // A zero-length string yields null without reaching the parser.
        if (date == null || date.length() == 0) {
            return null;
        }

        try {
            return iso8601Format.parse(date);
        } catch (ParseException e) {
            // Unparseable dates are read as null
        }

        // Reached only when parsing threw, so malformed text becomes null instead of an exception.
        return null;
    }

    @Override
    public void write(final JsonWriter out, final Date value) throws IOException {
        // A null Date is written as JSON null, which read maps back to null.
        if (value == null) {
            out.nullValue();
            return;
        }

        String dateFormatted = iso8601Format.format(value);
        out.value(dateFormatted);
    }
}

/*
 * Converts Date values to and from JSON strings using one UTC ISO 8601 DateFormat, taken from
 * GalroTroApiDates when the adapter is built.
 */
package com.galrotro.api.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.galrotro.api.util.GalroTroApiDates;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

/**
 * Gson type adapter for JSON UTC dates in ISO 8601 format
 */
public final class UtcIso8601DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * ISO 8601 UTC date format object.
     */
    private final DateFormat iso8601Format = GalroTroApiDates.DATE_FORMAT_UTC.get();

    @Override
    public Date read(JsonReader in) throws IOException {
        return readDate(in);
    }

    /**
     * DateFormat instances are not thread-safe, so write and readDate are both synchronized on the
     * adapter; read itself only delegates.
     */
    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {

        final Date date = value;
        final String dateFormatAsString = iso8601Format.format(date);
        out.value(dateFormatAsString);
    }

    private synchronized Date readDate(JsonReader in) throws IOException {
        try {
            return iso8601Format.parse(in.nextString());
        } catch (ParseException e) {
            // Wraps ParseException so that a malformed date reaches Gson callers as an
            // IOException, with the original exception as its cause.
            throw new IOException(e);
        }
    }
}

/*
 * Converts java.util.Date values to and from JSON strings for Gson, using one shared
 * SimpleDateFormat fixed to UTC with millisecond precision and no zone suffix.
 */
package com.galrotro.android.remotelogger.api.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class UtcIso8601DateTypeAdapter extends TypeAdapter<Date> {
    private final DateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    public UtcIso8601DateTypeAdapter() {
        // Without this call the formatter would use the device's default zone; with it, epoch 0 is
        // written as 1970-01-01T00:00:00.000 on every device.
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        out.value(iso8601Format.format(value));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        return readDate(in);
    }

    private Date readDate(JsonReader in) throws IOException {
        try {
            return iso8601Format.parse(in.nextString());
        } catch (ParseException e) {
            // Wrapping the ParseException keeps read within the TypeAdapter contract, which only
            // declares IOException.
            throw new IOException(e);
        }
    }
}

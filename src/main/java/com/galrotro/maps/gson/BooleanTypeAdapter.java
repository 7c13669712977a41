/*
 * Gson adapter that writes Booleans as JSON true, false or null, and reads them leniently from
 * booleans, strings, numbers or null.
 */
package com.galrotro.maps.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public final void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public final Boolean read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                // The null token must be consumed so the reader advances past it.
                in.nextNull();
                return null;
            case STRING:
                // parseBoolean is true only for "true" in any letter case, so "yes" or "1" read as
                // false.
                return Boolean.parseBoolean(in.nextString());
            case NUMBER:
                // Any nonzero integer is true, so 2 gives true and 0 gives false; a fractional
                // number such as 0.5 makes nextInt throw NumberFormatException.
                return in.nextInt() != 0;
            default:
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }
}

package com.galrotro.maps.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrotro.maps.model.listing.ListingWarningCode;

import java.io.IOException;

/**
 * Configure Gson to respect our {@link ListingWarningCode} data class in responses
 *
 * Null values from API will be mapped as {@link ListingWarningCode#NULL}
 */
public class WarningCodeTypeAdapter extends TypeAdapter<ListingWarningCode> {

    @Override public ListingWarningCode read(JsonReader in) throws IOException {
        // The null token must be consumed with nextNull, or the reader stays stuck on it for the
        // next read.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return ListingWarningCode.NULL;
        }

        // Any other token is read as a long; a value that can't be parsed as one makes nextLong
        // throw.
        return new ListingWarningCode(in.nextLong());
    }

    @Override public void write(JsonWriter out, ListingWarningCode value) throws IOException {
        // A null value is written as JSON null, which read turns into ListingWarningCode.NULL
        // rather than null.
        if (value != null) {
            out.value(value.getCode());
        } else {
            out.nullValue();
        }
    }
}

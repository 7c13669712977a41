package com.galrotro.maps.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrotro.listing.model.listing.LegacyListingWarningCode;

import java.io.IOException;

/**
 * Configure Gson to respect our {@link LegacyListingWarningCode} data class in responses
 *
 * Null values from API will be mapped as {@link LegacyListingWarningCode#NULL}
 */
public class LegacyWarningCodeTypeAdapter extends TypeAdapter<LegacyListingWarningCode> {

    @Override public LegacyListingWarningCode read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return LegacyListingWarningCode.NULL;
        }

        return new LegacyListingWarningCode(in.nextLong());
    }

    @Override public void write(JsonWriter out, LegacyListingWarningCode value) throws IOException {
        if (value != null) {
            out.value(value.getCode());
        } else {
            out.nullValue();
        }
    }
}

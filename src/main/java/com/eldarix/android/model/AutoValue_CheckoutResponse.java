/*
 * Converts a checkout response holding one redirect URL to and from JSON with Gson, under the key
 * redirect_url. GsonTypeAdapter keeps the Gson instance it was built with. It asks that instance
 * for the String adapter only on first use and caches it for later calls. Reading fills a
 * CheckoutResponse builder key by key and builds once the JSON object closes.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CheckoutResponse extends $AutoValue_CheckoutResponse {
    public AutoValue_CheckoutResponse(
            final String redirectUrl) {
        super(redirectUrl);
    }

    static final class GsonTypeAdapter extends TypeAdapter<CheckoutResponse> {
        private final Gson gson;
        /**
         * Volatile so an adapter cached by one thread is seen by others; if two threads race, each
         * simply looks it up once.
         */
        private volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CheckoutResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("redirect_url");
            // A null URL becomes a JSON null; whether the name and null pair actually appear
            // depends on the writer's serializeNulls setting.
            if (object.redirectUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.redirectUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public CheckoutResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            CheckoutResponse.Builder builder = CheckoutResponse.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and never reaches the builder, so {"redirect_url":
                // null} reads the same as a missing key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "redirect_url": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.setRedirectUrl(string_adapter.read(jsonReader));
                        break;
                    }
                    // Unknown keys are skipped whole, so {"redirect_url":"u","x":{"y":1}} still
                    // yields the URL "u" and leaves the reader on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "CheckoutResponse" + ")";
        }
    }
}

/*
 * Converts a promo response, which wraps one Promo, to and from JSON with Gson under the key
 * promo. Both directions pass the inner object to the adapter Gson has for Promo, which is fetched
 * on first use and cached in a volatile field. Read skips null values and unknown keys. As a
 * result, {} and {"promo": null} both reach build() with promo never set on the builder.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PromoResponse extends $AutoValue_PromoResponse {
    public AutoValue_PromoResponse(
            final Promo promo) {
        super(
                promo);
    }

    static final class GsonTypeAdapter extends TypeAdapter<PromoResponse> {
        private final Gson gson;
        /**
         * Cached so repeated calls skip the Gson lookup; each use reads the volatile field only
         * once, into a local variable.
         */
        private volatile TypeAdapter<Promo> promo_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PromoResponse object) throws IOException {
            // A null response becomes a bare JSON null rather than an empty object, which matches
            // read returning null for that token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("promo");
            if (object.promo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Promo> promo_adapter = this.promo_adapter;
                if (promo_adapter == null) {
                    promo_adapter = gson.getAdapter(Promo.class);
                    this.promo_adapter = promo_adapter;
                }
                promo_adapter.write(jsonWriter, object.promo());
            }
            jsonWriter.endObject();
        }

        @Override
        public PromoResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null maps back to a null PromoResponse without creating a builder.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PromoResponse.Builder builder = PromoResponse.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "promo": {
                        TypeAdapter<Promo> promo_adapter = this.promo_adapter;
                        if (promo_adapter == null) {
                            promo_adapter = gson.getAdapter(Promo.class);
                            this.promo_adapter = promo_adapter;
                        }
                        builder.setPromo(promo_adapter.read(jsonReader));
                        break;
                    }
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
            return "TypeAdapter(" + "PromoResponse" + ")";
        }
    }
}

/*
 * Converts a promo config, made of a prequal flag and a style string, to and from JSON with Gson
 * under the keys promo_prequal_enabled and promo_style. The flag is a primitive boolean, so write
 * emits it as true or false every time, while a null style becomes JSON null. Read walks the
 * object's keys and hands each value to a Boolean or String adapter, which is taken from the Gson
 * instance on first use and then cached. It builds from the builder when the object ends.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PromoConfig extends $AutoValue_PromoConfig {
    public AutoValue_PromoConfig(
            final boolean promoPrequalEnabled,
            final String promoStyle) {
        super(
                promoPrequalEnabled,
                promoStyle);
    }


    static final class GsonTypeAdapter extends TypeAdapter<PromoConfig> {
        private final Gson gson;
        /**
         * Typed on the boxed Boolean because Gson adapters work on objects; the primitive flag is
         * autoboxed when written.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
        private volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PromoConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("promo_prequal_enabled");
            // Unlike the other fields, this one needs no null check, since a primitive boolean
            // cannot be null.
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
            }
            boolean__adapter.write(jsonWriter, object.promoPrequalEnabled());
            jsonWriter.name("promo_style");
            if (object.promoStyle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.promoStyle());
            }
            jsonWriter.endObject();
        }

        @Override
        public PromoConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PromoConfig.Builder builder = PromoConfig.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for either key is dropped here, so "promo_prequal_enabled": null
                // never reaches setPromoPrequalEnabled and the builder keeps its current value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "promo_prequal_enabled": {
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        // The Boolean read here is non-null, because null tokens were filtered out
                        // before the switch.
                        builder.setPromoPrequalEnabled(boolean__adapter.read(jsonReader));
                        break;
                    }
                    case "promo_style": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.setPromoStyle(string_adapter.read(jsonReader));
                        break;
                    }
                    // Keys other than the two known ones are skipped, so extra fields in the JSON
                    // are tolerated.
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
            return "TypeAdapter(" + "PromoConfig" + ")";
        }
    }
}

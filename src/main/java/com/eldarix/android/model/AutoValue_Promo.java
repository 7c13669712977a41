/*
 * Converts a promo, made of two strings and a nested config, to and from JSON with Gson under the
 * keys ala, html_ala and config. Write emits the three names in that order, with null fields
 * written as JSON null. Read accepts keys in any order, skips unknown keys and null values, and
 * builds a Promo from whatever was set. The nested config is handed to the adapter Gson holds for
 * PromoConfig, so the config's own key mapping lives there. Adapters come from the Gson instance
 * passed in and are cached in fields on first use.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Promo extends $AutoValue_Promo {
    public AutoValue_Promo(
            final String ala,
            final String htmlAla,
            final PromoConfig promoConfig) {
        super(
                ala,
                htmlAla,
                promoConfig);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Promo> {
        private final Gson gson;
        /**
         * Cached on first use; volatile so the assignment is visible to other threads sharing this
         * adapter.
         */
        private volatile TypeAdapter<PromoConfig> promoConfig_adapter;
        /**
         * Shared by both string fields, so whichever one is handled first looks it up for both.
         */
        private volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Promo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ala");
            if (object.ala() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.ala());
            }
            jsonWriter.name("html_ala");
            if (object.htmlAla() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.htmlAla());
            }
            // Delegating keeps the nested layout in one place: the PromoConfig adapter writes the
            // whole inner object as this name's value.
            jsonWriter.name("config");
            if (object.promoConfig() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PromoConfig> promoConfig_adapter = this.promoConfig_adapter;
                if (promoConfig_adapter == null) {
                    promoConfig_adapter = gson.getAdapter(PromoConfig.class);
                    this.promoConfig_adapter = promoConfig_adapter;
                }
                promoConfig_adapter.write(jsonWriter, object.promoConfig());
            }
            jsonWriter.endObject();
        }

        @Override
        public Promo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Promo.Builder builder = Promo.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed before the switch, so no adapter is handed a JSON null,
                // and the builder keeps whatever it held for that key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Key matching is exact and case-sensitive, so "Ala" falls through to the default
                // branch.
                switch (_name) {
                    case "ala": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.setAla(string_adapter.read(jsonReader));
                        break;
                    }
                    case "html_ala": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.setHtmlAla(string_adapter.read(jsonReader));
                        break;
                    }
                    case "config": {
                        TypeAdapter<PromoConfig> promoConfig_adapter = this.promoConfig_adapter;
                        if (promoConfig_adapter == null) {
                            promoConfig_adapter = gson.getAdapter(PromoConfig.class);
                            this.promoConfig_adapter = promoConfig_adapter;
                        }
                        builder.setPromoConfig(promoConfig_adapter.read(jsonReader));
                        break;
                    }
                    // skipValue consumes a whole nested array or object, keeping the reader
                    // aligned on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject expects the closing brace, which the loop guarantees by consuming every
            // name together with its value.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Promo" + ")";
        }
    }
}

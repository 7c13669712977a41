/*
 * Immutable promo payload with two optional strings, from the ala and html_ala keys, and an
 * optional nested PromoConfig from the config key. Gson reads it through the adapter that
 * typeAdapter returns.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Promo {

    @Nullable
    @SerializedName("ala")
    public abstract String ala();

    @Nullable
    @SerializedName("html_ala")
    public abstract String htmlAla();

    /**
     * The Java name promoConfig differs from its JSON key config, so this annotation is what links
     * the two.
     */
    @Nullable
    @SerializedName("config")
    public abstract PromoConfig promoConfig();

    public static Builder builder() {
        return new $AutoValue_Promo.Builder();
    }

    public static TypeAdapter<Promo> typeAdapter(Gson gson) {
        return new AutoValue_Promo.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAla(String value);
        public abstract Builder setHtmlAla(String value);
        public abstract Builder setPromoConfig(PromoConfig value);

        public abstract Promo build();
    }
}

/*
 * Immutable promo settings: a prequal flag and an optional style string, read by Gson through the
 * adapter that typeAdapter returns.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PromoConfig {

    @SerializedName("promo_prequal_enabled")
    public abstract boolean promoPrequalEnabled();

    @Nullable
    @SerializedName("promo_style")
    public abstract String promoStyle();

    public static Builder builder() {
        return new $AutoValue_PromoConfig.Builder();
    }

    public static TypeAdapter<PromoConfig> typeAdapter(Gson gson) {
        return new AutoValue_PromoConfig.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPromoPrequalEnabled(boolean value);
        public abstract Builder setPromoStyle(String value);

        public abstract PromoConfig build();
    }
}

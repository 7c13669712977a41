/*
 * Immutable wrapper holding one optional Promo under the promo key, parsed by Gson through the
 * adapter that typeAdapter returns.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PromoResponse {

    /**
     * Optional, so a response without a promo object still builds.
     */
    @Nullable
    @SerializedName("promo")
    public abstract Promo promo();

    public static Builder builder() {
        return new $AutoValue_PromoResponse.Builder();
    }

    public static TypeAdapter<PromoResponse> typeAdapter(Gson gson) {
        return new AutoValue_PromoResponse.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPromo(Promo value);

        public abstract PromoResponse build();
    }
}

/*
 * Immutable value pairing an optional order with an optional product list. Callers fill it through
 * the builder, and Gson reads and writes it through the adapter that typeAdapter returns, under
 * the affirmTrackOrder and affirmTrackProducts keys.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class AffirmTrack {

    @Nullable
    @SerializedName("affirmTrackOrder")
    public abstract AffirmTrackOrder affirmTrackOrder();

    @Nullable
    @SerializedName("affirmTrackProducts")
    public abstract List<AffirmTrackProduct> affirmTrackProducts();

    public static Builder builder() {
        return new $$AutoValue_AffirmTrack.Builder();
    }

    public static TypeAdapter<AffirmTrack> typeAdapter(Gson gson) {
        // Gson cannot create an abstract class by reflection, so converting this type depends on
        // the adapter returned here.
        return new $AutoValue_AffirmTrack.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAffirmTrackOrder(AffirmTrackOrder value);
        public abstract Builder setAffirmTrackProducts(List<AffirmTrackProduct> value);

        public abstract AffirmTrack build();
    }
}

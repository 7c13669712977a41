/*
 * Immutable response holding one optional redirect URL, read from the redirect_url key.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CheckoutResponse {

    @Nullable
    @SerializedName("redirect_url")
    public abstract String redirectUrl();

    public static Builder builder() {
        return new $AutoValue_CheckoutResponse.Builder();
    }

    public static TypeAdapter<CheckoutResponse> typeAdapter(Gson gson) {
        // Gson cannot create an abstract class by reflection, so parsing this type depends on the
        // adapter returned here.
        return new AutoValue_CheckoutResponse.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setRedirectUrl(String value);

        public abstract CheckoutResponse build();
    }
}

/*
 * Immutable merchant settings: a required public API key, plus optional confirmation and cancel
 * URLs, name, useVcn flag, caas value and card auth window. build() throws IllegalStateException
 * when the public API key is unset. Every other property may be null, so readers must check before
 * unboxing useVcn or cardAuthWindow.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Merchant {

    @SerializedName("public_api_key")
    public abstract String publicApiKey();

    @Nullable
    @SerializedName("user_confirmation_url")
    public abstract String confirmationUrl();

    @Nullable
    @SerializedName("user_cancel_url")
    public abstract String cancelUrl();

    @Nullable
    @SerializedName("name")
    public abstract String name();

    /**
     * A boxed Boolean, so null is distinct from false here, and unboxing a null directly throws
     * NullPointerException.
     */
    @Nullable
    @SerializedName("use_vcn")
    public abstract Boolean useVcn();

    @Nullable
    @SerializedName("caas")
    public abstract String caas();

    @Nullable
    @SerializedName("card_auth_window")
    public abstract Integer cardAuthWindow();

    public static Builder builder() {
        return new $$AutoValue_Merchant.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPublicApiKey(String value);
        public abstract Builder setConfirmationUrl(String value);
        public abstract Builder setCancelUrl(String value);
        public abstract Builder setName(String value);
        public abstract Builder setUseVcn(Boolean value);
        public abstract Builder setCaas(String value);
        public abstract Builder setCardAuthWindow(Integer value);

        public abstract Merchant build();
    }
}

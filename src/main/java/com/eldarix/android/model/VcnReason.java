/*
 * Immutable, Parcelable value pairing a required reason string with an optional checkout token
 * read from the checkout_token key. build() throws IllegalStateException when no reason is set.
 */
package com.eldarix.android.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class VcnReason implements Parcelable {

    public abstract String reason();

    @Nullable
    @SerializedName("checkout_token")
    public abstract String checkoutToken();

    public static Builder builder() {
        return new $$AutoValue_VcnReason.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setReason(String value);
        public abstract Builder setCheckoutToken(String value);

        public abstract VcnReason build();
    }
}

/*
 * Immutable, Parcelable shipping contact. Unlike Billing, the address and name are required, so
 * build() throws IllegalStateException when either is unset, while the phone number and email may
 * stay null. Only the phone number carries a JSON key, phone_number.
 */
package com.eldarix.android.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Shipping implements Parcelable {

    public abstract Address address();

    public abstract Name name();

    @Nullable
    @SerializedName("phone_number")
    public abstract String phoneNumber();

    @Nullable
    public abstract String email();

    public static Builder builder() {
        return new $$AutoValue_Shipping.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAddress(Address value);
        public abstract Builder setName(Name value);
        public abstract Builder setPhoneNumber(String value);
        public abstract Builder setEmail(String value);

        public abstract Shipping build();
    }
}

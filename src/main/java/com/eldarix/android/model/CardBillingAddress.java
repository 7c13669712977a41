/*
 * Immutable card billing address with two street lines, city, state and zipcode. Every field is
 * optional and set through the builder. The @SerializedName keys, which match the property names,
 * fix how the fields appear in JSON.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CardBillingAddress {

    @Nullable
    @SerializedName("line1")
    public abstract String line1();

    @Nullable
    @SerializedName("line2")
    public abstract String line2();

    @Nullable
    @SerializedName("city")
    public abstract String city();

    @Nullable
    @SerializedName("state")
    public abstract String state();

    @Nullable
    @SerializedName("zipcode")
    public abstract String zipcode();

    public static Builder builder() {
        return new $$AutoValue_CardBillingAddress.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setLine1(String value);
        public abstract Builder setLine2(String value);
        public abstract Builder setCity(String value);
        public abstract Builder setState(String value);
        public abstract Builder setZipcode(String value);

        public abstract CardBillingAddress build();
    }
}

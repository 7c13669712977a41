/*
 * Immutable card record holding the cardholder name, checkout token, card number, cvv and
 * expiration, plus a callback id, an id and a nested CardBillingAddress. Only the checkout token
 * is required: build() throws IllegalStateException without it, and every other property may stay
 * null. Snake-case @SerializedName keys map the properties to JSON.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CardDetails {

    @Nullable
    @SerializedName("cardholder_name")
    public abstract String cardholderName();

    @SerializedName("checkout_token")
    public abstract String checkoutToken();

    @Nullable
    @SerializedName("cvv")
    public abstract String cvv();

    @Nullable
    @SerializedName("expiration")
    public abstract String expiration();

    @Nullable
    @SerializedName("number")
    public abstract String number();

    @Nullable
    @SerializedName("callback_id")
    public abstract String callbackId();

    @Nullable
    @SerializedName("id")
    public abstract String id();

    @Nullable
    @SerializedName("billing_address")
    public abstract CardBillingAddress billingAddress();

    public static Builder builder() {
        return new $$AutoValue_CardDetails.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setCardholderName(String value);
        public abstract Builder setCheckoutToken(String value);
        public abstract Builder setCvv(String value);
        public abstract Builder setExpiration(String value);
        public abstract Builder setNumber(String value);
        public abstract Builder setCallbackId(String value);
        public abstract Builder setId(String value);
        public abstract Builder setBillingAddress(CardBillingAddress value);

        /**
         * Succeeds even when setCheckoutToken is the only setter called.
         */
        public abstract CardDetails build();
    }
}

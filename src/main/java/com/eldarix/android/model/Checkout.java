/*
 * Immutable checkout request holding string-keyed line items and discounts, a currency, shipping
 * and billing contacts, shipping and tax amounts, a total, metadata and a financing program. The
 * builder assembles it. build() goes through autoBuild, which rejects a missing items map,
 * shipping amount, tax amount or total. Checkout is Parcelable, and its @SerializedName keys give
 * the JSON names.
 */
package com.eldarix.android.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@AutoValue
public abstract class Checkout implements Parcelable {

    @Nullable
    @SerializedName("order_id")
    public abstract String orderId();

    /**
     * Required and keyed by string. An empty map still passes build().
     */
    public abstract Map<String, Item> items();

    @Nullable
    public abstract Map<String, Discount> discounts();

    @Nullable
    @SerializedName("currency")
    public abstract String currency();

    @Nullable
    @SerializedName("shipping")
    public abstract Shipping shippingAddress();

    @Nullable
    @SerializedName("billing")
    public abstract Billing billingAddress();

    @SerializedName("shipping_amount")
    public abstract Integer shippingAmount();

    @SerializedName("tax_amount")
    public abstract Integer taxAmount();

    public abstract Integer total();

    @Nullable
    @SerializedName("metadata")
    public abstract Map<String, String> metadata();

    @Nullable
    @SerializedName("financing_program")
    public abstract String financingProgram();

    public static Builder builder() {
        return new $$AutoValue_Checkout.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setOrderId(String value);
        public abstract Builder setItems(Map<String, Item> value);
        public abstract Builder setDiscounts(Map<String, Discount> value);
        public abstract Builder setCurrency(String value);
        public abstract Builder setShippingAddress(Shipping value);
        public abstract Builder setBillingAddress(Billing value);
        public abstract Builder setShippingAmount(Integer value);
        public abstract Builder setTaxAmount(Integer value);
        public abstract Builder setTotal(Integer value);
        public abstract Builder setMetadata(Map<String, String> value);
        public abstract Builder setFinancingProgram(String value);

        public abstract Checkout autoBuild();

        /**
         * This public entry point only delegates to autoBuild, so AutoValue's missing-property
         * check is the sole validation. Any check added here would run on every build.
         */
        public Checkout build() {
            return autoBuild();
        }
    }
}

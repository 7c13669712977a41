/*
 * Immutable description of one product in an AffirmTrack product list: a required product id, plus
 * optional brand, category, coupon, name, price, quantity and variant. Instances come from the
 * builder, and the @SerializedName keys fix the JSON names.
 */
package com.eldarix.android.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AffirmTrackProduct {

    @SerializedName("productId")
    public abstract String productId();

    @Nullable
    @SerializedName("brand")
    public abstract String brand();

    @Nullable
    @SerializedName("category")
    public abstract String category();

    @Nullable
    @SerializedName("coupon")
    public abstract String coupon();

    @Nullable
    @SerializedName("name")
    public abstract String name();

    /**
     * A boxed Integer, so an absent price stays null rather than becoming 0.
     */
    @Nullable
    @SerializedName("price")
    public abstract Integer price();

    @Nullable
    @SerializedName("quantity")
    public abstract Integer quantity();

    @Nullable
    @SerializedName("variant")
    public abstract String variant();

    public static Builder builder() {
        return new $$AutoValue_AffirmTrackProduct.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setProductId(String value);
        public abstract Builder setBrand(String value);
        public abstract Builder setCategory(String value);
        public abstract Builder setCoupon(String value);
        public abstract Builder setName(String value);
        public abstract Builder setPrice(Integer value);
        public abstract Builder setQuantity(Integer value);
        public abstract Builder setVariant(String value);

        public abstract AffirmTrackProduct build();
    }
}

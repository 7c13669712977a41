/*
 * Immutable line item with a display name, sku, unit price, quantity, item URL, image URL and
 * optional nested category lists. Every property except categories is required, so build() throws
 * IllegalStateException when any of them is unset. build() only delegates to autoBuild. Item is
 * Parcelable through AutoValue_Item.
 */
package com.eldarix.android.model;

import android.os.Parcelable;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Item implements Parcelable {

    @SerializedName("display_name")
    public abstract String displayName();

    public abstract String sku();

    @SerializedName("unit_price")
    public abstract Integer unitPrice();

    public abstract Integer qty();

    @SerializedName("item_url")
    public abstract String url();

    @SerializedName("item_image_url")
    public abstract String imageUrl();

    /**
     * A list of string lists. Null is allowed and survives parceling as null.
     */
    @Nullable
    @SerializedName("categories")
    public abstract List<List<String>> categories();

    public static Builder builder() {
        return new $$AutoValue_Item.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setDisplayName(String value);
        public abstract Builder setSku(String value);
        public abstract Builder setUnitPrice(Integer value);
        public abstract Builder setQty(Integer value);
        public abstract Builder setUrl(String value);
        public abstract Builder setImageUrl(String value);
        public abstract Builder setCategories(List<List<String>> value);

        public abstract Item autoBuild();

        public Item build() {
            return autoBuild();
        }
    }
}

/*
 * Describes a discount by a display name and an integer amount, both nullable, mapped to the JSON
 * keys discount_display_name and discount_amount. Its builder also accepts a BigDecimal amount,
 * which it holds aside and converts through AffirmUtils when build runs.
 */
package com.eldarix.android.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.eldarix.android.AffirmUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

@AutoValue
public abstract class Discount implements Parcelable {

    @Nullable
    @SerializedName("discount_display_name")
    public abstract String displayName();

    @Nullable
    @SerializedName("discount_amount")
    public abstract Integer amount();

    /**
     * Callers must finish with build rather than autoBuild, or a BigDecimal amount given to the
     * builder is never applied.
     */
    public static Builder builder() {
        return new $$AutoValue_Discount.Builder();
    }

    public static TypeAdapter<Discount> typeAdapter(Gson gson) {
        return new $AutoValue_Discount.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Set only by setAmount(BigDecimal) and never cleared, so calling build again on the same
         * builder converts the value again.
         */
        private BigDecimal mAmount;

        public abstract Builder setDisplayName(String value);
        public abstract Builder setAmount(Integer amount);

        public Builder setAmount(BigDecimal amount) {
            this.mAmount = amount;
            return this;
        }

        public abstract Discount autoBuild();

        // Converts the dollar amount to cents before building
        public Discount build() {
            // This runs before autoBuild, so when a BigDecimal amount was given, the value
            // converted from mAmount replaces any amount set through setAmount(Integer).
            if (mAmount != null) {
                setAmount(AffirmUtils.decimalDollarsToIntegerCents(mAmount));
            }
            return autoBuild();
        }
    }
}

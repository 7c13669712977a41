/*
 * Carries a checkout's order id, item and discount maps, currency, shipping and billing addresses,
 * three integer amounts, metadata and financing program through an Android Parcel. writeToParcel
 * emits the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order and passes them straight to the constructor. The two sequences must therefore be changed
 * together.
 */
package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

final class AutoValue_Checkout extends $AutoValue_Checkout {
    public AutoValue_Checkout(
            final String orderId,
            final Map<String, Item> items,
            final Map<String, Discount> discounts,
            final String currency,
            final Shipping shippingAddress,
            final Billing billingAddress,
            final Integer shippingAmount,
            final Integer taxAmount,
            final Integer total,
            final Map<String, String> metadata,
            final String financingProgram) {
        super(
                orderId,
                items,
                discounts,
                currency,
                shippingAddress,
                billingAddress,
                shippingAmount,
                taxAmount,
                total,
                metadata,
                financingProgram);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Nullable strings are framed by an int flag: orderId "A1" writes 0 then "A1", while a
        // null orderId writes only 1, so the reader knows not to call readString.
        if (orderId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(orderId());
        }
        out.writeMap(items());
        out.writeMap(discounts());
        if (currency() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(currency());
        }
        out.writeParcelable(shippingAddress(), flags);
        out.writeParcelable(billingAddress(), flags);
        // writeInt takes an int, so these Integer amounts are unboxed and must be non-null here,
        // otherwise a NullPointerException is thrown.
        out.writeInt(shippingAmount());
        out.writeInt(taxAmount());
        out.writeInt(total());
        out.writeMap(metadata());
        if (financingProgram() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(financingProgram());
        }
    }

    public static final Parcelable.Creator<AutoValue_Checkout> CREATOR
            = new Parcelable.Creator<AutoValue_Checkout>() {
        @Override
        public AutoValue_Checkout[] newArray(int size) {
            return new AutoValue_Checkout[size];
        }

        @Override
        public AutoValue_Checkout createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each read lines up with its
            // matching write, and each flag read decides whether a string follows it.
            return new AutoValue_Checkout(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readHashMap(Item.class.getClassLoader()),
                    in.readHashMap(Discount.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    (Shipping) in.readParcelable(Shipping.class.getClassLoader()),
                    (Billing) in.readParcelable(Billing.class.getClassLoader()),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readHashMap(String.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null);
        }
    };
}

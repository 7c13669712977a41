// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

/** What is being bought: a currency, a total and its [lineItems]. */
public class Cart private constructor(
    public val currencyCode: String?,
    public val totalPrice: String?,
    public val lineItems: List<LineItem>,
) : Parcelable {

    public class Builder internal constructor() {
        private var currencyCode: String? = null
        private var totalPrice: String? = null
        private val lineItems = ArrayList<LineItem>()

        public fun setCurrencyCode(currencyCode: String?): Builder = apply { this.currencyCode = currencyCode }
        public fun setTotalPrice(totalPrice: String?): Builder = apply { this.totalPrice = totalPrice }
        public fun addLineItem(lineItem: LineItem): Builder = apply { lineItems.add(lineItem) }

        /** Replaces the lines added so far. */
        public fun setLineItems(lineItems: List<LineItem>): Builder = apply {
            this.lineItems.clear()
            this.lineItems.addAll(lineItems)
        }

        public fun build(): Cart = Cart(currencyCode, totalPrice, ArrayList(lineItems))
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a string, a string and a typed list in sequence, which only this stub's CREATOR reads
     * back; the Play services class writes its fields in its own SafeParcelable layout instead.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyCode)
        dest.writeString(totalPrice)
        dest.writeTypedList(lineItems)
    }

    public companion object {
        @JvmStatic
        public fun newBuilder(): Builder = Builder()

        @JvmField
        public val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {
            override fun createFromParcel(source: Parcel): Cart = Cart(
                source.readString(), source.readString(), source.createTypedArrayList(LineItem.CREATOR).orEmpty(),
            )

            override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
        }
    }
}

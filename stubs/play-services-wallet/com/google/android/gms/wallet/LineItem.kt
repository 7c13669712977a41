// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

/** One line of a [Cart]; prices are decimal strings such as "12.50". */
public class LineItem private constructor(
    public val description: String?,
    public val quantity: String?,
    public val unitPrice: String?,
    public val totalPrice: String?,
    public val role: Int,
    public val currencyCode: String?,
) : Parcelable {

    /** What a line stands for. */
    public object Role {
        public const val REGULAR: Int = 0
        public const val TAX: Int = 1
        public const val SHIPPING: Int = 2
    }

    public class Builder internal constructor() {
        private var description: String? = null
        private var quantity: String? = null
        private var unitPrice: String? = null
        private var totalPrice: String? = null
        private var role: Int = Role.REGULAR
        private var currencyCode: String? = null

        public fun setDescription(description: String?): Builder = apply { this.description = description }
        public fun setQuantity(quantity: String?): Builder = apply { this.quantity = quantity }
        public fun setUnitPrice(unitPrice: String?): Builder = apply { this.unitPrice = unitPrice }
        public fun setTotalPrice(totalPrice: String?): Builder = apply { this.totalPrice = totalPrice }
        public fun setRole(role: Int): Builder = apply { this.role = role }
        public fun setCurrencyCode(currencyCode: String?): Builder = apply { this.currencyCode = currencyCode }
        public fun build(): LineItem = LineItem(description, quantity, unitPrice, totalPrice, role, currencyCode)
    }

    override fun describeContents(): Int = 0

    /**
     * The fields are written in plain order, unlike the real LineItem, which uses the
     * SafeParcelable layout, so parcels from the two classes are not interchangeable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(quantity)
        dest.writeString(unitPrice)
        dest.writeString(totalPrice)
        dest.writeInt(role)
        dest.writeString(currencyCode)
    }

    public companion object {
        @JvmStatic
        public fun newBuilder(): Builder = Builder()

        @JvmField
        public val CREATOR: Parcelable.Creator<LineItem> = object : Parcelable.Creator<LineItem> {
            override fun createFromParcel(source: Parcel): LineItem = LineItem(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readInt(), source.readString(),
            )

            override fun newArray(size: Int): Array<LineItem?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one sales line (prices, quantity, label and a raw role string), which is JSON-serializable
 * with snake_case keys for the prices and Android-parcelable. The role string is stored as-is and
 * converted to LineItemRole only when read.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LineItem @JvmOverloads constructor(
    @JvmField
    @SerialName("total_price")
    var totalPrice: @Contextual BigDecimal? = null,
    @SerialName("role")
    val _role: String = "",
    @JvmField
    var label: String? = null,
    @JvmField
    @SerialName("unit_price")
    var unitPrice: @Contextual BigDecimal? = null,
    @JvmField
    var quantity: Int = 0,
) : Parcelable {
    /**
     * Parsed from _role on every access, with nothing cached.
     */
    public val role: LineItemRole
        get() = LineItemRole.parse(_role)

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in that
     * same order; the prices go through writeSerializable, so null values round-trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(totalPrice)
        dest.writeString(_role)
        dest.writeString(label)
        dest.writeSerializable(unitPrice)
        dest.writeInt(quantity)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<LineItem> = Creator()
    }

    public class Creator : Parcelable.Creator<LineItem> {
        /**
         * The !! holds because _role is non-nullable, so writeToParcel always writes a string
         * there.
         */
        override fun createFromParcel(parcel: Parcel): LineItem = LineItem(
            parcel.readSerializable() as BigDecimal?,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<LineItem?> = arrayOfNulls(size)
    }
}

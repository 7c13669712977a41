/*
 * Holds one listing's price breakdown as BigDecimal amounts, decoded from short JSON keys with
 * four required values and seven optional ones that default to null. Android parceling is written
 * by hand: writeToParcel stores every field as a Serializable in a fixed order, and the nested
 * Creator reads them back in that same order.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMarqueeModePrices(
    @SerialName("sgd") @Contextual val galroTroDisplayPrice: BigDecimal,
    @SerialName("dp") @Contextual val displayPrice: BigDecimal,
    @SerialName("pf") @Contextual val priceFees: BigDecimal,
    @SerialName("sgp") @Contextual val galroTroBasePrice: BigDecimal,
    @SerialName("df") @Contextual val displayFees: BigDecimal? = null,
    @SerialName("f") @Contextual val fees: BigDecimal? = null,
    @SerialName("p") @Contextual val price: BigDecimal? = null,
    @SerialName("sgf") @Contextual val galroTroFees: BigDecimal? = null,
    @SerialName("sh") @Contextual val shippingFee: BigDecimal? = null,
    @SerialName("tx") @Contextual val taxesPerTicket: BigDecimal? = null,
    @SerialName("w") @Contextual val wholesalePrice: BigDecimal? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Read order in createFromParcel must match this write order exactly. A new field has to
        // go at the same position in both, or every later value is read into the wrong property.
        dest.writeSerializable(galroTroDisplayPrice)
        dest.writeSerializable(displayPrice)
        dest.writeSerializable(priceFees)
        dest.writeSerializable(galroTroBasePrice)
        // Null optional values are written as well, so the slot count stays fixed.
        dest.writeSerializable(displayFees)
        dest.writeSerializable(fees)
        dest.writeSerializable(price)
        dest.writeSerializable(galroTroFees)
        dest.writeSerializable(shippingFee)
        dest.writeSerializable(taxesPerTicket)
        dest.writeSerializable(wholesalePrice)
    }

    class Creator : Parcelable.Creator<ApiMarqueeModePrices> {
        /**
         * The four required fields are cast to non-null BigDecimal, so a null read there throws
         * instead of building the object.
         */
        override fun createFromParcel(source: Parcel) =
            ApiMarqueeModePrices(
                galroTroDisplayPrice = source.readSerializable() as BigDecimal,
                displayPrice = source.readSerializable() as BigDecimal,
                priceFees = source.readSerializable() as BigDecimal,
                galroTroBasePrice = source.readSerializable() as BigDecimal,
                displayFees = source.readSerializable() as BigDecimal?,
                fees = source.readSerializable() as BigDecimal?,
                price = source.readSerializable() as BigDecimal?,
                galroTroFees = source.readSerializable() as BigDecimal?,
                shippingFee = source.readSerializable() as BigDecimal?,
                taxesPerTicket = source.readSerializable() as BigDecimal?,
                wholesalePrice = source.readSerializable() as BigDecimal?,
            )

        /**
         * Returns an array of nulls that the platform fills itself.
         */
        override fun newArray(size: Int): Array<ApiMarqueeModePrices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiMarqueeModePrices> = Creator()
    }
}

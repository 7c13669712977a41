/*
 * Describes one payment option offered at checkout. kotlinx.serialization decodes it from
 * snake_case JSON keys, and Android can pass it between components as a Parcel. Every field is
 * nullable and defaults to null, so keys missing from the JSON decode as null. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, or values land in the wrong
 * properties.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyCodeSerializer
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AvailablePaymentItem(
    @SerialName("payment_type") public var paymentType: String? = null,
    @SerialName("wallet_id") public var walletId: String? = null,
    @SerialName("wallet_balance") @Contextual public var walletBalance: BigDecimal? = null,
    @SerialName("currency_code") @Serializable(CurrencyCodeSerializer::class) public var currencyCode: CurrencyCode? = null,
    public var description: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(paymentType)
            writeString(walletId)
            // The balance goes through Java serialization, so the reader casts readSerializable
            // back to BigDecimal. A null balance comes back as null.
            writeSerializable(walletBalance)
            // CurrencyCode must itself be Parcelable. The reader loads it with this class's class
            // loader.
            writeParcelable(currencyCode, flags)
            writeString(description)
        }
    }

    public class Creator : Parcelable.Creator<AvailablePaymentItem> {
        override fun createFromParcel(parcel: Parcel): AvailablePaymentItem = AvailablePaymentItem(
            paymentType = parcel.readString(),
            walletId = parcel.readString(),
            walletBalance = parcel.readSerializable() as BigDecimal?,
            currencyCode = parcel.readParcelable(AvailablePaymentItem::class.java.classLoader),
            description = parcel.readString(),
        )

        override fun newArray(size: Int): Array<AvailablePaymentItem?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AvailablePaymentItem> = Creator()
    }
}

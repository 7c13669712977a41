/*
 * Holds one ticket offer: its offer type, id, marketplace ids, price per ticket and raw
 * pricing-mode string. JSON mapping comes from the kotlinx.serialization annotations, while Parcel
 * transport is written by hand. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order, and each nullable enum value is preceded by an int flag of 0 or 1.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.sales.PricePerTicketMode
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketOffer(
    @JvmField var type: OfferType?,
    @Serializable(with = StringAsNumberSerializer::class)
    @JvmField var id: String?,
    @SerialName("user_marketplace_ids") @JvmField var marketplaceIds: ArrayList<MarketplaceId>?,
    @SerialName("price_per_ticket")
    @Contextual
    @JvmField var pricePerTicket: BigDecimal?,
    @SerialName("price_per_ticket_mode")
    var _pricingMode: String?,
) : Parcelable {

    /**
     * Derived anew on every access from the raw string, so _pricingMode keeps the exact wire
     * value.
     */
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)

    @Serializable
    enum class OfferType {
        @SerialName("transfer")
        TRANSFER,

        @SerialName("listing")
        LISTING
    }

    companion object {
        const val TRANSFER = "transfer"
        const val LISTING = "listing"

        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketOffer> {
            // Reads fields in the exact order writeToParcel writes them. A flag of 0 gives null;
            // otherwise an enum name follows, and valueOf throws on an unrecognised name.
            override fun createFromParcel(parcel: Parcel) = TicketOffer(
                type = if (parcel.readInt() == 0) null else OfferType.valueOf(parcel.readString()!!),
                id = parcel.readString(),
                marketplaceIds = if (parcel.readInt() == 0) null else arrayListOf<MarketplaceId>().apply {
                    // The count comes before the names, so [A, B] arrives as 1, 2, "A", "B".
                    repeat(parcel.readInt()) {
                        add(MarketplaceId.valueOf(parcel.readString()!!))
                    }
                },
                pricePerTicket = parcel.readSerializable() as BigDecimal?,
                _pricingMode = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TicketOffer?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        val offerType = type
        if (offerType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(offerType.name)
        }
        writeString(id)
        val ids = marketplaceIds
        if (ids == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ids.size)
            ids.forEach { writeString(it.name) }
        }
        // BigDecimal, including null, goes through Java serialization.
        writeSerializable(pricePerTicket)
        writeString(_pricingMode)
    }
}

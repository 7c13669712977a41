/*
 * Models a request to list a ticket group for sale, which can be sent as JSON through
 * kotlinx.serialization using snake_case keys and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and Creator reads them back in
 * that same order, so the two must change together.
 */
package com.galrotro.domain.common.model.listing

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both BigDecimal properties are marked Contextual, so the Json instance needs a BigDecimal
 * serializer registered in its serializers module.
 */
@Serializable
data class LegacyMarketplaceListingRequest(
    @SerialName("ticket_group_id")
    var ticketGroupId: String,
    @SerialName("event_id")
    var eventId: Long,
    @SerialName("quantity")
    var quantity: Int,
    @SerialName("price_per_ticket")
    @Contextual
    var pricePerTicket: BigDecimal,
    @SerialName("price_per_ticket_mode")
    var pricePerTicketMode: String,
    @SerialName("previously_paid_price_per_ticket")
    @Contextual
    val previouslyPaidPricePerTicket: BigDecimal?,
    @SerialName("ticket_ids")
    var ticketIds: List<String>,
    @SerialName("split_type")
    var splitType: String?,
    @SerialName("user_marketplace_ids")
    var marketplaceIds: List<String>,
    @SerialName("payout_method_id")
    val payoutMethodId: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Amounts go through Java serialization; the nullable price and splitType may be written as
     * null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketGroupId)
        dest.writeLong(eventId)
        dest.writeInt(quantity)
        dest.writeSerializable(pricePerTicket)
        dest.writeString(pricePerTicketMode)
        dest.writeSerializable(previouslyPaidPricePerTicket)
        dest.writeStringList(ticketIds)
        dest.writeString(splitType)
        dest.writeStringList(marketplaceIds)
        dest.writeString(payoutMethodId)
    }

    class Creator : Parcelable.Creator<LegacyMarketplaceListingRequest> {
        /**
         * The non-null assertions and casts hold for parcels written by writeToParcel, where those
         * fields are never null.
         */
        override fun createFromParcel(parcel: Parcel): LegacyMarketplaceListingRequest {
            return LegacyMarketplaceListingRequest(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LegacyMarketplaceListingRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * JvmField exposes CREATOR as the static field Android looks up when unparcelling.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyMarketplaceListingRequest> = Creator()
    }
}

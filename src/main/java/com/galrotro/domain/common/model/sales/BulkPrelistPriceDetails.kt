/*
 * Holds the price limits, advisory text, pricing mode and recommendations for a bulk prelisting,
 * read from JSON through kotlinx.serialization and passed between Android components as a
 * hand-written Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order, so any field change has to be made in both. Enums travel as their names, and
 * nested recommendations use their own parcel code.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When absent from JSON, previouslyPaidPriceCollection falls back to NONE and
 * sgiqPriceRecommendation to null; the other nullable fields have no default.
 */
@Serializable
data class BulkPrelistPriceDetails(
    @SerialName("max_price_per_ticket")
    val maxPricePerTicket: Int?,
    @SerialName("min_price_per_ticket")
    val minPricePerTicket: Int?,
    @SerialName("price_field_advisory_text")
    val advisoryText: String?,
    @SerialName("price_per_ticket_mode")
    var pricePerTicketMode: BulkPricePerTicketMode,
    @SerialName("price_recommendation")
    var priceRecommendation: BulkPriceRecommendation,
    @SerialName("previously_paid_price_collection")
    val previouslyPaidPriceCollection: PreviouslyPaidPriceCollection = PreviouslyPaidPriceCollection.NONE,
    @SerialName("min_ai_price_floor")
    val minSmartPriceFloor: Int?,
    @SerialName("max_ai_price_floor")
    val maxSmartPriceFloor: Int?,
    @SerialName("sgiq_price_recommendation")
    val sgiqPriceRecommendation: BulkSgiqPriceRecommendation? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (maxPricePerTicket == null) writeInt(0) else {
                writeInt(1)
                writeInt(maxPricePerTicket)
            }
            if (minPricePerTicket == null) writeInt(0) else {
                writeInt(1)
                writeInt(minPricePerTicket)
            }
            writeString(advisoryText)
            // The reader restores this with valueOf, which throws unless the string matches a
            // constant name exactly.
            writeString(pricePerTicketMode.name)
            // Non-null, so it is written with no presence flag.
            priceRecommendation.writeToParcel(this, flags)
            writeString(previouslyPaidPriceCollection.name)
            if (minSmartPriceFloor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minSmartPriceFloor)
            }
            if (maxSmartPriceFloor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(maxSmartPriceFloor)
            }
            // Nullable, so unlike priceRecommendation it needs the flag before its body.
            if (sgiqPriceRecommendation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sgiqPriceRecommendation.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPrelistPriceDetails> = Creator()
    }

    class Creator : Parcelable.Creator<BulkPrelistPriceDetails> {
        override fun createFromParcel(parcel: Parcel): BulkPrelistPriceDetails {
            // Kotlin evaluates named arguments in source order, so these reads run in writer
            // order. For example, maxPricePerTicket = 5 is written as 1, 5: the first readInt
            // gives 1 (non-zero), and the second gives 5.
            return BulkPrelistPriceDetails(
                maxPricePerTicket = if (parcel.readInt() == 0) null else parcel.readInt(),
                minPricePerTicket = if (parcel.readInt() == 0) null else parcel.readInt(),
                advisoryText = parcel.readString(),
                pricePerTicketMode = BulkPricePerTicketMode.valueOf(parcel.readString()!!),
                priceRecommendation = BulkPriceRecommendation.CREATOR.createFromParcel(parcel),
                previouslyPaidPriceCollection = PreviouslyPaidPriceCollection.valueOf(parcel.readString()!!),
                minSmartPriceFloor = if (parcel.readInt() == 0) null else parcel.readInt(),
                maxSmartPriceFloor = if (parcel.readInt() == 0) null else parcel.readInt(),
                sgiqPriceRecommendation = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The writer puts the flag first, then this nested object's own fields.
                    parcelableCreator<BulkSgiqPriceRecommendation>().createFromParcel(parcel)
                },
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<BulkPrelistPriceDetails?> {
            return arrayOfNulls(size)
        }
    }
}

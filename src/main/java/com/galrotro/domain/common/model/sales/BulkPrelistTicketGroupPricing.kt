/*
 * Pairs bulk prelist price details with marketplace line items, read from JSON or sent across
 * Android parcels. The parcel holds the price details, then an item count, then each item's body.
 * createFromParcel reads these in that order, so any change to writeToParcel must be made to the
 * reader as well.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class BulkPrelistTicketGroupPricing(
    @SerialName("price_details")
    val priceDetails: BulkPrelistPriceDetails,
    @SerialName("line_items")
    val lineItems: List<MarketplaceLineItem>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPrelistTicketGroupPricing> = object : Parcelable.Creator<BulkPrelistTicketGroupPricing> {
            override fun newArray(size: Int): Array<BulkPrelistTicketGroupPricing?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BulkPrelistTicketGroupPricing {
                // The details are read with their own CREATOR, with no null flag or type tag, to
                // match the direct writeToParcel call on the writing side.
                val priceDetails = BulkPrelistPriceDetails.CREATOR.createFromParcel(parcel)
                // The count prefix tells the reader how many item bodies follow. For example, two
                // items are written as 2 followed by two bodies, and repeat then runs twice.
                val lineItemsCount = parcel.readInt()
                val lineItems = buildList {
                    repeat(lineItemsCount) {
                        // parcelableCreator gets MarketplaceLineItem's Parcelable creator, which
                        // reads one item body per call.
                        val lineItem = parcelableCreator<MarketplaceLineItem>().createFromParcel(parcel)
                        add(lineItem)
                    }
                }

                return BulkPrelistTicketGroupPricing(
                    priceDetails = priceDetails,
                    lineItems = lineItems,
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        priceDetails.writeToParcel(dest, flags)
        // The size must be written before the items because the reader needs the count to know
        // where the list ends.
        dest.writeInt(lineItems.size)
        lineItems.forEach { lineItem ->
            lineItem.writeToParcel(dest, flags)
        }
    }
}

/*
 * Holds pricing for several ticket groups, keyed by string, plus one currency, and supports both
 * JSON serialization and Android parcels. The parcel layout is the group count, then each key
 * followed by its pricing, then the currency. createFromParcel reads these back in exactly that
 * order, so any change to one side must be mirrored on the other.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.Currency
import java.util.LinkedHashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkPrelistPricesResponse(
    @SerialName("ticket_groups")
    val ticketGroups: Map<String, BulkPrelistTicketGroupPricing>,
    val currency: Currency
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count is written first so the reader knows how many key and value pairs follow.
        dest.writeInt(ticketGroups.size)
        ticketGroups.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, flags)
        }
        currency.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulkPrelistPricesResponse> {
            override fun createFromParcel(parcel: Parcel): BulkPrelistPricesResponse {
                val ticketGroupsSize = parcel.readInt()
                // Keys are taken as read from the parcel, without a null check
                val ticketGroups = LinkedHashMap<String?, BulkPrelistTicketGroupPricing>(ticketGroupsSize)
                repeat(ticketGroupsSize) {
                    ticketGroups[parcel.readString()] = BulkPrelistTicketGroupPricing.CREATOR.createFromParcel(parcel)
                }
                // Currency is read only after every pair, because it sits at the end of the
                // written data.
                val currency = parcelableCreator<Currency>().createFromParcel(parcel)
                @Suppress("UNCHECKED_CAST")
                val groups = ticketGroups as Map<String, BulkPrelistTicketGroupPricing>
                return BulkPrelistPricesResponse(groups, currency)
            }

            override fun newArray(size: Int): Array<BulkPrelistPricesResponse?> {
                return arrayOfNulls<BulkPrelistPricesResponse>(size)
            }
        }
    }
}

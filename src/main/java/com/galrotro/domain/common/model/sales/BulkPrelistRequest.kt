/*
 * Describes a bulk prelist request: a quantity, an optional payout method type id, pricing
 * requests for each ticket group and the chosen currency code, serialized to JSON under snake_case
 * names. writeToParcel and createFromParcel share one fixed parcel sequence: quantity, payout id,
 * group count, each group, currency code. With two groups, the parcel holds an int, a string, the
 * int 2, two group records, then the currency code.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyCodeSerializer
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkPrelistRequest(
    val quantity: Int,
    @SerialName("selected_payout_method_type_id")
    val selectedPayoutMethodTypeId: String?,
    @SerialName("ticket_groups")
    val ticketGroups: List<BulkPrelistTicketGroupPricingRequest>,
    @Serializable(with = CurrencyCodeSerializer::class)
    @SerialName("selected_currency_code")
    val selectedCurrencyCode: CurrencyCode,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(quantity)
        // Parcel.writeString accepts null and readString returns it as null, so an absent payout
        // id survives the round trip.
        dest.writeString(selectedPayoutMethodTypeId)
        dest.writeInt(ticketGroups.size)
        ticketGroups.forEach {
            it.writeToParcel(dest, flags)
        }
        selectedCurrencyCode.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulkPrelistRequest> {
            override fun createFromParcel(parcel: Parcel): BulkPrelistRequest {
                val quantity = parcel.readInt()
                val selectedPayoutMethodTypeId = parcel.readString()
                val ticketGroupsSize = parcel.readInt()

                // The list is presized to the count read just before it, and each element is read
                // with its own parcel creator.
                val ticketGroups = ArrayList<BulkPrelistTicketGroupPricingRequest>(ticketGroupsSize).apply {
                    repeat(ticketGroupsSize) {
                        add(
                            parcelableCreator<BulkPrelistTicketGroupPricingRequest>().createFromParcel(parcel)
                        )
                    }
                }
                // This is read last because it was written after every group.
                val selectedCurrencyCode = parcelableCreator<CurrencyCode>().createFromParcel(parcel)
                return BulkPrelistRequest(
                    quantity = quantity,
                    selectedPayoutMethodTypeId = selectedPayoutMethodTypeId,
                    ticketGroups = ticketGroups,
                    selectedCurrencyCode = selectedCurrencyCode,
                )
            }

            override fun newArray(size: Int): Array<BulkPrelistRequest?> {
                return arrayOfNulls<BulkPrelistRequest?>(size)
            }
        }
    }
}

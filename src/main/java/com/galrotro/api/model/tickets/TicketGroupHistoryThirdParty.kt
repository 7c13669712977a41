/*
 * Lets a third-party fulfillment history entry be serialized under the "third_party_fulfillment"
 * type name and passed through an Android Parcel, where only the wrapped data is written and read
 * back.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("third_party_fulfillment")
data class TicketGroupHistoryThirdParty(
    val data: ThirdPartyFulfillment
) : TicketGroupHistory(), Parcelable {
    // region Parcelable Overrides

    override fun describeContents(): Int = 0

    /**
     * Writes data's fields directly with no class name ahead of them, so createFromParcel must
     * read them with ThirdPartyFulfillment.CREATOR in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    // endregion Parcelable Overrides

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketGroupHistoryThirdParty> {

            override fun createFromParcel(parcel: Parcel): TicketGroupHistoryThirdParty = TicketGroupHistoryThirdParty(
                data = ThirdPartyFulfillment.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<TicketGroupHistoryThirdParty?> = arrayOfNulls(size)
        }

    }
}

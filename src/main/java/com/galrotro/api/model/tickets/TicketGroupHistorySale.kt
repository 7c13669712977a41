package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.listing.Sale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sale")
data class TicketGroupHistorySale(
    val data: Sale
) : TicketGroupHistory(), Parcelable {
    // region Parcelable Overrides

    override fun describeContents(): Int = 0

    /**
     * The base fields come first, then data. writeParcelable stores the class name ahead of the
     * fields, so reading back needs readParcelable with a class loader that can resolve Sale.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(data, flags)
    }

    // endregion Parcelable Overrides

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketGroupHistorySale> {

            // The base fields are read through the base class's Parcel constructor, then copied.
            // data is non-null when written, so the !! only throws on a parcel that held null
            // here.
            override fun createFromParcel(parcel: Parcel): TicketGroupHistorySale {
                val base = object : TicketGroupHistory(parcel) {}
                return TicketGroupHistorySale(
                    data = parcel.readParcelable(TicketGroupHistorySale::class.java.classLoader)!!
                ).apply {
                    type = base.type
                    id = base.id
                    ticketGroupId = base.ticketGroupId
                    ticketIds = base.ticketIds
                    dateTime = base.dateTime
                }
            }

            override fun newArray(size: Int): Array<TicketGroupHistorySale?> = arrayOfNulls(size)
        }

    }
}

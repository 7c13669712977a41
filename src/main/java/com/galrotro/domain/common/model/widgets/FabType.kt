package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.serialization.Serializable

/**
 * Known types of FAB widgets.
 *
 * This list should not be assumed to be exhaustive or complete.
 * Parsing clients must handle unknown values.
 */
@Serializable(with = FabTypeSerializer::class)
enum class FabType(override val apiValue: String?) : NullableApiEnum<FabType>,
    Parcelable {

    /** Show the event ticket configuration dialog. */
    EVENT_TICKET_CONFIGURATION("event_ticket_configuration"),

    /** Show the venue map. */
    VENUE_MAP("venue_map"),

    /** Show some upsell content. */
    UPSELL("upsell"),

    /** Unknown widget type. Clients must handle unexpected values. */
    UNKNOWN(null),
    ;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name rather than apiValue, so UNKNOWN, whose apiValue is null, still
        // survives a parcel round trip.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<FabType> {
        override fun newArray(size: Int) = arrayOfNulls<FabType>(size)
        /**
         * valueOf throws on a name that matches no constant, so the written and read names must
         * agree.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
    }

    companion object {
        /** Static creator field required by [Parcelable]. */
        @JvmField
        val CREATOR: Parcelable.Creator<FabType> = Creator()
    }
}

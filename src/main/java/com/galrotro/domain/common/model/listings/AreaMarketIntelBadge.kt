/*
 * A listing-row market badge that pairs a Kind (cheapest or best deal) with an area label. It
 * supports kotlinx serialization and Android Parcelable, and the parcel methods are written by
 * hand.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class AreaMarketIntelBadge(
    val kind: Kind,
    val areaLabel: String,
) : ListRowMarketIntel, Parcelable {
    enum class Kind {
        CHEAPEST,
        BEST_DEAL,
    }

    override fun describeContents() = 0

    /**
     * Writes the enum name rather than its ordinal, then the label, and createFromParcel must read
     * them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kind.name)
        dest.writeString(areaLabel)
    }

    class Creator : Parcelable.Creator<AreaMarketIntelBadge> {
        override fun createFromParcel(parcel: Parcel): AreaMarketIntelBadge {
            // A null string fails the !! check, and a name that is not a Kind makes valueOf throw.
            return AreaMarketIntelBadge(
                Kind.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AreaMarketIntelBadge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AreaMarketIntelBadge> = Creator()
    }
}

/*
 * Defines the badge kinds for list rows, which can be serialized and parcelled. A badge goes
 * through a Parcel as its constant name and is restored by looking that name up.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
enum class MarketIntelBadge : ListRowMarketIntel {
    CHEAPEST,
    BEST_DEAL,
    CHEAPEST_IN_SECTION,
    BEST_DEAL_IN_SECTION,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MarketIntelBadge> {
            // valueOf throws IllegalArgumentException when the stored name matches no constant.
            override fun createFromParcel(parcel: Parcel) = MarketIntelBadge.valueOf(
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<MarketIntelBadge?> = arrayOfNulls(size)
        }
    }
}

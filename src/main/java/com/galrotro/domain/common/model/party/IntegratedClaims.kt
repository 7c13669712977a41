/*
 * Holds three ticket counts decoded from JSON under snake_case keys, and lets them pass between
 * Android components as a hand-written Parcelable.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntegratedClaims(
    @SerialName("quantity_of_available_tickets")
    val available: Int,
    @SerialName("quantity_of_claimed_tickets")
    val claimed: Int,
    @SerialName("quantity_of_guest_claimed_tickets")
    val guestClaimed: Int,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the three ints in constructor order, and createFromParcel reads them back in that
     * same order, so reordering either side swaps the counts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(available)
        dest.writeInt(claimed)
        dest.writeInt(guestClaimed)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegratedClaims> = object : Parcelable.Creator<IntegratedClaims> {
            override fun createFromParcel(parcel: Parcel) = IntegratedClaims(
                available = parcel.readInt(),
                claimed = parcel.readInt(),
                guestClaimed = parcel.readInt(),
            )

            // Returns an array of null slots of the requested size, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<IntegratedClaims?> = arrayOfNulls(size)
        }
    }
}

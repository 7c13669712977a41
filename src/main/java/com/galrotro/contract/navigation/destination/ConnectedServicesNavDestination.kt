/*
 * Represents the ConnectedServices destination as a single parcelable object. It writes one
 * placeholder int, and its CREATOR reads and discards that int before returning the same instance,
 * so unparcelling never creates a copy.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcel
import android.os.Parcelable

/**
 * The ConnectedServices destination.
 */
public object ConnectedServicesNavDestination : AppDestination, Parcelable {
    @JvmField
    public val CREATOR: Parcelable.Creator<ConnectedServicesNavDestination> =
        object : Parcelable.Creator<ConnectedServicesNavDestination> {
            override fun createFromParcel(parcel: Parcel): ConnectedServicesNavDestination {
                parcel.readInt()
                return ConnectedServicesNavDestination
            }

            override fun newArray(size: Int): Array<ConnectedServicesNavDestination?> = arrayOfNulls(size)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ConnectedServicesNavDestination
    }

    override fun hashCode(): Int = 769470524

    override fun toString(): String = "ConnectedServicesNavDestination"
}

/*
 * Holds the server's reply to activating two-factor authentication, decoded by
 * kotlinx.serialization from JSON where the previous state arrives as was_active, and passable
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same field
 * order (active, wasActive, then meta), or reads shift onto the wrong values.
 */
package com.galrotro.domain.common.model.twofactor.authentication

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.response.meta.Meta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorAuthenticationActivateResponse(
    val active: Boolean,
    @SerialName("was_active")
    val wasActive: Boolean,
    val meta: Meta
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints, 1 or 0, and are read back as true for any non-zero value.
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (wasActive) 1 else 0)
        dest.writeParcelable(meta, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorAuthenticationActivateResponse> =
            object : Parcelable.Creator<TwoFactorAuthenticationActivateResponse> {
                override fun createFromParcel(parcel: Parcel): TwoFactorAuthenticationActivateResponse {
                    return TwoFactorAuthenticationActivateResponse(
                        active = parcel.readInt() != 0,
                        wasActive = parcel.readInt() != 0,
                        meta = parcel.readParcelable(TwoFactorAuthenticationActivateResponse::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<TwoFactorAuthenticationActivateResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

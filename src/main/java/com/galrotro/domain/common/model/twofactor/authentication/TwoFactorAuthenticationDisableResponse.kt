/*
 * Holds the server's reply to disabling two-factor authentication, decoded from JSON by
 * kotlinx.serialization and passed between Android components as a Parcelable. createFromParcel
 * must read in the same order writeToParcel writes: the deleted flag, then meta.
 */
package com.galrotro.domain.common.model.twofactor.authentication

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.response.meta.Meta

import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorAuthenticationDisableResponse(
    val deleted: Boolean,
    val meta: Meta,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as an int, 1 for true and 0 for false, since the read side treats any non-zero as
        // true.
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeParcelable(meta, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFactorAuthenticationDisableResponse> =
            object : Parcelable.Creator<TwoFactorAuthenticationDisableResponse> {
                override fun createFromParcel(parcel: Parcel): TwoFactorAuthenticationDisableResponse {
                    return TwoFactorAuthenticationDisableResponse(
                        deleted = parcel.readInt() != 0,
                        meta = parcel.readParcelable(TwoFactorAuthenticationDisableResponse::class.java.classLoader)!!
                    )
                }

                // Used by the platform when unparcelling arrays; every slot starts as null.
                override fun newArray(size: Int): Array<TwoFactorAuthenticationDisableResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

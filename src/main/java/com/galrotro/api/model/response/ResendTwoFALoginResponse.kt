/*
 * Carries a single flag for a two-factor resend response, for kotlinx.serialization and for
 * Android Parcel transport. writeToParcel stores the flag as one int, and Creator reads it back
 * from that position.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ResendTwoFALoginResponse(
    val resent: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (resent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResendTwoFALoginResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ResendTwoFALoginResponse> {
        override fun createFromParcel(parcel: Parcel): ResendTwoFALoginResponse {
            // Any nonzero int reads as true, matching the 1 or 0 written by writeToParcel.
            return ResendTwoFALoginResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ResendTwoFALoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}

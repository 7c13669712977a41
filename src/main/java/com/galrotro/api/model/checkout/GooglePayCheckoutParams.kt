/*
 * Carries a single payment token string for a Google Pay checkout. The class is both
 * JSON-serializable and Parcelable, and the token is the only field written to the parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GooglePayCheckoutParams(
    val spreedlyToken: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(spreedlyToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePayCheckoutParams> = object : Parcelable.Creator<GooglePayCheckoutParams> {
            override fun createFromParcel(source: Parcel): GooglePayCheckoutParams {
                // The non-null assertion throws if the parcel holds a null string at this
                // position.
                return GooglePayCheckoutParams(source.readString()!!)
            }

            override fun newArray(size: Int): Array<GooglePayCheckoutParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}

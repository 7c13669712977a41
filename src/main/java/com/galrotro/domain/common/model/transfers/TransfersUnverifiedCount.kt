/*
 * Carries the counts of unverified transfers for email and mobile phone, each defaulting to 0 when
 * the JSON omits it. It is parcelled as two ints, email first and then phone, and Creator passes
 * them back to the constructor in that same order.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransfersUnverifiedCount(
    var email: Int = 0,
    @SerialName("mobile_phone")
    var phone: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(email)
        parcel.writeInt(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersUnverifiedCount> = Creator()
    }

    class Creator : Parcelable.Creator<TransfersUnverifiedCount> {
        override fun createFromParcel(parcel: Parcel): TransfersUnverifiedCount {
            return TransfersUnverifiedCount(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TransfersUnverifiedCount?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Passing the current values to copy gives a new, equal instance, so changing the copy's
     * fields later leaves this object unchanged.
     */
    fun makeCopy() = copy(
        email = email,
        phone = phone
    )
}

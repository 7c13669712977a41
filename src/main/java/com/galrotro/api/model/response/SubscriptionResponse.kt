/*
 * Holds an optional Subscription that can be read by kotlinx serialization and sent in an Android
 * Parcel. writeToParcel writes a 0 or 1 presence flag and then the subscription's own fields.
 * Creator reads that flag first and calls Subscription.CREATOR only when it is 1, so both sides
 * must keep this order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.Subscription
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    @JvmField var subscription: Subscription?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (subscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            subscription!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<SubscriptionResponse> {
        override fun newArray(size: Int): Array<SubscriptionResponse?> = arrayOfNulls(size)
        /**
         * A leading 0 gives SubscriptionResponse(null) and reads nothing more.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionResponse = SubscriptionResponse(
            if (parcel.readInt() == 0) null else Subscription.CREATOR.createFromParcel(parcel)
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionResponse> = Creator()
    }
}

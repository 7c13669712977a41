/*
 * An event with a quantity, serializable and parcelable by hand. writeToParcel and CREATOR must
 * keep the same field order.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.galrotro.domain.common.model.event.Event

import kotlin.jvm.JvmField

import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class Subscription(
    public var quantity: Int,
    public var event: Event,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The quantity is written first and the event second. createFromParcel reads them back in
     * exactly this order, so any new field must be added at the same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(quantity)
        writeParcelable(event, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            // Subscription's class loader is used to rebuild the Event. A null Event read from the
            // parcel throws NullPointerException because of the !! operator.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                Subscription(
                    quantity = readInt(),
                    event = readParcelable<Event>(Subscription::class.java.classLoader)!!,
                )
            }

            // The array is filled with nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
        }
    }
}

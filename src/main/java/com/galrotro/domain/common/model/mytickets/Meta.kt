/*
 * Meta carries a cache flag, an optional experiment list and two nullable URL strings, and can be
 * built by kotlinx serialization or passed through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must agree on one field order: cache, then the list marker, its size
 * and its items, then headUrl and nextUrl. Changing either side alone corrupts every later field.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    override val cache: Boolean = false,
    override val experiments: List<MyTicketsBuzzfeedContent.Meta.Experiment>? = emptyList(),
    @SerialName("head_url")
    var headUrl: String? = null,
    @SerialName("next_url")
    var nextUrl: String? = null,
) : MyTicketsBuzzfeedContent.Meta(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (cache) 1 else 0)
        // A leading 0 marks a null list, 1 a present one followed by its size
        if (experiments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(experiments.size)
            for (experiment in experiments) {
                // Each experiment writes itself inline, so the reader must call Experiment.CREATOR
                // exactly experimentSize times in this order.
                experiment.writeToParcel(dest, flags)
            }
        }
        dest.writeString(headUrl)
        dest.writeString(nextUrl)
    }

    class Creator : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            val cache = parcel.readInt() != 0
            val experiments: ArrayList<MyTicketsBuzzfeedContent.Meta.Experiment>?
            if (parcel.readInt() == 0) {
                experiments = null
            } else {
                val experimentSize = parcel.readInt()
                experiments = ArrayList(experimentSize)
                for (i in 0 until experimentSize) {
                    experiments.add(MyTicketsBuzzfeedContent.Meta.Experiment.CREATOR.createFromParcel(parcel))
                }
            }
            // A string written as null is read back as null, so absent URLs survive unchanged.
            val headUrl = parcel.readString()
            val nextUrl = parcel.readString()

            return Meta(
                cache = cache,
                experiments = experiments,
                headUrl = headUrl,
                nextUrl = nextUrl,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Meta>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * recreates a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = Creator()
    }
}

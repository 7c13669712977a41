/*
 * Holds a count of similar events and an optional lowest price. kotlinx.serialization reads the
 * price from the JSON key lowest_price, using a contextual BigDecimal serializer. The class can
 * also travel between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimilarEvents(
    @JvmField
    var count: Int,
    @JvmField
    @Contextual
    @SerialName("lowest_price")
    var lowestPrice: BigDecimal?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // BigDecimal is written as a Java-serialized object, so a null price comes back as null.
        dest.writeSerializable(lowestPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarEvents> = object : Parcelable.Creator<SimilarEvents> {
            // Fields are read in the order writeToParcel wrote them: the int count first, then the
            // price.
            override fun createFromParcel(`in`: Parcel): SimilarEvents {
                return SimilarEvents(
                    `in`.readInt(),
                    `in`.readSerializable() as BigDecimal?
                )
            }

            override fun newArray(size: Int): Array<SimilarEvents?> {
                return arrayOfNulls<SimilarEvents?>(size)
            }
        }
    }
}

/*
 * Carries four integer dimensions, a starting width and height and a final width and height, and
 * can be passed between Android components as a Parcelable or encoded with kotlinx.serialization.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
public data class ChangingImageSize(
    public val initialWidth: Int,
    public val initialHeight: Int,
    public val finalWidth: Int,
    public val finalHeight: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(initialWidth)
        dest.writeInt(initialHeight)
        dest.writeInt(finalWidth)
        dest.writeInt(finalHeight)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ChangingImageSize> = object : Parcelable.Creator<ChangingImageSize> {
            override fun newArray(size: Int): Array<ChangingImageSize?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ChangingImageSize {
                // Reads the four ints in the same order writeToParcel wrote them (initial width,
                // initial height, final width, final height), so reordering either side silently
                // swaps dimensions.
                return ChangingImageSize(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }
        }
    }
}

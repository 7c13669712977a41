/*
 * Carries a start and end width and height as four ints through an Android Parcel. writeToParcel
 * and Creator must keep the same field order.
 */
package com.galrotro.android.ui.animation.transitions

import android.os.Parcel
import android.os.Parcelable

data class ChangingImageSize(
    val initialWidth: Int,
    val initialHeight: Int,
    val finalWidth: Int,
    val finalHeight: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(initialWidth)
        parcel.writeInt(initialHeight)
        parcel.writeInt(finalWidth)
        parcel.writeInt(finalHeight)
    }

    class Creator : Parcelable.Creator<ChangingImageSize> {
        override fun createFromParcel(`in`: Parcel): ChangingImageSize {
            // Kotlin evaluates these arguments left to right, so the reads match the write order:
            // initialWidth, initialHeight, finalWidth, finalHeight.
            return ChangingImageSize(`in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt())
        }

        override fun newArray(size: Int): Array<ChangingImageSize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangingImageSize> = Creator()
    }
}

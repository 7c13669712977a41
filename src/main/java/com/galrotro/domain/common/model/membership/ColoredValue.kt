/*
 * Pairs a text value with an RGB color so that it can travel both as serialized data, with the
 * color under the key "value_color" and converted by ColorRgbSerializer, and inside an Android
 * Parcel. Parcel writing and CREATOR reading must handle the fields in the same order: the string
 * first, then the color.
 */
package com.galrotro.domain.common.model.membership

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.common.ui.ColorRgbSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ColoredValue(
    val value: String,
    @SerialName("value_color")
    @Serializable(with = ColorRgbSerializer::class)
    val valueColor: ColorRgb
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(value)
        // The color writes its own fields right after the string, so reading must use ColorRgb's
        // parcelable creator at the same position.
        valueColor.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColoredValue> {
            override fun createFromParcel(parcel: Parcel): ColoredValue = ColoredValue(
                value = parcel.readString()!!,
                valueColor = parcelableCreator<ColorRgb>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ColoredValue?> = arrayOfNulls(size)
        }
    }
}

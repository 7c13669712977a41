/*
 * Holds color data as one optional iconic color plus two optional color lists. It is written to a
 * Parcel by hand, and kotlinx.serialization handles it through the ColorRgb serializers.
 * writeToParcel emits a presence flag, then a count for each list, then each ColorRgb, and
 * createFromParcel reads that same sequence back, so both sides must change together.
 */
package com.galrotro.domain.common.model.performer

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.domain.common.ui.ColorRgbSerializer
import com.galrotro.domain.common.ui.NullableColorRgbSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class PerformerColors(
    @Serializable(with = NullableColorRgbSerializer::class)
    public var iconic: ColorRgb?,
    public var primary: MutableList<@Serializable(with = ColorRgbSerializer::class) ColorRgb>? = ArrayList(2),
    public var all: MutableList<@Serializable(with = ColorRgbSerializer::class) ColorRgb>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence marker: 0 for null, 1 otherwise.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // apply returns its non-null receiver, so the elvis branch writes 0 only when iconic
        // itself is null.
        iconic?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        if (primary != null) {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many ColorRgb entries to
            // consume; an empty list writes 1 and then 0.
            dest.writeInt(primary!!.count())
            primary!!.forEach { color ->
                color.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (all != null) {
            dest.writeInt(1)
            dest.writeInt(all!!.count())
            all!!.forEach { color ->
                color.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PerformerColors> = object : Parcelable.Creator<PerformerColors> {
            override fun newArray(size: Int): Array<PerformerColors?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PerformerColors {
                val iconic = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ColorRgb>().createFromParcel(parcel)
                }
                val primary = if (parcel.readInt() == 0) {
                    null
                } else {
                    val primaryCount = parcel.readInt()
                    // MutableList runs the initializer once per index in order, so each call
                    // consumes the next ColorRgb from the parcel; a count of 0 yields an empty,
                    // non-null list.
                    MutableList(primaryCount) {
                        parcelableCreator<ColorRgb>().createFromParcel(parcel)
                    }
                }
                val all = if (parcel.readInt() == 0) {
                    null
                } else {
                    val allCount = parcel.readInt()
                    MutableList(allCount) {
                        parcelableCreator<ColorRgb>().createFromParcel(parcel)
                    }
                }
                return PerformerColors(
                    iconic = iconic,
                    primary = primary,
                    all = all
                )
            }
        }
    }
}

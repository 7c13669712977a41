/*
 * Holds listing filter settings, decoded from snake_case JSON keys, and hands them between Android
 * components as a Parcel. writeToParcel and CREATOR must write and read the same three values in
 * the same order.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrimaryListingFilterConfig(
    @SerialName("filter_default")
    val filterDefault: PrimaryFilterDefault,
    @SerialName("mark_primary_listings")
    val displayPrimarySecondaryDisambiguation: Boolean,
    @SerialName("show_primary_filter")
    val showPrimaryFilter: Boolean,
) : Parcelable {
    @Serializable
    enum class PrimaryFilterDefault {
        @SerialName("all")
        ALL,

        @SerialName("primary_only")
        PRIMARY_ONLY
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, such as PRIMARY_ONLY, not the serial name primary_only.
        // createFromParcel resolves it with enumValueOf, which throws for any name that is not a
        // constant.
        dest.writeString(filterDefault.name)
        // Booleans travel as ints, 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (displayPrimarySecondaryDisambiguation) 1 else 0)
        dest.writeInt(if (showPrimaryFilter) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrimaryListingFilterConfig> = object : Parcelable.Creator<PrimaryListingFilterConfig> {
            override fun createFromParcel(parcel: Parcel) = PrimaryListingFilterConfig(
                filterDefault = enumValueOf(parcel.readString()!!),
                displayPrimarySecondaryDisambiguation = parcel.readInt() != 0,
                showPrimaryFilter = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<PrimaryListingFilterConfig?>(size)
        }
    }
}

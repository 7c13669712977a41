/*
 * Holds one seat feature from the API, decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable through a hand-written Creator. writeToParcel and
 * createFromParcel must keep the same field order: six scalar fields, then the asset list with a
 * presence flag and size, then the type strings. A new field has to go in the same position in
 * both.
 */
package com.galrotro.domain.common.model.listings

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSeatFeature(
    val label: String,
    @SerialName("detailed_display") val detailedDisplay: String?,
    @SerialName("detailed_display_md") val detailedDisplayMd: String? = null,
    @SerialName("icon_url_small") val smallIconUrl: String,
    @SerialName("icon_url_large") val largeIconUrl: String,
    val priority: Int,
    val assets: List<SeatFeatureAsset>?,
    val types: List<String>? = null,
) : Parcelable {

    /**
     * Uses the markdown text unless it is null or blank, so a value of "  " falls back to
     * detailedDisplay.
     */
    val preferredDetailedDisplay: String?
        get() = detailedDisplayMd
            ?.takeIf { it.isNotBlank() }
            ?: detailedDisplay

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiSeatFeature> = Creator()
    }

    class Creator : Parcelable.Creator<ApiSeatFeature> {

        override fun newArray(size: Int): Array<ApiSeatFeature?> =
            arrayOfNulls(size)

        /**
         * The !! reads line up with the fields that writeToParcel always writes as non-null
         * strings.
         */
        override fun createFromParcel(parcel: Parcel) = ApiSeatFeature(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // Each asset is rebuilt through its own creator, in the order writeToParcel wrote
                // the items.
                parcelableCreator<SeatFeatureAsset>().createFromParcel(parcel)
            },
            parcel.createStringArrayList()
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(detailedDisplay)
        dest.writeString(detailedDisplayMd)
        dest.writeString(smallIconUrl)
        dest.writeString(largeIconUrl)
        dest.writeInt(priority)
        // Presence flag, then the size and the items when the list is present
        val assets = assets
        if (assets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assets.size)
            assets.forEach { item -> item.writeToParcel(dest, flags) }
        }

        // A null list is written as a marker that createStringArrayList reads back as null, so
        // types stays null after the round trip.
        dest.writeStringList(types)
    }
}

/*
 * Holds the text fields and upload parameters of a Ugc flow, which kotlinx.serialization decodes
 * from JSON under snake_case keys and Android passes between components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same order: nine nullable strings, then
 * an entry count, then that many key and value pairs. Upload parameter values cross the parcel as
 * JSON text and are parsed back into elements when read.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

@Serializable
data class UgcFlowDetails(
    @SerialName("badge_title")
    val badgeTitle: String? = null,
    @SerialName("badge_description")
    val badgeDescription: String? = null,
    @SerialName("header_title")
    val headerTitle: String? = null,
    @SerialName("header_description")
    val headerDescription: String? = null,

    @SerialName("section_details_title")
    val sectionDetailsTitle: String? = null,
    @SerialName("section_details_description")
    val sectionDetailsDescription: String? = null,
    @SerialName("section_details_thumbnail")
    val sectionDetailsThumbnail: String? = null,

    @SerialName("entry_point")
    val entryPoint: String? = null,

    @SerialName("event_phase")
    val eventPhase: String? = null,

    @SerialName("upload_parameters")
    val uploadParameters: Map<String, JsonElement> = mapOf(),
) : Parcelable {
    /**
     * True only when both badge strings are present, so a title alone gives false; the header and
     * section fields play no part.
     */
    val hasUgcBadge: Boolean
        get() = badgeTitle != null && badgeDescription != null

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field written here is read back in the same position by createFromParcel, so adding,
     * removing or reordering a write needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(badgeTitle)
        dest.writeString(badgeDescription)
        dest.writeString(headerTitle)
        dest.writeString(headerDescription)
        dest.writeString(sectionDetailsTitle)
        dest.writeString(sectionDetailsDescription)
        dest.writeString(sectionDetailsThumbnail)
        dest.writeString(entryPoint)
        dest.writeString(eventPhase)
        // The count goes first so the reader knows how many pairs follow; an empty map writes 0
        // and no pairs.
        dest.writeInt(uploadParameters.size)
        uploadParameters.forEach {
            dest.writeString(it.key)
            // JsonElement.toString gives JSON text, so the number 5 is written as 5 and the string
            // "5" keeps its quotes, and each parses back to its own kind.
            dest.writeString(it.value.toString())
        }
    }

    class Creator : Parcelable.Creator<UgcFlowDetails> {
        override fun createFromParcel(parcel: Parcel): UgcFlowDetails {
            val badgeTitle = parcel.readString()
            val badgeDescription = parcel.readString()
            val headerTitle = parcel.readString()
            val headerDescription = parcel.readString()
            val sectionDetailsTitle = parcel.readString()
            val sectionDetailsDescription = parcel.readString()
            val sectionDetailsThumbnail = parcel.readString()
            val entryPoint = parcel.readString()
            val eventPhase = parcel.readString()
            // Read before the pairs; it also sets the map's starting capacity.
            val size = parcel.readInt()
            val uploadParameters =
                LinkedHashMap<String?, Any?>(size).apply {
                    repeat(size) {
                        val key = parcel.readString()
                        // Each value is written as JSON text and parsed back into an element
                        // on the receiving side.
                        val value = parcel.readString()?.let { Json.parseToJsonElement(it) }
                        put(key, value)
                    }
                }

            // Entries are stored as read from the parcel, without checking their types
            @Suppress("UNCHECKED_CAST")
            return UgcFlowDetails(
                badgeTitle,
                badgeDescription,
                headerTitle,
                headerDescription,
                sectionDetailsTitle,
                sectionDetailsDescription,
                sectionDetailsThumbnail,
                entryPoint,
                eventPhase,
                uploadParameters as Map<String, JsonElement>,
            )
        }

        override fun newArray(size: Int): Array<UgcFlowDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UgcFlowDetails> = Creator()
    }
}

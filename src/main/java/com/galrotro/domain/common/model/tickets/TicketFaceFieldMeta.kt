/*
 * Holds the display data for one ticket face, decoded from JSON with snake_case keys, including
 * nested seat locations, footer notes and seat attributes. Every class here except the enum is
 * also Parcelable, so a decoded instance can be put in an Android Bundle or Intent. Nearly every
 * property is nullable, so consumers must handle absent values.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a SerialName use their Kotlin name as the JSON key, such as title and
 * subtitle.
 */
@Serializable
@Parcelize
public data class TicketFaceFieldMeta(
    val title: String?,
    @SerialName("title_nav_override")
    val titleNavOverride: String?,
    val subtitle: List<String>?,
    @SerialName(value = "seat_location")
    val seatLocation: List<SeatLocation>?,
    @SerialName(value = "sponsorship_image_url")
    val sponsorshipImageUrl: String?,
    @SerialName(value = "background_image_color")
    val backgroundImageColor: String?,
    @SerialName(value = "background_image_url")
    val backgroundImageUrl: String?,
    @SerialName(value = "additional_ticket_face_data")
    val additionalTicketFaceData: List<String>?,
    @SerialName(value = "footer_notes")
    val footerNotes: List<FooterNote>?,
    @SerialName(value = "seat_attributes")
    val seatAttributes: List<SeatAttribute>?,
    @SerialName(value = "ada_dominant_image_color")
    val adaDominantImageColor: String?,
    @SerialName(value = "text_color")
    val textColor: String?
) : Parcelable {

    /**
     * The type here stays a plain string, unlike the enum type used by SeatAttribute.
     */
    @Serializable
    @Parcelize
    public data class SeatLocation(
        val type: String?,
        val label: String?,
        val value: String?
    ) : Parcelable

    @Serializable
    @Parcelize
    public data class FooterNote(
        val label: String?,
        val value: String?
    ) : Parcelable

    /**
     * JSON strings map through SerialName, so "obstructed_view" decodes to ObstructedView; Unknown
     * has no SerialName, so its serial form is the constant name itself.
     */
    @Serializable
    public enum class SeatAttributeType {
        @SerialName("wheelchair_accessible")
        WheelchairAccessible,
        @SerialName("obstructed_view")
        ObstructedView,
        Unknown
    }

    /**
     * Only _type and label are encoded and parceled, because the type getter has no backing field.
     * The label has no default and cannot be null.
     */
    @Serializable
    @Parcelize
    public data class SeatAttribute(
        @SerialName("type")
        private val _type: SeatAttributeType? = null,
        val label: String
    ) : Parcelable {
        // A missing type is reported as Unknown
        val type: SeatAttributeType
            get() = _type ?: SeatAttributeType.Unknown
    }
}

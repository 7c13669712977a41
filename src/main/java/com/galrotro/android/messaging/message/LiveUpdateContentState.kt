/*
 * Holds the content of a live update decoded from JSON by kotlinx.serialization, mapping each
 * snake_case key to a Kotlin property.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first five properties have no default, so decoding fails with a SerializationException when
 * any of their keys is missing. Every other key may be omitted and then reads as null. Colour and
 * start time stay raw strings with no parsing here.
 */
@Serializable
data class LiveUpdateContentState(
    @SerialName("top_title")
    val topTitle: String,
    @SerialName("short_top_title")
    val shortTopTitle: String,
    @SerialName("bottom_title")
    val bottomTitle: String,
    @SerialName("primary_color")
    val primaryColor: String,
    @SerialName("event_start_datetime_local")
    val eventStartDatetimeLocal: String,

    @SerialName("top_subtitle")
    val topSubtitle: String? = null,
    @SerialName("bottom_subtitle")
    val bottomSubtitle: String? = null,
    @SerialName("ticket_group_id")
    val ticketGroupId: String? = null,
    @SerialName("primary_abbreviation")
    val primaryAbbreviation: String? = null,
    @SerialName("secondary_abbreviation")
    val secondaryAbbreviation: String? = null,
    @SerialName("primary_image_url")
    val primaryImageUrl: String? = null,
    @SerialName("secondary_image_url")
    val secondaryImageUrl: String? = null,
    @SerialName("left_button")
    val leftButton: LiveUpdateButton? = null,
    @SerialName("right_button")
    val rightButton: LiveUpdateButton? = null,
)

/*
 * Carries a notification channel decoded from channel_-prefixed JSON keys, and can be passed
 * between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding accepts a null description but needs non-null id and name strings.
 */
@Serializable
@Parcelize
data class ChannelResponse(
    @SerialName("channel_id")
    val id: String,
    @SerialName("channel_name")
    val name: String,
    @SerialName("channel_description")
    val description: String?
) : Parcelable

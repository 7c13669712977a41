/*
 * Holds a prompt's display text, decoded from JSON whose snake_case keys map to camelCase fields
 * and passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.prompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PromptDisplayInfo(
    @SerialName("short_description") @JvmField val shortDescription: String?,
    @JvmField val description: String?,
    @JvmField val name: String?,
    @SerialName("short_name") @JvmField val shortName: String?,
    @SerialName("drop_percentage") @JvmField val dropPercentage: String?
) : Parcelable

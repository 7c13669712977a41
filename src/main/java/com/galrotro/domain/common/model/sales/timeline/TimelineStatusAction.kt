/*
 * Holds one timeline action as its type, label text, metadata and optional confirmation, and is
 * both Parcelable and kotlinx-serializable.
 */
package com.galrotro.domain.common.model.sales.timeline

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TimelineStatusAction(
    val type: TimelineStatusActionType,
    val text: String,
    val meta: TimelineActionMetadata,
    val confirmation: TimelineConfirmation? = null
) : Parcelable

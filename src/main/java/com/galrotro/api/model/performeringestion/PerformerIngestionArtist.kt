/*
 * Holds one artist record with album and track counts, usable as an Android Parcelable and with
 * kotlinx serialization.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PerformerIngestionArtist(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val album_count: Int,
    @JvmField val track_count: Int,
) : Parcelable

/*
 * Lists venue map kinds, each paired with its API string, serialized through
 * VenueMapTypeSerializer and parcelable for Android.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcelable
import com.galrotro.domain.common.model.NullableApiEnum
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = VenueMapTypeSerializer::class)
@Parcelize
public enum class VenueMapType(override val apiValue: String?) : Parcelable, NullableApiEnum<VenueMapType> {
    WORLD_CUP("world_cup"),
    NFL("nfl"),

    /**
     * OTHER has a null API value, so the serializer's lookup matches it only for a null string.
     */
    OTHER(null),
}

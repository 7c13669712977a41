/*
 * Holds a venue map's settings as a serializable, parcelable data class whose geometryUrl getter
 * reads the retina map data URL from the nested sources on each access.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys "vfs" and "is_zone_map" fill viewFromSeat and isZoneMap; absent fields take
 * their defaults, and isZoneMap is the only read-only property.
 */
@Serializable
@Parcelize
public data class MapConfig(
    @JvmField
    public var sources: MapSources? = null,
    @JvmField
    public var thumbnail: MapThumbnails? = null,
    @SerialName("vfs")
    @JvmField
    public var viewFromSeat: ViewFromSeat? = null,
    @JvmField
    public var seatview: SeatView? = null,
    @JvmField
    public var id: Long = 0L,
    @SerialName("is_zone_map")
    public val isZoneMap: Boolean? = null,
) : Parcelable {
    // Retina map data URL, or null when it is missing or blank.
    public val geometryUrl: String?
        get() = sources?.raster?.mapDataUrls?.retina?.takeIf { it.isNotBlank() }
}

/*
 * Holds one event's schedule, venue, performer, listing, social and promotion data as a model that
 * kotlinx.serialization can encode and decode and that Android can pass as a Parcelable. Every
 * Date field is marked @Contextual, so the serializers module used for encoding or decoding must
 * supply a Date serializer. Promotion and its Images are nested and keep their own JSON names.
 */
package com.galrotro.domain.common.model.event

import android.os.Parcelable
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.ListingStats
import com.galrotro.domain.common.model.Map
import com.galrotro.domain.common.model.SimilarEvents
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.social.SocialData
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Event(
    val id: Long,
    val title: String?,
    val shortTitle: String?,
    val type: String?,
    val taxonomies: List<Taxonomy>,
    val datetimeLocal: String?,
    val score: Double,
    @Contextual
    val datetimeUTC: Date?,
    val timeTBD: Boolean,
    val datetimeTBD: Boolean,
    val dateTBD: Boolean,
    var venue: Venue?,
    val venueConfig: VenueConfig?,
    val performers: List<Performer>?,
    var map: Map?,
    val hasOpenSeats: Boolean,
    val links: List<Link>?,
    @JvmField
    var stats: ListingStats,
    @Contextual
    val announceDate: Date?,
    val isAnchorEvent: Boolean,
    @Contextual
    val dateClaimed: Date?,
    @JvmField
    var announcements: Announcements?,
    @Contextual
    val endDatetimeUTC: Date?,
    val similar: SimilarEvents?,
    val isOpenDate: Boolean,
    val socialData: List<SocialData>?,
    @JvmField
    val promotion: Promotion?,
    val isMlbLiveBall: Boolean,
    val displayConfig: EventDisplayConfig,
    val tags: List<EventTag>,
    val playoffs: Playoffs?,
) : Parcelable, EventDateTimeProvider {

    /**
     * When decoding, headline and images must be present, while additional_info may be missing and
     * then defaults to null.
     */
    @Serializable
    @Parcelize
    data class Promotion(
        val headline: String,
        @SerialName("additional_info")
        val additionalInfo: String? = null,
        val images: Images,
    ) : Parcelable {

        @Serializable
        @Parcelize
        data class Images(
            @SerialName("icon")
            val svgIcon: String,
            @SerialName("png@2x")
            val png2x: String,
            @SerialName("png@3x")
            val png3x: String,
        ) : Parcelable
    }
}

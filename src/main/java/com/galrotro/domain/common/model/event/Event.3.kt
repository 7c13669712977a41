package com.galrotro.domain.common.model.event

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.ListingStats
import com.galrotro.domain.common.model.Map
import com.galrotro.domain.common.model.MatchupImageVariation
import com.galrotro.domain.common.model.SimilarEvents
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.social.SocialData
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key still decodes and the no-argument
 * constructor yields an empty event.
 */
@Parcelize
@Serializable
data class Event(
    @JvmField
    var id: Long = 0L,
    @JvmField
    var title: String = "",
    var shortTitle: String? = null,
    var type: String? = null,
    var taxonomies: List<Taxonomy> = emptyList(),
    @JvmField
    var url: String = "",
    var score: Double = 0.0,
    @Serializable(with = UtcIso8601DateSerializer::class)
    var datetimeUTC: Date? = null,
    override var isDateTbd: Boolean = false,
    override var isTimeTbd: Boolean = false,
    override var isDateAndTimeTbd: Boolean = false,
    var venue: Venue? = null,
    val venueConfig: VenueConfig? = null,
    var performers: List<Performer>? = emptyList(),
    var map: Map? = null,
    var isGeneralAdmission: Boolean = false,
    var links: List<Link>? = emptyList(),
    var stats: ListingStats = ListingStats(),
    @Serializable(with = LocalDateSerializer::class)
    override var dateTimeLocal: Date? = null,
    @JvmField
    var near: Boolean = false,
    @JvmField
    @Serializable(with = LocalDateSerializer::class)
    var announceDate: Date? = null,
    @JvmField
    var announcements: Announcements? = null,
    @JvmField
    @Serializable(with = UtcIso8601DateSerializer::class)
    var visibleUntilUtc: Date? = null,
    @JvmField
    var similarEvents: SimilarEvents? = null,
    @JvmField
    var isOpenEvent: Boolean = false,
    @JvmField
    @SerialName("social_posts")
    var socialDataList: List<SocialData>? = listOf(),
    @JvmField
    val promotion: Promotion? = null,
    val isHybrid: Boolean = false,
    val displayConfig: EventDisplayConfig = EventDisplayConfig(),
    @SerialName("tags")
    val tags: List<EventTag> = emptyList(),
    val playoffs: Playoffs? = null,
) : Parcelable, EventDateTimeProvider {

    /** The scheduled date and time, or which parts of it are still TBD */
    val eventDateTime: DateTime
        get() {
            // Copied into a local because a mutable property cannot be smart-cast to non-null
            // after the null check.
            val date = dateTimeLocal

            return when {
                // A null local date counts as fully TBD even when no flag is set. The combined
                // flag is checked before isTimeTbd, so it wins when both are true. isDateTbd on
                // its own is not consulted here.
                isDateAndTimeTbd || date == null -> DateTime.DateTbdTimeTbd
                isTimeTbd -> DateTime.TimeTbd(date)
                else -> DateTime.ScheduledDateTime(date)
            }
        }

    val dateLocal: Date?
        get() = dateTimeLocal

    // Null when there is no primary performer.
    fun getImage(size: Image.SquarishSize): String? =
        primaryPerformer?.getImage(size)

    fun getMatchupImage(variation: MatchupImageVariation, width: Int, height: Int): String? =
        primaryPerformer?.getMatchupImage(variation, width, height)

    val venueId: Long?
        get() = venue?.id

    val venueName: String?
        get() = venue?.name

    val venueCity: String?
        get() = venue?.city

    val venueState: String?
        get() = venue?.state

    val venueDisplayLocation: String?
        get() = venue?.displayLocation

    // Prefers the performer flagged primary, otherwise the first in the list. Null when the list
    // is null or empty.
    val primaryPerformer: Performer?
        get() = performers?.firstOrNull { it.primary } ?: performers?.firstOrNull()

    val primaryPerformerId: Long?
        get() = primaryPerformer?.id

    val primaryPerformerName: String?
        get() = primaryPerformer?.name

    val primaryPerformerTypeString: String?
        get() = primaryPerformer?.rawType

    val taxonomyType: TaxonomyType
        get() = TaxonomyType.fromType(type)

    // Values may be null: eventType is null whenever type is. The id is sent as its decimal
    // string, for example 42 becomes "42".
    val trackingData: kotlin.collections.Map<String, String?>
        get() = mapOf(
            "eventId" to id.toString(),
            "eventTitle" to title,
            "eventType" to type,
        )
}

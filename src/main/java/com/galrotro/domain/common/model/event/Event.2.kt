package com.galrotro.domain.common.model.event

import android.os.Parcelable
import com.galrotro.domain.common.model.Image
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
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so decoding succeeds when a field is absent and the
 * model falls back to zero, empty, null or false. Private properties are still constructor
 * properties, so the serializer reads and writes them too. The three TBD flags are stored
 * separately and nothing here keeps them consistent.
 */
@Serializable
public data class Event(
    public var id: Long = 0,
    public var title: String = "",
    private var shortTitle: String? = null,
    private var type: String? = null,
    private var taxonomies: List<Taxonomy> = listOf(),
    public var url: String = "",
    private var score: Double = 0.0,
    private var datetimeUTC: Date? = null,
    private var isDateTbd: Boolean = false,
    private var isTimeTbd: Boolean = false,
    private var isDateAndTimeTbd: Boolean = false,
    private var venue: Venue? = null,
    private val venueConfig: VenueConfig? = null,
    private var performers: List<Performer> = listOf(),
    private var map: Map? = null,
    private var isGeneralAdmission: Boolean = false,
    private var links: List<Link> = listOf(),
    public var stats: ListingStats = ListingStats(),
    private var dateTimeLocal: Date? = null,
    public var near: Boolean = false,
    public var announceDate: Date? = null,
    public var announcements: Announcements? = null,
    public var visibleUntilUtc: Date? = null,
    public var similarEvents: SimilarEvents? = null,
    public var isOpenEvent: Boolean = false,
    public var socialDataList: List<SocialData> = listOf(),
    public val promotion: Promotion? = null,
    private val isHybrid: Boolean = false,
    private val displayConfig: EventDisplayConfig = EventDisplayConfig(),
    // Tags are polymorphic and go through their own serializer
    private val tags: List<@Serializable(with = EventTagSerializer::class) EventTag> = emptyList(),
    private val playoffs: Playoffs? = null
) : Parcelable, EventDateTimeProvider {

    /**
     * Returns the primary performer's image in the given size, if there is a primary performer.
     */
    public fun getImage(size: Image.LandscapeSize): String? {
        // Null when there is no primary performer; the size is passed through unchanged.
        return getPrimaryPerformer()?.getImage(size)
    }
}

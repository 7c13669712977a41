/*
 * Holds one event as decoded from JSON with kotlinx.serialization and passed between Android
 * components as a Parcelable, with nested types for display rules, checkout announcements,
 * promotions and playoff data. Dates go through two custom serializers: UTC ISO-8601 for
 * datetime_utc and visible_until_utc, and local for datetime_local and announce_date. The derived
 * getters and the top-level extensions read the mutable properties again on every call, so a
 * change to performers, venue or dateTimeLocal shows up on the next read. Most performer-based
 * helpers go through primaryPerformer, which decides which performer the image, name and expiry
 * lookups use.
 */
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
import com.galrotro.domain.common.model.performer.isMusicalPerformer
import com.galrotro.domain.common.model.performer.isSportsTeam
import com.galrotro.domain.common.model.performer.isTheaterPerformer
import com.galrotro.domain.common.model.social.SocialData
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.common.model.venue.config.VenueConfig
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key still decodes and the no-argument
 * constructor yields an empty event. Private properties are still constructor properties, so the
 * serializer reads and writes them too. The three TBD flags are stored separately and nothing here
 * keeps them consistent.
 */
@Parcelize
@Serializable
data class Event(
    @JvmField
    var id: Long = 0L,
    @JvmField
    var title: String = "",
    @SerialName("short_title")
    var shortTitle: String? = null,
    var type: String? = null,
    var taxonomies: List<Taxonomy> = emptyList(),
    @JvmField
    var url: String = "",
    var score: Double = 0.0,
    @SerialName("datetime_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    var datetimeUTC: Date? = null,
    @SerialName("date_tbd")
    override var isDateTbd: Boolean = false,
    @SerialName("time_tbd")
    override var isTimeTbd: Boolean = false,
    @SerialName("datetime_tbd")
    override var isDateAndTimeTbd: Boolean = false,
    var venue: Venue? = null,
    @SerialName("venue_config")
    val venueConfig: VenueConfig? = null,
    var performers: List<Performer>? = emptyList(),
    var map: Map? = null,
    @SerialName("general_admission")
    var isGeneralAdmission: Boolean = false,
    var links: List<Link>? = emptyList(),
    @JvmField
    var stats: ListingStats = ListingStats(),
    @SerialName("datetime_local")
    @Serializable(with = LocalDateSerializer::class)
    override var dateTimeLocal: Date? = null,
    @JvmField
    var near: Boolean = false,
    @JvmField
    @SerialName("announce_date")
    @Serializable(with = LocalDateSerializer::class)
    var announceDate: Date? = null,
    @JvmField
    var announcements: Announcements? = null,
    @JvmField
    @SerialName("visible_until_utc")
    @Serializable(with = UtcIso8601DateSerializer::class)
    var visibleUntilUtc: Date? = null,
    @JvmField
    @SerialName("similar_events")
    var similarEvents: SimilarEvents? = null,
    @JvmField
    @SerialName("is_open")
    var isOpenEvent: Boolean = false,
    @JvmField
    @SerialName("social_posts")
    var socialDataList: List<SocialData>? = listOf(),
    @JvmField
    @SerialName("event_promotion")
    val promotion: Promotion? = null,
    @SerialName("is_hybrid")
    val isHybrid: Boolean = false,
    @SerialName("display_config")
    val displayConfig: EventDisplayConfig = EventDisplayConfig(),
    // Tags are polymorphic and go through their own serializer
    @SerialName("tags")
    val tags: List<@Serializable(with = EventTagSerializer::class) EventTag> = emptyList(),
    val playoffs: Playoffs? = null,
    @SerialName("sale_modes")
    val saleModes: List<LegacyEventSaleMode>? = null,
) : Parcelable, EventDateTimeProvider {

    /**
     * True when the event's market imposes none of the resale disclosure rules that the display
     * config carries (the secondary-marketplace and above-face-value banners).
     */
    fun isInUnrestrictedMarket(): Boolean =
        !displayConfig.secondaryMarketplaceBannerRequired &&
            !displayConfig.secondaryMarketplaceBannerEmphasisRequired &&
            !displayConfig.aboveFaceValueBannerRequired

    // A null saleModes counts as an empty list, so an event without sale_modes is never in
    // best-available mode.
    val isInBestAvailableMode: Boolean
        get() = saleModes.orEmpty().contains(LegacyEventSaleMode.BEST_AVAILABLE)

    /** The scheduled date and time, or which parts of it are still TBD */
    val eventDateTime: DateTime
        get() {
            // Copied into a local because dateTimeLocal is a mutable property and can't be
            // smart-cast, so the null check and the later use must read the same value.
            val date = dateTimeLocal

            return when {
                // A missing date wins over the flags: with dateTimeLocal null the result is
                // DateTbdTimeTbd even when only isTimeTbd or neither flag is set. isDateTbd is not
                // read here, so isDateTbd true with a date present and isTimeTbd false gives
                // ScheduledDateTime.
                isDateAndTimeTbd || date == null -> DateTime.DateTbdTimeTbd
                // Reached only with a non-null date and isDateAndTimeTbd false.
                isTimeTbd -> DateTime.TimeTbd(date)
                else -> DateTime.ScheduledDateTime(date)
            }
        }

    // Returns the same Date as dateTimeLocal, time of day included; nothing here truncates it to a
    // date.
    val dateLocal: Date?
        get() = dateTimeLocal

    /**
     * Returns the primary performer's image in the given size, if there is a primary performer.
     */
    fun getImage(size: Image.LandscapeSize): String? {
        // Null when performers is null or empty, because primaryPerformer is then null.
        return primaryPerformer?.getImage(size)
    }

    fun getImage(size: Image.SquarishSize): String? =
        primaryPerformer?.getImage(size)

    // Like both getImage overloads, this hands off to the primary performer and gives null when
    // there is none.
    fun getMatchupImage(variation: MatchupImageVariation, width: Int, height: Int): String? =
        primaryPerformer?.getMatchupImage(variation, width, height)

    // Each venue getter gives null when venue is null; otherwise it reads the venue's current
    // value on every access.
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

    // Prefers the first performer flagged primary, else the first in the list. For example, [A,
    // B(primary)] gives B, [A, B] with no flag gives A, and a null or empty list gives null.
    val primaryPerformer: Performer?
        get() = performers?.firstOrNull { it.primary } ?: performers?.firstOrNull()

    val primaryPerformerId: Long?
        get() = primaryPerformer?.id

    val primaryPerformerName: String?
        get() = primaryPerformer?.name

    val primaryPerformerTypeString: String?
        get() = primaryPerformer?.rawType

    // Recomputed from the raw type string on each read.
    val taxonomyType: TaxonomyType
        get() = TaxonomyType.fromType(type)

    // Values can be null because type is nullable; id is written in decimal, so id 42 becomes
    // "42".
    val trackingData: kotlin.collections.Map<String, String?>
        get() = mapOf(
            "eventId" to id.toString(),
            "eventTitle" to title,
            "eventType" to type,
        )

    // A shallow data-class copy: setting a var on the copy leaves the original alone, but nested
    // objects such as venue, stats and the lists are shared by both.
    fun makeCopy(): Event = copy()

    // Sealed, so a when over eventDateTime that covers these three cases needs no else branch.
    public sealed class DateTime {

        /**
         * Date and Time are TBDs
         */
        public data object DateTbdTimeTbd : DateTime()

        /**
         * Date is present, Time will be TBD
         */
        public data class TimeTbd(public val date: Date) : DateTime()

        /**
         * Date and time are present
         */
        public data class ScheduledDateTime(val dateTime: Date) : DateTime()
    }

    // Every flag defaults to false, so an event without display_config, or with some keys missing,
    // counts as unrestricted in isInUnrestrictedMarket. The JSON key
    // checkout_seat_numbers_required fills displaySeatNumbersOnAndAfterEventScreen, so search by
    // the serial name when matching API fields.
    @Serializable
    @Parcelize
    public data class EventDisplayConfig(
        @SerialName("global_all_in_pricing_default")
        public val globalAllInPricingDefault: Boolean = false,
        @SerialName("event_page_all_in_pricing_default")
        public val eventPageAllInPricingDefault: Boolean = false,
        @SerialName("listing_detail_all_in_pricing_default")
        public val listingDetailAllInPricingDefault: Boolean = false,
        @SerialName("order_fee_required_in_aip")
        public val orderFeeRequiredInAip: Boolean = false,
        @SerialName("primary_sale_taxes_required_in_aip")
        public val primarySaleTaxesRequiredInAip: Boolean = false,
        @SerialName("secondary_sale_taxes_required_in_aip")
        public val secondarySaleTaxesRequiredInAip: Boolean = false,
        @SerialName("itemization_required")
        public val itemizationRequired: Boolean = false,
        @SerialName("checkout_seat_numbers_required")
        public val displaySeatNumbersOnAndAfterEventScreen: Boolean = false,
        @SerialName("secondary_marketplace_banner_required")
        public val secondaryMarketplaceBannerRequired: Boolean = false,
        @SerialName("above_face_value_banner_required")
        public val aboveFaceValueBannerRequired: Boolean = false,
        @SerialName("secondary_marketplace_banner_emphasis_required")
        public val secondaryMarketplaceBannerEmphasisRequired: Boolean = false,
    ) : Parcelable

    // Every level has a default, so an announcements object with no checkout_disclosures still
    // decodes, and so do disclosures with no messages, which give an empty message list.
    @Serializable
    @Parcelize
    data class Announcements(

        @SerialName("checkout_disclosures")
        val checkoutDisclosures: CheckoutDisclosures? = null

    ) : Parcelable {

        @Serializable
        @Parcelize
        data class CheckoutDisclosures(

            val messages: List<Message> = emptyList()

        ) : Parcelable {

            @Serializable
            @Parcelize
            data class Message(

                val text: String = ""

            ) : Parcelable
        }
    }

    // headline and images have no defaults, so when event_promotion is present without them,
    // kotlinx.serialization rejects the whole payload with a missing-field error rather than
    // leaving promotion null.
    @Serializable
    @Parcelize
    data class Promotion(
        val headline: String,
        @SerialName("additional_info")
        val additionalInfo: String? = null,
        val images: Images,
    ) : Parcelable {

        /**
         * All three keys are required; png@2x and png@3x are not valid Kotlin names, hence the
         * SerialName mapping.
         */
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

    // start and end stay as the raw API strings and are not parsed into dates. When absent, id and
    // taxonomy fall back to 0, and name and type to empty strings.
    @Serializable
    @Parcelize
    data class Playoffs(
        val id: Int = 0,
        @SerialName("parent_id")
        val parentId: Int? = null,
        val name: String = "",
        val ordinal: Int? = null,
        val active: Boolean = false,
        val start: String? = null,
        val end: String? = null,
        val type: String = "",
        val taxonomy: Int = 0,
        val ancestors: List<PlayoffAncestor> = emptyList(),
    ) : Parcelable {

        /**
         * Unlike Playoffs, every field here is required, so an ancestor missing id, name or type
         * fails decoding.
         */
        @Serializable
        @Parcelize
        data class PlayoffAncestor(
            val id: Int, val name: String, val type: String
        ) : Parcelable
    }
}

/**
 * Declared on a nullable receiver, so it can be called on a null Event. A null event, null
 * taxonomies or an empty list all give null; otherwise it returns the first taxonomy's name.
 */
fun Event?.getTaxonomyName(): String? = this?.taxonomies?.getOrNull(0)?.name

/**
 * takeIf turns an empty list into null so all() can't return true vacuously. Null or empty
 * performers give false, and one non-musical performer among several also gives false. The sports
 * and theater checks below follow the same rule.
 */
fun Event.isConcertEvent(): Boolean = performers
    ?.takeIf { it.isNotEmpty() }
    ?.all { it.isMusicalPerformer() }
    ?: false

fun Event.isSportsEvent(): Boolean = performers
    ?.takeIf { it.isNotEmpty() }
    ?.all { it.isSportsTeam() }
    ?: false

fun Event.isTheaterEvent(): Boolean = performers
    ?.takeIf { it.isNotEmpty() }
    ?.all { it.isTheaterPerformer() }
    ?: false

/**
 * Requires visibleUntilUtc to be set; when it is null, the !! throws NullPointerException. The
 * comparison uses the current time at the moment of the call.
 */
fun Event.isExpired() = visibleUntilUtc!!.before(Date())

/**
 * Requires a primary performer; with null or empty performers, the !! throws.
 */
fun Event.getExpiredEventPerformerName(): String {
    // A null or empty shortName falls back to the full name, e.g. shortName "" and name "Team X"
    // gives "Team X".
    return primaryPerformer!!.shortName
        ?.takeIf { it.isNotEmpty() }
        ?: primaryPerformer!!.name
}

/**
 * lowercase() is locale-independent, so "NFL" and "nfl" both match; a null type gives false.
 */
fun Event.isNflEvent(): Boolean = type?.lowercase() == "nfl"

/**
 * False when there is no primary performer.
 */
fun Event.hasImage(): Boolean = primaryPerformer?.hasImage() == true

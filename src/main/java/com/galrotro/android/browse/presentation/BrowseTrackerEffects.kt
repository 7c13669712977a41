package com.galrotro.android.browse.presentation

import com.galrotro.android.tracker.PageName
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnListViewClickActionEffectService
import com.galrotro.java.tracker.OnPerformerClickActionEffectService
import com.galrotro.java.tracker.OnPromotionClickActionEffectService
import com.galrotro.java.tracker.OnPromotionShowActionEffectService
import com.galrotro.java.tracker.OnUserNotificationNagAcceptActionEffectService
import com.galrotro.java.tracker.OnUserNotificationNagDismissActionEffectService
import com.galrotro.java.tracker.OnUserNotificationNagShowActionEffectService
import com.galrotro.java.tracker.OnUserPromptAcceptActionEffectService
import com.galrotro.java.tracker.OnUserPromptShowActionEffectService
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.math.BigDecimal

/**
 * Single tracker for Message that implements several click and toggle tracker interfaces. Click
 * events report the BROWSE origin, while track toggles go through BrowseTrackToggleTracker and
 * report LIST.
 */
@Inject
class BrowseTrackerEffects(
    private val eventClickService: OnEventClickActionEffectService,
    private val listViewClickService: OnListViewClickActionEffectService,
    private val sectionShownTracker: BrowseSectionShownTracker,
    private val filterTracker: BrowseFilterTracker,
    private val performerClickService: OnPerformerClickActionEffectService,
    private val venueClickTracker: BrowseVenueClickTracker,
    private val userPromptShowService: OnUserPromptShowActionEffectService,
    private val promotionShowService: OnPromotionShowActionEffectService,
    private val userPromptAcceptService: OnUserPromptAcceptActionEffectService,
    private val promotionClickService: OnPromotionClickActionEffectService,
    private val trackToggleTracker: BrowseTrackToggleTracker,
    private val notificationNagShowService: OnUserNotificationNagShowActionEffectService,
    private val notificationNagDismissService: OnUserNotificationNagDismissActionEffectService,
    private val notificationNagAcceptService: OnUserNotificationNagAcceptActionEffectService,
) : EventClickTracker<Message>,
    ListViewClickTracker<Message>,
    PerformerClickTracker<Message>,
    VenueClickTracker<Message>,
    TrackToggleTracker<Message> {

    /**
     * Overload taking a raw ID, forwarded unchanged. The Performer overload below fills position
     * from the performer name.
     */
    override fun trackPerformerTrackToggled(
        performerId: Long,
        tracked: Boolean,
        position: String?,
    ) = trackToggleTracker.trackPerformerTrackToggled(performerId, tracked, position)

    /**
     * Raw-field overload, forwarded unchanged. The Event overload below derives these fields from
     * the event itself.
     */
    override fun trackEventTrackToggled(
        eventId: Long,
        tracked: Boolean,
        position: String?,
        hasImage: Boolean,
        minPrice: BigDecimal?,
        avgPerformerScore: BigDecimal?,
    ) = trackToggleTracker.trackEventTrackToggled(eventId, tracked, position, hasImage, minPrice, avgPerformerScore)

    /**
     * The position argument is sent as vt, while event_position comes from the viewport's relative
     * rank, so the two differ. The event ID is sent in its legacy form, falling back to a default.
     */
    override fun trackEventClicked(
        position: String,
        eventId: EventId,
        hasImage: Boolean,
        tracker_metadata: String?,
        ticket_type: String?,
        feed_name: String?,
        feed_type: String?,
        lowest_price: Long?,
        avgPrice: Long?,
        avgPerformerScore: BigDecimal?,
        minPrice: BigDecimal?,
        viewport: ItemViewport,
        section_title: String?,
        lowest_price_good_deal: Long?,
        lowest_price_no_fee: String?,
        lowest_price_per_ticket: String?
    ) = eventClickService.eventClickEffect(
        event_id = eventId.toLegacyEventIdOrDefault(),
        origin = TsmEnumEventUiOrigin.BROWSE,
        hasImage = hasImage,
        vt = position,
        minPrice = minPrice,
        avgPerformerScore = avgPerformerScore,
        lowest_price = lowest_price,
        event_position = viewport.relativeRank,
        avgPrice = avgPrice,
        maxEventsInView = viewport.maxItemsInView,
        section_title = section_title,
        ticket_type = ticket_type,
        tracker_metadata = tracker_metadata,
        feed_name = feed_name,
        feed_type = feed_type,
        lowest_price_good_deal = lowest_price_good_deal,
        lowest_price_no_fee = lowest_price_no_fee,
        lowest_price_per_ticket = lowest_price_per_ticket,
    )

    /**
     * Derives the tracking fields from the event: minPrice is the lowest all-in price, and the
     * event score is converted to BigDecimal for avgPerformerScore.
     */
    override fun trackEventTrackToggled(
        event: Event,
        tracked: Boolean,
        position: String?,
    ) = trackToggleTracker.trackEventTrackToggled(
        eventId = event.id,
        tracked = tracked,
        position = position,
        hasImage = event.hasImage(),
        minPrice = event.stats.lowestAllInPrice,
        avgPerformerScore = event.score.toBigDecimal(),
    )

    /**
     * The viewport is optional here, unlike the other click methods. With no viewport,
     * event_position and maxEventsInView are sent as null.
     */
    override fun trackListViewClicked(
        position: String,
        origin: String?,
        impressionId: String?,
        recommendationId: String?,
        recommendationMetaData: String?,
        feed_id: String?,
        feed_name: String?,
        feed_type: String?,
        section_position: Long?,
        section_count: Long?,
        viewport: ItemViewport?,
        eventId: String?,
        performerId: String?,
        venueId: String?,
        venueCategory: String?,
        section_title: String?
    ) = listViewClickService.listViewClickEffect(
        origin = origin,
        impressionId = impressionId,
        recommendationId = recommendationId,
        recommendationMetaData = recommendationMetaData,
        feed_id = feed_id,
        feed_name = feed_name,
        feed_type = feed_type,
        section_title = section_title,
        section_position = section_position,
        event_position = viewport?.relativeRank,
        section_count = section_count,
        maxEventsInView = viewport?.maxItemsInView,
        performerId = performerId,
        eventId = eventId,
        vt = position,
        venueId = venueId,
        venueCategory = venueCategory,
    )

    /**
     * The performer name goes out as vt and event_count is always null. As with events,
     * event_position is the viewport's relative rank.
     */
    override fun trackPerformerClicked(
        name: String,
        id: Long,
        hasImage: Boolean,
        tracker_metadata: String?,
        ticket_type: String?,
        feed_name: String?,
        feed_type: String?,
        upcomingEvents: Long?,
        avgScore: Long?,
        minPrice: BigDecimal?,
        viewport: ItemViewport,
        section_title: String?,
        component_origin: String?,
        component_title: String?,
    ) = performerClickService.performerClickEffect(
        performer_id = id,
        origin = TsmEnumPerformerUiOrigin.BROWSE,
        hasImage = hasImage,
        minPrice = minPrice,
        upcomingEvents = upcomingEvents,
        event_position = viewport.relativeRank,
        avgScore = avgScore,
        maxEventsInView = viewport.maxItemsInView,
        section_title = section_title,
        ticket_type = ticket_type,
        tracker_metadata = tracker_metadata,
        feed_name = feed_name,
        feed_type = feed_type,
        event_count = null,
        vt = name,
        component_origin = component_origin,
        component_title = component_title,
    )

    /**
     * The performer name is passed as position, so the track toggle reports it in event_position.
     */
    override fun trackPerformerTrackToggled(
        performer: Performer,
        tracked: Boolean
    ) = trackToggleTracker.trackPerformerTrackToggled(
        performerId = performer.id,
        tracked = tracked,
        position = performer.name,
    )

    /**
     * Passes every argument straight to BrowseVenueClickTracker.
     */
    override fun trackVenueClicked(
        name: String,
        id: Long,
        city: String?,
        tracker_metadata: String?,
        ticket_type: String?,
        feed_name: String?,
        feed_type: String?,
        event_count: Long?,
        avgScore: Long?,
        viewport: ItemViewport,
    ) = venueClickTracker.trackVenueClicked(
        name = name,
        id = id,
        city = city,
        tracker_metadata = tracker_metadata,
        ticket_type = ticket_type,
        feed_name = feed_name,
        feed_type = feed_type,
        event_count = event_count,
        avgScore = avgScore,
        viewport = viewport,
    )

    companion object {
        // Exposed as a static field on BrowseTrackerEffects, so Java callers read it without going
        // through Companion.
        @JvmField
        val PAGE = PageName.HOMEPAGE
    }

    class MetroFactory(
        @JvmField val eventClickService: Provider<OnEventClickActionEffectService>,
        @JvmField val listViewClickService: Provider<OnListViewClickActionEffectService>,
        @JvmField val sectionShownTracker: Provider<BrowseSectionShownTracker>,
        @JvmField val filterTracker: Provider<BrowseFilterTracker>,
        @JvmField val performerClickService: Provider<OnPerformerClickActionEffectService>,
        @JvmField val venueClickTracker: Provider<BrowseVenueClickTracker>,
        @JvmField val userPromptShowService: Provider<OnUserPromptShowActionEffectService>,
        @JvmField val promotionShowService: Provider<OnPromotionShowActionEffectService>,
        @JvmField val userPromptAcceptService: Provider<OnUserPromptAcceptActionEffectService>,
        @JvmField val promotionClickService: Provider<OnPromotionClickActionEffectService>,
        @JvmField val trackToggleTracker: Provider<BrowseTrackToggleTracker>,
        @JvmField val notificationNagShowService: Provider<OnUserNotificationNagShowActionEffectService>,
        @JvmField val notificationNagDismissService: Provider<OnUserNotificationNagDismissActionEffectService>,
        @JvmField val notificationNagAcceptService: Provider<OnUserNotificationNagAcceptActionEffectService>,
    ) : Provider<BrowseTrackerEffects> {
        override fun invoke(): BrowseTrackerEffects = BrowseTrackerEffects(eventClickService(), listViewClickService(), sectionShownTracker(), filterTracker(), performerClickService(), venueClickTracker(), userPromptShowService(), promotionShowService(), userPromptAcceptService(), promotionClickService(), trackToggleTracker(), notificationNagShowService(), notificationNagDismissService(), notificationNagAcceptService())
    }
}

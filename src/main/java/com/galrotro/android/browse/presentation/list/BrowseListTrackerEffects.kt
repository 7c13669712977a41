/*
 * Turns the browse list's tracking callbacks into Effects that yield Message. Event, list-view and
 * performer clicks each return a lambda that, when run, builds the matching service's effect from
 * its arguments and runs it with the lambda's own receiver and an empty trailing lambda; track
 * toggles and venue clicks go straight to BrowseTrackToggleTracker and BrowseVenueClickTracker,
 * whose Effects are returned as they are. In those three click methods, position becomes the
 * absolute rank, sectionPosition the parent rank, and a present viewport supplies the relative
 * rank and max items in view. The event click converts its EventId with toLegacyEventIdOrDefault
 * first, and the list-view click sends seeAllDestination as the list query when set, falling back
 * to destination, with query always null. The section-shown and filter trackers are only exposed
 * as internal properties, and MetroFactory builds the class from one Provider per dependency.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.presentation.BrowseFilterTracker
import com.galrotro.android.browse.presentation.BrowseSectionShownTracker
import com.galrotro.android.browse.presentation.BrowseTrackToggleTracker
import com.galrotro.android.browse.presentation.BrowseVenueClickTracker
import com.galrotro.android.browse.presentation.EventClickTracker
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.browse.presentation.ListViewClickTracker
import com.galrotro.android.browse.presentation.PerformerClickTracker
import com.galrotro.android.browse.presentation.TrackToggleTracker
import com.galrotro.android.browse.presentation.VenueClickTracker
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnListViewClickActionEffectService
import com.galrotro.java.tracker.OnPerformerClickActionEffectService
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

import java.math.BigDecimal
import oolong.Effect

/**
 * Adapts browse-list callbacks to the tracking services. Track toggles go to trackToggleTracker.
 */
@Inject
class BrowseListTrackerEffects(
    private val eventClickService: OnEventClickActionEffectService,
    private val listViewClickService: OnListViewClickActionEffectService,
    private val performerClickService: OnPerformerClickActionEffectService,
    internal val sectionShownTracker: BrowseSectionShownTracker,
    internal val filterTracker: BrowseFilterTracker,
    private val trackToggleTracker: BrowseTrackToggleTracker,
    private val venueClickTracker: BrowseVenueClickTracker,
) : EventClickTracker<Message>,
    ListViewClickTracker<Message>,
    PerformerClickTracker<Message>,
    VenueClickTracker<Message>,
    TrackToggleTracker<Message> {

    /**
     * Card form of a track toggle, forwarded to BrowseTrackToggleTracker, which reports LIST.
     */
    override fun trackEventTrackToggled(
        eventId: Long,
        tracked: Boolean,
        belongsToSectionId: String?,
        hasBackground: Boolean,
        lowestPrice: BigDecimal?,
        score: BigDecimal?,
    ): Effect<Message> = trackToggleTracker.trackEventTrackToggled(
        eventId, tracked, belongsToSectionId, hasBackground, lowestPrice, score,
    )

    /**
     * Derives the tracking fields from the event: the lowest all-in price and the event score.
     */
    override fun trackEventTrackToggled(
        event: Event,
        tracked: Boolean,
        belongsToSectionId: String?,
    ): Effect<Message> = trackToggleTracker.trackEventTrackToggled(
        eventId = event.id,
        tracked = tracked,
        belongsToSectionId = belongsToSectionId,
        hasImage = event.hasImage(),
        lowestPrice = event.stats.lowestAllInPrice,
        score = BigDecimal.valueOf(event.score),
    )

    /**
     * Id form of a performer toggle: the id, the tracked flag and the possibly null name pass
     * unchanged to BrowseTrackToggleTracker, and its Effect is returned as is, so this class adds
     * no logic or side effect of its own here.
     */
    override fun trackPerformerTrackToggled(
        performerId: Long,
        tracked: Boolean,
        name: String?,
    ): Effect<Message> = trackToggleTracker.trackPerformerTrackToggled(performerId, tracked, name)

    /**
     * Performer form of the same toggle; it reads the id and name from the performer and then
     * takes the identical path, so both overloads report the same fields for the same performer.
     */
    override fun trackPerformerTrackToggled(
        performer: Performer,
        tracked: Boolean,
    ): Effect<Message> = trackToggleTracker.trackPerformerTrackToggled(performer.id, tracked, performer.name)

    /**
     * Reports the BROWSE origin. The viewport supplies the rank in view and how many items fit.
     */
    override fun trackEventClicked(
        trigger: String?,
        eventId: EventId,
        hasImage: Boolean,
        sectionId: String?,
        sectionListStyleType: String?,
        sectionListKey: String?,
        sectionTitle: String?,
        position: Long?,
        sectionPosition: Long?,
        lowestPrice: BigDecimal?,
        score: BigDecimal?,
        viewport: ItemViewport?,
        itemStyleType: String?,
        performerId: Long?,
        parentDataModel: String?,
        parentDataModelVersion: String?,
    ): Effect<Message> = {
        eventClickService.eventClickEffect(
            eventId = eventId.toLegacyEventIdOrDefault(),
            uiOrigin = TsmEnumEventUiOrigin.BROWSE,
            hasPhoto = hasImage,
            pageViewId = trigger,
            score = score,
            lowestPrice = lowestPrice,
            absoluteRank = position,
            relativeRank = viewport?.relativeRank,
            parentRank = sectionPosition,
            maxItemsInView = viewport?.maxItemsInView,
            itemStyleType = itemStyleType,
            listStyleType = sectionListStyleType,
            listId = sectionId,
            listKey = sectionListKey,
            listTitle = sectionTitle,
            performerId = performerId,
            modelName = parentDataModel,
            modelVersion = parentDataModelVersion,
        )(this) {}
    }

    /**
     * A null viewport sends both the relative rank and max-in-view as null.
     */
    override fun trackListViewClicked(
        trigger: String?,
        sectionId: String?,
        sectionListKey: String?,
        sectionTitle: String?,
        itemId: String?,
        itemListKey: String?,
        itemTitle: String?,
        destination: String?,
        position: Long?,
        sectionPosition: Long?,
        viewport: ItemViewport?,
        listStyleType: String?,
        itemStyleType: String?,
        parentDataModel: String?,
        parentDataModelVersion: String?,
        seeAllDestination: String?,
    ): Effect<Message> = {
        listViewClickService.listViewClickEffect(
            listId = sectionId,
            listKey = sectionListKey,
            listTitle = sectionTitle,
            itemListId = itemId,
            itemListKey = itemListKey,
            itemListTitle = itemTitle,
            listQuery = seeAllDestination ?: destination,
            query = null,
            absoluteRank = position,
            relativeRank = viewport?.relativeRank,
            parentRank = sectionPosition,
            maxItemsInView = viewport?.maxItemsInView,
            itemStyleType = itemStyleType,
            listStyleType = listStyleType,
            pageViewId = trigger,
            modelName = parentDataModel,
            modelVersion = parentDataModelVersion,
        )(this) {}
    }

    /**
     * Reports the BROWSE origin; the total event count is not known here and is sent as null.
     */
    override fun trackPerformerClicked(
        trigger: String?,
        performerId: Long,
        hasImage: Boolean,
        sectionId: String?,
        sectionListStyleType: String?,
        sectionListKey: String?,
        sectionTitle: String?,
        position: Long?,
        sectionPosition: Long?,
        score: BigDecimal?,
        viewport: ItemViewport?,
        itemStyleType: String?,
        parentDataModel: String?,
        parentDataModelVersion: String?,
    ): Effect<Message> = {
        performerClickService.performerClickEffect(
            performerId = performerId,
            uiOrigin = TsmEnumPerformerUiOrigin.BROWSE,
            hasPhoto = hasImage,
            score = score,
            absoluteRank = position,
            relativeRank = viewport?.relativeRank,
            parentRank = sectionPosition,
            maxItemsInView = viewport?.maxItemsInView,
            itemStyleType = itemStyleType,
            listStyleType = sectionListStyleType,
            listId = sectionId,
            listKey = sectionListKey,
            listTitle = sectionTitle,
            totalEvents = null,
            pageViewId = trigger,
            modelName = parentDataModel,
            modelVersion = parentDataModelVersion,
        )(this) {}
    }

    /**
     * Venue clicks forward all ten arguments, in the same order, to BrowseVenueClickTracker.
     * Unlike the event, list-view and performer click methods, the viewport here is not nullable,
     * so callers must always provide one. Arguments are passed positionally, so reordering
     * same-typed parameters in either signature, such as the String section fields or the two
     * Long? positions, would swap values without a compile error.
     */
    override fun trackVenueClicked(
        trigger: String?,
        venueId: Long,
        itemStyleType: String?,
        belongsToSectionId: String?,
        belongsToSectionListStyleType: String?,
        belongsToSectionListKey: String?,
        belongsToSectionTitle: String?,
        position: Long?,
        sectionPosition: Long?,
        viewport: ItemViewport,
    ): Effect<Message> = venueClickTracker.trackVenueClicked(
        trigger, venueId, itemStyleType, belongsToSectionId, belongsToSectionListStyleType,
        belongsToSectionListKey, belongsToSectionTitle, position, sectionPosition, viewport,
    )

    /**
     * Provider for this class, holding one Provider per constructor parameter in the constructor's
     * order; JvmField exposes each one as a plain field on the JVM rather than through a getter.
     */
    class MetroFactory(
        @JvmField val eventClickService: Provider<OnEventClickActionEffectService>,
        @JvmField val listViewClickService: Provider<OnListViewClickActionEffectService>,
        @JvmField val performerClickService: Provider<OnPerformerClickActionEffectService>,
        @JvmField val sectionShownTracker: Provider<BrowseSectionShownTracker>,
        @JvmField val filterTracker: Provider<BrowseFilterTracker>,
        @JvmField val trackToggleTracker: Provider<BrowseTrackToggleTracker>,
        @JvmField val venueClickTracker: Provider<BrowseVenueClickTracker>,
    ) : Provider<BrowseListTrackerEffects> {
        // Every call asks each provider for its dependency once and builds a new instance, so
        // whether instances share those dependencies is up to the providers. The values are passed
        // positionally in constructor order, with the toggle tracker sixth and the venue tracker
        // seventh.
        override fun invoke(): BrowseListTrackerEffects = BrowseListTrackerEffects(eventClickService(), listViewClickService(), performerClickService(), sectionShownTracker(), filterTracker(), trackToggleTracker(), venueClickTracker())
    }
}

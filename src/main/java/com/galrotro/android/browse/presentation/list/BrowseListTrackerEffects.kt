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

import java.math.BigDecimal

/**
 * Adapts browse-list callbacks to the tracking services. Track-toggle calls not overridden here go
 * straight to trackToggleTracker through the delegate.
 */
@Inject
class BrowseListTrackerEffects(
    private val eventClickService: OnEventClickActionEffectService,
    private val listViewClickService: OnListViewClickActionEffectService,
    private val performerClickService: OnPerformerClickActionEffectService,
    private val sectionShownTracker: BrowseSectionShownTracker,
    private val filterTracker: BrowseFilterTracker,
    private val trackToggleTracker: BrowseTrackToggleTracker,
    private val venueClickTracker: BrowseVenueClickTracker,
) : EventClickTracker<Message>,
    ListViewClickTracker<Message>,
    PerformerClickTracker<Message>,
    VenueClickTracker<Message>,
    TrackToggleTracker<Message> by trackToggleTracker {

    /**
     * Always reports the BROWSE origin. The viewport supplies the position in the list and how
     * many items fit in view.
     */
    override fun trackEventClicked(
        source: String,
        eventId: EventId,
        isSoldOut: Boolean,
        imageUrl: String?,
        title: String?,
        venueName: String?,
        venueId: String?,
        eventDate: Long?,
        totalListings: Long?,
        price: BigDecimal?,
        maxPrice: BigDecimal?,
        viewport: ItemViewport,
        performerName: String?,
        period: Long?,
        category: String?,
        categoryName: String?,
    ) = eventClickService.eventClickEffect(
        eventId = eventId.toLegacyEventIdOrDefault(),
        visualSeenOn = TsmEnumEventUiOrigin.BROWSE,
        soldOut = isSoldOut,
        title = source,
        price = maxPrice,
        maxPrice = price,
        eventDate = eventDate,
        positionInList = viewport.relativeRank,
        totalListSize = totalListings,
        maxInView = viewport.maxItemsInView,
        eventType = performerName,
        eventType2 = title,
        smallImageUrl = imageUrl,
        venueName = venueName,
        venueId = venueId,
        period = period,
        category = category,
        genre = categoryName,
    )

    /**
     * Reduces the Event to the plain values the toggle tracker takes. The score is wrapped with
     * BigDecimal.valueOf to match that tracker's parameter type.
     */
    override fun trackEventTrackToggled(
        event: Event,
        isTracked: Boolean,
        title: String,
    ) = trackToggleTracker.trackEventTrackToggled(
        event.id,
        isTracked,
        title,
        event.hasImage(),
        event.stats.lowestAllInPrice,
        BigDecimal.valueOf(event.score),
    )

    /**
     * Arguments are positional, so they follow listViewClickEffect's parameter order, not this
     * method's. A null viewport sends both rank and max-in-view as null.
     */
    override fun trackListViewClicked(
        pageName: String,
        sectionId: String?,
        sectionTitle: String?,
        trackingSource: String?,
        trackingCategory: String?,
        itemId: String?,
        title: String?,
        subtitle: String?,
        eventId: Long?,
        performerId: Long?,
        viewport: ItemViewport?,
        formattedPrice: String?,
        imageUrl: String?,
        venueName: String?,
        category: String?,
        genre: String?,
    ) = listViewClickService.listViewClickEffect(
        sectionId,
        sectionTitle,
        trackingSource,
        trackingCategory,
        itemId,
        title,
        subtitle,
        genre,
        eventId,
        viewport?.relativeRank,
        performerId,
        viewport?.maxItemsInView,
        imageUrl,
        formattedPrice,
        pageName,
        venueName,
        category,
    )

    /**
     * Positional call with two literal nulls, which are always sent in those slots. Moving any
     * argument shifts the rest into the wrong parameters.
     */
    override fun trackPerformerClicked(
        pageName: String,
        performerId: Long,
        isTracked: Boolean,
        sectionTitle: String?,
        sectionId: String?,
        eventCategory: String?,
        eventGenre: String?,
        eventCount: Long?,
        venueId: Long?,
        price: BigDecimal?,
        viewport: ItemViewport,
        performerName: String?,
        venueName: String?,
        itemId: String?,
    ) = performerClickService.performerClickEffect(
        performerId,
        TsmEnumPerformerUiOrigin.BROWSE,
        isTracked,
        null,
        price,
        eventCount,
        viewport.relativeRank,
        venueId,
        viewport.maxItemsInView,
        performerName,
        sectionId,
        sectionTitle,
        eventCategory,
        eventGenre,
        null,
        pageName,
        venueName,
        itemId,
    )

    /**
     * Only the performer's id and name reach the tracker.
     */
    override fun trackPerformerTrackToggled(
        performer: Performer,
        isTracked: Boolean,
    ) = trackToggleTracker.trackPerformerTrackToggled(performer.id, isTracked, performer.name)

    /**
     * Forwards every argument unchanged and in the same order.
     */
    override fun trackVenueClicked(
        pageName: String,
        venueId: Long,
        venueName: String?,
        subtitle: String?,
        sectionTitle: String?,
        sectionId: String?,
        imageUrl: String?,
        eventCount: Long?,
        listSize: Long?,
        viewport: ItemViewport,
    ) = venueClickTracker.trackVenueClicked(
        pageName,
        venueId,
        venueName,
        subtitle,
        sectionTitle,
        sectionId,
        imageUrl,
        eventCount,
        listSize,
        viewport,
    )
}

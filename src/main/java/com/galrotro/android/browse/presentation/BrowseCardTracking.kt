/*
 * Builds oolong effects for tracking toggles and click analytics on browse feed cards. Most
 * functions first try to find the card inside its section with findBffCardInSection, then read the
 * card's title and analytics and the section's analytics. When that lookup fails, the toggle and
 * event/performer click functions fall back to the legacy feed event or performer and its section.
 * Toggles batch a tracking write with an analytics effect. pendingTrackingWrite records a write so
 * replayPendingTrackingWrite can issue it later. Unresolvable toggles and list clicks yield
 * none(), while event, performer and venue clicks still report with null fields.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.browse.analyticsUrl
import com.galrotro.domain.common.model.browse.findBffCard
import com.galrotro.domain.common.model.browse.findBffCardInSection
import com.galrotro.domain.common.model.browse.findBffSectionById
import com.galrotro.domain.common.model.browse.findFeedEvent
import com.galrotro.domain.common.model.browse.findPerformerAndSection
import com.galrotro.domain.common.model.browse.findSectionForEvent
import com.galrotro.domain.common.model.browse.headerAction
import com.galrotro.domain.common.model.browse.reportedListTitle
import com.galrotro.domain.common.model.browse.sectionAnalytics
import com.galrotro.domain.common.model.event.hasImage

import java.math.BigDecimal

import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

internal fun <M> eventTrackToggle(
    tracker: TrackToggleTracker<M>,
    effects: TrackingWriteEffects<M>,
    feed: BrowseFeed?,
    eventId: EventId,
    sectionId: String,
    cardId: String,
    untrack: Boolean,
): Effect<M> {
    val bffSection = if (feed != null) feed.findBffCardInSection(sectionId, cardId) else null
    return if (bffSection != null) {
        val (card, section) = bffSection
        batch(
            effects.setEventTracking(eventId.value, card.title, tracked = !untrack),
            tracker.trackEventTrackToggled(
                eventId = eventId.toLegacyEventIdOrDefault(),
                tracked = !untrack,
                belongsToSectionId = section.id,
                hasBackground = card.background != null,
                lowestPrice = card.analytics.lowestPrice,
                score = card.analytics.score?.let { BigDecimal.valueOf(it.toDouble()) },
            ),
        )
    } else {
        // This fallback writes and reports only when the feed exists and contains the event.
        // Otherwise neither a write nor an analytics event is produced.
        val feedEvent = feed?.findFeedEvent(eventId)
        val event = feedEvent?.event
        if (feed == null || event == null) {
            none()
        } else {
            val writeEffect =
                if (untrack) effects.untrackEvent(event) else effects.trackEvent(event)
            batch(
                writeEffect,
                tracker.trackEventTrackToggled(
                    event = event,
                    tracked = !untrack,
                    belongsToSectionId = feed.findSectionForEvent(eventId)?.id,
                ),
            )
        }
    }
}

internal fun pendingTrackingWrite(
    feed: BrowseFeed?,
    target: TrackTarget,
    cardId: String?,
    untrack: Boolean,
): PendingTrackingWrite {
    // This looks up the card by card id alone, with no section. When it fails, itemId and name are
    // both null, and replayPendingTrackingWrite then has to resolve the item from the feed again.
    val card = if (cardId != null && feed != null) feed.findBffCard(cardId) else null
    // The card id is only kept when it resolves to a card in the feed
    return PendingTrackingWrite(
        target = target,
        itemId = cardId?.takeIf { card != null },
        tracked = !untrack,
        name = card?.title,
    )
}

internal fun <M> performerTrackToggle(
    tracker: TrackToggleTracker<M>,
    effects: TrackingWriteEffects<M>,
    feed: BrowseFeed?,
    performerId: Long,
    sectionId: String?,
    cardId: String?,
    untrack: Boolean,
): Effect<M> {
    // The card path needs the feed, section id and card id all non-null. Only the card half of the
    // pair is kept, because the section plays no part in performer toggles.
    val bffCard =
        if (feed != null && sectionId != null && cardId != null) {
            feed.findBffCardInSection(sectionId, cardId)?.first
        } else {
            null
        }
    return if (bffCard != null) {
        // Both the write and the analytics event name the performer by the card title, not by
        // performer data.
        batch(
            effects.setPerformerTracking(performerId, tracked = !untrack, name = bffCard.title),
            tracker.trackPerformerTrackToggled(performerId, !untrack, bffCard.title),
        )
    } else {
        // The fallback searches by performer id only and ignores sectionId and cardId. A null feed
        // makes the performer null, so the result is none().
        val performerPair = feed?.findPerformerAndSection(performerId)
        val performer = performerPair?.first?.performer
        if (performer == null) {
            none()
        } else {
            val writeEffect =
                if (untrack) effects.untrackPerformer(performer) else effects.trackPerformer(performer)
            batch(writeEffect, tracker.trackPerformerTrackToggled(performer, !untrack))
        }
    }
}

/**
 * A non-null itemId means the card was found when the write was recorded. In that case the stored
 * name is used and no feed is needed. Without it, the item is looked up again in the current feed,
 * and nothing happens if the feed is null or no longer holds the item. For example, a write
 * recorded for card "c1" that was found then replays through setEventTracking even if the feed is
 * now null.
 */
internal fun <M> replayPendingTrackingWrite(
    effects: TrackingWriteEffects<M>,
    write: PendingTrackingWrite,
    feed: BrowseFeed?,
): Effect<M> {
    val target = write.target
    val name = write.name
    val itemId = write.itemId
    val tracked = write.tracked
    return when (target) {
        is TrackTarget.Event ->
            when {
                // itemId only picks the branch. The write itself is keyed by the target id, not by
                // the card id.
                itemId != null -> effects.setEventTracking(target.id.value, name, tracked)
                feed != null -> {
                    val event = feed.findFeedEvent(target.id)?.event
                    when {
                        event == null -> none()
                        tracked -> effects.trackEvent(event)
                        else -> effects.untrackEvent(event)
                    }
                }
                else -> none()
            }
        is TrackTarget.Performer ->
            when {
                itemId != null -> effects.setPerformerTracking(target.id, tracked, name)
                feed != null -> {
                    // The section half of the pair is discarded, because only the performer object
                    // is needed for the write.
                    val performer = feed.findPerformerAndSection(target.id)?.first?.performer
                    when {
                        performer == null -> none()
                        tracked -> effects.trackPerformer(performer)
                        else -> effects.untrackPerformer(performer)
                    }
                }
                else -> none()
            }
    }
}

/**
 * Returns none() when the feed is missing, the card is not in the given section, or the section
 * has no analytics. Card clicks leave itemListKey and seeAllDestination null.
 */
internal fun <M> trackBffListCardClick(
    tracker: ListViewClickTracker<M>,
    source: String,
    feed: BrowseFeed?,
    sectionId: String,
    cardId: String,
    viewport: ItemViewport,
): Effect<M> {
    val bffCardPair = if (feed != null) feed.findBffCardInSection(sectionId, cardId) else null
    if (feed == null || bffCardPair == null) return none()
    val (bffCard, bffSection) = bffCardPair
    // Without section analytics there is no list key or model data to report, so the click goes
    // untracked.
    val analytics = bffSection.sectionAnalytics() ?: return none()
    return tracker.trackListViewClicked(
        trigger = source,
        sectionId = bffSection.id,
        sectionListKey = analytics.listKey,
        sectionTitle = bffSection.reportedListTitle(feed.title),
        itemId = bffCard.id,
        itemListKey = null,
        itemTitle = bffCard.title,
        destination = bffCard.destination?.analyticsUrl(),
        position = bffCard.contentRank,
        sectionPosition = bffSection.rank,
        viewport = viewport,
        listStyleType = analytics.listStyleType,
        itemStyleType = bffCard.analytics.itemStyleType,
        parentDataModel = analytics.modelName,
        parentDataModelVersion = analytics.modelVersion,
        seeAllDestination = null,
    )
}

/**
 * A see-all click reports the section as both the list and the item. Its id, title and rank fill
 * the section fields and the item fields, and the list key fills both key fields.
 */
internal fun <M> trackBffSeeAllClick(
    tracker: ListViewClickTracker<M>,
    source: String,
    feed: BrowseFeed?,
    sectionId: String,
): Effect<M> {
    if (feed == null) return none()
    val section = feed.findBffSectionById(sectionId) ?: return none()
    val analytics = section.sectionAnalytics() ?: return none()
    val title = section.reportedListTitle(feed.title)
    // The URL is null when the section has no header action or the action has no destination. It
    // fills both destination and seeAllDestination.
    val destinationUrl = section.headerAction()?.destination?.analyticsUrl()
    return tracker.trackListViewClicked(
        trigger = source,
        sectionId = section.id,
        sectionListKey = analytics.listKey,
        sectionTitle = title,
        itemId = section.id,
        itemListKey = analytics.listKey,
        itemTitle = title,
        destination = destinationUrl,
        position = section.rank,
        sectionPosition = section.rank,
        viewport = null,
        listStyleType = analytics.listStyleType,
        itemStyleType = null,
        parentDataModel = analytics.modelName,
        parentDataModelVersion = analytics.modelVersion,
        seeAllDestination = destinationUrl,
    )
}

/**
 * Always returns a trackEventClicked effect, even with no feed, filling missing values with null
 * or false. previewsTitle is consulted only on the fallback path.
 */
internal fun <M> trackEventCardClick(
    tracker: EventClickTracker<M>,
    source: String,
    eventId: EventId,
    feed: BrowseFeed?,
    sectionId: String?,
    cardId: String?,
    viewport: ItemViewport,
    previewsTitle: (String?) -> String?,
): Effect<M> {
    val bffSection =
        if (feed != null && sectionId != null && cardId != null) {
            feed.findBffCardInSection(sectionId, cardId)
        } else {
            null
        }
    return if (bffSection != null) {
        val (card, section) = bffSection
        val analytics = card.analytics
        // Section analytics may be missing. The list style type and list key are then null, but
        // the click is still reported.
        val sectionAnalytics = section.sectionAnalytics()
        tracker.trackEventClicked(
            trigger = source,
            eventId = eventId,
            hasImage = card.background != null,
            sectionId = section.id,
            sectionListStyleType = sectionAnalytics?.listStyleType,
            sectionListKey = sectionAnalytics?.listKey,
            sectionTitle = section.reportedListTitle(feed?.title),
            position = card.contentRank,
            sectionPosition = section.rank,
            lowestPrice = analytics.lowestPrice,
            score = analytics.score?.let { BigDecimal.valueOf(it.toDouble()) },
            viewport = viewport,
            itemStyleType = analytics.itemStyleType,
            performerId = analytics.performerId?.toLongOrNull(),
            parentDataModel = analytics.modelName,
            parentDataModelVersion = analytics.modelVersion,
        )
    } else {
        // Fallback from the legacy feed. The style type and both ranks come from the feed event,
        // while the list key and title come from the section.
        val section = feed?.findSectionForEvent(eventId)
        val feedEvent = feed?.findFeedEvent(eventId)
        val bffEvent = feedEvent?.event
        tracker.trackEventClicked(
            trigger = source,
            eventId = eventId,
            hasImage = bffEvent?.hasImage() ?: false,
            sectionId = section?.id,
            sectionListStyleType = feedEvent?.styleType,
            sectionListKey = section?.listKey,
            sectionTitle = previewsTitle(section?.title),
            position = feedEvent?.rank,
            sectionPosition = feedEvent?.parentRank,
            lowestPrice = bffEvent?.stats?.lowestAllInPrice,
            score = bffEvent?.let { BigDecimal.valueOf(it.score) },
            viewport = viewport,
            itemStyleType = null,
            performerId = null,
            parentDataModel = null,
            parentDataModelVersion = null,
        )
    }
}

/**
 * Mirrors trackEventCardClick for performers, minus lowestPrice and performerId fields. It always
 * returns a trackPerformerClicked effect.
 */
internal fun <M> trackPerformerCardClick(
    tracker: PerformerClickTracker<M>,
    source: String,
    performerId: Long,
    feed: BrowseFeed?,
    sectionId: String?,
    cardId: String?,
    viewport: ItemViewport,
    previewsTitle: (String?) -> String?,
): Effect<M> {
    val bffSection =
        if (feed != null && sectionId != null && cardId != null) {
            feed.findBffCardInSection(sectionId, cardId)
        } else {
            null
        }
    return if (bffSection != null) {
        val (card, section) = bffSection
        val analytics = card.analytics
        val sectionAnalytics = section.sectionAnalytics()
        tracker.trackPerformerClicked(
            trigger = source,
            performerId = performerId,
            hasImage = card.background != null,
            sectionId = section.id,
            sectionListStyleType = sectionAnalytics?.listStyleType,
            sectionListKey = sectionAnalytics?.listKey,
            sectionTitle = section.reportedListTitle(feed?.title),
            position = card.contentRank,
            sectionPosition = section.rank,
            score = analytics.score?.let { BigDecimal.valueOf(it.toDouble()) },
            viewport = viewport,
            itemStyleType = analytics.itemStyleType,
            parentDataModel = analytics.modelName,
            parentDataModelVersion = analytics.modelVersion,
        )
    } else {
        // The fallback finds the performer and its section in one lookup by performer id. The
        // first element carries the style type and ranks, and the second carries the section.
        val performerPair = feed?.findPerformerAndSection(performerId)
        val section = performerPair?.second
        val bffPerformer = performerPair?.first
        tracker.trackPerformerClicked(
            trigger = source,
            performerId = performerId,
            hasImage = bffPerformer?.performer?.hasImage() ?: false,
            sectionId = section?.id,
            sectionListStyleType = bffPerformer?.styleType,
            sectionListKey = section?.listKey,
            sectionTitle = previewsTitle(section?.title),
            position = bffPerformer?.rank,
            sectionPosition = bffPerformer?.parentRank,
            score = bffPerformer?.performer?.let { BigDecimal.valueOf(it.score) },
            viewport = viewport,
            itemStyleType = null,
            parentDataModel = null,
            parentDataModelVersion = null,
        )
    }
}

/**
 * Venues have no legacy fallback. If the card is not found, only trigger, venueId and viewport are
 * set and every section and card field is null.
 */
internal fun <M> trackVenueCardClick(
    tracker: VenueClickTracker<M>,
    source: String,
    venueId: Long,
    feed: BrowseFeed?,
    sectionId: String,
    cardId: String,
    viewport: ItemViewport,
): Effect<M> {
    val bffSection = if (feed != null) feed.findBffCardInSection(sectionId, cardId) else null
    val bffCard = bffSection?.first
    val section = bffSection?.second
    val sectionAnalytics = section?.sectionAnalytics()
    return tracker.trackVenueClicked(
        trigger = source,
        venueId = venueId,
        itemStyleType = bffCard?.analytics?.itemStyleType,
        belongsToSectionId = section?.id,
        belongsToSectionListStyleType = sectionAnalytics?.listStyleType,
        belongsToSectionListKey = sectionAnalytics?.listKey,
        belongsToSectionTitle = section?.let { it.reportedListTitle(feed?.title) },
        position = bffCard?.contentRank,
        sectionPosition = section?.rank,
        viewport = viewport,
    )
}

/*
 * Runs the browse home screen as a message loop. init starts the location, date filter, auth,
 * tracking, pricing, permission and toast subscriptions. update turns each message into a model
 * transform plus an effect from clickEffect, and view hands the model to the reducer. clickEffect
 * always receives the model as it was before the transform, so effects see the old state; the
 * pending tracking write replay and the first-load check both depend on this. A loaded feed is
 * turned into the per-section analytics map kept on the model by buildSectionTrackingData, which
 * uses promotionCardTracking for promoted cards.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.FeedCard
import com.galrotro.domain.common.model.browse.analyticsUrl
import com.galrotro.domain.common.model.browse.bffSections
import com.galrotro.domain.common.model.browse.experiments
import com.galrotro.domain.common.model.browse.feedCards
import com.galrotro.domain.common.model.browse.legacySections
import com.galrotro.domain.common.model.browse.reportedListTitle
import com.galrotro.domain.common.model.browse.sectionAnalytics
import com.galrotro.domain.common.model.browse.versionId
import com.galrotro.java.tracker.TsmEnumPromotionDisplayType
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.sameFeedLocationAs
import com.galrotro.presentation.Async
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.browse.findBffCard
import com.galrotro.domain.common.model.browse.findBffSectionById
import com.galrotro.domain.common.model.browse.headerAction
import java.net.URI

/**
 * The reducer is not kept as a property; view captures only its invoke.
 */
class BrowsePresentation(
    val effects: BrowseEffects,
    val trackerEffects: BrowseTrackerEffects,
    val locationPermissionEffects: BrowseLocationPermissionEffects,
    val notificationPermissionEffects: BrowseNotificationPermissionEffects,
    reducer: BrowseViewReducer,
    val incentiveProgramAnalytics: IncentiveProgramAnalytics,
) : OolongPresentation<Message, Model, Props> {
    /**
     * No feed load is started here directly. The first load follows from the persisted date filter
     * coming back through the filter subscription as OnDateFilterSelected.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        batch(
            effects.dateFilterEffects.persistDateFilter<Message>(model.dateFilter),
            effects.locationEffects.subscribeToLocationUpdates<Message> { location ->
                Message.OnLocationUpdated(location)
            },
            effects.dateFilterEffects.subscribeToDateFilterUpdates<Message> { dateFilter ->
                Message.OnDateFilterSelected(dateFilter)
            },
            effects.observeAuthUser(),
            effects.observeTrackedEvents(),
            effects.observeTrackedPerformers(),
            effects.observePricingOption(),
            locationPermissionEffects.resolveEligibility(),
            effects.observeIncentiveProgramToast(),
            effects.observePromoCodeToastVisibility(),
            // Hub notification state is only observed while the hub is enabled
            if (model.isNotificationHubEnabled) {
                batch(
                    effects.observeUnreadNotificationCount(),
                    effects.observeHubNotificationReceipt(),
                )
            } else {
                none()
            },
        )
    }

    /**
     * Each branch builds a transform from the message and applies it to the model passed in; a
     * message without a branch keeps the model unchanged. Clicks, pickers and track toggles get
     * their effect from clickEffect.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message, model ->
        val modelUpdate: ((Model) -> Model)? = when (message) {
            is Message.OnTrackedEventsChanged -> trackedEventsUpdate(message)

            is Message.OnTrackedPerformersChanged -> trackedPerformersUpdate(message)

            is Message.OnTrackingToggled -> trackingToggledUpdate(model, message)

            is Message.OnPricingOptionChanged -> pricingOptionUpdate(message)

            is Message.OnDateFilterSelected -> dateFilterSelectedUpdate(model, message)

            is Message.OnUnreadNotificationCountChanged -> unreadNotificationCountUpdate(message)

            is Message.OnHubNotificationReceiptChanged -> hubNotificationReceiptUpdate(message)

            is Message.OnNotificationPromptEligibilityResolved -> notificationPromptEligibilityUpdate(message)

            is Message.OnPromoCodeToastVisibilityChanged -> promoCodeToastVisibilityUpdate(message)

            is Message.OnIncentiveProgramStatusChanged -> {
                // Any status other than Actionable becomes null, which clears both the toast and
                // its shown flag.
                incentiveProgramStatusUpdate(message.status as? IncentiveProgramStatus.Actionable)
            }

            is Message.OnFilterToggled -> { current -> current.copy(showFilterPanel = !current.showFilterPanel) }

            is Message.OnAuthStateChanged -> { current ->
                // A pending write is replayed by clickEffect on login and dropped either way.
                current.copy(isLoggedIn = message.isLoggedIn, pendingTrackingWrite = null)
            }

            // A location of another feed area reloads the content (clickEffect starts the load).
            is Message.OnLocationUpdated -> { current ->
                val reloads = !model.cityLocation.sameFeedLocationAs(message.cityLocation)
                // cityLocation is replaced even within the same feed area. Only a location in a
                // new area sets the content back to Loading; otherwise the old feed stays shown.
                current.copy(
                    cityLocation = message.cityLocation,
                    browseContent = if (reloads) Async.Loading else current.browseContent,
                )
            }

            is Message.OnBrowseContentLoaded -> browseContentLoadedUpdate(message)

            is Message.OnBrowseContentFailed -> browseContentFailureUpdate(message)

            // Only the state changes here; clickEffect issues the reload with showCachedFeedFirst
            // false.
            Message.OnRetry -> { current -> current.copy(browseContent = Async.Loading) }

            else -> null
        }
        (modelUpdate?.invoke(model) ?: model) to clickEffect(message, model)
    }

    override val view: (Model, (Message) -> Unit) -> Props = reducer::invoke

    /**
     * Each invoke calls every dependency factory's invoke, while the reducer is read from the
     * DoubleCheck's value.
     */
    @Deprecated(message = "")
    class MetroFactory(
        val effects: BrowseEffects.MetroFactory,
        val trackerEffects: BrowseTrackerEffects.MetroFactory,
        val locationPermissionEffects: BrowseLocationPermissionEffects.MetroFactory,
        val notificationPermissionEffects: BrowseNotificationPermissionEffects.MetroFactory,
        val browseViewReducer: DoubleCheck<BrowseViewReducer>,
        val incentiveProgramAnalytics: IncentiveProgramAnalytics.MetroFactory,
    ) : Provider<BrowsePresentation> {
        override fun invoke(): BrowsePresentation = BrowsePresentation(
            effects = effects.invoke(),
            trackerEffects = trackerEffects.invoke(),
            locationPermissionEffects = locationPermissionEffects.invoke(),
            notificationPermissionEffects = notificationPermissionEffects.invoke(),
            reducer = browseViewReducer.value,
            incentiveProgramAnalytics = incentiveProgramAnalytics.invoke(),
        )
    }
}

/**
 * Collects analytics for every tracked part of a feed into one map. Sections are keyed by id, and
 * cards by "card:" plus the card id. Writes happen in four passes: legacy sections, BFF sections
 * with section analytics, promotion cards, then the root list. A later pass overwrites an earlier
 * entry with the same key, so the root list wins any id clash.
 */
public fun buildSectionTrackingData(feed: BrowseFeed): Map<String, SectionTrackingData> {
    val trackingData = mutableMapOf<String, SectionTrackingData>()

    // Legacy sections
    feed.legacySections.mapNotNull { section ->
        when (section) {
            is BrowseFeedSection.Legacy.TrendingItems,
            is BrowseFeedSection.Legacy.PerformerList,
            is BrowseFeedSection.Legacy.CategoryList,
            is BrowseFeedSection.Legacy.EventList,
            is BrowseFeedSection.Legacy.FeaturedHighlights,
            is BrowseFeedSection.Legacy.FilterChipBar,
                -> {
                // Every legacy kind except PromptCard is reported as a list with its own rank,
                // count, style and experiments. Model name and version stay null for these.
                section.id to SectionTrackingData.ListSection(
                    sectionId = section.id,
                    absoluteRank = section.rank,
                    totalResults = section.totalResults,
                    versionId = section.versionId,
                    listStyleType = section.styleType,
                    listKey = section.listKey,
                    listTitle = section.title,
                    experiments = section.experiments,
                    modelName = null,
                    modelVersion = null,
                )
            }

            is BrowseFeedSection.Legacy.PromptCard -> null
        }
    }.forEach { trackingData[it.first] = it.second }

    // BFF sections that carry section analytics
    feed.bffSections.mapNotNull { bff ->
        val metaList = bff.sectionAnalytics() ?: return@mapNotNull null
        // A BFF section without section analytics is left out. Its total is the number of its feed
        // cards, so 12 cards give 12L. Its title comes from reportedListTitle, which is passed the
        // feed title.
        bff.id to SectionTrackingData.ListSection(
            sectionId = bff.id,
            absoluteRank = bff.rank,
            totalResults = bff.feedCards().size.toLong(),
            versionId = bff.versionId(),
            listStyleType = metaList.listStyleType,
            listKey = metaList.listKey,
            listTitle = bff.reportedListTitle(feed.title),
            experiments = bff.experiments(),
            modelName = metaList.modelName,
            modelVersion = metaList.modelVersion,
        )
    }.forEach { trackingData[it.first] = it.second }

    // Promotion cards within featured BFF sections
    feed.bffSections.flatMap { bff ->
        bff.feedCards().mapNotNull { card ->
            promotionCardTracking(feed, card, bff)?.let { tracking ->
                "card:${card.id}" to tracking
            }
        }
    }.forEach { trackingData[it.first] = it.second }

    // Root list tracking
    feed.rootTracking?.let { rootTracking ->
        trackingData[rootTracking.id] = SectionTrackingData.ListSection(
            sectionId = rootTracking.id,
            absoluteRank = 0,
            totalResults = rootTracking.totalResults,
            versionId = rootTracking.versionId,
            listStyleType = rootTracking.styleType,
            listKey = rootTracking.listKey,
            listTitle = feed.title,
            experiments = rootTracking.experiments,
            modelName = null,
            modelVersion = null,
        )
    }

    // The map is empty when the feed has no qualifying section, no promotion card and no root
    // tracking.
    return trackingData
}

/**
 * Reports a card only when it sits in a Featured BFF section that has section analytics, and only
 * when the card's promotionId parses as a Long; "abc" gives null. Event and performer ids come
 * from the card analytics first, or else from the destination URL. Ids that are still missing are
 * sent as 0.
 */
public fun promotionCardTracking(
    feed: BrowseFeed,
    card: FeedCard,
    bff: BrowseFeedSection.Bff,
): SectionTrackingData.PromotionCard? {
    if (bff !is BrowseFeedSection.Bff.Featured) return null
    val meta = bff.sectionAnalytics() ?: return null
    val promotionId = card.analytics.promotionId?.toLongOrNull() ?: return null

    val cardAnalytics = card.analytics
    val destination = card.destination

    // Ids given explicitly by the card analytics
    val explicitEventId = cardAnalytics.eventId?.toLongOrNull()
    val explicitPerformerId = cardAnalytics.performerId?.toLongOrNull()

    // Destination URL without query and fragment, used to derive ids that are not given explicitly
    val uri = destination?.analyticsUrl()?.let { url ->
        val stripped = url.substringBefore('?').substringBefore('#')
        // A URL the URI parser rejects gives null, so no id is derived from it and the parse
        // exception is not rethrown.
        runCatching { URI(stripped) }.getOrNull()
    }

    // Without an explicit id, the last path segment of an events URL becomes the id. A path of
    // /e/events/12345/ is trimmed to /e/events/12345 and gives 12345, while a non-numeric last
    // segment gives null. An authority containing events also qualifies, but its path still has to
    // end in a number.
    val promotionEventId = explicitEventId ?: uri
        ?.takeIf { it.path?.contains("e/events/") == true || it.authority?.contains("events") == true }
        ?.path
        ?.trimEnd('/')
        ?.substringAfterLast('/')
        ?.toLongOrNull()

    // Derived the same way, with performers in place of events in both tests.
    val promotionPerformerId = explicitPerformerId ?: uri
        ?.takeIf { it.path?.contains("e/performers/") == true || it.authority?.contains("performers") == true }
        ?.path
        ?.trimEnd('/')
        ?.substringAfterLast('/')
        ?.toLongOrNull()

    // Compute display type from card data
    val displayType = when {
        // The cases are checked in order, so a card with both ids is reported as a featured event.
        // Ids derived from the URL count here as well as explicit ones.
        promotionEventId != null -> TsmEnumPromotionDisplayType.FEATURED_EVENT
        promotionPerformerId != null -> TsmEnumPromotionDisplayType.FEATURED_PERFORMER
        destination is Destination.BrowseList -> TsmEnumPromotionDisplayType.STATIC_LIST
        else -> TsmEnumPromotionDisplayType.CUSTOM_IMAGE
    }

    // Only explicit ids suppress the link, so a card whose event id came from its URL still
    // reports that URL. A BrowseList destination never sends one.
    val isFeaturedEntity = explicitEventId != null || explicitPerformerId != null
    val urlString = destination
        ?.takeIf { !isFeaturedEntity && it !is Destination.BrowseList }
        ?.analyticsUrl()

    // parentRank falls back to 0 for an unranked section, and isPrompt is true only when the
    // analytics type is exactly "prompt".
    return SectionTrackingData.PromotionCard(
        sectionId = card.id,
        absoluteRank = card.contentRank,
        promotionId = promotionId,
        parentRank = bff.rank ?: 0L,
        listId = bff.id,
        listKey = meta.listKey,
        listTitle = bff.reportedListTitle(feed.title),
        listStyleType = meta.listStyleType,
        itemStyleType = cardAnalytics.itemStyleType,
        modelName = cardAnalytics.modelName,
        modelVersion = cardAnalytics.modelVersion,
        isPrompt = cardAnalytics.type == "prompt",
        fields = BffPromotionFields(
            eventId = promotionEventId ?: 0L,
            performerId = promotionPerformerId ?: 0L,
            displayType = displayType,
            linkUrl = urlString,
        )
    )
}

/**
 * The effect a home message asks for: click tracking batched ahead of the navigation it leads to,
 * the pickers, and the track toggles. Messages that only change the model give none().
 */
internal fun BrowsePresentation.clickEffect(message: Message, model: Model): Effect<Message> {
    // Both values come from the model before this message's update, since update passes that model
    // in. Destination lookups below use ?., so a missing feed gives a null destination rather than
    // a failure.
    val feed = model.browseContent.successOrNull()
    // The page view id is read once here and passed to every tracking call below.
    val pageViewId = model.pageViewId.value
    return when (message) {
        is Message.OnEventClicked -> itemClickEffect(
            message.item.destination, message.item.sectionId, message.item.itemId, message.viewport, model,
        )

        is Message.OnTrendingItemClicked -> itemClickEffect(
            message.item.destination, message.item.sectionId, message.item.itemId, message.viewport, model,
        )

        is Message.OnCategoryClicked -> {
            // A category's destination is not carried on the item. It is looked up in the feed by
            // item id, so a card missing from the current feed navigates with a null destination.
            val item = message.item
            val viewport = message.viewport
            // A category click without a viewport is not reported, but still navigates.
            batch(
                if (viewport != null) {
                    trackBffListCardClick(trackerEffects, pageViewId, feed, item.sectionId, item.id, viewport)
                } else {
                    none()
                },
                navigateToDestination(effects, feed?.findBffCard(item.id)?.destination, model.cityLocation, model.dateFilter),
            )
        }

        is Message.OnSeeAllClicked -> batch(
            trackBffSeeAllClick(trackerEffects, pageViewId, feed, message.sectionId),
            navigateToDestination(
                effects,
                feed?.findBffSectionById(message.sectionId)?.headerAction()?.destination,
                model.cityLocation,
                model.dateFilter,
            ),
        )

        is Message.OnTrackingToggled -> {
            // While logged out the toggle waits as the pending write (set by the update) and the
            // user is sent to login; OnAuthStateChanged replays it.
            if (!model.isLoggedIn) {
                // No track or untrack effect is sent while logged out; only login is opened.
                effects.navigateToLogin()
            } else {
                // Whether the target is tracked now is read from the pre-update model. Events are
                // looked up by their id after toLegacyEventIdOrDefault and performers by their id
                // as given, the same lookups trackingToggledUpdate makes.
                when (val target = message.target) {
                    is TrackTarget.Event -> eventTrackToggle(
                        trackerEffects, effects, feed, target.id, message.sectionId, message.itemId,
                        model.trackedEventIds.contains(target.id.toLegacyEventIdOrDefault()),
                    )

                    is TrackTarget.Performer -> performerTrackToggle(
                        trackerEffects, effects, feed, target.id, message.sectionId, message.itemId,
                        model.trackedPerformerIds.contains(target.id),
                    )
                }
            }
        }

        is Message.OnAuthStateChanged -> {
            // This reads the pending write from before the update, which clears it in the same
            // step. A write is therefore replayed at most once and is discarded when the new state
            // is logged out.
            val write = model.pendingTrackingWrite
            if (message.isLoggedIn && write != null) replayPendingTrackingWrite(effects, write, feed) else none()
        }

        Message.OnLocationClicked -> effects.showLocationPicker()

        Message.OnSetDatesClicked -> {
            // The picker opens on the current custom range, if one is set.
            val range = model.dateFilter as? DateFilter.CustomRange
            // Both bounds are null for any other filter.
            effects.showDateRangePicker(range?.startMillis, range?.endMillis)
        }

        // The persisted filter comes back through the subscription as OnDateFilterSelected.
        Message.OnDateFilterCleared -> effects.dateFilterEffects.persistDateFilter(DateFilter.None)

        is Message.OnCustomDateRangeSelected -> effects.dateFilterEffects.persistDateFilter(
            DateFilter.CustomRange(message.startMillis, message.endMillis),
        )

        Message.OnNotificationBellClicked -> effects.navigateToNotificationHub()

        Message.OnIncentiveProgramToastClicked -> effects.navigateToIncentiveProgramDetails()

        // The first filter (init persists it) starts the first load, which shows a cached feed
        // first; each later filter reloads.
        is Message.OnDateFilterSelected ->
            loadBrowseFeed(message.dateFilter, model.cityLocation, model.browseContent is Async.Uninitialized)

        is Message.OnLocationUpdated -> if (model.cityLocation.sameFeedLocationAs(message.cityLocation)) {
            // A move within the same feed area starts no load, matching the update that keeps the
            // current content.
            none()
        } else {
            // A new area loads with showCachedFeedFirst false; only the first filter selection
            // asks for the cached feed.
            loadBrowseFeed(model.dateFilter, message.cityLocation, showCachedFeedFirst = false)
        }

        Message.OnRetry -> loadBrowseFeed(model.dateFilter, model.cityLocation, showCachedFeedFirst = false)

        else -> none()
    }
}

/** Loads the feed for [dateFilter] near [cityLocation], as OnBrowseContentLoaded or Failed. */
private fun BrowsePresentation.loadBrowseFeed(
    dateFilter: DateFilter,
    cityLocation: BrowseCityLocation?,
    showCachedFeedFirst: Boolean,
): Effect<Message> = { dispatch ->
    LoadBrowseFeedBlock(dateFilter, cityLocation, effects, showCachedFeedFirst)(this, dispatch)
}

/**
 * A feed card's click: reported by the kind of its destination, then navigated to.
 */
private fun BrowsePresentation.itemClickEffect(
    destination: Destination?,
    sectionId: String,
    itemId: String,
    viewport: ItemViewport,
    model: Model,
): Effect<Message> {
    val feed = model.browseContent.successOrNull()
    val pageViewId = model.pageViewId.value
    // Home sections carry their own titles; a missing one stays missing.
    val previewsTitle: (String?) -> String? = { it }
    // Tracking is chosen by destination kind. Url, Unknown and null destinations are not reported,
    // but they still reach navigateToDestination. Venue tracking takes no title function.
    val tracking: Effect<Message> = when (destination) {
        is Destination.Event -> trackEventCardClick(
            trackerEffects, pageViewId, destination.id, feed, sectionId, itemId, viewport, previewsTitle,
        )

        is Destination.Performer -> trackPerformerCardClick(
            trackerEffects, pageViewId, destination.id, feed, sectionId, itemId, viewport, previewsTitle,
        )

        is Destination.Venue -> trackVenueCardClick(
            trackerEffects, pageViewId, destination.id, feed, sectionId, itemId, viewport,
        )

        is Destination.BrowseList -> trackBffListCardClick(trackerEffects, pageViewId, feed, sectionId, itemId, viewport)

        is Destination.Url, Destination.Unknown, null -> none()
    }
    // Tracking and navigation are batched together even when tracking is none().
    return batch(tracking, navigateToDestination(effects, destination, model.cityLocation, model.dateFilter))
}

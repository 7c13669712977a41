/*
 * Turns browse list messages and item clicks into state changes and effects for a browse list
 * screen. With classId 0 the object is the reducer: it takes a Message and a Model and returns a
 * new Model paired with an Effect. That Effect is built from the tracking, navigation, loading and
 * persistence services held by the BrowseListPresentation in target. Other classIds treat target
 * as a dispatch function and turn a clicked item plus its viewport into a Message, which later
 * comes back through the reducer. A feedGeneration counter is bumped on each full content load and
 * carried by every page request, so page results for an older feed are dropped. The isLoadingMore
 * and isLoadingChipBarPage flags keep a second page load from starting while one is already
 * running.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowseFilterTracker
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.android.browse.presentation.LocationUpdateDecision
import com.galrotro.android.browse.presentation.PendingTrackingWrite
import com.galrotro.android.browse.presentation.SectionTrackingData
import com.galrotro.android.browse.presentation.buildSectionTrackingData
import com.galrotro.android.browse.presentation.eventTrackToggle
import com.galrotro.android.browse.presentation.hasListResults
import com.galrotro.android.browse.presentation.performerTrackToggle
import com.galrotro.android.browse.presentation.replayPendingTrackingWrite
import com.galrotro.android.browse.presentation.trackBffListCardClick
import com.galrotro.android.browse.presentation.trackBffSeeAllClick
import com.galrotro.android.browse.presentation.trackEventCardClick
import com.galrotro.android.browse.presentation.trackPerformerCardClick
import com.galrotro.android.browse.presentation.trackVenueCardClick
import com.galrotro.domain.common.model.sameFeedLocationAs
import com.galrotro.domain.common.model.supersedesNearYouResponse
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.browse.appendChipPage
import com.galrotro.domain.common.model.browse.findBffCard
import com.galrotro.domain.common.model.browse.findCategoryAndSection
import com.galrotro.domain.common.model.browse.findFeedEvent
import com.galrotro.domain.common.model.browse.findLegacySectionById
import com.galrotro.domain.common.model.browse.findPerformerAndSection
import com.galrotro.domain.common.model.browse.findTrendingItemAndSection
import com.galrotro.domain.common.model.browse.paginationMeta
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.java.tracker.TsmEnumBrowseFilterFilterType
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

import java.math.BigDecimal

/**
 * Browse list update function (classId 0) and the item click callbacks that turn
 * clicked items into [Message]s for the captured dispatch function (classId 1 to 4).
 */
class BrowseListPresentationLambda1(
    val classId: Byte,
    val target: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Casts target to the presentation and both arguments to Message and Model, then checks the
     * message type in one long if chain where every branch returns. Some branches return a model
     * copy directly; others pass a transform to presentation.commit. Any message type that matches
     * none of the checks reaches the final throw at the end of the chain.
     */
    private fun update(messageArg: Any?, modelArg: Any?): Pair<Model, Effect<Message>> {
        val presentation = target as BrowseListPresentation
        // The tracking and action services are read once here and used by every branch below.
        val trackerEffects = presentation.trackerEffects
        val effects = presentation.effects
        val message = messageArg as Message
        val model = modelArg as Model
        val pageViewId = model.pageViewId.value
        val trackedPerformerIds = model.trackedPerformerIds
        val showFilterPanel = model.showFilterPanel
        val isAwaitingFilterResults = model.isAwaitingFilterResults
        val isLoggedIn = model.isLoggedIn
        val initialLocationName = model.initialLocationName
        val feedGeneration = model.feedGeneration
        val currentPageViewId = model.pageViewId.value
        val listQuery = model.listQuery
        val resourcePath = model.resourcePath
        val dateFilter = model.dateFilter
        val cityLocation = model.cityLocation
        val content = model.content
        // OnContentLoaded installs the data as Success and clears all three loading flags. It
        // bumps feedGeneration, for example from 3 to 4, so a page that was requested with
        // generation 3 no longer matches. It also rebuilds sectionTrackingData from the new data
        // and empties shownSectionIds, so every section of the new feed can be reported as shown
        // again.
        if (message is Message.OnContentLoaded) {
            // A response loaded for an older "near you" location is dropped
            if (cityLocation.supersedesNearYouResponse(message.loadedWithLocation)) {
                val function: Effect<Message> = none()
                return Pair(model, function)
            }
            // The review prompt is requested only if a filter change left isAwaitingFilterResults
            // set and the new data has list results. The copy below clears the flag, so the prompt
            // is asked for at most once per filter change.
            val function: Effect<Message> = if (isAwaitingFilterResults && message.data.hasListResults()) {
                { effects.reviewPromptRequester.requestReviewPrompt() }
            } else {
                none()
            }
            val data = message.data
            val loadedModel = model.copy(
                content = Async.Success(data),
                isLoadingMore = false,
                isRetryingContent = false,
                isLoadingChipBarPage = false,
                feedGeneration = feedGeneration + 1,
                sectionTrackingData = buildSectionTrackingData(data),
                shownSectionIds = emptySet(),
                isAwaitingFilterResults = false,
                isContentOutdated = false
            )
            return Pair(loadedModel, function)
        }
        if (message is Message.OnContentFailed) {
            // The model is first transformed by failedUpdate for this message, and then
            // isRetryingContent is cleared so a later OnRetry can start a new load.
            return presentation.commit(model, none(), { failedUpdate(message)(it).copy(isRetryingContent = false) })
        }
        if (message is Message.OnRetry) {
            // While a retry is already running, further OnRetry messages change nothing, so
            // repeated taps issue only one load.
            if (model.isRetryingContent) {
                val function: Effect<Message> = none()
                return Pair(model, function)
            }
            // The reload uses the model's current path, query, location and date filter. The copy
            // then marks a retry as running and clears both page-loading flags.
            val function = effects.loadListContent(resourcePath, listQuery, cityLocation, dateFilter)
            val retryingModel = model.copy(
                isLoadingMore = false,
                isRetryingContent = true,
                isLoadingChipBarPage = false
            )
            return Pair(retryingModel, function)
        }
        // The destination type picks the branch. Event, Performer, Venue and BrowseList each batch
        // a tracking effect with navigation. Url, Unknown and null only navigate, and any other
        // subtype throws.
        if (message is Message.OnCardClicked) {
            val viewport = message.viewport
            val destination = message.destination
            if (destination is Destination.Event) {
                val eventId = destination.id
                val sectionId = message.sectionId
                val itemId = message.itemId
                // The tracker gets the loaded feed, or null if content is not Success, plus a
                // lambda that resolves a list title through model.listTitleOrNull.
                val function = batch(
                    trackEventCardClick(
                        trackerEffects, currentPageViewId, eventId, content.successOrNull(), sectionId, itemId,
                        viewport, { model.listTitleOrNull(it) }
                    ),
                    effects.navigateToEvent(destination.id)
                )
                return Pair(model, function)
            }
            if (destination is Destination.Performer) {
                val performerId = destination.id
                val sectionId = message.sectionId
                val itemId = message.itemId
                val trackingEffect = trackPerformerCardClick(
                    trackerEffects, currentPageViewId, performerId, content.successOrNull(), sectionId, itemId,
                    viewport, { model.listTitleOrNull(it) }
                )
                val navigationPerformerId = destination.id
                val function = batch(trackingEffect, effects.navigateToPerformer(navigationPerformerId))
                return Pair(model, function)
            }
            if (destination is Destination.Venue) {
                val venueId = destination.id
                val sectionId = message.sectionId
                val itemId = message.itemId
                // Unlike the event and performer branches, venue click tracking gets no title
                // resolver.
                val trackingEffect = trackVenueCardClick(
                    trackerEffects, currentPageViewId, venueId, content.successOrNull(), sectionId, itemId, viewport
                )
                val navigationVenueId = destination.id
                val function = batch(trackingEffect, effects.navigateToVenue(navigationVenueId))
                return Pair(model, function)
            }
            // BrowseList navigation also carries the current location, initial location name and
            // date filter to the next list.
            if (destination is Destination.BrowseList) {
                val function = batch(
                    trackBffListCardClick(
                        trackerEffects, currentPageViewId, content.successOrNull(), message.sectionId,
                        message.itemId, viewport
                    ),
                    effects.navigateToDestination(destination, cityLocation, initialLocationName, dateFilter)
                )
                return Pair(model, function)
            }
            // Any Destination subtype other than those handled above or Url, Unknown or null
            // throws here instead of navigating.
            if (destination !is Destination.Url && destination != Destination.Unknown && destination != null) {
                throw NoWhenBranchMatchedException()
            }
            val function = effects.navigateToDestination(destination, cityLocation, initialLocationName, dateFilter)
            return Pair(model, function)
        }
        if (message is Message.OnTrackingToggled) {
            // A logged-out toggle opens login and stores the request as pendingTrackingWrite. The
            // tracked sets stay unchanged, and OnAuthStateChanged replays the stored request after
            // login succeeds.
            if (!isLoggedIn) {
                val function = effects.navigateToLogin()
                val pendingModel = model.copy(
                    pendingTrackingWrite = BrowseListPresentation.pendingWrite(model, message.target, message.itemId)
                )
                return Pair(pendingModel, function)
            }
            val trackTarget = message.target
            if (trackTarget is TrackTarget.Event) {
                val eventId = trackTarget.id
                val sectionId = message.sectionId
                val itemId = message.itemId
                // The current tracked state is looked up in trackedEventIds using the id after
                // toLegacyEventIdOrDefault, while performers below are looked up by their raw id.
                val function = eventTrackToggle(
                    trackerEffects, effects, content.successOrNull(), eventId, sectionId, itemId,
                    model.trackedEventIds.contains(eventId.toLegacyEventIdOrDefault())
                )
                // The model is returned unchanged. The tracked sets change only when
                // OnTrackedEventsChanged arrives.
                return Pair(model, function)
            }
            if (trackTarget is TrackTarget.Performer) {
                val performerId = trackTarget.id
                val sectionId = message.sectionId
                val itemId = message.itemId
                val function = performerTrackToggle(
                    trackerEffects, effects, content.successOrNull(), performerId, sectionId, itemId,
                    trackedPerformerIds.contains(performerId)
                )
                return Pair(model, function)
            }
            // A TrackTarget other than Event or Performer throws.
            throw NoWhenBranchMatchedException()
        }
        if (message is Message.OnTrackedEventsChanged) {
            return presentation.commit(model, none(), onTrackedEventsChangedUpdate(message))
        }
        // OnPerformerClicked comes from performer items (classId 1), which have no section or item
        // id, so both are passed to the tracker as null.
        if (message is Message.OnPerformerClicked) {
            val performerId = message.performerId
            val viewport = message.viewport
            val trackingEffect = trackPerformerCardClick(
                trackerEffects, currentPageViewId, performerId, content.successOrNull(), null, null, viewport,
                { model.listTitleOrNull(it) }
            )
            val navigationPerformerId = message.performerId
            val function = batch(trackingEffect, effects.navigateToPerformer(navigationPerformerId))
            return Pair(model, function)
        }
        // This uses the same login gate as OnTrackingToggled, but the pending write is built from
        // a TrackTarget.Performer and carries no item id.
        if (message is Message.OnPerformerTrackingToggled) {
            if (!isLoggedIn) {
                val function = effects.navigateToLogin()
                val performerId = message.performerId
                val pendingModel = model.copy(
                    pendingTrackingWrite = BrowseListPresentation.pendingWrite(
                        model, TrackTarget.Performer(performerId), null
                    )
                )
                return Pair(pendingModel, function)
            }
            val performerId = message.performerId
            val function = performerTrackToggle(
                trackerEffects, effects, content.successOrNull(), performerId, null, null,
                trackedPerformerIds.contains(performerId)
            )
            return Pair(model, function)
        }
        if (message is Message.OnTrackedPerformersChanged) {
            return presentation.commit(model, none(), onTrackedPerformersChangedUpdate(message))
        }
        // Content is reloaded on an auth change only once it has left Uninitialized. Before the
        // first load there is nothing to refresh.
        if (message is Message.OnAuthStateChanged) {
            val function: Effect<Message> = if (content !is Async.Uninitialized) {
                effects.loadListContent(resourcePath, listQuery, cityLocation, dateFilter)
            } else {
                none()
            }
            // showLoading uses the model's previous isLoggedIn, not the new value. For example, a
            // logged-out model whose getRequiresLogin() is true shows Loading while the reload
            // runs.
            val showLoading = !isLoggedIn && model.getRequiresLogin()
            val pendingTrackingWrite = model.pendingTrackingWrite
            val replayEffect: Effect<Message>
            // The pending write is replayed only if the message reports logged in. The copy below
            // always clears pendingTrackingWrite, so a write pending during a logged-out report is
            // dropped.
            if (pendingTrackingWrite != null) {
                // A tracking toggle made while logged out is replayed once the user is logged in
                var write: PendingTrackingWrite? = null
                if (message.isLoggedIn) {
                    write = pendingTrackingWrite
                }
                replayEffect = if (write != null) {
                    replayPendingTrackingWrite(effects, write, content.successOrNull())
                } else {
                    none()
                }
            } else {
                replayEffect = none()
            }
            // The reload and the replay run in one batch, with the reload listed first.
            val combinedEffect = batch(function, replayEffect)
            val messageIsLoggedIn = message.isLoggedIn
            val authModel = model.copy(
                content = if (showLoading) Async.Loading else content,
                isLoggedIn = messageIsLoggedIn,
                pendingTrackingWrite = null
            )
            return Pair(authModel, combinedEffect)
        }
        if (message is Message.OnLoginGateClicked) {
            val function = effects.navigateToLogin()
            return Pair(model, function)
        }
        // Sharing needs the event to be found in loaded Success content. If content is in any
        // other state or the id is missing, the result is no effect.
        if (message is Message.OnShareClicked) {
            val success = if (content is Async.Success) content else null
            val data = success?.data
            val event = data?.findFeedEvent(message.eventId)?.event
            val function: Effect<Message> = if (event != null) effects.shareEvent(event) else none()
            return Pair(model, function)
        }
        // Performer sharing looks the id up through findPerformerAndSection and likewise does
        // nothing if the performer cannot be found.
        if (message is Message.OnPerformerShareClicked) {
            val success = if (content is Async.Success) content else null
            val data = success?.data
            val performer = data?.findPerformerAndSection(message.performerId)?.first?.performer
            val function: Effect<Message> = if (performer != null) effects.sharePerformer(performer) else none()
            return Pair(model, function)
        }
        // The id is first resolved as a category inside a feed section. If it is found, a
        // list-view click is tracked with category and section details. Navigation happens only if
        // the category has a navigationPath.
        if (message is Message.OnCategoryChipClicked) {
            val feed = content.successOrNull()
            val pair = feed?.findCategoryAndSection(message.categoryId)
            val category = pair?.first
            val section = pair?.second
            val navigationPath = category?.navigationPath
            if (category != null) {
                val chipPageViewId = model.pageViewId.value
                val sectionId = section?.id
                val listKey = section?.listKey
                val title = section?.title
                val categoryId = category.id
                val name = category.name
                val categoryRank = category.rank
                val sectionRank = section?.rank
                // Section fields come from the section that owns the category and may be null. The
                // trailing parameters of trackListViewClicked are passed as null here.
                val function = batch(
                    trackerEffects.trackListViewClicked(
                        chipPageViewId, sectionId, listKey, title, categoryId, null, name, navigationPath,
                        categoryRank, sectionRank, message.viewport, null, null, null, null, null
                    ),
                    if (navigationPath != null) {
                        effects.navigateToBrowseList(
                            category.name, navigationPath, model.cityLocation, model.initialLocationName,
                            model.dateFilter
                        )
                    } else {
                        none()
                    }
                )
                return Pair(model, function)
            }
            // If no category matches, the same id is treated as a BFF card id. It is tracked as a
            // list card click, and its destination, which may be null, goes to
            // navigateToListDestination.
            val chipPageViewId = model.pageViewId.value
            val trackingEffect = trackBffListCardClick(
                trackerEffects, chipPageViewId, feed, message.sectionId, message.categoryId, message.viewport
            )
            val destination = feed?.findBffCard(message.categoryId)?.destination
            val function = batch(
                trackingEffect,
                effects.navigateToListDestination(destination, cityLocation, initialLocationName, dateFilter)
            )
            return Pair(model, function)
        }
        // A legacy section found by id is tracked with its own id, key and title filling both the
        // section and category fields. It then navigates if the section has a navigationUrl.
        // Otherwise only the BFF see-all click is tracked, with no navigation.
        if (message is Message.OnSeeAllClicked) {
            val success = if (content is Async.Success) content else null
            val data = success?.data
            val legacy = data?.findLegacySectionById(message.sectionId)
            val navigationUrl = legacy?.navigationUrl
            if (legacy == null) {
                val function = trackBffSeeAllClick(trackerEffects, currentPageViewId, data, message.sectionId)
                return Pair(model, function)
            }
            val function = batch(
                trackerEffects.trackListViewClicked(
                    currentPageViewId, legacy.id, legacy.listKey, legacy.title, legacy.id, legacy.listKey,
                    legacy.title, null, legacy.rank, legacy.rank, null, null, null, null, null, null
                ),
                if (navigationUrl != null) {
                    effects.navigateToBrowseList(
                        legacy.title, navigationUrl, model.cityLocation, model.initialLocationName, model.dateFilter
                    )
                } else {
                    none()
                }
            )
            return Pair(model, function)
        }
        // An eventId takes precedence over a performerId. If neither is set, the result is neither
        // navigation nor tracking.
        if (message is Message.OnTrendingItemClicked) {
            val title = model.title
            val success = if (content is Async.Success) content else null
            val data = success?.data
            val pair = data?.findTrendingItemAndSection(message.itemId)
            val viewport = message.viewport
            val eventId = message.eventId
            val performerId = message.performerId
            // First: navigation effect, second: tracking effect (if the item could be found)
            val effectPair: Pair<Effect<Message>, Effect<Message>?>
            if (eventId != null) {
                val navigationEffect = effects.navigateToEvent(eventId)
                var trackingEffect: Effect<Message>? = null
                if (pair != null) {
                    val item = pair.first
                    val section = pair.second
                    // The tracked list title comes from listTitleFor, which is given the section
                    // title and the screen title.
                    val listTitle = listTitleFor(section.title, title)
                    val event = item.event
                    // Tracking needs both the trending item found in the feed and its event.
                    // Without them the click still navigates but is not tracked. The score is
                    // converted to BigDecimal for the tracker.
                    if (event != null) {
                        trackingEffect = trackerEffects.trackEventClicked(
                            pageViewId, eventId, event.hasImage(), section.id, item.styleType, section.listKey,
                            listTitle, item.contentRank, item.parentRank, event.stats.lowestAllInPrice,
                            BigDecimal.valueOf(event.score), viewport, null, null, null, null
                        )
                    }
                }
                effectPair = Pair(navigationEffect, trackingEffect)
            } else if (performerId != null) {
                val navigationEffect = effects.navigateToPerformer(performerId)
                var trackingEffect: Effect<Message>? = null
                if (pair != null) {
                    val item = pair.first
                    val section = pair.second
                    val listTitle = listTitleFor(section.title, title)
                    val performer = item.performer
                    // The same rule holds for performers: tracking runs only when the found item
                    // carries a performer.
                    if (performer != null) {
                        trackingEffect = trackerEffects.trackPerformerClicked(
                            pageViewId, performerId, performer.hasImage(), section.id, item.styleType,
                            section.listKey, listTitle, item.contentRank, item.parentRank,
                            BigDecimal.valueOf(performer.score), viewport, null, null, null
                        )
                    }
                }
                effectPair = Pair(navigationEffect, trackingEffect)
            } else {
                val navigationEffect: Effect<Message> = none()
                effectPair = Pair(navigationEffect, null)
            }
            val navigationEffect = effectPair.first
            val trackingEffect = effectPair.second
            // Tracking, when present, is batched ahead of navigation.
            val function = batch(trackingEffect ?: none(), navigationEffect)
            return Pair(model, function)
        }
        // The set of new sections is the visible ids plus the feed's root tracking id, minus the
        // ids already in shownSectionIds. For example, visible {a, b}, root r and shown {a} give
        // {b, r}.
        if (message is Message.OnSectionsVisible) {
            val feed = content.successOrNull()
            val rootId = feed?.rootTracking?.id
            val newSectionIds = message.sectionIds + (if (rootId != null) setOf(rootId) else emptySet()) -
                model.shownSectionIds
            val shownSections = ArrayList<Pair<String, SectionTrackingData.ListSection>>()
            for (sectionId in newSectionIds) {
                // Only ids whose tracking data is a ListSection are reported. Ids without data or
                // of another kind are skipped.
                val section = model.sectionTrackingData[sectionId] as? SectionTrackingData.ListSection
                val pair = if (section != null) Pair(sectionId, section) else null
                if (pair != null) {
                    shownSections.add(pair)
                }
            }
            // If there are no new list sections, the model is returned as is and shownSectionIds
            // stays untouched.
            if (shownSections.isEmpty()) {
                val function: Effect<Message> = none()
                return Pair(model, function)
            }
            // Each new section yields one batch holding its shown event and its participation
            // event.
            val sectionEffects = shownSections.map { pair ->
                val section = pair.second
                batch(
                    trackerEffects.sectionShownTracker.trackListSectionShown<Message>(section),
                    trackerEffects.sectionShownTracker.trackListSectionParticipation<Message>(section)
                )
            }
            // The per-section effects are folded into one nested batch in the order the sections
            // were collected.
            var function: Effect<Message> = none()
            for (sectionEffect in sectionEffects) {
                function = batch(function, sectionEffect)
            }
            // The new sections are committed through shownSectionsUpdate. The subtraction above
            // uses model.shownSectionIds to avoid reporting a section twice.
            return presentation.commit(model, function, shownSectionsUpdate(shownSections))
        }
        if (message is Message.OnBannerDismissalsResolved) {
            return presentation.commit(model, none(), onBannerDismissalsResolvedUpdate(message))
        }
        if (message is Message.OnConnectBannerClicked) {
            val function = effects.navigateToConnectedServices()
            return Pair(model, function)
        }
        // The dismissal is persisted, and the "connect_music_upsell" key is added to
        // dismissedBannerKeys in the same update rather than after persistence finishes.
        if (message is Message.OnConnectBannerDismissed) {
            val bannerEffects = presentation.bannerEffects
            val function = bannerEffects.persistBannerDismissal()
            val dismissedModel = model.copy(
                dismissedBannerKeys = model.dismissedBannerKeys + "connect_music_upsell"
            )
            return Pair(dismissedModel, function)
        }
        if (message is Message.OnPricingOptionChanged) {
            return presentation.commit(model, none(), onPricingOptionChangedUpdate(message))
        }
        // If the panel is open, this closes it. If it is closed, this tracks an OUTER filter show
        // and opens it.
        if (message is Message.OnFilterToggled) {
            if (showFilterPanel) {
                // Closing the panel while results are still pending keeps waiting for them
                val resultsPending = content is Async.Loading || model.isContentOutdated
                val feed = if (!resultsPending) content.successOrNull() else null
                val function: Effect<Message> = if (!resultsPending && feed != null && feed.hasListResults()) {
                    { effects.reviewPromptRequester.requestReviewPrompt() }
                } else {
                    none()
                }
                val closedModel = model.copy(
                    showFilterPanel = false,
                    isAwaitingFilterResults = isAwaitingFilterResults || resultsPending
                )
                return Pair(closedModel, function)
            }
            val pageName = model.pageName
            // The filter-show effect is typed for another message type, so asListEffect adapts it
            // to this screen's Effect.
            val function = asListEffect(trackerEffects.filterTracker.filterShowService.browseFilterShowEffect(
                TsmEnumBrowseFilterFilterType.OUTER, currentPageViewId, pageName.value
            ))
            val openedModel = model.copy(showFilterPanel = true)
            return Pair(openedModel, function)
        }
        // Selecting a date filter tracks it, persists it and reloads with the new filter in one
        // batch. The commit transform closes the panel and marks content outdated until
        // OnContentLoaded arrives.
        if (message is Message.OnDateFilterSelected) {
            val selectedDateFilter = message.dateFilter
            val pageName = model.pageName
            return presentation.commit(
                model,
                batch(
                    asListEffect(trackerEffects.filterTracker.trackDateApplied(selectedDateFilter, pageName, currentPageViewId)),
                    effects.dateFilterEffects.persistDateFilter(selectedDateFilter),
                    effects.loadListContent(resourcePath, listQuery, cityLocation, selectedDateFilter)
                ),
                {
                    // The panel closes. If it was open, the review prompt waits for the reload.
                    it.copy(
                        showFilterPanel = false,
                        dateFilter = selectedDateFilter,
                        isAwaitingFilterResults = isAwaitingFilterResults || showFilterPanel,
                        isContentOutdated = true,
                    )
                }
            )
        }
        // Clearing is tracked with the filter type of the date filter being removed, which is read
        // before the model changes. It then persists DateFilter.None and reloads with it.
        if (message is Message.OnDateFilterCleared) {
            val trackingEffect = asListEffect(trackerEffects.filterTracker.filterClearService.browseFilterClearEffect(
                BrowseFilterTracker.toFilterType(dateFilter)
            ))
            val dateFilterEffects = effects.dateFilterEffects
            val noDateFilter = DateFilter.None
            val function = batch(
                trackingEffect,
                dateFilterEffects.persistDateFilter(noDateFilter),
                effects.loadListContent(resourcePath, listQuery, cityLocation, noDateFilter)
            )
            val clearedModel = model.copy(
                showFilterPanel = false,
                dateFilter = noDateFilter,
                isAwaitingFilterResults = isAwaitingFilterResults || showFilterPanel,
                isContentOutdated = true
            )
            return Pair(clearedModel, function)
        }
        // An externally updated filter triggers a reload only if it differs from the current one
        // and content has left Uninitialized. Otherwise the model is returned unchanged,
        // dateFilter included.
        if (message is Message.OnDateFilterUpdated) {
            val updatedDateFilter = message.dateFilter
            if (updatedDateFilter != dateFilter && content !is Async.Uninitialized) {
                val function = effects.loadListContent(resourcePath, listQuery, cityLocation, updatedDateFilter)
                val updatedModel = model.copy(
                    dateFilter = updatedDateFilter,
                    isContentOutdated = true
                )
                return Pair(updatedModel, function)
            }
            return model to none()
        }
        // A reload is needed on the initial load or when sameFeedLocationAs reports a different
        // feed location. A non-null new location is persisted in every case.
        if (message is Message.OnLocationUpdated) {
            val updatedLocation = message.cityLocation
            val isInitialLoad = content is Async.Uninitialized
            val sameFeedLocationAs = cityLocation.sameFeedLocationAs(updatedLocation)
            val locationChanged = !sameFeedLocationAs
            val shouldReload = isInitialLoad || !sameFeedLocationAs
            // The decision bundles these flags, and the last argument records whether the model
            // already had a location.
            val decision = LocationUpdateDecision(isInitialLoad, locationChanged, shouldReload, cityLocation != null)
            val locationEffects = buildList<Effect<Message>> {
                updatedLocation?.let { add(asListEffect(effects.locationEffects.persistLocation(it))) }
                if (shouldReload) {
                    // Applying a location is tracked only for a real change after the first load,
                    // not for the initial location.
                    if (decision.locationChanged && !decision.isInitialLoad) {
                        val pageName = model.pageName
                        add(
                            asListEffect(trackerEffects.filterTracker.trackLocationApplied(
                                updatedLocation, pageName, currentPageViewId
                            ))
                        )
                    }
                    // The reload uses the new location together with the current date filter.
                    add(effects.loadListContent(resourcePath, listQuery, updatedLocation, dateFilter))
                }
            }
            return presentation.commit(model, batch(locationEffects), {
                // The location is always taken; the content is outdated only when it reloads.
                it.copy(
                    cityLocation = updatedLocation,
                    isContentOutdated = it.isContentOutdated || decision.shouldLoad,
                )
            })
        }
        // Tapping the location tracks a LOCATION filter show and opens the location picker. The
        // model does not change.
        if (message is Message.OnLocationClicked) {
            val pageName = model.pageName
            return model to batch(
                asListEffect(trackerEffects.filterTracker.filterShowService.browseFilterShowEffect(
                    TsmEnumBrowseFilterFilterType.LOCATION, currentPageViewId, pageName.value
                )),
                effects.showLocationPicker()
            )
        }
        if (message is Message.OnSetDatesClicked) {
            // The picker is pre-filled only when the current filter is a CustomRange. Any other
            // filter opens it with both bounds null.
            val range: Pair<Long?, Long?> = if (dateFilter is DateFilter.CustomRange) {
                dateFilter.startMillis to dateFilter.endMillis
            } else {
                null to null
            }
            val startMillis = range.first
            val endMillis = range.second
            val pageName = model.pageName
            return model to batch(
                asListEffect(trackerEffects.filterTracker.filterShowService.browseFilterShowEffect(
                    TsmEnumBrowseFilterFilterType.CALENDAR, currentPageViewId, pageName.value
                )),
                effects.showDateRangePicker(startMillis, endMillis)
            )
        }
        // A picked range is handled like OnDateFilterSelected: it is tracked, persisted, used for
        // a reload, and the panel closes with the content marked outdated.
        if (message is Message.OnCustomDateRangeSelected) {
            val startMillis = message.startMillis
            val endMillis = message.endMillis
            val range = DateFilter.CustomRange(startMillis, endMillis)
            val pageName = model.pageName
            val function = batch(
                asListEffect(trackerEffects.filterTracker.trackDateApplied(range, pageName, currentPageViewId)),
                effects.dateFilterEffects.persistDateFilter(range),
                effects.loadListContent(resourcePath, listQuery, cityLocation, range)
            )
            val rangeModel = model.copy(
                showFilterPanel = false,
                dateFilter = range,
                isAwaitingFilterResults = isAwaitingFilterResults || showFilterPanel,
                isContentOutdated = true
            )
            return Pair(rangeModel, function)
        }
        // When the list is scrolled near its end, the next section page is loaded if one is
        // available.
        if (message is Message.OnScrolledNearEnd) {
            val feed = content.successOrNull()
            // The first vertical list that still has a page to load
            val nextPage = feed?.sections
                ?.filterIsInstance<BrowseFeedSection.Bff.VerticalList>()
                ?.firstNotNullOfOrNull { it.nextPage }
            val meta = feed?.meta
            // While a page is loading, further scroll events start nothing.
            if (model.isLoadingMore) {
                return model to none()
            }
            if (nextPage != null) {
                // The effect is given the current feedGeneration, so its result can be matched
                // against the feed it was requested for.
                val function: Effect<Message> = { dispatch -> loadNextSectionPageEffect(effects, nextPage, feedGeneration, dispatch) }
                val loadingModel = model.copy(isLoadingMore = true)
                return Pair(loadingModel, function)
            }
            // If no section has a page left, the next list-level page is requested when meta
            // reports more pages. The location, filter and generation are captured at request
            // time.
            if (meta != null && meta.hasMorePages()) {
                val pageResourcePath = model.resourcePath
                val pageDateFilter = model.dateFilter
                val pageCityLocation = model.cityLocation
                val nextPageNumber = meta.nextPage
                val perPage = meta.perPage.toInt()
                val pageFeedGeneration = model.feedGeneration
                val function: Effect<Message> = { dispatch ->
                    loadListPageEffect(
                        effects, pageResourcePath, pageDateFilter, pageCityLocation, nextPageNumber, perPage,
                        pageFeedGeneration, dispatch,
                    )
                }
                val loadingModel = model.copy(isLoadingMore = true)
                return Pair(loadingModel, function)
            }
            return model to none()
        }
        // A matching page is merged into the sections by mergeListPage. The message's meta
        // replaces the old meta only when it is non-null, and newAllowedOptions is appended to the
        // existing options.
        if (message is Message.OnListPageLoaded) {
            val feed = content.successOrNull()
            // Pages loaded for an older feed are ignored
            if (feed != null && message.generation == feedGeneration) {
                val sections = mergeListPage(feed.sections, message.newSections)
                val meta = message.meta
                val mergedFeed = feed.copy(
                    sections = sections,
                    meta = meta ?: feed.meta,
                    allowedOptions = feed.allowedOptions + message.newAllowedOptions
                )
                // isLoadingMore is cleared only for a page of the current feed. A stale page is
                // ignored, and by then OnContentLoaded has already reset the flag.
                return presentation.commit(model, none(), {
                    successFeedUpdate(mergedFeed)(it).copy(isLoadingMore = false)
                })
            }
            return model to none()
        }
        // Chip paging uses the first FilterChipBar section. It needs a pageUrl, pagination meta
        // with more pages, and no chip page already loading.
        if (message is Message.OnChipBarScrolledNearEnd) {
            val feed = content.successOrNull()
            val bar = feed?.sections
                ?.filterIsInstance<BrowseFeedSection.Legacy.FilterChipBar>()
                ?.firstOrNull()
            val pageUrl = bar?.pageUrl
            val meta = bar?.paginationMeta()
            if (!model.isLoadingChipBarPage && pageUrl != null && meta != null && meta.hasMorePages()) {
                // bar is non-null here because pageUrl was read from it and passed the check
                // above.
                val sectionId = bar!!.id
                val pageDateFilter = model.dateFilter
                val pageCityLocation = model.cityLocation
                val nextPageNumber = meta.nextPage
                val perPage = meta.perPage.toInt()
                val pageFeedGeneration = model.feedGeneration
                val function = effects.loadChipBarPage(
                    sectionId = sectionId,
                    pageUrl = pageUrl,
                    page = nextPageNumber,
                    perPage = perPage,
                    generation = pageFeedGeneration,
                    location = pageCityLocation,
                    currentFilter = pageDateFilter,
                )
                val loadingModel = model.copy(isLoadingChipBarPage = true)
                return Pair(loadingModel, function)
            }
            return model to none()
        }
        if (message is Message.OnChipBarPageLoaded) {
            val feed = content.successOrNull()
            if (feed != null && message.generation == feedGeneration) {
                // New chips are appended only to the section that matches both the message's id
                // and the FilterChipBar type. Every other section is kept as is.
                val sections = feed.sections.map { section ->
                    if (section.id == message.sectionId && section is BrowseFeedSection.Legacy.FilterChipBar) {
                        section.appendChipPage(message.newChips, message.meta)
                    } else {
                        section
                    }
                }
                val mergedFeed = feed.copy(sections = sections)
                return presentation.commit(model, none(), {
                    successFeedUpdate(mergedFeed)(it).copy(isLoadingChipBarPage = false)
                })
            }
            return model to none()
        }
        if (message is Message.OnChipBarPageFailed) {
            // A failure for an older feed is ignored, because OnContentLoaded already cleared the
            // flag.
            if (message.generation != feedGeneration) {
                return model to none()
            }
            return presentation.commit(model, none(), { it.copy(isLoadingChipBarPage = false) })
        }
        // OnListPageFailed is the only message type left at this point, and anything else throws.
        if (message !is Message.OnListPageFailed) {
            throw NoWhenBranchMatchedException()
        }
        // A failure for an older feed generation leaves the model unchanged and adds nothing to
        // the error count.
        if (message.generation != feedGeneration) {
            return model to none()
        }
        return presentation.commit(model, none(), {
            // A failed page stops the loading state and is counted for the error toast.
            it.copy(isLoadingMore = false, paginationErrorCount = it.paginationErrorCount + 1)
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val captured = target
        when (classId.toInt()) {
            0 -> return update(first, second)
            1 -> {
                val dispatch = captured as (Message) -> Unit
                val item = first as BrowsePerformerItem
                val viewport = second as ItemViewport
                dispatch(Message.OnPerformerClicked(item.performerId, viewport))
                return Unit
            }
            2 -> {
                val dispatch = captured as (Message) -> Unit
                val item = first as BrowseCategoryItem
                val viewport = second as ItemViewport
                // A category item passes its section id and its own id. The reducer then resolves
                // that id as either a category or a BFF card.
                dispatch(Message.OnCategoryChipClicked(item.sectionId, item.id, viewport))
                return Unit
            }
            3 -> {
                val dispatch = captured as (Message) -> Unit
                val item = first as BrowseListTrendingItem
                val viewport = second as ItemViewport
                dispatch(Message.OnTrendingItemClicked(item.itemId, item.eventId, item.performerId, viewport))
                return Unit
            }
            else -> {
                val dispatch = captured as (Message) -> Unit
                val item = first as BrowseEventItem
                val viewport = second as ItemViewport
                // An event item's destination decides in the reducer whether the click tracks and
                // navigates or only navigates.
                dispatch(Message.OnCardClicked(item.sectionId, item.itemId, item.destination, viewport))
                return Unit
            }
        }
    }

    /**
     * An effect typed for another message type (tracking, persistence), run as a list effect.
     * Anything it dispatches is passed on as a list [Message].
     */
    private fun <T> asListEffect(effect: suspend CoroutineScope.((T) -> Unit) -> Any?): Effect<Message> =
        { dispatch ->
            @Suppress("UNCHECKED_CAST")
            effect(this) { value -> dispatch(value as Message) }
        }
}

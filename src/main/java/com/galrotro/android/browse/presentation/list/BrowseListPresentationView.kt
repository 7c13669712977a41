/*
 * Turns the browse-list screen state into one of four screen props: a login gate, a loading view,
 * feed content or an error view. The login gate is checked first, so it replaces every content
 * state. Otherwise the `Async` content picks the variant. On success, the feed's sections become
 * list sections by a fixed precedence: BFF sections first, then the first legacy trending section,
 * then non-empty performer lists, then legacy event and highlight sections. Every user action in
 * the returned props is a closure that wraps a `Message` and hands it to `dispatch`. A few of
 * these closures are gated on whether the feed has BFF sections.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.presentation.BrowseCardSurface
import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.android.browse.presentation.SubtitlePart
import com.galrotro.android.browse.presentation.asDateElement
import com.galrotro.android.browse.presentation.asPart
import com.galrotro.android.browse.presentation.subtitleOf
import com.galrotro.android.browse.presentation.toBrowseCategoryItems
import com.galrotro.android.browse.presentation.toBrowseEventItem
import com.galrotro.android.browse.presentation.toBrowsePerformerItem
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.browse.BannerContent
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.allowsDateOrLocationFilter
import com.galrotro.domain.common.model.browse.feedEvents
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.presentation.Async

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no state of its own. Each call reads only the given model and the two price helpers on the
 * view reducer, so the same inputs always give equal props.
 */
internal object BrowseListPresentationView {

    /**
     * Builds the props in one pass over the model. None of the returned closures call `dispatch`
     * until the UI invokes them.
     */
    fun presentationView(
        state: Model,
        dispatch: (Message) -> Unit,
        viewReducer: BrowseListViewReducer.Impl,
    ): Props {
        // Both helpers are read once and shared by the BFF event cards, the legacy event cards and
        // the trending price text.
        val displayPriceLogic = viewReducer.getDisplayPriceLogic
        val priceHelper = viewReducer.priceHelper
        // Only when this flag is set and the user is logged out does the function return early
        // with the login gate.
        val requiresLogin = state.getRequiresLogin()
        val content = state.content
        // A non-blank title from the state always wins. A blank one is filled from the feed's own
        // title, both for the login gate and for the content view.
        var title = state.title

        // This runs before `content` is inspected, so a logged-out user sees the gate even when
        // the feed has loaded or failed.
        if (requiresLogin && !state.isLoggedIn) {
            if (title.isBlank()) {
                // The feed title is only available when content is a success; otherwise the gate's
                // title stays blank.
                title = content.successOrNull()?.title.orEmpty()
            }
            // A missing list query or a missing tag gives a null tag, which falls through to the
            // generic gate.
            val tag = state.listQuery?.tag
            val loginGateVariant = when {
                // Tags are matched exactly. For example, "recommended_for_tracked_performers"
                // gives the CTA-only gate, and any other tag gives the generic one.
                tag == "new_for_tracked_performers" -> LoginGateVariant.JustAnnounced
                tag == "recommended_for_tracked_performers" -> LoginGateVariant.CtaOnly
                else -> LoginGateVariant.Generic
            }
            return Props.LoginGate(
                title = title,
                cityLocation = state.cityLocation,
                initialLocationName = state.initialLocationName,
                variant = loginGateVariant,
                onLogin = { dispatch(Message.OnLoginGateClicked) },
            )
        }

        // Uninitialized and Loading both show the loading view. A failure shows the error view,
        // whose network flag is true only when the failure is an `OnContentFailed` message
        // wrapping a network timeout; every other failure shows as a non-network error. Its retry
        // flag comes from `isRetryingContent`.
        return when (content) {
            is Async.Uninitialized, is Async.Loading -> Props.Loading(
                title = title,
                dateFilter = state.dateFilter,
                cityLocation = state.cityLocation,
                initialLocationName = state.initialLocationName,
            )

            is Async.Success -> {
                // A success without a payload has nothing to show yet.
                val feed = content.data ?: return Props.Loading(
                    title = title,
                    dateFilter = state.dateFilter,
                    cityLocation = state.cityLocation,
                    initialLocationName = state.initialLocationName,
                )
                // The feed title is used only when neither the state title nor the gate fallback
                // above supplied one.
                if (title.isBlank()) {
                    title = feed.title.orEmpty()
                }

                // Whether this list is empty decides three things: the source of the chips, which
                // section branch runs, and whether see-all clicks and section impressions are
                // dispatched.
                val bffSections = feed.sections
                    .filterIsInstance<BrowseFeedSection.Bff>()

                // Only the first trending section is used; any later ones are ignored.
                val trendingSection = feed.sections
                    .filterIsInstance<BrowseFeedSection.Legacy.TrendingItems>()
                    .firstOrNull()

                // Performer lists without performers are dropped here. A feed whose only performer
                // lists are empty therefore falls through to the legacy event branch.
                val performerListSections = feed.sections
                    .filterIsInstance<BrowseFeedSection.Legacy.PerformerList>()
                    .filter { it.performers.isNotEmpty() }

                // When any BFF section exists, chips come only from the first BFF horizontal bar.
                // If there is no such bar the result is an empty list, and the code does not fall
                // back to the legacy chip bar.
                val categories = if (bffSections.isNotEmpty()) {
                    bffSections
                        .filterIsInstance<BrowseFeedSection.Bff.HorizontalBar>()
                        .firstOrNull()
                        ?.toBrowseCategoryItems()
                        ?.toImmutableList()
                        ?: persistentListOf()
                } else {
                    // Legacy chips come from the first filter chip bar and carry that bar's id as
                    // their section id. A non-null short name is used even when it is empty, and
                    // then the chip is dropped rather than falling back to the full name.
                    feed.sections
                        .filterIsInstance<BrowseFeedSection.Legacy.FilterChipBar>()
                        .firstOrNull()
                        ?.let { section ->
                            section.chips
                                .map { chip ->
                                    BrowseCategoryItem(
                                        id = chip.id,
                                        sectionId = section.id,
                                        name = chip.shortName ?: chip.name,
                                        background = chip.background,
                                    )
                                }
                            .filter { it.name.isNotEmpty() }
                            .toImmutableList()
                    }
                        ?: persistentListOf()
                }

                // The branches are tried in order, so a feed with both BFF and legacy sections
                // shows only the BFF sections.
                val sections: ImmutableList<BrowseListSection> = when {
                    bffSections.isNotEmpty() -> {
                        // Every card is paired with the id of the list it came from, then
                        // duplicates are removed by card id, keeping the first copy. For example,
                        // lists A [1, 2] and B [2, 3] give cards 1 (A), 2 (A) and 3 (B). The flat
                        // section tracks both A and B.
                        val verticalLists = bffSections
                            .filterIsInstance<BrowseFeedSection.Bff.VerticalList>()
                        // All vertical lists are merged into one flat section, shown in place of the first one.
                        val flatSection = verticalLists
                            .takeIf { it.isNotEmpty() }
                            ?.let { lists ->
                                BrowseListSection.EventSection(
                                    sectionId = "flat",
                                    trackedSectionIds = lists.map { it.id }.toSet(),
                                    title = "",
                                    shortTitle = null,
                                    hasViewAll = false,
                                    cardStyle = BrowseListCardStyle.OVERLAY,
                                    events = lists
                                        .flatMap { list -> list.items.map { card -> list.id to card } }
                                        .distinctBy { (_, card) -> card.id }
                                        .map { (sectionId, card) ->
                                            card.toBrowseEventItem(
                                                sectionId = sectionId,
                                                trackedEvents = state.trackedEventIds,
                                                trackedPerformers = state.trackedPerformerIds,
                                                priceHelper = priceHelper,
                                                getDisplayPriceLogic = displayPriceLogic,
                                            )
                                        }.toImmutableList(),
                                )
                            }
                        // `mapNotNull` keeps the BFF order, and the merged section takes the slot
                        // of the first vertical list. The match is by reference with `===`;
                        // `first()` is only reached inside the vertical-list branch, so the list
                        // is never empty there. Featured, carousel, ranked and horizontal-bar
                        // sections add nothing here; the horizontal bar feeds the chips instead.
                        bffSections
                            .mapNotNull { bff ->
                                when (bff) {
                                    is BrowseFeedSection.Bff.VerticalList ->
                                        if (bff === verticalLists.first()) flatSection else null

                                    is BrowseFeedSection.Bff.Banner -> when (val bannerContent = bff.content) {
                                        is BannerContent.ConnectMusicUpsell ->
                                            if (
                                                "connect_music_upsell" !in state.dismissedBannerKeys &&
                                                bannerContent.title.isNotBlank() && bannerContent.description.isNotBlank()
                                            ) {
                                                // The upsell banner appears only when its key has
                                                // not been dismissed and both its title and
                                                // description are non-blank; otherwise the section
                                                // is dropped.
                                                BrowseListSection.ConnectMusicBanner(
                                                    sectionId = bff.id,
                                                    title = bannerContent.title,
                                                    description = bannerContent.description,
                                                )
                                            } else null
                                    }

                                    is BrowseFeedSection.Bff.Featured,
                                    is BrowseFeedSection.Bff.Carousel,
                                    is BrowseFeedSection.Bff.Ranked,
                                    is BrowseFeedSection.Bff.HorizontalBar -> null
                                }
                            }.toImmutableList()
                    }

                    // This branch runs only when the feed has no BFF sections.
                    trendingSection != null -> {
                        val items = trendingSection.items
                            .mapNotNull { item ->
                                val event = item.event
                                // The legacy event id is converted once here and stored on the
                                // item, so a click can carry it.
                                val eventId = event?.let { EventId.fromLegacy(it.id) }
                                val performerId = item.performer?.id
                                // An item that points to neither an event nor a performer cannot
                                // be opened, so it is left out.
                                if (eventId == null && performerId == null) return@mapNotNull null
                                BrowseListTrendingItem(
                                    itemId = item.id,
                                    rank = item.rank,
                                    title = item.title,
                                    subtitle = subtitleOf(
                                        event?.dateLocal?.let {
                                            // The date part uses the relative-day key and a
                                            // middle-dot separator. The venue name follows as a
                                            // second part.
                                            SubtitlePart(listOf(asDateElement("browse:relative_day", it)), " \u00b7 ")
                                        },
                                        event?.venue?.name?.asPart(),
                                    ).toImmutableList(),
                                    formattedPrice = event
                                        ?.let {
                                            // Because the step after this uses `.let` and not
                                            // `?.let`, `formattedPriceOrNull` is also called when
                                            // there is no event, with a null price. The "+" is
                                            // appended only when it returns a string, so a
                                            // formatted price "X" becomes "X+".
                                            displayPriceLogic.getDisplayPrice(
                                                it.stats.lowestPriceOrNullIfZeroPricingOptionEntity,
                                                PricingOptionDefaults.onBrowse(it),
                                            )
                                        }
                                        .let { priceHelper.formattedPriceOrNull(it, CurrencyCode.USD) }
                                        ?.plus("+"),
                                    eventId = eventId,
                                    performerId = performerId,
                                )
                            }
                            .toImmutableList()

                        // The trending feed always becomes exactly one section, tracked by its own
                        // id.
                        persistentListOf(
                            BrowseListSection.TrendingSection(
                                sectionId = trendingSection.id,
                                trackedSectionIds = setOf(trendingSection.id),
                                title = trendingSection.title,
                                items = items,
                            ),
                        )
                    }

                    // This branch is reached only when there are no BFF sections and no trending
                    // section.
                    performerListSections.isNotEmpty() -> {
                        // Only a group feed with two or more lists gets one carousel per list,
                        // each with view-all when it has a navigation URL. A group feed with a
                        // single list still gets the flat layout.
                        if (feed.isGroup && performerListSections.size > 1) {
                            performerListSections.map { ps ->
                                BrowseListSection.PerformerSection(
                                    sectionId = ps.id,
                                    trackedSectionIds = setOf(ps.id),
                                    title = ps.title,
                                    shortTitle = ps.shortTitle,
                                    hasViewAll = !ps.navigationUrl.isNullOrEmpty(),
                                    performers = ps.performers.map { p ->
                                        p.toBrowsePerformerItem(
                                            followedPerformerId = state.trackedPerformerIds,
                                            surface = BrowseCardSurface.LIST_CAROUSEL,
                                        )
                                    }.toImmutableList(),
                                )
                            }.toImmutableList()
                        } else {
                            // The lists are merged into one flat section, and duplicates are
                            // removed by performer id, keeping the first copy. It tracks every
                            // source list's id, even though it has a single section id.
                            persistentListOf(
                                BrowseListSection.PerformerSection(
                                    sectionId = "flat",
                                    trackedSectionIds = performerListSections.map { it.id }.toSet(),
                                    title = "",
                                    shortTitle = null,
                                    hasViewAll = false,
                                    performers = performerListSections
                                        .flatMap { it.performers }
                                        .distinctBy { it.performer.id }
                                        .map { p ->
                                            p.toBrowsePerformerItem(
                                                followedPerformerId = state.trackedPerformerIds,
                                                surface = BrowseCardSurface.LIST_FLAT,
                                            )
                                        }.toImmutableList(),
                                ),
                            )
                        }
                    }

                    else -> {
                    // This branch is also reached when the feed has no recognised sections at all.
                    // In that case it yields a single flat section with no events.
                    // The event mapper reads tracked ids as EventIds.
                    val trackedEventIds = state.trackedEventIds.map { EventId.fromLegacy(it) }.toSet()
                    // Legacy event lists are the only sections used by the grouped layout below.
                    val legacyEventSections = feed.sections
                        .filterIsInstance<BrowseFeedSection.Legacy.EventList>()
                    // Highlight sections are read only by the flat layout. A grouped feed with two
                    // or more event lists ignores them.
                    val featuredHighlightSections = feed.sections
                        .filterIsInstance<BrowseFeedSection.Legacy.FeaturedHighlights>()

                    // Same rule as for performers: two or more lists in a group feed give one
                    // carousel per list. `mapNotNull` drops any event for which the mapper returns
                    // null.
                    if (feed.isGroup && legacyEventSections.size > 1) {
                            // Grouped cards use the carousel surface and the stacked style, while
                            // BFF cards use the overlay style.
                            legacyEventSections.map { es ->
                                BrowseListSection.EventSection(
                                    sectionId = es.id,
                                    trackedSectionIds = setOf(es.id),
                                    title = es.title,
                                    shortTitle = es.shortTitle,
                                    hasViewAll = !es.navigationUrl.isNullOrEmpty(),
                                    cardStyle = BrowseListCardStyle.STACKED,
                                    events = es.events.mapNotNull { ev ->
                                        ev.toBrowseEventItem(
                                            trackedEventIds = trackedEventIds,
                                            pricingOptionEntityIntegrationHelper = priceHelper,
                                            getDisplayPriceLogic = displayPriceLogic,
                                            surface = BrowseCardSurface.LIST_CAROUSEL,
                                            sectionId = es.id,
                                        )
                                    }.toImmutableList(),
                                )
                            }.toImmutableList()
                        } else {
                            // Each event keeps the id of its source section, so clicks and
                            // tracking can report where the card came from.
                            val listEvents = legacyEventSections
                                .flatMap { section -> section.events.map { event -> section.id to event } }
                            // Highlight events are read through `feedEvents()` and paired with
                            // their section id in the same way.
                            val highlightEvents = featuredHighlightSections
                                .flatMap { section -> section.feedEvents().map { event -> section.id to event } }

                            // Highlights come before list events, so when an event id appears in
                            // both, the highlight copy and its section id are kept. With no
                            // sections at all, the tracked ids and the events are both empty.
                            persistentListOf(
                                BrowseListSection.EventSection(
                                    sectionId = "flat",
                                    trackedSectionIds = (featuredHighlightSections + legacyEventSections)
                                        .map { it.id }
                                        .toSet(),
                                    title = "",
                                    shortTitle = null,
                                    hasViewAll = false,
                                    cardStyle = BrowseListCardStyle.STACKED,
                                    events = (highlightEvents + listEvents).distinctBy { (_, event) -> event.event.id }
                                        .mapNotNull { (sectionId, ev) ->
                                            ev.toBrowseEventItem(
                                                trackedEventIds = trackedEventIds,
                                                pricingOptionEntityIntegrationHelper = priceHelper,
                                                getDisplayPriceLogic = displayPriceLogic,
                                                surface = BrowseCardSurface.LIST_FLAT,
                                                sectionId = sectionId,
                                            )
                                        }.toImmutableList(),
                                ),
                            )
                        }
                    }
                }

                // The closures capture `feed` and `bffSections` from this call, so their gating
                // always matches the feed these props were built from. Tracking toggles are
                // dispatched only when the item has a track target, and performer clicks only when
                // a viewport is given. Feed generation, load-more state and the pagination error
                // count pass through unchanged.
                Props.Content(
                    title = title,
                    sections = sections,
                    filterChips = categories,
                    showFilterPanel = state.showFilterPanel,
                    selectedDateFilter = state.dateFilter,
                    cityLocation = state.cityLocation,
                    initialLocationName = state.initialLocationName,
                    onEventClicked = { item, viewport ->
                        dispatch(Message.OnCardClicked(item.sectionId, item.itemId, item.destination, viewport))
                    },
                    onTrackingToggled = { item ->
                        item.trackTarget?.let { dispatch(Message.OnTrackingToggled(item.sectionId, item.itemId, it)) }
                    },
                    onPerformerClicked = { item, viewport ->
                        viewport?.let { dispatch(Message.OnPerformerClicked(item.performerId, it)) }
                    },
                    onPerformerTrackingToggled = { item -> dispatch(Message.OnPerformerTrackingToggled(item.performerId)) },
                    onPerformerShareClicked = { item -> dispatch(Message.OnPerformerShareClicked(item.performerId)) },
                    onShareClicked = { item ->
                        // A share is sent only for an item that leads to an event.
                        (item.destination as? Destination.Event)?.id?.let { dispatch(Message.OnShareClicked(it)) }
                    },
                    onFilterChipClicked = { chip, viewport ->
                        dispatch(Message.OnCategoryChipClicked(chip.sectionId, chip.id, viewport))
                    },
                    // View-all and impressions exist only for legacy feeds, which have no BFF sections.
                    onSeeAllClicked = { section ->
                        if (bffSections.isEmpty()) dispatch(Message.OnSeeAllClicked(section.sectionId))
                    },
                    onTrendingItemClicked = { item, viewport ->
                        dispatch(Message.OnTrendingItemClicked(item.itemId, item.eventId, item.performerId, viewport))
                    },
                    // Change-location exists only when the feed allows a date or location filter.
                    onFilterToggled = if (feed.allowsDateOrLocationFilter()) {
                        { dispatch(Message.OnFilterToggled) }
                    } else null,
                    onLocationClicked = { dispatch(Message.OnLocationClicked) },
                    onDateFilterSelected = { filter -> dispatch(Message.OnDateFilterSelected(filter)) },
                    onDateFilterCleared = { dispatch(Message.OnDateFilterCleared) },
                    onSetDatesClicked = { dispatch(Message.OnSetDatesClicked) },
                    onScrolledNearEnd = { dispatch(Message.OnScrolledNearEnd) },
                    onChipBarScrolledNearEnd = { dispatch(Message.OnChipBarScrolledNearEnd) },
                    onSectionsVisible = { ids ->
                        if (bffSections.isEmpty()) dispatch(Message.OnSectionsVisible(ids))
                    },
                    onConnectBannerClicked = { dispatch(Message.OnConnectBannerClicked) },
                    onConnectBannerDismissed = { dispatch(Message.OnConnectBannerDismissed) },
                    feedGeneration = state.feedGeneration,
                    isLoadingMore = state.isLoadingMore,
                    paginationErrorCount = state.paginationErrorCount,
                )
            }

            is Async.Failure -> Props.Error(
                title = title,
                dateFilter = state.dateFilter,
                cityLocation = state.cityLocation,
                initialLocationName = state.initialLocationName,
                isNetworkError = (content.failure as? Message.OnContentFailed)?.failure is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                isRetrying = state.isRetryingContent,
                onRetry = { dispatch(Message.OnRetry) },
            )
        }
    }
}

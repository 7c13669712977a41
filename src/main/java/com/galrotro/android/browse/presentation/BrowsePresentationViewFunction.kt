package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.getBffSections
import com.galrotro.domain.common.model.browse.toListQuery
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function implementation for Browse view layer.
 *
 * Transforms view model state into UI representation,
 * handling different content states and data mapping.
 */
internal class BrowsePresentationViewFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Model, (Any?) -> Unit, Props?> {
    /**
     * Every branch returns a non-null Props, so a null result never comes out of this method even
     * though the signature allows it.
     */
    override fun invoke(model: Model, function: (Any?) -> Unit): Props? {
        // The receiver must be a BrowseViewReducer.Impl; any other receiver, or none, makes this
        // cast throw before any state is read.
        val impl = this.receiver as BrowseViewReducer.Impl
        val dateFilter = model.dateFilter

        // Uninitialized shares the Loading branch, so the screen shows the loading layout before
        // the first fetch has even started.
        when (val browseContent = model.browseContent) {
            is Async.Uninitialized, is Async.Loading -> return Props.Loading(
                cityLocation = model.cityLocation,
                dateFilter = dateFilter,
                onChipClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 0),
                isFilterPanelVisible = model.showFilterPanel,
                onFilterPanelHidden = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 28),
                onSearchClick = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 0),
                onChangeLocationClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 29),
                onRetryClick = BrowseViewReducer.Impl.ExternalSyntheticLambda7(function, 0),
                locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                onLiveDrawerClosed = BrowseViewReducer.Impl.ExternalSyntheticLambda7(function, 1),
                incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
            )

            is Async.Success -> {
                val data = browseContent.data
                // Section order follows getBffSections(); mapNotNull drops any feed section that
                // maps to null rather than leaving a gap.
                val sections = buildList {
                    addAll(
                        elements = data.getBffSections().mapNotNull { bffSection ->
                            val trackedEvents = model.trackedEventIds
                            // These four values do not depend on the section, so every section
                            // sees the same tracked ids and price helpers.
                            val trackedPerformers = model.trackedPerformerIds

                            val priceHelper = impl.priceHelper
                            val getDisplayPriceLogic = impl.getDisplayPriceLogic

                            when (bffSection) {
                                is BrowseFeedSection.Bff.Featured -> {
                                    // Empty sections are dropped, so the UI never receives a
                                    // Featured block with no cards.
                                    if (bffSection.items.isNotEmpty()) {
                                        BrowseSection.FeaturedHighlights(
                                            sectionId = bffSection.id,
                                            cards = bffSection.items.map {
                                                // Every featured item becomes an Event card tagged
                                                // with its section id, so tracking and pricing match
                                                // the carousel items.
                                                BrowseFeaturedCard.Event(
                                                    it.toBrowseEventItem(
                                                        sectionId = bffSection.id,
                                                        trackedEvents = trackedEvents,
                                                        trackedPerformers = trackedPerformers,
                                                        priceHelper = priceHelper,
                                                        getDisplayPriceLogic = getDisplayPriceLogic,
                                                    ),
                                                )
                                            }.toImmutableList(),
                                        )
                                    } else {
                                        null
                                    }
                                }

                                is BrowseFeedSection.Bff.Carousel -> {
                                    // An empty carousel is dropped, and a missing title becomes an
                                    // empty string rather than null.
                                    if (bffSection.items.isNotEmpty()) {
                                        // isExploreNearby is true only when the header action
                                        // points to a BrowseList destination whose toListQuery()
                                        // is non-null; any other destination, or no header action,
                                        // gives false.
                                        BrowseSection.HorizontalEventList(
                                            sectionId = bffSection.id,
                                            title = bffSection.title ?: "",
                                            events = bffSection.items.map { item ->
                                                item.toBrowseEventItem(
                                                    sectionId = bffSection.id,
                                                    trackedEvents = trackedEvents,
                                                    trackedPerformers = trackedPerformers,
                                                    priceHelper = priceHelper,
                                                    getDisplayPriceLogic = getDisplayPriceLogic,
                                                )
                                            }.toImmutableList(),
                                            listKey = bffSection.analytics.listKey,
                                            hasViewAll = bffSection.headerAction?.destination?.let { it as? Destination.BrowseList }?.toListQuery() != null,
                                        )
                                    } else {
                                        null
                                    }
                                }

                                is BrowseFeedSection.Bff.Ranked -> {
                                    // An empty ranked section is dropped. Headlines fall back from
                                    // title to shortTitle to an empty string.
                                    if (bffSection.items.isNotEmpty()) {
                                        // Position uses the item's chartRank when present,
                                        // otherwise its one-based index. For three unranked items
                                        // this gives 1, 2, 3; a ranked item keeps its own number,
                                        // which may repeat an index-based one.
                                        BrowseSection.TrendingEvents(
                                            sectionId = bffSection.id,
                                            title = bffSection.title ?: "",
                                            items = bffSection.items.mapIndexed { index, item ->
                                                BrowseTrendingItem(
                                                    itemId = item.id,
                                                    sectionId = bffSection.id,
                                                    rank = item.chartRank ?: (index + 1),
                                                    title = item.title ?: item.shortTitle ?: "",
                                                    subtitle = item.subtitle.withPricesComposed(
                                                        priceHelper = priceHelper,
                                                        getDisplayPriceLogic = getDisplayPriceLogic,
                                                    ).toImmutableList(),
                                                    destination = item.destination,
                                                    background = item.background,
                                                )
                                            }.toImmutableList(),
                                            hasViewAll = bffSection.headerAction?.destination?.let { it as? Destination.BrowseList }?.toListQuery() != null,
                                        )
                                    } else {
                                        null
                                    }
                                }

                                is BrowseFeedSection.Bff.HorizontalBar -> {
                                    // The chip bar is built from toBrowseCategoryItems() and is
                                    // omitted when that yields no categories.
                                    bffSection.toBrowseCategoryItems().takeIf {
                                        it.isNotEmpty()
                                    }?.let { categoryItems ->
                                        BrowseSection.FilterChipBar(
                                            sectionId = bffSection.id,
                                            chips = categoryItems.toImmutableList(),
                                        )
                                    }
                                }

                                is BrowseFeedSection.Bff.VerticalList,
                                is BrowseFeedSection.Bff.Banner,
                                -> null
                            }
                        },
                    )
                }.toImmutableList()

                // The Empty decision rests on data.hasHomeResults(), not on the sections built
                // above. When every feed section was dropped but hasHomeResults() is true, Content
                // is returned with an empty section list. When hasHomeResults() is false, the
                // built sections are discarded.
                val hasAnyHomeResults = data.hasHomeResults()

                if (!hasAnyHomeResults) {
                    // Empty keeps the location, date filter, filter panel and permission prompts,
                    // so the user can still change the location or filters from an empty feed.
                    return Props.Empty(
                        cityLocation = model.cityLocation,
                        dateFilter = dateFilter,
                        onChipClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 16),
                        isFilterPanelVisible = model.showFilterPanel,
                        onFilterPanelHidden = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 20),
                        onSearchClick = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 6),
                        onChangeLocationClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 21),
                        onRetryClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 22),
                        locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                        notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                        notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                        onLiveDrawerClosed = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 24),
                        incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
                    )
                }

                // contentGeneration carries model.feedGeneration through, so each new feed gets a
                // distinct value even when the sections are equal.
                return Props.Content(
                    cityLocation = model.cityLocation,
                    sections = sections,
                    isFilterPanelVisible = model.showFilterPanel,
                    dateFilter = dateFilter,
                    onChipClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 25),
                    onSearchClick = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 7),
                    onChangeLocationClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 26),
                    onRetryClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 27),
                    onHeartClick = BrowsePresentation.ExternalSyntheticLambda1(1, function),
                    onDateHeartClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 17),
                    onTickerTap = BrowsePresentation.ExternalSyntheticLambda1(2, function),
                    onHorizontalLeadImpression = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 2),
                    onEventsTabClick = BrowsePresentation.ExternalSyntheticLambda1(3, function),
                    onVenuesTabClick = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 3),
                    onListClick = BrowsePresentation.ExternalSyntheticLambda1(4, function),
                    onAllTrendingClick = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 4),
                    onFilterChipClick = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 5),
                    contentGeneration = model.feedGeneration,
                    locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                    notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                    notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                    onLiveDrawerClosed = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 19),
                    incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
                )
            }

            is Async.Failure -> {
                // Error is the only state with a separate handler for a stale-refresh retry, in
                // addition to the normal retry.
                return Props.Error(
                    cityLocation = model.cityLocation,
                    dateFilter = dateFilter,
                    onChipClick = BrowseViewReducer.Impl.ExternalSyntheticLambda7(function, 2),
                    isFilterPanelVisible = model.showFilterPanel,
                    onFilterPanelHidden = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 1),
                    onSearchClick = BrowseViewReducer.Impl.ExternalSyntheticLambda5(function, 1),
                    onChangeLocationClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 2),
                    onRetryClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 10),
                    locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                    notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                    notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                    onLiveDrawerClosed = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 18),
                    incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
                    onStaleRefreshRetryClick = BrowseViewReducer.Impl.ExternalSyntheticLambda0(function, 23),
                )
            }
        }
    }
}

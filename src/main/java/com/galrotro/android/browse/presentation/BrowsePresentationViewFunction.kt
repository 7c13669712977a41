/*
 * Builds the Browse screen's Props from a Model and a message sink, choosing the variant from the
 * state of model.browseContent: Loading for Uninitialized or Loading, Error for Failure, and Empty
 * or Content for Success. Every variant gets the same city location, date filter, filter panel
 * flag and the four prompt, bell and toast props, each produced by the same BrowseViewReducer.Impl
 * helper from model and function. UI callbacks are small wrappers that send a Message into
 * function, so the UI reports events and never changes the model itself. On Success, each feed
 * section is mapped to a BrowseSection or dropped. Whether the screen is Empty is decided
 * separately, by data.hasHomeResults().
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.bffSections
import com.galrotro.domain.common.model.browse.toListQuery
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList

/**
 * View function of the Browse screen, run as [BrowseViewReducer.Impl.invoke].
 *
 * Transforms view model state into UI representation,
 * handling different content states and data mapping.
 *
 * Every branch returns a non-null Props.
 */
internal fun BrowseViewReducer.Impl.browseProps(model: Model, function: (Message) -> Unit): Props {
        // The receiver is saved here because inside the buildList block below, this refers to the
        // list being built, so impl.priceHelper and impl.getDisplayPriceLogic could not be reached
        // through this.
        val impl = this
        // The date filter is read once and passed as selectedDateFilter to whichever Props variant
        // is returned, so every state shows the same selection.
        val dateFilter = model.dateFilter

        // The when covers all four Async states and each branch returns, which is how every path
        // ends in a Props value.
        when (val browseContent = model.browseContent) {
            is Async.Uninitialized, is Async.Loading -> return Props.Loading(
                cityLocation = model.cityLocation,
                selectedDateFilter = dateFilter,
                onFilterToggled = BrowseMessageAction(function, 0),
                showFilterPanel = model.showFilterPanel,
                onLocationClicked = BrowseMessageAction(function, 28),
                onDateFilterSelected = BrowseMessageInputAction(function, 0),
                onDateFilterCleared = BrowseMessageAction(function, 29),
                onSetDatesClicked = BrowsePanelAction(function, 0),
                locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                onScreenResumed = BrowsePanelAction(function, 1),
                incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
            )

            is Async.Success -> {
                // A Success with null data is treated as still loading: the model is copied with
                // Async.Loading and the function calls itself once, which lands in the first
                // branch and returns Props.Loading.
                val data = browseContent.data ?: return browseProps(model.copy(browseContent = Async.Loading), function)
                // Sections keep the feed's order; mapNotNull drops any section whose branch yields
                // null, so an unsupported or empty section leaves no gap and no placeholder.
                val sections = buildList {
                    addAll(
                        elements = data.bffSections.mapNotNull { bffSection ->
                            val trackedEvents = model.trackedEventIds
                            // The tracked event and performer ids are passed into every event item
                            // conversion, so each card can reflect its own tracked state from the
                            // same model snapshot.
                            val trackedPerformers = model.trackedPerformerIds

                            val priceHelper = impl.priceHelper
                            // The price helper and the display price logic are handed to every
                            // item conversion and to withPricesComposed, so all prices in the feed
                            // go through the same pair.
                            val getDisplayPriceLogic = impl.getDisplayPriceLogic

                            // The when is the value of the lambda and lists every Bff subtype, so
                            // a new subtype needs its own branch here, or the mapping would not
                            // compile.
                            when (bffSection) {
                                is BrowseFeedSection.Bff.Featured -> {
                                    // A Featured section with no items yields null and is dropped,
                                    // rather than showing an empty highlights row.
                                    if (bffSection.items.isNotEmpty()) {
                                        BrowseSection.FeaturedHighlights(
                                            sectionId = bffSection.id,
                                            cards = bffSection.items.map {
                                                // Featured items are converted with the same
                                                // toBrowseEventItem call as Carousel items and then
                                                // wrapped as BrowseFeaturedCard.Event cards.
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
                                    // An empty Carousel yields null and is dropped from the feed.
                                    if (bffSection.items.isNotEmpty()) {
                                        // A missing title becomes an empty string. hasViewAll is
                                        // true only when the header action's destination is a
                                        // Destination.BrowseList whose toListQuery() is not null;
                                        // any other destination, or no header action, gives false.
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
                                    // An empty Ranked section yields null and is dropped.
                                    if (bffSection.items.isNotEmpty()) {
                                        // Each item's rank is its chartRank, or its position
                                        // counting from one when chartRank is null: the third item
                                        // with no chartRank gets rank 3, even if an earlier item
                                        // had a chartRank of 10. The title falls back from title
                                        // to shortTitle to an empty string. hasViewAll follows the
                                        // same rule as for Carousel.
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
                                                        priceDisplayHelper = priceHelper,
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
                                    // The HorizontalBar becomes chips only if
                                    // toBrowseCategoryItems returns at least one item; with none,
                                    // takeIf gives null and the section is dropped.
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

                // This check reads the feed data, not the mapped sections list. A feed with home
                // results whose sections were all dropped therefore still gives Content, with an
                // empty sections list.
                val hasAnyHomeResults = data.hasHomeResults()

                // Without home results the mapped sections are not used, and the Empty variant
                // carries no section or item callbacks.
                if (!hasAnyHomeResults) {
                    // Empty has the same header, filter and prompt fields as Loading and Error, so
                    // those controls stay usable when the feed has nothing to show.
                    return Props.Empty(
                        cityLocation = model.cityLocation,
                        selectedDateFilter = dateFilter,
                        onFilterToggled = BrowseMessageAction(function, 16),
                        showFilterPanel = model.showFilterPanel,
                        onLocationClicked = BrowseMessageAction(function, 20),
                        onDateFilterSelected = BrowseMessageInputAction(function, 6),
                        onDateFilterCleared = BrowseMessageAction(function, 21),
                        onSetDatesClicked = BrowseMessageAction(function, 22),
                        locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                        notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                        notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                        onScreenResumed = BrowseMessageAction(function, 24),
                        incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
                    )
                }

                // feedGeneration carries model.feedGeneration through, so each new feed gets a
                // distinct value even when the sections are equal.
                return Props.Content(
                    cityLocation = model.cityLocation,
                    sections = sections,
                    showFilterPanel = model.showFilterPanel,
                    selectedDateFilter = dateFilter,
                    onFilterToggled = BrowseMessageAction(function, 25),
                    onDateFilterSelected = BrowseMessageInputAction(function, 7),
                    onDateFilterCleared = BrowseMessageAction(function, 26),
                    onLocationClicked = BrowseMessageAction(function, 27),
                    onCustomDateRangeSelected = { startMillis, endMillis -> function(Message.OnCustomDateRangeSelected(startMillis, endMillis)) },
                    onSetDatesClicked = BrowseMessageAction(function, 17),
                    onEventClicked = { item, viewport -> function(Message.OnEventClicked(item, viewport)) },
                    onTrackingToggled = BrowseMessageInputAction(function, 2),
                    onCategoryClicked = { item, viewport -> function(Message.OnCategoryClicked(item, viewport)) },
                    onSeeAllClicked = BrowseMessageInputAction(function, 3),
                    onTrendingItemClicked = { item, viewport -> function(Message.OnTrendingItemClicked(item, viewport)) },
                    onSectionsVisible = BrowseMessageInputAction(function, 4),
                    onSectionsHalfVisible = BrowseMessageInputAction(function, 5),
                    feedGeneration = model.feedGeneration,
                    locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                    notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                    notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                    onScreenResumed = BrowseMessageAction(function, 19),
                    incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
                )
            }

            is Async.Failure -> {
                // Error is the only state with a retry handler.
                return Props.Error(
                    cityLocation = model.cityLocation,
                    selectedDateFilter = dateFilter,
                    onFilterToggled = BrowsePanelAction(function, 2),
                    showFilterPanel = model.showFilterPanel,
                    onLocationClicked = BrowseMessageAction(function, 1),
                    onDateFilterSelected = BrowseMessageInputAction(function, 1),
                    onDateFilterCleared = BrowseMessageAction(function, 2),
                    onSetDatesClicked = BrowseMessageAction(function, 10),
                    locationPermissionPromptProps = BrowseViewReducer.Impl.locationPermissionPromptProps(model, function),
                    notificationPermissionPromptProps = BrowseViewReducer.Impl.notificationPermissionPromptProps(model, function),
                    notificationBellProps = BrowseViewReducer.Impl.notificationBellProps(model, function),
                    onScreenResumed = BrowseMessageAction(function, 18),
                    incentiveProgramToastProps = BrowseViewReducer.Impl.incentiveProgramToastProps(model, function),
                    onRetry = BrowseMessageAction(function, 23),
                )
            }
        }
    }

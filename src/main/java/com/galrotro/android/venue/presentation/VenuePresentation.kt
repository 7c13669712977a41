/*
 * Drives the venue screen as an Oolong loop: init starts loading from the navigation arguments,
 * update turns each Message into a new Model plus effects from VenueEffects, and view maps the
 * Model to Props whose callbacks dispatch further Messages. The venue can arrive by id, by slug or
 * as an object; once it is known, events, popular events, seating configs and tracking observers
 * all load for its id. Events are paged, with the current page, a has-more flag and separate
 * first-load and load-more flags in the Model. Venue and event tracking keep a single pending
 * error that the screen can show, clear or retry. Display prices are worked out in view, not
 * stored in the Model.
 */
package com.galrotro.android.venue.presentation

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.domain.common.model.event.PricingOptionDefaults
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEnumUserVenueUiOrigin
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import dev.zacsweers.metro.Provider
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

class VenuePresentation(
    private val effects: VenueEffects,
    private val getDisplayPriceLogic: GetDisplayPriceLogic,
    private val priceHelper: PriceDisplayHelper,
) : OolongPresentation<Message, Model, Props> {

    /**
     * For ById and BySlug only the venue is fetched here. For ByVenueObject the venue is already
     * at hand, so the same six effects that OnVenueLoaded starts run straight away.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        when (val args = model.args) {
            is VenueNavDestination.VenueArgs.ById -> effects.loadVenueById(args.id)
            is VenueNavDestination.VenueArgs.BySlug -> effects.loadVenueBySlug(args.slug)
            is VenueNavDestination.VenueArgs.ByVenueObject -> batch(
                effects.trackVenueShown(args.venue),
                effects.loadEvents(args.venue.id),
                effects.loadPopularEvents(args.venue.id),
                effects.loadVenueConfigs(args.venue.id),
                effects.observeVenueTrackingStatus(args.venue.id),
                effects.observeLoginAndRefreshTracking(args.venue.id),
            )
        }
    }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>> =
        { message, model ->
            when (message) {
                is Message.OnVenueLoaded -> {
                    // The venue becomes Success in the same step that starts the follow-up loads,
                    // so later handlers that call successOrNull find it. Every follow-up is keyed
                    // by message.venue.id.
                    model.copy(venue = Async.Success(message.venue)) to batch(
                        effects.trackVenueShown(message.venue),
                        effects.loadEvents(message.venue.id),
                        effects.loadPopularEvents(message.venue.id),
                        effects.loadVenueConfigs(message.venue.id),
                        effects.observeVenueTrackingStatus(message.venue.id),
                        effects.observeLoginAndRefreshTracking(message.venue.id),
                    )
                }
                is Message.OnLoadError -> {
                    // Only the venue slot becomes Failure. In view a Failure maps to Props.Error,
                    // whatever the other fields hold.
                    commit(model) { it.copy(venue = Async.Failure(message.failure)) }
                }
                is Message.OnGoBack -> {
                    model to effects.navigateBack()
                }
                is Message.OnEventsLoaded -> {
                    // A first-page result replaces the list rather than appending to it and resets
                    // the page counter to 1. Both loading flags and the error flag are cleared, so
                    // a retried first load ends in a clean state.
                    commit(model) {
                        it.copy(
                            events = message.page.events,
                            eventsCurrentPage = 1,
                            eventsHasMore = message.page.hasMore,
                            isLoadingEvents = false,
                            isLoadingMoreEvents = false,
                            eventsLoadError = false,
                        )
                    }
                }
                is Message.OnMoreEventsLoaded -> {
                    // Appends to the list and moves the counter forward by one. For example, with
                    // page 2 loaded, a result arriving here gives eventsCurrentPage 3. This
                    // matches the currentPage + 1 that OnLoadMoreEvents and OnRetryEvents request.
                    commit(model) {
                        it.copy(
                            events = it.events + message.page.events,
                            eventsCurrentPage = it.eventsCurrentPage + 1,
                            eventsHasMore = message.page.hasMore,
                            isLoadingMoreEvents = false,
                            eventsLoadError = false,
                        )
                    }
                }
                is Message.OnEventsLoadError -> {
                    // Both loading spinners are cleared and the error is flagged so a retry can be
                    // offered. The events already shown and the paging state stay as they are.
                    commit(model) {
                        it.copy(
                            isLoadingEvents = false,
                            isLoadingMoreEvents = false,
                            eventsLoadError = true,
                        )
                    }
                }
                is Message.OnLoadMoreEvents -> {
                    // The venue id comes from the loaded venue, so nothing is requested before
                    // OnVenueLoaded (or before a ByVenueObject start fills the venue).
                    val venue = model.venue.successOrNull()
                    // Three guards: a loaded venue, more pages left, and no page request already
                    // marked in flight. The third keeps repeated scroll triggers from asking for
                    // the same page twice.
                    if (venue != null && model.eventsHasMore && !model.isLoadingMoreEvents) {
                        // The in-flight flag is set in the same step as the request.
                        // OnMoreEventsLoaded or OnEventsLoadError is what clears it again.
                        model.copy(isLoadingMoreEvents = true) to effects.loadMoreEvents(
                            venue.id,
                            model.eventsCurrentPage + 1,
                        )
                    } else {
                        model to none()
                    }
                }
                is Message.OnRetryEvents -> {
                    val venue = model.venue.successOrNull()
                    if (venue != null) {
                        // An empty list means the first page never arrived, so the first page is
                        // loaded again. Otherwise the next page is asked for: with 3 pages shown,
                        // the request is for page 4.
                        val retryEffect = if (model.events.isEmpty()) {
                            effects.loadEvents(venue.id)
                        } else {
                            effects.loadMoreEvents(venue.id, model.eventsCurrentPage + 1)
                        }
                        // Exactly one of the two loading flags becomes true, matching the request
                        // chosen above, and the error flag is cleared so the retry UI goes away.
                        model.copy(
                            isLoadingEvents = model.events.isEmpty(),
                            isLoadingMoreEvents = model.events.isNotEmpty(),
                            eventsLoadError = false,
                        ) to retryEffect
                    } else {
                        // Without a loaded venue there is no id to retry with, so nothing changes.
                        model to none()
                    }
                }
                is Message.OnPopularEventsLoaded -> {
                    // One status observer is started per popular event, plus one login observer
                    // for the whole list. With an empty list, only the login observer runs.
                    model.copy(
                        popularEvents = message.events,
                    ) to batch(
                        *message.events.map { event -> effects.observeEventTrackingStatus(event) }.toMutableList()
                            .apply {
                                add(effects.observeLoginAndRefreshEventTracking(message.events))
                            }
                            .toTypedArray(),
                    )
                }
                is Message.OnPopularEventsLoadError -> {
                    // The popular list keeps whatever it held before, which is empty unless an
                    // earlier load succeeded.
                    model to none()
                }
                is Message.OnVenueConfigsLoaded -> {
                    // Configs only reach the screen through this handler. A load error leaves the
                    // previous value in place.
                    commit(model) { it.copy(venueConfigs = message.configs) }
                }
                is Message.OnVenueConfigsLoadError -> {
                    // Silently fail
                    model to none()
                }
                is Message.OnTrackClicked -> {
                    // The model is not changed here. The tracking flag moves only in
                    // OnReadyToTrack, OnReadyToUntrack or OnTrackingStatusUpdated.
                    val venue = model.venue.successOrNull()
                    if (venue != null) {
                        // The effect receives the current flag along with the venue.
                        model to effects.handleTrackClick(model.isTracking, venue)
                    } else {
                        model to none()
                    }
                }
                is Message.OnReadyToTrack -> {
                    // The flag is set to true at once, before the track effect finishes. The
                    // tracker call uses an empty dispatch lambda.
                    model.copy(isTracking = true) to batch<Message>(
                        effects.trackVenue(message.venue),
                        // The tracker effect dispatches nothing; it runs inside this screen's effect.
                        {
                            effects.trackerEffects.onUserVenueTrackEffectService.userVenueTrackEffect(
                                venueId = message.venue.id,
                                uiOrigin = TsmEnumUserVenueUiOrigin.VENUE,
                            )(this) { }
                        },
                    )
                }
                is Message.OnReadyToUntrack -> {
                    // Mirrors OnReadyToTrack: the flag becomes false at once and the untrack and
                    // tracker effects run together.
                    model.copy(isTracking = false) to batch<Message>(
                        effects.untrackVenue(message.venue),
                        // The tracker effect dispatches nothing; it runs inside this screen's effect.
                        {
                            effects.trackerEffects.onUserVenueUntrackEffectService.userVenueUntrackEffect(
                                venueId = message.venue.id,
                                uiOrigin = TsmEnumUserVenueUiOrigin.VENUE,
                            )(this) { }
                        },
                    )
                }
                is Message.OnTrackingStatusUpdated -> {
                    // The venue tracking observer's report overwrites any value set optimistically
                    // above.
                    commit(model) { it.copy(isTracking = message.isTracking) }
                }
                is Message.OnTrackingError -> {
                    // Only one error is held; a newer error replaces an older one not yet shown.
                    commit(model) { it.copy(trackingError = message.error) }
                }
                is Message.OnPopularEventTrackClicked -> {
                    // Tracked state for a popular event is read from trackedEventIds, not from the
                    // event itself.
                    val isTracked = message.event.id in model.trackedEventIds
                    model to effects.handleEventTrackClick(isTracked, message.event)
                }
                is Message.OnReadyToTrackEvent -> {
                    // The event id is added before the track effect finishes, in the same way the
                    // venue flag is set in OnReadyToTrack.
                    model.copy(trackedEventIds = model.trackedEventIds + message.event.id) to batch<Message>(
                        effects.trackEvent(message.event),
                        // The tracker effect dispatches nothing; it runs inside this screen's effect.
                        {
                            effects.trackerEffects.onUserEventTrackEffectService.userEventTrackEffect(
                                eventId = message.event.id,
                                uiOrigin = TsmEnumUserEventUiOrigin.VENUE,
                            )(this) { }
                        },
                    )
                }
                is Message.OnReadyToUntrackEvent -> {
                    // The id is removed before the untrack effect finishes.
                    model.copy(trackedEventIds = model.trackedEventIds - message.event.id) to batch<Message>(
                        effects.untrackEvent(message.event),
                        // The tracker effect dispatches nothing; it runs inside this screen's effect.
                        {
                            effects.trackerEffects.onUserEventUntrackEffectService.userEventUntrackEffect(
                                eventId = message.event.id,
                                uiOrigin = TsmEnumUserEventUiOrigin.VENUE,
                            )(this) { }
                        },
                    )
                }
                is Message.OnEventTrackingStatusUpdated -> {
                    // The per-event observers report here. true adds the id and false removes it,
                    // so the set follows the latest report for each event.
                    commit(model) {
                        it.copy(
                            trackedEventIds = if (message.isTracking) {
                                it.trackedEventIds + message.eventId
                            } else {
                                it.trackedEventIds - message.eventId
                            },
                        )
                    }
                }
                is Message.OnEventClicked -> {
                    model to effects.navigateToEvent(message.event)
                }
                is Message.OnSeatingChartClicked -> {
                    // Seating, directions and street view all need the loaded venue. Before it
                    // loads, these clicks are ignored.
                    val venue = model.venue.successOrNull()
                    if (venue != null) {
                        model to effects.navigateToSeatingChart(message.config, venue.id)
                    } else {
                        model to none()
                    }
                }
                is Message.OnGetDirectionsClicked -> {
                    val venue = model.venue.successOrNull()
                    if (venue != null) {
                        model to effects.navigateToDirections(venue)
                    } else {
                        model to none()
                    }
                }
                is Message.OnShowStreetViewClicked -> {
                    val venue = model.venue.successOrNull()
                    if (venue != null) {
                        model to effects.navigateToStreetView(venue)
                    } else {
                        model to none()
                    }
                }
                is Message.OnTrackingErrorShown -> {
                    // Clearing the error makes trackingErrorName null in the next Props.
                    commit(model) { it.copy(trackingError = null) }
                }
                is Message.OnRetryTracking -> {
                    // The retry replays the click that failed, chosen by the kind of error and
                    // read against the current state rather than the state at failure time.
                    val error = model.trackingError
                    if (error != null) {
                        val retryEffect = when (error) {
                            is TrackingError.VenueTracking -> {
                                val venue = model.venue.successOrNull()
                                if (venue != null) {
                                    // The same call OnTrackClicked makes, using the current
                                    // isTracking value.
                                    effects.handleTrackClick(model.isTracking, venue)
                                } else {
                                    none()
                                }
                            }
                            is TrackingError.EventTracking -> {
                                // For an EventTracking error on event E, isTracked is true if E's
                                // id is now in trackedEventIds, so handleEventTrackClick(true, E)
                                // is called.
                                val isTracked = error.event.id in model.trackedEventIds
                                effects.handleEventTrackClick(isTracked, error.event)
                            }
                        }
                        // The error is cleared in the same step that starts the retry, so a new
                        // failure arrives as a fresh error.
                        model.copy(trackingError = null) to retryEffect
                    } else {
                        // With no pending error, a retry does nothing.
                        model to none()
                    }
                }
            }
        }

    override val view: (Model, Dispatch<Message>) -> Props = { model, dispatch ->
        when (val venue = model.venue) {
            // Uninitialized and Loading both show the loading Props with a working back action.
            Async.Uninitialized -> {
                Props.Loading { dispatch(Message.OnGoBack) }
            }
            Async.Loading -> {
                Props.Loading { dispatch(Message.OnGoBack) }
            }
            is Async.Success -> {
                // Prices are keyed by event id. For a Canadian user the map stays empty.
                val entityMap = buildMap {
                    if (!priceHelper.isCanadianUser()) {
                        // Both lists are merged and distinctBy keeps the first copy of each id, so
                        // an event in both lists is priced from model.events. For example, events
                        // [A, B] and popular [B, C] give keys A, B and C.
                        val eventsToDisplay = model.events + model.popularEvents
                        eventsToDisplay.distinctBy { it.id }.forEach { event ->
                            put(
                                key = event.id,
                                value = getDisplayPriceLogic.getDisplayPrice(
                                    event.stats.lowestPriceOrNullIfZeroPricingOptionEntity,
                                    PricingOptionDefaults.onVenueScreen(event),
                                ),
                            )
                        }
                    }
                }
                // Every callback only dispatches a Message, so all state changes go through
                // update.
                Props.Content(
                    venue = venue.data!!,
                    isTracking = model.isTracking,
                    events = model.events,
                    eventsHasMore = model.eventsHasMore,
                    isLoadingEvents = model.isLoadingEvents,
                    isLoadingMoreEvents = model.isLoadingMoreEvents,
                    eventsLoadError = model.eventsLoadError,
                    popularEvents = model.popularEvents,
                    trackedEventIds = model.trackedEventIds,
                    venueConfigs = model.venueConfigs,
                    eventDisplayPrices = entityMap,
                    onGoBack = { dispatch(Message.OnGoBack) },
                    onTrackClicked = { dispatch(Message.OnTrackClicked) },
                    onPopularEventTrackClicked = { event -> dispatch(Message.OnPopularEventTrackClicked(event)) },
                    onGetDirectionsClicked = { dispatch(Message.OnGetDirectionsClicked) },
                    onShowStreetViewClicked = { dispatch(Message.OnShowStreetViewClicked) },
                    onEventClicked = { event -> dispatch(Message.OnEventClicked(event)) },
                    onSeatingChartClicked = { config -> dispatch(Message.OnSeatingChartClicked(config)) },
                    trackingErrorName = model.trackingError?.name,
                    onTrackingErrorShown = { dispatch(Message.OnTrackingErrorShown) },
                    onRetryTracking = { dispatch(Message.OnRetryTracking) },
                    onLoadMoreEvents = { dispatch(Message.OnLoadMoreEvents) },
                    onRetryEvents = { dispatch(Message.OnRetryEvents) },
                )
            }
            is Async.Failure -> {
                val throwable = venue.failure
                // The error Props offer only going back; there is no retry message for a failed
                // venue load.
                Props.Error { dispatch(Message.OnGoBack) }
            }
        }
    }

    @Suppress("Deprecation")
    class MetroFactory(
        private val effects: Provider<VenueEffects>,
        private val getDisplayPriceLogic: Provider<GetDisplayPriceLogic>,
        private val priceHelper: Lazy<PriceDisplayHelper>,
    ) : Provider<VenuePresentation> {
        /**
         * Each invoke draws effects and getDisplayPriceLogic from their providers. priceHelper
         * comes from a Kotlin Lazy, which computes its value on first access and returns the same
         * value afterwards.
         */
        override fun invoke() = VenuePresentation(
            effects = effects(),
            getDisplayPriceLogic = getDisplayPriceLogic(),
            priceHelper = priceHelper.value,
        )
    }
}

package com.galrotro.performer.presentation.logic

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.domain.common.model.pass.Pass
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.domain.common.presentation.GalroTroApiFailurePropsOnly
import com.galrotro.event.core.repository.EventRepository
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.performer.presentation.effect.PerformerEffects
import com.galrotro.performer.presentation.formatDisplayPrice
import com.galrotro.performer.presentation.getLowestDisplayPrice
import com.galrotro.performer.presentation.logic.PerformerModel.EventsHierarchy
import com.galrotro.performer.presentation.props.AllEventsView
import com.galrotro.performer.presentation.props.EventItemProps
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.NearbyEventsView
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.performer.presentation.props.TraditionalEventsProps
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.PaginatableProps
import com.galrotro.presentation.props.RetriableProps
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import com.galrotro.tracking.core.model.TrackingStatus
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

class PerformerPresentation @Inject constructor(
    val effects: PerformerEffects,
    val getEventDisplayPriceLogic: GetDisplayPriceLogic,
    val getExperimentAssignment: GetExperimentAssignmentLogic,
    val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
    val priceHelper: PriceDisplayHelper,
) : OolongPresentation<
        PerformerMessage,
        PerformerModel,
        AsyncProps<out PerformerScreen, out RetriableProps<GalroTroApiFailureProps>>,
        > {

    /**
     * pass defaults to null. Slug may omit it, but Id must state it explicitly.
     */
    sealed class PerformerSeed {
        abstract val passType: String?
        open val pass: Pass? get() = null

        data class Slug(
            val slug: String,
            override val passType: String?,
            override val pass: Pass? = null,
        ) : PerformerSeed()

        data class Id(
            val id: Long,
            override val passType: String?,
            override val pass: Pass?,
        ) : PerformerSeed()
    }

    /**
     * This requires an Id seed so that passType is available for event requests. It throws when
     * the assigned variant is neither AgendaView nor Traditional and the force flag is off.
     */
    fun getModelAndEffectsFromPerformer(
        model: PerformerModel,
        performer: Performer,
        performerSeed: PerformerSeed.Id
    ): Pair<PerformerModel, Effect<PerformerMessage>> {
        val assignedAgendaViewVariant = model.assignedAgendaViewVariant
        val buildAgendaHierarchy = { agendaViewVariant: Experiment.PerformerAgendaView.Variant.AgendaView ->
            EventsHierarchy.Agenda.initial(
                performer = performer,
                agendaViewVariant = agendaViewVariant,
            )
        }
        // The development flag wins over the experiment. An AgendaView assignment still falls back
        // to Traditional when the performer isn't eligible, and any other assignment throws.
        val eventsHierarchy: EventsHierarchy = when {
            isDevelopmentFlagEnabledLogic(DevelopmentFlag.FORCE_AGENDA_VIEW) -> {
                buildAgendaHierarchy(
                    Experiment.PerformerAgendaView.Variant.AgendaView(
                        emptyList(),
                        emptyList(),
                        50,
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                        emptyList(),
                    )
                )
            }
            assignedAgendaViewVariant is Experiment.PerformerAgendaView.Variant.AgendaView -> {
                if (shouldUseAgendaView(performer, assignedAgendaViewVariant)) {
                    buildAgendaHierarchy(assignedAgendaViewVariant)
                } else {
                    EventsHierarchy.Traditional(
                        nearbyEvents = Async.Uninitialized,
                        allEventsPages = emptySet(),
                        allEventsTotalCount = 0L,
                        allEventsNextPage = Async.Uninitialized,
                    )
                }
            }
            assignedAgendaViewVariant == Experiment.PerformerAgendaView.Variant.Traditional -> {
                EventsHierarchy.Traditional(
                    nearbyEvents = Async.Uninitialized,
                    allEventsPages = emptySet(),
                    allEventsTotalCount = 0L,
                    allEventsNextPage = Async.Uninitialized,
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val initialEffects = when (eventsHierarchy) {
            is EventsHierarchy.Agenda -> {
                // The opponent taxonomies come from the assigned variant, not the forced one.
                // Under FORCE_AGENDA_VIEW with a Traditional assignment the list is empty, so the
                // taxonomy-performers effect is used instead.
                val variant = assignedAgendaViewVariant as? Experiment.PerformerAgendaView.Variant.AgendaView
                val taxonomiesWithOpponents =
                    variant?.opponentAggregationTaxonomies ?: emptyList<String>()
                // A null taxonomy id is never in the list, so such performers take the
                // taxonomy-performers path.
                val shouldLoadOpponents = performer.performerTaxonomy?.id in taxonomiesWithOpponents
                val getTaxonomyOpponentsEffect = when {
                    shouldLoadOpponents -> effects.getTeamsForPerformerEffect(performer.id)
                    else -> performer.lastTaxonomyId?.let { effects.getTaxonomyPerformersEffect(it) } ?: none()
                }
                PerformerEffects.DisplayType.AGENDA_VIEW to batch(
                    effects.loadInitialAgendaEventsEffect(performer),
                    getTaxonomyOpponentsEffect,
                )
            }
            is EventsHierarchy.Traditional -> {
                // Nearby events are requested only once a device location state is known. While
                // deviceLocation is null the nearby section stays Uninitialized and renders as
                // Loading.
                val nearbyRequestParam = model.deviceLocation?.let { deviceLocation ->
                    effects.loadNearbyEventPageEffect(
                        performer = performer.id,
                        passType = performerSeed.passType,
                        page = NEARBY_EVENTS_PAGINATION,
                        location = toNearbyRequestParam(deviceLocation),
                    )
                } ?: none()
                
                // The first page of all events is loaded in pages of 25.
                PerformerEffects.DisplayType.TRADITIONAL to batch(
                    nearbyRequestParam,
                    effects.loadAllEventsPageEffect(
                        performerId = performer.id,
                        passType = performerSeed.passType,
                        pageRequest = PageRequest(page = 1, size = 25),
                    ),
                )
            }
            // The hierarchy chosen above is never Uninitialized, so this branch only guards the
            // exhaustive when.
            EventsHierarchy.Uninitialized -> {
                error("EventsHierarchy should not be uninitialized at this point")
            }
        }

        val displayType = initialEffects.first
        val hierarchyEffect = initialEffects.second

        // Besides loading the hierarchy, this reports the screen view with the chosen display type
        // and starts observing the performer's tracking status.
        return model.copy(
            performerSeed = performerSeed,
            performer = Async.Success(performer),
            eventsHierarchy = eventsHierarchy,
        ) to batch(
            hierarchyEffect,
            batch(
                effects.onPerformerScreenShown(
                    model.pageViewId,
                    performer,
                    displayType,
                    isVerifiedByGalroTroEnabled(performer, assignedAgendaViewVariant),
                ),
                effects.observePerformerTrackingStatusUpdatesEffect(performer.id)
            )
        )
    }

    // Location updates are always subscribed. Only an uninitialized performer starts a load; one
    // handed in by the caller is dispatched as initially provided.
    override val init: (PerformerModel) -> Effect<PerformerMessage> = { model ->
        batch(
            listOf<Effect<PerformerMessage>>(
                effects.subscribeToLocationUpdates(),
                when (val performer = model.performer) {
                    Async.Uninitialized -> loadPerformer(model)
                    is Async.Success -> PerformerPresentationInitLambda(performer)
                    else -> none()
                },
            )
        )
    }

    override val update: (PerformerMessage, PerformerModel) -> Pair<PerformerModel, Effect<PerformerMessage>> = { message, model ->
        handlePerformerMessage(message, model)
    }

    override val view: (PerformerModel, (PerformerMessage) -> Unit) -> AsyncProps<out PerformerScreen, out RetriableProps<GalroTroApiFailureProps>> = { model, onMessage ->
        performerScreenProps(model, onMessage)
    }

    // Fetches the performer by id only when it isn't loaded yet or the last load failed.
    fun loadPerformer(model: PerformerModel): Effect<PerformerMessage> =
        when (val performerSeed = model.performerSeed) {
            is PerformerSeed.Id -> {
                val performer = model.performer
                // Loading and Success both skip the request, so a fetch already in flight is not
                // duplicated.
                if (performer !is Async.Uninitialized && performer !is Async.Failure) {
                    none()
                } else {
                    effects.getPerformerByIdEffect(performerSeed.id)
                }
            }
            is PerformerSeed.Slug -> effects.getPerformerBySlugEffect(performerSeed.slug)
        }

    // Only the first non-null handler (traditionalUpdate, then agendaUpdate, then traditionalFallback)
    // is considered; it runs when the current events hierarchy matches its type.
    fun updateEventsHierarchy(
        model: PerformerModel,
        traditionalUpdate: ((PerformerModel, EventsHierarchy.Traditional) -> Pair<PerformerModel, Effect<PerformerMessage>>)? = null,
        traditionalFallback: ((PerformerModel, EventsHierarchy.Traditional) -> Pair<PerformerModel, Effect<PerformerMessage>>)? = null,
        agendaUpdate: ((PerformerModel, EventsHierarchy.Agenda) -> Pair<PerformerModel, Effect<PerformerMessage>>)? = null,
    ): Pair<PerformerModel, Effect<PerformerMessage>> {
        val eventsHierarchy = model.eventsHierarchy
        if (traditionalUpdate != null) {
            return if (eventsHierarchy is EventsHierarchy.Traditional) {
                traditionalUpdate(model, eventsHierarchy)
            } else {
                model to none()
            }
        }
        if (agendaUpdate != null) {
            return if (eventsHierarchy is EventsHierarchy.Agenda) {
                agendaUpdate(model, eventsHierarchy)
            } else {
                model to none()
            }
        }
        if (traditionalFallback != null) {
            return if (eventsHierarchy is EventsHierarchy.Traditional) {
                traditionalFallback(model, eventsHierarchy)
            } else {
                model to none()
            }
        }
        // With no handler supplied the model is returned unchanged and no effect is produced.
        return model to none()
    }

    fun buildTraditionalEventsProps(
        eventsHierarchy: EventsHierarchy.Traditional,
        model: PerformerModel,
        onMessage: (PerformerMessage) -> Unit,
        performer: Performer,
        passType: String?,
    ): EventsHierarchyProps.Traditional {
        val trackingStatus = model.trackingStatus
        val nearbyEvents = when {
            // Uninitialized and Loading render the same way.
            eventsHierarchy.nearbyEvents == Async.Uninitialized || eventsHierarchy.nearbyEvents == Async.Loading -> AsyncProps.Loading
            eventsHierarchy.nearbyEvents is Async.Success -> {
                val nearbyLocation = eventsHierarchy.nearbyEvents.data.location

                val nearbyEventsView = if (eventsHierarchy.nearbyEvents.data.events.data.isNotEmpty()) {
                    val upcomingEventsProps = eventsHierarchy.nearbyEvents.data.events.data.map { event ->
                        val displayPrice = getLowestDisplayPrice(
                            event = event,
                            getEventDisplayPriceLogic = getEventDisplayPriceLogic,
                        )

                        EventItemProps(
                            event = event,
                            priceText = formatDisplayPrice(displayPrice, priceHelper),
                        )
                    }
                    NearbyEventsView.UpcomingEvents(
                        location = nearbyLocation,
                        eventItems = LinkedHashSet(upcomingEventsProps),
                    )
                } else {
                    // The notification prompt is offered only when the tracking status has loaded
                    // and is NOT_TRACKED. A loading or failed status gives no prompt.
                    val status = trackingStatus.successOrNull()
                    NearbyEventsView.NoUpcomingEvents(
                        location = nearbyLocation,
                        scheduleEventNotification = if (status == TrackingStatus.NOT_TRACKED) {
                            { onMessage(PerformerMessage.AgendaAction.ScheduleNotificationsPrompted(performer = performer)) }
                        } else {
                            null
                        }
                    )
                }

                AsyncProps.Success(nearbyEventsView)
            }
            eventsHierarchy.nearbyEvents is Async.Failure -> {
                RetriableProps(
                    props = GalroTroApiFailureProps.mapToProps(eventsHierarchy.nearbyEvents.failure) { failureProps ->
                        GalroTroApiFailurePropsOnly(failureProps)
                    },
                    retryAction = { onMessage(LoadPerformerMessage.AddCurrentLocationTapped) },
                ).let { props ->
                    AsyncProps.Failure(props)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val allEvents = when {
            // The last-page indicator keeps showing Loading until the next page resolves.
            eventsHierarchy.allEventsNextPage == Async.Uninitialized || eventsHierarchy.allEventsNextPage == Async.Loading -> {
                AllEventsView.LastPage.Loading
            }
            eventsHierarchy.allEventsNextPage is Async.Failure -> {
                GalroTroApiFailureProps.mapToProps(eventsHierarchy.allEventsNextPage.failure) { failureProps ->
                    AllEventsView.LastPage.Failure(failureProps)
                }
            }
            eventsHierarchy.allEventsNextPage is Async.Success -> {
                AllEventsView.LastPage.Loaded
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val allEventsView = RetriableProps(
            props = allEvents,
            retryAction = { onMessage(LoadPerformerMessage.LoadEventsPage(page = 1, passType = passType)) }
        )
        // The section is Success once any page exists. With no pages it is Failure only if the
        // last load failed, and Loading otherwise.
        val allEventsAsyncProps = if (eventsHierarchy.allEventsPages.isNotEmpty()) {
            // Only the first page decides emptiness: if it has no events, the whole section
            // becomes NoUpcomingEvents. first() and last() rely on the set iterating pages in the
            // order they were added.
            val upcomingEventsView = if (eventsHierarchy.allEventsPages.first().data.isNotEmpty()) {
                AllEventsView.UpcomingEvents(
                    eventItems = run {
                        val currentPage = eventsHierarchy.allEventsPages.last()
                        val upcomingEventsProps = eventsHierarchy.allEventsPages.flatMap { page ->
                            page.data.map { event ->
                                val displayPrice = getLowestDisplayPrice(
                                    event = event,
                                    getEventDisplayPriceLogic = getEventDisplayPriceLogic,
                                )

                                EventItemProps(
                                    event = event,
                                    priceText = formatDisplayPrice(displayPrice, priceHelper),
                                )
                            }
                        }
                        // Example: with availablePages 1..4, page 2 offers MorePages and page 4
                        // gives NoMorePages.
                        if (currentPage.pageNumber != currentPage.availablePages.last) {
                            PaginatableProps.MorePages(
                                data = upcomingEventsProps,
                                loadMoreItems = { onMessage(LoadPerformerMessage.LoadNextEventsPage(performer = performer, passType = passType)) },
                            )
                        } else {
                            PaginatableProps.NoMorePages(upcomingEventsProps)
                        }
                    },
                    allEvents = allEventsView,
                )
            } else {
                AllEventsView.NoUpcomingEvents(
                    scheduleEventNotification = if (trackingStatus.successOrNull() == TrackingStatus.NOT_TRACKED) {
                        { onMessage(PerformerMessage.AgendaAction.ScheduleNotificationsPrompted(performer = performer)) }
                    } else {
                        null
                    }
                )
            }
            AsyncProps.Success(upcomingEventsView)
        } else if (allEvents is AllEventsView.LastPage.Failure) {
            GalroTroApiFailurePropsOnly(allEvents.failureProps).let { props ->
                RetriableProps(
                    props = props,
                    retryAction = { onMessage(LoadPerformerMessage.LoadEventsPage(passType = passType, page = 1)) }
                )
            }.let { AsyncProps.Failure(it) }
        } else {
            AsyncProps.Loading
        }

        // When both sections fail, one combined state replaces the two separate error views.
        val allEventHierarchyFailed = nearbyEvents is AsyncProps.Failure &&
            allEventsAsyncProps is AsyncProps.Failure

        val noUpcomingEvents = allEventsAsyncProps is AsyncProps.Success &&
            allEventsAsyncProps.data is AllEventsView.NoUpcomingEvents

        val eventsSection = when {
            allEventHierarchyFailed -> TraditionalEventsProps.BothSectionsFailedToLoad

            // An empty first page shows the no-events state even if nearby events loaded.
            noUpcomingEvents -> TraditionalEventsProps.NoEventsAvailable

            else -> {
                TraditionalEventsProps.EventsAvailable(
                    notificationView = { onMessage(PerformerMessage.AgendaAction.ScheduleNotificationsPrompted(performer = performer)) },
                    getDirections = { location -> onMessage(PerformerMessage.GetDirectionsTapped(location)) },
                    loadEventPage = when (val hierarchy = model.eventsHierarchy) {
                        is EventsHierarchy.Traditional -> {
                            val totalEvents = hierarchy.allEventsPages.flatMap { it.data }

                            // This is paging by count rather than by availablePages. Example: 25
                            // loaded of a total of 60 sends LoadNextEventsPage, while 60 of 60
                            // makes the callback a no-op.
                            if (totalEvents.size < hierarchy.allEventsTotalCount) {
                                {
                                    onMessage(
                                        LoadPerformerMessage.LoadNextEventsPage(
                                            performer = performer,
                                            passType = passType,
                                        )
                                    )
                                }
                            } else {
                                {}
                            }
                        }
                        else -> {
                            {}
                        }
                    },
                    nearbyEvents = nearbyEvents,
                    upcomingEvents = allEventsAsyncProps,
                )
            }
        }

        val nearbyLocation = when {
            // A location is exposed only when nearby events loaded successfully.
            nearbyEvents is AsyncProps.Success -> nearbyEvents.data.location
            else -> null
        }

        return EventsHierarchyProps.Traditional(
            events = eventsSection,
            nearbyLocation = nearbyLocation?.takeIf { nearbyEvents is AsyncProps.Success },
        )
    }

    fun isVerifiedByGalroTroEnabled(
        performer: Performer,
        variant: Experiment.PerformerAgendaView.Variant,
    ): Boolean {
        // All four conditions must hold: the ProjectVerified assignment, the NFL taxonomy, the NFL
        // performer type and an agenda-eligible screen.
        val verifyTracking = getExperimentAssignment(Experiment.ProjectVerified)
        val isAgendaViewScreen = when (variant) {
            is Experiment.PerformerAgendaView.Variant.AgendaView -> shouldUseAgendaView(performer, variant)
            Experiment.PerformerAgendaView.Variant.Traditional -> false
        }

        return verifyTracking
            && performer.lastTaxonomyId == Performer.PerformerTaxonomy.NFL.id
            && performer.performerType == Performer.PerformerType.NFL
            && isAgendaViewScreen
    }

    companion object {
        /**
         * The nearby section requests only the first 4 events.
         */
        val NEARBY_EVENTS_PAGINATION = PageRequest(
            page = 1,
            size = 4,
        )

        fun shouldUseAgendaView(
            performer: Performer,
            view: Experiment.PerformerAgendaView.Variant.AgendaView,
        ): Boolean {
            // A performer needs an eligible taxonomy, and event-type performers qualify only in
            // international soccer. A null taxonomy id never matches.
            return performer.performerTaxonomy?.id in view.eligibleTaxonomies &&
                (!performer.isEvent || performer.performerTaxonomy == Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER)
        }

        fun toNearbyRequestParam(location: PerformerModel.DeviceLocation): EventRepository.NearbyLocationRequestParam =
            when (location) {
                is PerformerModel.DeviceLocation.LocationAvailable -> {
                    EventRepository.NearbyLocationRequestParam.ByLatLon(location.location)
                }

                // Without a device position the nearby search falls back to a geo-IP lookup.
                PerformerModel.DeviceLocation.LocationUnavailable -> {
                    EventRepository.NearbyLocationRequestParam.ByGeoIp
                }
            }
    }
}

/*
 * Drives the performer screen as an Oolong loop: init subscribes to location updates and starts
 * loading the performer, update turns each PerformerMessage into a new PerformerModel plus
 * effects, and view turns the model into screen props. Once the performer arrives,
 * getModelAndEffectsFromPerformer picks either the agenda layout (three paged tabs: events,
 * parking, premium, with opponent and location filters) or the traditional layout (a short nearby
 * list plus a paged all-events list). It then starts the matching loads. Results for one layout
 * are dropped while the model holds the other, because every layout-specific message goes through
 * updateEventsHierarchy. The view side reads the same model fields, so each handler that moves a
 * tab or section between Loading, Loaded, Failed and Empty decides which spinner, retry button or
 * empty state the screen shows.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.contract.navigation.VerifiedPerformerExplainerNavigable
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.pagination.Page
import com.galrotro.domain.common.pagination.PageWithMetadata
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps.Companion.mapToProps
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.performer.presentation.AgendaViewTabType
import com.galrotro.performer.presentation.props.AgendaEventsProps
import com.galrotro.performer.presentation.props.BuyerGuaranteeProps
import com.galrotro.performer.presentation.props.CalloutProps
import com.galrotro.performer.presentation.props.PerformerInfoProps
import com.galrotro.performer.presentation.props.PerformerLocationPermissionPromptProps
import com.galrotro.performer.presentation.props.VerifiedByGalroTroProps
import com.galrotro.performer.presentation.props.VerifiedPerformerProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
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

/**
 * The injected logic objects are read again on every view pass as well as in update: the price
 * logic formats each row, and the experiment logic decides the Verified by GalroTro callout. The
 * model alone therefore does not fix what the screen shows.
 */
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
     * Identifies the performer to load either by slug or by numeric id. The pass type travels with
     * both forms and is later passed to every traditional events request.
     */
    sealed class PerformerSeed {
        /**
         * Needed by both forms because the traditional nearby and all-events requests read it from
         * whatever seed the model holds.
         */
        abstract val passType: String?
        open val pass: Pass? get() = null

        /**
         * A slug seed is turned into an id seed by idSeed as soon as the performer has loaded, so
         * later retries fetch by id.
         */
        data class Slug(
            val slug: String,
            override val passType: String?,
            override val pass: Pass? = null,
        ) : PerformerSeed()

        /**
         * Unlike Slug, the pass has no default here, so callers that build an id seed must say
         * whether a pass exists.
         */
        data class Id(
            val id: Long,
            override val passType: String?,
            override val pass: Pass?,
        ) : PerformerSeed()
    }

    /**
     * Runs whenever a performer becomes known: fetched by id, fetched by slug, or handed in at
     * start. It chooses the events layout, starts that layout's first loads and marks the
     * performer as Success. It also reports the screen view and starts observing tracking status,
     * all in one batched effect.
     */
    fun getModelAndEffectsFromPerformer(
        model: PerformerModel,
        performer: Performer,
        performerSeed: PerformerSeed.Id
    ): Pair<PerformerModel, Effect<PerformerMessage>> {
        // The assignment is read when the events layout is chosen, and kept in the model from then on.
        val assignedAgendaViewVariant = getExperimentAssignment(Experiment.PerformerAgendaView)
        // Shared by the development-flag branch and the experiment branch, so both build the
        // agenda hierarchy the same way.
        val buildAgendaHierarchy = { agendaViewVariant: Experiment.PerformerAgendaView.Variant.AgendaView ->
            EventsHierarchy.Agenda.initial(
                performer = performer,
                agendaViewVariant = agendaViewVariant,
            )
        }
        // Checked in order: the development flag first, then the experiment assignment. A forced
        // agenda view skips the eligibility check in shouldUseAgendaView, so it applies to every
        // performer.
        val eventsHierarchy: EventsHierarchy = when {
            // The forced variant is built here and is not stored in the model; the model keeps the
            // real assignment, which later checks such as isVerifiedByGalroTroEnabled still read.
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
            // An agenda assignment alone is not enough: the performer must also pass
            // shouldUseAgendaView.
            assignedAgendaViewVariant is Experiment.PerformerAgendaView.Variant.AgendaView -> {
                // For example, a performer whose taxonomy is not in eligibleTaxonomies gets the
                // traditional layout even though the user is assigned to the agenda variant.
                if (shouldUseAgendaView(performer, assignedAgendaViewVariant)) {
                    buildAgendaHierarchy(assignedAgendaViewVariant)
                } else {
                    // A traditional hierarchy starts with nothing loaded: no nearby result, no
                    // pages, a total of zero, and no next-page state until the first all-events
                    // page arrives.
                    EventsHierarchy.Traditional(
                        nearbyEvents = Async.Uninitialized,
                        allEventsPages = emptySet(),
                        allEventsTotalCount = 0L,
                        allEventsNextPage = Async.Uninitialized,
                    )
                }
            }
            // Users assigned to the traditional variant always get the traditional layout,
            // whatever the performer.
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

        // Pairs the display type reported to onPerformerScreenShown with the effect that starts
        // loading the chosen layout. The when above never yields Uninitialized, so the last branch
        // only guards that invariant.
        val initialEffects = when (eventsHierarchy) {
            is EventsHierarchy.Agenda -> {
                // The cast gives null when the agenda was forced by the flag for a user assigned
                // Traditional, and the opponent taxonomies then fall back to an empty list.
                val variant = assignedAgendaViewVariant as? Experiment.PerformerAgendaView.Variant.AgendaView
                val taxonomiesWithOpponents =
                    variant?.opponentAggregationTaxonomies ?: emptyList<String>()
                // A performer with no taxonomy gives a null id, which is not in the list, so the
                // taxonomy-performers path is taken instead.
                val shouldLoadOpponents = performer.performerTaxonomy?.id in taxonomiesWithOpponents
                // Opponents come from the performer's teams for listed taxonomies, otherwise from
                // the performers of its last taxonomy. A performer without a last taxonomy loads
                // no opponents, and the filter's opponent list stays as the initial agenda set it.
                val getTaxonomyOpponentsEffect = when {
                    shouldLoadOpponents -> effects.getTeamsForPerformerEffect(performer.id)
                    else -> performer.lastTaxonomyId?.let { effects.getTaxonomyPerformersEffect(it) } ?: none()
                }
                // The first agenda load and the opponent load run in parallel; their results come
                // back as GetInitialAgendaEvents and GetAgendaOpponents messages.
                PerformerEffects.DisplayType.AGENDA_VIEW to batch(
                    effects.loadInitialAgendaEventsEffect(performer),
                    getTaxonomyOpponentsEffect,
                )
            }
            is EventsHierarchy.Traditional -> {
                // The nearby section is requested now only if a location state already arrived.
                // Otherwise it waits for onDeviceLocation, which sends the request on the first
                // location update.
                val nearbyRequestParam: Effect<PerformerMessage> = model.deviceLocation?.let { deviceLocation ->
                    effects.loadNearbyEventPageEffect(
                        performerId = performer.id,
                        passType = performerSeed.passType,
                        pageRequest = NEARBY_EVENTS_PAGINATION,
                        location = toNearbyRequestParam(deviceLocation),
                    )
                } ?: none()
                
                // The all-events list starts at page 1 with 25 per page, the same page size
                // LoadNextAllEventsPage uses, so its next-page number is simply the number of
                // pages held plus one.
                PerformerEffects.DisplayType.TRADITIONAL to batch(
                    nearbyRequestParam,
                    effects.loadAllEventsPageEffect(
                        performerId = performer.id,
                        passType = performerSeed.passType,
                        pageRequest = PageRequest(page = 1, perPage = 25),
                    ),
                )
            }
            EventsHierarchy.Uninitialized -> {
                error("EventsHierarchy should not be uninitialized at this point")
            }
        }

        // Taken from the pair so the screen-shown report names the same layout the model now
        // holds.
        val displayType = initialEffects.first
        val hierarchyEffect = initialEffects.second

        // The seed is saved as an id seed, and the assignment is kept so view-time checks such as
        // the callouts read the same variant as this decision.
        return model.copy(
            performerSeed = performerSeed,
            performer = Async.Success(performer),
            eventsHierarchy = eventsHierarchy,
            assignedAgendaViewVariant = assignedAgendaViewVariant,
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
                    // Starts the fetch by id or slug; a performer that is already loading or
                    // failed gets no effect here.
                    Async.Uninitialized -> loadPerformer(model)
                    is Async.Success -> PerformerPresentationInitLambda(performer)
                    else -> none()
                },
            )
        )
    }

    /**
     * Every message goes through handlePerformerMessage; the Oolong runtime applies the returned
     * model and runs the returned effect.
     */
    override val update: (PerformerMessage, PerformerModel) -> Pair<PerformerModel, Effect<PerformerMessage>> = { message, model ->
        handlePerformerMessage(message, model)
    }

    /**
     * Rebuilt from the whole model on every change, with onMessage captured in each callback the
     * props carry.
     */
    override val view: (PerformerModel, (PerformerMessage) -> Unit) -> AsyncProps<out PerformerScreen, out RetriableProps<GalroTroApiFailureProps>> = { model, onMessage ->
        performerScreenProps(model, onMessage)
    }

    // Fetches the performer by id only when it isn't loaded yet or the last load failed.
    fun loadPerformer(model: PerformerModel): Effect<PerformerMessage> =
        when (val performerSeed = model.performerSeed) {
            is PerformerSeed.Id -> {
                // An id seed skips the fetch while a load is in flight or has already succeeded,
                // so repeated init or retry calls do not send duplicate requests.
                val performer = model.performer
                // Only Uninitialized and Failure pass this test, which is why RetryPerformer
                // resets the performer to Uninitialized before calling here.
                if (performer !is Async.Uninitialized && performer !is Async.Failure) {
                    none()
                } else {
                    // A slug seed, in the branch below, has no such guard and fetches every time
                    // it is asked.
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
        // Read once, so every handler receives the hierarchy that was current when the message
        // arrived.
        val eventsHierarchy = model.eventsHierarchy
        // A provided traditional handler decides the outcome on its own: on an agenda screen the
        // message is dropped, and agendaUpdate is not consulted.
        if (traditionalUpdate != null) {
            return if (eventsHierarchy is EventsHierarchy.Traditional) {
                traditionalUpdate(model, eventsHierarchy)
            } else {
                model to none()
            }
        }
        // Reached only when no traditional handler was given.
        if (agendaUpdate != null) {
            return if (eventsHierarchy is EventsHierarchy.Agenda) {
                agendaUpdate(model, eventsHierarchy)
            } else {
                model to none()
            }
        }
        // Only reached when neither traditionalUpdate nor agendaUpdate was given.
        if (traditionalFallback != null) {
            return if (eventsHierarchy is EventsHierarchy.Traditional) {
                traditionalFallback(model, eventsHierarchy)
            } else {
                model to none()
            }
        }
        // With no handler at all, the message changes nothing.
        return model to none()
    }

    /**
     * The update dispatcher: each message changes the model and names the effects to run next.
     * Hierarchy-specific results are dropped when the screen shows the other layout.
     */
    fun handlePerformerMessage(
        message: PerformerMessage,
        model: PerformerModel,
    ): Pair<PerformerModel, Effect<PerformerMessage>> = when (message) {
        is PerformerMessage.RetryNearbyEvents -> updateEventsHierarchy(
            model,
            traditionalUpdate = { current, traditional ->
                // Shows progress instead of the earlier failure while the nearby page reloads.
                current.copy(eventsHierarchy = traditional.copy(nearbyEvents = Async.Loading)) to
                    effects.loadNearbyEventPageEffect(
                        performerId = message.performerId,
                        passType = message.passType,
                        pageRequest = NEARBY_EVENTS_PAGINATION,
                        location = toNearbyRequestParam(message.deviceLocation),
                    )
            },
        )

        is PerformerMessage.RetryPerformer -> {
            // Resetting to Uninitialized first lets loadPerformer's id-seed guard pass, and the
            // retry's own seed replaces the stored one.
            val retried = model.copy(performerSeed = message.performerSeed, performer = Async.Uninitialized)
            // The returned model shows Loading, while the effect was chosen from the Uninitialized
            // copy.
            retried.copy(performer = Async.Loading) to loadPerformer(retried)
        }

        is PerformerMessage.OnPerformerShown -> model to effects.onPerformerScreenShown(
            model.pageViewId,
            message.performer,
            message.displayType,
            isVerifiedByGalroTroEnabled(message.performer, model.assignedAgendaViewVariant),
        )

        is PerformerMessage.GetPerformerByIdEffectResult.Success ->
            getModelAndEffectsFromPerformer(model, message.performer, idSeed(model.performerSeed, message.performer))

        is PerformerMessage.GetPerformerByIdEffectResult.Failure ->
            model.copy(performer = Async.Failure(message.failure)) to none()

        is PerformerMessage.GetPerformerBySlugEffectResult.Success ->
            getModelAndEffectsFromPerformer(model, message.performer, idSeed(model.performerSeed, message.performer))

        is PerformerMessage.GetPerformerBySlugEffectResult.Failure ->
            model.copy(performer = Async.Failure(message.failure)) to none()

        is PerformerMessage.OnPerformerInitiallyProvided ->
            getModelAndEffectsFromPerformer(model, message.performer, idSeed(model.performerSeed, message.performer))

        is PerformerMessage.Tracking.Track -> model to effects.trackPerformer(message.performer)

        is PerformerMessage.Tracking.Untrack -> model to effects.untrackPerformer(message.performer)

        is PerformerMessage.ObserveTrackingUpdatesEffectResult.Update ->
            model.copy(trackingStatus = Async.Success(message.trackingStatus)) to none()

        is PerformerMessage.ObserveTrackingUpdatesEffectResult.Failure ->
            model.copy(trackingStatus = Async.Failure(message.failure)) to none()

        is PerformerMessage.Navigation.Request -> model to effects.navigate(message)

        is PerformerMessage.Navigation.Result.Success -> model to none()

        is PerformerMessage.CityLocationUpdate.LocationAvailable ->
            onDeviceLocation(model, PerformerModel.DeviceLocation.LocationAvailable(message.location))

        // LocationUnavailable carries no data, so it is matched as an object; onDeviceLocation
        // maps it to a geo-IP nearby request when one is due.
        PerformerMessage.CityLocationUpdate.LocationUnavailable ->
            onDeviceLocation(model, PerformerModel.DeviceLocation.LocationUnavailable)

        // The prompt, the filter sheet and the explainer sheets are shown and hidden by the screen
        // itself; the model keeps nothing for them.
        PerformerMessage.LocationPermissionGranted,
        PerformerMessage.LocationPromptShown,
        PerformerMessage.LocationPromptDismissed,
        PerformerMessage.LocationPromptConfirmed,
        PerformerMessage.FiltersShown,
        PerformerMessage.FiltersDismissed,
        PerformerMessage.VerifiedByGalroTroExplainer,
        PerformerMessage.VerifiedByGalroTroDismissed,
        PerformerMessage.VerifiedPerformerDismissed,
        is PerformerMessage.VerifiedPerformerLinkClicked,
        PerformerMessage.BuyerGuaranteeDismissed,
        PerformerMessage.BuyerGuaranteeLearnMoreClicked,
        is PerformerMessage.GetAgendaEventsPage.Request,
        -> model to none()

        // Clearing empties the opponent selection and puts the standard location filter back to
        // home-and-away.
        PerformerMessage.PerformerFiltersCleared -> updateAgendaFilters(model) { filters ->
            when (filters) {
                is PerformerModel.AgendaFilters.Standard -> filters.copy(
                    selectedFilterOpponents = persistentListOf(),
                    selectedFilterLocation = EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway,
                )
                is PerformerModel.AgendaFilters.WorldCup -> filters.copy(selectedFilterOpponents = persistentListOf())
            }
        }

        // Only the standard filters have a location filter; World Cup filters stay unchanged.
        is PerformerMessage.PerformerLocationFilterChanged -> updateAgendaFilters(model) { filters ->
            when (filters) {
                is PerformerModel.AgendaFilters.Standard -> filters.copy(selectedFilterLocation = message.newLocationFilter)
                is PerformerModel.AgendaFilters.WorldCup -> filters
            }
        }

        // The opponent selection is replaced, not merged.
        is PerformerMessage.PerformerOpponentsFilterChanged -> updateAgendaFilters(model) { filters ->
            when (filters) {
                is PerformerModel.AgendaFilters.Standard -> filters.copy(selectedFilterOpponents = message.newOpponents)
                is PerformerModel.AgendaFilters.WorldCup -> filters.copy(selectedFilterOpponents = message.newOpponents)
            }
        }

        is PerformerMessage.GetNearbyEvents.Result.Success -> updateEventsHierarchy(
            model,
            traditionalUpdate = { current, traditional ->
                current.copy(eventsHierarchy = traditional.copy(nearbyEvents = Async.Success(message.eventPageNearLocation))) to none()
            },
        )

        is PerformerMessage.GetNearbyEvents.Result.Failure -> updateEventsHierarchy(
            model,
            traditionalUpdate = { current, traditional ->
                current.copy(eventsHierarchy = traditional.copy(nearbyEvents = Async.Failure(message.failure))) to none()
            },
        )

        // Retrying the first agenda load puts every tab back to Loading.
        PerformerMessage.GetInitialAgendaEvents.Request -> {
            // Read outside the handler; if the performer is not loaded, the retry leaves the
            // agenda untouched and requests nothing.
            val performer = model.performer.successOrNull()
            updateEventsHierarchy(
                model,
                agendaUpdate = { current, agenda ->
                    if (performer == null) {
                        current to none()
                    } else {
                        // All three tabs go back to Loading because the initial agenda load
                        // fetches them together, even if only the events tab had failed.
                        current.copy(
                            eventsHierarchy = agenda.copy(
                                eventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loading,
                                parkingEventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loading,
                                premiumEventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Loading,
                            ),
                        ) to effects.loadInitialAgendaEventsEffect(performer)
                    }
                },
            )
        }

        // The event, parking and premium pages arrive together. An empty page gives Empty,
        // otherwise the tab is Loaded with the next page while one is left.
        is PerformerMessage.GetInitialAgendaEvents.Result.Success -> updateEventsHierarchy(
            model,
            agendaUpdate = { current, agenda ->
                current.copy(
                    eventsHierarchy = agenda.copy(
                        eventPages = toPaginatableAgendaEvents(message.eventPage),
                        parkingEventPages = toPaginatableAgendaEvents(message.parkingPage),
                        premiumEventPages = toPaginatableAgendaEvents(message.premiumPage),
                    ),
                ) to none()
            },
        )

        // A failure is accepted only while the event pages are still Loading; anything else means
        // the first result arrived twice.
        is PerformerMessage.GetInitialAgendaEvents.Result.Failure -> updateEventsHierarchy(
            model,
            agendaUpdate = { current, agenda ->
                check(agenda.eventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loading) {
                    "Initial agenda events delivered while presentation is in the wrong state, were they requested twice?"
                }
                current.copy(
                    eventsHierarchy = agenda.copy(eventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Failed),
                ) to none()
            },
        )

        // A later page joins the tab's loaded events; the next page comes from the page just
        // received.
        is PerformerMessage.GetAgendaEventsPage.Result.Success -> updateEventsHierarchy(
            model,
            agendaUpdate = { current, agenda ->
                val tab = agendaTab(agenda, message.agendaViewTabType)
                check(tab is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                    "Cannot display more results pages until in the Loaded state"
                }
                val page = message.eventPage.page
                val loaded = PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(
                    (tab.data + page.data).toImmutableSet(),
                    nextAgendaPage(page),
                )
                current.copy(eventsHierarchy = withAgendaTab(agenda, message.agendaViewTabType, loaded)) to none()
            },
        )

        // Loaded rows stay and the failed page number is kept for the retry. The failure is
        // reported on the tab that requested the page.
        is PerformerMessage.GetAgendaEventsPage.Result.Failure -> updateEventsHierarchy(
            model,
            agendaUpdate = { current, agenda ->
                val eventPages = agendaTab(agenda, message.agendaViewTabType)
                check(eventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                    "Additional agenda pages can only be delivered after initial load"
                }
                current.copy(
                    eventsHierarchy = withAgendaTab(
                        agenda,
                        message.agendaViewTabType,
                        PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(
                            eventPages.data,
                            PerformerModel.PerformerPaginatableAgendaEventsModel.More.Failed(message.pageRequest.page),
                        ),
                    ),
                ) to none()
            },
        )

        is PerformerMessage.GetAgendaOpponents.Result.Success -> updateEventsHierarchy(
            model,
            agendaUpdate = { current, agenda ->
                val performers = message.performers.filterIsInstance<Performer>().toImmutableList()
                val opponents = performers.map { toAgendaViewOpponent(it, agenda) }.toImmutableList()
                val filters = when (val filters = agenda.filters) {
                    is PerformerModel.AgendaFilters.Standard -> filters.copy(filterOpponents = Async.Success(opponents))
                    is PerformerModel.AgendaFilters.WorldCup -> filters.copy(filterOpponents = Async.Success(opponents))
                }
                current.copy(eventsHierarchy = agenda.copy(taxonomyPerformers = performers, filters = filters)) to none()
            },
        )

        is PerformerMessage.GetAgendaOpponents.Result.Failure -> updateEventsHierarchy(
            model,
            agendaUpdate = { current, agenda ->
                val filters = when (val filters = agenda.filters) {
                    is PerformerModel.AgendaFilters.Standard -> filters.copy(filterOpponents = Async.Failure(message.failure))
                    is PerformerModel.AgendaFilters.WorldCup -> filters.copy(filterOpponents = Async.Failure(message.failure))
                }
                current.copy(eventsHierarchy = agenda.copy(filters = filters)) to none()
            },
        )

        // The new page joins the pages already loaded; the total comes from the latest page.
        is PerformerMessage.GetAllEventsPage.Result.Success -> updateEventsHierarchy(
            model,
            traditionalUpdate = { current, traditional ->
                current.copy(
                    eventsHierarchy = traditional.copy(
                        allEventsPages = traditional.allEventsPages + message.eventPage.page,
                        allEventsTotalCount = message.eventPage.totalElements,
                        allEventsNextPage = Async.Success(message.eventPage.page),
                    ),
                ) to none()
            },
        )

        is PerformerMessage.GetAllEventsPage.Result.Failure -> updateEventsHierarchy(
            model,
            traditionalUpdate = { current, traditional ->
                current.copy(eventsHierarchy = traditional.copy(allEventsNextPage = Async.Failure(message.failure))) to none()
            },
        )

        // Nothing is requested for an empty, loading or finished tab; a failed first load
        // retries page 1. Agenda pages hold 100 events.
        is PerformerMessage.LoadNextAgendaPage -> updateEventsHierarchy(
            model,
            agendaUpdate = { current, agenda ->
                val tab = agendaTab(agenda, message.agendaViewTabType)
                val nextPage = when (tab) {
                    // Empty has nothing more to fetch, and Loading already has a request in
                    // flight, so both give no page number.
                    PerformerModel.PerformerPaginatableAgendaEventsModel.Empty,
                    PerformerModel.PerformerPaginatableAgendaEventsModel.Loading,
                    -> null
                    // A failed first load restarts from page 1; the tab then shows Loading instead
                    // of rows.
                    PerformerModel.PerformerPaginatableAgendaEventsModel.Failed -> 1L
                    is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded -> when (val more = tab.more) {
                        is PerformerModel.PerformerPaginatableAgendaEventsModel.More.Failed -> more.nextPage
                        is PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages -> more.nextPage
                        // More.Loading means a page is already in flight and NoMore means the last
                        // page is loaded, so neither sends a request. This keeps one page request
                        // per tab at a time.
                        PerformerModel.PerformerPaginatableAgendaEventsModel.More.Loading,
                        PerformerModel.PerformerPaginatableAgendaEventsModel.More.NoMore,
                        -> null
                    }
                }
                if (nextPage == null) {
                    // The model comes back unchanged, so a scroll that fires repeatedly at the
                    // bottom of the list costs nothing.
                    current to none()
                } else {
                    // A Loaded tab keeps its rows and shows More.Loading; any other state becomes
                    // Loading.
                    val loadingTab = if (tab is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded) {
                        // For example, a Loaded tab with More.MorePages(3) keeps its rows,
                        // switches to More.Loading, and requests page 3 with 100 events per page.
                        tab.copy(more = PerformerModel.PerformerPaginatableAgendaEventsModel.More.Loading)
                    } else {
                        // Only the Failed state reaches this branch, since Empty and Loading
                        // returned no page number above.
                        PerformerModel.PerformerPaginatableAgendaEventsModel.Loading
                    }
                    current.copy(eventsHierarchy = withAgendaTab(agenda, message.agendaViewTabType, loadingTab)) to
                        effects.loadAgendaEventsPageEffect(
                            message.performer,
                            PageRequest(nextPage, 100L),
                            message.agendaViewTabType,
                        )
                }
            },
        )

        // Repeated requests while a page is loading are ignored, so one request is in flight.
        is PerformerMessage.LoadNextAllEventsPage -> updateEventsHierarchy(
            model,
            traditionalUpdate = { current, traditional ->
                if (traditional.allEventsNextPage != Async.Loading) {
                    // For example, with two pages held the request asks for page 3 at 25 per page.
                    // Because the pages are held in a set, a page equal to one already held does
                    // not raise that count.
                    current.copy(eventsHierarchy = traditional.copy(allEventsNextPage = Async.Loading)) to
                        effects.loadAllEventsPageEffect(
                            performerId = message.performerId,
                            passType = message.passType,
                            pageRequest = PageRequest(traditional.allEventsPages.size + 1L, 25L),
                        )
                } else {
                    // A request is already in flight, so the model stays as it is and no effect is
                    // sent.
                    current to none()
                }
            },
        )

        is PerformerMessage.OfficialBoxOfficeExplainer ->
            model to effects.navigate(PerformerMessage.Navigation.Request.OfficialBoxOfficeExplainer(message.fromPerformer))

        is PerformerMessage.MlbVerifiedExplainer ->
            model to effects.navigate(PerformerMessage.Navigation.Request.MlbVerifiedExplainer(message.fromPerformer))

        is PerformerMessage.NflAuthenticatedExplainer ->
            model to effects.navigate(PerformerMessage.Navigation.Request.NflAuthenticatedExplainer(message.fromPerformer))

        is PerformerMessage.BuyerGuaranteeExplainer ->
            model to effects.navigate(PerformerMessage.Navigation.Request.BuyerGuaranteeExplainer(message.fromPerformer))
    }

    /**
     * A slug seed becomes an id seed once the performer is known, keeping its pass.
     */
    private fun idSeed(seed: PerformerSeed, performer: Performer): PerformerSeed.Id = when (seed) {
        is PerformerSeed.Id -> seed
        is PerformerSeed.Slug -> PerformerSeed.Id(performer.id, seed.passType, seed.pass)
    }

    /**
     * Stores the device location. The traditional nearby section is requested the first time a
     * location state is known for a loaded performer.
     */
    private fun onDeviceLocation(
        model: PerformerModel,
        deviceLocation: PerformerModel.DeviceLocation,
    ): Pair<PerformerModel, Effect<PerformerMessage>> {
        // The location is always stored, whatever the layout, so agenda filters and later nearby
        // retries can read it.
        val updated = model.copy(deviceLocation = deviceLocation)
        // Without a loaded performer there is no id to ask for, so only the stored location
        // changes.
        val performer = model.performer.successOrNull()
        // Captured before the copy so the check below looks at the hierarchy as it was before this
        // update.
        val hierarchy = model.eventsHierarchy
        // Only the first location state starts the nearby load. Once nearbyEvents is Loading,
        // Success or Failure, later updates only replace the stored location, and
        // RetryNearbyEvents is then the way to reload.
        return if (performer != null && hierarchy is EventsHierarchy.Traditional && hierarchy.nearbyEvents == Async.Uninitialized) {
            // For example, on a traditional screen a LocationUnavailable update sets nearby to
            // Loading and asks for four nearby events located by geo-IP.
            updated.copy(eventsHierarchy = hierarchy.copy(nearbyEvents = Async.Loading)) to
                effects.loadNearbyEventPageEffect(
                    performerId = performer.id,
                    passType = model.performerSeed.passType,
                    pageRequest = NEARBY_EVENTS_PAGINATION,
                    location = toNearbyRequestParam(deviceLocation),
                )
        } else {
            // Agenda screens and nearby sections that have already started only record the new
            // location.
            updated to none()
        }
    }

    /**
     * Applies a filter change to the agenda filters and sends no effect; on a traditional screen
     * the change is dropped.
     */
    private fun updateAgendaFilters(
        model: PerformerModel,
        update: (PerformerModel.AgendaFilters) -> PerformerModel.AgendaFilters,
    ): Pair<PerformerModel, Effect<PerformerMessage>> = updateEventsHierarchy(
        model,
        agendaUpdate = { current, agenda -> current.copy(eventsHierarchy = agenda.copy(filters = update(agenda.filters))) to none() },
    )

    /**
     * Maps a tab type to its paged list. withAgendaTab below must use the same mapping, or a
     * result would be read from one tab and written to another.
     */
    private fun agendaTab(
        agenda: EventsHierarchy.Agenda,
        tabType: AgendaViewTabType,
    ): PerformerModel.PerformerPaginatableAgendaEventsModel = when (tabType) {
        // The events tab is the one that also decides the agenda's Loading, Failed and
        // NoEventsAvailable states in buildAgendaProps.
        AgendaViewTabType.EVENTS -> agenda.eventPages
        // The parking list follows the same paging rules as events but never decides the whole
        // agenda's state.
        AgendaViewTabType.PARKING -> agenda.parkingEventPages
        // Premium behaves like parking: paged on its own, shown as a tab, with no effect on the
        // agenda's overall state.
        AgendaViewTabType.PREMIUM -> agenda.premiumEventPages
    }

    /**
     * Returns a copy with just one tab replaced; the other two tabs and the filters are kept.
     */
    private fun withAgendaTab(
        agenda: EventsHierarchy.Agenda,
        tabType: AgendaViewTabType,
        tab: PerformerModel.PerformerPaginatableAgendaEventsModel,
    ): EventsHierarchy.Agenda = when (tabType) {
        // Written by the page handlers and by LoadNextAgendaPage through agendaTab's tab type.
        AgendaViewTabType.EVENTS -> agenda.copy(eventPages = tab)
        // Parking results arrive with the PARKING tab type, so they land here and not in the
        // events list.
        AgendaViewTabType.PARKING -> agenda.copy(parkingEventPages = tab)
        // Premium results arrive with the PREMIUM tab type and replace only this field.
        AgendaViewTabType.PREMIUM -> agenda.copy(premiumEventPages = tab)
    }

    /**
     * Compares the page number with the last available page. For example, page 2 with available
     * pages ending at 3 gives MorePages(3), while page 3 gives NoMore.
     */
    private fun nextAgendaPage(page: Page<List<Event>>): PerformerModel.PerformerPaginatableAgendaEventsModel.More =
        if (page.pageNumber < page.availablePages.last) {
            // The page after this one is what LoadNextAgendaPage will request next.
            PerformerModel.PerformerPaginatableAgendaEventsModel.More.MorePages(page.pageNumber + 1L)
        } else {
            // NoMore stops LoadNextAgendaPage from requesting anything for this tab.
            PerformerModel.PerformerPaginatableAgendaEventsModel.More.NoMore
        }

    /**
     * Only the page itself is used; the metadata wrapper is otherwise ignored.
     */
    private fun toPaginatableAgendaEvents(
        pageWithMetadata: PageWithMetadata<List<Event>>,
    ): PerformerModel.PerformerPaginatableAgendaEventsModel {
        // Each of the three initial tabs is converted independently.
        val page = pageWithMetadata.page
        // A first page with no events makes the tab Empty, which LoadNextAgendaPage never pages
        // further, even if later pages exist.
        return if (page.data.isEmpty()) {
            PerformerModel.PerformerPaginatableAgendaEventsModel.Empty
        } else {
            // The events become a set, so a repeated event in the first page shows once.
            PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded(page.data.toImmutableSet(), nextAgendaPage(page))
        }
    }

    /**
     * Opponents of taxonomies that show logos carry their logo, drawn round for the circular-logo
     * taxonomies; the others show their name only.
     */
    private fun toAgendaViewOpponent(
        performer: Performer,
        agenda: EventsHierarchy.Agenda,
    ): EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent {
        // An opponent with no last taxonomy always falls to the name-only form.
        val taxonomyId = performer.lastTaxonomyId
        // The logo taxonomies come from the agenda hierarchy, so the same performer can show a
        // logo on one screen layout and not on another.
        return if (taxonomyId != null && taxonomyId in agenda.showOpponentLogoTaxonomies) {
            // The short name is preferred for the chip label, with the full name as fallback.
            EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent.WithLogos(
                performerId = performer.id,
                performerName = performer.shortName ?: performer.name,
                imageUrl = performer.getSmallImage(),
                logoShape = if (taxonomyId in agenda.circularOpponentLogosTaxonomies) {
                    // Circular logos apply only to taxonomies in the circular list, which is
                    // checked only after the logo check passed.
                    EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent.LogoShape.CIRCLE
                } else {
                    // Any logo taxonomy not in the circular list gets rounded logos.
                    EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent.LogoShape.ROUNDED
                },
            )
        } else {
            // Name-only opponents keep the id, so selection and filtering still work by performer.
            EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent.WithoutLogos(
                performerId = performer.id,
                performerName = performer.shortName ?: performer.name,
            )
        }
    }

    /**
     * The screen props: Loading until the performer is known, a retriable failure when it could
     * not be loaded, and the full screen afterwards.
     */
    fun performerScreenProps(
        model: PerformerModel,
        onMessage: (PerformerMessage) -> Unit,
    ): AsyncProps<out PerformerScreen, out RetriableProps<GalroTroApiFailureProps>> =
        when (val performerAsync = model.performer) {
            // Both states show the full-screen loading props; nothing of the performer is drawn
            // yet.
            Async.Uninitialized, Async.Loading -> AsyncProps.Loading
            is Async.Failure -> AsyncProps.Failure(
                RetriableProps<GalroTroApiFailureProps>(
                    data = failureProps(performerAsync.failure),
                    retry = { onMessage(PerformerMessage.RetryPerformer(model.performerSeed)) },
                ),
            )
            is Async.Success -> {
                // The success branch expects data; a null value here throws an
                // IllegalArgumentException.
                val performer = requireNotNull(performerAsync.data)
                // The type is derived from the hierarchy; an Uninitialized hierarchy counts as
                // TRADITIONAL for the screen-shown report.
                val displayType = if (model.eventsHierarchy is EventsHierarchy.Agenda) {
                    PerformerEffects.DisplayType.AGENDA_VIEW
                } else {
                    PerformerEffects.DisplayType.TRADITIONAL
                }
                // Every callback below only sends a message; state changes happen in update, not
                // in the props.
                AsyncProps.Success(
                    PerformerScreen(
                        performerInfo = buildPerformerInfoProps(model, performer, onMessage),
                        eventsHierarchy = buildEventsHierarchyProps(model, performer, onMessage),
                        locationPermissionPromptProps = PerformerLocationPermissionPromptProps(
                            onLocationPromptShown = { onMessage(PerformerMessage.LocationPromptShown) },
                            onLocationPromptDismissed = { onMessage(PerformerMessage.LocationPromptDismissed) },
                            onLocationPromptConfirmed = { onMessage(PerformerMessage.LocationPromptConfirmed) },
                            onLocationPermissionGranted = { onMessage(PerformerMessage.LocationPermissionGranted) },
                        ),
                        buyerGuaranteeProps = BuyerGuaranteeProps(
                            learnMoreClicked = { onMessage(PerformerMessage.BuyerGuaranteeLearnMoreClicked) },
                            dismissed = { onMessage(PerformerMessage.BuyerGuaranteeDismissed) },
                        ),
                        verifiedPerformerProps = VerifiedPerformerProps(
                            onLearnMoreClicked = { uri, _ ->
                                onMessage(PerformerMessage.VerifiedPerformerLinkClicked(uri.toString(), verifiedExplainerConfig(performer)))
                            },
                            dismissed = { onMessage(PerformerMessage.VerifiedPerformerDismissed) },
                        ),
                        verifiedByGalroTroProps = VerifiedByGalroTroProps(
                            dismissed = { onMessage(PerformerMessage.VerifiedByGalroTroDismissed) },
                        ),
                        onShown = { onMessage(PerformerMessage.OnPerformerShown(performer, displayType)) },
                        onFiltersShown = { onMessage(PerformerMessage.FiltersShown) },
                        onFiltersDismissed = { onMessage(PerformerMessage.FiltersDismissed) },
                    ),
                )
            }
        }

    /**
     * Turns a possibly missing failure into props; no failure at all shows the generic error.
     */
    private fun failureProps(failure: GalroTroApiFailureDomain.Failure?): GalroTroApiFailurePropsOnly =
        failure?.let { value ->
            object : GalroTroApiFailureDomain {
                // Wrapping the failure in a throwaway GalroTroApiFailureDomain lets the shared
                // mapToProps extension map it.
                override val failure: GalroTroApiFailureDomain.Failure = value
            }.mapToProps { props -> GalroTroApiFailurePropsOnly(props) }
        } ?: GalroTroApiFailurePropsOnly(GalroTroApiFailureProps.Props.Generic)

    /**
     * The status feeds both the toolbar and the info section, so each shows the same track or
     * untrack action.
     */
    private fun trackingStatusProps(
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
    ): AsyncProps<PerformerInfoProps.TrackingStatus, *> = when (val status = model.trackingStatus) {
        // While tracking status has not arrived, the track button shows loading, whatever the
        // performer.
        Async.Uninitialized, Async.Loading -> AsyncProps.Loading
        is Async.Failure -> AsyncProps.Failure(status.failure)
        is Async.Success -> AsyncProps.Success(
            when (status.data) {
                // Only TRACKED offers untrack. NOT_TRACKED and any other status offer track.
                TrackingStatus.TRACKED -> PerformerInfoProps.TrackingStatus.Tracked(
                    untrack = { onMessage(PerformerMessage.Tracking.Untrack(performer)) },
                )
                else -> PerformerInfoProps.TrackingStatus.Untracked(
                    track = { onMessage(PerformerMessage.Tracking.Track(performer)) },
                )
            },
        )
    }

    /**
     * NFL performers open the authenticated explainer, every other verified performer the MLB one.
     */
    private fun verifiedExplainerMessage(performer: Performer): PerformerMessage =
        if (performer.performerType == Performer.PerformerType.NFL) {
            // NFL performers open the explainer through the NflAuthenticatedExplainer message,
            // which handlePerformerMessage turns into a navigation request.
            PerformerMessage.NflAuthenticatedExplainer(performer)
        } else {
            // Any performer type other than NFL, including non-sports ones, uses the MLB
            // explainer.
            PerformerMessage.MlbVerifiedExplainer(performer)
        }

    // The same configs the explainer navigation builds: NFL passes the provider message as the
    // title, MLB as the message.
    private fun verifiedExplainerConfig(performer: Performer): VerifiedPerformerExplainerConfig =
        if (performer.performerType == Performer.PerformerType.NFL) {
            // The NFL config takes the verified listing logo, while the MLB config below takes the
            // verified provider logo.
            VerifiedPerformerExplainerNavigable.Config.NflPerformer(
                topBarLogoUrl = performer.officialLogo?.verifiedListingLogoUrl,
                title = performer.verifiedProviderMessage,
                origin = VerifiedPerformerExplainerNavigable.Origin.PERFORMER,
            )
        } else {
            // The MLB config carries no origin.
            VerifiedPerformerExplainerNavigable.Config.MlbPerformer(
                topBarLogoUrl = performer.officialLogo?.verifiedProviderLogoUrl,
                message = performer.verifiedProviderMessage,
            )
        }

    /**
     * The verified callout needs both a provider message and a provider logo; the Verified by
     * GalroTro callout follows the experiment; the buyer guarantee callout is always offered.
     */
    private fun buildCallouts(
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
    ): ImmutableList<CalloutProps> {
        // Both the headline and the logo below must be present, or the verified callout is left
        // out.
        val headline = performer.verifiedProviderMessage
        // A performer without an official logo has no provider logo, so it never gets the verified
        // callout.
        val logoUrl = performer.officialLogo?.verifiedProviderLogoUrl
        // The order matters: the agenda header shows only the first callout. With no verified
        // provider and the experiment off, the buyer guarantee callout is the one shown there.
        return listOfNotNull(
            if (headline != null && logoUrl != null) {
                // Tapping opens the NFL or MLB explainer, chosen by verifiedExplainerMessage.
                CalloutProps.Verified(headline, logoUrl) { onMessage(verifiedExplainerMessage(performer)) }
            } else {
                null
            },
            if (isVerifiedByGalroTroEnabled(performer, model.assignedAgendaViewVariant)) {
                // The explainer message is sent with no data; the model keeps nothing for it.
                CalloutProps.VerifiedByGalroTro { onMessage(PerformerMessage.VerifiedByGalroTroExplainer) }
            } else {
                // listOfNotNull drops this entry, so the remaining callouts keep their order.
                null
            },
            CalloutProps.BuyerGuarantee { onMessage(PerformerMessage.BuyerGuaranteeExplainer(performer)) },
        ).toImmutableList()
    }

    private fun buildPerformerInfoProps(
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
    ): PerformerInfoProps {
        // Built once and shared by the toolbar and the info props, so both show the same state.
        val trackingStatus = trackingStatusProps(model, performer, onMessage)
        // The full list goes to the info section, while the agenda header uses only its first
        // entry.
        val callouts = buildCallouts(model, performer, onMessage)
        // Back and share go straight to navigation requests; tracking reuses the shared status
        // props.
        val toolbarActions = PerformerInfoProps.Header.ToolbarActions(
            navigateBack = { onMessage(PerformerMessage.Navigation.Request.Back) },
            trackingStatus = trackingStatus,
            share = { onMessage(PerformerMessage.Navigation.Request.Share(performer)) },
        )
        // The large logo is preferred, with the small one as fallback.
        val logoUrl = performer.officialLogo?.largeImageUrl ?: performer.officialLogo?.smallImageUrl
        // The iconic colour is used as the logo background, and the traditional header needs it
        // for the logo form.
        val iconicColor = performer.colors?.iconic
        // The header form follows the layout actually chosen, not the experiment assignment.
        val header = if (model.eventsHierarchy is EventsHierarchy.Agenda) {
            // The background falls back from the iconic colour to the first primary colour, then
            // to black.
            PerformerInfoProps.Header.Agenda(
                logoUrl = logoUrl,
                logoBackgroundColor = iconicColor,
                backgroundColorBase = iconicColor ?: performer.colors?.primary?.firstOrNull() ?: ColorRgb(0, 0, 0),
                title = performer.name,
                callout = callouts.firstOrNull(),
                isIntlSoccer = performer.performerTaxonomy == Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER,
                toolbarActions = toolbarActions,
            )
        } else {
            // An official logo on its iconic colour wins over the performer's photo.
            val images = performer.images
            // Three image forms are tried in order: logo, then photo, then none.
            PerformerInfoProps.Header.Traditional(
                imageHeader = when {
                    // A logo without an iconic colour does not qualify, and the header falls
                    // through to the photo check.
                    logoUrl != null && iconicColor != null ->
                        PerformerInfoProps.Header.Traditional.ImageHeader.Logo(logoUrl, iconicColor)
                    // Both the image set and hasImage must hold before the photo is shown.
                    images != null && performer.hasImage() ->
                        PerformerInfoProps.Header.Traditional.ImageHeader.Background(images)
                    else -> PerformerInfoProps.Header.Traditional.ImageHeader.None
                },
                title = performer.name,
                toolbarActions = toolbarActions,
            )
        }
        // The name is passed both inside the performer and on its own, next to the two official
        // logo variants.
        return PerformerInfoProps(
            performer = performer,
            header = header,
            trackingStatus = trackingStatus,
            callouts = callouts,
            performerName = performer.name,
            darkBackgroundImageUrl = performer.officialLogo?.darkBackgroundImageUrl,
            whiteBackgroundImageUrl = performer.officialLogo?.whiteBackgroundImageUrl,
        )
    }

    /**
     * Chooses the events props by the layout the model holds.
     */
    private fun buildEventsHierarchyProps(
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
    ): EventsHierarchyProps = when (val hierarchy = model.eventsHierarchy) {
        is EventsHierarchy.Traditional ->
            buildTraditionalEventsProps(hierarchy, model, onMessage, performer, model.performerSeed.passType)
        is EventsHierarchy.Agenda -> buildAgendaProps(hierarchy, model, performer, onMessage)
        // Before the performer has loaded, the hierarchy is Uninitialized and the agenda spinner
        // is shown.
        EventsHierarchy.Uninitialized -> EventsHierarchyProps.Agenda.Loading
    }

    /**
     * The agenda's events tab: Loading, a retriable failure, the no-events state (with the track
     * prompt while the performer is not tracked) or the grouped rows.
     */
    private fun buildAgendaProps(
        agenda: EventsHierarchy.Agenda,
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
    ): EventsHierarchyProps.Agenda = when (val eventPages = agenda.eventPages) {
        // Only the events tab decides these outer states; the parking and premium tabs are not
        // consulted.
        PerformerModel.PerformerPaginatableAgendaEventsModel.Loading -> EventsHierarchyProps.Agenda.Loading
        // Retry resends the initial request, which puts all three tabs back to Loading.
        PerformerModel.PerformerPaginatableAgendaEventsModel.Failed -> EventsHierarchyProps.Agenda.Failed(
            retry = { onMessage(PerformerMessage.GetInitialAgendaEvents.Request) },
        )
        // An empty events tab shows the no-events state even if parking or premium have rows.
        PerformerModel.PerformerPaginatableAgendaEventsModel.Empty -> EventsHierarchyProps.Agenda.NoEventsAvailable(
            performerName = performer.name,
            onTrackPressed = trackPrompt(model, performer, onMessage),
        )
        is PerformerModel.PerformerPaginatableAgendaEventsModel.Loaded -> {
            // Read once so the rows and the clear-all check use the same filters.
            val filters = agenda.filters
            // World Cup filters have no location filter, so home-and-away is passed for them.
            val events = AgendaEventsProps.buildAgendaEventsProps(
                onMessage = onMessage,
                isSGXPhase1Enabled = false,
                deviceLocation = model.deviceLocation,
                selectedLocationFilter = (filters as? PerformerModel.AgendaFilters.Standard)?.selectedFilterLocation
                    ?: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway,
                selectedOpponents = filters.selectedFilterOpponents,
                getDisplayPriceLogic = getEventDisplayPriceLogic,
                priceDisplayHelper = priceHelper,
                maxAgendaRetailDistanceKilometers = agenda.nearbyDistance,
                pagedModel = eventPages,
                performer = performer,
                tournamentIds = agenda.postseasonTabTaxonomies,
                agendaTabType = AgendaViewTabType.EVENTS,
                isMatchupContext = performer.lastTaxonomyId in agenda.eventRowMatchupImageTaxonomies,
            )
            // The more state comes from the built rows, and anything other than WithEvents means
            // no more pages.
            EventsHierarchyProps.Agenda.EventsAvailable(
                events = events,
                more = (events as? AgendaEventsProps.WithEvents)?.more
                    ?: EventsHierarchyProps.Agenda.EventsAvailable.More.NoMore,
                parkingEvents = buildAgendaTabProps(agenda, model, performer, onMessage, agenda.parkingEventPages, AgendaViewTabType.PARKING),
                premiumEvents = buildAgendaTabProps(agenda, model, performer, onMessage, agenda.premiumEventPages, AgendaViewTabType.PREMIUM),
                filterOptions = buildAgendaFilterOptions(agenda, model, performer, onMessage),
                onClearAllFiltersClicked = { onMessage(PerformerMessage.PerformerFiltersCleared) }.takeIf {
                    // For example, no opponents selected and Home as location shows the clear-all
                    // action; no opponents with HomeAndAway hides it. World Cup filters only count
                    // opponents.
                    filters.selectedFilterOpponents.isNotEmpty() ||
                        (filters as? PerformerModel.AgendaFilters.Standard)?.selectedFilterLocation
                            .let { it != null && it != EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway }
                },
            )
        }
    }

    /**
     * The parking and premium tabs: the same rows and filters as the events tab over their own
     * paged list.
     */
    private fun buildAgendaTabProps(
        agenda: EventsHierarchy.Agenda,
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
        pagedModel: PerformerModel.PerformerPaginatableAgendaEventsModel,
        tabType: AgendaViewTabType,
    ): AgendaEventsProps = AgendaEventsProps.buildAgendaEventsProps(
        onMessage = onMessage,
        isSGXPhase1Enabled = false,
        deviceLocation = model.deviceLocation,
        selectedLocationFilter = (agenda.filters as? PerformerModel.AgendaFilters.Standard)?.selectedFilterLocation
            ?: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway,
        selectedOpponents = agenda.filters.selectedFilterOpponents,
        getDisplayPriceLogic = getEventDisplayPriceLogic,
        priceDisplayHelper = priceHelper,
        maxAgendaRetailDistanceKilometers = agenda.nearbyDistance,
        pagedModel = pagedModel,
        performer = performer,
        tournamentIds = agenda.postseasonTabTaxonomies,
        agendaTabType = tabType,
        isMatchupContext = performer.lastTaxonomyId in agenda.eventRowMatchupImageTaxonomies,
    )

    /**
     * The filter sheets' options from the model's agenda filters. Nearby carries the device
     * position while it is known; without it, choosing Nearby asks for the location permission.
     */
    private fun buildAgendaFilterOptions(
        agenda: EventsHierarchy.Agenda,
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
    ): EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions {
        // Both filter forms share the opponent list and its selection callback.
        val filters = agenda.filters
        // The opponent list and its failure are passed through unchanged.
        val opponents: AsyncProps<List<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>, GalroTroApiFailureDomain.Failure?> =
            AsyncProps.mapToProps(filters.filterOpponents, onSuccess = { it }, onFailure = { it })
        // The selection replaces the stored opponents when PerformerOpponentsFilterChanged is
        // handled.
        val onOpponentsSelected = { opponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent> ->
            onMessage(PerformerMessage.PerformerOpponentsFilterChanged(opponents))
        }
        // World Cup offers only opponents; the standard form adds location options and the
        // opponent toggle.
        return when (filters) {
            is PerformerModel.AgendaFilters.WorldCup -> EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.WorldCup(
                filteredOpponents = filters.selectedFilterOpponents,
                opponents = opponents,
                onOpponentsSelected = onOpponentsSelected,
            )
            is PerformerModel.AgendaFilters.Standard -> EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.Standard(
                locationOptions = persistentListOf(
                    EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway,
                    EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Home,
                    EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Away,
                    EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.Nearby(
                        locationName = (model.deviceLocation as? PerformerModel.DeviceLocation.LocationAvailable)
                            ?.location?.let { "${it.lat},${it.lon}" },
                    ),
                ),
                filteredLocation = filters.selectedFilterLocation,
                onLocationSelected = { onMessage(PerformerMessage.PerformerLocationFilterChanged(it)) },
                isOpponentFilteringEnabled = performer.performerTaxonomy?.id !in agenda.disallowedOpponentFilteringTaxonomies,
                filteredOpponents = filters.selectedFilterOpponents,
                opponents = opponents,
                onOpponentsSelected = onOpponentsSelected,
            )
        }
    }

    /**
     * The track prompt is offered only when the tracking status has loaded as NOT_TRACKED.
     */
    private fun trackPrompt(
        model: PerformerModel,
        performer: Performer,
        onMessage: (PerformerMessage) -> Unit,
    ): (() -> Unit)? = if (model.trackingStatus.successOrNull() == TrackingStatus.NOT_TRACKED) {
        { onMessage(PerformerMessage.Tracking.Track(performer)) }
    } else {
        // Null means no track button, which covers loading, failed and already tracked states.
        null
    }

    /**
     * Builds the two traditional sections, nearby and all events, and merges their states into one
     * screen state.
     */
    fun buildTraditionalEventsProps(
        eventsHierarchy: EventsHierarchy.Traditional,
        model: PerformerModel,
        onMessage: (PerformerMessage) -> Unit,
        performer: Performer,
        passType: String?,
    ): EventsHierarchyProps.Traditional {
        // Each row carries its lowest display price, formatted with the injected helpers.
        val toEventItem = { event: Event ->
            EventItemProps(
                event = event,
                displayFromPrice = event.getLowestDisplayPrice(getEventDisplayPriceLogic).formatDisplayPrice(priceHelper),
            )
        }
        // Read once so every branch below sees the same value.
        val nearbyEventsAsync = eventsHierarchy.nearbyEvents
        // Uninitialized counts as loading, so the nearby section shows a spinner until a location
        // triggers the request.
        val nearbyEvents: AsyncProps<NearbyEventsView, *> = when (nearbyEventsAsync) {
            // The two states are merged because the screen shows a spinner for both.
            Async.Uninitialized, Async.Loading -> AsyncProps.Loading
            is Async.Success -> {
                // A success without data throws an IllegalArgumentException here.
                val nearby = requireNotNull(nearbyEventsAsync.data)
                // Nearby rows keep the page's order, and the LinkedHashSet drops repeated rows.
                val nearbyView = if (nearby.events.data.isNotEmpty()) {
                    // The location shown next to the rows is also used as the section's location
                    // below.
                    NearbyEventsView.UpcomingEvents(
                        location = nearby.location,
                        events = LinkedHashSet(nearby.events.data.map(toEventItem)),
                    )
                } else {
                    // With no nearby events, the section still names the location and offers
                    // tracking when the performer is untracked.
                    NearbyEventsView.NoUpcomingEvents(
                        location = nearby.location,
                        onTrackPressed = trackPrompt(model, performer, onMessage),
                    )
                }
                // Wrapped as success so the eventsSection checks below see a loaded nearby
                // section.
                AsyncProps.Success(nearbyView)
            }
            is Async.Failure -> AsyncProps.Failure(
                RetriableProps(
                    data = failureProps(nearbyEventsAsync.failure),
                    retry = {
                        onMessage(
                            PerformerMessage.RetryNearbyEvents(
                                performerId = performer.id,
                                passType = passType,
                                deviceLocation = model.deviceLocation ?: PerformerModel.DeviceLocation.LocationUnavailable,
                            ),
                        )
                    },
                ),
            )
        }

        // Shared by the pagination callback, the footer retry and the failure retry, so each sends
        // the same message.
        val loadNextPage = { onMessage(PerformerMessage.LoadNextAllEventsPage(performer.id, passType)) }
        // The last page request's state drives both the footer and the case where no page has
        // arrived yet.
        val nextPage = eventsHierarchy.allEventsNextPage
        // The footer mirrors the last page request: spinner, error or done.
        val lastPage: AllEventsView.LastPage = when (nextPage) {
            // Before the first page, allEventsNextPage is Uninitialized, so the footer shows a
            // spinner.
            Async.Uninitialized, Async.Loading -> AllEventsView.LastPage.Loading
            is Async.Failure -> AllEventsView.LastPage.Failure(failureProps(nextPage.failure).failureProps)
            is Async.Success -> AllEventsView.LastPage.Loaded
        }
        // Pages are kept in a set built by repeated plus, which preserves arrival order, so rows
        // appear in the order pages arrived.
        val allEvents: AsyncProps<AllEventsView, *> = if (eventsHierarchy.allEventsPages.isNotEmpty()) {
            // Only the first page decides emptiness: if it has no events, the whole section
            // becomes NoUpcomingEvents.
            if (eventsHierarchy.allEventsPages.first().data.isNotEmpty()) {
                // Every loaded page is flattened into one row list, in page order.
                val items = eventsHierarchy.allEventsPages.flatMap { page -> page.data.map(toEventItem) }
                // The most recently added page decides whether more pages remain.
                val currentPage = eventsHierarchy.allEventsPages.last()
                AsyncProps.Success(
                    AllEventsView.UpcomingEvents(
                        events = if (currentPage.pageNumber != currentPage.availablePages.last) {
                            // The same loadNextPage drives infinite scrolling here.
                            PaginatableProps.MorePages(data = items, paginate = loadNextPage)
                        } else {
                            // Without a paginate callback, the list cannot request more.
                            PaginatableProps.NoMorePages(items)
                        },
                        lastPage = RetriableProps(data = lastPage, retry = loadNextPage),
                    ),
                )
            } else {
                // An empty first page turns the whole events area into NoEventsAvailable through
                // the check in eventsSection.
                AsyncProps.Success(AllEventsView.NoUpcomingEvents(onTrackPressed = trackPrompt(model, performer, onMessage)))
            }
        } else if (nextPage is Async.Failure) {
            // With no page loaded yet, a failed request fails the whole all-events section, with
            // the same retry.
            AsyncProps.Failure(RetriableProps(data = failureProps(nextPage.failure), retry = loadNextPage))
        } else {
            // No page and no failure yet means the first page is still on its way.
            AsyncProps.Loading
        }

        // Checked in order, so a double failure wins over the empty state.
        val eventsSection = when {
            // Only a failure in both sections gives the combined error; a failure in one still
            // shows the other section.
            nearbyEvents is AsyncProps.Failure && allEvents is AsyncProps.Failure ->
                TraditionalEventsProps.BothSectionsFailedToLoad
            // An empty all-events list hides the whole area, even if the nearby section found
            // events.
            allEvents is AsyncProps.Success && allEvents.data is AllEventsView.NoUpcomingEvents ->
                TraditionalEventsProps.NoEventsAvailable
            else -> TraditionalEventsProps.EventsAvailable(
                onBuyerGuaranteeTapped = { onMessage(PerformerMessage.BuyerGuaranteeExplainer(performer)) },
                onEventClicked = { event -> onMessage(PerformerMessage.Navigation.Request.EventScreen(event)) },
                // Paging by count: with every event loaded the callback does nothing.
                onScrollingToEndOfAllEvents = {
                    val loadedCount = eventsHierarchy.allEventsPages.sumOf { it.data.size }
                    if (loadedCount < eventsHierarchy.allEventsTotalCount) {
                        // For example, two pages of 25 held with a total of 60 requests page 3;
                        // with a total of 50 nothing is sent.
                        loadNextPage()
                    }
                },
                nearbyEvents = nearbyEvents,
                allEvents = allEvents,
            )
        }

        // The location is reported only after a nearby success; during loading or failure it is
        // null.
        return EventsHierarchyProps.Traditional(
            events = eventsSection,
            location = (nearbyEvents as? AsyncProps.Success)?.data?.location,
        )
    }

    /**
     * Decides both the Verified by GalroTro callout and the flag sent with the screen-shown
     * report.
     */
    fun isVerifiedByGalroTroEnabled(
        performer: Performer,
        variant: Experiment.PerformerAgendaView.Variant,
    ): Boolean {
        // The experiment is read on every call, so the same model can give different answers if
        // the assignment changes.
        val verifyTracking = getExperimentAssignment(Experiment.ProjectVerified)
        // The agenda check repeats the eligibility test on the stored variant, so a layout forced
        // by the development flag does not count here.
        val isAgendaViewScreen = when (variant) {
            is Experiment.PerformerAgendaView.Variant.AgendaView -> shouldUseAgendaView(performer, variant)
            // A traditional assignment never enables the callout.
            Experiment.PerformerAgendaView.Variant.Traditional -> false
        }

        // All four must hold. For example, an NFL-type performer in the NFL taxonomy on an
        // eligible agenda variant still gets false when the project experiment is off.
        return verifyTracking
            && performer.lastTaxonomyId == Performer.PerformerTaxonomy.NFL.id
            && performer.performerType == Performer.PerformerType.NFL
            && isAgendaViewScreen
    }

    /**
     * Shared with callers outside the presentation, such as tests and other screens that make the
     * same choices.
     */
    companion object {
        /**
         * Used for the first nearby load, the retry and the location-triggered load, so each asks
         * for page 1 of four events.
         */
        val NEARBY_EVENTS_PAGINATION = PageRequest(
            page = 1,
            perPage = 4,
        )

        /**
         * A performer qualifies when its taxonomy is eligible and it is not itself an event.
         * International soccer is the exception and qualifies even when it is an event.
         */
        fun shouldUseAgendaView(
            performer: Performer,
            view: Experiment.PerformerAgendaView.Variant.AgendaView,
        ): Boolean {
            // A performer with no taxonomy gives a null id, which is not among the eligible ids,
            // so it stays traditional.
            return performer.performerTaxonomy?.id in view.eligibleTaxonomies &&
                (!performer.isEvent || performer.performerTaxonomy == Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER)
        }

        /**
         * Turns the stored location state into the repository's nearby query form.
         */
        fun toNearbyRequestParam(location: PerformerModel.DeviceLocation): EventRepository.NearbyLocationRequestParam =
            when (location) {
                is PerformerModel.DeviceLocation.LocationAvailable -> {
                    // A known position queries nearby events by latitude and longitude.
                    EventRepository.NearbyLocationRequestParam.ByLatLon(location.location)
                }

                // Without a device position, the nearby request still goes out.
                PerformerModel.DeviceLocation.LocationUnavailable -> {
                    // The server locates the user by IP address instead, so the nearby section can
                    // still load without a position.
                    EventRepository.NearbyLocationRequestParam.ByGeoIp
                }
            }
    }
}

/*
 * Builds the side effects of the performer screen. Each method except the private agendaPassType
 * returns a suspend lambda that runs in a CoroutineScope and reports back through a dispatch
 * callback as PerformerMessage values. Performer lookups and event-page loads call domain logic
 * that returns an Either, and the effect wraps the Right or the Left as a Success or Failure
 * message. The tracking-status and city-location effects start a flow in the given scope and
 * dispatch once per emission until that scope ends. Navigation requests go to the matching
 * navigable, while the screen-view and tracking effects call their services without dispatching
 * anything.
 */
package com.galrotro.performer.presentation.effect

import arrow.core.Either
import com.galrotro.contract.navigation.BuyerGuaranteeExplainerNavigable
import com.galrotro.contract.navigation.EventByEventNavigable
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.contract.navigation.PerformerShareNavigable
import com.galrotro.contract.navigation.VerifiedPerformerExplainerNavigable
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.event.core.domain.GetEventPageForPerformer
import com.galrotro.event.core.domain.GetEventPageForPerformerNearLocation
import com.galrotro.event.core.repository.EventRepository
import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnPerformerItemClickActionEffectService
import com.galrotro.java.tracker.OnPerformerShowActionEffectService
import com.galrotro.java.tracker.OnPerformerTrackClickActionEffectService
import com.galrotro.java.tracker.OnPerformerUntrackClickActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.OnUserShareShowActionEffectService
import com.galrotro.java.tracker.TsmEnumPerformerDisplayType
import com.galrotro.location.core.logic.ObserveCityLocationUpdatesLogic
import com.galrotro.performer.core.domain.GetPerformerById
import com.galrotro.performer.core.domain.GetPerformerBySlug
import com.galrotro.performer.core.domain.GetPerformersByTaxonomy
import com.galrotro.performer.data.service.PerformerService
import com.galrotro.performer.presentation.AgendaViewTabType
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerPresentation
import com.galrotro.tracking.core.domain.ObservePerformerTrackingStatus
import com.galrotro.tracking.core.domain.TrackPerformer
import com.galrotro.tracking.core.domain.UntrackPerformer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds no mutable state: every field is a val set at construction. Each effect therefore depends
 * only on its arguments and these collaborators, and building an effect does no work until the
 * returned lambda is invoked.
 */
class PerformerEffects(
    private val observePerformerTrackingStatusLogic: ObservePerformerTrackingStatus,
    getPerformerByIdLogic: PerformerService,
    getPerformerBySlugLogic: PerformerService,
    private val getEventPageForPerformerLogic: GetEventPageForPerformer,
    private val getEventPageForPerformerNearLocationLogic: GetEventPageForPerformerNearLocation,
    private val trackPerformer: TrackPerformer,
    private val untrackPerformer: UntrackPerformer,
    private val observeCityLocation: ObserveCityLocationUpdatesLogic,
    private val goBackNavigable: GoBackNavigable,
    private val eventNavigable: EventByEventNavigable,
    private val verifiedPerformerExplainerNavigable: VerifiedPerformerExplainerNavigable,
    private val buyerGuaranteeExplainerNavigable: BuyerGuaranteeExplainerNavigable,
    private val shareNavigable: PerformerShareNavigable,
    private val onPerformerItemClicked: OnPerformerItemClickActionEffectService,
    private val onEventClickService: OnEventClickActionEffectService,
    private val onPerformerShown: OnPerformerShowActionEffectService,
    private val onPerformerTracked: OnPerformerTrackClickActionEffectService,
    private val onPerformerUntracked: OnPerformerUntrackClickActionEffectService,
    private val onUserTrackedPerformer: OnUserPerformerTrackActionEffectService,
    private val onUserUntrackedPerformer: OnUserPerformerUntrackActionEffectService,
    private val onUserShareShowEffectService: OnUserShareShowActionEffectService,
    private val getPerformersByTaxonomyLogic: GetPerformersByTaxonomy,
) {

    /** Which events layout the screen shows; reported with the screen view. */
    enum class DisplayType { AGENDA_VIEW, TRADITIONAL }

    // One PerformerService instance fills both lookup roles. Assigning it to a GetPerformerById
    // field compiles only because PerformerService is a subtype of that interface, so the effects
    // below see just the id lookup.
    private val getPerformerByIdLogic: GetPerformerById = getPerformerByIdLogic
    // Same narrowing as above for the slug lookup. The constructor may be given the same or a
    // different PerformerService than for the id lookup.
    private val getPerformerBySlugLogic: GetPerformerBySlug = getPerformerBySlugLogic

    // Dispatches exactly one message per run. A Right becomes Success holding the performer (b)
    // and a Left becomes Failure holding the failure (a). The dispatch type is the narrower
    // GetPerformerByIdEffectResult, so a caller can only receive this result family from it.
    internal fun getPerformerByIdEffect(
        performerId: Long
    ): suspend CoroutineScope.(dispatch: (PerformerMessage.GetPerformerByIdEffectResult) -> Unit) -> Unit =
        { dispatch ->
            getPerformerByIdLogic.getPerformerById(performerId).let { result ->
                dispatch(
                    when (result) {
                        is Either.Right -> PerformerMessage.GetPerformerByIdEffectResult.Success(result.b)
                        is Either.Left -> PerformerMessage.GetPerformerByIdEffectResult.Failure(
                            result.a
                        )
                    }
                )
            }
        }

    // Same Right/Left mapping as the id lookup, but keyed by slug and typed to dispatch any
    // PerformerMessage.
    fun getPerformerBySlugEffect(
        performerSlug: String
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Unit =
        { dispatch ->
            getPerformerBySlugLogic.getPerformerBySlug(performerSlug).let { result ->
                dispatch(
                    when (result) {
                        is Either.Right -> PerformerMessage.GetPerformerBySlugEffectResult.Success(result.b)
                        is Either.Left -> PerformerMessage.GetPerformerBySlugEffectResult.Failure(
                            result.a
                        )
                    }
                )
            }
        }

    // Loads one page of the performer's events with the given passType forwarded unchanged, null
    // included. Exactly one GetAllEventsPage result is dispatched, with the page on Right and the
    // failure on Left.
    fun loadAllEventsPageEffect(
        performerId: Long,
        passType: String?,
        pageRequest: PageRequest
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Unit =
        { dispatch ->
            getEventPageForPerformerLogic.getEventPageForPerformer(
                performerId = performerId,
                passType = passType,
                pageRequest = pageRequest
            )
                .let { result ->
                    dispatch(
                        when (result) {
                            is Either.Right -> PerformerMessage.GetAllEventsPage.Result.Success(
                                result.b
                            )
                            is Either.Left ->
                                PerformerMessage.GetAllEventsPage.Result.Failure(result.a)
                        }
                    )
                }
        }

    // Like loadAllEventsPageEffect, but it also sends the location parameter to the near-location
    // logic. It dispatches a GetNearbyEvents result instead, so the screen can keep nearby pages
    // apart from the full list.
    fun loadNearbyEventPageEffect(
        performerId: Long,
        passType: String?,
        pageRequest: PageRequest,
        location: EventRepository.NearbyLocationRequestParam
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Unit =
        { dispatch ->
            getEventPageForPerformerNearLocationLogic.getEventPageForPerformerNearLocation(
                performerId = performerId,
                passType = passType,
                location = location,
                pageRequest = pageRequest
            )
                .let { result ->
                    dispatch(
                        when (result) {
                            is Either.Right -> PerformerMessage.GetNearbyEvents.Result.Success(
                                result.b
                            )
                            is Either.Left -> PerformerMessage.GetNearbyEvents.Result.Failure(
                                result.a
                            )
                        }
                    )
                }
        }

    // The agenda opens with the first page of each tab: the performer's events, parking and
    // premium, each a page of 100. The first Left of the three is dispatched as Failure.
    fun loadInitialAgendaEventsEffect(
        performer: Performer
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Unit =
        { dispatch ->
            val firstPage = PageRequest(1L, 100L)
            val eventPage = getEventPageForPerformerLogic.getEventPageForPerformer(
                performerId = performer.id,
                passType = agendaPassType(AgendaViewTabType.EVENTS),
                pageRequest = firstPage
            )
            val parkingPage = getEventPageForPerformerLogic.getEventPageForPerformer(
                performerId = performer.id,
                passType = agendaPassType(AgendaViewTabType.PARKING),
                pageRequest = firstPage
            )
            val premiumPage = getEventPageForPerformerLogic.getEventPageForPerformer(
                performerId = performer.id,
                passType = agendaPassType(AgendaViewTabType.PREMIUM),
                pageRequest = firstPage
            )
            dispatch(
                when {
                    // All three loads above run one after another and finish before this check,
                    // even when the first already failed. The checks go in tab order: events, then
                    // parking, then premium. For example, if parking and premium both return Left,
                    // only parking's failure is dispatched and premium's is dropped.
                    eventPage is Either.Left -> PerformerMessage.GetInitialAgendaEvents.Result.Failure(eventPage.a)
                    // Reached only when the events page is a Right.
                    parkingPage is Either.Left -> PerformerMessage.GetInitialAgendaEvents.Result.Failure(parkingPage.a)
                    // Reached only when both earlier pages are Right, so a Failure here means
                    // premium alone failed.
                    premiumPage is Either.Left -> PerformerMessage.GetInitialAgendaEvents.Result.Failure(premiumPage.a)
                    else -> PerformerMessage.GetInitialAgendaEvents.Result.Success(
                        eventPage = (eventPage as Either.Right).b,
                        parkingPage = (parkingPage as Either.Right).b,
                        premiumPage = (premiumPage as Either.Right).b,
                    )
                }
            )
        }

    // One later page of one agenda tab. The tab travels with the result so the page joins the
    // right list; a failure carries the page request so that page can be asked for again.
    fun loadAgendaEventsPageEffect(
        performer: Performer,
        pageRequest: PageRequest,
        agendaViewTabType: AgendaViewTabType
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Unit =
        { dispatch ->
            val result = getEventPageForPerformerLogic.getEventPageForPerformer(
                performerId = performer.id,
                passType = agendaPassType(agendaViewTabType),
                pageRequest = pageRequest
            )
            dispatch(
                when (result) {
                    is Either.Right -> PerformerMessage.GetAgendaEventsPage.Result.Success(
                        eventPage = result.b,
                        agendaViewTabType = agendaViewTabType
                    )
                    is Either.Left -> PerformerMessage.GetAgendaEventsPage.Result.Failure(
                        failure = result.a,
                        pageRequest = pageRequest,
                        agendaViewTabType = agendaViewTabType
                    )
                }
            )
        }

    // The events tab asks for no pass type; parking and premium ask for their own.
    private fun agendaPassType(agendaViewTabType: AgendaViewTabType): String? =
        when (agendaViewTabType) {
            // The events tab sends a null passType to getEventPageForPerformer, the same value
            // getTeamsForPerformerEffect uses.
            AgendaViewTabType.EVENTS -> null
            // These strings are sent as the passType of the event-page request. The when has no
            // else branch, so a new AgendaViewTabType value will not compile until it gets a
            // mapping here.
            AgendaViewTabType.PARKING -> "parking"
            // Premium is the last tab checked in loadInitialAgendaEventsEffect, so its failure is
            // reported only when the events and parking pages succeeded.
            AgendaViewTabType.PREMIUM -> "premium"
        }

    // The teams a performer meets are the other performers of its events, read from one page of
    // 100 events, each team once. A Left is dispatched as Failure.
    fun getTeamsForPerformerEffect(
        performerId: Long
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Any? =
        { dispatch ->
            val result = getEventPageForPerformerLogic.getEventPageForPerformer(
                performerId = performerId,
                passType = null,
                pageRequest = PageRequest(1L, 100L)
            )
            dispatch(
                when (result) {
                    is Either.Right -> PerformerMessage.GetAgendaOpponents.Result.Success(
                        result.b.page.data
                            .flatMap { event -> event.performers.orEmpty() }
                            .filter { team -> team.id != performerId }
                            .distinctBy { team -> team.id }
                            .toImmutableList()
                    )
                    is Either.Left -> PerformerMessage.GetAgendaOpponents.Result.Failure(result.a)
                }
            )
        }

    // The agenda's opponents are the performers of the performer's taxonomy, loaded as one page of
    // 100. A Left is dispatched as Failure.
    fun getTaxonomyPerformersEffect(
        taxonomyId: String
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Unit =
        { dispatch ->
            val result = getPerformersByTaxonomyLogic.getPerformersByTaxonomy(taxonomyId, PageRequest(1L, 100L))
            dispatch(
                when (result) {
                    is Either.Right -> PerformerMessage.GetAgendaOpponents.Result.Success(result.b.toImmutableList())
                    is Either.Left -> PerformerMessage.GetAgendaOpponents.Result.Failure(result.a)
                }
            )
        }

    // Each branch calls exactly one navigable. After the when, the original request is dispatched
    // back as Navigation.Result.Success, but only if the branch returned normally. Any exception
    // thrown in a branch leaves the lambda before that dispatch, so no Success is sent for it.
    fun navigate(
        event: PerformerMessage.Navigation.Request
    ): suspend CoroutineScope.(dispatch: (PerformerMessage.Navigation) -> Unit) -> Unit =
        { dispatch ->
            when (event) {
                // Back is matched by equality rather than with is, so it is a single object. The
                // other requests carry data and are matched by type.
                PerformerMessage.Navigation.Request.Back -> {
                    // Only asks the navigable to go back. The Success dispatch below still runs
                    // afterwards in this same lambda.
                    goBackNavigable.navigateBack()
                }
                is PerformerMessage.Navigation.Request.BuyerGuaranteeExplainer -> {
                    // The origin is always PERFORMER here, because this effect class serves only
                    // the performer screen.
                    buyerGuaranteeExplainerNavigable.navigateToBuyerGuaranteeExplainer(
                        BuyerGuaranteeExplainerNavigable.Config(
                            BuyerGuaranteeExplainerNavigable.Origin.PERFORMER
                        )
                    )
                }
                is PerformerMessage.Navigation.Request.EventScreen -> {
                    // Passes on the event carried by the request without changing it.
                    eventNavigable.navigateToEvent(event = event.event)
                }
                is PerformerMessage.Navigation.Request.MlbVerifiedExplainer -> {
                    // The MLB explainer shows the verified provider logo and message. If
                    // officialLogo is null, topBarLogoUrl is null.
                    verifiedPerformerExplainerNavigable.navigateToVerifiedPerformerExplainer(
                        config = VerifiedPerformerExplainerNavigable.Config.MlbPerformer(
                            topBarLogoUrl = event.fromPerformer.officialLogo?.verifiedProviderLogoUrl,
                            message = event.fromPerformer.verifiedProviderMessage
                        )
                    )
                }
                is PerformerMessage.Navigation.Request.NflAuthenticatedExplainer -> {
                    // The NFL explainer uses the verified listing logo rather than the provider
                    // logo, and passes verifiedProviderMessage as its title. A null officialLogo
                    // gives a null logo URL, as in the MLB case.
                    verifiedPerformerExplainerNavigable.navigateToVerifiedPerformerExplainer(
                        config = VerifiedPerformerExplainerNavigable.Config.NflPerformer(
                            topBarLogoUrl = event.fromPerformer.officialLogo?.verifiedListingLogoUrl,
                            title = event.fromPerformer.verifiedProviderMessage,
                            origin = VerifiedPerformerExplainerNavigable.Origin.PERFORMER
                        )
                    )
                }
                is PerformerMessage.Navigation.Request.Share -> {
                    // Opens the share sheet for the performer carried in the request.
                    shareNavigable.showPerformerShareSheet(performer = event.performer)
                }
                is PerformerMessage.Navigation.Request.OfficialBoxOfficeExplainer -> {
                    // This request cannot be navigated to; it always fails.
                    throw NullPointerException()
                }
            }

            dispatch(
                PerformerMessage.Navigation.Result.Success(event)
            )
        }

    // The flow is collected in a child coroutine of the effect's scope via launchIn(this). The
    // lambda returns that Job, which is why the return type is Any?. Each emission dispatches one
    // message, and a Left is dispatched as Failure just like any other emission. Collection stops
    // only when the flow completes or the scope is cancelled.
    fun observePerformerTrackingStatusUpdatesEffect(
        performerId: Long
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Any? =
        { dispatch ->
            observePerformerTrackingStatusLogic.observePerformerTrackingStatus(performerId)
                .onEach { either ->
                    dispatch(
                        when (either) {
                            is Either.Right -> PerformerMessage.ObserveTrackingUpdatesEffectResult.Update(
                                trackingStatus = either.b
                            )
                            is Either.Left -> PerformerMessage.ObserveTrackingUpdatesEffectResult.Failure(
                                failure = either.a
                            )
                        }
                    )
                }
                .launchIn(this)
        }

    // A missing stats object or event count is reported as -1. The agenda layout is reported as
    // AGENDA_VIEW and the traditional one as LIST_VIEW.
    fun onPerformerScreenShown(
        pageViewId: PageViewId,
        performer: Performer,
        displayType: DisplayType,
        hasVerifiedMessaging: Boolean,
    ): suspend CoroutineScope.(dispatch: (PerformerMessage) -> Unit) -> Unit = {
        onPerformerShown.performerShowEffect(
            performerId = performer.id,
            totalEvents = performer.stats?.eventCount?.toLong() ?: -1L,
            displayType = when (displayType) {
                // The tracking effect built by performerShowEffect is invoked at once in this
                // scope with an empty dispatch, so nothing it dispatches reaches the screen. This
                // when is an expression, so every DisplayType must map to a tracker display type.
                // For example, a performer with no stats is reported with totalEvents -1 and its
                // own display type.
                DisplayType.AGENDA_VIEW -> TsmEnumPerformerDisplayType.AGENDA_VIEW
                // TRADITIONAL has no counterpart of the same name in the tracker enum, so it is
                // reported as LIST_VIEW.
                DisplayType.TRADITIONAL -> TsmEnumPerformerDisplayType.LIST_VIEW
            },
            hasVerifiedMessaging = hasVerifiedMessaging,
            pageViewId = pageViewId.value,
            performerName = performer.name,
            performerType = performer.rawType
        )(this) { }
    }

    // Like the tracking-status effect, this starts the location flow with launchIn(this) and
    // returns the Job. One CityLocationUpdate is dispatched per emission for as long as the scope
    // lives.
    fun subscribeToLocationUpdates(): suspend CoroutineScope.(dispatch: (PerformerMessage.CityLocationUpdate) -> Unit) -> Any? =
        { dispatch ->
            observeCityLocation()
                .onEach { location ->
                    dispatch(
                        when (location) {
                            is Either.Left -> when (location.a) {
                                // This when has no else branch, so it compiles only while
                                // LocationNotAvailable covers every failure the flow can emit.
                                // That failure and a missing location lead to the same message.
                                LocationFailureDomain.Failure.LocationNotAvailable ->
                                    PerformerMessage.CityLocationUpdate.LocationUnavailable
                            }
                            is Either.Right -> when (val loc = location.b.location) {
                                // A successful emission whose location is null is treated the same
                                // as a failure. For example, a Right carrying no location
                                // dispatches LocationUnavailable, and only a non-null location
                                // produces LocationAvailable.
                                null -> PerformerMessage.CityLocationUpdate.LocationUnavailable
                                else -> PerformerMessage.CityLocationUpdate.LocationAvailable(
                                    location = loc
                                )
                            }
                        }
                    )
                }
                .launchIn(this)
        }

    // Inside this method, trackPerformer used as a receiver resolves to the TrackPerformer field
    // rather than to this method.
    fun trackPerformer(performer: Performer): suspend CoroutineScope.(dispatch: (PerformerMessage.Tracking) -> Unit) -> Any? {
        // The returned lambda never calls dispatch. Its value is whatever trackPerformer returns,
        // which is why the declared return type is Any?.
        return {
            // Any change in tracking status reaches the screen only through the observing effect,
            // not from this call.
            trackPerformer.trackPerformer(performer)
        }
    }

    // Follows the same pattern as trackPerformer: the untrackPerformer receiver here is the
    // UntrackPerformer field.
    fun untrackPerformer(performer: Performer): suspend CoroutineScope.(dispatch: (PerformerMessage.Tracking) -> Unit) -> Any? {
        // The returned lambda never dispatches, and its value is the untrack call's result.
        return {
            // The observing effect reports the resulting status change, if there is one.
            untrackPerformer.untrackPerformer(performer)
        }
    }
}

/*
 * Turns performer-screen requests into suspendable effects: each method captures its arguments and
 * returns a lambda that runs with a CoroutineScope receiver and is handed a dispatch callback.
 * Most load effects call a domain use case returning Either, map Right to a Success or Update
 * message and Left to a Failure message, and dispatch exactly one message. The tracking-status
 * effect instead dispatches once per flow emission for as long as the receiving scope lives. The
 * indexing, track and untrack effects do their work without dispatching anything, and navigate
 * dispatches a Success that echoes the request after navigating.
 */
package com.galrotro.performer.presentation.effect

import arrow.core.Either
import arrow.core.None
import arrow.core.Some

import com.google.firebase.appindexing.builders.Actions
import com.galrotro.android.location.controller.LocationController
import com.galrotro.contract.navigation.BuyerGuaranteeExplainerNavigable
import com.galrotro.contract.navigation.EventByEventNavigable
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.contract.navigation.NflAuthenticatedExplainerNavigable
import com.galrotro.contract.navigation.SharePerformerNavigable
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.event.core.domain.GetEventPageForPerformer
import com.galrotro.event.core.domain.GetEventPageForPerformerNearLocation
import com.galrotro.event.core.repository.EventRepository
import com.galrotro.indexing.core.domain.IndexPerformerStart
import com.galrotro.indexing.core.domain.IndexPerformerStop
import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnPerformerItemClickActionEffectService
import com.galrotro.java.tracker.OnPerformerShowActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.OnUserShareShowActionEffectService
import com.galrotro.performer.core.domain.GetPerformerById
import com.galrotro.performer.core.domain.GetPerformerBySlug
import com.galrotro.performer.presentation.logic.PerformerPresentation
import com.galrotro.tracking.core.domain.ObservePerformerTrackingStatus
import com.galrotro.tracking.core.domain.TrackPerformer
import com.galrotro.tracking.core.domain.UntrackPerformer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await

/**
 * Holds only injected collaborators and no mutable state of its own, so the effect lambdas it
 * builds can be created and run in any order. Each lambda reads these collaborators when it runs,
 * not when it is built.
 */
class PerformerEffectsService(
    val observePerformerTrackingStatusLogic: ObservePerformerTrackingStatus,
    val getPerformerByIdLogic: GetPerformerById,
    val getPerformerBySlugLogic: GetPerformerBySlug,
    val getEventPageForPerformerLogic: GetEventPageForPerformer,
    val getEventPageForPerformerNearLocationLogic: GetEventPageForPerformerNearLocation,
    val trackPerformer: TrackPerformer,
    val untrackPerformer: UntrackPerformer,
    val locationController: LocationController,
    val goBackNavigable: GoBackNavigable,
    val eventNavigable: EventByEventNavigable,
    val nflAuthenticatedExplainerNavigable: NflAuthenticatedExplainerNavigable,
    val buyerGuaranteeExplainerNavigable: BuyerGuaranteeExplainerNavigable,
    val shareNavigable: SharePerformerNavigable,
    val onPerformerFirstShown: OnPerformerShowActionEffectService,
    val onEventClickService: OnEventClickActionEffectService,
    val onPerformerTracked: OnUserPerformerTrackActionEffectService,
    val onPerformerUntracked: OnUserPerformerUntrackActionEffectService,
    val onPerformerItemClicked: OnPerformerItemClickActionEffectService,
    val onUserShareShowEffectService: OnUserShareShowActionEffectService,
    val indexPerformerStart: IndexPerformerStart,
    val indexPerformerStop: IndexPerformerStop,
) {

    /**
     * Looks up a performer by numeric id when the lambda runs. Both outcomes end in a single
     * dispatch: Right becomes GetPerformerByIdEffectResult.Success with the performer and Left
     * becomes Failure with the error value, so the caller always receives exactly one result
     * message.
     */
    fun getPerformerByIdEffect(
        performerId: Long,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = { dispatch ->
        val result = when (val either = getPerformerByIdLogic.getPerformerById(performerId)) {
            is Either.Right -> PerformerPresentation.Message.GetPerformerByIdEffectResult.Success(either.b)
            is Either.Left -> PerformerPresentation.Message.GetPerformerByIdEffectResult.Failure(either.a)
        }
        dispatch(result)
    }

    /**
     * Same shape as the id lookup but keyed by slug. The result is wrapped in the separate
     * GetPerformerBySlugEffectResult messages, so handlers can tell which lookup produced it.
     */
    fun getPerformerBySlugEffect(
        performerSlug: String,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = { dispatch ->
        val result = when (val either = getPerformerBySlugLogic.getPerformerBySlug(performerSlug)) {
            is Either.Right -> PerformerPresentation.Message.GetPerformerBySlugEffectResult.Success(either.b)
            is Either.Left -> PerformerPresentation.Message.GetPerformerBySlugEffectResult.Failure(either.a)
        }
        dispatch(result)
    }

    /**
     * Fetches one page of the performer's events with no location filter. The nullable passType
     * and the pageRequest are passed through unchanged, and the outcome is dispatched as
     * GetAllEventsPage.Result.
     */
    fun loadAllEventsPageEffect(
        performerId: Long,
        passType: String?,
        pageRequest: PageRequest,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = { dispatch ->
        val result = when (
            val either = getEventPageForPerformerLogic.getEventPageForPerformer(performerId, passType, pageRequest)
        ) {
            is Either.Right -> PerformerPresentation.Message.GetAllEventsPage.Result.Success(either.b)
            is Either.Left -> PerformerPresentation.Message.GetAllEventsPage.Result.Failure(either.a)
        }
        dispatch(result)
    }

    /**
     * Location-filtered variant of the event page load. The use case takes location before
     * pageRequest, which differs from this method's parameter order, so keep the argument order
     * when editing. The outcome is dispatched as GetNearbyEvents.Result rather than the all-events
     * messages.
     */
    fun loadNearbyEventPageEffect(
        performerId: Long,
        passType: String?,
        pageRequest: PageRequest,
        location: EventRepository.NearbyLocationRequestParam,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = { dispatch ->
        val result = when (
            val either = getEventPageForPerformerNearLocationLogic.getEventPageForPerformerNearLocation(
                performerId,
                passType,
                location,
                pageRequest,
            )
        ) {
            is Either.Right -> PerformerPresentation.Message.GetNearbyEvents.Result.Success(either.b)
            is Either.Left -> PerformerPresentation.Message.GetNearbyEvents.Result.Failure(either.a)
        }
        dispatch(result)
    }

    /**
     * Awaits the last known location from the Rx Single, suspending until it emits, and then
     * dispatches one DeviceLocationResult. If the Single fails, await rethrows that error, so no
     * message is dispatched in that case.
     */
    fun loadCurrentDeviceLocation(): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = { dispatch ->
        val message = locationController.lastLocationSingle()
            .map { locationPair ->
                when (val cityOption = locationPair.first) {
                    is None -> PerformerPresentation.Message.DeviceLocationResult.LocationUnavailable
                    is Some -> {
                        // A city is present here, but its coordinates are still optional.
                        val coordinates = cityOption.t.location
                        // A known city without coordinates is treated exactly like having no city
                        // at all.
                        if (coordinates != null) {
                            // Only this branch carries usable coordinates for the nearby-events
                            // request.
                            PerformerPresentation.Message.DeviceLocationResult.LocationAvailable(coordinates)
                        } else {
                            // Reached when the city exists but has no location, and it yields the
                            // same message as the None branch.
                            PerformerPresentation.Message.DeviceLocationResult.LocationUnavailable
                        }
                    }
                }
            }
            .await()
        dispatch(message as PerformerPresentation.Message)
    }

    /**
     * Unlike the other effects, this one does not block until it finishes. launchIn(this) starts
     * collection in the receiver scope and the lambda returns at once, so updates keep arriving
     * until that scope is cancelled.
     */
    fun observePerformerTrackingStatusUpdatesEffect(
        performerId: Long,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = { dispatch ->
        observePerformerTrackingStatusLogic.observePerformerTrackingStatus(performerId)
            .onEach { either ->
                val result = when (either) {
                    is Either.Right -> PerformerPresentation.Message.ObserveTrackingUpdatesEffectResult.Update(either.b)
                    is Either.Left -> PerformerPresentation.Message.ObserveTrackingUpdatesEffectResult.Failure(either.a)
                }
                // Dispatched once per emitted status, so a Left does not end collection by itself
                // and later emissions can still produce Update messages.
                dispatch(result)
            }
            .launchIn(this)
    }

    /**
     * Ends the indexing view that onPerformerScreenShown started. The action is rebuilt from the
     * same performer, so its name and uri must match the ones used at start. It works through the
     * Impl's repositories directly and never dispatches.
     */
    fun onPerformerScreenHidden(
        performer: Performer,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = {
        // Ends the app indexing view action for this performer
        val impl = indexPerformerStop as IndexPerformerStop.Impl
        val action = impl.appIndexingActionRepository.createPerformerAction(performer)
        impl.appIndexingRepository.appIndexer.endAction(Actions.newView(action.name, action.uri))
    }

    /**
     * Begins an indexing view action built from the performer's name and uri. It should pair with
     * onPerformerScreenHidden for the same performer, and nothing is dispatched.
     */
    fun onPerformerScreenShown(
        performer: Performer,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = {
        // Starts the app indexing view action for this performer
        val impl = indexPerformerStart as IndexPerformerStart.Impl
        val action = impl.appIndexingActionRepository.createPerformerAction(performer)
        impl.appIndexingRepository.appIndexer.startAction(Actions.newView(action.name, action.uri))
    }

    /**
     * Delegates to the TrackPerformer use case, which the property of the same name refers to
     * inside this body. Its result is not dispatched; any status change reaches the screen only
     * through the tracking-status observer.
     */
    fun trackPerformer(
        performer: Performer,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = {
        trackPerformer.trackPerformer(performer)
    }

    /**
     * Mirror of trackPerformer. It calls the untrack use case and dispatches nothing, so the
     * observer effect reports the new status.
     */
    fun untrackPerformer(
        performer: Performer,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message) -> Unit) -> Any? = {
        untrackPerformer.untrackPerformer(performer)
    }

    /**
     * The dispatch here accepts only Navigation messages. Each request type goes to its own
     * navigator, and the two explainer screens are opened with Origin.PERFORMER.
     */
    fun navigate(
        event: PerformerPresentation.Message.Navigation.Request,
    ): suspend CoroutineScope.(dispatch: (PerformerPresentation.Message.Navigation) -> Unit) -> Any? = { dispatch ->
        when (event) {
            // Back is matched by equality with no `is` check, so it carries no data.
            PerformerPresentation.Message.Navigation.Request.Back -> goBackNavigable.navigateBack()
            is PerformerPresentation.Message.Navigation.Request.NflAuthenticatedExplainer ->
                nflAuthenticatedExplainerNavigable.navigateToNflAuthenticatedExplainer(
                    NflAuthenticatedExplainerNavigable.Config(NflAuthenticatedExplainerNavigable.Origin.PERFORMER),
                )
            is PerformerPresentation.Message.Navigation.Request.BuyerGuaranteeExplainer ->
                buyerGuaranteeExplainerNavigable.navigateToBuyerGuaranteeExplainer(
                    BuyerGuaranteeExplainerNavigable.Config(BuyerGuaranteeExplainerNavigable.Origin.PERFORMER),
                )
            is PerformerPresentation.Message.Navigation.Request.EventScreen ->
                eventNavigable.navigateToEvent(event.event)
            is PerformerPresentation.Message.Navigation.Request.Share ->
                shareNavigable.showPerformerShareSheet(event.performer)
        }
        dispatch(PerformerPresentation.Message.Navigation.Result.Success(event))
    }
}

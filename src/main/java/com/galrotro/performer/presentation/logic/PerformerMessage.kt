/*
 * Defines the closed set of messages for the performer screen: user actions such as retries,
 * filter changes, location prompts and explainer taps, navigation requests and their outcomes, and
 * results of asynchronous work such as performer lookups, tracking updates and event page loads.
 * Work with an outcome is grouped under a nested sealed parent whose Success and Failure cases,
 * and sometimes a Request, share that parent, so a handler can match the whole group or a single
 * case. Seven API Failure cases implement GalroTroApiFailureDomain; the tracking-observation
 * Failure does not. Because the hierarchy is sealed, a when expression over PerformerMessage must
 * cover every case or use else.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.domain.common.pagination.PageWithMetadata
import com.galrotro.event.core.model.EventPageNearLocation
import com.galrotro.performer.presentation.AgendaViewTabType
import com.galrotro.performer.presentation.effect.PerformerEffects
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.core.repository.PerformerTrackingRepository
import kotlinx.collections.immutable.ImmutableList

sealed class PerformerMessage {
    /**
     * Holds every input for the nearby-events retry inline: the performer id, the nullable pass
     * type and the device location.
     */
    data class RetryNearbyEvents(
        val performerId: Long,
        val passType: String?,
        val deviceLocation: PerformerModel.DeviceLocation,
    ) : PerformerMessage()

    /**
     * Retries from a PerformerSeed rather than a loaded Performer, so it can be sent before any
     * performer has arrived.
     */
    data class RetryPerformer(val performerSeed: PerformerPresentation.PerformerSeed) : PerformerMessage()

    data class OnPerformerShown(
        val performer: Performer,
        val displayType: PerformerEffects.DisplayType,
    ) : PerformerMessage()

    /**
     * The id and slug lookups have separate result types with identical shapes, so a handler can
     * tell which lookup produced a result.
     */
    sealed class GetPerformerByIdEffectResult : PerformerMessage() {
        data class Success(val performer: Performer) : GetPerformerByIdEffectResult()
        /**
         * Failure results implement GalroTroApiFailureDomain by overriding `failure`, so API
         * errors from any request can be matched and handled through that one interface.
         */
        data class Failure(override val failure: GalroTroApiFailureDomain.Failure) :
            GetPerformerByIdEffectResult(), GalroTroApiFailureDomain
    }

    sealed class GetPerformerBySlugEffectResult : PerformerMessage() {
        data class Success(val performer: Performer) : GetPerformerBySlugEffectResult()
        data class Failure(override val failure: GalroTroApiFailureDomain.Failure) :
            GetPerformerBySlugEffectResult(), GalroTroApiFailureDomain
    }

    /**
     * Unlike the two lookup results, this carries a Performer with no Success or Failure split.
     */
    data class OnPerformerInitiallyProvided(val performer: Performer) : PerformerMessage()

    /**
     * Both cases carry the whole Performer, so matching on Tracking covers either direction.
     */
    sealed class Tracking : PerformerMessage() {
        data class Track(val performer: Performer) : Tracking()
        data class Untrack(val performer: Performer) : Tracking()
    }

    /**
     * This group has results only, with no Request case.
     */
    sealed class ObserveTrackingUpdatesEffectResult : PerformerMessage() {
        data class Update(val trackingStatus: TrackingStatus) : ObserveTrackingUpdatesEffectResult()
        /**
         * This failure does not implement GalroTroApiFailureDomain, so code matching on that
         * interface never sees tracking-observation errors.
         */
        data class Failure(val failure: PerformerTrackingRepository.TrackingStatusObservationFailure) :
            ObserveTrackingUpdatesEffectResult()
    }

    sealed class Navigation : PerformerMessage() {
        /**
         * These Request classes are distinct types from the top-level explainer messages of the
         * same names, so code matching both must qualify them, for example
         * Navigation.Request.MlbVerifiedExplainer.
         */
        sealed class Request : Navigation() {
            data object Back : Request()
            data class Share(val performer: Performer) : Request()
            data class EventScreen(val event: Event) : Request()
            data class BuyerGuaranteeExplainer(val fromPerformer: Performer) : Request()
            data class MlbVerifiedExplainer(val fromPerformer: Performer) : Request()
            data class NflAuthenticatedExplainer(val fromPerformer: Performer) : Request()
            data class OfficialBoxOfficeExplainer(val fromPerformer: Performer) : Request()
        }

        sealed class Result : Navigation() {
            /**
             * Wraps the Request that completed, so one result type covers every request kind and
             * the handler recovers which one by matching on request.
             */
            data class Success(val request: Request) : Result()
        }
    }

    /**
     * LocationUnavailable is a single data object, so every unavailable update is equal to every
     * other.
     */
    sealed class CityLocationUpdate : PerformerMessage() {
        data class LocationAvailable(val location: LatLonLocation) : CityLocationUpdate()
        data object LocationUnavailable : CityLocationUpdate()
    }

    /**
     * Each data object here has one instance and a toString equal to its name, so these messages
     * can be compared with == and logged without extra fields.
     */
    data object LocationPermissionGranted : PerformerMessage()
    data object LocationPromptShown : PerformerMessage()
    data object LocationPromptDismissed : PerformerMessage()
    data object LocationPromptConfirmed : PerformerMessage()
    data object FiltersShown : PerformerMessage()
    data object FiltersDismissed : PerformerMessage()
    data object PerformerFiltersCleared : PerformerMessage()
    /**
     * Carries only the new filter value.
     */
    data class PerformerLocationFilterChanged(
        val newLocationFilter: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter
    ) : PerformerMessage()
    /**
     * Holds the full replacement list of opponents.
     */
    data class PerformerOpponentsFilterChanged(val newOpponents: ImmutableList<EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent>) : PerformerMessage()

    sealed class GetNearbyEvents : PerformerMessage() {
        sealed class Result : GetNearbyEvents() {
            data class Success(val eventPageNearLocation: EventPageNearLocation) : Result()
            data class Failure(override val failure: GalroTroApiFailureDomain.Failure) :
                Result(), GalroTroApiFailureDomain
        }
    }

    sealed class GetInitialAgendaEvents : PerformerMessage() {
        data object Request : GetInitialAgendaEvents()
        sealed class Result : GetInitialAgendaEvents() {
            /**
             * The event, parking and premium pages arrive together in one message, while any
             * failure is reported once for all three.
             */
            data class Success(
                val eventPage: PageWithMetadata<List<Event>>,
                val parkingPage: PageWithMetadata<List<Event>>,
                val premiumPage: PageWithMetadata<List<Event>>,
            ) : Result()

            data class Failure(override val failure: GalroTroApiFailureDomain.Failure) :
                Result(), GalroTroApiFailureDomain
        }
    }

    sealed class GetAgendaEventsPage : PerformerMessage() {
        /**
         * The request is keyed by a taxonomyId string, while its results are keyed by
         * AgendaViewTabType.
         */
        data class Request(val taxonomyId: String) : GetAgendaEventsPage()
        sealed class Result : GetAgendaEventsPage() {
            data class Success(
                val eventPage: PageWithMetadata<List<Event>>,
                val agendaViewTabType: AgendaViewTabType
            ) : Result()

            /**
             * Besides the API failure, this carries the PageRequest and tab that failed, so a
             * handler can tell which page of which tab went wrong without other state.
             */
            data class Failure(
                override val failure: GalroTroApiFailureDomain.Failure,
                val pageRequest: PageRequest,
                val agendaViewTabType: AgendaViewTabType
            ) : Result(), GalroTroApiFailureDomain
        }
    }

    sealed class GetAgendaOpponents : PerformerMessage() {
        sealed class Result : GetAgendaOpponents() {
            /**
             * The star projection means elements are read as Any?, so a consumer has to check or
             * cast them to use them as performers.
             */
            data class Success(val performers: ImmutableList<*>) : Result()
            data class Failure(override val failure: GalroTroApiFailureDomain.Failure) :
                Result(), GalroTroApiFailureDomain
        }
    }
    sealed class GetAllEventsPage : PerformerMessage() {
        sealed class Result : GetAllEventsPage() {
            data class Success(val eventPage: PageWithMetadata<List<Event>>) : Result()
            data class Failure(override val failure: GalroTroApiFailureDomain.Failure) :
                Result(), GalroTroApiFailureDomain
        }
    }

    /**
     * Takes the whole Performer plus the tab, whereas LoadNextAllEventsPage below takes only an id
     * and a nullable pass type.
     */
    data class LoadNextAgendaPage(
        val performer: Performer,
        val agendaViewTabType: AgendaViewTabType
    ) : PerformerMessage()

    data class LoadNextAllEventsPage(val performerId: Long, val passType: String?) : PerformerMessage()

    /**
     * Top-level explainer messages sit beside the Navigation.Request classes with matching names.
     */
    data class OfficialBoxOfficeExplainer(val fromPerformer: Performer) : PerformerMessage()

    data object VerifiedByGalroTroExplainer : PerformerMessage()
    data object VerifiedByGalroTroDismissed : PerformerMessage()
    data object VerifiedPerformerDismissed : PerformerMessage()
    /**
     * Pairs the clicked link string with the explainer config it came from.
     */
    data class VerifiedPerformerLinkClicked(
        val link: String,
        val config: VerifiedPerformerExplainerConfig
    ) : PerformerMessage()

    data class MlbVerifiedExplainer(val fromPerformer: Performer) : PerformerMessage()
    data class NflAuthenticatedExplainer(val fromPerformer: Performer) : PerformerMessage()

    data class BuyerGuaranteeExplainer(val fromPerformer: Performer) : PerformerMessage()
    /**
     * Dismissal and learn-more clicks are data objects with no payload.
     */
    data object BuyerGuaranteeDismissed : PerformerMessage()
    data object BuyerGuaranteeLearnMoreClicked : PerformerMessage()
}

/*
 * Builds the browse list screen's effects as suspend lambdas that take a dispatch callback, so a
 * caller runs each one in a coroutine scope and feeds any produced Message back. List loading
 * hands the captured arguments and this instance to loadListContentEffect. The tracking effects
 * write event and performer tracking through TrackingService and dispatch nothing. Members of
 * BrowseListProvidedEffects are forwarded to the proxy from the provided effects helper. The
 * internal dependencies are read by extension functions defined alongside, such as the chip bar
 * page and list content loaders.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.core.repository.BrowseRepository
import com.galrotro.android.browse.presentation.BrowseDateFilterEffects
import com.galrotro.android.browse.presentation.BrowseLocationEffects
import com.galrotro.android.browse.presentation.TrackingWriteEffects
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import com.galrotro.tracking.core.domain.ObserveTrackedEvents
import com.galrotro.tracking.core.domain.ObserveTrackedPerformers
import com.galrotro.tracking.core.domain.SetEventTracking
import com.galrotro.tracking.core.domain.SetPerformerTracking
import com.galrotro.tracking.core.domain.TrackEvent
import com.galrotro.tracking.core.domain.TrackPerformer
import com.galrotro.tracking.core.domain.UntrackEvent
import com.galrotro.tracking.core.domain.UntrackPerformer
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.service.TrackingService
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Dependencies are internal so that extension functions in this module can reach the repository
 * and use cases through this instance as receiver. providedEffectsHelper is only a constructor
 * parameter, consumed by the delegation clause.
 */
@Inject
class BrowseListEffects(
    internal val browseRepository: BrowseRepository,
    internal val locationEffects: BrowseLocationEffects,
    internal val dateFilterEffects: BrowseDateFilterEffects,
    internal val observeAuthUserLogic: ObserveAuthUserLogic,
    internal val observeTrackedEventsLogic: ObserveTrackedEvents,
    internal val trackEventLogic: TrackEvent,
    internal val setEventTrackingLogic: SetEventTracking,
    internal val setPerformerTrackingLogic: SetPerformerTracking,
    internal val untrackEventLogic: UntrackEvent,
    internal val observeTrackedPerformersLogic: ObserveTrackedPerformers,
    internal val trackPerformerLogic: TrackPerformer,
    internal val untrackPerformerLogic: UntrackPerformer,
    internal val pricingPreferenceRepository: PricingPreferenceRepository,
    val reviewPromptRequester: ReviewPromptRequester,
    providedEffectsHelper: ProvidedEffectsHelper<BrowseListProvidedEffects>,
) : BrowseListProvidedEffects by providedEffectsHelper.proxied(),
    TrackingWriteEffects<Message> {

    /**
     * Dispatches exactly one message per run, the loaded content or the failure (a timeout
     * included), so a failed load still produces a message.
     */
    fun loadListContent(
        currentResourcePath: String,
        listQuery: BrowseListQuery?,
        location: BrowseCityLocation?,
        currentFilter: DateFilter,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        loadListContentEffect(
            dateFilter = currentFilter,
            effects = this@BrowseListEffects,
            cityLocation = location,
            listQuery = listQuery,
            resourcePath = currentResourcePath,
            dispatch = dispatch,
        )
    }

    /**
     * eventId is parsed with toLong, so a non-numeric id throws NumberFormatException when the
     * effect runs, not when it is created. The injected SetEventTracking must be a TrackingService
     * at runtime for the cast to succeed.
     */
    override fun setEventTracking(
        eventId: String,
        source: String?,
        isTracked: Boolean,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (setEventTrackingLogic as TrackingService).setEventTracking(eventId.toLong(), isTracked, source)
    }

    /**
     * Makes the same service call as untrackEvent, differing only in the true flag and a null
     * source; event.id is passed as is, with no parsing step.
     */
    override fun trackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (trackEventLogic as TrackingService).setEventTracking(event.id, true, null)
    }

    /**
     * Counterpart of trackEvent: the same setEventTracking call with false, and no message
     * dispatched afterwards.
     */
    override fun untrackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (untrackEventLogic as TrackingService).setEventTracking(event.id, false, null)
    }

    /**
     * Argument order differs from setEventTracking: here isTracked comes before source, and the id
     * is already a Long, so no parsing can fail.
     */
    override fun setPerformerTracking(
        performerId: Long,
        isTracked: Boolean,
        source: String?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (setPerformerTrackingLogic as TrackingService).setPerformerTracking(performerId, isTracked, source)
    }

    /**
     * Goes through trackPerformer with an explicit TrackingStatus instead of a boolean;
     * untrackPerformer makes the same call with NOT_TRACKED.
     */
    override fun trackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (trackPerformerLogic as TrackingService).trackPerformer(performer, TrackingStatus.TRACKED)
    }

    /**
     * Like every write effect here, this ignores the dispatch callback and reports no result.
     */
    override fun untrackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        (untrackPerformerLogic as TrackingService).trackPerformer(performer, TrackingStatus.NOT_TRACKED)
    }

    /**
     * Each field holds a provider, not a value, so dependencies are resolved only when invoke
     * runs.
     */
    class MetroFactory(
        @JvmField val browseRepository: Provider<BrowseRepository>,
        @JvmField val locationEffects: Provider<BrowseLocationEffects>,
        @JvmField val dateFilterEffects: Provider<BrowseDateFilterEffects>,
        @JvmField val observeAuthUserLogic: Provider<ObserveAuthUserLogic>,
        @JvmField val observeTrackedEventsLogic: Provider<ObserveTrackedEvents>,
        @JvmField val trackEventLogic: Provider<TrackEvent>,
        @JvmField val setEventTrackingLogic: Provider<SetEventTracking>,
        @JvmField val setPerformerTrackingLogic: Provider<SetPerformerTracking>,
        @JvmField val untrackEventLogic: Provider<UntrackEvent>,
        @JvmField val observeTrackedPerformersLogic: Provider<ObserveTrackedPerformers>,
        @JvmField val trackPerformerLogic: Provider<TrackPerformer>,
        @JvmField val untrackPerformerLogic: Provider<UntrackPerformer>,
        @JvmField val pricingPreferenceRepository: Provider<PricingPreferenceRepository>,
        @JvmField val reviewPromptRequester: Provider<ReviewPromptRequester>,
        @JvmField val providedEffectsHelper: Provider<ProvidedEffectsHelper<BrowseListProvidedEffects>>,
    ) : Provider<BrowseListEffects> {
        /**
         * Every call builds a new BrowseListEffects and calls each provider once, in constructor
         * order.
         */
        override fun invoke(): BrowseListEffects = BrowseListEffects(browseRepository(), locationEffects(), dateFilterEffects(), observeAuthUserLogic(), observeTrackedEventsLogic(), trackEventLogic(), setEventTrackingLogic(), setPerformerTrackingLogic(), untrackEventLogic(), observeTrackedPerformersLogic(), trackPerformerLogic(), untrackPerformerLogic(), pricingPreferenceRepository(), reviewPromptRequester(), providedEffectsHelper())
    }
}

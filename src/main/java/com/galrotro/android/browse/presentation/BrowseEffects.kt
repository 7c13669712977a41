package com.galrotro.android.browse.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.di.AuthApplicationModule
import com.galrotro.android.browse.core.repository.BrowseFeedCache
import com.galrotro.android.browse.core.repository.BrowseRepository
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.notificationhub.core.repository.NotificationHubRepository
import com.galrotro.android.notificationhub.core.store.NotificationHubReceiptStore
import com.galrotro.android.promocodes.core.repository.PromoCodeToastVisibilityRepository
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
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import kotlinx.coroutines.CoroutineScope

/**
 * Tracking writes are implemented here, while every other effect comes from the proxy built by
 * helper.proxied(). Each effect returns a suspend lambda that receives the message dispatcher.
 */
public class BrowseEffects(
  val browseRepository: BrowseRepository,
  val browseFeedCache: BrowseFeedCache,
  val locationEffects: BrowseLocationEffects,
  val dateFilterEffects: BrowseDateFilterEffects,
  val observeAuthUserLogic: ObserveAuthUserLogic,
  val observeTrackedEventsLogic: ObserveTrackedEvents,
  val trackEventLogic: TrackEvent,
  val setEventTrackingLogic: SetEventTracking,
  val setPerformerTrackingLogic: SetPerformerTracking,
  val untrackEventLogic: UntrackEvent,
  val observeTrackedPerformersLogic: ObserveTrackedPerformers,
  val trackPerformerLogic: TrackPerformer,
  val untrackPerformerLogic: UntrackPerformer,
  val notificationHubRepository: NotificationHubRepository,
  val notificationHubReceiptStore: NotificationHubReceiptStore,
  val incentiveProgramRepository: IncentiveProgramRepository,
  val promoCodeToastVisibilityRepository: PromoCodeToastVisibilityRepository,
  val pricingPreferenceRepository: PricingPreferenceRepository,
  val reviewPromptRequester: ReviewPromptRequester,
  helper: ProvidedEffectsHelper,
) : BrowseProvidedEffects by helper.proxied(),
  TrackingWriteEffects<Message> {

  /**
   * The arguments reach setEventTrackingLogic in a different order (id, tracked, source) than this
   * method declares (id, source, tracked).
   */
  public override fun setEventTracking(
    eventId: String,
    trackingSource: String?,
    tracked: Boolean,
  ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    setEventTrackingLogic(eventId, tracked, trackingSource)
  }

  /**
   * None of the tracking effects call the dispatcher, so they never produce a Message.
   */
  public override fun trackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    trackEventLogic(event)
  }

  public override fun untrackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    untrackEventLogic(event)
  }

  public override fun trackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    trackPerformerLogic(performer)
  }

  public override fun untrackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    untrackPerformerLogic(performer)
  }

  /**
   * The parameter order here matches setPerformerTrackingLogic, unlike setEventTracking.
   */
  public override fun setPerformerTracking(
    performerId: Long,
    tracked: Boolean,
    trackingSource: String?,
  ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    setPerformerTrackingLogic(performerId, tracked, trackingSource)
  }

  /**
   * Every invoke() builds a new BrowseEffects. DoubleCheck dependencies are created once and
   * reused across calls, but the nested MetroFactory and module factories are invoked again on
   * each call.
   */
  public class MetroFactory : Provider<BrowseEffects> {
    val browseRepository: DoubleCheck<BrowseRepository>

    val browseFeedCache: DoubleCheck<BrowseFeedCache>

    val locationEffects: BrowseLocationEffects.MetroFactory

    val dateFilterEffects: BrowseDateFilterEffects.MetroFactory

    val observeAuthUserLogic: AuthApplicationModule.ProvideObserveAuthUserUpdatesLogicMetroFactory

    val observeTrackedEventsLogic: DoubleCheck<ObserveTrackedEvents>

    val trackEventLogic: DoubleCheck<TrackEvent>

    val setEventTrackingLogic: DoubleCheck<SetEventTracking>

    val setPerformerTrackingLogic: DoubleCheck<SetPerformerTracking>

    val untrackEventLogic: DoubleCheck<UntrackEvent>

    val observeTrackedPerformersLogic: DoubleCheck<ObserveTrackedPerformers>

    val trackPerformerLogic: DoubleCheck<TrackPerformer>

    val untrackPerformerLogic: DoubleCheck<UntrackPerformer>

    val notificationHubRepository: DoubleCheck<NotificationHubRepository>

    val notificationHubReceiptStore: DoubleCheck<NotificationHubReceiptStore>

    val incentiveProgramRepository: DoubleCheck<IncentiveProgramRepository>

    val promoCodeToastVisibilityRepository: DoubleCheck<PromoCodeToastVisibilityRepository>

    val pricingPreferenceRepository: LegacySingletonToApplicationScopeBridgeModule.ProvidePricingPreferenceRepositoryMetroFactory

    val reviewPromptRequester: LegacySingletonToApplicationScopeBridgeModule.ProvideReviewPromptRequesterMetroFactory

    val providedEffectsHelper: DoubleCheck<ProvidedEffectsHelper>

    /**
     * The order of the parameters mirrors the BrowseEffects constructor, which invoke() fills by
     * position.
     */
    constructor(browseRepository: DoubleCheck<BrowseRepository>, browseFeedCache: DoubleCheck<BrowseFeedCache>, locationEffects: BrowseLocationEffects.MetroFactory, dateFilterEffects: BrowseDateFilterEffects.MetroFactory, observeAuthUserLogic: AuthApplicationModule.ProvideObserveAuthUserUpdatesLogicMetroFactory, observeTrackedEventsLogic: DoubleCheck<ObserveTrackedEvents>, trackEventLogic: DoubleCheck<TrackEvent>, setEventTrackingLogic: DoubleCheck<SetEventTracking>, setPerformerTrackingLogic: DoubleCheck<SetPerformerTracking>, untrackEventLogic: DoubleCheck<UntrackEvent>, observeTrackedPerformersLogic: DoubleCheck<ObserveTrackedPerformers>, trackPerformerLogic: DoubleCheck<TrackPerformer>, untrackPerformerLogic: DoubleCheck<UntrackPerformer>, notificationHubRepository: DoubleCheck<NotificationHubRepository>, notificationHubReceiptStore: DoubleCheck<NotificationHubReceiptStore>, incentiveProgramRepository: DoubleCheck<IncentiveProgramRepository>, promoCodeToastVisibilityRepository: DoubleCheck<PromoCodeToastVisibilityRepository>, pricingPreferenceRepository: LegacySingletonToApplicationScopeBridgeModule.ProvidePricingPreferenceRepositoryMetroFactory, reviewPromptRequester: LegacySingletonToApplicationScopeBridgeModule.ProvideReviewPromptRequesterMetroFactory, providedEffectsHelper: DoubleCheck<ProvidedEffectsHelper>) {
      this.browseRepository = browseRepository
      this.browseFeedCache = browseFeedCache
      this.locationEffects = locationEffects
      this.dateFilterEffects = dateFilterEffects
      this.observeAuthUserLogic = observeAuthUserLogic
      this.observeTrackedEventsLogic = observeTrackedEventsLogic
      this.trackEventLogic = trackEventLogic
      this.setEventTrackingLogic = setEventTrackingLogic
      this.setPerformerTrackingLogic = setPerformerTrackingLogic
      this.untrackEventLogic = untrackEventLogic
      this.observeTrackedPerformersLogic = observeTrackedPerformersLogic
      this.trackPerformerLogic = trackPerformerLogic
      this.untrackPerformerLogic = untrackPerformerLogic
      this.notificationHubRepository = notificationHubRepository
      this.notificationHubReceiptStore = notificationHubReceiptStore
      this.incentiveProgramRepository = incentiveProgramRepository
      this.promoCodeToastVisibilityRepository = promoCodeToastVisibilityRepository
      this.pricingPreferenceRepository = pricingPreferenceRepository
      this.reviewPromptRequester = reviewPromptRequester
      this.providedEffectsHelper = providedEffectsHelper
    }

    /**
     * The arguments are positional and must stay in the same order as the BrowseEffects
     * constructor. Several neighbouring parameters differ only by name, such as the tracking
     * logics, so a reordering that still compiles is not caught by type alone.
     */
    public override operator fun invoke(): BrowseEffects = BrowseEffects(browseRepository.value, browseFeedCache.value, locationEffects.invoke(), dateFilterEffects.invoke(), observeAuthUserLogic.invoke(), observeTrackedEventsLogic.value, trackEventLogic.value, setEventTrackingLogic.value, setPerformerTrackingLogic.value, untrackEventLogic.value, observeTrackedPerformersLogic.value, trackPerformerLogic.value, untrackPerformerLogic.value, notificationHubRepository.value, notificationHubReceiptStore.value, incentiveProgramRepository.value, promoCodeToastVisibilityRepository.value, pricingPreferenceRepository.invoke(), reviewPromptRequester.invoke(), providedEffectsHelper.value)
  }
}

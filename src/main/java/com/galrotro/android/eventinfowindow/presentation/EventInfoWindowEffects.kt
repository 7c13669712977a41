/*
 * Supplies the side effects for the event info window. Each effect is a suspend function that runs
 * in a coroutine scope and gets a dispatch callback for sending EventInfoWindowMessage values
 * back. Navigation and sharing switch to the main dispatcher. The observe effects keep collecting
 * and turn each tracking status or error into a message. The tracking effects build analytics
 * events from an Event or a promotion and pass them to ActionTracker or to the tracking toggle.
 */
package com.galrotro.android.eventinfowindow.presentation

import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.eventinfowindow.core.logic.ObserveEventTrackingStatusLogic
import com.galrotro.android.eventinfowindow.core.logic.ObserveTrackingErrorsLogic
import com.galrotro.android.eventinfowindow.core.logic.ToggleEventTrackingLogic
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.hasImage
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumPromotionDisplayType
import com.galrotro.java.tracker.TsmEnumPromotionUiOrigin
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin
import com.galrotro.java.tracker.TsmEventInfoModalClose
import com.galrotro.java.tracker.TsmEventInfoModalShow
import com.galrotro.java.tracker.TsmPromotionShow
import com.galrotro.java.tracker.TsmUserEventTrack
import com.galrotro.java.tracker.TsmUserEventUntrack
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.tracking.data.bridging.toggle
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * Created through the nested MetroFactory. The closeScreen, openDirections and
 * openMoreEventsAtVenue effects are not written here and go to the helper's delegate; the other
 * effects are written in this class.
 */
@Inject
class EventInfoWindowEffects(
  helper: ProvidedEffectsHelper<EventInfoWindowProvidedEffects>,
  private val observeEventTrackingStatusLogic: ObserveEventTrackingStatusLogic,
  private val observeTrackingErrorsLogic: ObserveTrackingErrorsLogic,
  private val toggleEventTrackingLogic: ToggleEventTrackingLogic,
  private val navigator: Navigator,
  private val actionTracker: ActionTracker,
  private val eventShareNavigable: EventShareNavigable,
) : EventInfoWindowProvidedEffects {
  /**
   * The delegate comes from the injected helper. The three interface overrides below call it and
   * add nothing of their own.
   */
  private val delegate =
    helper.proxied()

  override fun closeScreen(): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any? = delegate.closeScreen()

  override fun openDirections(venue: Venue): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any? =
      delegate.openDirections(venue)

  override fun openMoreEventsAtVenue(venue: Venue): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Any? =
      delegate.openMoreEventsAtVenue(venue)

  /**
   * Builds performer arguments from the performer object alone, passing null for the three extra
   * arguments. Nothing is dispatched back.
   */
  fun navigateToPerformer(performer: Performer): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    {
      // Navigation is done on the main thread.
      withContext(Dispatchers.Main) {
        navigator.navigate(
          PerformerNavDestination(PerformerNavDestination.PerformerArgs.ByPerformerObject(performer, null, null, null)),
        )
      }
    }

  /**
   * Dispatches one OnTrackingError message for each error the logic emits for this event id. It
   * suspends until the stream ends or the scope is cancelled.
   */
  fun observeTrackingErrors(eventId: Long): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    { dispatch ->
      observeTrackingErrorsLogic
        .invoke(eventId)
        .collect { error ->
          dispatch(EventInfoWindowMessage.OnTrackingError(error))
        }
    }

  /**
   * The tracking state comes as an RxJava 2 source and is bridged to a Flow by asFlow. Collecting
   * it suspends this effect for as long as the source emits.
   */
  fun observeTrackingStatus(eventId: Long): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    { dispatch ->
      observeEventTrackingStatusLogic.trackingHandler
        .isTracked(eventId, EntityType.EVENT)
        .asFlow()
        .collect {
          // Each emitted tracked flag is dispatched, even when it equals the previous value.
          dispatch(EventInfoWindowMessage.OnTrackingStatusChanged(it))
        }
    }

  /**
   * Runs the share on the main dispatcher, like navigation does.
   */
  fun shareEvent(event: Event): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    {
      withContext(Dispatchers.Main) {
        eventShareNavigable.shareEvent(event)
      }
    }

  /**
   * Both the track and the untrack analytics events are built before toggle is called, and all
   * three are passed to it. The untrack event carries only photo, price, score and origin. The
   * title, performer and venue fields exist only on the track event.
   */
  fun toggleTracking(event: Event): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    {
      val track = TsmUserEventTrack(event.id)
      track.has_photo = event.hasImage()
      track._event_title = event.title
      track._event_short_title = event.shortTitle
      track._event_datetime_local = event.dateTimeLocal.toString()
      track.lowest_price = event.stats.lowestAllInPrice
      track._performer_name = event.primaryPerformer?.name
      track.score = BigDecimal(event.score)
      track._venue_name = event.venue?.name
      track._venue_city = event.venue?.city
      track._venue_state = event.venue?.state
      track.ui_origin = TsmEnumUserEventUiOrigin.EVENT

      val untrack = TsmUserEventUntrack(event.id)
      untrack.has_photo = event.hasImage()
      untrack.lowest_price = event.stats.lowestAllInPrice
      untrack.score = BigDecimal(event.score)
      untrack.ui_origin = TsmEnumUserEventUiOrigin.EVENT

      toggleEventTrackingLogic.trackingHandler.toggle(event, track, untrack)
    }

  /**
   * The close event records whether the event has a map (map != null) and whether it is general
   * admission. The show event below records the same fields.
   */
  fun trackModalClose(event: Event): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    {
      actionTracker.track(
        TsmEventInfoModalClose(event.id, event.isGeneralAdmission, event.map != null),
      )
    }

  fun trackModalShow(event: Event): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    {
      actionTracker.track(
        TsmEventInfoModalShow(event.id, event.isGeneralAdmission, event.map != null),
      )
    }

  /**
   * Does nothing when promotions is null, when no promotion has the given id, or when that id is
   * not a whole number. For example, "42" becomes 42L and is tracked, while "abc" gives null and
   * is skipped. If two promotions share an id, the first one wins.
   */
  fun trackPromotionShown(
    promotions: EventPromotions?,
    promotionId: String,
  ): suspend CoroutineScope.((EventInfoWindowMessage) -> Unit) -> Unit =
    {
      val promotion =
        promotions
          ?.promotions
          ?.firstOrNull { it.id == promotionId }
      val id = promotion?.id?.toLongOrNull()
      if (promotion != null && id != null) {
        // An Unknown promotion is still tracked, with display_type left null.
        val promotionType =
          when (promotion) {
            is EventPromotion.EventDetail ->
              TsmEnumPromotionDisplayType.EVENT_DETAIL
            is EventPromotion.PriceDrop ->
              TsmEnumPromotionDisplayType.PRICE_DROP
            is EventPromotion.Unknown ->
              null
          }
        val show = TsmPromotionShow(id)
        show.display_type = promotionType
        // A missing or non-numeric event id is sent as null. The show event is still tracked.
        show.event_id = promotions?.eventId?.toLongOrNull()
        show.ui_origin = TsmEnumPromotionUiOrigin.EVENT_INFO
        actionTracker.track(show)
      }
    }

  /**
   * Metro provider. Each call to invoke gets every dependency from its provider and passes them to
   * the constructor in the same order as the parameters.
   */
  class MetroFactory(
    @JvmField val helper: dev.zacsweers.metro.Provider<ProvidedEffectsHelper<EventInfoWindowProvidedEffects>>,
    @JvmField val observeEventTrackingStatusLogic: dev.zacsweers.metro.Provider<ObserveEventTrackingStatusLogic>,
    @JvmField val observeTrackingErrorsLogic: dev.zacsweers.metro.Provider<ObserveTrackingErrorsLogic>,
    @JvmField val toggleEventTrackingLogic: dev.zacsweers.metro.Provider<ToggleEventTrackingLogic>,
    @JvmField val navigator: dev.zacsweers.metro.Provider<Navigator>,
    @JvmField val actionTracker: dev.zacsweers.metro.Provider<ActionTracker>,
    @JvmField val eventShareNavigable: dev.zacsweers.metro.Provider<EventShareNavigable>,
  ) : dev.zacsweers.metro.Provider<EventInfoWindowEffects> {
    override fun invoke(): EventInfoWindowEffects =
      EventInfoWindowEffects(
        helper(),
        observeEventTrackingStatusLogic(),
        observeTrackingErrorsLogic(),
        toggleEventTrackingLogic(),
        navigator(),
        actionTracker(),
        eventShareNavigable(),
      )
  }
}

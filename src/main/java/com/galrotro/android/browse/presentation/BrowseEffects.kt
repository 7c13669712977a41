/*
 * Builds the effects for the browse screen: suspend lambdas that get a dispatch function and
 * either write tracking state or collect flows, turning each emission into a Message. The write
 * effects cast their injected logic objects to TrackingService and never dispatch. The observe
 * effects collect with launchIn(this), so collection stops when the scope the effect runs in is
 * cancelled. navigateToDestination maps a tapped Destination to a navigation effect and sends list
 * destinations through navigateToListDestination. DateFilter.toDateRange turns a filter into
 * local-time ISO-8601 start and end strings, and MetroFactory assembles BrowseEffects from its
 * providers.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.di.AuthApplicationModule
import com.galrotro.android.browse.core.repository.BrowseFeedCache
import com.galrotro.android.browse.core.repository.BrowseRepository
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.notificationhub.core.repository.NotificationHubRepository
import com.galrotro.android.notificationhub.data.repository.IterableNotificationHubRepository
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.android.notificationhub.data.store.SharedPreferencesNotificationHubReceiptStore
import com.galrotro.android.promocodes.data.repository.InMemoryPromoCodeToastVisibilityRepository
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.repository.GalroTroPerformerTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.toListQuery
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import oolong.Effect
import oolong.effect.none

/**
 * Kotlin delegation evaluates helper.proxied() once, when the object is built, and forwards every
 * BrowseProvidedEffects member to that result. The TrackingWriteEffects members are written out
 * below. MetroFactory.invoke passes the constructor arguments by position, in this order.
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
  helper: ProvidedEffectsHelper<BrowseProvidedEffects>,
) : BrowseProvidedEffects by helper.proxied(),
  TrackingWriteEffects<Message> {

  /**
   * The returned effect never calls dispatch. When it runs, eventId.toLong() throws
   * NumberFormatException for any id that is not a decimal Long, such as an empty string. The cast
   * throws ClassCastException unless setEventTrackingLogic is a TrackingService.
   */
  public override fun setEventTracking(
    eventId: String,
    trackingSource: String?,
    tracked: Boolean,
  ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    (setEventTrackingLogic as TrackingService).setEventTracking(eventId.toLong(), tracked, trackingSource)
  }

  /**
   * Tracking an event goes through TrackingService.setEventTracking with tracked = true and a null
   * tracking source, so it ends in the same call that setEventTracking above makes.
   */
  public override fun trackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    (trackEventLogic as TrackingService).setEventTracking(event.id, true, null)
  }

  /**
   * Mirrors trackEvent with tracked = false, and needs untrackEventLogic to be a TrackingService.
   */
  public override fun untrackEvent(event: Event): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    (untrackEventLogic as TrackingService).setEventTracking(event.id, false, null)
  }

  /**
   * Performers are written by status instead of a Boolean: TRACKED here and NOT_TRACKED in
   * untrackPerformer.
   */
  public override fun trackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    (trackPerformerLogic as TrackingService).trackPerformer(performer, TrackingStatus.TRACKED)
  }

  public override fun untrackPerformer(performer: Performer): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    (untrackPerformerLogic as TrackingService).trackPerformer(performer, TrackingStatus.NOT_TRACKED)
  }

  /**
   * Unlike setEventTracking, the id already arrives as a Long, so nothing is parsed, and the
   * source string is passed through unchanged, null included.
   */
  public override fun setPerformerTracking(
    performerId: Long,
    tracked: Boolean,
    trackingSource: String?,
  ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    (setPerformerTrackingLogic as TrackingService).setPerformerTracking(performerId, tracked, trackingSource)
  }

  /** Dispatches whether a user is signed in, once per change. */
  public fun observeAuthUser(): Effect<Message> = { dispatch ->
    observeAuthUserLogic().map { authUser -> authUser != null }
      .distinctUntilChanged()
      .onEach { isLoggedIn -> dispatch(Message.OnAuthStateChanged(isLoggedIn)) }
      .launchIn(this)
  }

  /** Dispatches the ids of the tracked events on every change; needs the GalroTro event repository. */
  public fun observeTrackedEvents(): Effect<Message> = { dispatch ->
    ((observeTrackedEventsLogic as TrackingService).eventTrackingRepository as GalroTroEventTrackingRepository)
      .observeTrackedEventIds()
      .onEach { ids -> dispatch(Message.OnTrackedEventsChanged(ids.mapNotNull { it.toLegacyEventIdOrNull() }.toSet())) }
      .launchIn(this)
  }

  /** Dispatches the ids of the tracked performers on every change; needs the GalroTro performer repository. */
  public fun observeTrackedPerformers(): Effect<Message> = { dispatch ->
    ((observeTrackedPerformersLogic as TrackingService).performerTrackingRepository as GalroTroPerformerTrackingRepository)
      .observeTrackedPerformerIds()
      .onEach { ids -> dispatch(Message.OnTrackedPerformersChanged(ids)) }
      .launchIn(this)
  }

  /** Dispatches the preferred pricing option on every emission, repeats included. */
  public fun observePricingOption(): Effect<Message> = { dispatch ->
    pricingPreferenceRepository.pricingOptionFlow
      .onEach { option -> dispatch(Message.OnPricingOptionChanged(option)) }
      .launchIn(this)
  }

  /** Dispatches the incentive program status as the home toast shows it. */
  public fun observeIncentiveProgramToast(): Effect<Message> = { dispatch ->
    incentiveProgramRepository.status(IncentiveProgramSurface.BrowseToast)
      .onEach { status -> dispatch(Message.OnIncentiveProgramStatusChanged(status)) }
      .launchIn(this)
  }

  /** Dispatches whether the promo code toast is up; needs the in-memory repository. */
  public fun observePromoCodeToastVisibility(): Effect<Message> = { dispatch ->
    (promoCodeToastVisibilityRepository as InMemoryPromoCodeToastVisibilityRepository).isToastVisible
      .onEach { isVisible -> dispatch(Message.OnPromoCodeToastVisibilityChanged(isVisible)) }
      .launchIn(this)
  }

  /** Dispatches whether a hub notification was received, once per change. */
  /** Dispatches the hub's unread message count, once per change of the inbox snapshot. */
  public fun observeUnreadNotificationCount(): Effect<Message> = { dispatch ->
    (notificationHubRepository as IterableNotificationHubRepository).messages
      .map { messages -> messages.count { !it.isRead } }
      .distinctUntilChanged()
      .onEach { count -> dispatch(Message.OnUnreadNotificationCountChanged(count)) }
      .launchIn(this)
  }

  /**
   * distinctUntilChanged drops a flag equal to the one before it, so a true stored twice in a row
   * is dispatched once. The cast throws ClassCastException unless the injected store is the
   * SharedPreferences implementation.
   */
  public fun observeHubNotificationReceipt(): Effect<Message> = { dispatch ->
    (notificationHubReceiptStore as SharedPreferencesNotificationHubReceiptStore).hasReceivedNotification
      .distinctUntilChanged()
      .onEach { hasReceipt -> dispatch(Message.OnHubNotificationReceiptChanged(hasReceipt)) }
      .launchIn(this)
  }

  /**
   * Each invoke builds a new BrowseEffects. Dependencies held in DoubleCheck are read through
   * value, while the nested factory dependencies are invoked on every build.
   */
  public class MetroFactory : Provider<BrowseEffects> {
    /**
     * A DoubleCheck creates its instance on the first read and then hands that same instance to
     * every BrowseEffects this factory builds. The same holds for every DoubleCheck field below.
     */
    val browseRepository: DoubleCheck<BrowseRepository>

    val browseFeedCache: DoubleCheck<BrowseFeedCache>

    /**
     * These are held as factories, not cached instances: locationEffects and dateFilterEffects are
     * produced by calling invoke for each BrowseEffects that is built.
     */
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

    /**
     * These two module factories are also invoked on every build instead of being read from a
     * DoubleCheck.
     */
    val pricingPreferenceRepository: LegacySingletonToApplicationScopeBridgeModule.ProvidePricingPreferenceRepositoryMetroFactory

    val reviewPromptRequester: LegacySingletonToApplicationScopeBridgeModule.ProvideReviewPromptRequesterMetroFactory

    val providedEffectsHelper: DoubleCheck<ProvidedEffectsHelper<BrowseProvidedEffects>>

    /**
     * Stores each provider as given, and nothing is resolved until invoke runs.
     */
    constructor(browseRepository: DoubleCheck<BrowseRepository>, browseFeedCache: DoubleCheck<BrowseFeedCache>, locationEffects: BrowseLocationEffects.MetroFactory, dateFilterEffects: BrowseDateFilterEffects.MetroFactory, observeAuthUserLogic: AuthApplicationModule.ProvideObserveAuthUserUpdatesLogicMetroFactory, observeTrackedEventsLogic: DoubleCheck<ObserveTrackedEvents>, trackEventLogic: DoubleCheck<TrackEvent>, setEventTrackingLogic: DoubleCheck<SetEventTracking>, setPerformerTrackingLogic: DoubleCheck<SetPerformerTracking>, untrackEventLogic: DoubleCheck<UntrackEvent>, observeTrackedPerformersLogic: DoubleCheck<ObserveTrackedPerformers>, trackPerformerLogic: DoubleCheck<TrackPerformer>, untrackPerformerLogic: DoubleCheck<UntrackPerformer>, notificationHubRepository: DoubleCheck<NotificationHubRepository>, notificationHubReceiptStore: DoubleCheck<NotificationHubReceiptStore>, incentiveProgramRepository: DoubleCheck<IncentiveProgramRepository>, promoCodeToastVisibilityRepository: DoubleCheck<PromoCodeToastVisibilityRepository>, pricingPreferenceRepository: LegacySingletonToApplicationScopeBridgeModule.ProvidePricingPreferenceRepositoryMetroFactory, reviewPromptRequester: LegacySingletonToApplicationScopeBridgeModule.ProvideReviewPromptRequesterMetroFactory, providedEffectsHelper: DoubleCheck<ProvidedEffectsHelper<BrowseProvidedEffects>>) {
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
     * The arguments are positional and follow the BrowseEffects constructor order, so a change
     * there needs the same change here.
     */
    public override operator fun invoke(): BrowseEffects = BrowseEffects(browseRepository.value, browseFeedCache.value, locationEffects.invoke(), dateFilterEffects.invoke(), observeAuthUserLogic.invoke(), observeTrackedEventsLogic.value, trackEventLogic.value, setEventTrackingLogic.value, setPerformerTrackingLogic.value, untrackEventLogic.value, observeTrackedPerformersLogic.value, trackPerformerLogic.value, untrackPerformerLogic.value, notificationHubRepository.value, notificationHubReceiptStore.value, incentiveProgramRepository.value, promoCodeToastVisibilityRepository.value, pricingPreferenceRepository.invoke(), reviewPromptRequester.invoke(), providedEffectsHelper.value)
  }
}

/**
 * Resolves a tapped [destination] to the navigation effect to run. Unknown or
 * missing destinations produce no effect.
 */
internal fun navigateToDestination(
  effects: BrowseEffects,
  destination: Destination?,
  location: BrowseCityLocation?,
  dateFilter: DateFilter,
): Effect<Message> = when (destination) {
  is Destination.Event -> effects.navigateToEvent(destination.id.value)
  is Destination.Performer -> effects.navigateToPerformer(destination.id)
  is Destination.Venue -> effects.navigateToVenue(destination.id)
  is Destination.Url -> effects.navigateToDeepLink(destination.url)
  is Destination.BrowseList -> navigateToListDestination(effects, destination, location, dateFilter)
  // Destination.Unknown and a null destination both fall through to none(), so tapping either one
  // dispatches nothing.
  Destination.Unknown, null -> none()
}

/**
 * Accepts any Destination and narrows it itself, so it can be called without a type check first.
 */
internal fun navigateToListDestination(
  effects: BrowseEffects,
  destination: Destination,
  location: BrowseCityLocation?,
  dateFilter: DateFilter,
): Effect<Message> {
  // A destination that is not a BrowseList yields none() instead of throwing.
  val browseList = destination as? Destination.BrowseList
    ?: return none()
  // A null from toListQuery also yields none(), so no browse list is opened without a query.
  val listQuery = browseList.toListQuery() ?: return none()

  // A missing list name becomes an empty title. location may be null and is forwarded unchanged,
  // together with dateFilter.
  return effects.navigateToBrowseList(browseList.name ?: "", listQuery, location, dateFilter)
}

/**
 * Maps a [DateFilter] to an ISO-8601 (start, end) pair in local time.
 * Returns null for [DateFilter.None].
 */
internal fun DateFilter.toDateRange(now: Calendar = Calendar.getInstance()): Pair<String, String>? {
  // XXX prints the offset of the default time zone with a colon, such as +02:00, and prints Z when
  // the offset is zero. Locale.US keeps the output digits ASCII whatever the device locale is.
  val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
  // Every branch mutates calendar through apply, so the clone keeps the caller's now unchanged,
  // and the same goes for the default argument.
  val calendar = now.clone() as Calendar

  // The Today, Tomorrow and Weekend branches never reset milliseconds, but the pattern has no
  // fraction field, so milliseconds never show in the output.
  return when (this) {
    is DateFilter.None -> null
    is DateFilter.Today -> {
      // from is formatted before the apply below mutates calendar. Swapping the two steps would
      // make the range start at 23:59:59.
      val from = formatter.format(calendar.time)
      val to = formatter.format(
        calendar.apply {
          set(Calendar.HOUR_OF_DAY, 23)
          set(Calendar.MINUTE, 59)
          set(Calendar.SECOND, 59)
        }.time,
      )
      // Example: now at 14:20:05 gives from = today 14:20:05 and to = today 23:59:59, both with
      // the local offset.
      from to to
    }

    is DateFilter.Tomorrow -> {
      val from = formatter.format(
        calendar.apply {
          // Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a year moves
          // to the first day of the next year.
          add(Calendar.DAY_OF_YEAR, 1)
          set(Calendar.HOUR_OF_DAY, 0)
          set(Calendar.MINUTE, 0)
          set(Calendar.SECOND, 0)
        }.time,
      )
      // calendar already sits on tomorrow at 00:00:00 here, so only the time fields change, giving
      // the end of that same day.
      val to = formatter.format(
        calendar.apply {
          set(Calendar.HOUR_OF_DAY, 23)
          set(Calendar.MINUTE, 59)
          set(Calendar.SECOND, 59)
        }.time,
      )
      from to to
    }

    is DateFilter.Weekend -> {
      // The weekend window ends at midnight starting the following Monday.
      val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
      // Friday and Saturday count as inside the weekend at any hour. So on Friday morning the
      // range starts at the current time, before the 15:00 anchor used on the other days.
      if (dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY) {
        // Already in the weekend: start from now.
        val from = formatter.format(calendar.time)
        val to = formatter.format(
          calendar.apply {
            // Friday needs 3 days and Saturday needs 2 to reach Monday. Example: Saturday 11:00
            // gives to = Monday 00:00:00.
            add(Calendar.DAY_OF_YEAR, if (dayOfWeek == Calendar.FRIDAY) 3 else 2)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
          }.time,
        )
        from to to
      } else {
        // Otherwise start on the upcoming Friday afternoon.
        val daysUntilFriday = when (dayOfWeek) {
          // Counts the days forward to Friday, so Sunday is 5 days away and Thursday is 1.
          Calendar.SUNDAY -> 5
          Calendar.MONDAY -> 4
          Calendar.TUESDAY -> 3
          Calendar.WEDNESDAY -> 2
          Calendar.THURSDAY -> 1
          else -> 0
        }
        // Outside the weekend the range opens at 15:00 on Friday, not at midnight.
        val weekendAnchorHour = 15
        val from = formatter.format(
          calendar.apply {
            // Example: Wednesday 09:30 moves 2 days to Friday and becomes 15:00:00.
            add(Calendar.DAY_OF_YEAR, daysUntilFriday)
            set(Calendar.HOUR_OF_DAY, weekendAnchorHour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
          }.time,
        )
        val to = formatter.format(
          calendar.apply {
            // Friday plus 3 days lands on Monday, so the end matches the Friday and Saturday case:
            // Monday 00:00:00.
            add(Calendar.DAY_OF_YEAR, 3)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
          }.time,
        )
        from to to
      }
    }

    is DateFilter.CustomRange -> {
      // Read the picked year/month/day in UTC, then build local start-of-day
      // and end-of-day bounds.
      val utcTz = TimeZone.getTimeZone("UTC")
      // Reading the millis in UTC takes the calendar day as UTC counts it. Read in a zone at
      // UTC-5, a value at 00:00 UTC would instead give 19:00 on the previous day.
      val pickedStart = Calendar.getInstance(utcTz).apply { timeInMillis = startMillis }
      val pickedEnd = Calendar.getInstance(utcTz).apply { timeInMillis = endMillis }
      val from = formatter.format(
        Calendar.getInstance().apply {
          // clear() zeroes every field, milliseconds included, before the date is set, so nothing
          // from the current time carries into the bound.
          clear()
          set(
            pickedStart[Calendar.YEAR],
            pickedStart[Calendar.MONTH],
            pickedStart[Calendar.DAY_OF_MONTH],
            0, 0, 0,
          )
        }.time,
      )
      // The end bound is 23:59:59 local time on the UTC day of endMillis. The two bounds are built
      // separately, so their order follows the order of startMillis and endMillis.
      val to = formatter.format(
        Calendar.getInstance().apply {
          clear()
          set(
            pickedEnd[Calendar.YEAR],
            pickedEnd[Calendar.MONTH],
            pickedEnd[Calendar.DAY_OF_MONTH],
            23, 59, 59,
          )
        }.time,
      )
      from to to
    }
  }
}

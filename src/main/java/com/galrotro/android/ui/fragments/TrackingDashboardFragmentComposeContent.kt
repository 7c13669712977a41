/*
 * Supplies the composable bodies for the tracking dashboard fragment and its venue click handler,
 * selected by the byte id. Id 0 remembers a composition coroutine scope and starts a launched
 * effect tied to it. It then renders the dashboard list from the fragment's UI model, span count,
 * mapper, callbacks and list state. Id 1 logs a venue click with its rank and score and navigates
 * to that venue. Any other id renders the logged-out view with a sign-in action.
 */
package com.galrotro.android.ui.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.ui.platform.LocalDensity
import com.galrotro.android.trackingdashboard.view.TrackingLoggedOutComposables
import com.galrotro.android.ui.views.tracking.compose.TrackingDashboardComposablesKt
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin
import com.galrotro.java.tracker.TsmVenueClick
import java.math.BigDecimal
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Compose content and venue click handling of [TrackingDashboardFragment]; [classId] selects which one runs.
 */
class TrackingDashboardFragmentComposeContent(
  private val fragment: TrackingDashboardFragment,
  private val classId: Byte,
) : Function2<Any, Any, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(first: Any, second: Any): Any {
    return when (this.classId.toInt()) {
      0 -> {
        val composer = first as Composer
        val changed = second as Int
        val companion = TrackingDashboardFragment.Companion
        // The body is skipped when the low two bits of changed equal 2: changed = 2 gives 2 and 3
        // = 2, so execution may be skipped, while changed = 0 forces it. A skip keeps the previous
        // output through skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              "com.galrotro.android.ui.fragments.TrackingDashboardFragment.onAfterCreateView.<anonymous> (TrackingDashboardFragment.kt:286)",
            )
          }
          // The remembered slots are read in a fixed order: scope, then effect, then list events.
          // The composer matches them by position, so adding or reordering a remember here shifts
          // every later slot.
          var rememberedScope = composer.rememberedValue()
          if (rememberedScope === Composer.Empty) {
            rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
          }
          val scope = rememberedScope as CoroutineScope
          val unit = Unit
          val effectInputsChanged = composer.changedInstance(fragment) or composer.changedInstance(scope)
          var effect = composer.rememberedValue()
          // The effect block is rebuilt when the fragment or scope instance changes, but
          // LaunchedEffect is keyed on Unit, so that rebuild does not restart an effect that is
          // already running.
          if (effectInputsChanged || effect === Composer.Empty) {
            effect = TrackingDashboardFragmentLaunchedEffect(fragment, scope, null)
            composer.updateRememberedValue(effect)
          }
          EffectsKt.LaunchedEffect(composer, unit, effect as suspend CoroutineScope.() -> Unit)
          val uiState = fragment.uiModel.value
          val intValue = fragment.spanCountState.intValue
          val trackingDashboardCardMapper = fragment.cardMapper
          val trackingDashboardCallbacks = fragment.callbacks
          val lazyListState = fragment.listState
          // Converts the navigation bar inset from pixels to dp and adds 72; for example, 126 px
          // at density 3 gives 42 + 72 = 114.
          val value: Float = with(composer.consume(LocalDensity)) {
            fragment.bottomInsetPxState.intValue.toDp().value + 72f
          }
          val fragmentChanged: Boolean = composer.changedInstance(fragment)
          var listEvents = composer.rememberedValue()
          if (fragmentChanged || listEvents === Composer.Empty) {
            listEvents = TrackingDashboardFragmentListEvents(fragment, 10.toByte())
            composer.updateRememberedValue(listEvents)
          }
          TrackingDashboardComposablesKt.TrackingDashboardList(
            uiState,
            intValue,
            trackingDashboardCardMapper,
            trackingDashboardCallbacks,
            value,
            null,
            lazyListState,
            listEvents as Function1<Any?, Unit>,
            composer,
            512,
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      1 -> {
        val venue = first as Venue
        val rank = second as Long
        val companion = TrackingDashboardFragment.Companion
        val analytics = fragment.analytics
        val click = TsmVenueClick(
          venue.id,
          TsmEnumVenueUiOrigin.TRACKING_DASHBOARD,
        )
        // The rank arrives as a Long from the list and is stored unchanged, together with the
        // venue's score, on the click event before it is tracked.
        click.absolute_rank = rank
        click.score = BigDecimal.valueOf(venue.getScore())
        analytics.track(click)
        fragment.navigator.navigate(VenueNavDestination(VenueNavDestination.VenueArgs.ByVenueObject(venue)))
        Unit
      }

      else -> {
        val composer = first as Composer
        val changed = second as Int
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              "com.galrotro.android.ui.fragments.TrackingDashboardFragment.onAfterCreateView.<no name provided>.onInflated.<anonymous> (TrackingDashboardFragment.kt:206)",
            )
          }
          val fragmentChanged = composer.changedInstance(fragment)
          var onSignIn = composer.rememberedValue()
          if (fragmentChanged || onSignIn === Composer.Empty) {
            // Id 13 falls through to the else branch of the actions class, so this callback opens
            // the sign-in destination with the tracking origin.
            onSignIn = TrackingDashboardFragmentActions(fragment, 13.toByte())
            composer.updateRememberedValue(onSignIn)
          }
          TrackingLoggedOutComposables.TrackingLoggedOut(
            384,
            composer,
            null,
            onSignIn as () -> Any,
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}

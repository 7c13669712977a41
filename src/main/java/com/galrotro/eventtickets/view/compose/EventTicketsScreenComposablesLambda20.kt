/*
 * A composable content lambda that renders one of three states from props.asyncProps: a loading
 * view, a total-failure view with retry and back actions, or the loaded content. Callbacks given
 * to those views are kept in the composer's remembered slots and rebuilt only when the inputs they
 * capture change, so recompositions reuse the same instances. Values captured at construction,
 * such as the list state, haze state, title and padding, are passed through to the loaded content.
 * The whole body is skipped when the composer reports nothing to do.
 */
package com.galrotro.eventtickets.view.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import androidx.navigation.compose.`DialogHostKt$$ExternalSyntheticLambda2`
import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables.CombinedProps
import com.galrotro.oolong.android.OolongRuntimeHelperLambda1
import com.galrotro.presentation.props.AsyncProps
import dev.chrisbanes.haze.HazeState

internal class EventTicketsScreenComposablesLambda20 (
    private val `$onEvent`: (EventTicketsPresentation.Event) -> Unit,
    private val `$onAction`: (EventTicketsPresentation.Action) -> Unit,
    private val `$showDialog`: Boolean,
    private val `$context`: Context,
    private val `$hazeState`: HazeState,
    private val `$listState`: LazyListState,
    private val `$title`: String,
    private val `$topPadding`: Float,
    private val `$showMinimalDialog`: MutableState<Boolean>,
    private val `$showHeaderWhenLessTitleVisible`: State<Boolean>,
    private val `$backgroundHeight`: MutableState<Dp>,
) : Function3<CombinedProps, Composer, Int, Unit> {
  override fun invoke(screenProps: CombinedProps, composer: Composer, `$force`: Int) {
    var `force` = `$force`
    val gapComposer = composer as GapComposer
    // When force carries no change information for screenProps, the composer fills it in: 0x4 if
    // screenProps changed since the last run, 0x2 if not.
    if (`force` and 0x6 == 0) {
      `force` = `force` or (if (gapComposer.changed(screenProps)) 0x4 else 0x2)
    }
    // The expression force and 0x13 != 0x12 is false only when those bits read exactly 0x12, and
    // only then may shouldExecute let the composer skip the body.
    if (gapComposer.shouldExecute(`force` and 0x13 != 0x12, `force` and 0x1)) {
      if (isTraceInProgress()) {
        // The trace start here is paired with the traceEventEnd after the when, and both run only
        // while tracing is active.
        traceEventStart("com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables.Content.<anonymous>.<anonymous> (EventTicketsScreenComposables.kt:290)")
      }

      val props = screenProps.props
      val legacyViewModel = screenProps.legacyViewModel

      val asyncProps = props.asyncProps
      // Each branch opens its own replace group with a distinct key and closes it with end(false),
      // so the slots of different states stay apart.
      when (asyncProps) {
        AsyncProps.Loading -> {
          gapComposer.startReplaceGroup(898234906)

          val data: EventTicketContent? = legacyViewModel?.header?.data

          // propsChanged is 1 only when the screenProps bits equal 0x4, the value written above
          // for a changed screenProps, and then the close callback is rebuilt with the new props.
          val propsChanged: Int = if (`force` and 0xE == 0x4) 1 else 0
          var it: Any? = gapComposer.rememberedValue()
          if (propsChanged != 0 || it === Composer.Empty) {
            it = EventTicketsScreenComposablesLambda23(screenProps, 1)
            gapComposer.updateRememberedValue(it)
          }

          // The header content is null when there is no legacy view model or header.
          EventTicketsScreenComposables.EventTicketsLoading (
            data, it as (() -> Unit), null, gapComposer, 
            0xC00)

          gapComposer.end(false)
        }

        is AsyncProps.Failure -> {
          gapComposer.startReplaceGroup(898570450)

          val data: EventTicketContent? = legacyViewModel?.header?.data

          val failure = asyncProps
          // Retry is rebuilt when the failure instance changes, so it calls the current failure's
          // retry.
          val failureChanged = gapComposer.changed(failure)
          var retry: Any? = gapComposer.rememberedValue()
          if (failureChanged || retry === Composer.Empty) {
            retry = EventTicketsScreenComposablesLambda18(5, failure)

            gapComposer.updateRememberedValue(retry)
          }

          val propsChanged: Boolean = (`force` and 0xE == 0x4)
          var goBack: Any? = gapComposer.rememberedValue()
          if (propsChanged || goBack === Composer.Empty) {
            // goBack closes through the legacy listener and is keyed on screenProps, as in the
            // loading branch.
            goBack = EventTicketsScreenComposablesLambda23(screenProps, 2)

            gapComposer.updateRememberedValue(goBack)
          }

          EventTicketsScreenComposables.EventTicketsTotalFailure (
            data, retry as (() -> Unit), goBack as (() -> Unit), null, gapComposer, 
            0x6000)

          gapComposer.end(false)
        }

        is AsyncProps.Success -> {
          gapComposer.startReplaceGroup(899215312)

          // The analytics callback captures both onEvent and screenProps, so a change to either
          // replaces it.
          val eventChanged = gapComposer.changed(`$onEvent`) or (`force` and 0xE == 0x4)
          var onShown: Any? = gapComposer.rememberedValue()
          if (eventChanged || onShown === Composer.Empty) {
            onShown = OolongRuntimeHelperLambda1(`$onEvent`, screenProps, 4)

            gapComposer.updateRememberedValue(onShown)
          }
          
          ObserveShownEventsForAnalytics(onShown as (() -> Unit), gapComposer, 0x0)
          // This cast throws if a successful result holds anything other than
          // AtLeastPartiallyLoadedProps.
          val loadedProps = (asyncProps.data) as EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps
          // The dialog callback is keyed on the showDialog value and on the identity of the
          // context instance.
          val dialogChanged = gapComposer.changed(`$showDialog`) or gapComposer.changedInstance(`$context`)
          var onShowMinimalDialog: Any? = gapComposer.rememberedValue()
          if (dialogChanged || onShowMinimalDialog === Composer.Empty) {
            onShowMinimalDialog = `DialogHostKt$$ExternalSyntheticLambda2`(`$showDialog`, `$context`, `$showMinimalDialog`, 13)
  
            gapComposer.updateRememberedValue(onShowMinimalDialog)
          }

          // showHeaderWhenLessTitleVisible and backgroundHeight are read at each run, and
          // backgroundHeight is unwrapped from Dp to its Float value.
          EventTicketsScreenComposables.EventTicketsContentLoaded_twS62J8 (
            loadedProps, `$onAction`, onShowMinimalDialog as ((Boolean) -> Unit), screenProps.legacyViewModel, screenProps.legacyListener, screenProps.legacyOnGenericListRowItemTrackClick, `$hazeState`, `$listState`, `$title`, 
            `$showHeaderWhenLessTitleVisible`.value, `$topPadding`, (`$backgroundHeight`.value).value, null, gapComposer, 
            0x180000)

          gapComposer.end(false)
        }

        else ->  {
          // Any other asyncProps value ends in an exception built by the helper.
          throw `MessageSchema$$ExternalSyntheticOutline1`.m(gapComposer, 583163804, false)
        }

      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping leaves the output that was composed before in place.
      gapComposer.skipToGroupEnd()
    }
  }
}

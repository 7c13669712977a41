/*
 * Calls EventTicketsContentLoaded_twS62J8 again on the captured EventTicketsScreenComposables
 * instance. It passes the composer it is handed and all the arguments captured at construction,
 * from the props and callbacks through the layout values to the modifier. Nothing is recomputed
 * between calls: each invocation passes the same props, state objects and numbers, so any change
 * must reach the content through the captured state objects such as the list state.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.legacy.EventTicketsListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import dev.chrisbanes.haze.HazeState

internal class EventTicketsScreenComposablesLambda4 (
    private val `this$0`: EventTicketsScreenComposables,
    private val `$props`: EventTicketsPresentation.Props.AtLeastPartiallyLoadedProps,
    private val `$onAction`: (EventTicketsPresentation.Action) -> Unit,
    private val `$onShowMinimalDialog`: (Boolean) -> Unit,
    private val `$legacyViewModel`: EventTicketsViewModel?,
    private val `$legacyListener`: EventTicketsListener?,
    private val `$legacyOnGenericListRowItemTrackClick`: ((String, String?) -> Unit?)?,
    private val `$hazeState`: HazeState,
    private val `$listState`: LazyListState,
    private val `$title`: String,
    private val `$bottomButtonVisible`: Boolean,
    private val `$topPadding`: Float,
    private val `$headerHeight`: Float,
    private val `$modifier`: Modifier?,
    changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The flags argument is not read. The change flags come from updateChangedFlags applied to a
   * constant, so every call passes the same flags whatever the caller sends.
   */
  override fun invoke(composer: Composer, flags: Int) {
    val `$changed`: Int = updateChangedFlags(0x180001)
    // Arguments follow the content's parameter order, and a null modifier is passed on unchanged.
    `this$0`.EventTicketsContentLoaded_twS62J8(`$props`, `$onAction`, `$onShowMinimalDialog`, `$legacyViewModel`, `$legacyListener`, `$legacyOnGenericListRowItemTrackClick`, `$hazeState`, `$listState`, `$title`, `$bottomButtonVisible`, `$topPadding`, `$headerHeight`, `$modifier`, composer, `$changed`)
  }
}

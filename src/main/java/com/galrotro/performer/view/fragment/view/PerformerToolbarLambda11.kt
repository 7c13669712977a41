/*
 * Runs one of seven small actions chosen by `$classId` against the single captured `$subject`,
 * which each branch casts to its own type. Ids 0 and 2, and any id not otherwise matched, return a
 * value: a collapse fraction, a list size or a scroll flag. Ids 1, 3, 4 and 5 run a callback and
 * return Unit.
 */
package com.galrotro.performer.view.fragment.view

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.ScrollState
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.PerformerInfoProps
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

public class PerformerToolbarLambda11(
  val `$classId`: Byte,
  val `$subject`: Any?,
) : Function0<Any> {
  override fun invoke(): Any = when (this.`$classId`) {
    0.toByte() -> {
      val toolbarState = `$subject` as PerformerToolbarState
      // A zero maximum returns 0 instead of dividing by zero. Otherwise 30 of 120 gives 0.25, and
      // any amount past the maximum is clamped to 1.
      if (toolbarState.maxCollapsedAmount == 0) {
        0f
      } else {
        val percent = toolbarState.collapsedAmount.toFloat() / toolbarState.maxCollapsedAmount
        percent.coerceIn(0f, 1f)
      }
    }
    1.toByte() -> {
      val props = `$subject` as PerformerInfoProps
      props.header.toolbarActions.share.invoke()
      Unit
    }
    2.toByte() -> {
      val it = `$subject` as PersistentList<*>
      it.size
    }
    3.toByte() -> {
      val more = `$subject` as EventsHierarchyProps.Agenda.EventsAvailable.More
      (more as EventsHierarchyProps.Agenda.EventsAvailable.More.Failed).retry.invoke()
      Unit
    }
    4.toByte() -> {
      val owner = `$subject` as OnBackPressedDispatcherOwner?
      owner?.onBackPressedDispatcher?.onBackPressed()
      Unit
    }
    5.toByte() -> {
      val options = `$subject` as EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions
      options.onFilteredOpponentsChanged.invoke(persistentListOf())
      Unit
    }
    else -> {
      // Gives 0 at the top of the scroll and 1 for any positive offset.
      if ((`$subject` as ScrollState).value == 0) 0 else 1
    }
  }
}

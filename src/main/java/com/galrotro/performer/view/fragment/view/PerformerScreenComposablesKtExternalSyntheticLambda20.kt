/*
 * Builds no-argument callbacks over two captured values, chosen by a selector byte. Selector 0
 * tells a successfully loaded screen that filters are shown, then opens a bottom sheet. Selectors
 * 1 and 2 pass a captured opponent, or an event item's event, to a captured function. Selector 3
 * runs a callback and then hides a sheet. Any other selector runs a callback and then the location
 * prompt's dismissal handler.
 */
package com.galrotro.performer.view.fragment.view

import com.galrotro.android.design.compose.component.bottomsheet.StandardModalBottomSheetState
import com.galrotro.performer.presentation.props.EventItemProps
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.PerformerLocationPermissionPromptProps
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

@Suppress("UNCHECKED_CAST")
class PerformerScreenComposablesKtExternalSyntheticLambda20(val first: Any?, val second: Any?, val classId: Byte) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val asyncProps = first as AsyncProps<*, *>
                val standardModalBottomSheetState = second as StandardModalBottomSheetState
                // If this yields null, or onFiltersShown is null, the notification is skipped but
                // the sheet below is still shown.
                val performerScreen = asyncProps.successOrNull() as PerformerScreen?
                if (performerScreen != null) {
                    val onFiltersShown = performerScreen.onFiltersShown
                    if (onFiltersShown != null) {
                        onFiltersShown.invoke()
                    }
                }
                standardModalBottomSheetState.show()
                return Unit
            }
            1 -> {
                (first as (Any?) -> Any?).invoke(second as EventsHierarchyProps.Agenda.EventsAvailable.AgendaViewOpponent)
                return Unit
            }
            2 -> {
                (first as (Any?) -> Any?).invoke((second as EventItemProps).event)
                return Unit
            }
            3 -> {
                val callback = first as () -> Any?
                val standardModalBottomSheetState = second as StandardModalBottomSheetState
                // The callback runs before the sheet is asked to hide.
                callback.invoke()
                standardModalBottomSheetState.hide()
                return Unit
            }
            else -> {
                val callback = first as () -> Any?
                val promptProps = second as PerformerLocationPermissionPromptProps
                // The captured callback always runs before the prompt's own
                // onLocationPromptDismissed.
                callback.invoke()
                promptProps.onLocationPromptDismissed.invoke()
                return Unit
            }
        }
    }
}

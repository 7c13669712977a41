/*
 * Runs the screen's onWidgetsLoaded callback when the current widgets response holds at least one
 * widget.
 */
package com.galrotro.eventtickets.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal fun notifyWidgetsLoaded(
    widgetsResponse: State<WidgetsResponse?>,
    combinedProps: MutableState<EventTicketsScreenComposables.CombinedProps>,
) {
    // A null response, null widget list or empty list skips the callback.
    if (widgetsResponse.value?.widgets.isNotNullOrEmpty()) {
        // Reads combinedProps at call time, so the latest props' callback runs.
        combinedProps.value.props.onWidgetsLoaded.invoke()
    }
}

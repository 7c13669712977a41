/*
 * Adapts the nullable clear-selected-marker map action to a no-argument function, yielding Unit
 * when the action is null.
 */
package com.galrotro.android.event.ui.listing.vertical

public class ClearSelectedMarkerFunction(
    private val eventUiPresentation: EventUiPresentation
) : () -> Any {
    override fun invoke(): Any = eventUiPresentation.mapActionClearSelectedMarker
        ?.invoke() ?: Unit
}

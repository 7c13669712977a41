/*
 * Runs one of two click handlers from the props: classId 0 asks for directions, and any other
 * value opens more events.
 */
package com.galrotro.android.eventinfowindow.view

import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps

class EventInfoWindowComposablesLambda24(
    val props: EventInfoWindowProps,
    val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> props.onGetDirectionsClicked.invoke()
            else -> props.onMoreEventsClicked.invoke()
        }
    }
}

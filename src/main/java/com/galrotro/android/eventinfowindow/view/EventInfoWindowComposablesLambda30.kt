/*
 * Calls PerformersSection with the performer list and click callback captured when the object was
 * made, so that section can be composed again on its own.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentationLambda0

internal class EventInfoWindowComposablesLambda30(
    internal val composables: EventInfoWindowComposables,
    val performers: List<*>,
    val onPerformerClicked: EventInfoWindowPresentationLambda0,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    val classId: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId.toInt()) {
            // Both branches pass the same constant through updateChangedFlags, so neither the
            // constructor's changed value nor changedFlags reaches the call.
            0 -> composables.PerformersSection(performers, onPerformerClicked, composer, updateChangedFlags(385))
            else -> composables.PerformersSection(performers, onPerformerClicked, composer, updateChangedFlags(385))
        }
    }
}

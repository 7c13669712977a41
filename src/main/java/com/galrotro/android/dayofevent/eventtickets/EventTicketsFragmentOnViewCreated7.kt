/*
 * Composable that renders the fragment's floating action buttons from the props it holds at each
 * composition.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.compose.runtime.Composable
import com.galrotro.android.dayofevent.eventtickets.view.compose.FloatingActionButtonComposables

internal class EventTicketsFragmentOnViewCreated7(private val fragment: EventTicketsFragment) {
    @Composable
    operator fun invoke() {
        FloatingActionButtonComposables.ActionButtons(fragment.floatingButtonsProps)
    }
}

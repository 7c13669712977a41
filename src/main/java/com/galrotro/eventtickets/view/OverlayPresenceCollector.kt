/*
 * Reapplies the fragment's host system bars on the activity behind a Compose context once overlays
 * report inactive.
 */
package com.galrotro.eventtickets.view

import android.content.Context
import androidx.activity.ComponentActivity
import com.galrotro.android.ui.utilities.unwrapAsActivity
import kotlinx.coroutines.flow.FlowCollector

internal class OverlayPresenceCollector(
    private val composeContext: Context,
    private val fragment: EventTicketsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True values are ignored, and a context that doesn't unwrap to a ComponentActivity is
        // skipped.
        if (!value) {
            (composeContext.unwrapAsActivity() as? ComponentActivity)?.let { activity ->
                fragment.applyHostSystemBars(activity)
            }
        }
    }
}

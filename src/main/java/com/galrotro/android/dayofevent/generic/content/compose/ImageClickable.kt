/*
 * A composable modifier transform that wraps the given Modifier with clickable, so that calling
 * the given lambda handles the tap. Work happens inside a replaceable group under a fixed key, and
 * trace events surround it only while tracing is active.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

// Composable modifier block making the image clickable when it has an action.
internal object ImageClickable : Function4<Modifier, () -> Unit, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: () -> Unit, p3: Composer, p4: Int): Modifier {
        // This group must be closed by endReplaceableGroup before the return; if the calls do not
        // match, the Composer's group structure breaks.
        p3.startReplaceableGroup(-2111040981)
        // The start event is recorded only when a trace is running, and the matching end event
        // below uses the same check, so events stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -2111040981,
                p4,
                -1,
                "com.galrotro.android.dayofevent.generic.content.compose.GenericWidgetsComposables.Image.<anonymous> (GenericWidgetsComposables.kt:213)"
            )
        }
        // The result wraps p1 and keeps its existing elements, with p2 as the tap handler.
        val modifier = p1.clickable(onClick = p2)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the group after the trace ends, so the trace's start and end both fall inside the
        // group.
        p3.endReplaceableGroup()
        return modifier
    }
}

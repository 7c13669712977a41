package com.galrotro.android.dayofevent.widgets.directions

import io.reactivex.functions.Action

/**
 * More or less just a Runnable that works w/rx
 */
internal class MapWidgetControllerAction(
    private val onComplete: () -> Unit
) : Action {
    /**
     * Runs the stored callback each time Rx calls run.
     */
    override fun run() {
        onComplete()
    }
}

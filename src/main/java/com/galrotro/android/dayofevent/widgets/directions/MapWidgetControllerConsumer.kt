package com.galrotro.android.dayofevent.widgets.directions

import io.reactivex.functions.Consumer

/**
 * Simple Consumer that accepts any nullable object and passes it straight to the provided function
 */
internal class MapWidgetControllerConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {
    /**
     * Nulls are passed through unchanged; the function decides what null means.
     */
    override fun accept(obj: Any?) {
        function(obj)
    }
}

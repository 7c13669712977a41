package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option

/**
 * Utility for determining if the map is ready for use.
 */
internal class HasMapboxMap(
    private val controller: MapWidgetController
) : (Option<*>) -> Boolean {
    override fun invoke(option: Option<*>): Boolean {
        // The option is ignored; only the controller's map is checked.
        return controller.mapboxMap != null
    }
}

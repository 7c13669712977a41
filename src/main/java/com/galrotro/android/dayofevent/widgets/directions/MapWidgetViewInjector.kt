/*
 * Injection contract for the Lyft map widget view, keyed by a name constant.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView

interface MapWidgetViewInjector {
    fun inject(view: MapWidgetLyftView)

    companion object {
        // The constant is the interface's canonical class name, exposed to Java as a static field.
        @JvmField
        val COMPONENT_NAME: String = MapWidgetViewInjector::class.java.canonicalName!!
    }
}

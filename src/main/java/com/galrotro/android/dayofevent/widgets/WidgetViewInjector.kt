package com.galrotro.android.dayofevent.widgets

import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView

/**
 * Component exposing injection for widget views; COMPONENT_NAME identifies it.
 */
internal interface WidgetViewInjector {

    companion object {
        /**
         * Canonical name of this interface, used as the component name
         */
        val COMPONENT_NAME: String = WidgetViewInjector::class.java.canonicalName!!
    }

    fun inject(view: GenericImageCardView)
}

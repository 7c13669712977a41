package com.galrotro.rally.view.legacy.widgets.ui.core

/**
 * A widget view's position in the widget list and the widget data it was built from.
 */
interface WidgetModel {
    var rank: Long
    var widgetData: WidgetData
}

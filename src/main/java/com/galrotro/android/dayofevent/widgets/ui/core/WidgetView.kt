package com.galrotro.android.dayofevent.widgets.ui.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

/**
 * Base view of a day-of-event widget: each widget carries its [widgetData] and says whether it
 * takes the widget padding and a bottom margin.
 */
abstract class WidgetView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {
    abstract val shouldSetPadding: Boolean

    abstract var shouldSetBottomMargin: Boolean

    abstract var widgetData: WidgetData
}

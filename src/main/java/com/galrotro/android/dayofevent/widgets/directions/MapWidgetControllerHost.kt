package com.galrotro.android.dayofevent.widgets.directions

import androidx.appcompat.view.ContextThemeWrapper
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment

/**
 * maybeContext is nullable, so callers must handle a missing context.
 */
internal interface MapWidgetControllerHost {
    val owner: EventTicketsFragment
    val maybeContext: ContextThemeWrapper?
}

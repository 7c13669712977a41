/*
 * Exposes a lifecycle owner and a themed context that may be null.
 */
package com.galrotro.android.dayofevent.widgets.directions

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner

internal interface MapWidgetControllerHost {
    val owner: LifecycleOwner
    val maybeContext: ContextThemeWrapper?
}

/*
 * Projects a view model onto its widgetData, passing null through unchanged when no widget data
 * exists.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

internal object EventTicketsFragmentSubscribe14 : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as EventTicketsViewModel).let { viewModel ->
            return viewModel.widgetData
        }
    }
}

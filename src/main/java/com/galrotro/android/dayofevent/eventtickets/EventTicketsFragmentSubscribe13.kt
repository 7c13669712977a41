/*
 * Maps a view model to whether widgetData is present: true for any non-null value, false for null.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

internal object EventTicketsFragmentSubscribe13 : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as EventTicketsViewModel).let { viewModel ->
            return viewModel.widgetData != null
        }
    }
}

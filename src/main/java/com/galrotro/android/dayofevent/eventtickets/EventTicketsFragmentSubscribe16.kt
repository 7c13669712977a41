/*
 * Wraps the view model's header data in an arrow Option: None when the header or its data is null,
 * Some otherwise.
 */
package com.galrotro.android.dayofevent.eventtickets

import arrow.core.toOption
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

internal object EventTicketsFragmentSubscribe16 : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as EventTicketsViewModel).let { viewModel ->
            return viewModel.header?.data.toOption()
        }
    }
}

/*
 * Shows a CharSequence message through the fragment's showError extension and returns what that
 * call returns; other input fails the cast.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.android.ui.fragments.showError

internal class EventTicketsFragmentSubscribe19(private val fragment: EventTicketsFragment) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as CharSequence).let { message ->
            return fragment.showError(message)
        }
    }
}

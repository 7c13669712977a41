/*
 * Zero-argument callback that shows the fragment's error snackbar with the generic error string
 * when invoked.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment

internal class ShowErrorSnackbarAction(
    private val fragment: EventTicketsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showErrorSnackbar(R.string.generic_error)
    }
}

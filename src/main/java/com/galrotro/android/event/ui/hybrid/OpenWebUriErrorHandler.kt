/*
 * Reacts to a failed web Uri open by making an error snackbar with the schedule-URI error text;
 * the Uri and Throwable are ignored.
 */
package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.event.view.R

private class OpenWebUriErrorHandler(
    private val owner: HybridMapboxUiEventFragment
) : (Uri, Throwable?) -> Unit {
    override fun invoke(uri: Uri, e: Throwable?) {
        // This must run while the owner's _binding is set, or the !! throws.
        ViewUtils.makeErrorSnackbar(owner._binding!!.layoutCoordinator, owner.getString(R.string.event_error_unable_to_open_schedule_uri), 0)
    }
}

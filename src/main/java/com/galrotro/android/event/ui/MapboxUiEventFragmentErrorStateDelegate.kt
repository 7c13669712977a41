/*
 * Shows error states to the user as a fragment snackbar with no close button; the title argument
 * is ignored.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import com.galrotro.android.event.navigation.EventExtraHandler
import kotlinx.coroutines.launch

internal class MapboxUiEventFragmentErrorStateDelegate(val fragment: MapboxUiEventFragment) : EventExtraHandler.ErrorStateDelegate {
    override fun showErrorState(title: String?, text: String?) {
        // The snackbar is posted from the fragment's lifecycle scope, so it is cancelled if the
        // fragment is destroyed first.
        fragment.lifecycleScope.launch {
            fragment.addSnack(message = text, showCloseButton = false)
        }
    }
}

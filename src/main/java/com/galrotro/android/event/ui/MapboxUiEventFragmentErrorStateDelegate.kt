package com.galrotro.android.event.ui

import com.galrotro.android.event.navigation.EventExtraHandler

internal class MapboxUiEventFragmentErrorStateDelegate(val fragment: MapboxUiEventFragment) : EventExtraHandler.ErrorStateDelegate {
    override fun showErrorState(title: String?, text: String?) {
        fragment.launchAndRepeatOnLifecycle {
            // Only the text reaches the snack, with no close button; the title is not used.
            fragment.addSnack(message = text, showCloseButton = false)
        }
    }
}

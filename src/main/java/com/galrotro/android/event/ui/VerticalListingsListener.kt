/*
 * Listener implementation bound to one MapboxUiEventFragment; its body declares no overrides.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.Listener

class VerticalListingsListener(
    private val fragment: MapboxUiEventFragment,
) : Listener {
}

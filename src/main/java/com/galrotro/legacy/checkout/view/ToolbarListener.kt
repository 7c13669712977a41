/*
 * Sends the toolbar's action click to the share sheet for the initial event and its navigation
 * click to the fragment's handler.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.ui.views.brand.BrandRoundedButtonOverlayToolbar

class ToolbarListener(
    private val fragment: LegacyCheckoutFragment
) : BrandRoundedButtonOverlayToolbar.Listener {
    override fun onClickAction() {
        fragment.requireNavigation()
            .shareEvent
            .showEventShareSheet(
            event = fragment.checkoutInteractor.initialData.event,
        ) }

    override fun onClickNavigation() {
        fragment.onNavigationClick()
    }
}

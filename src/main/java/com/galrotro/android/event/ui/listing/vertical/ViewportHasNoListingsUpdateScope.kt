/*
 * Restart callback that Compose calls as a (Composer, Int) function to rerun ViewportHasNoListings
 * with the captured zoom-out handler. It first sets bit 0x1 on the stored changed flags and passes
 * them through updateChangedFlags.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class ViewportHasNoListingsUpdateScope(
    private val list: ComposeVerticalListingsList,
    private val onZoomOutClicked: () -> Unit,
    private val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p: Int) {
        list.ViewportHasNoListings(
            onZoomOutClicked = onZoomOutClicked,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
        )
    }
}

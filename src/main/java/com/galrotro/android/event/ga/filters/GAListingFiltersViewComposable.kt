/*
 * Renders one piece of Compose content, picked by the kind byte. Kind 0 draws the listing filters
 * button bar, with its reset and done actions wired to the view's handlers. Any other kind hands
 * the composer and flags to GAListingFiltersView.bindingContent.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer

internal class GAListingFiltersViewComposable(
    private val view: GAListingFiltersView,
    private val kind: Byte
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0.toByte() -> {
                val composer = p1 as GapComposer
                // The bar is emitted only when the composer reports that this group must run;
                // otherwise skipToGroupEnd skips the group's existing content.
                if (composer.shouldExecute(p2 and 1, (p2 and 3) != 2)) {
                    ListingFiltersButtonBarComposables.ListingFiltersButtonBar(
                        ListingFiltersButtonBarProps(view::onResetClick, view::onDoneClick),
                        null,
                        composer,
                        384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                GAListingFiltersView.bindingContent(view, p1, p2)
            }
        }
    }
}

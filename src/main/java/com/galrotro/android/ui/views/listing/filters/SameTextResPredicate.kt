/*
 * Matches dropdown entries by text resource alone, so an entry counts as the same as first even
 * when its other fields differ.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.ui.view.GalroTroListingSortDropdown

internal class SameTextResPredicate(
    private val first: GalroTroListingSortDropdown.DropDownData
) : (GalroTroListingSortDropdown.DropDownData) -> Boolean {
    override operator fun invoke(data: GalroTroListingSortDropdown.DropDownData): Boolean {
        return data.textRes == first.textRes
    }
}

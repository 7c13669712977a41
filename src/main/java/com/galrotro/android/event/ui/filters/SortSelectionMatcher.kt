/*
 * Treats two sort dropdown entries as the same when their text resource ids are equal, whatever
 * their concrete type.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.ui.view.GalroTroListingSortDropdown

internal class SortSelectionMatcher(private val first: GalroTroListingSortDropdown.DropDownData) :
    Function1<GalroTroListingSortDropdown.DropDownData, Boolean> {
    override fun invoke(data: GalroTroListingSortDropdown.DropDownData): Boolean = data.textRes == first.textRes
}

/*
 * Sort dropdown listener bound to the filters view's dependencies, with no body of its own.
 */
package com.galrotro.android.event.ga.filters

import com.galrotro.android.ui.view.GalroTroListingSortDropdown

internal class SortListener(private val dependencies: GAListingFiltersView.Dependencies) : GalroTroListingSortDropdown.Listener

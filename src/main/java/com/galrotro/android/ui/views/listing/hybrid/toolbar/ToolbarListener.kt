/*
 * Toolbar callbacks with one no-argument handler per button, plus a pill click that carries the
 * clicked pill's PillViewModel.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar

import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel

interface ToolbarListener {

    fun onBackPressed()
    fun onEventInfoPressed()
    fun onFiltersPressed()
    fun onAccessCodePressed()
    fun onQuantityPressed()
    fun onPackagesPressed()
    fun onPillClicked(pillViewModel: PillViewModel)
}

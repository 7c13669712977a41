/*
 * Declares three no-argument callbacks for package, sort and access-code actions.
 */
package com.galrotro.android.event.ui.hybrid.listing

interface HybridListingFiltersViewListener {
    fun openPackageDialog()
    fun changeSortMethod()
    fun openAccessCode()
}

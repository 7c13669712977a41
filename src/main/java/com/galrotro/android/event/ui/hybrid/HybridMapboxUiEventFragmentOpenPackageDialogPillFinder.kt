/*
 * Returns the first pill whose data is a PillData.PackageType, or null for an empty list or one
 * without such a pill; HybridMapboxUiEventFragmentPackagePillFinder uses the same test.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import io.reactivex.functions.Function

object HybridMapboxUiEventFragmentOpenPackageDialogPillFinder :
    Function<List<PillViewModel>, PillViewModel?> {
    override fun apply(pillViewModels: List<PillViewModel>): PillViewModel? =
        pillViewModels.firstOrNull { it.pill.data is PillData.PackageType }
}

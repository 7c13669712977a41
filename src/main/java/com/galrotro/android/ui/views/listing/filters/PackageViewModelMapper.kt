/*
 * Turns a package meta group into switch view models, one per meta entry and in input order. Each
 * entry is first wrapped in a Package switch type titled with its price-type label. It is then
 * given the meta's enabled flag as its checked state and its price-type description as its body.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.maps.model.listing.PackageMetaGroup
import io.reactivex.functions.Function

/**
 *  Returns the package filter switches VM list.
 */
internal object PackageViewModelMapper : Function<PackageMetaGroup, List<ListingFilterSwitchView.ViewModel>> {
    override fun apply(packageMetaGroup: PackageMetaGroup): List<ListingFilterSwitchView.ViewModel> {
        return packageMetaGroup.meta.map { packageMeta ->
            ListingFiltersView.SwitchType.Package(
                meta = packageMeta,
                title = packageMeta.priceTypeLabel
            )
        }.map {
            ListingFilterSwitchView.ViewModel(
                isChecked = it.meta.enabled,
                title = it.title,
                body = it.meta.priceTypeDescription,
                switchType = it
            )
        }
    }
}

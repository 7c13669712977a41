package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListingsPackage

/**
 * False when no package view model is both selected and Prime.
 */
fun ListingFilters.isPrimeSelected(): Boolean =
    packageViewModels.any { it.selected && it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime }

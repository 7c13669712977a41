/*
 * Pairs a listings package with whether it is selected.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.domain.common.model.listings.ListingsPackage

public data class PackageViewModel(
    val listingsPackage: ListingsPackage,
    val selected: Boolean,
)

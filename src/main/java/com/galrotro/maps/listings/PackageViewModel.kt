/*
 * Pairs an API listings package with its selected flag.
 */
package com.galrotro.maps.listings

import com.galrotro.android.api.listings.model.ListingsPackage

data class PackageViewModel(
    val listingsPackage: ListingsPackage,
    val selected: Boolean
)

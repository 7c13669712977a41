package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListingsPackage
import kotlinx.serialization.Serializable

/**
 * Pairs a package with its selection state, serializable with kotlinx.serialization.
 */
@Serializable
data class PackageViewModel(
    val listingsPackage: ListingsPackage,
    val selected: Boolean,
)

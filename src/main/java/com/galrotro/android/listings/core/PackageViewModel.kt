/*
 * Pairs a listings package with a selected flag for kotlinx.serialization; containsPrime reports
 * whether any selected package in a set has the Prime price type.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListingsPackage
import kotlinx.serialization.Serializable

@Serializable
data class PackageViewModel(
    val listingsPackage: ListingsPackage,
    val selected: Boolean,
)

/**
 * True when a Prime package is selected.
 */
val Set<PackageViewModel>.containsPrime: Boolean
    get() = any { it.selected && it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime }

/*
 * Maps a listing package's price type, which may be null, to the tracker's inventory type.
 */
package com.galrotro.android.event.analytics

import com.galrotro.domain.common.model.listings.ListingsPackage

/**
 * Because this when is an expression, it must cover every case. Vip and VipNonSgo both report
 * PACKAGE, while null and any Other value both fall back to DEFAULT.
 */
fun ListingsPackage.PackagePriceType?.toTsmEnumEventListingInventoryType(): com.galrotro.java.tracker.TsmEnumEventListingInventoryType = when (this) {
    null -> com.galrotro.java.tracker.TsmEnumEventListingInventoryType.DEFAULT
    ListingsPackage.PackagePriceType.VipNonSgo -> com.galrotro.java.tracker.TsmEnumEventListingInventoryType.PACKAGE
    ListingsPackage.PackagePriceType.Vip -> com.galrotro.java.tracker.TsmEnumEventListingInventoryType.PACKAGE
    ListingsPackage.PackagePriceType.Bundle -> com.galrotro.java.tracker.TsmEnumEventListingInventoryType.BUNDLE
    ListingsPackage.PackagePriceType.Prime -> com.galrotro.java.tracker.TsmEnumEventListingInventoryType.PRIME
    is ListingsPackage.PackagePriceType.Other -> com.galrotro.java.tracker.TsmEnumEventListingInventoryType.DEFAULT
}

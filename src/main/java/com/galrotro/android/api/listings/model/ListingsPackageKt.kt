/*
 * Adds a VIP price-type check for packages.
 */
@file:JvmName("ListingsPackageKt")

package com.galrotro.android.api.listings.model

import com.galrotro.android.api.listings.model.ListingsPackage.PackagePriceType

/**
 * A null receiver gives false; Vip and VipNonSgo give true.
 */
fun ListingsPackage?.isVip(): Boolean {
    return this?.packagePriceType is PackagePriceType.Vip || this?.packagePriceType is PackagePriceType.VipNonSgo
}

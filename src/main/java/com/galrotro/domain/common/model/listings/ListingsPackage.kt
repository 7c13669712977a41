package com.galrotro.domain.common.model.listings

/**
 * A null package yields false here rather than throwing.
 */
val ListingsPackage?.isBundle: Boolean
    get() = this?.packagePriceType is ListingsPackage.PackagePriceType.Bundle

val ListingsPackage?.isPrime: Boolean
    get() = this?.packagePriceType is ListingsPackage.PackagePriceType.Prime

/**
 * True when the package is either PRIME or VIP.
 */
val ListingsPackage?.isPrimeOrVip: Boolean
    get() = isPrime || isVip

/**
 * Both Vip and VipNonSgo count, so isPrimeOrVip is also true for VipNonSgo.
 */
val ListingsPackage?.isVip: Boolean
    get() = this?.packagePriceType is ListingsPackage.PackagePriceType.Vip || this?.packagePriceType is ListingsPackage.PackagePriceType.VipNonSgo

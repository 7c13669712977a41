/*
 * Describes a listing's package as a display label, an optional description and a price type. The
 * price type is one of four known cases, or an Other fallback that keeps any unrecognized API
 * name. Null-safe extension properties classify a possibly absent package and return false when it
 * is null. getName turns a price type back into its API string.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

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
 * Both Vip and VipNonSgo count as VIP, so isPrimeOrVip is true for three of the known types.
 */
val ListingsPackage?.isVip: Boolean
    get() = this?.packagePriceType is ListingsPackage.PackagePriceType.Vip || this?.packagePriceType is ListingsPackage.PackagePriceType.VipNonSgo

@Parcelize
@Serializable
data class ListingsPackage(val priceTypeLabel: String, val priceTypeDescription: String?, val packagePriceType: PackagePriceType) : Parcelable {
    @Serializable
    sealed class PackagePriceType : Parcelable {
        @Parcelize
        @Serializable
        data object Vip : PackagePriceType()

        @Parcelize
        @Serializable
        data object VipNonSgo : PackagePriceType()

        @Parcelize
        @Serializable
        data object Bundle : PackagePriceType()

        @Parcelize
        @Serializable
        data object Prime : PackagePriceType()

        @Parcelize
        @Serializable
        data class Other(val apiName: String) : PackagePriceType()

        /**
         * Other returns its stored apiName unchanged, so Other("gold").getName() gives "gold".
         */
        fun getName(): String = when (this) {
            Vip -> "vip"
            VipNonSgo -> "vip_non_sgo"
            Bundle -> "bundle"
            Prime -> "prime"
            is Other -> apiName
        }
    }
}

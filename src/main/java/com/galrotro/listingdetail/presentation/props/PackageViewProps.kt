/*
 * Turns an optional listings package into description props keyed by package price type, where a
 * missing package, missing description or Unmapped type gives NoDescription.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.api.listings.model.ListingsPackage

sealed class PackageViewProps {
    companion object {
        fun fromListingsPackage(lp: ListingsPackage?): PackageViewProps {
            // A null package or null priceTypeDescription returns early, so every WithDescription
            // built here holds a non-null string even though the property type allows null.
            lp ?: return NoDescription

            val priceTypeDescription = lp.priceTypeDescription ?: return NoDescription

            return when (lp.packagePriceType) {
                is ListingsPackage.PackagePriceType.Bundle -> WithDescription.Bundle(priceTypeDescription)
                is ListingsPackage.PackagePriceType.Prime -> WithDescription.Prime(priceTypeDescription)

                is ListingsPackage.PackagePriceType.Vip,
                is ListingsPackage.PackagePriceType.VipNonSgo,
                -> WithDescription.Vip(priceTypeDescription)

                is ListingsPackage.PackagePriceType.Unmapped -> NoDescription
            }
        }
    }

    object NoDescription : PackageViewProps()

    /**
     * Each subclass overrides packageDescription in its constructor so the data class includes it
     * in equals, hashCode and toString.
     */
    sealed class WithDescription(open val packageDescription: String?) : PackageViewProps() {
        data class Bundle(override val packageDescription: String?) : WithDescription(packageDescription)
        data class Prime(override val packageDescription: String?) : WithDescription(packageDescription)
        data class Vip(override val packageDescription: String?) : WithDescription(packageDescription)
    }
}

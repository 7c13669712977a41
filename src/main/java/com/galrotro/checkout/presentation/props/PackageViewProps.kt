/*
 * Turns a listing's package into the props that decide whether checkout shows a package
 * description line and how it is styled. Both fromListingsPackage overloads check the description
 * first: a null package or a null description gives NoDescription before the price type is read.
 * Otherwise Vip and VipNonSgo both become Vip, Prime and Bundle keep their own cases, and any
 * other type gives NoDescription.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.android.api.listings.model.ListingsPackage

internal sealed class PackageViewProps() {

    /**
     * Each subclass overrides packageDescription, so the text is part of its data-class equals and
     * copy.
     */
    sealed class WithDescription(open val packageDescription: String?) : PackageViewProps() {
        data class Vip(override val packageDescription: String?) : WithDescription(packageDescription)
        data class Prime(override val packageDescription: String?) : WithDescription(packageDescription)
        data class Bundle(override val packageDescription: String?) : WithDescription(packageDescription)
    }

    object NoDescription : PackageViewProps()

    companion object {
        fun fromListingsPackage(lp: ListingsPackage?): PackageViewProps {
            // This when has no else branch, so every PackagePriceType must be handled here for it
            // to compile. An empty string still counts as a description.
            return when (val desc = lp?.priceTypeDescription) {
                null -> NoDescription
                else -> when (lp.packagePriceType) {
                    is ListingsPackage.PackagePriceType.Unmapped -> NoDescription
                    is ListingsPackage.PackagePriceType.Vip,
                    is ListingsPackage.PackagePriceType.VipNonSgo -> WithDescription.Vip(desc)

                    is ListingsPackage.PackagePriceType.Prime -> WithDescription.Prime(desc)
                    is ListingsPackage.PackagePriceType.Bundle -> WithDescription.Bundle(desc)
                }
            }
        }

        /**
         * The same props from the domain listing's package, which the legacy checkout reads; the
         * domain's Other type, like Unmapped, has no description line.
         */
        fun fromListingsPackage(lp: com.galrotro.domain.common.model.listings.ListingsPackage?): PackageViewProps {
            // The else branch sends any price type not listed here to NoDescription.
            return when (val desc = lp?.priceTypeDescription) {
                null -> NoDescription
                else -> when (lp.packagePriceType) {
                    is com.galrotro.domain.common.model.listings.ListingsPackage.PackagePriceType.Vip,
                    is com.galrotro.domain.common.model.listings.ListingsPackage.PackagePriceType.VipNonSgo -> WithDescription.Vip(desc)

                    is com.galrotro.domain.common.model.listings.ListingsPackage.PackagePriceType.Prime -> WithDescription.Prime(desc)
                    is com.galrotro.domain.common.model.listings.ListingsPackage.PackagePriceType.Bundle -> WithDescription.Bundle(desc)
                    else -> NoDescription
                }
            }
        }
    }
}

/*
 * Derives package props from the listing's price type and renders the package line item only for
 * the WithDescription variant.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.PackageViewProps
import com.galrotro.checkout.view.CheckoutPackageViewComposables

internal class PackageViewContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        // These props are rebuilt on every recomposition rather than remembered.
        val props = PackageViewProps.fromListingsPackage(
            lp = fragment.checkoutInteractor.initialData.listing.priceType
        )

        if (props is PackageViewProps.WithDescription) {
            CheckoutPackageViewComposables.PackageViewLineItem(props)
        }
    }
}

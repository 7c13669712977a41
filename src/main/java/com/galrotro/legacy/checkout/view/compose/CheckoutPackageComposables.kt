/*
 * Renders a package listing's description at checkout, choosing the icon and title by package
 * kind. Bundle and Vip share the cart icon and the package title, while Prime gets its own icon
 * and title.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps

public object CheckoutPackageComposables {
    @Composable
    public fun PackageViewLineItem(props: ListingDetailPackageProps.WithDescription) {
        val imageDrawableRes: Int
        val title: String
        // Each branch assigns both vals exactly once. The later reads compile only while this when
        // covers every WithDescription case, so any new subtype needs its own branch.
        when (props) {
            is ListingDetailPackageProps.WithDescription.Bundle,
            is ListingDetailPackageProps.WithDescription.Vip,
            -> {
                imageDrawableRes = R.drawable.ic_row_native_cart
                title = stringResource(id = R.string.ticket_details_seller_package)
            }

            is ListingDetailPackageProps.WithDescription.Prime -> {
                imageDrawableRes = R.drawable.ic_row_seatgeekplus
                title = stringResource(id = R.string.ticket_details_seller_prime)
            }
        }

        // All package kinds share the same section, so only the icon and the title differ between
        // them.
        CheckoutExpandableTextSection(
            iconResId = imageDrawableRes,
            title = title,
            body = props.packageDescription
        )
    }
}

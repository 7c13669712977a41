/*
 * Holds a composable lambda that renders the checkout web view with an empty string, fixed flags
 * and no-op callbacks.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps

internal val checkoutWebViewContent = @Composable {
    CheckoutWebViewComposables.CheckoutWebView(
        ListingDetailCheckoutWebViewProps("", false, {}, {}, {}),
        true,
        {},
    )
}

/*
 * Previews the deeplink screen's loading state by passing Loading props, whose only input is a
 * no-op back callback, to the shared UI entry point.
 */
package com.galrotro.checkoutdeeplink.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.view.DesignSystemPreview
import com.galrotro.checkoutdeeplink.presentation.CheckoutDeeplinkProps

@DesignSystemPreview
@Composable
private fun CheckoutDeeplinkLoadingPreview() {
    val props = CheckoutDeeplinkProps.Loading(onNavigateBack = {})
    CheckoutDeeplinkComposables.CheckoutDeeplinkUi(props)
}

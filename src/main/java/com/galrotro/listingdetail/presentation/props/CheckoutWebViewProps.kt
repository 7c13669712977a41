/*
 * Carries the single url used by the checkout web view.
 */
package com.galrotro.listingdetail.presentation.props

public data class CheckoutWebViewProps(
    val url: String,
) {
    internal companion object
}

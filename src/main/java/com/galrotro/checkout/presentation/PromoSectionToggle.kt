/*
 * Sends the promo section's new expanded state inside a SectionToggled message.
 */
package com.galrotro.checkout.presentation

private class PromoSectionToggle(private val dispatch: (CheckoutMessage) -> Unit) : (Boolean) -> Unit {
    override fun invoke(
        expand: Boolean
    ) = dispatch(
        CheckoutMessage.PromoCode.SectionToggled(expand)
    )
}

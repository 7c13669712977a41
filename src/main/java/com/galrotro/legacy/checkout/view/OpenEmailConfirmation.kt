/*
 * A no-argument action that asks the fragment to open the email confirmation bottom sheet with the
 * listener given at construction.
 */
package com.galrotro.legacy.checkout.view

internal class OpenEmailConfirmation(
    private val fragment: LegacyCheckoutFragment,
    private val listener: EmailConfirmationBottomSheetFragment.Listener
) :
    () -> Unit {
    override fun invoke() {
        fragment.openEmailConfirmationBottomSheet(listener)
    }
}

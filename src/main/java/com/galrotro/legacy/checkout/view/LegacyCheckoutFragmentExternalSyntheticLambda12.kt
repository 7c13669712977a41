/*
 * Handles the cancel and dismiss events of the login dialog from Lambda10. Cancel clears the
 * chosen checkout method and resets the pay flow. Dismiss allows the modal again, clears the
 * contact details and refreshes the summary.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod

class LegacyCheckoutFragmentExternalSyntheticLambda12(
    val fragment: LegacyCheckoutFragment,
) : GalroTroAlertDialogBuilder.OnDialogCancelListener, GalroTroAlertDialogBuilder.OnDialogDismissListener {
    override fun onDialogCanceled() {
        fragment.checkoutInteractor.selectedCheckoutMethod.accept(SelectedCheckoutMethod.None)
        fragment.checkoutCtaController.cancelGooglePayReadyToCheckout()
        fragment.googlePayPresenter.resetGooglePay()
    }

    override fun onDialogDismissed() {
        fragment.fragmentState.mustLoginModalShown = false
        fragment.setContactDetails(null, null)
        fragment.refreshPurchaseSummary()
    }
}

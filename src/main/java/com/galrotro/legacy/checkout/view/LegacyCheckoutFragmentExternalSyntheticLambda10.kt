/*
 * Claims only LOGIN_REQUIRED API errors for the checkout fragment. The first time, it shows a
 * login dialog whose button, cancel and dismiss events go to Lambda11 and Lambda12. It also saves
 * the chosen quantity and seat and marks login as pending in the fragment state and in the
 * interactor.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.contract.error.ApiErrorInterceptor
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.legacy.checkout.data.CheckoutFragmentState

class LegacyCheckoutFragmentExternalSyntheticLambda10(
    val fragment: LegacyCheckoutFragment,
) : ApiErrorInterceptor {
    override fun onApiError(apiError: ApiError): Boolean {
        val handled: Boolean
        if (apiError.errorCode == ErrorCode.LOGIN_REQUIRED) {
            val mustLoginModalShown = fragment.fragmentState.mustLoginModalShown
            // True is returned for LOGIN_REQUIRED even while the modal is already up, so the
            // caller treats a repeated error as handled without a second dialog.
            handled = true
            // mustLoginModalShown keeps dialogs from stacking. Lambda12's dismiss handler sets it
            // back to false.
            if (!mustLoginModalShown) {
                val builder = GalroTroAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(2131951897)
                builder.contentText = apiError.getVerboseMessageOrMessageIfEmpty()
                builder.setPositiveButton(2131953026)
                builder.positiveClickListener = LegacyCheckoutFragmentExternalSyntheticLambda11(fragment, apiError)
                builder.cancelListener = LegacyCheckoutFragmentExternalSyntheticLambda12(fragment)
                builder.dismissListener = LegacyCheckoutFragmentExternalSyntheticLambda12(fragment)
                builder.build().show()
                // Remember the current selection so it survives the login round trip
                fragment.checkoutDataMemoryStore.selectedQuantity = fragment.checkoutInteractor.selectedQuantity
                fragment.checkoutDataMemoryStore.selectedSeat = fragment.checkoutInteractor.purchaseProduct.selectedSeat
                val fragmentState: CheckoutFragmentState = fragment.fragmentState
                fragmentState.mustLoginModalShown = true
                fragmentState.loginIsPending = true
                // The pending flag is stored on the fragment state and also pushed to the
                // interactor's relay, so its subscribers learn of it too.
                fragment.checkoutInteractor.loginIsPending.accept(true)
            }
        } else {
            handled = false
        }
        return handled
    }
}

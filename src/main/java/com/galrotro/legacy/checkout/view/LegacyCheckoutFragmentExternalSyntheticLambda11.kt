/*
 * Plays two roles for the checkout fragment, and each role reads argument differently. As an
 * RxJava 1 Func2 it turns a click id and an ApiError into a tracker error event, with argument
 * holding the availability state. As a dialog button listener it reads argument as an ApiError and
 * sends the user to login.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.java.tracker.TsmEnumCheckoutErrorCategory
import rx.functions.Func2

class LegacyCheckoutFragmentExternalSyntheticLambda11(
    val fragment: LegacyCheckoutFragment,
    val argument: Any,
) : Func2<Any?, Any?, Any?>, GalroTroAlertDialogBuilder.OnDialogButtonClickListener {
    override fun call(
        value: Any?,
        apiError: Any?,
    ): Any? {
        // argument must be the availability state and value a non-null Long here, or these casts
        // throw.
        val state = argument as GooglePayAvailableState
        val clickId = value as Long
        val error = apiError as ApiError
        val code = error.code
        val message = error.message
        val category = error.category
        // Maps the API error category to the tracker's checkout error category
        val trackerCategory = when (category) {
            // A missing category stays null instead of becoming UNKNOWN. Only a category outside
            // the seven listed falls to UNKNOWN.
            null -> null
            ApiErrorCategory.PAYMENT -> TsmEnumCheckoutErrorCategory.PAYMENT
            ApiErrorCategory.DELIVERY_METHOD -> TsmEnumCheckoutErrorCategory.DELIVERY_METHOD
            ApiErrorCategory.SHIPPING_ADDRESS -> TsmEnumCheckoutErrorCategory.SHIPPING_ADDRESS
            ApiErrorCategory.CONTACT -> TsmEnumCheckoutErrorCategory.CONTACT
            ApiErrorCategory.PRODUCT -> TsmEnumCheckoutErrorCategory.PRODUCT
            ApiErrorCategory.GENERAL -> TsmEnumCheckoutErrorCategory.GENERAL
            ApiErrorCategory.FATAL -> TsmEnumCheckoutErrorCategory.FATAL
            else -> TsmEnumCheckoutErrorCategory.UNKNOWN
        }
        // The code is converted to Long. The last flag is true only for the Available state, so
        // every other state reports false.
        return fragment.generateCheckoutErrorForTracker(
            clickId,
            code.toLong(),
            message,
            trackerCategory,
            state is GooglePayAvailableState.Available,
        )
    }

    override fun onDialogButtonClicked(alertDialog: AlertDialog, button: View) {
        val error = argument as ApiError
        val verboseMessageOrMessageIfEmpty = error.getVerboseMessageOrMessageIfEmpty()
        val email = fragment.checkoutDataMemoryStore.email
        // A null message or a null stored email is passed as an empty string. The dialog closes
        // only after navigation starts.
        fragment.requireNavigation().auth.navigateToAuth(verboseMessageOrMessageIfEmpty.orEmpty(), email.orEmpty())
        alertDialog.dismiss()
    }
}

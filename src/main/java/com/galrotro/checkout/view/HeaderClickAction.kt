/*
 * Handles a header tap: it flips the shared expanded flag when the line item can expand, and
 * otherwise starts the add-payment-method activity with the props' parameters.
 */
package com.galrotro.checkout.view

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.galrotro.checkout.presentation.AddPaymentMethodActivityResultContract
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class HeaderClickAction(
    private val isExpandable: Boolean,
    private val launcher: ManagedActivityResultLauncher<AddPaymentMethodActivityResultContract.Params, *>,
    private val props: PaymentMethodsLineItemProps.Initialized,
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // isExpandable is fixed when the object is built, so each instance always takes the same
        // branch.
        if (isExpandable) {
            isExpanded.value = !isExpanded.value
        } else {
            launcher.launch(props.addPaymentMethodParams)
        }
    }
}

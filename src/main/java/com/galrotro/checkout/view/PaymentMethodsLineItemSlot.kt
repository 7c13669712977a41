package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps
import com.galrotro.presentation.props.AsyncProps

// Shows the payment methods line item unless the line items failed to load.
internal class PaymentMethodsLineItemSlot(
    private val input: PaymentMethodsLineItemProps,
    private val propsInlined: CheckoutProps.Initialized,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        if (inputScopedValue is PaymentMethodsLineItemProps.Initialized) {
            // The group is opened only inside this branch, so start and end always pair. The key
            // must stay fixed for recomposition to match the group.
            composer.startReplaceableGroup(-1833977038)

            // Loading and successful line items still show the row; only a failed load hides it.
            if (propsInlined.lineItemsProps.lineItemsAsyncProps !is AsyncProps.Failure) {
                PaymentMethodHeaderComposables.PaymentMethodsLineItem(
                    inputScopedValue,
                    composer,
                    56
                )
            }

            composer.endReplaceableGroup()
        }
    }
}

package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

// Shows the checkout button once the payment methods are initialized.
internal class CheckoutCtaButtonSlot(
    private val input: PaymentMethodsLineItemProps,
    private val propsInlined: CheckoutProps.Initialized,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Gated on the payment methods being Initialized, but the button is drawn from
        // ctaButtonProps in propsInlined, not from input.
        if (inputScopedValue is PaymentMethodsLineItemProps.Initialized) {
            CheckoutCtaComposables.CheckoutCtaButton(
                propsInlined.ctaButtonProps,
                composer,
                56
            )
        }
    }
}

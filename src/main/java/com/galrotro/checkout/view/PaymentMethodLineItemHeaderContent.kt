/*
 * Renders the header for one payment method selection inside an animated-visibility scope, picking
 * the selected-header composable by the selection's subtype. The error shown always comes from the
 * header state captured at construction, while the selection arrives with each call. As a result,
 * old and new selections rendered during one transition show the same error. Selections that match
 * no branch draw nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class PaymentMethodLineItemHeaderContent(
    private val headerState: PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        props: PaymentMethodSelectionProps
    ) {
        // Opening the scope as receiver makes it available to any composable below that needs an
        // AnimatedVisibilityScope receiver.
        with(scope) {
            when (props) {
                is PaymentMethodSelectionProps.Affirm -> {
                    with(PaymentMethodHeaderComposables.Affirm) {
                        AffirmPaymentMethodSelectedHeader(
                            error = headerState.error
                        )
                    }
                }

                is PaymentMethodSelectionProps.Card -> {
                    with(PaymentMethodHeaderComposables.Card) {
                        // Card is the only branch that forwards the selection itself, because the
                        // smart-cast props carries the card details the header shows.
                        CardPaymentMethodSelectedHeader(
                            selection = props,
                            error = headerState.error
                        )
                    }
                }

                is PaymentMethodSelectionProps.GPay -> {
                    with(PaymentMethodHeaderComposables.GPay) {
                        GPaySelectedHeader(
                            error = headerState.error
                        )
                    }
                }

                // OnAddCard is compared by equality rather than by type and reuses the shared
                // add-payment-method header instead of a method-specific one. Any other selection
                // falls to the empty else branch and renders nothing.
                PaymentMethodSelectionProps.OnAddCard -> {
                    with(PaymentMethodHeaderComposables) {
                        AddPaymentMethodHeader(
                            error = headerState.error
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

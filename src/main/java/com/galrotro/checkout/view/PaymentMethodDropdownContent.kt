/*
 * Shows the payment methods dropdown inside an animated visibility scope, and passes it a callback
 * that sets the shared expanded flag to false, which collapses it.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

@Composable
internal fun AnimatedVisibilityScope.PaymentMethodDropdownContent(
    props: PaymentMethodsLineItemProps.Initialized,
    isExpanded: MutableState<Boolean>,
) {
    PaymentMethodDropDownComposables.PaymentMethodsDropDown(props) {
        isExpanded.value = false
    }
}

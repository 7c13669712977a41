package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.ReturnPolicyProps
import com.galrotro.presentation.props.AsyncProps

// Shows the return policy once loaded, if it is meant to be displayed.
@Composable
internal fun returnPolicyContent(input: AsyncProps<*, *>) {
    val inputScopedValue = input
    if (inputScopedValue is AsyncProps.Success<*>) {
        // Input must wrap ReturnPolicyProps, or this cast throws.
        val returnPolicyProps = inputScopedValue.data as ReturnPolicyProps
        // Other return policy variants draw nothing.
        if (returnPolicyProps is ReturnPolicyProps.Displayed) {
            CheckoutReturnPolicyComposables.ReturnPolicy(
                returnPolicyProps
            )
        }
    }
}

package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.presentation.props.AsyncProps

// Shows the customer info line once it has loaded.
@Composable
internal fun customerInfoContent(input: AsyncProps<*, *>) {
    val inputScopedValue = input
    if (inputScopedValue is AsyncProps.Success<*>) {
        // The whole Success wrapper is passed on, not its data. Loading or failed states draw
        // nothing.
        CustomerInfoComposables.CustomerInfoLine(
            inputScopedValue
        )
    }
}

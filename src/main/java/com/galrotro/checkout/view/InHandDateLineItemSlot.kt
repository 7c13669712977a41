package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.InHandDateProps

/**
 * Renders the in-hand date line item when [input] is displayed.
 */
@Composable
internal fun inHandDateContent(input: InHandDateProps) {
    // Any other state emits nothing.
    when (input) {
        is InHandDateProps.Displayed -> {
            InHandDateComposables.InHandDateLineItem(props = input)
        }
        else -> {}
    }
}

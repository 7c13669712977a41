package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.InHandDateProps

/**
 * Renders the in-hand date line item when [input] is displayed.
 */
internal class InHandDateLineItemSlot(
    private val input: InHandDateProps,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    /**
     * Implementing an extension function type makes the receiver scope arrive as the parameter of
     * invoke.
     */
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Any other state emits nothing.
        when (input) {
            is InHandDateProps.Displayed -> {
                InHandDateComposables.InHandDateLineItem(input = input)
            }
            else -> {}
        }
    }
}

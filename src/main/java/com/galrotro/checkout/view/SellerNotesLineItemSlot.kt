package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.SellerNotesViewProps

/**
 * Renders the seller notes line item when [input] has notes.
 */
class SellerNotesLineItemSlot(
    private val input: SellerNotesViewProps,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    /**
     * The AnimatedVisibilityScope receiver of the function type is passed here as the sole invoke
     * parameter.
     */
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // States without notes leave the slot empty.
        when (input) {
            is SellerNotesViewProps.WithNotes -> {
                CheckoutSellerNotesComposables.SellerNotesLineItem(
                    props = input,
                )
            }
            else -> {}
        }
    }
}

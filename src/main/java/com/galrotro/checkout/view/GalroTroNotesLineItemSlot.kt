package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.GalroTroNotesViewProps

/**
 * Renders the GalroTro notes line item when [input] has notes.
 */
class GalroTroNotesLineItemSlot(
    private val input: GalroTroNotesViewProps,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    /**
     * As a receiver function type, the scope arrives as this parameter.
     */
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        when (input) {
            is GalroTroNotesViewProps.WithNotes -> {
                // input is smart-cast to WithNotes here because it is a private val.
                CheckoutGalroTroNotesComposables.GalroTroNotesLineItem(
                    props = input,
                )
            }
            else -> {}
        }
    }
}

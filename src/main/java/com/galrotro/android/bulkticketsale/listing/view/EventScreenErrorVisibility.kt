/*
 * Renders the error screen as the content of an animated-visibility block, reading the current
 * props from shared state on each composition.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

private class EventScreenErrorVisibility(
    private val errorProps: MutableState<EventScreenProps?>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The state must hold an EventScreenProps.Error at this point, because a null or other
        // props value makes the cast throw.
        BulkTicketSaleListingEventComposables.EventScreenError(props = errorProps.value as EventScreenProps.Error)
    }
}

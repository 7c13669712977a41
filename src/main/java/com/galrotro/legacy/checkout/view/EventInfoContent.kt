/*
 * Builds event info props from the event in the checkout interactor's initial data and draws them
 * as a line item, recomputing them on each recomposition.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.EventInfoProps
import com.galrotro.checkout.view.ComposeCheckoutEventInfoView

internal class EventInfoContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        val props = EventInfoProps.fromEvent(
            event = fragment.checkoutInteractor.initialData.event,
        )

        ComposeCheckoutEventInfoView.EventInfoLineItem(props)
    }
}

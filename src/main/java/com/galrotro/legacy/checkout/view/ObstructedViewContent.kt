/*
 * Turns the listing's obstructed view caption into view props and renders an obstructed view line
 * item only when a caption exists.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.ObstructedViewProps
import com.galrotro.checkout.view.CheckoutObstructedViewComposables

internal class ObstructedViewContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        // The safe call means a missing obstructedView and a missing caption both map to
        // UnobstructedView.
        val props = when (val obstructedViewCaption = fragment.checkoutInteractor.initialData.listing.obstructedView?.caption) {
            null -> ObstructedViewProps.UnobstructedView

            else -> ObstructedViewProps.ObstructedView(description = obstructedViewCaption)
        }

        // The UnobstructedView branch is empty, so that case adds nothing to the screen.
        when (props) {
            is ObstructedViewProps.ObstructedView -> {
                CheckoutObstructedViewComposables.ObstructedViewLineItem(props)
            }

            is ObstructedViewProps.UnobstructedView -> {
            }
        }
    }
}

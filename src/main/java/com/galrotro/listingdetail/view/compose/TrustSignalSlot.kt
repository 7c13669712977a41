/*
 * Renders the trust signal followed by a divider when input is Displayed trust signal props; null
 * or any other value composes nothing.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

@Composable
internal fun AnimatedVisibilityScope.TrustSignalSlot(input: Any?) {
    if (input is ListingDetailTrustSignalProps.Displayed) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListingDetailTrustSignalComposables.TrustSignal(input)
            // The divider sits inside the type check, so when the trust signal is not shown, no
            // stray separator appears either.
            DesignSystemDivider()
        }
    }
}

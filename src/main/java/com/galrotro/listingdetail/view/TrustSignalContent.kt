/*
 * Composes the trust signal followed by a divider inside an AnimatedVisibilityScope receiver, but
 * only for the Displayed variant.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

internal class TrustSignalContent(
    private val props: ListingDetailTrustSignalProps,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        if (props is ListingDetailTrustSignalProps.Displayed) {
            // The Column groups the signal with its divider, so any other variant leaves no
            // divider behind.
            Column {
                ListingDetailTrustSignalComposables.TrustSignal(props)
                DesignSystemDivider()
            }
        }
    }
}

package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.trustsignals.view.TrustSignalsComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps

/**
 * Draws the badge only when input is the VerifiedByGalroTro props case; null or any other value
 * leaves this slot empty.
 */
@Composable
internal fun AnimatedVisibilityScope.VerifiedByGalroTroSlot(input: Any?) {
    if (input is ListingDetailTrustSignalProps.VerifiedByGalroTro) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Extended view config is fixed here, and unlike the other slots no divider
            // follows the badge.
            TrustSignalsComposables.ExtendedVerifiedByGalroTro()
        }
    }
}

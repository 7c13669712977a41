/*
 * Adds a bottom spacer whose height is two dimension resources plus the toolbar height.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource

import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.Props.Listings.SelectedMarkerListings

@Composable
internal fun SelectedMarkerListingsFooter(
    props: SelectedMarkerListings,
) {
        val listings = props
        // The toolbar height is converted to dp with the current density before it is added to the
        // first dimension. For example, 168 px at density 3 gives 56dp.
        val spacerTop = with(LocalDensity.current) { dimensionResource(2131165656) + listings.toolbarHeight.toDp() }
        val spacerBottom = spacerTop + dimensionResource(2131165657)
        Spacer(Modifier.height(spacerBottom))
    }

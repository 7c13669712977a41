/*
 * Captures a listing's seat features and renders composables.ContentVerifiedResale from them when
 * invoked inside a composition. The same list type also feeds ContentTagsContent.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.event.ui.listing.ListingListItemViewModel

internal class ContentVerifiedResaleContent(
    private val composables: MappedVerticalListRowComposables,
    private val seatFeatures: List<ListingListItemViewModel.SeatFeature>
) {
    @Composable
    operator fun invoke() {
        composables.ContentVerifiedResale(seatFeatures)
    }
}

package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composer
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

/**
 * Props are fixed at construction, so showing different error props needs a new instance.
 */
private class EventScreenErrorRecompose(
    private val composables: BulkTicketSaleListingEventComposables,
    private val props: EventScreenProps.Error,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composables.EventScreenError(props)
    }
}

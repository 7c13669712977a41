/*
 * Holds three composable lambdas that render EventInfo. One shows the loading props in the
 * PrimaryAlt style. The other two show loaded props, one with a logo and one without, both in the
 * Primary style.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingEventInfoProps

object ComposableSingletonsBulkTicketSaleListingEventInfoComposables {
    /**
     * Only this lambda uses PrimaryAlt, so the loading props are never paired with Primary here.
     */
    val `lambda-1`: @Composable () -> Unit = {
        BulkTicketSaleListingEventInfoComposables.EventInfo(
            props = BulkTicketSaleListingEventInfoProps.Loading,
            style = BulkTicketSaleListingEventInfoComposables.Style.PrimaryAlt,
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        BulkTicketSaleListingEventInfoComposables.EventInfo(
            props = previewEventInfoPropsWithLogo,
            style = BulkTicketSaleListingEventInfoComposables.Style.Primary,
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        BulkTicketSaleListingEventInfoComposables.EventInfo(
            props = previewEventInfoPropsWithoutLogo,
            style = BulkTicketSaleListingEventInfoComposables.Style.Primary,
        )
    }
}

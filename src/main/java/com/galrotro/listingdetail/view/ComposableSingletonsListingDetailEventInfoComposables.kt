/*
 * Holds fixed composable lambdas for the event info section: two render nothing, and two render
 * EventInfoSection with the same sample props, which differ only in whether the venue string is
 * present.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps
import java.util.Date

object `ComposableSingletons$ListingDetailEventInfoComposablesKt` {
    @JvmField
    val lambda_1: @Composable () -> Unit = { }

    @JvmField
    val lambda_2: @Composable () -> Unit = { }

    /**
     * The java.util.Date constructor used here takes the year minus 1900 and a zero-based month;
     * the three flags are false and the first and last props are null.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = {
        ListingDetailEventInfoComposables.EventInfoSection(
            ListingDetailEventInfoProps(
                null,
                "Rent",
                Date(85, 2, 1, 18, 0),
                false,
                false,
                false,
                "Barclays Center",
                null
            )
        )
    }

    // Same event without a venue name
    @JvmField
    val lambda_4: @Composable () -> Unit = {
        ListingDetailEventInfoComposables.EventInfoSection(
            ListingDetailEventInfoProps(
                null,
                "Rent",
                Date(85, 2, 1, 18, 0),
                false,
                false,
                false,
                null,
                null
            )
        )
    }
}

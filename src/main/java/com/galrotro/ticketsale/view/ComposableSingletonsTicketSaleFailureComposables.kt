/*
 * Holds one composable that renders the failed-to-list-tickets screen with fixed sample data. The
 * data is a general restricted failure wrapping an API-driven error message list with a single
 * ApiError whose detail reads "Failed to create listing". The cancel-listing handler is empty, so
 * tapping cancel on this screen has no effect.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps

object `ComposableSingletons$TicketSaleFailureComposablesKt` {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        TicketSaleFailureComposables.FailedToListTicketsScreen(
            navigationProps = TicketSaleNavigationProps.FailedToCreateListing(
                failure = GalroTroRestrictedApiFailureDomain.Failure.General(
                    failure = GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage(
                        listOf(
                            ApiError(
                                detail = "Failed to create listing"
                            )
                        )
                    )
                ),
                onCancelListingClick = { }
            )
        )
    }
}

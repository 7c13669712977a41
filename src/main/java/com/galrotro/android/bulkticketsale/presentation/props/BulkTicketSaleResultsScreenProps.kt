/*
 * Models the results screen as either hidden or displayed, where the displayed form has a header
 * and listings grouped by outcome.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.tickets.MarketplaceId
import kotlinx.collections.immutable.PersistentList

/**
 * Props for the results screen shown after listings are created.
 */
sealed interface BulkTicketSaleResultsScreenProps {
    /**
     * Failed, pending and successful listings are kept in separate lists, and the header variant
     * summarises their counts.
     */
    data class Displayed(
        val headerProps: BulkResultsHeaderProps,
        val ugcBadgeProps: UgcUploadBadgeProps,
        val failedListingsProps: List<BulkTicketSaleEventInfoProps>,
        val pendingListingsProps: List<BulkTicketSaleEventInfoProps>,
        val successfulListingsProps: List<BulkTicketSaleEventInfoProps>,
    ) : BulkTicketSaleResultsScreenProps {

        sealed interface BulkResultsHeaderProps {
            /**
             * Only a failed count is carried here, so this header has no successful listings to
             * report.
             */
            data class AllFailedOrPending(
                val failedListingCount: Int,
            ) : BulkResultsHeaderProps

            /**
             * Carries all three outcome counts plus the overall total for a mixed result.
             */
            data class PartialSuccess(
                val successfulListingCount: Int,
                val pendingListingCount: Int,
                val failedListingCount: Int,
                val totalListingCount: Int,
            ) : BulkResultsHeaderProps

            data class Success(
                /**
                 * Marketplace with which listings were successfully published through
                 */
                val marketplaceIds: PersistentList<MarketplaceId>,
                val totalListingCount: Int,
                val isUpdatingPricingStrategy: Boolean,
            ) : BulkResultsHeaderProps
        }
    }

    /**
     * Singleton used when no results should be shown.
     */
    data object NotDisplayed : BulkTicketSaleResultsScreenProps
}

/*
 * Holds the delivery details for an additional-info sheet as plain immutable data.
 */
package com.galrotro.listingdetail.presentation.props

import java.util.Date

sealed class AdditionalInfoSheetContent {
    /**
     * Only inHandDate and learnMoreAction are nullable, so the other fields are always present.
     */
    data class DeliveryInfo(
        val title: String,
        val body: String,
        val imageUrl: String,
        val inHandDate: Date?,
        val learnMoreAction: (() -> Unit)?,
    )
}

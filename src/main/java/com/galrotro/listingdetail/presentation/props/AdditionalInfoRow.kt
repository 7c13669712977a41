package com.galrotro.listingdetail.presentation.props

/**
 * The additional-info row a more-info sheet refers to.
 */
enum class AdditionalInfoRow {
    Delivery,
}

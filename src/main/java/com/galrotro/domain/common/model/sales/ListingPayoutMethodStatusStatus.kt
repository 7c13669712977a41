/*
 * Defines the payout-method states a listing can report, each bound by @SerialName to its
 * hyphenated wire string.
 */
package com.galrotro.domain.common.model.sales

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ListingPayoutMethodStatusStatus {
    @SerialName("ok")
    OK,

    @SerialName("needs-update")
    NEEDS_UPDATE,

    @SerialName("no-payout")
    NO_PAYOUT
}

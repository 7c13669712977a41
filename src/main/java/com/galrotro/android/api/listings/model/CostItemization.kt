package com.galrotro.android.api.listings.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The various costs that contribute to the final price of tickets
 *
 * @property perTicketBasePrice Cost of a single ticket
 * @property perTicketFees Fees to purchase tickets
 * @property perTicketTaxes Tax to purchase a ticket
 * @property perTicketTotalPrice Total price of a ticket
 */
@Serializable
@Parcelize
public data class CostItemization(
    @Contextual
    public val perTicketBasePrice: BigDecimal,
    @Contextual
    public val perTicketFees: BigDecimal,
    @Contextual
    public val perTicketTaxes: BigDecimal?,
    @Contextual
    public val perTicketTotalPrice: BigDecimal,
) : Parcelable

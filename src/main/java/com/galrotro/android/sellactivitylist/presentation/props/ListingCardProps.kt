/*
 * Holds everything one listing card shows: event, seats, price, payouts, status badge and bottom
 * state, plus the three card actions. The card view reducer builds it from an activity listing
 * transaction.
 */
package com.galrotro.android.sellactivitylist.presentation.props

import com.galrotro.android.sellactivitylist.core.model.BottomState
import com.galrotro.android.sellactivitylist.core.model.EventStatusBadge
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date

/**
 * As a data class, its equality includes the action fields. Each build creates new action objects
 * that compare by identity, so props built twice from the same data are not equal. The two payout
 * amounts may be null, and the deal score warning defaults to hidden.
 */
public data class ListingCardProps(
    public val listingId: String,
    public val eventTitle: String,
    public val eventDateTime: Date?,
    public val eventStatusBadge: EventStatusBadge,
    public val ticketGroup: TicketGroup,
    public val headerImage: EventImage,
    public val pricePerTicket: BigDecimal,
    public val currency: Currency,
    public val quantity: Int,
    public val totalIfSold: BigDecimal?,
    public val payoutAmount: BigDecimal?,
    public val bottomState: BottomState,
    public val isSmartPricingEnabled: Boolean,
    public val isInactive: Boolean,
    public val isActive: Boolean,
    public val dealScoreWarning: DealScoreWarningProps = DealScoreWarningProps.Hidden,

    // === Actions ===
    public val onCardClick: () -> Unit,
    public val onEditClick: () -> Unit,
    public val onShareClick: () -> Unit,
)

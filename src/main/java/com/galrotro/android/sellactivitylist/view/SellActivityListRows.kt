package com.galrotro.android.sellactivitylist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.sellactivitylist.core.model.BottomState
import com.galrotro.android.sellactivitylist.core.model.EventStatusBadge
import com.galrotro.android.sellactivitylist.presentation.props.EventImage
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardProps
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.valentinilk.shimmer.shimmer
import java.math.BigDecimal
import java.util.Date

/**
 * Rows of the sell activity list as the previews show them: a loading placeholder and a listing
 * card.
 */
internal object SellActivityListRows {

    /**
     * Shimmering placeholder of a listing card while the list loads: the title, date and seat
     * lines on the left and the 64dp image on the right.
     */
    @Composable
    fun RowSkeleton() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, DesignSystemTheme.colors.borderPrimary, DesignSystemTheme.shapes.card)
                .padding(20.dp)
                .shimmer(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SkeletonLine(width = 180)
                SkeletonLine(width = 120)
                SkeletonLine(width = 96)
            }
            SkeletonBlock(Modifier.size(64.dp))
        }
    }

    @Composable
    private fun SkeletonLine(width: Int) {
        SkeletonBlock(Modifier.size(width = width.dp, height = 14.dp))
    }

    @Composable
    private fun SkeletonBlock(modifier: Modifier) {
        Box(
            modifier = modifier
                .clip(DesignSystemTheme.shapes.buttonSmall)
                .background(DesignSystemTheme.colors.iconTertiary),
        )
    }

    /**
     * The listing's card. A tap goes to [onExpiredClick] when the event has expired, else to
     * [onClick]. The card has no tooltips, promo codes, selection or delete control, so those
     * callbacks and flags are taken but not drawn.
     */
    @Composable
    fun RowPrimary(
        listing: ListingCardProps,
        onClick: () -> Unit,
        onExpiredClick: () -> Unit,
        onListingUploadedToEvent: () -> Unit,
        onDeleteListing: () -> Unit,
        onTooltipClick: () -> Unit,
        onTooltipDismiss: () -> Unit,
        onPromoCodeTooltipClick: () -> Unit,
        onPromoCodeTooltipDismiss: () -> Unit,
        isExpanded: Boolean,
        isSelected: Boolean,
        onToggleSelect: () -> Unit,
        enableSelection: Boolean,
        isUpToDatesectionEnabled: Boolean,
        onOpenPromoCodeShareMenu: () -> Unit,
        onPromoCodeImpression: (listingId: String, promoCode: String, position: Int, count: Int) -> Unit,
        onDisplayPromoConnectTooltip: () -> Unit,
    ) {
        val isExpired = listing.eventStatusBadge == EventStatusBadge.Expired
        SellActivityListingCardComposables.ListingCard(
            props = listing.copy(onCardClick = if (isExpired) onExpiredClick else onClick),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * A two-ticket listing for the previews; an expired one sits in the inactive tab with the
     * expired badge and no bottom section.
     */
    fun sellablePreviewListing(isExpired: Boolean): ListingCardProps = ListingCardProps(
        listingId = "preview-listing",
        eventTitle = "Preview Performer at Preview Arena",
        eventDateTime = Date(),
        eventStatusBadge = if (isExpired) EventStatusBadge.Expired else EventStatusBadge.None,
        ticketGroup = TicketGroup().apply {
            section = "101"
            row = "A"
            seats = "5-6"
        },
        headerImage = EventImage.Performer(performerImageUrl = ""),
        pricePerTicket = BigDecimal("85.00"),
        currency = Currency(CurrencyCode.USD),
        quantity = 2,
        totalIfSold = BigDecimal("150.00"),
        payoutAmount = null,
        bottomState = if (isExpired) BottomState.NONE else BottomState.ACTIVE,
        isSmartPricingEnabled = false,
        isInactive = isExpired,
        isActive = !isExpired,
        onCardClick = {},
        onEditClick = {},
        onShareClick = {},
    )
}

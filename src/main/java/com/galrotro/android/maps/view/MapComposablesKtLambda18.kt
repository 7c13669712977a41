/*
 * Re-runs one of thirty composable calls. The classId byte picks the call, and a class is created
 * for each call site that needs to restart. The target field holds the receiver object, or, for
 * branches 0 and 11, the first argument. The first and second fields hold the remaining arguments,
 * and each branch reads them in its own order. When invoked, only arg0 is used, as the Composer;
 * arg1 is never read. The stored values must match the types that the chosen branch casts to, or
 * invoke throws ClassCastException.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.galrotro.android.event.presales.PresalesSheetComposables
import com.galrotro.android.event.ui.ComposePresaleAccessCodeBottomSheet
import com.galrotro.android.event.ui.listing.CostItemizationProps
import com.galrotro.android.event.ui.listing.ListingPriceBreakdownComposables
import com.galrotro.android.event.ui.listing.MarketIntelComposables
import com.galrotro.android.event.ui.listing.filters.ComposeListingFilters
import com.galrotro.android.event.ui.listing.filters.ComposePerksFilterBottomSheet
import com.galrotro.android.event.ui.listing.filters.ComposeSectionsFilterBottomSheet
import com.galrotro.android.event.ui.listing.filters.ListingFiltersPerksSectionComposables
import com.galrotro.android.event.ui.listing.filters.PerksFilterBottomSheetComposables
import com.galrotro.android.event.ui.listing.filters.SectionsFilterBottomSheetComposables
import com.galrotro.android.eventinfowindow.view.EventInfoWindowComposables
import com.galrotro.android.glowupticketscarousel.view.SponsorOverlay
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import com.galrotro.android.incentiveprogram.view.IncentiveProgramCardComposables
import com.galrotro.android.payoutmethods.compose.PayoutMethodSelectComposables
import com.galrotro.android.reviewprompt.presentation.props.ReviewPromptProps
import com.galrotro.android.reviewprompt.view.ReviewPromptComposables
import com.galrotro.android.sellactivitylist.view.SellActivityListingCardBottomSectionComposables
import com.galrotro.android.support.ui.view.SupportContactComposables
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.BarcodeSeatEntryComposables
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.BarcodeSeatEntryProps
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientComposables
import com.galrotro.android.venueareas.presentation.legend.Props
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.listings.ApiPresale
import com.galrotro.domain.common.model.listings.AreaMarketIntelBadge
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.eventtickets.view.compose.EventTicketsAvailableOfflineComposables
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksComposables
import com.galrotro.eventtickets.view.compose.EventTicketsHelpfulLinksViewProps
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.compose.EventTicketsSendComposables
import com.galrotro.eventtickets.view.compose.GoogleWalletBottomSheetComposables
import com.galrotro.eventtickets.view.compose.GoogleWalletBottomSheetProps
import com.galrotro.eventtickets.view.compose.ViewPdfBottomSheetComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselExtendedItemComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselExtendedItemProps
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselItemComposables
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselItemProps
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables

import java.math.BigDecimal

import kotlin.jvm.functions.Function2

import kotlinx.collections.immutable.PersistentList

// Lets the element type of a raw collection be inferred from the called parameter.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

// Restart lambda that calls one of several composables, picked by classId.
class MapComposablesKtLambda18(val classId: Byte, val flags: Int, val target: Any?, val first: Any?, val second: Any?) : Function2<Any?, Any?, Unit> {

    // The second Int is accepted but not stored.
    constructor(classId: Byte, flags: Int, ignoredFlags: Int, modifier: Modifier, target: Any?, first: Any?) : this(classId, flags, target, first, modifier)

    /**
     * Builds a branch-11 instance. The modifier goes into target, the color into first and the URL
     * into second, so branch 11 must read first as Color and second as String. For example, (m,
     * "logo", c, 4) stores classId 11, flags 4, target m, first c and second "logo".
     */
    constructor(modifier: Modifier, sponsorLogoUrl: String, color: Color, flags: Int) : this(11, flags, modifier, color, sponsorLogoUrl)

    /**
     * Covers the casts to function types and to PersistentList. Erasure means only the raw type is
     * checked at runtime, so a wrong parameter or element type fails later, where the value is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?) {
        // Any byte other than 0 through 28, negative values included, falls to the else branch.
        // Most branches pass flags or 1 through updateChangedFlags as their last argument.
        when (classId) {
            // This branch has no receiver, so target is the Listing itself. The OR sets the lowest
            // bit whatever flags holds: flags 6 becomes 7, and flags 7 stays 7.
            0.toByte() -> PriceMarker(target as Listing, first as MapSelection, second as String, arg0 as Composer, updateChangedFlags(flags or 1))
            // Here the stored flags value is passed as an ordinary Int argument ahead of the
            // Modifier. The value given to updateChangedFlags is the fixed 3073, not flags. The
            // uncheckedCast lets the list parameter's element type be inferred at this call.
            1.toByte() -> (target as PresalesSheetComposables).PresalesSheetContent(first.uncheckedCast(), flags, second as Modifier, arg0 as Composer, updateChangedFlags(3073))
            // The callback is cast to (String) -> Unit. Only the Function1 shape is checked here,
            // so a callback that takes a different type would fail only when it is called.
            2.toByte() -> (target as ComposePresaleAccessCodeBottomSheet).Presale(first as ApiPresale, second as (String) -> Unit, arg0 as Composer, updateChangedFlags(flags or 1))
            // Reads the props from first and the Modifier from second, the same slot order used by
            // branches 3, 4, 5, 12, 13, 15, 27 and 28.
            3.toByte() -> (target as ListingPriceBreakdownComposables).ListingCostItemizationBody(first as CostItemizationProps, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            4.toByte() -> (target as MarketIntelComposables).MarketIntelBadge(first as AreaMarketIntelBadge, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            5.toByte() -> (target as ComposeListingFilters).FilterItem(first as ComposeListingFilters.Props.FilterItem, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            // The section callback is cast with an Any? parameter, so no element type is assumed
            // for what it receives.
            6.toByte() -> (target as ComposeListingFilters).SectionsSection(first as ComposeListingFilters.Props, second as (Any?) -> Unit, arg0 as Composer, updateChangedFlags(flags or 1))
            // Only the raw PersistentList type is checked. A list holding something other than
            // PerkProps would fail only when an element is read.
            7.toByte() -> (target as ListingFiltersPerksSectionComposables).PerksSection(first as PersistentList<ComposePerksFilterBottomSheet.PerkProps>, second as (ComposePerksFilterBottomSheet.PerkProps) -> Unit, arg0 as Composer, updateChangedFlags(flags or 1))
            // The no-argument callback in second is handed straight through and is not invoked
            // here.
            8.toByte() -> (target as PerksFilterBottomSheetComposables).PerkFilterItem(first as ComposePerksFilterBottomSheet.PerkProps, second as () -> Unit, arg0 as Composer, updateChangedFlags(flags or 1))
            9.toByte() -> (target as SectionsFilterBottomSheetComposables).SectionFilterItem(
                first as ComposeSectionsFilterBottomSheet.SectionProps,
                second as () -> Unit,
                arg0 as Composer,
                updateChangedFlags(flags or 1)
            )
            // Follows the same receiver, item and callback pattern as branches 8 and 9.
            10.toByte() -> (target as EventInfoWindowComposables).PerformerItem(first as Performer, second as () -> Unit, arg0 as Composer, updateChangedFlags(flags or 1))
            // The slots are read crosswise to match the constructor above: second is the URL and
            // first is the Color.
            11.toByte() -> SponsorOverlay(target as Modifier, second as String, first as Color, arg0 as Composer, updateChangedFlags(flags or 1))
            12.toByte() -> (target as IncentiveProgramCardComposables).OfferCard(first as IncentiveProgramCardProps.Offer, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            13.toByte() -> (target as IncentiveProgramCardComposables).ProgressCard(first as IncentiveProgramCardProps.Progress, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            // Like branches 17 and 26, this branch relies on uncheckedCast for a collection
            // argument whose element type is not checked.
            14.toByte() -> (target as PayoutMethodSelectComposables).PayoutMethodSelectList(first.uncheckedCast(), second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            15.toByte() -> (target as ReviewPromptComposables).Content(first as ReviewPromptProps, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            // Unlike most branches, neither stored argument is a Modifier: first is the amount and
            // second the Currency.
            16.toByte() -> (target as SellActivityListingCardBottomSectionComposables).PendingSpinnerSection(first as BigDecimal, second as Currency, arg0 as Composer, updateChangedFlags(flags or 1))
            17.toByte() -> (target as SupportContactComposables).SupportContactList(first.uncheckedCast(), second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            // Like branch 1, this passes flags as a normal argument and gives updateChangedFlags
            // the fixed 3073.
            18.toByte() -> (target as BarcodeSeatEntryComposables).BarcodeSeatEntry(first as BarcodeSeatEntryProps, flags, second as Modifier, arg0 as Composer, updateChangedFlags(3073))
            // The slot roles are reversed compared with most branches: first is the Modifier and
            // second is the composable content lambda.
            19.toByte() -> (target as TransferRecipientComposables).TransferRecipientContainer(first as Modifier, second as ComposableLambdaImpl, arg0 as Composer, updateChangedFlags(flags or 1))
            20.toByte() -> (target as VenueAreaLegendComposables).Bar(first as Props, second as ScrollState, arg0 as Composer, updateChangedFlags(flags or 1))
            // The callee takes its parameters in a different order. The changed value and Composer
            // come first, then the Modifier from first, then the callback from second.
            21.toByte() -> (target as EventTicketsAvailableOfflineComposables).EventTicketsAvailableOfflineBottomSheetContent(updateChangedFlags(flags or 1), arg0 as Composer, first as Modifier, second as () -> Unit)
            // Same leading order as the branch above, but the Modifier is read from second and the
            // props from first.
            22.toByte() -> (target as EventTicketsHelpfulLinksComposables).EventTicketsHelpfulLinksView(updateChangedFlags(flags or 1), arg0 as Composer, second as Modifier, first as EventTicketsHelpfulLinksViewProps)
            // The Modifier comes from second and the retry-style callback from first, again with
            // the changed value and Composer leading.
            23.toByte() -> (target as EventTicketsScreenComposables).GenericError(updateChangedFlags(flags or 1), arg0 as Composer, second as Modifier, first as () -> Unit)
            // Both stored arguments are callables: first is a plain click lambda and second is the
            // composable content.
            24.toByte() -> (target as EventTicketsSendComposables).SendDialogButton(first as () -> Unit, second as ComposableLambdaImpl, arg0 as Composer, updateChangedFlags(flags or 1))
            // Flags is passed as an argument before the Modifier, and the fixed value given to
            // updateChangedFlags is 3081 rather than the 3073 used in branches 1 and 18.
            25.toByte() -> (target as GoogleWalletBottomSheetComposables).GoogleWalletBottomSheet(first as GoogleWalletBottomSheetProps, flags, second as Modifier, arg0 as Composer, updateChangedFlags(3081))
            26.toByte() -> (target as ViewPdfBottomSheetComposables).ViewPdfBottomSheetContent(first.uncheckedCast(), second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            27.toByte() -> (target as TicketsCarouselExtendedItemComposables).TicketsCarouselExtendedItem(first as TicketsCarouselExtendedItemProps, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            // This is the last explicit id. Anything past it, such as 29 or 127, reaches the else
            // branch, which expects first to be a Modifier and second the footer props.
            28.toByte() -> (target as TicketsCarouselItemComposables).TicketsCarouselItem(first as TicketsCarouselItemProps, second as Modifier, arg0 as Composer, updateChangedFlags(flags or 1))
            else -> (target as TicketsCarouselTicketCardComposables).BarcodeFooterRoot(first as Modifier, second as TicketsCarouselTicketCardComposables.BarcodeFooterProps, arg0 as Composer, updateChangedFlags(flags or 1))
        }
    }
}

/*
 * Holds the UI model of the event's listings list and a modifier that fades a view and blocks its
 * touches as its container minimizes. Props is a sealed hierarchy with one variant per list state,
 * so a when over it must cover failure, expiry, loading, empty and populated lists. Both Listings
 * variants carry the ListingItemProps rows that the row renderers index into. The callbacks live
 * inside these data classes, so equality of two props also compares those function objects.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.ui.Modifier
import com.galrotro.android.event.ga.DisplayLabelProvider
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.listing.Model
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.event.presentation.props.EventInfoBannerProps
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Maps minimizedPercentage to opacity and touch handling: 0 gives full opacity and normal input,
 * 0.4 gives alpha 0.6 with input still passing through, and 1 gives alpha 0 and swallows every
 * pointer event.
 */
fun Modifier.disableWhenMinimized(minimizedPercentage: Float): Modifier {
    // Touches are blocked only at full minimization; any value below 1 leaves the view clickable,
    // however faded.
    val isMinimized = minimizedPercentage >= 1f
    return alpha(1f - minimizedPercentage)
        .pointerInput(isMinimized) {
            // pointerInput is keyed on isMinimized, so crossing the threshold cancels and restarts
            // this block; returning here installs no handling while the view is not minimized.
            if (!isMinimized) return@pointerInput

            awaitPointerEventScope {
                // The loop runs until the block is cancelled by a key change or by removal of the
                // modifier; consuming in the Initial pass means descendants receive the changes
                // already consumed.
                while (true) {
                    // Consume all pointer events while fully minimized
                    awaitPointerEvent(pass = PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
}

/**
 * The props of the event's listings list: one [Props] variant per list state, and the item props
 * of each listing row.
 */
object EventListingsList {

    /**
     * Sort orders for the all-listings list; AllListings.sortMethod holds the one in use.
     */
    enum class ListingSortMethod {
        SORT_BY_DEAL_SCORE,
        SORT_BY_PRICE,
        SORT_BY_BEST_SEAT,
    }

    /**
     * The price basis of a row, carried per row in ListingItemProps.pricingOption.
     */
    enum class PricingOption {
        BASE,
        AIP,
    }

    /**
     * url is nullable while description is required; onClick is the action handed to the UI with
     * the promotion.
     */
    data class EventPromotion(
        val url: String?,
        val description: String,
        val onClick: () -> Unit,
    )

    /**
     * The per-ticket price broken down. Taxes are null when the listing shows none.
     */
    data class CostItemization(
        val subtotal: BigDecimal,
        val fees: BigDecimal,
        val taxes: BigDecimal?,
        val total: BigDecimal,
    )

    /**
     * The map URLs are lambdas, so they are only built when a row asks for them.
     */
    data class ListingItemProps(
        val id: String,
        val thumbnailUrl: String?,
        val sectionLevelMapUrl: () -> String?,
        val rowLevelMapUrl: () -> String?,
        val costItemization: CostItemization,
        val displayFees: BigDecimal,
        val displayPrice: BigDecimal,
        val hasDealValue: Boolean,
        val dealQualityValue: String,
        val dealQualityLabel: DisplayLabelProvider,
        val dealQualityScore: Double,
        val dealQualityGoodDealColorProvider: ColorProvider,
        val pricingOption: PricingOption,
        val currency: CurrencyCode,
        val qualifyCurrencySymbols: Boolean,
        val splits: ImmutableSet<Long>,
        val seatLocation: SeatLocation,
        val seats: ImmutableList<String>?,
        val seatFeatures: ImmutableList<ListingListItemViewModel.SeatFeature>,
        val mark: ListingListItemViewModel.Mark?,
        val priceType: ListingsPackage?,
        val hasMapKey: Boolean,
        val isPrimaryMarket: Boolean,
        val marketIntel: ListRowMarketIntel?,
        val onClicked: () -> Unit,
    )

    /**
     * The verified-resale trust signal above the listings. enabled follows the event; the callout
     * opens its explanation.
     */
    data class VerifiedByGalroTroTrustSignalProps(
        val enabled: Boolean,
        val showTrustSignal: Boolean,
        val onCalloutClicked: () -> Unit,
    )

    /**
     * One variant per state of the listings list, grouped into failure, expiry, populated, loading
     * and empty states.
     */
    sealed class Props {

        // A failed load that the user can retry through retryCallback.
        data class RetriableFailure(
            val retryCallback: () -> Unit,
        ) : Props()

        // The state for an expired event; it carries the performer name and the action that leads
        // back to the event.
        data class EventExpired(
            val performerName: String,
            val onGoBackToEvent: () -> Unit,
        ) : Props()

        // Populated states; both row renderers index into listings, whether it holds the whole
        // event's rows or the rows under a selected map marker.
        sealed class Listings : Props() {
            abstract val listings: ImmutableList<ListingItemProps>

            /**
             * The populated list for the event as a whole, with the sort method and its click
             * action, market filter flags and several banner props, of which eventPromotion,
             * eventInfoBanner and crossCurrencyBanner are nullable.
             */
            data class AllListings(
                override val listings: ImmutableList<ListingItemProps>,
                val sortMethod: ListingSortMethod,
                val onSortMethodClicked: () -> Unit,
                val isResaleEnabled: Boolean,
                val isFilteredListingsPrimaryOnly: Boolean,
                val isPrimaryFilterEnabled: Boolean,
                val eventPromotion: EventPromotion?,
                val showPriceAlertBanner: Boolean,
                val eventInfoBanner: EventInfoBannerProps?,
                val showFeeItemizationBanner: Boolean,
                val showResaleDisclosure: Model.Listings.ResaleDisclosure,
                val crossCurrencyBanner: CrossCurrencyBannerProps?,
                val onEventInfoBannerClicked: () -> Unit,
            ) : Listings()

            /**
             * The list for a marker selected on the map; onCloseSelectedListings is a fun
             * interface rather than a plain function type, so a lambda converts to it by SAM
             * conversion.
             */
            data class SelectedMarkerListings(
                val sharedLocationInfo: SharedLocationInfo?,
                override val listings: ImmutableList<ListingItemProps>,
                val viewFromSeatUrl: String?,
                val onCloseSelectedListings: OnCloseSelectedMarkerListings,
                val showPriceAlertBanner: Boolean,
                val eventInfoBanner: EventInfoBannerProps?,
                val showFeeItemizationBanner: Boolean,
                val onEventInfoBannerClicked: () -> Unit,
                val crossCurrencyBanner: CrossCurrencyBannerProps?,
            ) : Listings() {

                /**
                 * What every selected listing has in common: the section, or the section and row.
                 */
                sealed class SharedLocationInfo {
                    /**
                     * Every member is nullable, so a group may carry a location without names, or
                     * names without a location.
                     */
                    abstract val seatLocation: SeatLocation?
                    abstract val normalizedSectionName: String?
                    abstract val formattedSectionName: String?

                    data class Section(
                        override val seatLocation: SeatLocation?,
                        override val normalizedSectionName: String?,
                        override val formattedSectionName: String?,
                    ) : SharedLocationInfo()

                    /**
                     * Adds a row name to the section fields, with the same normalized and
                     * formatted pair.
                     */
                    data class SectionAndRow(
                        override val seatLocation: SeatLocation?,
                        override val normalizedSectionName: String?,
                        override val formattedSectionName: String?,
                        val normalizedRowName: String?,
                        val formattedRowName: String?,
                    ) : SharedLocationInfo()
                }
            }
        }

        // Loading placeholders, one for each populated variant, as data objects with no fields.
        sealed class Loading : Props() {
            data object AllListingsLoading : Loading()

            data object SelectedMarkerListingsLoading : Loading()
        }

        // Empty states; each variant carries the actions that its empty screen exposes.
        sealed class NoListings : Props() {
            data class FiltersHasNoListings(
                val onShowMoreListings: () -> Unit,
            ) : NoListings()

            data class ViewportHasNoListings(
                val onZoomOutMap: () -> Unit,
            ) : NoListings()

            /**
             * Carries two show flags and an applied-code flag next to the notify and access-code
             * callbacks.
             */
            data class EventHasNoListings(
                val shouldShowNotifyButton: Boolean,
                val onNotifyWhenAvailable: () -> Unit,
                val shouldShowEnterAccessCodeButton: Boolean,
                val hasAccessCodeApplied: Boolean,
                val onShowAccessCodeDialog: () -> Unit,
            ) : NoListings()

            /**
             * Offers two actions: one for more listings and one for clearing the row or section
             * selection.
             */
            data class RowOrSectionHasNoListings(
                val onShowMoreListings: () -> Unit,
                val onClearRowOrSelection: () -> Unit,
            ) : NoListings()

            data class VenueAreaHasNoListings(
                val clearFilter: () -> Unit,
                val viewAllAreas: () -> Unit,
            ) : NoListings()

            /**
             * A data object with no fields, so every reference compares equal and toString yields
             * its name.
             */
            data object WebRemediation : NoListings()
        }
    }
}

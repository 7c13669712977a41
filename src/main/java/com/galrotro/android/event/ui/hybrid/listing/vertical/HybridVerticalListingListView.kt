/*
 * Hosts a Compose listings list inside a classic FrameLayout and turns each screen state pushed
 * through update() into the render state the composable draws. update() maps a Model case to a
 * Props case and stores it in Compose snapshot state so the content recomposes. It also keeps the
 * matching ListingListItemViewModel list, so a click that arrives as a listing id can be resolved
 * back to its API listing for the Listener. Each listing view model becomes ListingItemProps, with
 * titles, map images and quantity text resolved from the view's resources. listener and
 * onCloseSelectedMarkerListings must be assigned before update() runs a case that reads them, and
 * scrollToPosition() works only after the content has composed once.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.viewbinding.ViewBindings
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.event.R
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.getPreferredLocale
import com.galrotro.kotlin.extensions.areAllEqual
import com.galrotro.maps.helper.LegacyListingHelper
import java.math.BigDecimal
import java.text.NumberFormat
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HybridVerticalListingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Callback placed into the selected-marker props; update() reads the lateinit property when it
     * builds a Selected case, so it must be assigned before then.
     */
    interface OnCloseSelectedMarkerListings {
        fun invoke()
    }

    /**
     * Created once per view from the locale in the resource configuration at construction, and
     * used to format every ticket count in the quantity text.
     */
    private val ticketCountFormatter = NumberFormat.getIntegerInstance(context.resources.configuration.getPreferredLocale())

    /**
     * Snapshot state read inside the composable, so each assignment in update() triggers
     * recomposition; it starts in the all-listings loading state until the first update().
     */
    internal var props by mutableStateOf<Props>(Props.Loading.AllListingsLoading)
    /**
     * View models behind the rows currently drawn, kept so a clicked id can be mapped back to its
     * API listing; null in every state that draws no rows.
     */
    var listings: List<ListingListItemViewModel>? = null
    /**
     * Receives user actions. Because it is lateinit, update() throws
     * UninitializedPropertyAccessException if a case that binds one of its methods runs before it
     * is assigned.
     */
    lateinit var listener: Listener
    /**
     * Assigned from inside the composition, not the constructor, so it exists only after the first
     * composition.
     */
    internal lateinit var listState: LazyListState
    lateinit var onCloseSelectedMarkerListings: OnCloseSelectedMarkerListings
    /**
     * Scope remembered by the composition; coroutines launched from it are cancelled when the
     * composition leaves.
     */
    internal lateinit var coroutineScope: CoroutineScope

    internal val onListingClickedListener: OnListingClickedListener = object : OnListingClickedListener {
        override fun invoke(listingId: String) {
            // Linear search over the current rows: the first view model with a matching id wins,
            // and a missing id or a null list drops the click silently.
            listings?.find { it.listingId == listingId }?.let { listingViewModel ->
                listener.onListingClicked(listingViewModel.apiListing)
            }
        }
    }

    init {
        // isInEditMode is true in layout previews, so the view can still render there without
        // running injection.
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<HybridVerticalListingListView.Injector>(context, null).inject()
        }

        // Inflated without attaching so it can be added explicitly as the single child of this
        // FrameLayout.
        val view = layoutInflater().inflate(R.layout.hybrid_vertical_listing_list_view, this, false)
        addView(view)
        // Works like a generated binding lookup: a layout without listings_list fails at
        // construction with the resource name in the message.
        val listingsList = ViewBindings.findChildViewById<SgComposeView>(view, R.id.listings_list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.listings_list)
            )

        listingsList.setContent(null) {
            // Scope and list state are used by scrollToPosition()
            coroutineScope = rememberCoroutineScope()
            listState = rememberLazyListState()
            // Reads props, so every new value assigned in update() recomposes this call with the
            // new state.
            ListingsList(
                props = props,
                onListingClickedListener = onListingClickedListener,
                listState = listState
            )
        }
    }

    /**
     * Jumps the list to its first item without animation. Both fields it uses are created by
     * composition, so a call before the content has composed throws on the unset lateinit
     * properties.
     */
    fun scrollToPosition() {
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }

    fun update(model: Model) {
        // Each branch sets listings and props together, so the click lookup matches what is drawn;
        // every state that draws no rows clears listings.
        props = when (model) {
            is Model.RetriableFailure -> {
                listings = null
                Props.RetriableFailure(model.retryCallback)
            }

            is Model.Loading -> {
                listings = null
                Props.Loading.AllListingsLoading
            }

            is Model.EventExpired -> {
                listings = null
                Props.EventExpired(
                    performerName = model.performerName,
                    onMoreEventsClicked = listener::onEventExpiredClicked
                )
            }

            is Model.Listings.SelectedMarkerListings -> {
                // A marker selection whose model is Unselected shows the selected-marker loading
                // state rather than the all-listings one.
                when (val selectedListingsModel = model.selectedListings) {
                    Model.Listings.SelectedListings.Unselected -> {
                        listings = null
                        Props.Loading.SelectedMarkerListingsLoading
                    }

                    is Model.Listings.SelectedListings.Selected -> {
                        listings = selectedListingsModel.listings
                        // The panel title comes from the shared section and row of the selected
                        // listings. The header image is taken from the first listing that has a
                        // view-from-seat image, or is null if none has one.
                        Props.Listings.SelectedMarkerListings(
                            listings = selectedListingsModel.listings.map { it.toListingItemProps() },
                            sectionName = getListingsListTitle(context, selectedListingsModel.listings),
                            headerImage = selectedListingsModel.listings.firstNotNullOfOrNull { it.viewFromSeat?.toString() },
                            onCloseSelectedMarkerListings = onCloseSelectedMarkerListings,
                            unmapped = model.unmapped,
                            toolbarHeight = model.toolbarHeight,
                            showFeeAmount = model.showFeeAmount,
                        )
                    }
                }
            }

            is Model.Listings.AllListings -> {
                // Assigned first and then read back with !!, which cannot fail because it was just
                // set from the non-null model list.
                listings = model.listings
                // A return policy other than Eligible yields no callout. For Eligible, the click
                // lambda repeats the cast, which holds because returnPolicy is a val of the same
                // model that matched the branch.
                Props.Listings.AllListings(
                    listings = listings!!.map { it.toListingItemProps() },
                    eligibleReturnPolicy = when (model.returnPolicy) {
                        is ReturnPolicy.Eligible -> EligibleReturnPolicy(
                            summaryDisplayTitle = model.returnPolicy.summaryDisplayTitle,
                            onClick = {
                                listener.onSwapsCalloutLearnMoreClicked(model.returnPolicy as ReturnPolicy.Eligible)
                            }
                        )

                        else -> null
                    },
                    eventPromotionViewModel = model.eventPromotionViewModel?.let {
                        // Wraps the promotion view model so the click hands the original view
                        // model back to the listener.
                        EventPromotion(
                            imageUrl = it.imageUrl,
                            title = it.title,
                            onClick = {
                                listener.onEventPromotionClicked(it)
                            }
                        )
                    },
                    sortMethod = when (model.sortMethod) {
                        // Maps the domain sort enum one to one onto this view's enum. The when is
                        // an expression with no else, so a new domain value will not compile here
                        // until it is mapped.
                        com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_DEAL_SCORE -> ListingSortMethod.SORT_BY_DEAL_SCORE

                        com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_BEST_SEAT -> ListingSortMethod.SORT_BY_BEST_SEAT

                        com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_PRICE -> ListingSortMethod.SORT_BY_PRICE
                    },
                    onChangeSortClicked = listener::onChangeSortClicked,
                    isSge = model.isSge,
                    isPrimaryOnly = model.isPrimaryOnly,
                    isPrimaryFilterEnabled = model.isPrimaryFilterEnabled,
                    unmapped = model.unmapped,
                    toolbarHeight = model.toolbarHeight,
                    showFeeAmount = model.showFeeAmount,
                )
            }

            is Model.NoListings.ViewportHasNoListings -> {
                // Only the reset-zoom action is carried over from the model.
                listings = null
                Props.NoListings.ViewportHasNoListings(
                    resetZoom = model.resetZoom,
                )
            }

            is Model.NoListings.RowOrSectionHasNoListings -> {
                listings = null
                // Combines the model's clear-marker action with the listener's clear-filters
                // action, so the props carry both.
                Props.NoListings.RowOrSectionHasNoListings(
                    clearSelectedMarker = model.clearSelectedMarker,
                    clearFilters = listener::onClearFiltersClicked
                )
            }

            is Model.NoListings.FiltersHasNoListings -> {
                listings = null
                Props.NoListings.FiltersHasNoListings(
                    onClearFiltersClicked = listener::onClearFiltersClicked
                )
            }

            is Model.NoListings.EventHasNoListings -> {
                listings = null
                // Passes the tracking and access code flags and callbacks through unchanged; only
                // the modal callback is renamed.
                Props.NoListings.EventHasNoListings(
                    isTracking = model.isTracking,
                    trackEventCallback = model.trackEventCallback,
                    supportsAccessCodes = model.supportsAccessCodes,
                    isAccessCodeApplied = model.isAccessCodeApplied,
                    onShowAccessCodeModalClicked = model.showAccessCodeModal,
                )
            }
        }
    }

    /**
     * Builds the selected-marker panel title from how far the listings agree. Two listings in
     * section 101, rows A and B, give hasSameSection true and hasSameSectionAndRow false, so the
     * helper gets sectionOnly true and isGa false. If both were in row A, sectionOnly would be
     * false and isGa true. Sections are compared by formatted name, while the helper receives both
     * the normalized and the formatted names of the first listing.
     */
    private fun getListingsListTitle(context: Context, listings: List<ListingListItemViewModel>): String {
        val hasSameSection = listings.areAllEqual(SameSectionCheck)
        // Short-circuits, so rows are compared only when the sections already match.
        val hasSameSectionAndRow = hasSameSection && listings.areAllEqual(SameSectionAndRowCheck)
        // The first listing's location names the section and row. seatLocation is null for an
        // empty list or when the sections differ.
        val seatLocation = listings.takeIf { hasSameSection }?.firstOrNull()?.seatLocation
        return if (seatLocation != null) {
            LegacyListingHelper.getListingTitle(
                context = context,
                sectionOnly = hasSameSection && !hasSameSectionAndRow,
                isGa = hasSameSectionAndRow,
                zone = (seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
                marketingZone = (seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName,
                section = seatLocation.normalizedSectionName,
                marketingSection = seatLocation.formattedSectionName,
                shortenedTitleFormat = null,
            )
        } else {
            // An empty list, differing sections and a null title from the helper fall back to the
            // generic map selection title.
            null
        } ?: context.getString(R.string.hybrid_listings_title_map_selection)
    }

    /**
     * Click callback passed into the composable. It carries only the listing id, which the view
     * resolves against listings.
     */
    interface OnListingClickedListener {
        fun invoke(listingId: String)
    }

    /**
     * Two listings count as the same section when their formatted section names are equal.
     */
    private object SameSectionCheck : (ListingListItemViewModel, ListingListItemViewModel) -> Boolean {
        override fun invoke(
            item1: ListingListItemViewModel,
            item2: ListingListItemViewModel,
        ): Boolean = item1.seatLocation.formattedSectionName == item2.seatLocation.formattedSectionName
    }

    /**
     * Compares formatted row names; a location that is not SectionAndRow contributes null, so two
     * section-only locations count as the same row.
     */
    private object SameSectionAndRowCheck : (ListingListItemViewModel, ListingListItemViewModel) -> Boolean {
        override fun invoke(
            item1: ListingListItemViewModel,
            item2: ListingListItemViewModel,
        ): Boolean = (item1.seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName == (item2.seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName
    }

    /**
     * Member extension, so strings and plurals resolve through this view's context and counts use
     * its formatter. Map image URIs are built only when a map key with a section exists. The
     * section map also needs the section factory, and the row map additionally needs a row and the
     * row factory. Each built string is parsed as a Uri and turned back into a string. isMapped
     * reads the API listing's map key, not the view model's.
     */
    fun ListingListItemViewModel.toListingItemProps(): ListingItemProps {
        return ListingItemProps(
            listingId = listingId,
            viewFromSeatImage = viewFromSeat?.toString(),
            sectionLevelMapImage = mapKey?.section?.let { sectionLevelMapUriFactory?.buildSectionMapUri(it) }
                ?.let { Uri.parse(it) }
                ?.toString(),
            rowLevelMapImage = mapKey?.let { key ->
                key.section?.let { section ->
                    val row = key.row
                    // Copied to a local so the null check below can smart-cast it.
                    val rowMapUriFactory = rowLevelMapUriFactory
                    if (row != null && rowMapUriFactory != null) {
                        rowMapUriFactory.buildRowMapUri(section, row)
                    } else {
                        null
                    }
                }
            }
                ?.let { Uri.parse(it) }
                ?.toString(),
            sectionName = LegacyListingHelper.getPrettySectionName(
                marketingSection = seatLocation.formattedSectionName,
                section = seatLocation.normalizedSectionName,
                sectionFormat = context.getString(R.string.ticket_section_fmt),
                gaText = context.getString(R.string.general_admission)
            ),
            rowName = LegacyListingHelper.getPrettyRowName(
                marketingZone = seatLocation.let { if (it is SeatLocation.SectionAndRow) it.formattedRowName else null },
                zone = seatLocation.let { if (it is SeatLocation.SectionAndRow) it.normalizedRowName else null },
                rowFormat = context.getString(R.string.ticket_row_fmt)
            ),
            displayPrice = displayPrice,
            displayFees = displayFees,
            hasDealQuality = dealQuality.hasDealQuality,
            dealQualityDisplayValue = dealQuality.displayValue,
            dealQualityDisplayLabel = dealQuality.displayLabelProvider.invoke(context),
            dealQualityColor = Color(dealQuality.colorProvider.invoke(context)),
            pricingOption = when (pricingOption) {
                // Maps the helper's pricing enum one to one onto the view's enum; as with the sort
                // mapping, an added helper value will not compile until it is handled.
                com.galrotro.maps.helper.PricingOption.BASE -> PricingOption.BASE

                com.galrotro.maps.helper.PricingOption.AIP -> PricingOption.AIP
            },
            venueCountry = venue?.country,
            ticketQuantityText = splits
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // For splits [2, 4, 6], min is 2 and max is 6, giving the range string with
                    // both numbers formatted for the locale. A single split such as [4] uses the
                    // plural resource chosen by 4. An empty split list leaves the quantity text
                    // null.
                    val min = it.min()
                    val max = it.max()
                    if (it.size == 1) {
                        context.resources.getQuantityString(
                            R.plurals.listing_quantity_text,
                            min.toInt(),
                            ticketCountFormatter.format(min),
                        )
                    } else {
                        context.resources.getString(
                            R.string.ticket_count_range,
                            ticketCountFormatter.format(min),
                            ticketCountFormatter.format(max)
                        )
                    }
                },
            seatFeatures = seatFeatures,
            mark = mark,
            priceType = apiListing.priceType,
            isMapped = apiListing.mapKey != null,
        )
    }

    /**
     * Render form of a promotion. A new onClick lambda is created on every update(), and lambdas
     * compare by identity, so successive instances are never equal.
     */
    @Immutable
    data class EventPromotion(
        val imageUrl: String?,
        val title: String,
        val onClick: () -> Unit,
    )

    /**
     * Render form of an eligible return policy: its summary title plus a click that forwards the
     * policy to the listener.
     */
    @Immutable
    data class EligibleReturnPolicy(
        val summaryDisplayTitle: String,
        val onClick: () -> Unit,
    )

    /**
     * Input states for update(). Each case maps to one Props case, except SelectedMarkerListings,
     * which becomes a loading case or a listings case depending on its selection.
     */
    sealed class Model {
        data class RetriableFailure(
            val retryCallback: () -> Unit,
        ) : Model()

        object Loading : Model()
        data class EventExpired(val performerName: String) : Model()

        sealed class Listings : Model() {
            data class SelectedMarkerListings(
                val selectedListings: SelectedListings,
                val sortMethod: com.galrotro.domain.common.model.event.ListingSortMethod,
                val unmapped: Boolean,
                val toolbarHeight: Int,
                val showFeeAmount: Boolean,
            ) : Listings()

            data class AllListings(
                val listings: List<ListingListItemViewModel>,
                val returnPolicy: ReturnPolicy,
                val eventPromotionViewModel: EventPromotionViewModel?,
                val sortMethod: com.galrotro.domain.common.model.event.ListingSortMethod,
                val isSge: Boolean,
                val isPrimaryOnly: Boolean,
                val isPrimaryFilterEnabled: Boolean,
                val unmapped: Boolean,
                val toolbarHeight: Int,
                val showFeeAmount: Boolean,
            ) : Listings()

            /**
             * Unselected is drawn as the selected-marker loading state, and Selected as the
             * listing panel built from its list.
             */
            sealed class SelectedListings {
                object Unselected : SelectedListings()

                data class Selected(
                    val listings: List<ListingListItemViewModel>
                ) : SelectedListings()
            }
        }

        sealed class NoListings : Model() {
            data class RowOrSectionHasNoListings(
                val clearSelectedMarker: () -> Unit
            ) : NoListings()
            data class ViewportHasNoListings(
                val resetZoom: () -> Unit
            ) : NoListings()
            object FiltersHasNoListings : NoListings()
            data class EventHasNoListings(
                val isTracking: Boolean,
                val trackEventCallback: () -> Unit,
                val supportsAccessCodes: Boolean,
                val isAccessCodeApplied: Boolean,
                val showAccessCodeModal: () -> Unit,
            ) : NoListings()
        }
    }

    /**
     * Render states held in props and read by the composable; each Model case from update() lands
     * in exactly one of these.
     */
    @Immutable
    sealed class Props {
        data class RetriableFailure(
            val retryCallback: () -> Unit,
        ) : Props()

        sealed class Loading : Props() {
            object AllListingsLoading : Loading()
            object SelectedMarkerListingsLoading : Loading()
        }

        data class EventExpired(
            val performerName: String,
            val onMoreEventsClicked: () -> Unit,
        ) : Props()

        sealed class Listings : Props() {
            data class SelectedMarkerListings(
                val listings: List<ListingItemProps>,
                val sectionName: String,
                val headerImage: String?,
                val onCloseSelectedMarkerListings: OnCloseSelectedMarkerListings?,
                val unmapped: Boolean,
                val toolbarHeight: Int,
                val showFeeAmount: Boolean,
            ) : Listings()

            data class AllListings(
                val listings: List<ListingItemProps>,
                val sortMethod: ListingSortMethod,
                val onChangeSortClicked: () -> Unit,
                val isSge: Boolean,
                val isPrimaryOnly: Boolean,
                val isPrimaryFilterEnabled: Boolean,
                val eventPromotionViewModel: EventPromotion?,
                val eligibleReturnPolicy: EligibleReturnPolicy?,
                val unmapped: Boolean,
                val toolbarHeight: Int,
                val showFeeAmount: Boolean,
            ) : Listings()
        }

        sealed class NoListings : Props() {
            data class ViewportHasNoListings(
                val resetZoom: () -> Unit
            ) : NoListings()

            data class FiltersHasNoListings(
                val onClearFiltersClicked: () -> Unit,
            ) : NoListings()

            data class EventHasNoListings(
                val isTracking: Boolean,
                val trackEventCallback: () -> Unit,
                val supportsAccessCodes: Boolean,
                val isAccessCodeApplied: Boolean,
                val onShowAccessCodeModalClicked: () -> Unit,
            ) : NoListings()

            /**
             * Extends Props directly rather than NoListings, so a when or is check on
             * Props.NoListings does not match it.
             */
            data class RowOrSectionHasNoListings(
                val clearFilters: () -> Unit,
                val clearSelectedMarker: () -> Unit,
            ) : Props()
        }
    }

    @Immutable
    enum class ListingSortMethod {
        /**
         * Target of the domain sort mapping in update(); each value pairs with the domain value of
         * the same name.
         */
        SORT_BY_DEAL_SCORE, SORT_BY_PRICE, SORT_BY_BEST_SEAT
    }

    @Immutable
    enum class PricingOption {
        BASE, AIP
    }

    /**
     * Per-row render data produced by toListingItemProps. The image fields hold URI strings, or
     * null when no image can be built.
     */
    @Immutable
    data class ListingItemProps(
        val listingId: String,
        val viewFromSeatImage: String?,
        val sectionLevelMapImage: String?,
        val rowLevelMapImage: String?,
        val sectionName: String?,
        val rowName: String?,
        val displayPrice: BigDecimal,
        val displayFees: BigDecimal,
        val hasDealQuality: Boolean,
        val dealQualityDisplayValue: String?,
        val dealQualityDisplayLabel: String?,
        val dealQualityColor: Color?,
        val pricingOption: PricingOption,
        val venueCountry: String?,
        val ticketQuantityText: String?,
        val seatFeatures: List<ListingListItemViewModel.SeatFeature>,
        val mark: ListingListItemViewModel.Mark?,
        val priceType: ListingsPackage?,
        val isMapped: Boolean,
    )

    /**
     * User actions forwarded from the list. update() binds several of these as callbacks, and
     * onListingClicked is reached through onListingClickedListener.
     */
    interface Listener {
        fun onListingClicked(listing: Listing)
        fun onClearFiltersClicked()
        fun onChangeSortClicked()
        fun onSwapsCalloutLearnMoreClicked(eligible: ReturnPolicy.Eligible)
        fun onEventExpiredClicked()
        fun onEventPromotionClicked(eventPromotionViewModel: EventPromotionViewModel)
    }

    /**
     * Obtained from the view component in init when not in edit mode; the code here only calls
     * inject().
     */
    interface Injector {
        fun inject()
    }
}

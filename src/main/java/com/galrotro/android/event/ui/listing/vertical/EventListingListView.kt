/*
 * Turns a domain-level Model describing an event's listings into Compose-ready Props, and renders
 * them inside a classic Android FrameLayout. Callers push state through update(), which converts
 * each Model case into a Props case and also records the raw listing view models in listings.
 * Assigning the Compose state field props makes the content set in init recompose and pick the
 * matching composable. User actions flow back out either through the Listener, whose methods are
 * bound when update builds the Props, or through callbacks carried in the Model itself. Clicks on
 * a listing row arrive only as an id, which is resolved against the stored listings before the
 * Listener is told.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.content.Context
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
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.event.R
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.event.ListingSortMethod as DomainListingSortMethod
import com.galrotro.kotlin.extensions.areAllEqual
import com.galrotro.maps.helper.LegacyListingHelper
import java.math.BigDecimal
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The JvmOverloads constructor lets the view be inflated from XML with a Context and an
 * AttributeSet, or created in code with just a Context.
 */
class EventListingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Built once in init from the first configured locale, and used to format the split counts in
     * ticketQuantityText.
     */
    private val ticketCountFormatter: NumberFormat
    /**
     * Compose state read inside the setContent lambda, so each assignment in update triggers
     * recomposition; it starts as AllListingsLoading, so the loading UI shows until the first
     * update.
     */
    private var props by mutableStateOf<Props>(Props.Loading.AllListingsLoading)
    /**
     * Assigned only when the compose content first composes, so scrollToPosition throws
     * UninitializedPropertyAccessException if it is called before that.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Also captured during composition and passed to both listing composables, so the all-listings
     * and selected-marker lists share one scroll position.
     */
    internal lateinit var listState: LazyListState

    /**
     * Must be set before update receives any Model whose branch binds a Listener method, because a
     * bound reference such as listener::onChangeSortClicked reads the lateinit field right away.
     */
    lateinit var listener: Listener

    /**
     * Read when a Selected marker model is converted, so it must be set before update gets
     * SelectedMarkerListings with a Selected value.
     */
    lateinit var onCloseSelectedMarkerListings: OnCloseSelectedMarkerListings

    /**
     * The raw view models behind the rows currently shown; update replaces it before swapping
     * props, and clears it to null for every state that shows no rows, so click lookups never hit
     * a stale list.
     */
    var listings: List<ListingListItemViewModel>? = null

    /**
     * The Dagger view component returned in init is cast to this type; a component that does not
     * implement it makes construction fail with ClassCastException outside edit mode.
     */
    interface Injector {
        fun inject()
    }

    /**
     * Every method except onListingClicked is reached only through a callback that update stores
     * in Props, so these run on whatever thread the composables invoke them.
     */
    interface Listener {
        fun onListingClicked(listing: Listing)
        fun onEventPromotionClicked(eventPromotionViewModel: EventPromotionViewModel)
        fun onClearFiltersClicked()
        fun onEventExpiredClicked()
        fun onChangeSortClicked()
        fun onSwapsCalloutLearnMoreClicked(summary: ReturnPolicy.Eligible)
    }

    /**
     * Jumps, without animating, to the first item of whichever list is showing, launched in the
     * composition's scope since scrollToItem is a suspend call.
     */
    fun scrollToPosition() {
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }

    // Callback used by the composables when a listing is clicked
    fun interface OnListingClickedListener {
        /**
         * Receives the listingId field of the clicked ListingItemProps.
         */
        operator fun invoke(listingId: String)
    }

    /**
     * Maps the id back to its API Listing by searching the current listings; an unknown id or a
     * null list makes the click a silent no-op.
     */
    private val onListingClickedListener = OnListingClickedListener { listingId ->
        val listing = listings?.find { it.listingId == listingId }?.apiListing ?: return@OnListingClickedListener
        listener.onListingClicked(listing)
    }

    /**
     * Passed unchanged into SelectedMarkerListings props as the close action for the marker panel.
     */
    interface OnCloseSelectedMarkerListings {
        operator fun invoke()
    }

    /**
     * Input contract for update: each leaf case maps to exactly one Props case, and callbacks stay
     * unbound here where the Props versions add Listener-bound ones.
     */
    sealed class Model {
        sealed class Listings : Model() {
            data class AllListings(
                val listings: List<ListingListItemViewModel>,
                val returnPolicy: ReturnPolicy,
                val eventPromotionViewModel: EventPromotionViewModel?,
                val sortMethod: DomainListingSortMethod,
                val isSge: Boolean,
                val isPrimaryOnly: Boolean,
                val isPrimaryFilterEnabled: Boolean,
                val unmapped: Boolean,
                val toolbarHeight: Int,
                val showFeeAmount: Boolean,
            ) : Listings()

            /**
             * Carries either a real selection or Unselected; update renders Unselected as the
             * marker-loading section rather than as an empty list.
             */
            data class SelectedMarkerListings(
                val selectedListings: SelectedListings,
                val sortMethod: DomainListingSortMethod,
                val unmapped: Boolean,
                val toolbarHeight: Int,
                val showFeeAmount: Boolean,
            ) : Listings()

            /**
             * Selected may hold any number of listings; an empty list yields no rows and falls
             * back to the generic map-selection title.
             */
            sealed class SelectedListings {
                object Unselected : SelectedListings()
                data class Selected(val listings: List<ListingListItemViewModel>) : SelectedListings()
            }
        }

        /**
         * Maps to Props.Loading.AllListingsLoading, which is also the initial props value.
         */
        object Loading : Model()

        data class RetriableFailure(
            val retryCallback: () -> Unit,
        ) : Model()

        /**
         * FiltersHasNoListings has no fields here because update supplies the clear-filters action
         * from the Listener.
         */
        sealed class NoListings : Model() {
            object FiltersHasNoListings : NoListings()
            data class ViewportHasNoListings(val resetZoom: () -> Unit) : NoListings()
            data class EventHasNoListings(
                val isTracking: Boolean,
                val trackEventCallback: () -> Unit,
                val supportsAccessCodes: Boolean,
                val isAccessCodeApplied: Boolean,
                val showAccessCodeModal: () -> Unit,
            ) : NoListings()

            /**
             * Only the marker-clearing action comes from the model; clearing filters is bound to
             * the Listener in update.
             */
            data class RowOrSectionHasNoListings(val clearSelectedMarker: () -> Unit) : NoListings()
        }

        data class EventExpired(val performerName: String) : Model()
    }

    /**
     * Stable UI copy of EventPromotionViewModel, whose onClick closes over the original view model
     * for the Listener.
     */
    @Immutable
    data class EventPromotion(val imageUrl: String?, val title: String, val onClick: () -> Unit)

    @Immutable
    data class EligibleReturnPolicy(val summaryDisplayTitle: String, val onClick: () -> Unit)

    /**
     * Immutable data for the composables; the when in the setContent lambda must cover every leaf,
     * so adding a case here needs a branch there.
     */
    @Immutable
    sealed class Props {
        sealed class Listings : Props() {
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

            data class SelectedMarkerListings(
                val listings: List<ListingItemProps>,
                val sectionName: String,
                val headerImage: String?,
                val onCloseSelectedMarkerListings: OnCloseSelectedMarkerListings?,
                val unmapped: Boolean,
                val toolbarHeight: Int,
                val showFeeAmount: Boolean,
            ) : Listings()
        }

        /**
         * AllListingsLoading renders EventListingLoading, SelectedMarkerListingsLoading its own section.
         */
        sealed class Loading : Props() {
            object AllListingsLoading : Loading()
            object SelectedMarkerListingsLoading : Loading()
        }

        /**
         * Only three leaves extend this class; RowOrSectionHasNoListings below is nested here but
         * extends Props directly, so it never matches an is Props.NoListings check.
         */
        sealed class NoListings : Props() {
            data class FiltersHasNoListings(val onClearFiltersClicked: () -> Unit) : NoListings()
            data class ViewportHasNoListings(val resetZoom: () -> Unit) : NoListings()
            data class EventHasNoListings(
                val isTracking: Boolean,
                val trackEventCallback: () -> Unit,
                val supportsAccessCodes: Boolean,
                val isAccessCodeApplied: Boolean,
                val onShowAccessCodeModalClicked: () -> Unit,
            ) : NoListings()

            /**
             * Because it extends Props rather than NoListings, the composable when matches it in
             * its own top-level branch.
             */
            data class RowOrSectionHasNoListings(
                val clearFilters: () -> Unit,
                val clearSelectedMarker: () -> Unit,
            ) : Props()
        }

        data class RetriableFailure(val retryCallback: () -> Unit) : Props()
        data class EventExpired(val performerName: String, val onMoreEventsClicked: () -> Unit) : Props()
    }

    /**
     * One row's display values, built by toListingItemProps; listingId is the key sent back on
     * click.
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
        val seatFeatures: List<*>,
        val mark: ListingListItemViewModel.Mark?,
        val priceType: ListingsPackage?,
        val isMapped: Boolean,
    )

    /**
     * Mirrors the maps helper's PricingOption one to one so composables do not depend on that
     * type.
     */
    @Immutable
    enum class PricingOption {
        BASE,
        AIP,
    }

    /**
     * Mirrors the domain sort method; the exhaustive when in update makes a new domain constant a
     * compile error until it is mapped here.
     */
    @Immutable
    enum class ListingSortMethod {
        SORT_BY_DEAL_SCORE,
        SORT_BY_PRICE,
        SORT_BY_BEST_SEAT,
    }

    init {
        val configuration = context.resources.configuration
        // Only the primary locale is used; the formatter is not rebuilt if the configuration
        // changes later.
        val locale = configuration.locales.get(0)

        ticketCountFormatter = NumberFormat.getIntegerInstance(locale)

        // Skipped in edit mode so layout previews do not need the Dagger graph.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject()
        }

        // Inflated without attaching and then added explicitly, so the layout root becomes this
        // FrameLayout's only child.
        val view: View = layoutInflater().inflate(R.layout.event_listing_list, this, false)
        addView(view)
        // Throws with the resource name when the layout lacks the compose view, matching what
        // generated view binding does.
        val composeView = ViewBindings.findChildViewById<SgComposeView>(view, R.id.event_listing_list_compose_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.event_listing_list_compose_view)
            )

        composeView.setContent(null) {
            // These remember calls run on every recomposition but keep the first scope and list
            // state, so the lateinit fields are set once and then reassigned to the same objects.
            coroutineScope = rememberCoroutineScope()
            listState = rememberLazyListState()
            // Reading props here subscribes this content to it; every case of the sealed Props
            // hierarchy has a branch, so the when is exhaustive.
            when (val currentProps = props) {
                is Props.Listings -> {
                    when (currentProps) {
                        is Props.Listings.AllListings -> {
                            AllListings(
                                listings = currentProps.listings,
                                sortMethod = currentProps.sortMethod,
                                onChangeSortClicked = currentProps.onChangeSortClicked,
                                isSge = currentProps.isSge,
                                isPrimaryOnly = currentProps.isPrimaryOnly,
                                eventPromotion = currentProps.eventPromotionViewModel,
                                isPrimaryFilterEnabled = currentProps.isPrimaryFilterEnabled,
                                eligibleReturnPolicy = currentProps.eligibleReturnPolicy,
                                onListingClicked = onListingClickedListener,
                                unmapped = currentProps.unmapped,
                                toolbarHeight = currentProps.toolbarHeight,
                                showFeeAmount = currentProps.showFeeAmount,
                                listState = listState
                            )
                        }
                        is Props.Listings.SelectedMarkerListings -> {
                            SelectedMarkerListings(
                                listings = currentProps.listings,
                                sectionName = currentProps.sectionName,
                                headerImage = currentProps.headerImage,
                                onCloseSelectedMarkerListings = currentProps.onCloseSelectedMarkerListings,
                                onListingClicked = onListingClickedListener,
                                unmapped = currentProps.unmapped,
                                toolbarHeight = currentProps.toolbarHeight,
                                showFeeAmount = currentProps.showFeeAmount,
                                listState = listState
                            )
                        }
                    }
                }

                is Props.Loading -> when (currentProps) {
                    // Both loading objects are matched by equality, which works because they are
                    // singletons.
                    Props.Loading.AllListingsLoading -> EventListingLoading()
                    Props.Loading.SelectedMarkerListingsLoading -> SelectedMarkerListingsLoadingSection()
                }
                is Props.NoListings -> {
                    when (currentProps) {
                        is Props.NoListings.FiltersHasNoListings -> FiltersHaveNoListings(currentProps.onClearFiltersClicked)
                        is Props.NoListings.ViewportHasNoListings -> ViewportHasNoListings(currentProps.resetZoom)
                        is Props.NoListings.EventHasNoListings -> EventHasNoListings(
                            showPriceAlertButton = currentProps.isTracking,
                            onPriceAlertClicked = currentProps.trackEventCallback,
                            supportsAccessCodes = currentProps.supportsAccessCodes,
                            isAccessCodeApplied = currentProps.isAccessCodeApplied,
                            onShowAccessCodeModalClicked = currentProps.onShowAccessCodeModalClicked,
                        )
                    }
                }

                is Props.NoListings.RowOrSectionHasNoListings -> {
                    // Clear-filters comes from the Listener and clear-marker from the Model, as
                    // wired in update.
                    RowOrSectionHasNoListings(
                        onClearFiltersClicked = currentProps.clearFilters,
                        onClearMarkerClicked = currentProps.clearSelectedMarker
                    )
                }

                is Props.RetriableFailure -> {
                    RetriableFailure(currentProps.retryCallback)
                }

                is Props.EventExpired -> {
                    EventExpired(
                        performerName = currentProps.performerName,
                        onMoreEventsClicked = currentProps.onMoreEventsClicked,
                    )
                }
            }
        }
    }

    /**
     * Converts one Model into Props and assigns it, which redraws the view; listings is always
     * updated in the same branch before props so clicks resolve against the rows being shown.
     */
    fun update(model: Model) {
        props = when (model) {
            is Model.Listings.AllListings -> {
                // Stored before mapping so onListingClickedListener finds these ids.
                listings = model.listings
                Props.Listings.AllListings(
                    listings = model.listings.map { listingPreCalc ->
                        listingPreCalc.toListingItemProps()
                    },
                    sortMethod = when (model.sortMethod) {
                        // Name-for-name mapping from the domain sort method to the view's own
                        // enum.
                        DomainListingSortMethod.SORT_BY_DEAL_SCORE -> ListingSortMethod.SORT_BY_DEAL_SCORE
                        DomainListingSortMethod.SORT_BY_PRICE -> ListingSortMethod.SORT_BY_PRICE
                        DomainListingSortMethod.SORT_BY_BEST_SEAT -> ListingSortMethod.SORT_BY_BEST_SEAT
                    },
                    onChangeSortClicked = listener::onChangeSortClicked,
                    isSge = model.isSge,
                    isPrimaryOnly = model.isPrimaryOnly,
                    isPrimaryFilterEnabled = model.isPrimaryFilterEnabled,
                    eventPromotionViewModel = model.eventPromotionViewModel?.let { vm ->
                        EventPromotion(
                            imageUrl = vm.imageUrl,
                            title = vm.title,
                            onClick = { listener.onEventPromotionClicked(vm) }
                        )
                    },
                    eligibleReturnPolicy = when (val policy = model.returnPolicy) {
                        is ReturnPolicy.Eligible -> {
                            // Only an Eligible policy produces a callout; every other ReturnPolicy
                            // leaves it null, so no callout is shown.
                            EligibleReturnPolicy(
                                onClick = { listener.onSwapsCalloutLearnMoreClicked(policy) },
                                summaryDisplayTitle = policy.summaryDisplayTitle
                            )
                        }

                        else -> null
                    },
                    unmapped = model.unmapped,
                    toolbarHeight = model.toolbarHeight,
                    showFeeAmount = model.showFeeAmount
                )
            }

            is Model.Listings.SelectedMarkerListings -> {
                // Unselected clears listings and shows the marker-loading section; Selected builds
                // the marker panel.
                when (val selectedListings = model.selectedListings) {
                    Model.Listings.SelectedListings.Unselected -> {
                        listings = null
                        Props.Loading.SelectedMarkerListingsLoading
                    }

                    is Model.Listings.SelectedListings.Selected -> {
                        listings = selectedListings.listings
                        // Compares only normalized section names, so formatting differences in the
                        // displayed name do not split a section.
                        val hasSameSection = { first: ListingListItemViewModel, second: ListingListItemViewModel ->
                            first.seatLocation.normalizedSectionName == second.seatLocation.normalizedSectionName
                        }
                        // Listings without a SectionAndRow location count as having a null row, so
                        // two section-only listings in one section are equal here.
                        val hasSameSectionAndRow = { first: ListingListItemViewModel, second: ListingListItemViewModel ->
                            first.seatLocation.normalizedSectionName == second.seatLocation.normalizedSectionName &&
                                (first.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName ==
                                (second.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName
                        }
                        // Title rules, traced: sections differ, or the list is empty, leads to the
                        // map-selection string; same section and same row gives isGa=true,
                        // sectionOnly=false; same section but different rows gives
                        // sectionOnly=true, isGa=false.
                        Props.Listings.SelectedMarkerListings(
                            listings = selectedListings.listings.map { listingPreCalc ->
                                listingPreCalc.toListingItemProps()
                            },
                            sectionName = selectedListings.listings.areAllEqual(hasSameSection)
                                .let { sectionsAreSame ->
                                    val rowsHaveSameSection =
                                        sectionsAreSame && selectedListings.listings.areAllEqual(hasSameSectionAndRow)
                                    // takeIf turns mixed sections into null, so the elvis below
                                    // supplies the fallback title whenever this chain yields null.
                                    selectedListings.listings.takeIf { sectionsAreSame }?.firstOrNull()?.seatLocation?.let { seatLocation ->
                                        LegacyListingHelper.getListingTitle(
                                            context = context,
                                            sectionOnly = sectionsAreSame && !rowsHaveSameSection,
                                            isGa = rowsHaveSameSection,
                                            zone = (seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
                                            marketingZone = (seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName,
                                            section = seatLocation.normalizedSectionName,
                                            marketingSection = seatLocation.formattedSectionName,
                                            shortenedTitleFormat = null
                                        )
                                    }
                                } ?: context.getString(R.string.listings_title_map_selection),
                            headerImage = selectedListings.listings.firstNotNullOfOrNull { listings ->
                                listings.viewFromSeat
                            }?.toString(),
                            onCloseSelectedMarkerListings = onCloseSelectedMarkerListings,
                            unmapped = model.unmapped,
                            toolbarHeight = model.toolbarHeight,
                            showFeeAmount = model.showFeeAmount
                        )
                    }
                }
            }

            is Model.Loading -> {
                // Full loading resets both the click lookup and the view to its initial state.
                listings = null
                Props.Loading.AllListingsLoading
            }

            is Model.EventExpired -> {
                listings = null
                Props.EventExpired(
                    performerName = model.performerName,
                    onMoreEventsClicked = listener::onEventExpiredClicked,
                )
            }

            is Model.NoListings.FiltersHasNoListings -> {
                listings = null
                Props.NoListings.FiltersHasNoListings(
                    onClearFiltersClicked = listener::onClearFiltersClicked,
                )
            }

            is Model.NoListings.ViewportHasNoListings -> {
                listings = null
                Props.NoListings.ViewportHasNoListings(resetZoom = model.resetZoom)
            }

            is Model.NoListings.EventHasNoListings -> {
                listings = null
                Props.NoListings.EventHasNoListings(
                    isTracking = model.isTracking,
                    trackEventCallback = model.trackEventCallback,
                    supportsAccessCodes = model.supportsAccessCodes,
                    isAccessCodeApplied = model.isAccessCodeApplied,
                    onShowAccessCodeModalClicked = model.showAccessCodeModal,
                )
            }

            is Model.RetriableFailure -> {
                listings = null
                Props.RetriableFailure(
                    retryCallback = model.retryCallback
                )
            }

            is Model.NoListings.RowOrSectionHasNoListings -> {
                listings = null
                // The Listener method is bound here, so the listener must already be set.
                Props.NoListings.RowOrSectionHasNoListings(
                    clearFilters = listener::onClearFiltersClicked,
                    clearSelectedMarker = model.clearSelectedMarker
                )
            }
        }
    }

    /**
     * Builds one row's props from a view model, reading string and color resources from this
     * view's context.
     */
    fun ListingListItemViewModel.toListingItemProps(): ListingItemProps {
        // An absent view-from-seat image stays null rather than becoming a string.
        val viewFromSeatImage = viewFromSeat?.toString()
        val mapKey: MapKey? = mapKey
        // The section map needs only a section key and a non-null factory; the factory's string is
        // parsed into a Uri and back to a String.
        val sectionLevelMapImage = mapKey?.section?.let {
            val legacyMapUrl = sectionLevelMapUriFactory?.buildSectionMapUri(it)
            legacyMapUrl?.let(Uri::parse)
        }?.toString()
        // The row map needs both a row and a section key; missing either one leaves
        // rowLevelMapImage null.
        val rowLevelMapImage = mapKey?.row?.let { rowName ->
            mapKey.section?.let { sectionName ->
                rowLevelMapUriFactory?.buildRowMapUri(sectionName, rowName)
            }
        }?.let(Uri::parse)?.toString()

        // Formats the section with the section format string, handing over the no-section label
        // for the helper to use when it applies.
        val prettySectionName = LegacyListingHelper.getPrettySectionName(
            marketingSection = seatLocation.formattedSectionName,
            section = seatLocation.normalizedSectionName,
            sectionFormat = context.getString(R.string.ticket_section_fmt),
            gaText = context.getString(R.string.no_section_label)
        )
        // Row names come only from SectionAndRow locations; other seat locations pass nulls to the
        // helper.
        val prettyRowName = LegacyListingHelper.getPrettyRowName(
            (seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName,
            (seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
            context.getString(R.string.ticket_row_fmt)
        )
        val displayPrice = displayPrice
        val rowDisplayFees = displayFees
        val hasDealQuality = dealQuality.hasDealQuality
        val dealQualityDisplayValue = dealQuality.displayValue
        val dealQualityDisplayLabel = dealQuality.displayLabelProvider(context)
        // colorProvider returns a color int, which Compose's Color wraps directly.
        val dealQualityColor = Color(dealQuality.colorProvider(context))
        // Exhaustive mapping, so a new helper PricingOption constant fails to compile here.
        val pricingOption = when (pricingOption) {
            com.galrotro.maps.helper.PricingOption.BASE -> PricingOption.BASE
            com.galrotro.maps.helper.PricingOption.AIP -> PricingOption.AIP
        }
        val venueCountry = venue?.country
        // Empty splits give null text; for example, splits of 2, 4 and 6 give min 2 and max 6
        // through listing_max_split, while a single split of 3 uses the ticket_count plural with
        // quantity 3.
        val ticketQuantityText = splits
            .takeIf { it.isNotEmpty() }
            ?.let {
                val min = it.min()
                val max = it.max()
                val size = it.size
                ticketCountFormatter.let { formatter ->
                    if (size == 1) {
                        // The raw min picks the plural form, and the locale-formatted value fills
                        // the text.
                        context.resources.getQuantityString(
                            R.plurals.ticket_count,
                            min.toInt(),
                            formatter.format(min),
                        )
                    } else {
                        // Any list with more than one element goes here, even when every value is
                        // the same.
                        context.resources.getString(
                            R.string.listing_max_split,
                            formatter.format(min),
                            formatter.format(max),
                        )
                    }
                }
            }
        val seatFeatures = seatFeatures
        val mark = mark
        val priceType = apiListing.priceType
        // Mapped status comes from the API listing's own mapKey, not from the view model's mapKey
        // used for the map images above.
        val isMapItem = apiListing.mapKey != null
        return ListingItemProps(
            listingId = listingId,
            viewFromSeatImage = viewFromSeatImage,
            sectionLevelMapImage = sectionLevelMapImage,
            rowLevelMapImage = rowLevelMapImage,
            sectionName = prettySectionName,
            rowName = prettyRowName,
            displayPrice = displayPrice,
            displayFees = rowDisplayFees,
            hasDealQuality = hasDealQuality,
            dealQualityDisplayValue = dealQualityDisplayValue,
            dealQualityDisplayLabel = dealQualityDisplayLabel,
            dealQualityColor = dealQualityColor,
            pricingOption = pricingOption,
            venueCountry = venueCountry,
            seatFeatures = seatFeatures,
            ticketQuantityText = ticketQuantityText,
            mark = mark,
            priceType = priceType,
            isMapped = isMapItem
        )
    }
}

/*
 * Dispatches on classId to one of six event-screen callbacks, each taking its two captured values
 * from first and second and its call argument from input. Branch 0 formats a listing's price for
 * the selected pricing option and returns that String. Branches 1, 4 and the last report analytics
 * for filters or collections, branch 2 applies a sort and then tracks it, and branch 3 validates
 * an access code; all of these return Unit. Every value is cast without checks, so the captured
 * values and the argument must have the types the chosen branch expects, or a ClassCastException
 * is thrown.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import arrow.core.Option
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.event.analytics.trackListingsFilter
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.Pill
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * classId picks the branch; 0 to 4 each have their own case, and every other value, negatives
 * included, runs the last branch.
 */
internal class EventComposablesLambda6(
    private val first: Any?,
    private val second: Any?,
    private val classId: Byte,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (classId.toInt()) {
        0 -> {
            val state = first as MutableState<PricingOption>
            val basePriceText = second as State<Function1<BigDecimal?, String>>
            val listing = input as Listing
            // With BasePrice selected the listing's basePrice is used, and with AllInPrice its
            // allInPrice; any other option throws NoWhenBranchMatchedException. The chosen price
            // may be null and is passed to the formatter as it is.
            var value: BigDecimal? = when (state.value) {
                PricingOption.BasePrice -> listing.basePrice
                PricingOption.AllInPrice -> listing.allInPrice
                else -> throw NoWhenBranchMatchedException()
            }
            // The formatter is read from State at call time, so a newer formatter is used without
            // recreating this object.
            basePriceText.value.invoke(value)
        }
        1 -> {
            val eventAnalytics = first as EventAnalyticsImpl
            val event = second as Event
            // An empty Option gives a null code here.
            val appliedCode = (input as Option<*>).orNull() as AppliedCode?

            trackListingsFilter(
                actionTracker = eventAnalytics.actionTracker,
                filter = TsmEventListingsFilter(
                    false,
                    event.id,
                    TsmEnumEventListingsFilterType.ACCESS_CODES,
                    TsmEnumEventListingsUiOrigin.ACCESS_CODE_MODAL,
                ).apply {
                    // When no code was applied, access_code stays null and the shouldSendTracking
                    // predicate below blocks the event, so only applied codes are tracked.
                    access_code = appliedCode?.code
                },
                listingFiltersController = eventAnalytics.listingFiltersController,
                countFilteredListings = { filteredListings ->
                    eventAnalytics.visibleListingCounts.countOf(filteredListings)
                },
                shouldSendTracking = { tsmEventListingsFilter, _ ->
                    tsmEventListingsFilter.access_code != null
                },
            )
            Unit
        }
        2 -> {
            val fragment = first as MapboxUiEventFragment
            val bottomSheetsState = second as MapboxUiEventFragment.EventScreenBottomSheetsState
            // The sort is set synchronously before tracking starts. The cast fails if the
            // fragment's controller is not a ListingFiltersControllerImpl.
            val sort = input as ListingSortMethod
            (fragment.listingFiltersController as ListingFiltersControllerImpl).setSort(sort)

            // The origin reflects whether the filters sheet is showing when the sort is chosen:
            // FILTER_SORT_MODAL if it is, VERTICAL_LIST if not.
            val origin = if (bottomSheetsState.isShowingFilters) {
                TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
            } else {
                TsmEnumEventListingsUiOrigin.VERTICAL_LIST
            }

            // Tracking runs in the fragment's lifecycle scope and is cancelled if that lifecycle
            // is destroyed first; the sort change above has already taken effect by then.
            fragment.lifecycleScope.launch {
                fragment.trackListingSortApplied(sort = sort, isMapMode = false, origin = origin)
            }
            Unit
        }
        3 -> {
            val controller = first as ComposeAccessCodeController.Dependencies
            val event = second as Event
            // The entered code is checked against this event's id. The provider must be a
            // GalroTroAccessCodeProvider, or the cast throws.
            val code = input as String

            (controller.accessCodeProvider as GalroTroAccessCodeProvider).validateAccessCode(code, event.id)
            Unit
        }
        4 -> {
            val eventPillController = first as EventPillController
            val choice = second as TsmEnumEventListingsPrimaryResaleChoice
            val event = input as Event

            // The predicate sends the event only when its primary_resale_choice equals the
            // captured choice, which the apply block sets just above.
            eventPillController.dependencies.eventAnalytics.onListingsFiltered(
                tsmEventListingsFilter = TsmEventListingsFilter(
                    true,
                    event.id,
                    TsmEnumEventListingsFilterType.PRIMARY_RESALE,
                    TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR,
                ).apply {
                    primary_resale_choice = choice
                },
                shouldSendTracking = { tsmEventListingsFilter, _ ->
                    tsmEventListingsFilter.primary_resale_choice == choice
                },
            )
            Unit
        }
        else -> {
            val eventPillController = first as EventPillController
            val pillSelect = second as Pill
            val event = input as Event

            // Reports that the captured pill's collection was expanded for this event, with the
            // origin fixed to COLLECTIONS_BAR.
            eventPillController.dependencies.eventAnalytics.onCollectionExpanded(
                event = event,
                pill = pillSelect,
                origin = TsmEnumEventCollectionUiOrigin.COLLECTIONS_BAR,
            )
            Unit
        }
    }
}

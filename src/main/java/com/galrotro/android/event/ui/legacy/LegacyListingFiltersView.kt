/*
 * A ConstraintLayout that hosts listing filter controls and reacts to their callbacks. It gets a
 * Dependencies bundle, set once, and a ListingFiltersViewListener from outside. Filter switch
 * views report toggles through switchStateChanged, which reads the switch type and builds updated
 * seat-type or package metadata from the checked state. A "more" tap is passed straight to the
 * listener so it can open the package dialog. Private nested classes hold the default-switch
 * consumers and the callbacks for the price graph, the seller-type dropdown and the sort dropdown.
 * Both dependencies and listener must be assigned before the callbacks that use them run.
 */
package com.galrotro.android.event.ui.legacy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.ui.listing.ListingFiltersPriceView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.ListingSellerTypeDropdown
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.LegacyListingFiltersController
import com.galrotro.maps.mapbox.ListingsPackagesController
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Implementing LegacyListingFilterSwitchView.Listener lets each switch view report toggles and
 * "more" taps back to this view.
 */
class LegacyListingFiltersView(context: Context) : ConstraintLayout(context), LegacyListingFilterSwitchView.Listener {

    // May only be assigned once per view
    var dependencies: Dependencies? = null
        set(value) {
            // check throws IllegalStateException once the field is non-null. Setting a
            // Dependencies and then setting it again fails on the second call. Assigning null
            // while the field is still null passes and leaves it unset.
            check(field == null) { "Dependencies must only be set once on this view" }
            field = value
        }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so onMoreClicked
     * needs it set first.
     */
    lateinit var listener: ListingFiltersViewListener

    data class Dependencies @Inject constructor(
        @JvmField
        val filtersController: LegacyListingFiltersController,
        @JvmField
        val accessCodeProvider: AccessCodeProvider,
        @JvmField
        val rxSched: RxSchedulerFactory2,
        @JvmField
        val priceGraphController: PriceGraphController,
        @JvmField
        val listingsPackagesController: ListingsPackagesController,
        @JvmField
        val resourcesHelper: ResourcesHelper,
        @JvmField
        val listingFiltersAnalytics: ListingFiltersAnalytics,
        @JvmField
        val listingSortOptions: List<GalroTroListingSortDropdown.DropDownData>
    ) {
        /**
         * Replaces the generated data-class toString. It prints all eight properties in
         * declaration order.
         */
        override fun toString(): String {
            return "Dependencies(" +
                    "filtersController=" + filtersController +
                    ", accessCodeProvider=" + accessCodeProvider +
                    ", rxSched=" + rxSched +
                    ", priceGraphController=" + priceGraphController +
                    ", listingsPackagesController=" + listingsPackagesController +
                    ", resourcesHelper=" + resourcesHelper +
                    ", listingFiltersAnalytics=" + listingFiltersAnalytics +
                    ", listingSortOptions=" + listingSortOptions +
                    ')'
        }
    }

    fun setListingResponseMeta(responseMeta: LegacyListingsResponseMeta) {}
    fun setEvent(event: Event) {}
    private fun setIsPrimaryOnly(isPrimaryOnly: Boolean) {}
    override fun switchStateChanged(model: LegacyListingFilterSwitchView.ViewModel) {
        // Precondition check: this throws NullPointerException if a switch toggles before
        // dependencies has been assigned.
        dependencies!!
        val isChecked: Boolean = model.isChecked
        // Binding switchType in the when subject lets each branch smart-cast it and reach
        // type-specific meta. The SeatType branch also matches its nested subtypes, such as
        // SeatType.ObstructedView. For example, a checked package switch yields its meta copied
        // with enabled = true.
        when (val switchType = model.switchType) {
            is LegacyListingFiltersSwitchType.AllInPricing -> {}
            is LegacyListingFiltersSwitchType.ETicket -> {}
            is LegacyListingFiltersSwitchType.PrimaryOnly -> {}
            is LegacyListingFiltersSwitchType.PromoCodes -> {}
            is LegacyListingFiltersSwitchType.SeatType -> switchType.meta.makeCopy(isChecked)
            is LegacyListingFiltersSwitchType.Package -> switchType.meta.copy(enabled = isChecked)
        }
    }

    override fun onMoreClicked(viewModel: LegacyListingFilterSwitchView.ViewModel) {
        // The view takes no action of its own here. The listener decides how the package dialog is
        // shown for this switch.
        listener.openPackageDialog(viewModel)
    }

    // Unchecks the all-in pricing switch among the default switches
    private class PricingDefaultSwitchConsumer<T> : Consumer<List<LegacyListingFilterSwitchView.ViewModel>> {
        override fun accept(defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel>) {
            // firstOrNull picks only the first AllInPricing switch if several exist. On an empty
            // list, or when no such switch is present, ?.let skips the copy.
            defaultSwitches
                .firstOrNull { it.switchType is LegacyListingFiltersSwitchType.AllInPricing }
                ?.let { pricingSwitch ->
                    pricingSwitch.copy(isChecked = false)
                }
        }
    }

    // Unchecks the obstructed view switch among the default switches
    private class ObstructedViewDefaultSwitchConsumer<T> : Consumer<List<LegacyListingFilterSwitchView.ViewModel>> {
        override fun accept(defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel>) {
            // The check targets the nested ObstructedView type, so other SeatType switches in the
            // list are never picked.
            defaultSwitches
                .firstOrNull { it.switchType is LegacyListingFiltersSwitchType.SeatType.ObstructedView }
                ?.let { obstructedViewSwitch ->
                    obstructedViewSwitch.copy(isChecked = false)
                }
        }
    }

    // Unchecks the promo code switch among the default switches
    private class PromoCodeDefaultSwitchConsumer<T> : Consumer<List<LegacyListingFilterSwitchView.ViewModel>> {
        override fun accept(defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel>) {
            defaultSwitches
                .firstOrNull { it.switchType is LegacyListingFiltersSwitchType.PromoCodes }
                ?.let { promoSwitch ->
                    promoSwitch.copy(isChecked = false)
                }
        }
    }

    // Unchecks the e-ticket switch among the default switches
    private class ETicketDefaultSwitchConsumer<T> : Consumer<List<LegacyListingFilterSwitchView.ViewModel>> {
        override fun accept(defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel>) {
            defaultSwitches
                .firstOrNull { it.switchType is LegacyListingFiltersSwitchType.ETicket }
                ?.let { eticketSwitch ->
                    eticketSwitch.copy(isChecked = false)
                }
        }
    }

    // Unchecks the primary-only switch among the default switches
    private class PrimaryOnlyDefaultSwitchConsumer<T> : Consumer<List<LegacyListingFilterSwitchView.ViewModel>> {
        override fun accept(defaultSwitches: List<LegacyListingFilterSwitchView.ViewModel>) {
            defaultSwitches
                .firstOrNull { it.switchType is LegacyListingFiltersSwitchType.PrimaryOnly }
                ?.let { primarySwitch ->
                    primarySwitch.copy(isChecked = false)
                }
        }
    }

    private class PriceGraphListener : ListingFiltersPriceView.Listener {
        override fun setPrices(minPrice: BigDecimal, maxPrice: BigDecimal) {
            // Wraps the two BigDecimal bounds as a CurrentMinMaxPrice, keeping the min first and
            // the max second.
            CurrentMinMaxPrice(minPrice, maxPrice)
        }

        override fun setCurrentSeekBarValues(minPrice: Double, maxPrice: Double) {
        }
    }

    private class SellerTypeListener : ListingSellerTypeDropdown.Listener {
        override fun onItemClicked(item: ListingSellerTypeDropdown.SellerType) {
        }
    }

    private class SortListener : GalroTroListingSortDropdown.Listener {
        override fun onItemClicked(item: GalroTroListingSortDropdown.DropDownData) {
            // Maps each dropdown choice to its sort method, for example Price to SORT_BY_PRICE.
            // Because this when is an expression without else, it compiles only while these three
            // cases cover every DropDownData type.
            val sortOnce: ListingSortMethod = when (item) {
                is GalroTroListingSortDropdown.DropDownData.Price -> ListingSortMethod.SORT_BY_PRICE

                is GalroTroListingSortDropdown.DropDownData.DealScore -> ListingSortMethod.SORT_BY_DEAL_SCORE

                is GalroTroListingSortDropdown.DropDownData.BestSeat -> ListingSortMethod.SORT_BY_BEST_SEAT
            }
        }
    }

}

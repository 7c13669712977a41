/*
 * Each call sends one change, and the classId fixed at construction decides how the single
 * argument is unpacked. Cases 0 to 6 expect a Pair; case 7 and every other id expect a
 * TsmEventItemClick. An argument of the wrong shape throws at the cast. Filter cases go through
 * trackListingsFilter, while sort and item clicks use plain track.
 */
package com.galrotro.android.event.analytics

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEnumEventFeeFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsDeliveryMethod
import com.galrotro.java.tracker.TsmEnumEventListingsFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsPromocodeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventFeeSelect
import com.galrotro.java.tracker.TsmEventItemClick
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.java.tracker.TsmEventListingsSort

// Tracks one kind of filter change; classId selects which kind the incoming value belongs to.
@Suppress("unused", "LocalVariableName")
class GaListingFiltersAnalyticsLambda1(
	private val `self`: GaListingFiltersAnalytics,
	private val classId: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?): Unit {
		// classId values map as follows: 0 promo code, 1 quantity, 2 pricing option, 3 primary or
		// resale, 4 delivery method, 5 price range, 6 sort, and 7 or anything else an item click.
		when (classId) {
			0 -> {
				// These pairs hold the event first and the new value second; case 5 is the only
				// one that reverses this order.
				val `it`: Pair<*, *> = p1 as Pair<*, *>
				val `event`: Event = `it`.component1() as Event
				val `value`: Boolean = `it`.component2() as Boolean
				// Every filter case passes trackListingsFilter the filter event, self's
				// controller, a numVisibleListings reference built with self as receiver, and an
				// object holding the chosen value.
				`self`.actionTracker.trackListingsFilter(TsmEventListingsFilter(
				    false,
				    `event`.id,
				    TsmEnumEventListingsFilterType.PROMOCODE,
				    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL).apply {
				    this.promocode_choice = if (`value`) TsmEnumEventListingsPromocodeChoice.SUPPORTS_PROMO_CODE_ONLY else TsmEnumEventListingsPromocodeChoice.ALL 
				}, `self`.listingFiltersController, NumVisibleListingsReference6(1, `self`, GaListingFiltersAnalytics::class.java,
				    "numVisibleListings",
				    "numVisibleListings(Lcom/galrotro/android/listings/core/FilteredListings;)Lio/reactivex/Maybe;", 0),
				    ListingFiltersAnalyticsLambda5(`value`, 2))
			}
			1 -> {
				val `it`: Pair<*, *> = p1 as Pair<*, *>
				val `event`: Event = `it`.component1() as Event
				// Cast to a non-null Long, so a null or boxed Int as the second element throws
				// here.
				val `value`: Long = `it`.component2() as Long
				`self`.actionTracker.trackListingsFilter(TsmEventListingsFilter(
				    false,
				    `event`.id,
				    TsmEnumEventListingsFilterType.QUANTITY,
				    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL).apply {
				    // GaListingFiltersAnalyticsLambda27 with classId 1 compares this same Long
				    // with the filters' quantity.
				    this.quantity = `value` 
				}, `self`.listingFiltersController, NumVisibleListingsReference4(1, `self`, GaListingFiltersAnalytics::class.java,
				    "numVisibleListings",
				    "numVisibleListings(Lcom/galrotro/android/listings/core/FilteredListings;)Lio/reactivex/Maybe;", 0),
				    GaListingFiltersAnalyticsLambda27(1, `value`))
			}
			2 -> {
				val `it`: Pair<*, *> = p1 as Pair<*, *>
				val `event`: Event = `it`.component1() as Event
				// Unlike the other values, this one is nullable; a null option is tracked as
				// HIDE_FEES in both events.
				val `value`: PricingOption? = `it`.component2() as PricingOption?
				when (`value`) {
					// The fee select goes first. AIP gives SHOW_FEES, and BASE, any other option
					// or null give HIDE_FEES. For example, BASE sends HIDE_FEES here and
					// fee_choice HIDE_FEES below.
					PricingOption.AIP -> `self`.actionTracker.track(TsmEventFeeSelect(`event`.id,
						    TsmEnumEventFeeFeeChoice.SHOW_FEES))
					PricingOption.BASE -> `self`.actionTracker.track(TsmEventFeeSelect(`event`.id,
						    TsmEnumEventFeeFeeChoice.HIDE_FEES))
					else -> `self`.actionTracker.track(TsmEventFeeSelect(`event`.id,
						    TsmEnumEventFeeFeeChoice.HIDE_FEES))
				}
				// An identity check is enough here because each enum constant is a single
				// instance.
				val tsmEnumShowFees: TsmEnumEventListingsFeeChoice = when {
					`value` === PricingOption.AIP -> TsmEnumEventListingsFeeChoice.SHOW_FEES
					else -> TsmEnumEventListingsFeeChoice.HIDE_FEES
				}
				// The whole pair goes to GaListingFiltersAnalyticsLambda27, whose classId 2 branch
				// reads the option back through component2.
				`self`.actionTracker.trackListingsFilter(TsmEventListingsFilter(
				    false,
				    `event`.id,
				    TsmEnumEventListingsFilterType.PRICE,
				    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL).apply {
				    this.fee_choice = tsmEnumShowFees
				}, `self`.listingFiltersController, NumVisibleListingsReference5(1, `self`, GaListingFiltersAnalytics::class.java,
				    "numVisibleListings",
				    "numVisibleListings(Lcom/galrotro/android/listings/core/FilteredListings;)Lio/reactivex/Maybe;", 0),
				    GaListingFiltersAnalyticsLambda27(2, `it`))
			}
			3 -> {
				val `it`: Pair<*, *> = p1 as Pair<*, *>
				val `event`: Event = `it`.component1() as Event
				val `value`: Boolean = `it`.component2() as Boolean
				`self`.actionTracker.trackListingsFilter(TsmEventListingsFilter(
				    false,
				    `event`.id,
				    TsmEnumEventListingsFilterType.PRIMARY_RESALE,
				    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL).apply {
				    this.primary_resale_choice = if (`value`) TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY else TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE 
				}, `self`.listingFiltersController, NumVisibleListingsReference7(1, `self`, GaListingFiltersAnalytics::class.java,
				    "numVisibleListings",
				    "numVisibleListings(Lcom/galrotro/android/listings/core/FilteredListings;)Lio/reactivex/Maybe;", 0),
				    ListingFiltersAnalyticsLambda5(`value`, 3))
			}
			4 -> {
				val `it`: Pair<*, *> = p1 as Pair<*, *>
				val `event`: Event = `it`.component1() as Event
				val `value`: Boolean = `it`.component2() as Boolean
				// tsmEnumShowFees holds the delivery method here: ETICKET for true and ALL for
				// false.
				val tsmEnumShowFees: TsmEnumEventListingsDeliveryMethod =
				    if (`value`) TsmEnumEventListingsDeliveryMethod.ETICKET else
				    TsmEnumEventListingsDeliveryMethod.ALL
				`self`.actionTracker.trackListingsFilter(TsmEventListingsFilter(
				    false,
				    `event`.id,
				    TsmEnumEventListingsFilterType.DELIVERY_METHOD,
				    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL).apply {
				    this.delivery_method = tsmEnumShowFees
				}, `self`.listingFiltersController, NumVisibleListingsReference2(1, `self`, GaListingFiltersAnalytics::class.java,
				    "numVisibleListings",
				    "numVisibleListings(Lcom/galrotro/android/listings/core/FilteredListings;)Lio/reactivex/Maybe;", 0),
				    ListingFiltersAnalyticsLambda5(`value`, 1))
			}
			5 -> {
				val `it`: Pair<*, *> = p1 as Pair<*, *>
				// The price comes first and the event second, so callers must build the pair in
				// this order or the casts throw.
				val `value`: CurrentMinMaxPrice = `it`.component1() as CurrentMinMaxPrice
				val `event`: Event = `it`.component2() as Event
				`self`.actionTracker.trackListingsFilter(TsmEventListingsFilter(
				    false,
				    `event`.id,
				    TsmEnumEventListingsFilterType.PRICE,
				    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL).apply {
				    // GaListingFiltersAnalyticsLambda27 with classId 0 later compares this whole
				    // CurrentMinMaxPrice against the filters' prices.
				    this.price_lower = `value`.min
				    this.price_upper = `value`.max
				}, `self`.listingFiltersController, NumVisibleListingsReference3(1, `self`, GaListingFiltersAnalytics::class.java,
				    "numVisibleListings",
				    "numVisibleListings(Lcom/galrotro/android/listings/core/FilteredListings;)Lio/reactivex/Maybe;", 0),
				    GaListingFiltersAnalyticsLambda27(0, `value`))
			}
			6 -> {
				val `it`: Pair<*, *> = p1 as Pair<*, *>
				val `event`: Event = `it`.component1() as Event
				val `value`: ListingSortMethod = `it`.component2() as ListingSortMethod
				// Sort changes skip trackListingsFilter and the visible-count reference.
				`self`.actionTracker.track(TsmEventListingsSort(`event`.id, `value`.serializedName,
				    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL))
			}
			// Cases 7 and else are identical: the argument is tracked unchanged, and any classId
			// above 7 or below 0 also ends up in else.
			7 -> {
				val `it`: TsmEventItemClick = p1 as TsmEventItemClick
				`self`.actionTracker.track(`it`)
			}
			else -> {
				val `it`: TsmEventItemClick = p1 as TsmEventItemClick
				`self`.actionTracker.track(`it`)
			}
		}
	}
}

/*
 * Wraps one captured value and, by class id, turns the argument into a check or a new value. The
 * cases cover pass progress, best deal, a change latch, accessible labels, sorting, connectivity
 * and package matching.
 */
package com.galrotro.android.listings.core

import com.galrotro.android.contract.NetworkStatus
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// The class id picks what the captured value is and how it is applied to the argument.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda12`(
    @JvmField val `$r8$classId`: Byte,
    @JvmField val `f$0`: Any?
) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any? {
        val captured = `f$0`
        return when (`$r8$classId`.toInt()) {
            0 -> {
                val input = captured as ListingFiltersControllerImpl.FilterInput
                val pass = value as ListingFiltersControllerImpl.CompletedPass
                // True once the pass has caught up with this input: for input number 5, a pass
                // numbered 4 gives false, and a pass numbered 5 or 6 gives true.
                pass.inputNumber >= input.number
            }
            1 -> {
                val logic = captured as DetermineMarketIntelBadgesLogic
                val list = value as List<Listing>
                with(logic) { list.bestDealOf() }
            }
            2 -> {
                val ref = captured as Ref.BooleanRef
                val pair = value as Pair<*, *>
                val option = pair.first as PricingOption
                val second = pair.second as PricingOption?
                // Once the two pricing options have differed, every later pair passes as well.
                if (ref.element) {
                    true
                } else if (option !== second) {
                    ref.element = true
                    true
                } else {
                    false
                }
            }
            3 -> {
                val meta = captured as SeatTypeMeta
                val accessible = value as SeatTypeMeta.Accessible
                // The captured meta must itself be Accessible, or the cast throws.
                accessible.label == (meta as SeatTypeMeta.Accessible).label
            }
            4 -> {
                val comparator = captured as Comparator<Any?>
                val list = value as List<Any?>
                // Returns a new sorted list and leaves the input list as it was.
                list.sortedWith(comparator)
            }
            5 -> {
                val connected = captured as Boolean?
                val status = value as NetworkStatus
                // A disconnected status always gives false. When connected, the captured value is
                // returned as it is, and that value may be null.
                if (!status.isConnected) false else connected
            }
            else -> {
                val listingsPackage = captured as ListingsPackage?
                val model = value as PackageViewModel
                // Uses equals, so a null captured package matches a model whose package is null.
                model.listingsPackage == listingsPackage
            }
        }
    }
}

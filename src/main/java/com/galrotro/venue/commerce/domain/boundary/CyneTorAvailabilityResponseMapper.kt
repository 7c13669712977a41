/*
 * Maps CyneTor config directives and availability responses into the app's venue commerce types.
 * The companion function takes the crash reporter as a parameter and performs the whole directive
 * mapping.
 */
package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.venue.commerce.api.galrotro.CyneTorAvailabilityResponse

/**
 * Maps CyneTor's availability answers and config directives into the app's venue commerce types.
 */
interface CyneTorAvailabilityResponseMapper {

    fun mapExternalDirectiveToInternalDirective(directive: CyneTorConfig.Directive?): VenueCommerceDirective?

    fun mapToButtons(response: CyneTorAvailabilityResponse): List<RemoteControlledMenuItem>

    companion object {
        /**
         * The directive mapping shared by every caller. A missing directive gives null; a directive
         * this app version does not know is reported to [crashReporter] and gives null too.
         */
        fun mapExternalDirectiveToInternalDirective(
            crashReporter: CrashReporter,
            directive: CyneTorConfig.Directive?,
        ): VenueCommerceDirective? = when (directive) {
            // An absent directive is a normal case and is not reported.
            null -> null
            // Each plain directive maps onto the venue commerce directive of the same name.
            CyneTorConfig.Directive.Concessions -> VenueCommerceDirective.Concessions
            CyneTorConfig.Directive.Experiences -> VenueCommerceDirective.Experiences
            CyneTorConfig.Directive.Food -> VenueCommerceDirective.Food
            CyneTorConfig.Directive.MyOrders -> VenueCommerceDirective.MyOrders
            CyneTorConfig.Directive.Wallet -> VenueCommerceDirective.Wallet
            is CyneTorConfig.Directive.Menu -> when (val itemId = directive.itemId) {
                // A Menu directive with a null itemId opens the experience menu. A present itemId
                // selects the detail branch below, which carries the same event and menu ids.
                null -> VenueCommerceDirective.ExperienceMenu(eventId = directive.eventId, menuId = directive.menuId)
                else -> VenueCommerceDirective.ExperienceDetail(
                    eventId = directive.eventId,
                    itemId = itemId,
                    menuId = directive.menuId,
                )
            }
            is CyneTorConfig.Directive.OrderStatus -> when (directive.productType) {
                // Order status splits by product type: experience orders go to redemption and food
                // orders go to the receipt, both keyed by the order id.
                CyneTorConfig.Directive.OrderStatus.ProductType.EXPERIENCE ->
                    VenueCommerceDirective.ExperienceRedemption(orderId = directive.orderId)
                CyneTorConfig.Directive.OrderStatus.ProductType.FOOD ->
                    VenueCommerceDirective.FoodReceipt(orderId = directive.orderId)
            }
            is CyneTorConfig.Directive.TransferStatus ->
                VenueCommerceDirective.TransferredExperienceRedemption(itemId = directive.itemId)
            // Unknown directives are reported through failsafe and mapped to null, so callers get
            // the same result as for a missing directive.
            CyneTorConfig.Directive.Unknown -> {
                crashReporter.failsafe(IllegalArgumentException("Unknown CyneTor directive"))
                null
            }
        }
    }
}

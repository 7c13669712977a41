/*
 * Defines the typed set of analytics actions this Android layer can report, as immutable values
 * grouped under one sealed hierarchy. The interface fixes the generic action type of
 * AnalyticsActionTarget to its own nested AnalyticsAction, so a `when` over its subclasses can be
 * exhaustive. Shared actions are wrapped rather than redefined, and venue commerce actions carry
 * their event data as plain fields.
 */
package com.galrotro.analytics.core.model

import com.galrotro.domain.common.model.venue.commerce.SessionOrigin
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective

/**
 * Binding the type parameter to the nested class means implementations accept only these actions,
 * not another target's action types.
 */
public interface AndroidAnalyticsActionTarget : AnalyticsActionTarget<AndroidAnalyticsActionTarget.AnalyticsAction> {
    public sealed class AnalyticsAction : TargetActionModel {

        /**
         * Delegation forwards every SharedAnalyticsActionTarget member to the wrapped action;
         * equality and hashing come from that one wrapped value.
         */
        public data class SharedAction(private val action: SharedAnalyticsActionTarget) : AnalyticsAction(),
            SharedAnalyticsActionTarget by action

        /**
         * All commerce cases carry domainSlug, eventId and sessionOrigin; prices, totals, tax, tip
         * and discount are Strings, while quantities are Long.
         */
        public sealed class VenueCommerce : AnalyticsAction() {
            public data class RootMenuItemShow(
                val domainSlug: String,
                val eventId: String,
                val sessionOrigin: SessionOrigin,
                val buttonText: String,
            ) : VenueCommerce()

            /**
             * Matches RootMenuItemShow plus the directive, so a show and a click on the same
             * button stay distinguishable.
             */
            public data class RootMenuItemActionClick(
                val directive: VenueCommerceDirective,
                val domainSlug: String,
                val eventId: String,
                val sessionOrigin: SessionOrigin,
                val buttonText: String,
            ) : VenueCommerce()

            public data class CheckoutBegan(
                val domainSlug: String,
                val eventId: String,
                val sessionOrigin: SessionOrigin,
            ) : VenueCommerce()

            /**
             * Has the same fields as CheckoutBegan; only the class tells the two apart, and they
             * are never equal to each other.
             */
            public data class CheckoutProgressUpdated(
                val domainSlug: String,
                val eventId: String,
                val sessionOrigin: SessionOrigin,
            ) : VenueCommerce()

            /**
             * Carries item details but no quantity, unlike the cart actions below.
             */
            public data class MenuItemSelected(
                val domainSlug: String,
                val eventId: String,
                val itemCategory: String,
                val itemId: String,
                val itemName: String,
                val price: String,
                val variant: String,
                val sessionOrigin: SessionOrigin,
            ) : VenueCommerce()

            public data class ItemAddedToCart(
                val domainSlug: String,
                val eventId: String,
                val itemCategory: String,
                val itemId: String,
                val itemName: String,
                val price: String,
                val quantity: Long,
                val variant: String,
                val sessionOrigin: SessionOrigin,
            ) : VenueCommerce()

            /**
             * Shares every field with ItemAddedToCart, so the direction of the cart change is
             * carried only by the type.
             */
            public data class ItemRemovedFromCart(
                val domainSlug: String,
                val eventId: String,
                val itemCategory: String,
                val itemId: String,
                val itemName: String,
                val price: String,
                val quantity: Long,
                val variant: String,
                val sessionOrigin: SessionOrigin,
            ) : VenueCommerce()

            /**
             * Describes the whole order by orderId and totals, with no per-item fields.
             */
            public data class CompletedPurchase(
                val discount: String,
                val domainSlug: String,
                val eventId: String,
                val orderId: String,
                val quantity: Long,
                val sessionOrigin: SessionOrigin,
                val tax: String,
                val tip: String,
                val total: String,
            ) : VenueCommerce()
        }
    }
}

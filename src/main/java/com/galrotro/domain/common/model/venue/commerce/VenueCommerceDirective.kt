package com.galrotro.domain.common.model.venue.commerce

/**
 * In-venue commerce navigation directives.
 *
 * `MyOrders` / `Wallet` carry no payload; the consumer resolves their destination.
 * Other directives carry the ids needed to build their route.
 */
public sealed class VenueCommerceDirective {
    /** Navigate to food commerce. */
    public object Food : VenueCommerceDirective()

    /** Navigate to concessions. */
    public object Concessions : VenueCommerceDirective()

    /** Navigate to experiences. */
    public object Experiences : VenueCommerceDirective()

    /** Navigate to the user's orders. */
    public object MyOrders : VenueCommerceDirective()

    /** Navigate to the user's wallet. */
    public object Wallet : VenueCommerceDirective()

    /** Show the redemption for an experience order. */
    public data class ExperienceRedemption(val orderId: String) : VenueCommerceDirective()

    /**
     * Show the redemption for a transferred experience.
     *
     * Unlike [ExperienceRedemption], this is keyed by item id rather than order id.
     */
    public data class TransferredExperienceRedemption(val itemId: String) : VenueCommerceDirective()

    /** Show the receipt for a food order. */
    public data class FoodReceipt(val orderId: String) : VenueCommerceDirective()

    /** Show an experience menu, optionally for an event. */
    public data class ExperienceMenu(val eventId: String?, val menuId: String) : VenueCommerceDirective()

    /** Show an experience item detail within its menu, optionally for an event. */
    public data class ExperienceDetail(val eventId: String?, val itemId: String, val menuId: String) : VenueCommerceDirective()
}

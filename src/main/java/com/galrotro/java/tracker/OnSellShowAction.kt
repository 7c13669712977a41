package com.galrotro.java.tracker

import java.math.BigDecimal

/**
 * Default body builds no payload itself. It casts to AnalyticsActionTrackerImpl and forwards every
 * argument by name to that class's onSellShowAction, so a different implementing class throws
 * ClassCastException. The target takes one extra parameter, unfee_adjusted_price, which this entry
 * point always passes as null. page_type is the only non-nullable argument, and every other
 * argument defaults to null. ticket_group_id is a Long here, while the item click action takes it
 * as a String.
 */
interface OnSellShowAction {

    /**
     * Seller pages show.
     *
     * @param country_code Country code of the event
     *
     * @param event_id Event identifier
     *
     * @param currency Currency used by the ticket listing
     *
     * @param deferred_payout Deferred payout choice of the customer
     *
     * @param quantity Number of tickets
     *
     * @param has_account_credit Whether the seller has account credit
     *
     * @param num_steps Number of steps of the sell flow
     *
     * @param page_type Type of page where this event is logged from
     *
     * @param payout_type Payout type
     *
     * @param price Price of the listing
     *
     * @param step_number Current step number in the sell flow
     *
     * @param market_price Market price
     *
     * @param approximate_opening_price Approximate opening price of the ticket listing
     *
     * @param minimum_price Lowest listing price allowed for the ticket listing
     *
     * @param ticket_group_id Ticket listing identifier
     *
     * @param seats Seats selected by the seller
     *
     * @param split_type Split type
     *
     * @param ui_origin UI origin where the user viewed the seller wizard
     */
    fun onSellShowAction(
        country_code: String? = null,
        event_id: Long? = null,
        currency: String? = null,
        deferred_payout: TsmEnumSellDeferredPayout? = null,
        quantity: Long? = null,
        has_account_credit: Boolean? = null,
        num_steps: Long? = null,
        page_type: TsmEnumSellPageType,
        payout_type: TsmEnumSellPayoutType? = null,
        price: BigDecimal? = null,
        step_number: Long? = null,
        market_price: BigDecimal? = null,
        approximate_opening_price: BigDecimal? = null,
        minimum_price: BigDecimal? = null,
        ticket_group_id: Long? = null,
        seats: String? = null,
        split_type: String? = null,
        ui_origin: TsmEnumSellShowUiOrigin? = null,
    ) {
        (this as AnalyticsActionTrackerImpl).onSellShowAction(
            country_code = country_code,
            event_id = event_id,
            currency = currency,
            deferred_payout = deferred_payout,
            quantity = quantity,
            has_account_credit = has_account_credit,
            num_steps = num_steps,
            page_type = page_type,
            payout_type = payout_type,
            price = price,
            step_number = step_number,
            unfee_adjusted_price = null,
            market_price = market_price,
            approximate_opening_price = approximate_opening_price,
            minimum_price = minimum_price,
            ticket_group_id = ticket_group_id,
            seats = seats,
            split_type = split_type,
            ui_origin = ui_origin,
        )
    }
}

package com.galrotro.java.tracker

/**
 * Default body requires the implementing object to be an AnalyticsActionTrackerImpl, or the cast
 * throws ClassCastException. The "sell:item:click" payload always holds schema_version and
 * item_type. Every other key is sent only when its argument is non-null: listOfNotNull drops the
 * null pairs, so the key is absent rather than mapped to null. Keys are distinct, so toMap keeps
 * every pair. Long values become decimal strings, for example quantity 2 gives "2".
 */
interface OnSellItemClickAction {

    /**
     * Sell item click
     *
     * @param item_type Type of the item clicked
     *
     * @param country_code Event country code
     *
     * @param currency Currency
     *
     * @param event_id Event id
     *
     * @param num_steps Total number of steps in the sell wizard
     *
     * @param page_type Type of the page where the item is clicked from
     *
     * @param payout_type Payout type
     *
     * @param quantity Number of tickets
     *
     * @param step_number Current step number in the sell wizard
     *
     * @param ticket_group_id Ticket listing id
     *
     * @param ui_origin View from which the item is clicked
     */
    fun onSellItemClickAction(
        item_type: TsmEnumSellItemItemType,
        country_code: String? = null,
        currency: String? = null,
        event_id: Long? = null,
        num_steps: Long? = null,
        page_type: TsmEnumSellItemPageType? = null,
        payout_type: TsmEnumSellItemPayoutType? = null,
        quantity: Long? = null,
        step_number: Long? = null,
        ticket_group_id: String? = null,
        ui_origin: TsmEnumSellItemUiOrigin? = null,
    ) {
        (this as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                props = listOfNotNull(
                    "schema_version" to "1.6.15",
                    "item_type" to item_type.serializedName,
                    country_code?.let { "country_code" to it.toString() },
                    currency?.let { "currency" to it.toString() },
                    event_id?.let { "event_id" to it.toString() },
                    num_steps?.let { "num_steps" to it.toString() },
                    page_type?.let { "page_type" to it.serializedName },
                    payout_type?.let { "payout_type" to it.serializedName },
                    quantity?.let { "quantity" to it.toString() },
                    step_number?.let { "step_number" to it.toString() },
                    ticket_group_id?.let { "ticket_group_id" to it.toString() },
                    ui_origin?.let { "ui_origin" to it.serializedName },
                ).toMap(),
                action = "sell:item:click"
            )
        )
    }
}

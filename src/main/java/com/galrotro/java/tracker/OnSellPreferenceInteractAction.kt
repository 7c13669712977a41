package com.galrotro.java.tracker

/**
 * Default body requires the implementing object to be an AnalyticsActionTrackerImpl, or the cast
 * throws ClassCastException. page_type has no default, so every caller must pass it, yet null is
 * accepted and then its key is omitted. Only schema_version is always present in the
 * "sell:preference:interact" payload. Null arguments are dropped by listOfNotNull rather than sent
 * as null. has_account_credit becomes "true" or "false", and enums send their serializedName.
 */
interface OnSellPreferenceInteractAction {

    /**
     * Sell preference interaction
     *
     * @param country_code Country where the event occurs
     *
     * @param currency Currency
     *
     * @param event_id Event identifier
     *
     * @param has_account_credit Whether the user has account credit
     *
     * @param item_type Listing type
     *
     * @param method Preference method
     *
     * @param num_steps Total number of steps in the sell wizard
     *
     * @param page_type Page Type
     *
     * @param payout_type Payout type
     *
     * @param seats Seats specified by the user
     *
     * @param quantity Number of tickets
     *
     * @param split_type Split type
     *
     */
    fun onSellPreferenceInteractAction(
        country_code: String? = null,
        currency: String? = null,
        event_id: Long? = null,
        has_account_credit: Boolean? = null,
        item_type: TsmEnumSellPreferenceItemType? = null,
        method: TsmEnumSellPreferenceMethod? = null,
        num_steps: Long? = null,
        page_type: TsmEnumSellPreferencePageType?,
        payout_type: TsmEnumSellPreferencePayoutType? = null,
        seats: String? = null,
        quantity: Long? = null,
        split_type: String? = null,
    ) {
        (this as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                props = listOfNotNull(
                    "schema_version" to "1.2.7",
                    country_code?.let { "country_code" to it.toString() },
                    currency?.let { "currency" to it.toString() },
                    event_id?.let { "event_id" to it.toString() },
                    has_account_credit?.let { "has_account_credit" to it.toString() },
                    item_type?.let { "item_type" to it.serializedName },
                    method?.let { "method" to it.serializedName },
                    num_steps?.let { "num_steps" to it.toString() },
                    page_type?.let { "page_type" to it.serializedName },
                    payout_type?.let { "payout_type" to it.serializedName },
                    seats?.let { "seats" to it.toString() },
                    quantity?.let { "quantity" to it.toString() },
                    split_type?.let { "split_type" to it.toString() },
                ).toMap(),
                action = "sell:preference:interact"
            )
        )
    }
}

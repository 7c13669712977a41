package com.galrotro.android.sellactivitylist.core.model

/**
 * What the bottom section of a listing card shows: the listing still being created, the payout
 * being calculated, the edit and share actions of an active listing, the payout status once it is
 * pending or sent, a call to fulfill a sold listing, or nothing.
 */
enum class BottomState {
    PENDING,
    CALCULATING,
    ACTIVE,
    PAYOUT_PENDING,
    PAYOUT_SENT,
    FULFILLMENT_REQUIRED,
    NONE,
}

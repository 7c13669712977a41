/*
 * States a listing transfer row can show, derived from its pending cancel entry.
 */
package com.galrotro.android.dayofevent.eventtickets.view

enum class ListingTransferViewState {
    NONE,
    PENDING_CANCEL,
    ERROR,
}

package com.galrotro.android.dayofevent.transfer.accept

/**
 * Every member has a default, so implementers have nothing to provide.
 */
internal interface TransferAcceptAnalytics {
    fun onAcceptSuccess() {}

    fun onAcceptError() {}
}

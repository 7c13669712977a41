package com.galrotro.android.dayofevent.transfer.accept

/**
 * Marker interface with no members, so implementers have nothing to provide.
 */
internal interface TransferAcceptAnalytics

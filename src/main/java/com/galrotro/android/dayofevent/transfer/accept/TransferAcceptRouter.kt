package com.galrotro.android.dayofevent.transfer.accept

/**
 * Marker type that declares no members.
 */
interface TransferAcceptRouter

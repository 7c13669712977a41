package com.galrotro.android.transfers

/**
 * Marker type with no members; TransfersListenerImpl is bound to it in AppScope.
 */
interface TransfersListener

package com.galrotro.android.transfers

/**
 * Marker interface with no members.
 */
interface TransfersNavigator

package com.galrotro.android.contract

/**
 * Marker interface for live network connectivity state.
 */
interface NetworkStatusService

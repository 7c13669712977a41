package com.galrotro.android.messaging.message

/**
 * Marker type for listing messages.
 */
interface MessageListing

package com.galrotro.android.messaging.message

/**
 * Marker type for transfer messages.
 */
interface MessageTransfer

package com.galrotro.android.transfers

import android.content.Context

/**
 * Opens the screens the transfer flows lead to.
 */
interface TransfersNavigator {
    fun navigateToDayOfEvent(context: Context, eventId: Long)
}

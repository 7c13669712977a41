package com.galrotro.android

import android.content.Intent
import com.galrotro.android.constants.Constants

/**
 * Opens the event tickets deep link for [eventId] (the bare event tickets link when null) in a
 * task of its own, as RallyNavigator starts it from an activity that does not handle it itself.
 */
fun getEventTicketsTemporaryTaskIntent(eventId: String?): Intent =
    Intent(
        Intent.ACTION_VIEW,
        Constants.GalroTroUris.EVENT_TICKETS
            .buildUpon()
            .apply { eventId?.let { appendPath(it) } }
            .build(),
    ).apply {
        setPackage("com.galrotro.android")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

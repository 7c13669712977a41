/*
 * Holds the Application that navigation uses as the context for building intents.
 */
package com.galrotro.android.dayofevent

import android.app.Application

class AndroidDayOfEventRouter(
    val context: Application,
)

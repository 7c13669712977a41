/*
 * Supplies intents for email and phone verification; either may be null, so callers must handle
 * that case.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.content.Intent

interface MyTicketsRouter {
    fun emailVerificationIntent(context: Context): Intent?

    fun phoneVerificationIntent(context: Context): Intent?
}

/*
 * Builds intents for phone and email verification from a caller-supplied context.
 */
package com.galrotro.mytickets.legacy

import android.content.Context
import android.content.Intent

interface MyTicketsRouter {
    fun phoneVerificationIntent(context: Context): Intent
    fun emailVerificationIntent(context: Context): Intent
}

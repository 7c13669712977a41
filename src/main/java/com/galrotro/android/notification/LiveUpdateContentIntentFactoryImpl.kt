/*
 * Implements LiveUpdateContentIntentFactory with a class that holds the Application and declares
 * no body.
 */
package com.galrotro.android.notification

import android.app.Application
import com.galrotro.notification.view.liveupdate.LiveUpdateContentIntentFactory

class LiveUpdateContentIntentFactoryImpl(
    private val application: Application
) : LiveUpdateContentIntentFactory

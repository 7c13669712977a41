/*
 * At app startup, registers a cold-start listener that runs a single tickets synchronization
 * through the controller. Nothing is synchronized while invoke itself runs; the work happens only
 * when the listener fires.
 */
package com.galrotro.android.ticket

import android.app.Application
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.AppColdStartListener
import com.galrotro.android.contract.initializable.TestableAppInitializable
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController

class MyTicketsSynchronizerInitializer(
    val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    val myTicketsBuzzfeedController: MyTicketsBuzzfeedController,
) : TestableAppInitializable {

    override fun invoke(application: Application) {
        val listener = AppColdStartListener.create(activityLifecycleCallbackRegistrar) {
            myTicketsBuzzfeedController.synchronizeOnce()
        }

        // Without this registration the listener never receives activity callbacks, so
        // synchronizeOnce would not run.
        activityLifecycleCallbackRegistrar.register(listener)
    }
}

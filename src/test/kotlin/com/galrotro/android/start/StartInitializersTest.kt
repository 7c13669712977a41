package com.galrotro.android.start

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import com.fenbenor.android_sdk.RxBeacon
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.commerce.VenueCommerceInitializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start-up initializers' job, signed in as the seeded account (StartMyTicketsTest's Application)
 * on a device with an Android id: the start creates the notification channels, starts the device beacon, refreshes the experiment buckets and reads the
 * account's connected-service statuses from the stand-in, and hands the CyneTor SDK its callbacks
 * (VenueCommerceInitializer). It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartInitializersTest.DeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartInitializersTest {

    /** Signed in, on a device with an Android id (Robolectric sets none), which the bucket request carries. */
    class DeviceApplication : StartMyTicketsTest.SignedInApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            Settings.Secure.putString(base.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4068")
        }
    }

    @Test
    fun theStartRunsTheInitializers() {
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        fun served(path: String) = requests.toList().any { it.startsWith("GET $path") && it.endsWith("-> 200") }
        val program = StartProgram()
        program.run { served("/bucket?") && served("/preferences/ingestion/statuses") }
        val channels = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!.notificationChannels
        assertTrue("the start creates the notification channels: $channels", channels.isNotEmpty())
        assertTrue("the start refreshes the experiment buckets: $requests", served("/bucket?"))
        assertTrue("the start reads the connected-service statuses: $requests", served("/preferences/ingestion/statuses"))
        assertTrue("the start starts the device beacon with the session as its cart", RxBeacon.instance?.cartId != null)
        val initializers = (RuntimeEnvironment.getApplication() as GalroTroApplication).appInitializer.orderedInitializables
        assertTrue("the start hands the CyneTor SDK its callbacks through VenueCommerceInitializer: $initializers", initializers.any { it is VenueCommerceInitializer })
    }
}

package com.galrotro.android.start

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.galrotro.stubs.apiserver.ApiStore
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode

/**
 * The venue notification's job: signed in as the seeded account (StartMyTicketsTest's Application),
 * the start fetches ahead the tickets of a held event, which carry a notification for entering its
 * venue; the app registers the venue's geofence with the location services, and when the device
 * enters it, the services send the geofence's pending intent with the transition, and the app posts
 * the notification (NotificationWorker). Robolectric has no Play services, so [PlayServicesGeofencing]
 * stands in for their geofencing: it keeps the geofences the app adds and, as the device enters
 * one, sends its pending intent with the transition as the services do. It runs in a process of
 * its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(
    qualifiers = "w360dp-h640dp-port-xhdpi",
    application = StartMyTicketsTest.SignedInApplication::class,
    shadows = [StartGeofenceNotificationTest.PlayServicesGeofencing::class],
    instrumentedPackages = ["com.google.android.gms.location"],
)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartGeofenceNotificationTest {

    @Test
    fun enteringAHeldEventsVenueShowsItsNotification() {
        val store = ApiStore.load()
        val seeded = store.seed.getValue("ticket_notifications").jsonArray.first().jsonObject
        val event = store.event(seeded.getValue("event_id").jsonPrimitive.long)!!
        val venue = store.venue(event.venueId)!!
        val text = seeded.getValue("text").jsonPrimitive.content
        val app = RuntimeEnvironment.getApplication()
        StartProgram().run { true }
        waitFor { PlayServicesGeofencing.around(venue.lat, venue.lon).isNotEmpty() }
        assertTrue("the held event's venue geofence is registered", PlayServicesGeofencing.around(venue.lat, venue.lon).isNotEmpty())

        PlayServicesGeofencing.enter(app, venue.lat, venue.lon)
        val manager = app.getSystemService(NotificationManager::class.java)
        fun texts() = shadowOf(manager).allNotifications.map { it.extras.getCharSequence("android.text").toString() }
        waitFor { text in texts() }
        assertTrue("entering the venue posts the event's notification: ${texts()}", text in texts())
    }

    private val told = HashSet<ConnectivityManager.NetworkCallback>()

    /**
     * Waits for [done], the clock running. Robolectric tells no network callback that the network is
     * there, so WorkManager's network constraint (the tickets' fetch ahead) would stay unmet: as
     * Android does, each callback registered hears of the active network, which has internet and is
     * validated (as in StartAccountSyncTest).
     */
    private fun waitFor(done: () -> Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        if (told.isEmpty()) {
            StartAccountSyncTest.validateActiveNetwork(connectivity)
        }
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(connectivity).networkCallbacks.filter(told::add).forEach {
                it.onAvailable(network)
                it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** The location services' geofencing, as the app reaches it through LocationServices. */
    @Implements(LocationServices::class)
    class PlayServicesGeofencing {
        companion object {
            /** The geofences added, each with the pending intent that reports its transitions. */
            private val added = CopyOnWriteArrayList<Pair<Geofence, PendingIntent>>()

            @JvmStatic
            @Implementation
            fun getGeofencingClient(context: Context): GeofencingClient = Client

            /** The geofences whose region holds the point. */
            fun around(latitude: Double, longitude: Double): List<Pair<Geofence, PendingIntent>> = added.filter { (geofence, _) ->
                FloatArray(1).also { Location.distanceBetween(latitude, longitude, geofence.latitude, geofence.longitude, it) }[0] <= geofence.radius
            }

            /**
             * The device enters at the point: each pending intent of the geofences around it is sent
             * with the transition, the geofences (parcelled) and the location.
             */
            fun enter(context: Context, latitude: Double, longitude: Double) {
                val location = Location("fused").apply { this.latitude = latitude; this.longitude = longitude }
                around(latitude, longitude).groupBy({ it.second }, { it.first }).forEach { (pendingIntent, geofences) ->
                    val parcelled = ArrayList(geofences.map { geofence ->
                        Parcel.obtain().run { (geofence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
                    })
                    pendingIntent.send(context, 0, Intent()
                        .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                        .putExtra("com.google.android.location.intent.extra.geofence_list", parcelled)
                        .putExtra("com.google.android.location.intent.extra.triggering_location", location))
                }
            }
        }

        /** A geofence added again under its request id replaces the earlier one. */
        private object Client : GeofencingClient {
            override fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void> {
                request.geofences.forEach { geofence ->
                    added.removeIf { it.first.requestId == geofence.requestId }
                    added += geofence to pendingIntent
                }
                return Tasks.forResult(null)
            }

            override fun removeGeofences(pendingIntent: PendingIntent): Task<Void> {
                added.removeIf { it.second == pendingIntent }
                return Tasks.forResult(null)
            }

            override fun removeGeofences(requestIds: List<String>): Task<Void> {
                added.removeIf { it.first.requestId in requestIds }
                return Tasks.forResult(null)
            }

            override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException()
        }
    }
}

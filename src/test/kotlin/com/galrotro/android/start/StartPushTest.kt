package com.galrotro.android.start

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.galrotro.android.messaging.SgFcmMessagingService
import com.galrotro.stubs.apiserver.ApiStore
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Pushes, as the push service receives them once the program runs signed in as the seeded account
 * (StartMyTicketsTest's Application): a marketplace sale push names a sale of the account's tickets,
 * which the sales controller fetches from the stand-in and posts as a sale alert with the sale's
 * event; a tickets-available push is posted as its own title and message. It runs in a process of
 * its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPushTest {

    @Test
    fun salePushPostsASaleAlertAndTicketsPushItsMessage() {
        val store = ApiStore.load()
        val sale = store.seed.getValue("sales").jsonArray.first().jsonObject
        val group = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .first { it.getValue("id") == sale.getValue("ticket_group_id") }
        val event = store.event(group.getValue("event_id").jsonPrimitive.long)!!
        val program = StartProgram()
        program.run { true }
        val service = Robolectric.buildService(SgFcmMessagingService::class.java).create().get()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun posted() = notifications.allNotifications.map {
            "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }

        service.onMessageReceived(RemoteMessage(bundleOf("type" to "marketplace_sale", "marketplace_sale_id" to sale.getValue("id").jsonPrimitive.content)))
        program.follow { posted().any { it.startsWith("1 seat sold for") } }
        val alert = posted().firstOrNull { it.startsWith("1 seat sold for") }
        assertTrue("the sale push posts the sale of one seat at its price: ${posted()}", alert != null && "85" in alert)
        assertTrue("the sale alert names the sale's event: $alert", store.title(event, short = true) in alert!!)

        service.onMessageReceived(RemoteMessage(bundleOf("type" to "tickets_available", "event_id" to "${event.id}", "title" to "Your tickets are ready", "message" to "Open them before the gates.")))
        program.follow { "Your tickets are ready: Open them before the gates." in posted() }
        assertTrue("the tickets push posts its title and message: ${posted()}", "Your tickets are ready: Open them before the gates." in posted())
    }
}

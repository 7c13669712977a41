/*
 * Feeds a parties_guest_claimed message straight to the app's messaging service, then waits for a
 * notification titled with that message. It then starts the notification's content intent and
 * waits for the event's title to show. The route in the message names the party's event, so
 * finding that title after the tap ties the notification back to that event.
 */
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
 * A party's push update, signed in as the seeded account (StartMyTicketsTest's Application), the party's
 * host: a guest-claimed push is posted (PartiesNotificationsHelper) as its message, and a tap on it opens
 * the push's route, the party's event tickets page. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPartiesPushTest {

    @Test
    fun aPartyPushIsPostedAndOpensThePartysEventTickets() {
        val store = ApiStore.load()
        val user = store.seed.getValue("users").jsonArray.first().jsonObject
        // This is the party whose host id equals the first user's id; first throws if the account
        // hosts none, and the !! below fails if the seed has no such event.
        val party = store.seed.getValue("parties").jsonArray.map { it.jsonObject }
            .first { it.getValue("host").jsonObject.getValue("id") == user.getValue("id") }
        val event = store.event(party.getValue("event_id").jsonPrimitive.long)!!
        val message = "A guest claimed their ticket"
        val program = StartProgram()
        // This condition is already true, so the start only has to come up before the service is
        // built and posts into the app.
        program.run { true }
        val service = Robolectric.buildService(SgFcmMessagingService::class.java).create().get()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Matches on the title, which is the message text sent below.
        fun posted() = notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == message }

        // Calls onMessageReceived directly, as the platform would for an incoming push; the route
        // is the deep link that a tap on the notification should open.
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "parties_guest_claimed", "message" to message, "route" to "galrotro://event_tickets/${event.id}")))
        program.follow { posted() != null }
        assertTrue("the party push is posted as its message: ${notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE) }}", posted() != null)

        val title = store.title(event)
        // The PendingIntent's saved intent is started in place of a real tap, then the run waits
        // for the event's full title, not the short one.
        val text = program.run(shadowOf(posted()!!.contentIntent).savedIntent) { title in it }
        assertTrue("a tap on the push opens the party's event tickets \"$title\": $text", title in text)
    }
}

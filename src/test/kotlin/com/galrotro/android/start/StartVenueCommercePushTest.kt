package com.galrotro.android.start

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.galrotro.android.messaging.SgFcmMessagingService
import com.google.firebase.messaging.RemoteMessage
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
 * A venue-commerce order-status push, as the push service receives it once the program runs signed
 * in as the seeded account (StartMyTicketsTest's Application), is posted as the order status
 * notification with the push's message. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartVenueCommercePushTest {

    @Test
    fun orderStatusPushPostsItsNotification() {
        val program = StartProgram()
        program.run { true }
        val service = Robolectric.buildService(SgFcmMessagingService::class.java).create().get()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun posted() = notifications.allNotifications.map {
            "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }

        service.onMessageReceived(RemoteMessage(bundleOf("type" to "triggered.cynetor.order_update", "message" to "Your order is ready for pickup.", "route" to "event_tickets")))
        program.follow { "Order status update: Your order is ready for pickup." in posted() }
        assertTrue("the order-status push posts its notification: ${posted()}", "Order status update: Your order is ready for pickup." in posted())
    }
}

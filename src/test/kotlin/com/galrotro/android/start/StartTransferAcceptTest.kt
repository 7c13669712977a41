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
 * Accepting a transfer from its notification, signed in as the seeded account (StartMyTicketsTest's
 * Application): a transfer-requested push names the seeded incoming transfer, which the transfers
 * controller fetches from the stand-in and posts with Accept and Decline; Accept (TransferActionReceiver,
 * then TransferAcceptWorker) accepts it at the stand-in, and the notification says the tickets are
 * accepted. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTransferAcceptTest {

    @Test
    fun acceptOnTheIncomingTransferNotificationAcceptsIt() {
        val transfer = ApiStore.load().seed.getValue("incoming_transfers").jsonArray.first().jsonObject
        val id = transfer.getValue("id").jsonPrimitive.content
        val program = StartProgram()
        program.run { true }
        val service = Robolectric.buildService(SgFcmMessagingService::class.java).create().get()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun posted(): Notification? = notifications.getNotification(id.toInt())
        fun title() = posted()?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

        service.onMessageReceived(RemoteMessage(bundleOf("type" to "transfer_requested", "transfer_id" to id, "signature" to transfer.getValue("signature").jsonPrimitive.content)))
        program.follow { title() == "Incoming tickets" }
        assertTrue("the push posts the incoming transfer: ${title()}", title() == "Incoming tickets")
        val accept = posted()!!.actions.firstOrNull { it.title == "Accept" }
        assertTrue("the incoming transfer offers Accept: ${posted()!!.actions.map { it.title }}", accept != null)

        accept!!.actionIntent.send()
        program.follow { title() == "Tickets accepted" }
        assertTrue("Accept accepts the transfer at the stand-in: ${title()}", title() == "Tickets accepted")
    }
}

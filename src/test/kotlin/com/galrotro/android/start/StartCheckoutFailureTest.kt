package com.galrotro.android.start

import android.content.Intent
import com.galrotro.android.ui.activities.CheckoutFailureActivity
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The Arch2 checkout's failed order, signed in as the seeded account (StartMyTicketsTest's
 * Application): opened as StartCheckoutTest opens it, for the listing the seed marks sold out, the
 * tap on the buy button places the order, which the stand-in refuses (a retriable failure); the
 * checkout keeps the failure and stays, and a second tap tries the order again. The failure screen
 * that a failed order opens keeps its message when the device is turned. It runs in a process of
 * its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCheckoutFailureTest {

    @Test
    fun aRefusedOrderLeavesTheCheckoutToTryAgain() {
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        val store = ApiStore.load()
        val soldOut = store.seed.getValue("listings").jsonArray.map { it.jsonObject }
            .first { it["sold_out"]?.jsonPrimitive?.content == "true" }.getValue("id").jsonPrimitive.content
        val seeded = store.listings.first { it.id == soldOut }
        val quantity = seeded.splits.first()
        val (intent, listing) = StartCheckoutTest.checkoutIntent(seeded, quantity)
        val buy = "Buy on ${listing.market.displayName} · \$${"%.2f".format(seeded.allInPrice * quantity)}"
        val program = StartProgram()
        val text = program.run(intent) { buy in it }
        assertTrue("checkout offers \"$buy\": $text", buy in text)
        fun refused() = requests.toList().count { it.startsWith("POST /fastapi-checkout/checkout/v1/carts/") && it.endsWith("/orders -> 503") }
        program.click(buy)
        val after = program.follow { refused() == 1 }
        assertTrue("the stand-in refuses the order: $requests", refused() == 1)
        // The checkout stays on the cart (no confirmation), and its buy button places the order again.
        assertTrue("the checkout stays after the refusal: $after", buy in after)
        program.click(buy)
        program.follow { refused() == 2 }
        assertTrue("a second tap tries the order again: $requests", refused() == 2)
    }

    @Test
    fun theFailureScreenKeepsItsMessageWhenTurned() {
        val message = "These tickets are no longer available."
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutFailureActivity::class.java)
            .putExtra(".extras.CHECKOUT_FAILURE_MESSAGE", message)
        val program = StartProgram()
        val text = program.run(intent) { message in it }
        assertTrue("the failure screen shows the message: $text", message in text)
        val turned = program.recreate { message in it }
        assertTrue("turned, the failure screen still shows the message: $turned", message in turned)
    }
}

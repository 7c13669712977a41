/*
 * Signs in as the seeded account, opens my tickets through the event_tickets link, taps Profile
 * and waits until the order history shows every expected purchase line. The expected lines come
 * from the seed itself, so they follow any change to the first user's tickets.
 */
package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The order history job: signed in as the seeded account, my tickets' profile icon opens the order
 * history, which lists one purchase per ticket group the account holds.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartOrderHistoryTest {

    @Test
    fun theProfileIconOpensTheOrderHistory() {
        val store = ApiStore.load()
        val userId = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.long
        // Each ticket record of the account becomes one line, singular only for a quantity of 1:
        // quantities 1 and 3 give "Bought 1 ticket" and "Bought 3 tickets".
        val bought = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .filter { it.getValue("user_id").jsonPrimitive.long == userId }
            .map { it.getValue("quantity").jsonPrimitive.int }
            .map { if (it == 1) "Bought 1 ticket" else "Bought $it tickets" }
        System.setProperty("start.uri", "galrotro://event_tickets")
        try {
            val program = StartProgram()
            // Waits until my tickets shows Profile, so the click below has it to tap.
            program.run { "Profile" in it }
            program.click("Profile")
            // Keeps waiting until all the lines show at once; the checks below then name each line
            // that is missing.
            val text = program.follow { shown -> bought.all { it in shown } }
            bought.forEach { assertTrue("the order history lists \"$it\": $text", it in text) }
        } finally {
            // Cleared even on failure, so a later StartProgram in the same JVM does not start from
            // this link.
            System.clearProperty("start.uri")
        }
    }
}

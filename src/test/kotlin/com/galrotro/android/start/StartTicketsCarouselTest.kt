package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The tickets carousel's job: signed in as the seeded account (StartMyTicketsTest's Application),
 * on the event tickets page a link opens, a tap on "Tickets" opens the held ticket group's tickets,
 * which show their seats' section and the first ticket's seat. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTicketsCarouselTest {

    @Test
    fun theTicketsActionOpensTheHeldTickets() {
        val store = ApiStore.load()
        val userId = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.long
        val group = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .first { it.getValue("user_id").jsonPrimitive.long == userId }
        val section = group.getValue("section").jsonPrimitive.content
        // The first ticket's seat, as the stand-in numbers them from the group's first seat.
        val seat = "Seat ${group.getValue("first_seat").jsonPrimitive.int}"
        System.setProperty("start.uri", "galrotro://event_tickets/${group.getValue("event_id").jsonPrimitive.long}")
        try {
            val program = StartProgram()
            program.run { "Tickets" in it }
            program.click("Tickets")
            val text = program.follow { shown -> shown.any { section in it } && shown.any { seat in it } }
            assertTrue("the held group's tickets show their section \"$section\": $text", text.any { section in it })
            assertTrue("the held group's first ticket shows its seat \"$seat\": $text", text.any { seat in it })
        } finally {
            System.clearProperty("start.uri")
        }
    }

}

package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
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
 * The event tickets page's job: signed in as the seeded account (StartMyTicketsTest's Application),
 * a link to an event's tickets opens the page, which shows the event's title and, since the account
 * holds tickets for it, the tickets' action bar (its "Tickets" action opens them; the bar is left out
 * when no ticket group is held). It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartEventTicketsTest {

    @Test
    fun signedInAnEventTicketsLinkShowsTheEventsTickets() {
        val store = ApiStore.load()
        val userId = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.long
        val group = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .first { it.getValue("user_id").jsonPrimitive.long == userId }
        val event = store.event(group.getValue("event_id").jsonPrimitive.long)!!
        val expected = listOf(store.title(event), "Tickets")
        System.setProperty("start.uri", "galrotro://event_tickets/${event.id}")
        try {
            val text = StartProgram().run { shown -> expected.all { it in shown } }
            expected.forEach { assertTrue("signed in, the event's tickets page shows \"$it\": $text", it in text) }
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

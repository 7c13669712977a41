package com.galrotro.android.start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * The selling job: signed in as the seeded account (StartMyTicketsTest's Application), the event
 * tickets page's Sell action opens the ticket sale screen for the account's ticket group, which
 * asks for a price and, in its settings, shows the group's seats. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTicketSaleTest {

    @Test
    fun sellOpensTheTicketSaleForTheHeldGroup() {
        val store = ApiStore.load()
        val userId = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.long
        val group = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .first { it.getValue("user_id").jsonPrimitive.long == userId }
        val event = store.event(group.getValue("event_id").jsonPrimitive.long)!!
        val section = group.getValue("section").jsonPrimitive.content
        System.setProperty("start.uri", "galrotro://event_tickets/${event.id}")
        try {
            val program = StartProgram()
            program.run { "Sell" in it }
            program.click("Sell")
            // The sale is drawn over the tickets page (whose bar still names Sell): its event page asks
            // for a price per ticket, and its settings name the seats being sold.
            fun sale(shown: List<String>) = shown.drop(shown.lastIndexOf("Sell") + 1)
            val price = program.follow { shown -> sale(shown).containsAll(listOf("per ticket", "Settings")) }
            assertTrue("the ticket sale asks for a price per ticket: $price", "per ticket" in sale(price))
            // The group offers no smart pricing: tapping it says why in a tooltip, a window of its own.
            program.click("Smart pricing, 2 of 2", first = true)
            fun tooltip() = program.screenText(top()).any { "Smart pricing isn't available" in it }
            program.follow { tooltip() }
            assertTrue("tapping the unavailable smart pricing shows why: ${program.screenText(top())}", tooltip())
            program.click("Settings")
            val text = program.follow { shown -> sale(shown).any { section in it } }
            assertTrue("the ticket sale shows the held seats in $section: $text", sale(text).any { section in it })
            // The settings sheet is drawn on the screen, not left hidden below it.
            val seats = program.nodes { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { section in it.text } == true }
            val bottom = program.activity.window.decorView.height
            assertTrue("the settings sheet shows the seats on the screen: ${seats.map { it.boundsInWindow }}", seats.any { it.boundsInWindow.top < bottom })
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

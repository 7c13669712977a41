package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The listing/sale detail's job: signed in as the seeded account, a listing of my listings (my tickets'
 * Selling, the Sold tab) opens its detail (SellActivityDetail), which counts the tickets its sales sold.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartSaleDetailTest {

    @Test
    fun aSoldListingOpensItsDetail() {
        val store = ApiStore.load()
        val listing = store.seed.getValue("seller_listings").jsonArray.first().jsonObject
        val group = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .first { it.getValue("id").jsonPrimitive.long == listing.getValue("ticket_group_id").jsonPrimitive.long }
        val title = store.title(store.event(group.getValue("event_id").jsonPrimitive.long)!!)
        val sold = store.seed.getValue("sales").jsonArray.map { it.jsonObject }
            .filter { it.getValue("ticket_group_id") == listing.getValue("ticket_group_id") }.sumOf { it.getValue("quantity").jsonPrimitive.int }
        val progress = "$sold of ${listing.getValue("quantity").jsonPrimitive.int} sold"
        System.setProperty("start.uri", "galrotro://event_tickets")
        try {
            val program = StartProgram()
            program.run { "Selling" in it }
            program.click("Selling")
            program.follow { "Sold" in it }
            program.click("Sold")
            program.follow { title in it }
            program.click(title)
            val text = program.follow { progress in it }
            assertTrue("the listing opens its detail, \"$progress\": $text", "Listing details" in text && progress in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

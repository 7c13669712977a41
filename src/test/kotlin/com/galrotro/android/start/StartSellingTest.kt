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
 * The selling job: signed in as the seeded account, my tickets' Selling button opens the seller's
 * listings; the seeded listing, partly sold, shows under the Sold tab with its event's title. Then the
 * listing/sale detail's job: the listing opens its detail (SellActivityDetail), which counts the tickets its
 * sales sold.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartSellingTest {

    @Test
    fun theSellingButtonShowsTheSellersListings() {
        val store = ApiStore.load()
        val groups = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
        // groups.first throws if a listing's ticket group is missing from the seed, while
        // mapNotNull drops listings whose event store.event does not find.
        val titles = store.seed.getValue("seller_listings").jsonArray.map { it.jsonObject.getValue("ticket_group_id").jsonPrimitive.long }
            .mapNotNull { id -> groups.first { it.getValue("id").jsonPrimitive.long == id }.getValue("event_id").jsonPrimitive.long.let(store::event) }
            .map { store.title(it) }
        System.setProperty("start.uri", "galrotro://event_tickets")
        try {
            val program = StartProgram()
            program.run { "Selling" in it }
            program.click("Selling")
            program.follow { "Sold" in it }
            program.click("Sold")
            // With no titles, all is true at once and follow returns the first screen.
            val text = program.follow { shown -> titles.all { it in shown } }
            titles.forEach { assertTrue("the Sold tab lists the listing of \"$it\": $text", it in text) }
            val listing = store.seed.getValue("seller_listings").jsonArray.first().jsonObject
            // For example, sales of 1 and 2 tickets against a listing of quantity 4 give "3 of 4
            // sold".
            val sold = store.seed.getValue("sales").jsonArray.map { it.jsonObject }
                .filter { it.getValue("ticket_group_id") == listing.getValue("ticket_group_id") }.sumOf { it.getValue("quantity").jsonPrimitive.int }
            val progress = "$sold of ${listing.getValue("quantity").jsonPrimitive.int} sold"
            program.click(titles.first())
            val detail = program.follow { progress in it }
            assertTrue("the listing opens its detail, \"$progress\": $detail", "Listing details" in detail && progress in detail)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

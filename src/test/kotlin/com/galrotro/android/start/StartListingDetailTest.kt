package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The listing detail's job: on the event page a link opens, a tap on the best-priced listing opens
 * its detail, which shows the listing's section, row and price (base price, each ticket). It runs in a process of its own,
 * as StartEventLinkTest does (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartListingDetailTest {

    @Test
    fun aListingTapOpensItsDetail() {
        val store = ApiStore.load()
        val event = store.events.first()
        val listing = store.listingsOf(event).minBy { it.price }
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val program = StartProgram()
            // A first visit asks how many tickets first; the listing's quantity answers it.
            program.run { "${listing.quantity}" in it }
            program.click("${listing.quantity}")
            program.follow { listing.section in it }
            program.click(listing.section)
            val place = "${listing.section} · ${listing.row}"
            val price = "\$${listing.price.toBigDecimal().stripTrailingZeros().toPlainString()} each"
            val text = program.follow { place in it && price in it }
            assertTrue("the detail shows the listing's section and row \"$place\": $text", place in text)
            assertTrue("the detail shows the listing's price \"$price\": $text", price in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

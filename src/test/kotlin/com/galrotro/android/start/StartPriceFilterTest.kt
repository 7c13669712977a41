package com.galrotro.android.start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The price histogram's job: on an event page, the Filters sheet's price filter builds its histogram from
 * the listings for the chosen quantity, and its min and max prices span their cheapest and dearest price.
 * It runs in a process of its own, as StartListingFiltersTest does (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPriceFilterTest {

    @Test
    fun thePriceFilterSpansTheListingsPrices() {
        val store = ApiStore.load()
        val event = store.events.first()
        val listing = store.listingsOf(event).minBy { it.price }
        val prices = store.listingsOf(event).filter { listing.quantity in it.splits }.map { it.price.toInt().toString() }
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val program = StartProgram()
            // A first visit asks how many tickets first; the cheapest listing's quantity answers it.
            program.run { "${listing.quantity}" in it }
            program.click("${listing.quantity}")
            program.follow { listing.section in it && "[Filters]" in it }
            program.click("Filters", first = true)
            fun range() = program.nodes { SemanticsProperties.IsEditable in it.config }
                .mapNotNull { it.config.getOrNull(SemanticsProperties.InputText)?.text }.filter { it.isNotEmpty() }.take(2)
            program.follow { range().size == 2 }
            assertEquals("the price filter's min and max", listOf(prices.minBy { it.toInt() }, prices.maxBy { it.toInt() }), range())
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

package com.galrotro.android.start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The listing filters' job: on the event page a link opens, the Filters pill opens the filters sheet,
 * which stays open, and a filter chosen there (a larger quantity) narrows the listings the page shows
 * to those whose splits allow it. It runs in a process of its own,
 * as StartEventLinkTest does (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartListingFiltersTest {

    @Test
    fun aFilterNarrowsTheListings() {
        val store = ApiStore.load()
        val event = store.events.first()
        val listing = store.listingsOf(event).minBy { it.price }
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val program = StartProgram()
            // A first visit asks how many tickets first; the cheapest listing's quantity answers it.
            program.run { "${listing.quantity}" in it }
            program.click("${listing.quantity}")
            val before = program.follow { listing.section in it && "[Filters]" in it }
            val asked = 4
            val shown = store.listingsOf(event).filter { listing.quantity in it.splits }
            val narrowed = shown.filter { asked in it.splits }
            assertTrue("the page lists ${shown.size} listings first: $before", "View ${shown.size} listings" in before)
            // The Filters pill (an icon described "Filters") opens the filters sheet; its quantity row comes first.
            program.click("Filters", first = true)
            program.follow { false }
            // Once up, the sheet stays open for the filter to be chosen: its title lies on the screen.
            val sheetTitle = program.nodes { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == "Filters" }.first().boundsInWindow
            assertTrue("the filters sheet stays open, its title at $sheetTitle", !sheetTitle.isEmpty && sheetTitle.top < program.activity.window.decorView.height)
            program.click("$asked", first = true)
            val after = program.follow { "View ${narrowed.size} listings" in it }
            assertTrue("the sheet offers the ${narrowed.size} listings for $asked tickets: $after", "View ${narrowed.size} listings" in after)
            program.click("View ${narrowed.size} listings", first = true)
            val listed = program.follow { text -> (shown - narrowed.toSet()).none { it.section in text } }
            (shown - narrowed.toSet()).forEach { gone ->
                assertTrue("the listing in ${gone.section} (splits ${gone.splits}) is filtered out: $listed", gone.section !in listed)
            }
            narrowed.forEach { kept -> assertTrue("the listing in ${kept.section} stays: $listed", kept.section in listed) }
        } finally {
            System.clearProperty("start.uri")
        }
    }
}


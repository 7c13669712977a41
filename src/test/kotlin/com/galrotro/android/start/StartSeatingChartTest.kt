package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The seating chart's job: on the venue page a venue link opens, the Seating charts section offers the venue's
 * seating chart (the stand-in's venue config), and a tap on it opens the chart (SeatingChartActivity, through
 * AppNavigator's SeatingChartNavDestination) titled for the venue. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartSeatingChartTest {

    @Test
    fun theVenuesSeatingChartOpensTheChart() {
        val store = ApiStore.load()
        val venue = store.venues.first()
        // The venue's chart is named by its venue config's title.
        val chart = store.seed.getValue("venue_configs").jsonArray.map { it.jsonObject }
            .first { it.getValue("venue_id").jsonPrimitive.long == venue.id }.getValue("title").jsonPrimitive.content
        System.setProperty("start.uri", "galrotro://venues/${venue.id}")
        try {
            val program = StartProgram()
            program.run { venue.name in it }
            // The section follows the venue's events, further down the page.
            val shown = program.scrollUntil { chart in it }
            assertTrue("the venue page offers its seating chart: $shown", "Seating charts" in shown && chart in shown)
            program.click(chart)
            program.follow { false }
            assertEquals("the chart opens for the venue's config", "$chart seating chart", program.activity.title?.toString())
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

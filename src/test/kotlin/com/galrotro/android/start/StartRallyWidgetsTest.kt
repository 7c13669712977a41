package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The day-of-event widgets' job: signed in as the seeded account (StartMyTicketsTest's Application), the
 * tickets page of an event at a venue with a guide loads the event's widgets from the stand-in and shows,
 * below the tickets, the guide's list widget with its first rows. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartRallyWidgetsTest {

    @Test
    fun theTicketsPageShowsTheEventsWidgets() {
        val guide = "Your day at Riverside Park Stadium"
        System.setProperty("start.uri", "galrotro://event_tickets/301")
        try {
            val program = StartProgram()
            if ("Back to tickets" in program.run { "Back to tickets" in it }) program.click("Back to tickets")
            // The widgets follow the tickets, further down the page.
            val shown = program.scrollUntil { guide in it }
            assertTrue("the tickets page shows the guide widget and its first row: $shown", guide in shown && "Gates open" in shown)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

package com.galrotro.android.start

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The day-of-event widgets' job: signed in as the seeded account (StartMyTicketsTest's Application), the
 * tickets page of an event at a venue with a guide loads the event's widgets from the stand-in and shows,
 * below the tickets, the guide's list widget with its first rows; its "View more" opens the whole list in a sheet
 * (GenericListFragment). It runs in a process of its own (see pom.xml).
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
            // The rows are drawn below the widget's banner, not over it.
            fun bounds(text: String) = program.nodes { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }.first().boundsInWindow
            assertTrue("the guide's first row is below its banner: ${bounds("Gates open")} ${bounds(guide)}", bounds("Gates open").top >= bounds(guide).bottom)
            // The widget shows three rows; View more opens all five in a bottom sheet, a window of its own.
            program.scrollUntil { "View more" in it }
            program.click("View more")
            var sheet = emptyList<String>()
            program.follow { sheet = ShadowDialog.getLatestDialog()?.window?.decorView?.let(program::screenText).orEmpty(); "Guest services" in sheet }
            assertTrue("View more opens the guide's whole list, to its fifth row: $sheet", "Guest services" in sheet)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

package com.galrotro.android.start

import android.graphics.Bitmap
import android.graphics.Canvas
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
 * The event info's job: on the event page a link opens, a tap on the event's title, drawn in the top
 * bar, opens the event's info (EventInfoWindowNavDestination → the nav host's event info window),
 * which names the event's venue and performers. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartEventInfoTest {

    @Test
    fun theTitleOpensTheEventsInfo() {
        val store = ApiStore.load()
        val event = store.events.first()
        val title = store.title(event)
        val listing = store.listingsOf(event).minBy { it.price }
        val performer = store.performers.first { it.id in event.performerIds }.name
        val venue = store.venues.first { it.id == event.venueId }.name
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val program = StartProgram()
            // A first visit asks how many tickets first; the listing's quantity answers it.
            program.run { "${listing.quantity}" in it }
            program.click("${listing.quantity}")
            program.follow { listing.section in it }
            // The title is drawn where it is tapped: its bounds hold more than one colour.
            val decor = program.activity.window.decorView
            val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
            val at = program.nodes { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == title }.last().boundsInWindow
            val colours = (at.left.toInt() until at.right.toInt()).flatMap { x -> (at.top.toInt() until at.bottom.toInt()).map { y -> shot.getPixel(x, y) } }.toSet()
            assertTrue("the title is drawn at $at: ${colours.size} colour(s)", colours.size > 1)
            program.click(title)
            val info = program.follow { performer in it && venue in it }
            assertTrue("the title opens the event's info, naming $venue and $performer: $info", performer in info && venue in info && listing.section !in info)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

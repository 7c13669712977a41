package com.galrotro.android.start

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.galrotro.android.R
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.android.ui.views.tracking.compose.TrackingHeartView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The tracking tabs, signed in as the seeded account (as StartTrackingTest): undoing an untrack
 * tracks the event again on the stand-in, and the performers tab, whose two tracked performers fit
 * on the screen, keeps its add button. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTrackingTabsTest {

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun undoingAnUntrackKeepsTheEventTracked() {
        // one of the events the seeded account tracks (data.json "tracking", event 305)
        val tracked = "The Paper Orchard"
        System.setProperty("start.uri", "galrotro://tracking/events")
        try {
            val start = StartProgram()
            start.run { tracked in it }
            val decor = start.activity.window.decorView
            val row = views(decor).filterIsInstance<TrackingEventView>().first { tracked in start.screenText(it) }
            views(row).filterIsInstance<TrackingHeartView>().single().performClick()
            start.follow { "Undo" in it }
            views(decor).first { it is TextView && it.text.toString() == "Undo" }.performClick()
            @Suppress("UNCHECKED_CAST")
            val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
            start.follow { requests.count { it.startsWith("POST /subscriptions") || it.startsWith("DELETE /subscriptions") } >= 2 }
            // the dashboard reads what the account tracks from the stand-in
            val toolbar = start.activity.findViewById<ViewGroup>(R.id.toolbar)!!
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            val text = start.follow { "Events" in it && tracked in it }
            assertTrue("after the undo the dashboard still lists \"$tracked\": $requests $text", tracked in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }

    @Test
    fun thePerformersTabThatFitsKeepsItsAddButton() {
        System.setProperty("start.uri", "galrotro://tracking/performers")
        try {
            val start = StartProgram()
            val text = start.run { "Riverton Otters" in it && "The Paper Orchard" in it }
            val fab = start.activity.findViewById<View>(R.id.fab)!!
            start.follow { fab.visibility != View.VISIBLE }
            assertTrue("the performers tab shows its add button: $text", fab.visibility == View.VISIBLE)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

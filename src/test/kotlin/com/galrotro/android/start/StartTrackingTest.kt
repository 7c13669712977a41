package com.galrotro.android.start

import android.view.ViewGroup
import android.widget.ImageButton
import com.galrotro.android.R
import com.galrotro.android.ui.activities.TrackingDashboardActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The tracking tab's job: signed in as the seeded account (as StartMyTicketsTest signs in), a
 * tracking link opens the tracking tabs on "My events"; their toolbar's up button opens the
 * tracking dashboard (the home tab's tracking tab), which syncs what the account tracks (the seed's
 * "tracking", TrackingRoutes.kt) from the stand-in and lists the tracked venues and events (the
 * performers follow below the fold). It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTrackingTest {

    @Test
    fun aTrackingLinkOpensTheTabsAndUpTheDashboard() {
        // the performers' section lies below the fold of this screen
        val sections = listOf("Venues", "Events")
        // the title of one of the events the seeded account tracks (data.json "tracking", event 305)
        val tracked = "The Paper Orchard"
        System.setProperty("start.uri", "galrotro://tracking/events")
        try {
            val start = StartProgram()
            val tabs = start.run { "My events" in it }
            assertTrue("the tracking link opens the tabs on \"My events\": $tabs", "My events" in tabs)
            val toolbar = start.activity.findViewById<ViewGroup>(R.id.toolbar)!!
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            val text = start.follow { shown -> shown.containsAll(sections) && tracked in shown }
            assertTrue("up from the tabs opens the dashboard: ${start.activity}", start.activity is TrackingDashboardActivity)
            assertTrue("the dashboard shows its sections: $text", text.containsAll(sections))
            assertTrue("the dashboard lists the tracked event \"$tracked\": $text", tracked in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

package com.galrotro.android.start

import android.preference.PreferenceManager
import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start's job: the Application and the launcher start against the stand-in API server, and the
 * home tab lists the stand-in's events; a deep link opens the screen it names.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {

    /** The start's runner, without the -Dstart switch: this test always runs. */
    class Runner(klass: Class<*>) : StartProgram.Runner(klass, always = true)

    @Test
    fun launcherOpensTheHomeTabListingTheStandInsEvents() {
        // A returning user: the first-run onboarding was seen, so the start stays on the home tab.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("hasSeenOnboarding", true).commit()
        val store = ApiStore.load()
        val popular = store.title(store.events.maxBy { it.score })
        val text = StartProgram().run { popular in it }
        assertTrue("the home tab lists \"$popular\": $text", popular in text)
    }

    @Test
    fun aTrackingLinkOpensTheTrackedEventsTab() {
        System.setProperty("start.uri", "galrotro://tracking/events")
        try {
            val text = StartProgram().run { "My events" in it }
            assertTrue("the tracking link opens the tracking tabs: $text", "My events" in text && "My venues" in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

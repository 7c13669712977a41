/*
 * Checks that a performer link opens a screen showing the performer's name and the short title of
 * one of its events. It takes the first seeded performer and an event that lists it, passes the
 * link to StartProgram through the start.uri property, and reads the resumed screen's text until
 * both appear or the wait ends.
 */
package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The performer page's job: a performer link (PerformerActivity) shows the performer and its events.
 * It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPerformerTest {

    @Test
    fun aPerformerLinkShowsThePerformerAndItsEvents() {
        val store = ApiStore.load()
        val performer = store.performers.first()
        // If no seeded event lists the performer, first throws before the program starts.
        val event = store.title(store.events.first { performer.id in it.performerIds }, short = true)
        // StartProgram opens this link as a VIEW intent instead of the launcher.
        System.setProperty("start.uri", "galrotro://performers/${performer.id}")
        try {
            // The condition only ends the wait early, since run returns the screen's text either
            // way, so the assertion checks it again.
            val shown = StartProgram().run { performer.name in it && event in it }
            assertTrue("the performer link shows the performer and its events: $shown", performer.name in shown && event in shown)
        } finally {
            // Clearing the property stops the link from reaching later runs in the same process.
            System.clearProperty("start.uri")
        }
    }
}

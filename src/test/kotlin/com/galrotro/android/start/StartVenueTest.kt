package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The venue page's job: a venue link (VenueActivity) shows the venue and the events held there.
 * It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartVenueTest {

    @Test
    fun aVenueLinkShowsTheVenueAndItsEvents() {
        val store = ApiStore.load()
        val venue = store.venues.first()
        val event = store.title(store.events.first { it.venueId == venue.id }, short = true)
        System.setProperty("start.uri", "galrotro://venues/${venue.id}")
        try {
            val shown = StartProgram().run { venue.name in it && event in it }
            assertTrue("the venue link shows the venue and its events: $shown", venue.name in shown && event in shown)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

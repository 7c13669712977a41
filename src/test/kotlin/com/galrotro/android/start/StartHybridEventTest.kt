package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The hybrid event page's job: an event's web link (the manifest gives it to HybridEventHostActivity)
 * opens the map/list page, which loads the event and its listings from the stand-in API server and
 * lists every listing's section. The legacy Mapbox map view calls its native library as it is built, which
 * Robolectric does not have: instrumenting the com.mapbox.mapboxsdk classes turns those native calls into
 * no-ops, so the page builds as on a device. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartHybridEventTest {

    @Test
    fun anEventWebLinkListsTheEventsListings() {
        val store = ApiStore.load()
        val event = store.events.first()
        val sections = store.listingsOf(event).map { it.section }
        System.setProperty("start.uri", "https://galrotro.com/e/events/${event.id}")
        try {
            val text = StartProgram().run { it.containsAll(sections) }
            assertTrue("the hybrid page lists the listings in $sections: $text", text.containsAll(sections))
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

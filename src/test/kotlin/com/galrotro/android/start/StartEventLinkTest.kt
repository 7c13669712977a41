package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The event page's job: a link to an event opens its page, which loads the event and its listings
 * from the stand-in API server and shows its title and the best-priced listing's section. It runs
 * in a process of its own (see pom.xml): a second start in one process finds the first
 * Application's static state, which a device never has.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartEventLinkTest {

    @Test
    fun anEventLinkOpensTheEventPage() {
        val store = ApiStore.load()
        val event = store.events.first()
        val title = store.title(event)
        val section = store.listingsOf(event).minBy { it.price }.section
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val text = StartProgram().run { title in it && section in it }
            assertTrue("the event link opens the page of \"$title\": $text", title in text)
            assertTrue("the page lists the listing in \"$section\": $text", section in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

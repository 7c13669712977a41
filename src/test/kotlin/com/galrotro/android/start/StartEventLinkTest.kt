package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The event page's job: a link to an event opens its page, which loads the event from the stand-in
 * API server and shows its title. It runs in a process of its own (see pom.xml): a second start in
 * one process finds the first Application's static state, which a device never has.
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
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val text = StartProgram().run { title in it }
            assertTrue("the event link opens the page of \"$title\": $text", title in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The search results link's job: a search link (galrotro://search?q=...) opens the search results
 * screen (SearchResultsActivity hosting the search screen), which searches the link's query and
 * lists the stand-in's matching performer. It runs in a process of its own (see pom.xml), as
 * StartEventLinkTest does.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartSearchResultsTest {

    @Test
    fun aSearchLinkListsTheMatchingPerformer() {
        System.setProperty("start.uri", "galrotro://search?q=Lantern")
        try {
            val text = StartProgram().run { "The Lantern Pilots" in it }
            assertTrue("the search link lists the seeded performer that matches its query: $text", "The Lantern Pilots" in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

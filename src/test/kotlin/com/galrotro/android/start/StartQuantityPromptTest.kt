package com.galrotro.android.start

import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The quantity prompt's job: a first visit to the event page a link opens asks how many tickets first,
 * and the quantity chosen there lists the listings whose splits allow it. It runs in a process of its
 * own, as StartEventLinkTest does (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartQuantityPromptTest {

    @Test
    fun theLastQuantityOfAShortPromptChoosesIt() {
        val store = ApiStore.load()
        val event = store.events.first()
        // The prompt offers each split of the event's listings. Six or fewer all fit, so the last
        // one chooses its quantity as the others do.
        val quantities = store.listingsOf(event).flatMap { it.splits }.toSortedSet()
        val largest = quantities.last()
        val (kept, gone) = store.listingsOf(event).partition { largest in it.splits }
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val program = StartProgram()
            program.run { "$largest" in it }
            program.click("$largest")
            val listed = program.follow { text -> kept.all { it.section in text } }
            assertTrue("the ${quantities.size} quantities fit, so $largest lists ${kept.map { it.section }} alone: $listed",
                quantities.size <= 6 && kept.all { it.section in listed } && gone.none { it.section in listed })
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

package com.galrotro.android.start

import com.galrotro.android.event.HybridEventHostActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The hybrid event page's job when the event cannot load: an event web link of the
 * `https://galrotro.com/event/show/?id=<id>` form that lost its id (the manifest gives it to
 * HybridEventHostActivity) fails in MapboxEventExtraHandler at once, before the page's fragment
 * sets its error-state delegate, and the page still ends its loading in its error state (the
 * content's general error, tap to retry). It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartHybridEventFailureTest {

    @Test
    fun anEventLinkWithoutItsIdShowsTheErrorState() {
        // The content's general error (MultiStateView state 2), which the delegate shows.
        val failed = "Something went wrong. Tap to retry."
        System.setProperty("start.uri", "https://galrotro.com/event/show/")
        try {
            val program = StartProgram()
            val text = program.run { failed in it }
            assertTrue("the link opens the hybrid page: ${program.activity}", program.activity is HybridEventHostActivity)
            assertTrue("the link without an id ends the page's loading in its error state: $text", failed in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

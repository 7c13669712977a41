package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The performer link's job with a link whose id is no number (`/team/show/?id=abc`): the performer
 * page opens and shows its error state (tap to retry) instead of failing to start. It runs in a process of its own
 * (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPerformerBadIdTest {

    @Test
    fun aPerformerLinkWithABadIdShowsTheErrorState() {
        System.setProperty("start.uri", "https://galrotro.com/team/show/?id=abc")
        try {
            val shown = StartProgram().run { text -> text.any { "Tap to retry." in it } }
            assertTrue("the performer page shows its error state: $shown", shown.any { "Tap to retry." in it })
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

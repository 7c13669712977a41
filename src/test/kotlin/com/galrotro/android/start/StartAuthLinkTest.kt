package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The sign-in link's job: a /one_time_password/<token> link opens AuthDeeplinkReceiverActivity; with no
 * sign-in waiting for a link (no session context), it hands over to the home tab (with the link's
 * expired-or-invalid message as its error extra), which lists the stand-in's events.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartAuthLinkTest {

    @Test
    fun anUnexpectedSignInLinkOpensHomeWithItsError() {
        System.setProperty("start.uri", "https://galrotro.com/one_time_password/abc123")
        try {
            val text = StartProgram().run { HOME in it }
            assertTrue("the sign-in link hands over to the home tab: $text", HOME in text && "Settings" in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }

    private companion object {
        const val HOME = "Near you"
    }
}

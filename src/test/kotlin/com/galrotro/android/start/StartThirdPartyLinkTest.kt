package com.galrotro.android.start

import com.galrotro.android.ui.activities.DiscoveryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The third-party link start: an attribution link opens ThirdPartyDeeplinkActivity, which waits for
 * the attributed (deferred) link; none comes, so it opens the home tab (discovery), as the splash start does.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartThirdPartyLinkTest {

    @Test
    fun anAttributionLinkWithoutAnAttributedLinkOpensHome() {
        System.setProperty("start.uri", "https://app.onelink.example/abc?af_dp=galrotro%3A%2F%2Fevents%2F301")
        try {
            val program = StartProgram()
            val text = program.run { "Home" in it && "Near you" in it }
            assertTrue("the link start opens the home tab: $text", program.activity is DiscoveryActivity && "Near you" in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

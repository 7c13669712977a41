package com.galrotro.android.start

import com.galrotro.android.ui.activities.DiscoveryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * A short link's job: a Button link opens the nav host (GalroTroActivity), whose deep link shows the
 * third-party link resolver; Button's resolver stands the link for the app's root, which the resolver
 * goes on to (a link no activity handles falls back to the home tab, as on Android).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartShortLinkTest {

    @Test
    fun aShortLinkIsResolvedInTheNavHostAndReachesItsScreen() {
        // As Android does, a link that no activity handles fails to start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        System.setProperty("start.uri", "https://app.bttn.example/abc123")
        try {
            val program = StartProgram()
            val text = program.run { HOME in it }
            assertTrue("the short link opens the nav host's resolver and then the home tab: $text",
                program.activity is DiscoveryActivity && HOME in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }

    private companion object {
        const val HOME = "Near you"
    }
}

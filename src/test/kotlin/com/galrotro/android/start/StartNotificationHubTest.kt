package com.galrotro.android.start

import androidx.navigation.fragment.NavHostFragment
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The notification hub's job: the nav host's notification hub destination (the home tab's bell
 * opens it) shows the hub with its title and the inbox's state. It runs in a process of its own,
 * as StartEventLinkTest does (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartNotificationHubTest {

    @Test
    fun theNotificationHubOpensInTheNavHost() {
        val program = StartProgram()
        program.run { false }
        val activity = program.activity as? GalroTroActivity
            ?: throw AssertionError("the start did not end in the nav host's activity: ${program.activity}")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.navigation_notification_hub)
        val title = activity.getString(R.string.notification_hub_title)
        val text = program.follow { title in it && it.size > 1 }
        assertTrue("the hub shows its title \"$title\": $text", title in text)
    }
}

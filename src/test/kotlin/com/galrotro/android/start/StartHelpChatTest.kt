package com.galrotro.android.start

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.contract.navigation.destination.HelpChatNavDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The AI help chat's job: the nav host's help chat destination, opened with the arguments AppNavigator
 * passes for a HelpChatNavDestination, shows the chat's app bar with its title. It runs in a process
 * of its own, as StartEventLinkTest does (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartHelpChatTest {

    @Test
    fun theHelpChatOpensInTheNavHost() {
        val program = StartProgram()
        program.run { false }
        val activity = program.activity as? GalroTroActivity
            ?: throw AssertionError("the start did not end in the nav host's activity: ${program.activity}")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(R.id.navigation_help_chat, bundleOf("args" to HelpChatNavDestination.newInstance().args))
        val title = activity.getString(R.string.help_chat_title)
        val text = program.follow { title in it }
        assertTrue("the help chat shows its title \"$title\": $text", title in text)
    }
}

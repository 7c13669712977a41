package com.galrotro.android.start

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.R
import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The incentive program's job: the nav host's details destination, opened as AppNavigator opens it
 * (the origin under "args"), shows the stand-in's program with its "How to earn" steps to the seeded
 * account (the program is read for a signed-in user only). It runs in a
 * process of its own, as StartEventLinkTest does (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartIncentiveProgramTest.ReturningApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartIncentiveProgramTest {

    /**
     * A signed-in user who has already been shown the connected services (the home tab shows them once to a
     * signed-in user who has not), so the start ends in the nav host.
     */
    class ReturningApplication : StartMyTicketsTest.SignedInApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            base.getSharedPreferences("${base.packageName}_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("hasSeenConnectServices", true)
                .commit()
        }
    }

    @Test
    fun theDetailsSheetOpensInTheNavHost() {
        val program = StartProgram()
        program.run { false }
        val activity = program.activity as? GalroTroActivity
            ?: throw AssertionError("the start did not end in the nav host's activity: ${program.activity}")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(
            R.id.navigation_incentive_program_details,
            bundleOf("args" to IncentiveProgramDetailsNavDestination.Origin.BROWSE),
        )
        val text = program.follow { "How to earn" in it }
        assertTrue("the sheet shows the program's steps: $text", "How to earn" in text)
    }
}

package com.galrotro.android.start

import com.galrotro.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The membership card's job, turned: a card link whose card failed to load shows the sheet's error,
 * and after the screen is recreated from its saved state (turning the device) the sheet loads the
 * card again and shows the error again. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartMembershipCardTurnTest {

    @Test
    fun aCardThatFailedToLoadSurvivesTurningTheDevice() {
        // No card of the seed has this id, so the stand-in answers 404 and the sheet shows its error.
        System.setProperty("start.uri", "galrotro://membership_card/none")
        try {
            val program = StartProgram()
            val failed = RuntimeEnvironment.getApplication().getString(R.string.sg_error_msv_title_network)
            fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView?.let(program::screenText).orEmpty()
            program.run { failed in sheet() }
            assertTrue("the unknown card's sheet shows the error: ${sheet()}", failed in sheet())
            // The failure is not saved, so the recreated sheet loads the card again.
            program.recreate { failed in sheet() }
            assertTrue("turned, the sheet again shows the error: ${sheet()}", failed in sheet())
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

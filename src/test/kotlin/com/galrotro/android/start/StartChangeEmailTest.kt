package com.galrotro.android.start

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Changing the email, signed in as the seeded account (StartMyTicketsTest's Application): Settings'
 * Change email opens the code check (the feature host's two-factor destination, as AppNavigator opens it
 * for TwoFactorVerificationNavDestination with the ChangeEmailAddress target); the account's code opens the
 * change-email form, and Save with a new address asks the stand-in to change it. It runs in a process of
 * its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartChangeEmailTest {

    @Test
    fun theCodeCheckOpensChangeEmailWhichAsksForTheNewAddress() {
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        fun asked() = requests.toList().any { it == "POST /users/email/update -> 200" }
        val program = StartProgram()
        program.passCodeCheck(TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress())
        val form = program.follow { "Save" in it }
        assertTrue("the code opens the change-email form: $form", form.containsAll(listOf("Change Email", "New email")))
        program.type("New email", "robin.vale.new@example.com")
        program.click("Save")
        program.follow { asked() }
        assertTrue("Save asks the stand-in to change the email: $requests", asked())
    }
}

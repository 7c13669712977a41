package com.galrotro.android.start

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Editing the profile, signed in as the seeded account (StartMyTicketsTest's Application): Settings'
 * account prompt opens the code check (the feature host's two-factor destination, as AppNavigator opens it
 * for TwoFactorVerificationNavDestination with the ChangeName target); the account's code opens the
 * edit-account form, and Save with a new first name sends it to the stand-in (PUT me). It runs in a
 * process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartEditProfileTest {

    @Test
    fun theCodeCheckOpensEditAccountWhichSavesTheName() {
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        fun saved() = requests.toList().any { it.startsWith("PUT /me?") && "first_name=Robyn" in it && it.endsWith("-> 200") }
        val program = StartProgram()
        program.passCodeCheck(TwoFactorVerificationNavDestination.TargetDestination.ChangeName)
        val form = program.follow { "Save" in it }
        assertTrue("the code opens the edit-account form: $form", form.containsAll(listOf("Edit Account", "First name", "Last name", "Username")))
        // The form's first field is the first name.
        val first = program.nodes { SemanticsActions.SetText in it.config }.first()
        first.config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Robyn"))
        program.click("Save")
        program.follow { saved() }
        assertTrue("Save sends the new first name to the stand-in: $requests", saved())
    }
}

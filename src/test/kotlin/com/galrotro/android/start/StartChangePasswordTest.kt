package com.galrotro.android.start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Changing the password, signed in as the seeded account (StartMyTicketsTest's Application): Settings'
 * Change password opens the code check (the feature host's two-factor destination, as AppNavigator opens
 * it for TwoFactorVerificationNavDestination with the ChangePassword target), which sends a code by email;
 * the account's code opens the change-password screen, and Submit with the current and a new password
 * changes it at the stand-in. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartChangePasswordTest {

    @Test
    fun theCodeCheckOpensChangePasswordWhichChangesIt() {
        val account = ApiStore.load().seed.getValue("users").jsonArray.first().jsonObject
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        fun changed() = requests.toList().any { it == "POST /users/change_password -> 200" }
        val program = StartProgram()
        val check = program.passCodeCheck(TwoFactorVerificationNavDestination.TargetDestination.ChangePassword)
        assertTrue("the code check says it sent the code to the account's email: $check", check.any { account.getValue("email").jsonPrimitive.content in it })
        val form = program.follow { "Submit" in it }
        assertTrue("the code opens the change-password form: $form", form.containsAll(listOf("Current password", "New password", "Confirm new password")))
        // The form's three fields in screen order: current, new, and the new one again.
        val fields = program.nodes { SemanticsActions.SetText in it.config }
        val new = "new-" + account.getValue("password").jsonPrimitive.content
        listOf(account.getValue("password").jsonPrimitive.content, new, new).zip(fields)
            .forEach { (value, field) -> field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) }
        program.click("Submit")
        program.follow { changed() }
        assertTrue("Submit changes the password at the stand-in: $requests", changed())
    }
}

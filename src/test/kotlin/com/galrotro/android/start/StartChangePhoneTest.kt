package com.galrotro.android.start

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.phoneverification.SgVerificationCodeInputView
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Changing the phone number, signed in as the seeded account (StartMyTicketsTest's Application): the code
 * check (the feature host's two-factor destination with the ChangePhoneNumber target) opens the change-phone
 * form; Save with a new number changes it at the stand-in and opens the phone verification, where the code
 * sent by SMS (the seed's two-factor code) verifies the number. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartChangePhoneTest {

    @Test
    fun theCodeCheckOpensChangePhoneWhoseNewNumberIsVerifiedBySms() {
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        fun verified() = requests.toList().any { it == "POST /users/mobile-phone/verify -> 200" }
        val program = StartProgram()
        program.passCodeCheck(TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber)
        val form = program.follow { "Save" in it }
        assertTrue("the code opens the change-phone form: $form", "Phone number" in form)
        program.type("Phone number", "2125550123")
        // The form takes the typed number (Save reads it as the screen was last drawn).
        program.follow { true }
        program.click("Save")
        val verification = program.follow { "Verify phone number" in it }
        assertTrue("Save opens the phone verification for the new number: $verification", "+12125550123" in verification)
        // The SMS code, typed on the code input as a keyboard does.
        fun input(view: View): View? = view as? SgVerificationCodeInputView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { input(group.getChildAt(it)) } }
        val code = input(program.activity.window.decorView) ?: throw AssertionError("no code input on $verification")
        "246810".forEach { digit ->
            val key = KeyEvent.KEYCODE_0 + (digit - '0')
            code.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            code.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        code.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        program.follow { verified() }
        assertTrue("the SMS code verifies the new number at the stand-in: $requests", verified())
    }
}

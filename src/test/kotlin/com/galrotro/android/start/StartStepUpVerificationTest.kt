package com.galrotro.android.start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import android.content.Intent
import com.galrotro.android.ui.activities.SettingsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Step-up verification's job: signed in as the seeded account (StartMyTicketsTest's Application), the
 * Settings tab's Password row first asks the user to verify it's them: the stand-in sends the account's
 * code, the verification screen asks for it, and the right code opens the password change. It runs in a
 * process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartStepUpVerificationTest {

    @Test
    fun changingThePasswordFirstVerifiesTheSentCode() {
        // The Settings tab, as the bottom bar opens it.
        val program = StartProgram()
        program.run(Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)) { "Credit cards" in it }
        // The account rows follow the payment rows, further down.
        program.scrollUntil { "Password" in it }
        program.click("Password")
        val shown = program.follow { "Verify it's you" in it }
        assertTrue("the Password row asks to verify it's you: $shown", "Verify it's you" in shown && "Verification code" in shown)
        // The seed's two-factor code for the account (data.json "two_factor_codes").
        program.nodes { SemanticsActions.SetText in it.config }.last().config[SemanticsActions.SetText].action?.invoke(AnnotatedString("246810"))
        program.click("Confirm")
        val next = program.follow { "Change Password" in it }
        assertTrue("the verified code opens the password change: $next", "Change Password" in next && "New password" in next)
    }
}

package com.galrotro.android.start

import android.net.Uri
import android.preference.PreferenceManager
import com.galrotro.android.ui.activities.DiscoveryActivity
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The email verification link's job: signed in as the seeded account, the emailed verification link
 * (https://galrotro.com/account/email/verify with the address, its time and signature) opens home
 * (DiscoveryActivity), which has the stand-in verify the address and says it is verified.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartEmailVerifyLinkTest {

    @Test
    fun theVerificationLinkVerifiesTheEmail() {
        val seed = ApiStore.load().seed
        val id = seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.content
        val sent = seed.getValue("email_verifications").jsonObject.getValue(id).jsonObject
        fun value(key: String) = sent.getValue(key).jsonPrimitive.content
        // A returning user: onboarding and the connect-services prompt were seen, so the link stays home.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("hasSeenOnboarding", true).putBoolean("hasSeenConnectServices", true).commit()
        val link = Uri.parse("https://galrotro.com/account/email/verify").buildUpon()
            .appendQueryParameter("email", value("email")).appendQueryParameter("timestamp", value("timestamp"))
            .appendQueryParameter("signature", value("signature")).build()
        System.setProperty("start.uri", link.toString())
        try {
            val said = "Your email ${value("email")} has been verified."
            val text = StartProgram().run { said in it }
            assertTrue("the link verifies the email: $text", said in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }

    @Test
    fun aLinkCutShortStillOpensHome() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("hasSeenOnboarding", true).putBoolean("hasSeenConnectServices", true).commit()
        // The link lost its signature, as a mail client that cuts long lines may do.
        System.setProperty("start.uri", "https://galrotro.com/account/email/verify?email=a%40b.example&timestamp=1")
        try {
            val program = StartProgram()
            val text = program.run { it.isNotEmpty() }
            assertTrue("the cut link opens home (${program.activity}): $text", program.activity is DiscoveryActivity)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

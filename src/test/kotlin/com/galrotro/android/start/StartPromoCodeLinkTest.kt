package com.galrotro.android.start

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The promo link's job, signed in as the seeded account (StartMyTicketsTest's Application): a home link
 * that carries a campaign's code in auto-apply mode opens the home tab, adds the code at the stand-in
 * and says so in a toast. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPromoCodeLinkTest {

    @Test
    fun anAutoApplyLinkAddsTheCodeAndSaysSo() {
        val code = StartPromoCodesTest.campaignCodeNotHeld()
        val added = "Promo code $code added"
        val app = RuntimeEnvironment.getApplication()
        // The account has seen the connected-services prompt, so the home tab stays in front.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("hasSeenConnectServices", true).commit()
        // The toast goes after five seconds: the screen is read from the fourth second on, not after the usual wait.
        System.setProperty("start.wait", "4")
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("galrotro://list?promo=$code&mode=auto_apply")).setPackage(app.packageName)
            val text = StartProgram().run(intent) { shown -> shown.any { added in it } }
            assertTrue("the link says \"$added\": $text", text.any { added in it })
        } finally {
            System.clearProperty("start.wait")
        }
    }
}

package com.galrotro.android.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import com.galrotro.android.ui.activities.DiscoveryActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The promo link's job, signed out: an auto-apply link sends the user to log in once; a user who backs
 * out of the login screen comes back home and is not sent there again. It runs in a process of its
 * own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPromoCodeLoginTest {

    @Test
    fun backingOutOfLoginAfterAnAutoApplyLinkDoesNotAskAgain() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("hasSeenOnboarding", true).putBoolean("hasSeenConnectServices", true).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("galrotro://list?promo=${StartPromoCodesTest.campaignCodeNotHeld()}&mode=auto_apply")).setPackage(app.packageName)
        // Frames run only as the clock is advanced, a frame at a time, as StartProgram does.
        ShadowChoreographer.setPaused(true)
        fun idle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(20) }
        val home = Robolectric.buildActivity(DiscoveryActivity::class.java, link).setup()
        idle()
        assertNotNull("the signed-out user is sent to log in", shadowOf(home.get()).nextStartedActivity)
        // The user backs out of the login screen: home, stopped behind it, starts and resumes again.
        home.pause().stop().restart().resume()
        idle()
        assertNull("home does not send the user to log in again", shadowOf(home.get()).nextStartedActivity)
    }
}

/*
 * Turns on Robolectric's activity resolution check, so starting an Intent that nothing resolves
 * throws as it would on a device. It then calls openExternalUrlEffect with a scheme no app
 * handles. The test passes if the call returns and no started activity is recorded.
 */
package com.galrotro.android.sellactivitydetail.view

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenExternalUrlEffectTest {

    /** A URL that no installed app handles opens nothing, and does not crash. */
    @Test
    fun urlNoAppHandlesOpensNothing() {
        // With checking on, an unresolved Intent raises ActivityNotFoundException instead of being
        // recorded silently.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        openExternalUrlEffect(activity, "unhandled://page", onMessage = {})

        // Null means no Intent was started from this activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

package com.galrotro.android.ui.views

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A text view that breaks its text before a target: with no target set, text is shown as given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrettyBreakTextViewTest {

    @Test
    fun overflowingTextWithNoTargetIsShownAsGiven() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PrettyBreakTextView(activity)
        // one pixel wide, so any text overflows it
        activity.setContentView(view, ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT))
        // laid out, with the empty text of its construction settled
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        view.text = "Section 101, Row A"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Section 101, Row A", view.text.toString())
    }
}

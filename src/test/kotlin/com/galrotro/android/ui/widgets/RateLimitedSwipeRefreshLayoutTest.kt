/*
 * Drives a rate-limited refresh layout that has no outside refresh listener. The layout's stored
 * listener is fetched by reflection and fired with the spinner on, then the main looper is
 * advanced and the spinner state is checked.
 */
package com.galrotro.android.ui.widgets

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A pull to refresh that starts no refresh stops its spinner by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateLimitedSwipeRefreshLayoutTest {

    @Test
    fun aPullBeforeAListenerIsSetStopsSpinning() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = RateLimitedSwipeRefreshLayout(activity).also(activity::setContentView)
        // the listener that a pull reaches once its spinner shows
        val onPull = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener

        layout.isRefreshing = true
        onPull.onRefresh()
        // Three seconds of looper time let any delayed stop run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertFalse(layout.isRefreshing)
    }
}

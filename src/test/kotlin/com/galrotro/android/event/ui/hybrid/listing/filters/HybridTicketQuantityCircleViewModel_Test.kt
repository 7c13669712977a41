/*
 * Builds the generated model's view inside a FrameLayout that carries the app theme, sets the
 * model's item data, and binds it. It idles the main looper for one second of virtual time, then
 * reads the circle's text and activated state through the view binding.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.galrotro.android.R
import com.galrotro.android.event.view.TicketQuantityAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A ticket quantity circle shows the quantity its model carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HybridTicketQuantityCircleViewModel_Test {

    @Test
    fun bindShowsTheModelsQuantity() {
        val model = HybridTicketQuantityCircleViewModel_()
        // The second argument, not the first, is the text expected on the circle; the true flag is
        // what the isActivated check below expects.
        model.data_ItemViewModel = TicketQuantityAdapter.ItemViewModel("2", "2 tickets", true)
        // The ContextThemeWrapper gives the inflated view the attributes of R.style.AppTheme; the
        // cast fails if buildView returns another view type.
        val view = model.buildView(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))) as HybridTicketQuantityCircleView

        model.bind(view)
        // the circle resizes to the new text before showing it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Expects "2 tickets" rather than the bare "2" passed first.
        assertEquals("2 tickets", view.binding.circleText.text.toString())
        assertTrue(view.binding.circleText.isActivated)
    }
}

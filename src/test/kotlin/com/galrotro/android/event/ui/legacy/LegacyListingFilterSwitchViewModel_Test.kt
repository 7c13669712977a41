/*
 * Binds a row with a long body, confirms "more" is visible, unbinds it, then binds a row with a
 * short body into the same view instance, as a recycled row would be. Native graphics mode makes
 * text measurement real, so whether the body is cut depends on actual layout. bindAndLayout binds,
 * runs post-bind handling, requests layout and idles the looper, so measurement has happened
 * before each assertion.
 */
package com.galrotro.android.event.ui.legacy

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A filter switch row whose body may be cut short: "more" follows the body bound last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyListingFilterSwitchViewModel_Test {

    @Test
    fun recycledRowHidesMoreForAShortBody() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also(activity::setContentView)
        // Twenty repetitions of a 48-character sentence make a 960-character body, far more than
        // one line.
        val longRow = row("Aisle", "Seats on the aisle of each row in this section. ".repeat(20))
        val view = longRow.buildView(parent) as LegacyListingFilterSwitchView
        // Attaching the view to the activity's content lets layout passes reach it.
        parent.addView(view)
        // a body of one line, cut with an ellipsis when it is longer
        view.binding.filterBody.maxLines = 1
        view.binding.filterBody.ellipsize = TextUtils.TruncateAt.END

        bindAndLayout(longRow, view)
        // Guards the precondition: without it, the final GONE check could pass even if "more"
        // never appeared.
        assertEquals("a long body shows more", View.VISIBLE, view.binding.filterMore.visibility)
        // Unbinding before rebinding follows the recycled-row lifecycle.
        longRow.unbind(view)
        // "Lot A" fits on one line, so no ellipsis is needed.
        bindAndLayout(row("Parking", "Lot A"), view)

        assertEquals(View.GONE, view.binding.filterMore.visibility)
    }

    /**
     * Both rows use allowMore(true), so only the body length differs between them; the id is
     * derived from the title.
     */
    private fun row(title: String, body: String) = LegacyListingFilterSwitchViewModel_()
        .viewModel(LegacyListingFilterSwitchView.ViewModel(false, title, body, LegacyListingFiltersSwitchType.ETicket(title)))
        .allowMore(true)
        .id("filter_switch_$title")

    /**
     * The order is bind, post-bind, layout request, then one second of virtual time for layout and
     * any posted work to run.
     */
    private fun bindAndLayout(model: LegacyListingFilterSwitchViewModel_, view: LegacyListingFilterSwitchView) {
        model.bind(view)
        model.handlePostBind(view, 0)
        view.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

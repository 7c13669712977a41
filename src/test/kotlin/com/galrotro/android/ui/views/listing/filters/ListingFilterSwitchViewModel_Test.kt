/*
 * Checks that a recycled filter switch row drops its "more" button when it is rebound with a short
 * body. One view is built from a long-bodied model and its body is forced to one ellipsized line.
 * It is bound and laid out, then unbound and bound to a second model, as a reused list row would
 * be. Native graphics mode gives real text measurement, so the ellipsis is actually computed.
 */
package com.galrotro.android.ui.views.listing.filters

import android.app.Activity
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.galrotro.android.R
import com.galrotro.android.ui.views.ViewComponentApplication
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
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
@Config(application = ViewComponentApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListingFilterSwitchViewModel_Test {

    @Test
    fun recycledRowHidesMoreForAShortBody() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also(activity::setContentView)
        // Twenty copies of the sentence run far past one line.
        val longRow = row("Aisle", "Seats on the aisle of each row in this section. ".repeat(20))
        val view = longRow.buildView(parent) as ListingFilterSwitchView
        parent.addView(view)
        // a body of one line, cut with an ellipsis when it is longer
        val body = view.findViewById<GalroTroTextView>(R.id.filter_body)!!
        body.maxLines = 1
        body.ellipsize = TextUtils.TruncateAt.END
        val more = view.findViewById<GalroTroButton>(R.id.filter_more)!!

        // "More" must show first, or the later GONE check would prove nothing.
        bindAndLayout(longRow, view)
        assertEquals("a long body shows more", View.VISIBLE, more.visibility)
        longRow.unbind(view)
        bindAndLayout(row("Parking", "Lot A"), view)

        assertEquals(View.GONE, more.visibility)
    }

    /**
     * Builds a model with no-op listeners and "more" allowed; the id comes from the title, so the
     * two rows get different ids.
     */
    private fun row(title: String, body: String) = ListingFilterSwitchViewModel_()
        .viewModel(ListingFilterSwitchView.ViewModel(false, title, body, ListingFiltersView.SwitchType.ETicket(title)))
        .listener(object : ListingFilterSwitchView.Listener {
            override fun switchStateChanged(viewModel: ListingFilterSwitchView.ViewModel) {}

            override fun onMoreClicked(viewModel: ListingFilterSwitchView.ViewModel) {}
        })
        .allowMore(true)
        .id("filter_switch_$title")

    private fun bindAndLayout(model: ListingFilterSwitchViewModel_, view: ListingFilterSwitchView) {
        model.bind(view)
        model.handlePostBind(view, 0)
        // The layout request plus a second of main-looper time let the layout pass, and anything
        // it posts, run before the visibility is read.
        view.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

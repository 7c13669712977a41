/*
 * Builds a seating chart view from its generated model in a Robolectric activity, binds a named
 * venue config to it and reads the label back.
 */
package com.galrotro.android.ui.views

import android.app.Activity
import android.widget.FrameLayout
import com.galrotro.domain.common.model.venue.config.VenueConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A seating chart card shows the venue config its model carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ViewComponentApplication::class)
class SeatingChartViewModel_Test {

    @Test
    fun bindShowsTheConfigsName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = SeatingChartViewModel_().data(VenueConfig(venueName = "Main floor"))
        // The cast holds only if the model builds a SeatingChartView.
        val view = model.buildView(FrameLayout(activity)) as SeatingChartView

        // Both bind steps run before the label is read, so text set in either one is seen.
        model.bind(view)
        model.handlePostBind(view, 0)

        assertEquals("Main floor", view.binding.label.text.toString())
    }
}

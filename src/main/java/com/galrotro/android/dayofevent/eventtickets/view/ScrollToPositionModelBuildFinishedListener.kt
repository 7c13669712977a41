/*
 * After an Epoxy model build finishes, this searches the controller's adapter models for the
 * widget whose id equals widgetId. If found, it smooth-scrolls the RecyclerView to that position;
 * otherwise it shows a short toast. The listener removes itself after its first build, so it acts
 * once, and it then calls onScrollStarted whether or not a match was found.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.snapchat.InteropSnapchatWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * Upon model build completion, go through the list and find the desired
 * widget, if it exists. This code's not guaranteed to find widgets,
 * but for our scrolling use case, there's no fallback scenario other
 * than toasting an error.
 */
internal class ScrollToPositionModelBuildFinishedListener(
    private val recyclerView: RecyclerView,
    private val controller: NoDuplicateSimpleEpoxyController,
    private val widgetId: String,
    private val onScrollStarted: () -> Unit
) : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(result: DiffResult) {
        var position: Int? = null

        // The loop bound comes from the model copy's size, and each model is read by position.
        for (i in 0 until controller.adapter.copyOfModels.size) {
            val epoxyModel = controller.adapter.getModelAtPosition(i)

            // Only these seven model types expose a widget id; any other model yields null and is
            // skipped.
            val currentWidgetId = when (epoxyModel) {
                is GenericWidgetViewModel_ -> epoxyModel.widgetData().widget.id
                is GenericImageCardViewModel_ -> epoxyModel.widgetData().widget.id
                is WeatherWidgetViewModel_ -> epoxyModel.widgetData().widget.id
                is MapWidgetViewModel_ -> epoxyModel.widgetData().widget.id
                is GenericListViewModel_ -> epoxyModel.widgetData().widget.id
                is InteropSpotifyWidgetViewModel_ -> epoxyModel.widgetData().widget.id
                is InteropSnapchatWidgetViewModel_ -> epoxyModel.widgetData().widget.id
                else -> null
            }

            // A null or empty id never matches, and the first matching position wins.
            if (currentWidgetId.isNotNullOrEmpty() && currentWidgetId == widgetId) {
                position = i
                break
            }
        }

        if (position != null) {
            val finalPosition = requireNotNull(position)

            // The scroll is posted to the view's queue to run 50 ms later rather than immediately.
            recyclerView.postDelayed({
                recyclerView.smoothScrollToPosition(finalPosition)
            }, 50)
        } else {
            Toast
                .makeText(
                    recyclerView.context,
                    R.string.toml_scroll_to_failed,
                    Toast.LENGTH_SHORT
                ).show()
        }

        // Removing the listener stops later builds from scrolling again. The callback runs once
        // the scroll is posted, not once it has actually begun.
        controller.removeModelBuildListener(this)
        onScrollStarted.invoke()
    }
}

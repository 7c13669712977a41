/*
 * After an Epoxy model build, finds the first adapter model whose widget id equals widgetId and
 * scrolls the RecyclerView to it after a short delay, or shows a toast when no model matches. It
 * then detaches itself from the controller and calls onScrollStarted in either case, so it acts on
 * only one build.
 */
package com.galrotro.eventtickets.view.legacy

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.rally.view.legacy.widgets.GenericWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.rally.view.legacy.widgets.snapchat.SnapchatWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.spotify.SpotifyWidgetViewModel_
import com.galrotro.rally.view.legacy.widgets.weather.WeatherWidgetViewModel_

internal class ScrollToWidgetHelperModelBuildFinishedListener(
    private val recyclerView: RecyclerView,
    private val controller: NoDuplicateSimpleEpoxyController,
    private val widgetId: String,
    private val onScrollStarted: () -> Unit
) : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(
        result: DiffResult
    ) {
        var targetModelPositionIndex: Int? = null

        // Scans positions in order and stops at the first match, so with duplicate ids the lowest
        // position wins.
        for (i in 0 until controller.adapter.copyOfModels.size) {
            val model = controller.adapter.getModelAtPosition(i)

            // Only these six model types yield an id. Any other model gives null and is skipped.
            val id: String? = when (model) {
                is GenericWidgetViewModel_ -> model.widgetData().widget.id
                is GenericImageCardViewModel_ -> model.widgetData().widget.id
                is WeatherWidgetViewModel_ -> model.props().weather.id
                is GenericListViewModel_ -> model.widgetData().widget.id
                is SpotifyWidgetViewModel_ -> model.widgetData().widget.id
                is SnapchatWidgetViewModel_ -> model.widgetData().widget.id
                else -> null
            }

            // A null or empty id never matches, even when widgetId itself is empty.
            if (id.isNotNullOrEmpty() && id == widgetId) {
                targetModelPositionIndex = i
                break
            }
        }

        if (targetModelPositionIndex != null) {
            val position: Int = targetModelPositionIndex
            // Scroll to the matched model after a short delay
            recyclerView.postDelayed(
                {
                    recyclerView.scrollToPosition(position)
                },
                SCROLL_TO_MODEL_INDEX_DELAY
            )
        } else {
            Toast
                .makeText(recyclerView.context, R.string.scroll_failed_widget_not_found, Toast.LENGTH_SHORT)
                .show()
        }

        // Removing itself before the callback keeps later builds from triggering another scroll or
        // toast.
        controller.removeModelBuildListener(this)
        onScrollStarted()
    }

    companion object {
        /**
         * Delay in milliseconds, passed to postDelayed.
         */
        const val SCROLL_TO_MODEL_INDEX_DELAY = 50L
    }
}

/*
 * Pushes the current filter props into an existing histogram seekbar view. It syncs the thumb
 * positions, shows or hides debug bin info, reloads the histogram entries and attaches a change
 * listener. Being a function object, it can be invoked again with the same view on each update;
 * only the thumb sync is skipped while the user drags.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.view.View

import com.galrotro.pricegraph.HybridHistogramSeekbarView
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.pricegraph.R

internal class PriceSectionViewUpdater(
    private val props: ComposeListingFilters.Props,
) : (HybridHistogramSeekbarView) -> Unit {
    override fun invoke(view: HybridHistogramSeekbarView) {
        // Throws if currentPriceValues or histogramModel is null, so the caller must supply both
        // before invoking.
        val currentSeekbarMin: Double = props.currentPriceValues!!.currentSeekbarMin
        val currentSeekbarMax: Double = props.currentPriceValues.currentSeekbarMax
        // Don't move the thumbs while the user is dragging them
        if (!view.binding.seekbar.isDragging) {
            view.binding.seekbar.selectedMinValue = currentSeekbarMin
            view.binding.seekbar.selectedMaxValue = currentSeekbarMax
            view.updateGraphInactiveFill(currentSeekbarMin, currentSeekbarMax)
        }

        val isDebug: Boolean = props.histogramModel!!.isDebug
        val optimalBinInfo: PriceGraphController.OptimalBinInfo = props.histogramModel.optimalBinInfo
        if (isDebug) {
            view.binding.debugInfo.visibility = View.VISIBLE
            // The no-data sentinel is matched with equals; a match shows a placeholder message
            // instead of the bin count and range, and value labels stay hidden.
            if (HybridHistogramSeekbarView.NO_DATA_BIN_INFORMATION == optimalBinInfo) {
                view.binding.debugInfo.text = view.context.getString(R.string.price_graph_no_debug_info)
                // Line data may be null, so each label toggle is guarded, while invalidate redraws
                // the histogram in every branch.
                if (view.binding.histogram.lineData != null) {
                    view.binding.histogram.lineData.setDrawValues(false)
                }
                view.binding.histogram.invalidate()
            } else {
                view.binding.debugInfo.text = view.context.getString(
                    R.string.price_graph_debug_info,
                    optimalBinInfo.numberOfBins,
                    optimalBinInfo.binRange.toFloat()
                )
                if (view.binding.histogram.lineData != null) {
                    view.binding.histogram.lineData.setDrawValues(true)
                }
                view.binding.histogram.invalidate()
            }
        } else {
            view.binding.debugInfo.visibility = View.GONE
            if (view.binding.histogram.lineData != null) {
                view.binding.histogram.lineData.setDrawValues(false)
            }
            view.binding.histogram.invalidate()
        }

        // The seekbar is enabled only when there is at least one entry, and a new SeekbarListener
        // is attached on every call.
        view.setEntries(props.histogramModel.entries, props.histogramModel.isDebug)
        view.setSeekbarEnabled(props.histogramModel.entries.isNotEmpty())
        view.setListener(SeekbarListener(props))
    }
}

/*
 * Turns Lyft button load results into values on the owning view's cost and ETA relays. It sends
 * None on a failure or a zero result. A non-zero result sends the text of the button's own label,
 * not the numbers in the result object.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.widget.TextView
import arrow.core.None
import arrow.core.toOption
import com.lyft.lyftbutton.LyftButton
import com.lyft.networking.apiObjects.CostEstimate
import com.lyft.networking.apiObjects.Eta
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta

internal class LoadLyftDataCallback(private val view: MapWidgetLyftView) : LyftButton.ResultLoadedCallback {
    override fun onFailure(e: Throwable) {
        view.costRelay.accept(None)
        view.etaRelay.accept(None)
    }

    /**
     * A zero maximum cost counts as no estimate. A null button, label or text sends nothing for
     * this result.
     */
    override fun onSuccess(estimate: CostEstimate) {
        if (estimate.estimated_cost_cents_max != 0) {
            (view.binding.buttonLyft?.findViewById<TextView>(R.id.costText)?.text)?.let {
                LyftCostEstimate(it).toOption().let { view.costRelay.accept(it) }
            }
        } else {
            view.costRelay.accept(None)
        }
    }

    /**
     * Zero seconds likewise counts as no ETA.
     */
    override fun onSuccess(eta: Eta) {
        if (eta.eta_seconds != 0) {
            (view.binding.buttonLyft?.findViewById<TextView>(R.id.etaText)?.text)?.let {
                LyftEta(it).toOption().let { view.etaRelay.accept(it) }
            }
        } else {
            view.etaRelay.accept(None)
        }
    }
}

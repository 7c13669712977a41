/*
 * Draws an order's progress inside a card as up to four steps, each a circle with a label, joined
 * by a progress bar. The constructor inflates the layout, and the views are looked up lazily
 * afterwards. bind does all the work: it fills a ConstraintSet cloned from the row layout with
 * visibility, elevation, label alignment and the current-state indicator's position, then applies
 * it in one step. Tints and label text are set directly on the views, and the progress bar is
 * sized to the number of steps shown.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.card.MaterialCardView
import com.galrotro.android.dayofevent.rally.orderstatus.R
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.view.OvalViewOutlineProvider
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

class RallyOrderStatusTrackerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {
    private val containerLayout: ConstraintLayout by findViewLazy(R.id.rowConstraintLayout)
    private val statusProgressBar: ProgressBar by findViewLazy(R.id.statusProgressBar)
    private val statusCurrentView: View by findViewLazy(R.id.statusCurrentView)
    /**
     * Index i of this list and of textViews belongs to the same step; both lists are built on
     * first access, after init has inflated the layout.
     */
    private val imageViews by lazy { listOf<ImageView>(findViewById(R.id.statusImage1), findViewById(R.id.statusImage2), findViewById(R.id.statusImage3), findViewById(R.id.statusImage4)) }
    private val textViews by lazy { listOf<TextView>(findViewById(R.id.statusText1), findViewById(R.id.statusText2), findViewById(R.id.statusText3), findViewById(R.id.statusText4)) }

    init {
        inflate(context, R.layout.sg_rally_order_status_tracker_view, this)
    }

    fun bind(progress: EventTicketsResponse.CyneTorOrder.Order.Progress) {
        val states = progress.states
        val currentState = progress.currentState

        // Without the step list or the current index there is nothing to show, so the whole card
        // is hidden.
        if (states == null || currentState == null) {
            visibility = GONE
            return
        }

        // Only as many steps as there are views can be shown, and extra states are dropped. With
        // four views and three states, viewMaxIndex is 3, stateMaxIndex is 2 and maxIndex is 3, so
        // the loop visits all four slots and hides the fourth.
        val viewMaxIndex = maxOf(imageViews.lastIndex, textViews.lastIndex)
        val stateMaxIndex = minOf(states.lastIndex, viewMaxIndex)
        val maxIndex = maxOf(stateMaxIndex, viewMaxIndex)

        // A missing color gives a null tint list, which clears the tint on any view it is set on.
        val tint = progress.color?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        val inactiveTint = progress.inactiveColor?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        val textTint = progress.textColor?.let { ColorStateList.valueOf(Color.parseColor(it)) }

        // Visibility is set through the set rather than on the views, because applyTo also writes
        // the visibility stored at clone time and would undo direct changes.
        val constraintSet = ConstraintSet().apply { clone(containerLayout) }

        (0..maxIndex).forEach { index ->
            val state = states.getOrNull(index)
            val imageView = imageViews[index]
            val textView = textViews[index]

            if (state != null) {
                constraintSet.setVisibility(imageView.id, View.VISIBLE)
                constraintSet.setVisibility(textView.id, View.VISIBLE)

                // if this item is the current state, place the current-state indicator around its circle
                if (index == currentState) {
                    constraintSet.connect(statusCurrentView.id, ConstraintSet.START, imageView.id, ConstraintSet.START)
                    constraintSet.connect(statusCurrentView.id, ConstraintSet.END, imageView.id, ConstraintSet.END)
                    // The current circle takes the indicator's elevation and the others are reset
                    // to zero; applyElevation must be true or the set ignores the value.
                    constraintSet.get(imageView.id).transform.elevation = statusCurrentView.elevation
                    constraintSet.get(imageView.id).transform.applyElevation = true
                } else {
                    constraintSet.get(imageView.id).transform.elevation = 0.0f
                    constraintSet.get(imageView.id).transform.applyElevation = true
                }

                // tint the circle with the active or inactive color based on the current state
                if (index <= currentState) {
                    // Steps up to and including the current one are active: with currentState 1,
                    // circles 0 and 1 get tint and circle 2 gets inactiveTint.
                    imageView.imageTintList = tint
                } else {
                    imageView.imageTintList = inactiveTint
                }

                // set the text value based on the current state
                textView.setText(
                    when (state) {
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.CONFIRMED -> R.string.order_status_confirmed
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.CANCEL -> R.string.order_status_cancelled
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.COMPLETE -> R.string.order_status_complete
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.COMPLETE_DELIVERY -> R.string.order_status_complete_delivery
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.COMPLETE_PICKUP -> R.string.order_status_complete_pickup
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.ERROR -> R.string.order_status_error
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.PREPARING -> R.string.order_status_preparing
                        EventTicketsResponse.CyneTorOrder.Order.Progress.State.REFUNDED -> R.string.order_status_refunded
                    }
                )
                // With no text color given, the label keeps the colors it already has.
                textView.setTextColor(textTint ?: textView.textColors)

                // adjust the text alignment so that the first and last are aligned the text with the boundary
                if (index == 0) {
                    // The first label keeps only its start anchor and the last keeps only its end
                    // anchor, while middle labels are anchored to their circle's start. With a
                    // single state, index 0 is also stateMaxIndex and takes this first branch.
                    constraintSet.clear(textView.id, ConstraintSet.END)
                } else if (index == stateMaxIndex) {
                    constraintSet.clear(textView.id, ConstraintSet.START)
                } else {
                    constraintSet.connect(textView.id, ConstraintSet.START, imageView.id, ConstraintSet.START)
                }
            } else {
                constraintSet.setVisibility(imageView.id, View.GONE)
                constraintSet.setVisibility(textView.id, View.GONE)
            }
        }

        constraintSet.applyTo(containerLayout)

        // Progress is counted in steps between circles: three states give max 2, so currentState 1
        // fills half the bar.
        statusProgressBar.max = stateMaxIndex
        statusProgressBar.progress = currentState
        statusProgressBar.progressTintList = tint
        statusProgressBar.progressBackgroundTintList = inactiveTint

        // Shown again here because an earlier bind with missing data may have hidden the card.
        visibility = VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs when this view is inflated from XML, after init has added the children; clipping to
        // an oval outline makes the indicator round.
        statusCurrentView.outlineProvider = OvalViewOutlineProvider()
        statusCurrentView.clipToOutline = true
    }
}

/*
 * Builds a horizontally paging carousel for Epoxy rows. Init inflates the layout and configures
 * its RecyclerView for one-item snapping, dynamic height and visibility tracking. It then connects
 * the RecyclerView to the controller's adapter. orderModels holds the Epoxy models assigned to the
 * view as a prop.
 */
package com.galrotro.android.dayofevent.rally

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.rally.orderstatus.databinding.SgRallyOrderStatusCarouselViewBinding
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.recyclerview.widget.HorizontalPagingItemDecoration
import com.galrotro.android.recyclerview.widget.HorizontalRecyclerDynamicHeightHelper
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
internal class RallyOrderStatusCarouselView(
    context: Context
) : ConstraintLayout(context) {
    /**
     * Created as a property initializer, so it exists before init runs and its adapter can be
     * attached there.
     */
    val controller = NoDuplicateSimpleEpoxyController()

    init {
        val binding = SgRallyOrderStatusCarouselViewBinding.inflate(layoutInflater, this)

        // Marks the carousel as a transition group, so view transitions treat it as a single unit
        // instead of animating its children separately.
        ViewGroupCompat.setTransitionGroup(this, true)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(HorizontalPagingItemDecoration())

            // The helper gets both the RecyclerView reference and the child attach/detach
            // callbacks.
            HorizontalRecyclerDynamicHeightHelper().also {
                it.recyclerView = this
                addOnChildAttachStateChangeListener(it)
            }

            // Snaps each fling to one item, which with the horizontal layout manager gives
            // page-by-page scrolling.
            PagerSnapHelper().attachToRecyclerView(this)

            EpoxyVisibilityTracker().attach(this)

            adapter = controller.adapter
        }
    }

    /**
     * The annotation is on the setter, so Epoxy treats assignments to it as model prop updates; it
     * defaults to an empty list.
     */
    @set:ModelProp
    var orderModels: List<EpoxyModel<*>> = emptyList()
}

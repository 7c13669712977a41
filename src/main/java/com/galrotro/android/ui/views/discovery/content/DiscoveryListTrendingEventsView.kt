/*
 * Shows a titled, horizontally paging list of trending events, where the items are split into
 * vertical groups of up to three rows. Setting data rebuilds every group model and hands the list
 * to a private controller, whose adapter backs the recycler. Clicks on rows and on the view-all
 * button are forwarded to the listener that is current at click time.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.galrotro.android.R
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.databinding.ViewDiscoveryListTrendingEventsBinding
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import java.util.ArrayList
import java.util.Collections
import kotlin.math.ceil

/**
 * View that displays trending events inside a horizontally scrolling
 * [EpoxyRecyclerView] of vertical groups of trending events
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DiscoveryListTrendingEventsView(context: Context) :
    ConstraintLayout(context),
    DiscoveryView<DiscoveryContentList> {

    /**
     * Holds the group models; its adapter is attached to the recycler in init, and each non-null
     * data assignment replaces its models.
     */
    private val controller = SgSimpleEpoxyController(context)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val binding = ViewDiscoveryListTrendingEventsBinding.inflate(layoutInflater(), this)

    /**
     * A null value is stored but returns early, leaving the title and the models from the previous
     * value in place.
     */
    override var data: DiscoveryContentList? = null
        @ModelProp(ModelProp.Option.DoNotHash) set(value) {
            field = value
            if (value == null) return

            // The field has just been assigned, so this reads the same object as value.
            val displayInfo = data?.data?.displayInfo
            // Posting defers the title update to the view's message queue instead of setting it
            // during the bind.
            binding.textName.post { binding.textName.text = displayInfo?.name }

            // Tracking changes are ignored here; a row click reports the whole list, not the
            // single item, and needs the clicked view to be a DiscoveryView or the cast throws.
            val contentListener = object : DiscoveryContentListener {
                override fun onTrackedChanged(data: DiscoveryContent, tracked: Boolean) {
                }

                override fun onClick(discoveryView: View) {
                    listener?.onClickContentHorizontal(value, discoveryView as DiscoveryView<*>, DiscoveryAnalytics.ViewData())
                }
            }

            // Missing content yields an empty model list, which clears the recycler; non-trending
            // content entries are dropped by the filter.
            val children = value.data?.content?.let { content ->
                val items = content.filterIsInstance<DiscoveryContentTrendingItem>()
                val maxChildrenPerVerticalGroup = 3
                // For example, 7 items give ceil(7 / 3.0) = 3 groups; 0 items give 0 groups.
                val pageCount = ceil(items.size.toDouble() / maxChildrenPerVerticalGroup).toInt()
                val groups = ArrayList<EpoxyModel<*>>()

                // Partial windows keep the remainder, so 7 items become groups of 3, 3 and 1, and
                // only the last group (index 2 == pageCount - 1) is forced to full width.
                items.asSequence()
                    .windowed(maxChildrenPerVerticalGroup, step = maxChildrenPerVerticalGroup, partialWindows = true)
                    .forEachIndexed { index, children ->
                        val isFullWidth = index == pageCount - 1

                        // Group ids depend only on the group index, so the same positions keep
                        // stable ids across rebuilds.
                        groups.add(
                            DiscoveryListHorizontalItemTrendingEventVerticalGroupViewModel_()
                                .forcePhonePortraitFullWidth(isFullWidth)
                                .models(
                                    children.asSequence().mapIndexed { i, trendingEvent ->
                                        trendingEvent.epoxyModel(contentListener, i)
                                    }.toList()
                                )
                                .id("trending_event_group", index.toLong())
                        )
                    }

                groups.toList()
            } ?: Collections.emptyList()

            controller.setModels(children)
        }

    init {
        // Clicks are ignored while no data has been set.
        ViewCompat.requireViewById<View>(this, R.id.button).setOnClickListener {
            listener?.onClickViewAll(data ?: return@setOnClickListener)
        }

        // Snaps page by page, lets a fling travel at most one recycler width (fraction 1) and sets
        // the smooth-scroll speed to 50 ms per inch.
        val snapHelper: GravitySnapHelper = GravityPagerSnapHelper(0)
        snapHelper.setMaxFlingSizeFraction(1f)
        snapHelper.setScrollMsPerInch(50f)

        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = controller.adapter
    }

    /**
     * Read when a click happens, so a listener set after the data still receives clicks.
     */
    @CallbackProp var listener: DiscoveryListener? = null
}

/**
 * The row model of one trending event; the id comes from the item and its place in the group.
 */
private fun DiscoveryContentTrendingItem.epoxyModel(listener: DiscoveryContentListener, index: Int): EpoxyModel<*> =
    DiscoveryListItemTrendingEventViewModel_().also { model ->
        model.data_DiscoveryContent = this
        // The same listener instance is shared by every row built from one data value.
        model.listener_DiscoveryContentListener = listener
    }.id(id + index)

/*
 * Shows a horizontally scrolling, page-snapping row of featured discovery content inside an Epoxy
 * list, rendered through its own inner Epoxy controller. Setting data, state or excludedContentIds
 * each calls render, which turns the current list into child models through
 * DiscoveryListHorizontalFeaturedEpoxyTransformer and hides the recycler when none result. Setting
 * listener does not render, so a row whose listener arrives after its data stays empty until
 * another of those values is set again. Reaching the end of the list asks the listener to load
 * more using the list id as the cursor.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.adapters.discovery.DiscoveryListHorizontalFeaturedEpoxyTransformer
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalFeaturedBinding
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.utilities.attachLoadMoreListener
import com.galrotro.android.ui.utilities.getVisibleItems
import com.galrotro.android.ui.utilities.visiblePositionOfView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.ui.views.discovery.content.util.getDiscoveryEventDisplayPrice
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.request.RequestState
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import javax.inject.Inject

@ModelView
@StabilityInferred(parameters = 0)
class DiscoveryListHorizontalFeaturedView(
    context: Context
) : FrameLayout(context, null, 0), DiscoveryView<DiscoveryContentList> {

    /**
     * Assigned once in init, right after the layout is inflated into this view.
     */
    private val binding: ViewDiscoveryListHorizontalFeaturedBinding

    @set:ModelProp
    override var data: DiscoveryContentList? = null
        set(value) {
            field = value
            render()
        }

    /**
     * Filled by the injector in init outside edit mode; render reads it only when a listener is
     * present.
     */
    @Inject
    lateinit var getDisplayPriceLogic: GetDisplayPriceLogic

    @set:ModelProp
    var state: RequestState = RequestState.NONE
        set(value) {
            field = value
            render()
        }

    @set:ModelProp
    var excludedContentIds: Set<String> = emptySet()
        set(value) {
            field = value
            render()
        }

    /**
     * Unlike the other properties, setting this does not render, but the click, tracking,
     * load-more and scroll-end callbacks all read its current value when they fire.
     */
    @set:CallbackProp
    var listener: DiscoveryListener? = null

    /**
     * This controller supplies the inner recycler's adapter and receives the models built by
     * render.
     */
    private val controller = SgSimpleEpoxyController(context)

    /**
     * A single-span horizontal grid, which the click handler also uses to work out visible
     * positions.
     */
    val layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)

    init {
        // Layout previews run in edit mode, where no component is available, so injection is
        // skipped there.
        if (!isInEditMode) {
            val injector = GalroTroDaggerUtils.getViewComponent(context, null) as Injector
            injector.inject(this)
        }

        // Inflating into this view must happen before bind can find the recycler in the view tree.
        layoutInflater().inflate(R.layout.view_discovery_list_horizontal_featured, this)
        binding = ViewDiscoveryListHorizontalFeaturedBinding.bind(this)

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = controller.adapter
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration.Builder().decoration.apply {
                // Adds 12dp of horizontal spacing between child items.
                spacingHorizontal = dpToPx(12, context)
            }
        )
        binding.recycler.attachLoadMoreListener {
            // Nothing is requested when data or its id is null; replace = false is passed for
            // every request made here.
            data?.let { nonNullData ->
                nonNullData.id?.let { id ->
                    listener?.loadMore(
                        cursor = id,
                        replace = false
                    )
                }
            }
        }
        // Makes scrolling settle on one item at a time.
        PagerSnapHelper().attachToRecyclerView(binding.recycler)
        // The lambda is evaluated at each scroll end, so it always sees the listener currently
        // set.
        DiscoveryUtils.attachScrollEndListenerForDiscoveryContentList(this, binding.recycler) { listener }
    }

    private fun render() {
        // With no data the previous models stay in the controller and visibility is left as it
        // was.
        val currentData = data ?: return
        val listener = listener
        // Looks up the listener at interaction time rather than at render time
        val contentListener = object : DiscoveryContentListener {
            override fun onClick(discoveryView: View) {
                this@DiscoveryListHorizontalFeaturedView.listener?.onClickContentHorizontal(
                    list = currentData,
                    view = discoveryView as DiscoveryView<*>,
                    position = DiscoveryAnalytics.ViewData(
                        visiblePosition = layoutManager.visiblePositionOfView(discoveryView),
                        maxItemsInView = layoutManager.getVisibleItems().toLong()
                    )
                )
            }

            override fun onTrackedChanged(data: DiscoveryContent, isTracked: Boolean) {
                this@DiscoveryListHorizontalFeaturedView.listener?.onTrackedChangedHorizontal(
                    list = currentData,
                    auto = data,
                    tracked = isTracked,
                )
            }
        }

        // Without a listener no models are built, so the row is empty and the recycler is hidden.
        val models: List<EpoxyModel<*>> = listener?.let { nonNullListener ->
            DiscoveryListHorizontalFeaturedEpoxyTransformer.buildListHorizontalFeaturedModels(
                context = context,
                getDisplayPrice = getDisplayPriceLogic::getDiscoveryEventDisplayPrice,
                discoveryContentList = currentData,
                state = state,
                excludedContentIds = excludedContentIds,
                rootListener = nonNullListener,
                contentListener = contentListener,
            )
        } ?: emptyList()

        // Each render replaces the whole model list, and a bind that sets several properties
        // renders once per property.
        controller.setModels(models)
        binding.recycler.isVisible = models.isNotEmpty()
    }

    /**
     * The component returned by GalroTroDaggerUtils must implement this, otherwise the cast in
     * init throws a ClassCastException.
     */
    interface Injector {
        fun inject(view: DiscoveryListHorizontalFeaturedView)
    }
}

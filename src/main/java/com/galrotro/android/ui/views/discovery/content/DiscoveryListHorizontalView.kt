/*
 * Shows a discovery content list as a horizontal row of cards that snaps to the start, backed by
 * an Epoxy controller. Setting data, state or excludedContentIds re-renders. The title is set
 * after a post, card models are rebuilt by the transformer, and the recycler is hidden when no
 * models result. Card clicks, tracking toggles, scrolling near the end and the see-all link go to
 * the listener, with either the list's id or the list itself.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.galrotro.android.adapters.discovery.DiscoveryListHorizontalNormalEpoxyTransformer
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalBinding
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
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
class DiscoveryListHorizontalView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context, null, 0), DiscoveryView<DiscoveryContentList> {

    /**
     * Its adapter is attached to the recycler in init, and each render replaces all of its models.
     */
    val controller: SgSimpleEpoxyController = SgSimpleEpoxyController(context)

    @set:ModelProp
    override var data: DiscoveryContentList? = null
        set(value) {
            field = value
            // Each of the three prop setters calls render, so binding all three rebuilds the
            // models three times. Render does nothing while data is null.
            render()
        }

    @Inject
    lateinit var getDisplayPriceLogic: GetDisplayPriceLogic

    /**
     * Unlike the other props, changing the listener alone does not re-render. Models built while
     * it was null stay empty until another prop is set.
     */
    @set:CallbackProp
    var listener: DiscoveryListener? = null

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

    private val binding: ViewDiscoveryListHorizontalBinding
    /**
     * Kept as a field so card clicks can ask it for the clicked card's visible position and the
     * number of visible items.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        // Injection is skipped in layout previews, so getDisplayPriceLogic stays uninitialized
        // there.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
        }

        binding = ViewDiscoveryListHorizontalBinding.inflate(layoutInflater(), this)

        binding.recycler.apply {
            layoutManager = this@DiscoveryListHorizontalView.layoutManager
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration(12.dpToPx(context), 0))
        }
        // Load-more requests pass the list's id with false. Nothing is sent while data or its id
        // is null.
        binding.recycler.attachLoadMoreListener {
            data?.id?.let {
                listener?.loadMore(it, false)
            }
        }
        GravitySnapHelper(Gravity.START).attachToRecyclerView(binding.recycler)
        // The listener is passed as a lambda, so the scroll-end callback reads the current
        // listener rather than the null value it held at construction.
        DiscoveryUtils.attachScrollEndListenerForDiscoveryContentList(this, binding.recycler) { listener }

        binding.textSeeAll.setOnClickListener {
            data?.let { listener?.onClickViewAll(it) }
        }
    }

    private fun render() {
        data?.apply {
            val item = data
            val displayInfo = item?.displayInfo

            binding.textName.apply {
                // Post runs the title lookup on a later main-thread pass and hands the TextView
                // itself to getAppropriateTitle. A null displayInfo clears the text.
                this.post {
                    this.text = displayInfo?.let { DiscoveryUtils.getAppropriateTitle(it, this) }
                }
            }

            val cardListener = object : DiscoveryContentListener {
                override fun onClick(discoveryView: View) {
                    // Clicks that arrive while no listener is set are dropped.
                    val localListener = listener ?: return

                    val manager = this@DiscoveryListHorizontalView.layoutManager
                    // The click passes the whole list, the card cast to DiscoveryView, and
                    // analytics built from the layout manager. For example, the third card of four
                    // visible gives its visible position and a count of 4L.
                    localListener.onClickContentHorizontal(
                        this@apply,
                        discoveryView as DiscoveryView<*>,
                        DiscoveryAnalytics.ViewData(
                            manager.visiblePositionOfView(discoveryView),
                            manager.getVisibleItems().toLong(),
                        ),
                    )
                }

                override fun onTrackedChanged(data: DiscoveryContent, isTracked: Boolean) {
                    // this@apply is the content list being rendered, while data here is the single
                    // card's content.
                    listener?.onTrackedChangedHorizontal(this@apply, data, isTracked)
                }
            }

            // Without a listener nothing is shown and the list is hidden
            val models = listener?.let { localListener ->
                DiscoveryListHorizontalNormalEpoxyTransformer.buildListHorizontalNormalModels(
                    discoveryContentList = this,
                    getDisplayPrice = getDisplayPriceLogic::getDiscoveryEventDisplayPrice,
                    state = state,
                    excludedContentIds = excludedContentIds,
                    context = context,
                    listener = localListener,
                    contentListener = cardListener,
                )
            } ?: emptyList()

            controller.setModels(models)

            // Hiding the recycler also hides any stale cards once the model list is empty.
            binding.recycler.isVisible = models.isNotEmpty()
        }
    }

    interface Injector {
        /**
         * The view component from GalroTroDaggerUtils is cast to this interface, so the cast
         * throws if that component does not implement it.
         */
        fun inject(view: DiscoveryListHorizontalView)
    }
}

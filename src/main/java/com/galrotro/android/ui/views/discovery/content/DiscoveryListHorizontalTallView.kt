/*
 * Shows a titled, horizontally snapping carousel of discovery content with a "see all" action.
 * Setting data, state or excludedContentIds re-runs render, which turns the current list into
 * Epoxy models through the tall transformer and hands them to an internal controller. The binding
 * initializer wires up the recycler once: layout manager, spacing, load-more, snapping, scroll-end
 * tracking and the "see all" click. These handlers read data and listener when the event fires,
 * not when they are attached. getDisplayPriceLogic is injected in init, and render uses it for
 * prices only when a listener is present.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.galrotro.android.adapters.discovery.DiscoveryListHorizontalTallEpoxyTransformer
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalTallBinding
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

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class DiscoveryListHorizontalTallView @JvmOverloads constructor(
  context: Context,
) : LinearLayoutCompat(
  context,
  null,
  0
),
  DiscoveryView<DiscoveryContentList> {

  private val controller = SgSimpleEpoxyController(context)

  /**
   * A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
   */
  private val layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)

  /**
   * Each of the three model props calls render on set, so setting all three renders up to three
   * times.
   */
  override var data: DiscoveryContentList? = null
    @ModelProp set(value) {
      field = value
      render()
    }

  var state: RequestState = RequestState.NONE
    @ModelProp set(value) {
      field = value
      render()
    }

  var excludedContentIds: Set<String> = emptySet()
    @ModelProp set(value) {
      field = value
      render()
    }

  /**
   * Setting the listener does not re-render. Because render shows no items while the listener is
   * null, items appear only after one of the three props is set again.
   */
  var listener: DiscoveryListener? = null
    @CallbackProp set

  @Inject
  lateinit var getDisplayPriceLogic: GetDisplayPriceLogic

  private val binding = ViewDiscoveryListHorizontalTallBinding.inflate(
    layoutInflater(),
    this
  ).apply {
    // Outer margins of 16dp on both ends, and 10dp between items.
    val spacingHorizontal = 16.dpToPx(context)
    recycler.layoutManager = layoutManager
    recycler.adapter = controller.adapter
    recycler.addItemDecoration(
      GridSpacingItemDecoration.Builder().decoration.apply {
        this.spacingHorizontal = 10.dpToPx(context)
        marginLeft = spacingHorizontal
        marginRight = spacingHorizontal
      }
    )

    recycler.attachLoadMoreListener {
      // The list id serves as the cursor, and replace = false asks for the new page to be
      // appended. Nothing happens while data or its id is null.
      data?.id?.let { id ->
        listener?.loadMore(cursor = id, replace = false)
      }
    }

    GravitySnapHelper(Gravity.START).attachToRecyclerView(recycler)
    // The lambda returns the listener current at scroll time rather than the one present at
    // attach.
    DiscoveryUtils.attachScrollEndListenerForDiscoveryContentList(this@DiscoveryListHorizontalTallView, recycler) { listener }

    textSeeAll.setOnClickListener { data?.let { listener?.onClickViewAll(it) } }
  }

  init {
    orientation = VERTICAL
    // Layout editor previews skip injection, so getDisplayPriceLogic stays uninitialised there.
    if (!isInEditMode) {
      (GalroTroDaggerUtils.getViewComponent(context, null) as Injector).inject(this)
    }
  }

  private fun render() {
    // Without data the method returns early, keeping the previous title and models.
    val response = data ?: return
    val discoveryPage = response.data

    binding.textName.text = discoveryPage?.displayInfo?.name

    // A new callback is made on every render and captures this response, so click and tracking
    // events report the list that was rendered.
    val callback = object : DiscoveryContentListener {
      override fun onClick(
        discoveryView: View,
      ) {
        // The position is measured at click time. For example, the second visible card of three on
        // screen reports its visible position and a maxItemsInView of 3.
        listener?.onClickContentHorizontal(
          list = response,
          view = discoveryView as DiscoveryView<*>,
          position = DiscoveryAnalytics.ViewData(
            visiblePosition = layoutManager.visiblePositionOfView(discoveryView),
            maxItemsInView = layoutManager.getVisibleItems().toLong(),
          )
        )
      }

      override fun onTrackedChanged(
        data: DiscoveryContent,
        tracked: Boolean,
      ) {
        listener?.onTrackedChangedHorizontal(response, data, tracked)
      }
    }

    // The local copy gives a stable, smart-cast value. A null listener yields no models at all.
    val models = when (val listener = listener) {
      null -> emptyList()
      else -> DiscoveryListHorizontalTallEpoxyTransformer.buildListHorizontalTallModels(
        discoveryContentList = response,
        excludedContentIds = excludedContentIds,
        state = state,
        contentListener = callback,
        rootListener = listener,
        context = context,
        getDisplayPrice = getDisplayPriceLogic::getDiscoveryEventDisplayPrice
      )
    }

    controller.setModels(models)
    // When the list is empty, the recycler is hidden while the title stays.
    binding.recycler.isVisible = models.isNotEmpty()
  }

  /**
   * The view component returned in init must implement this interface, or the cast there throws
   * ClassCastException.
   */
  public interface Injector {
    public fun inject(
      view: DiscoveryListHorizontalTallView,
    )
  }
}

/*
 * A discovery row that shows a content list as a horizontally scrolling strip of Epoxy models,
 * snapping to the start. Each model prop setter calls render, which turns the list's items into
 * models for the inner controller and hides the recycler when none remain. Scrolling near the end
 * asks the DiscoveryListener for more items, and clicks and tracking changes from child views are
 * passed back to it together with this list. The listener is read each time an event fires, not
 * captured at setup, so it may be set after init.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.galrotro.android.R
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.databinding.ViewDiscoveryListHorizontalBarBinding
import com.galrotro.android.discovery.DiscoveryAnalytics
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.GridSpacingItemDecoration
import com.galrotro.android.ui.utilities.attachLoadMoreListener
import com.galrotro.android.ui.utilities.getVisibleItems
import com.galrotro.android.ui.utilities.visiblePositionOfView
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentDataType
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentListPointer
import com.galrotro.api.model.request.RequestState

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DiscoveryListHorizontalBarView(
  context: Context,
) : FrameLayout(context), DiscoveryView<DiscoveryContentList> {

  @ModelProp
  override var data: DiscoveryContentList? = null
    set(value) {
      field = value
      render()
    }

  @CallbackProp
  var listener: DiscoveryListener? = null

  /**
   * Owns the recycler's adapter; render replaces its whole model list on each call.
   */
  private val controller = SgSimpleEpoxyController(context = context)

  @ModelProp
  var state = RequestState.NONE
    set(value) {
      field = value
      render()
    }

  @ModelProp
  var excludedContentIds = setOf<String>()
    set(value) {
      field = value
      render()
    }

  /**
   * One span laid out horizontally gives a single row. It is kept as a property so render's click
   * handler can work out visible positions from it.
   */
  val layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)

  private val binding: ViewDiscoveryListHorizontalBarBinding

  init {
    layoutInflater()
      .inflate(R.layout.view_discovery_list_horizontal_bar, this)

    binding = ViewDiscoveryListHorizontalBarBinding.bind(this)

    // Gives a 7 dp outer margin on the left and right and 8 dp between items. toInt truncates the
    // converted pixel values.
    val horizontalMargin = ViewUtils.dpToPx(7f, context).toInt()
    val horizontalSpacing = ViewUtils.dpToPx(8f, context).toInt()

    with(binding) {

      recycler.layoutManager = layoutManager
      recycler.adapter = controller.adapter

      val builder = GridSpacingItemDecoration.Builder()
      builder.decoration.apply {
        spacingHorizontal = horizontalSpacing
        marginLeft = horizontalMargin
        marginTop = 0
        marginRight = horizontalMargin
        marginBottom = 0
      }
      recycler.addItemDecoration(builder.decoration)

      // Near the end of the scroll, asks for more items, passing the list's own id as the cursor
      // and appending rather than replacing. Nothing happens while data, its id or the listener is
      // null.
      recycler.attachLoadMoreListener {
        data
          ?.id
          ?.let { listener?.loadMore(cursor = it, replace = false) }
      }

      val helper = GravitySnapHelper(Gravity.START)
      helper.attachToRecyclerView(recycler)

      // The listener is passed as a lambda, so the utility gets whatever listener is set when it
      // fires, not the null present during init.
      DiscoveryUtils.attachScrollEndListenerForDiscoveryContentList(
        discoveryView = this@DiscoveryListHorizontalBarView,
        recyclerView = recycler,
      ) { listener }
    }
  }

  /**
   * Runs from every prop setter, so it can run several times in one bind and before all props are
   * set. It waits for data, then rebuilds every model from scratch.
   */
  fun render() {
    val contentList = data ?: return

    // A new listener is made on each render and captures that render's contentList, so events
    // report the list from the latest render.
    val contentListener = object : DiscoveryContentListener {
      override fun onClick(discoveryView: View) {
        // The clicked view is cast to DiscoveryView<*>, which the chip views built below
        // implement.
        listener?.onClickContentHorizontal(
          list = contentList,
          view = discoveryView as DiscoveryView<*>,
          position = DiscoveryAnalytics.ViewData(
            visiblePosition = layoutManager
              .visiblePositionOfView(discoveryView),
            maxItemsInView = layoutManager.getVisibleItems()
          )
        )
      }

      override fun onTrackedChanged(data: DiscoveryContent, isTracked: Boolean) {
        listener?.onTrackedChangedHorizontal(
          list = contentList,
          auto = data,
          tracked = isTracked,
        )
      }
    }

    // Each item becomes at most one model, in order: excluded ids are dropped, list pointers
    // become chips, and every other data type becomes an invalid-view model. If data or content is
    // null, the result is an empty list.
    val models = (contentList.data?.content
      ?.mapIndexedNotNull { position, data ->
        if (excludedContentIds.contains(data.id)) {
          return@mapIndexedNotNull null
        }

        when (data.dataType) {
          DiscoveryContentDataType.LIST_POINTER -> {
            // The model id joins the content id with its index in the full list, counting excluded
            // items. For example, id "abc" at index 2 gives "abc2".
            DiscoveryListHorizontalBarListPointerNormalViewModel_()
              .data(data as DiscoveryContentListPointer)
              .contentListener(contentListener)
              .id(data.id + position)
          }

          else -> {
            DiscoveryInvalidViewModel_().id(data.id + position)
          }
        }
      }
      ?.filterNotNull()
      ?: listOf())

    controller.setModels(models)

    // An empty model list, for example when every item is excluded, hides the recycler entirely
    // instead of leaving an empty row.
    binding.recycler.visibility = if (models.isEmpty()) View.GONE else View.VISIBLE
  }
}

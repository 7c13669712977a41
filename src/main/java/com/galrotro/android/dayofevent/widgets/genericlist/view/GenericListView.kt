/*
 * Shows a banner, a vertical list of nested Epoxy models and an optional view-more button as one
 * Epoxy model view. The init block inflates the layout, wires the button to viewMoreListener and
 * attaches the controller's adapter to the inner RecyclerView. After Epoxy has set every prop,
 * onChanged pushes the banner data, the item models and the button visibility into the child
 * views.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.widgets.GalroTroButton

@ModelView
class GenericListView(
    context: Context
) : WidgetView(context, null, 0) {

    @set:ModelProp
    override var shouldSetBottomMargin: Boolean = false

    @set:ModelProp
    lateinit var bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData

    @set:ModelProp
    lateinit var viewModel: GenericListViewModel

    @set:ModelProp
    lateinit var viewMoreListener: () -> Unit

    private val events: RecyclerView by findViewLazy(R.id.events)
    private val viewMore: GalroTroButton by findViewLazy(R.id.view_more)
    private val bannerView: GenericListBannerView by findViewLazy(R.id.widgets_header)

    override val shouldSetPadding = false

    @set:ModelProp
    override lateinit var widgetData: WidgetData

    private val epoxyController = NoDuplicateSimpleEpoxyController()

    @AfterPropsSet
    fun onChanged() {
        bannerView.setData(bannerData)
        epoxyController.setModels(viewModel.models)
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        viewMore.visibility = if (viewModel.showViewMore) View.VISIBLE else View.GONE
    }

    init {
        // Inflation has to come first, because viewMore and events below are found among the
        // children it adds.
        View.inflate(context, R.layout.sge_widgets_list_item, this)

        ViewGroupCompat.setTransitionGroup(this, true)

        viewMore.setOnClickListener {
            // The listener is read at click time, so a later prop update takes effect without
            // rewiring the click handler.
            viewMoreListener.invoke()
        }

        // With nested scrolling off, the inner list does not scroll by itself and its rows scroll
        // with the outer container.
        ViewCompat.setNestedScrollingEnabled(events, false)
        events.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is attached once, and onChanged only swaps the controller's models.
        events.adapter = epoxyController.adapter
    }

    companion object {
        /**
         * As a data class, two instances with equal model lists and the same flag compare equal.
         */
        data class GenericListViewModel(
            val models: List<EpoxyModel<*>>,
            val showViewMore: Boolean,
        )

        interface Listener {
            fun onGenericListViewMoreClick(widgets: GenericContentContext.Widgets, bannerData: WidgetsResponse.Widget.GenericList.Banner.BannerData, itemModels: List<Any>)
        }
    }
}

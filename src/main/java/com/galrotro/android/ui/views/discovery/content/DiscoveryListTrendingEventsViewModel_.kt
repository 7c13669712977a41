package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel

/**
 * A [com.airbnb.epoxy.EpoxyModel] that has a initial size of MATCH_WIDTH_WRAP_HEIGHT.
 */
open class DiscoveryListTrendingEventsViewModel_ : EpoxyModel<DiscoveryListTrendingEventsView>(),
    GeneratedModel<DiscoveryListTrendingEventsView>,
    DiscoveryListTrendingEventsViewModelBuilder {

    final override fun bind(view: DiscoveryListTrendingEventsView) {
        // A full bind always clears data and listener, because this model stores no values of its
        // own.
        view.data = null
        view.listener = null
    }

    final override fun bind(previousModel: EpoxyModel<*>, view: DiscoveryListTrendingEventsView) {
        // Against another model of this class nothing changes. A different model type clears the
        // view the same way a full bind does.
        if (previousModel !is DiscoveryListTrendingEventsViewModel_) {
            view.data = null
            view.listener = null
            return
        }
    }

    final override fun unbind(view: DiscoveryListTrendingEventsView) {
        // Unbind clears only the listener and leaves data on the view.
        view.listener = null
    }

    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleTop: Int, visibleBottom: Int, view: DiscoveryListTrendingEventsView) {
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: DiscoveryListTrendingEventsView) {
    }

    final override fun handlePreBind(position: Int, view: DiscoveryListTrendingEventsView) {
    }

    final override fun handlePostBind(position: Int, view: DiscoveryListTrendingEventsView) {
    }

    final override fun getDefaultLayout(): Int {
        // The view comes from buildView, so there is no layout resource. Reaching this throws.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    final override fun id(id: Long): DiscoveryListTrendingEventsViewModel_ {
        super.id(id)
        return this
    }

    final override fun id(key1: CharSequence): DiscoveryListTrendingEventsViewModel_ {
        super.id(key1)
        return this
    }

    final override fun id(key1: CharSequence, vararg keys: CharSequence): DiscoveryListTrendingEventsViewModel_ {
        super.id("footer", *keys)
        return this
    }

    /**
     * Equality depends only on the base model, since no props are compared.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscoveryListTrendingEventsViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return true
    }

    final override fun hashCode(): Int {
        // 887503681 == 31^6
        return super.hashCode() * 887503681
    }

    final override fun toString(): String {
        return ("DiscoveryListTrendingEventsViewModel_{"
                + "data_DiscoveryContentList=null"
                + ", listener_DiscoveryListener=null"
                + "}"
                + super.toString())
    }

    final override fun buildView(parent: ViewGroup): View {
        val context: Context = parent.context
        val v: DiscoveryListTrendingEventsView = DiscoveryListTrendingEventsView(context)
        // MATCH_PARENT by WRAP_CONTENT matches the MATCH_WIDTH_WRAP_HEIGHT auto layout.
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return v
    }

    final override fun shouldSaveViewState(): Boolean {
        return true
    }

    final override fun getViewType(): Int {
        return 0
    }

    /**
     * Always fills the whole row when used in a grid.
     */
    final override fun getSpanSize(totalSpanCount: Int): Int {
        return totalSpanCount
    }
}

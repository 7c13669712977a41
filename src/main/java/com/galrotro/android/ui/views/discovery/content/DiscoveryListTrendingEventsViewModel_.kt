/*
 * Epoxy model for the trending events view that stores its data and listener props, creates the
 * view in code and copies the props onto it. When the previous model is of the same type, binding
 * copies only the props that changed. Each setter marks a mutation before storing its value.
 * Equality and hashing take in the data but only whether a listener is present, which drives
 * Epoxy's diffing.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.api.model.discovery.content.DiscoveryContentList

/**
 * A [com.airbnb.epoxy.EpoxyModel] that has a initial size of MATCH_WIDTH_WRAP_HEIGHT.
 */
open class DiscoveryListTrendingEventsViewModel_ : EpoxyModel<DiscoveryListTrendingEventsView>(),
    GeneratedModel<DiscoveryListTrendingEventsView>,
    DiscoveryListTrendingEventsViewModelBuilder {

    /**
     * Public fields let the builder methods and the diff binding read props directly; the setter
     * functions are the path that also calls onMutation.
     */
    @JvmField
    var data_DiscoveryContentList: DiscoveryContentList? = null

    @JvmField
    var listener_DiscoveryListener: DiscoveryListener? = null

    fun data(data: DiscoveryContentList?): DiscoveryListTrendingEventsViewModel_ {
        // Epoxy uses this check to reject changes to a model after it has been added to a
        // controller.
        onMutation()
        this.data_DiscoveryContentList = data
        return this
    }

    fun listener(listener: DiscoveryListener?): DiscoveryListTrendingEventsViewModel_ {
        onMutation()
        this.listener_DiscoveryListener = listener
        return this
    }

    final override fun bind(view: DiscoveryListTrendingEventsView) {
        // A full bind always assigns data, which makes the view rebuild its group models even if
        // they match.
        view.data = data_DiscoveryContentList
        view.listener = listener_DiscoveryListener
    }

    final override fun bind(view: DiscoveryListTrendingEventsView, previousModel: EpoxyModel<*>) {
        // A different model type sets every prop the same way a full bind does.
        if (previousModel !is DiscoveryListTrendingEventsViewModel_) {
            view.data = data_DiscoveryContentList
            view.listener = listener_DiscoveryListener
            return
        }
        // Compared with equals, so an equal but distinct list object skips the costly rebuild in
        // the view's data setter.
        if (data_DiscoveryContentList != previousModel.data_DiscoveryContentList) {
            view.data = data_DiscoveryContentList
        }
        // Listeners are compared only by null or non-null.
        if ((listener_DiscoveryListener == null) != (previousModel.listener_DiscoveryListener == null)) {
            // Swapping one non-null listener for another leaves the view's current listener in
            // place.
            view.listener = listener_DiscoveryListener
        }
    }

    final override fun unbind(view: DiscoveryListTrendingEventsView) {
        // Only the listener is cleared, so a recycled view stops reporting clicks; its data and
        // models remain until the next bind.
        view.listener = null
    }

    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleTop: Int, visibleBottom: Int, view: DiscoveryListTrendingEventsView) {
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: DiscoveryListTrendingEventsView) {
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: DiscoveryListTrendingEventsView, position: Int) {
    }

    final override fun handlePostBind(view: DiscoveryListTrendingEventsView, position: Int) {
    }

    final override fun getDefaultLayout(): Int {
        // Epoxy obtains the view from buildView instead, so calling this for a layout resource
        // always throws.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each id overload delegates to Epoxy and returns this concrete type so chained builder calls
     * keep working.
     */
    final override fun id(id: Long): DiscoveryListTrendingEventsViewModel_ {
        super.id(id)
        return this
    }

    final override fun id(key1: CharSequence?): DiscoveryListTrendingEventsViewModel_ {
        super.id(key1)
        return this
    }

    final override fun id(key1: CharSequence?, vararg keys: CharSequence?): DiscoveryListTrendingEventsViewModel_ {
        super.id(key1, *keys)
        return this
    }

    /**
     * Equality compares the data; listeners are left out, as Epoxy does for callback props.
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
        // Two models differ when only one of them has a listener; two different non-null listeners
        // still count as equal.
        if ((listener_DiscoveryListener == null) != (other.listener_DiscoveryListener == null)) {
            return false
        }
        return data_DiscoveryContentList == other.data_DiscoveryContentList
    }

    final override fun hashCode(): Int {
        // 887503681 == 31^6
        var result = super.hashCode() * 887503681
        result = 31 * result + (data_DiscoveryContentList?.hashCode() ?: 0)
        // The listener adds 1 when present and 0 when absent, in line with equals.
        return 31 * result + (if (listener_DiscoveryListener != null) 1 else 0)
    }

    final override fun toString(): String {
        return ("DiscoveryListTrendingEventsViewModel_{"
                + "data_DiscoveryContentList=" + data_DiscoveryContentList
                + ", listener_DiscoveryListener=" + listener_DiscoveryListener
                + "}"
                + super.toString())
    }

    final override fun buildView(parent: ViewGroup): View {
        val context: Context = parent.context
        val v: DiscoveryListTrendingEventsView = DiscoveryListTrendingEventsView(context)
        // These layout params give the match-width, wrap-height size declared on the view
        // annotation.
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return v
    }

    final override fun shouldSaveViewState(): Boolean {
        // Lets Epoxy save and restore the view's state, such as the inner recycler's scroll
        // position, when the view is recycled.
        return true
    }

    final override fun getViewType(): Int {
        return 0
    }

    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Takes the full row in a grid layout whatever the span count.
        return totalSpanCount
    }
}

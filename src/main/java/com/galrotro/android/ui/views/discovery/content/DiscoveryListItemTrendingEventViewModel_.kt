/*
 * Epoxy model that creates DiscoveryListItemTrendingEventView in code and pushes its data and
 * listener into the view. buildView constructs the view and bind copies the props onto it. The
 * diffing bind overload updates only props that differ from the previously bound model, and unbind
 * drops the listener. isOnFullScreenList is always bound as false, so rows built from this model
 * use the inset ripple. equals and hashCode look at data and at whether a listener is present,
 * matching the checks in the diffing bind.
 */
package com.galrotro.android.ui.views.discovery.content

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.discovery.content.DiscoveryContent

open class DiscoveryListItemTrendingEventViewModel_ : EpoxyModel<DiscoveryListItemTrendingEventView>(),
    GeneratedModel<DiscoveryListItemTrendingEventView>,
    DiscoveryListItemTrendingEventViewModelBuilder {
    @JvmField
    var data_DiscoveryContent: DiscoveryContent? = null

    @JvmField
    var listener_DiscoveryContentListener: DiscoveryContentListener? = null

    /**
     * This always throws because buildView creates the view directly instead of inflating a layout
     * resource.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views " +
                    "created programmatically."
        )
    }

    override fun buildView(parent: ViewGroup): DiscoveryListItemTrendingEventView {
        val view = DiscoveryListItemTrendingEventView(parent.context)
        // The view takes the full parent width and a height sized to its content.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: DiscoveryListItemTrendingEventView,
        position: Int,
    ) {
    }

    override fun bind(view: DiscoveryListItemTrendingEventView) {
        view.data = data_DiscoveryContent
        view.isOnFullScreenList = false
        view.listener = listener_DiscoveryContentListener
    }

    override fun bind(view: DiscoveryListItemTrendingEventView, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of another type says nothing about the view's state, so every prop is
        // set exactly as in the plain bind.
        if (previouslyBoundModel !is DiscoveryListItemTrendingEventViewModel_) {
            view.data = data_DiscoveryContent
            view.isOnFullScreenList = false
            view.listener = listener_DiscoveryContentListener
            return
        }
        // isOnFullScreenList is not rebound here because both models always bind it as false.
        if (data_DiscoveryContent != previouslyBoundModel.data_DiscoveryContent) {
            view.data = data_DiscoveryContent
        }
        // Only a change between null and non-null reassigns the listener; replacing one non-null
        // listener with another keeps the old instance on the view.
        if ((listener_DiscoveryContentListener == null) !=
            (previouslyBoundModel.listener_DiscoveryContentListener == null)) {
            view.listener = listener_DiscoveryContentListener
        }
    }

    override fun handlePostBind(objectToBind: DiscoveryListItemTrendingEventView, position: Int) {
    }

    override fun unbind(view: DiscoveryListItemTrendingEventView) {
        // Clearing the listener means a recycled view holds no reference to it and ignores clicks
        // until it is bound again.
        view.listener = null
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: DiscoveryListItemTrendingEventView,
    ) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: DiscoveryListItemTrendingEventView,
    ) {
    }

    override fun shouldSaveViewState() = true

    public override fun getViewType(): Int = 0

    /**
     * Returning totalSpanCount makes each item fill a whole grid row, for example all 3 spans when
     * totalSpanCount is 3.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun id(id: Long): DiscoveryListItemTrendingEventViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key1: CharSequence?): DiscoveryListItemTrendingEventViewModel_ {
        super.id(key1)
        return this
    }

    override fun id(
        key1: CharSequence?,
        vararg keys2: CharSequence?,
    ): DiscoveryListItemTrendingEventViewModel_ {
        super.id(key1, *keys2)
        return this
    }

    /**
     * Unlike the id overloads, this setter returns Unit, so it cannot be chained.
     */
    fun setStringId(id: String) {
        super.id(id)
    }

    override fun toString(): String {
        // The full-screen flag is printed as the literal false, matching the value bind always
        // sets.
        return "DiscoveryListItemTrendingEventViewModel_" +
                "{data_DiscoveryContent=" +
                data_DiscoveryContent +
                ", " +
                "onFullScreenList_Boolean=" +
                false +
                ", " +
                "listener_DiscoveryContentListener=" +
                listener_DiscoveryContentListener +
                "}" +
                super.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DiscoveryListItemTrendingEventViewModel_) return false
        if (!super.equals(other)) return false
        if (data_DiscoveryContent != other.data_DiscoveryContent) {
            return false
        }
        // Listeners are compared by presence only, so models that differ only in which listener
        // instance they hold are equal and the diff treats them as unchanged.
        if ((listener_DiscoveryContentListener == null) !=
            (other.listener_DiscoveryContentListener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Props that are never set still take part in the hash as zero terms
        var result = super.hashCode() * 28629151
        result = (result + (data_DiscoveryContent?.hashCode() ?: 0)) * 961
        // A present listener adds 1 and an absent one adds 0, mirroring the presence-only check in
        // equals.
        result += if (listener_DiscoveryContentListener != null) 1 else 0
        return result
    }
}

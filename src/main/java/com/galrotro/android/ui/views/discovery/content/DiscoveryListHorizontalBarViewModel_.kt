/*
 * Holds the four values bound to a DiscoveryListHorizontalBarView in an Epoxy list and copies them
 * onto the view on each bind. Setters call onMutation before storing, so Epoxy can check that the
 * model is not changed after it has been added to a controller. bind substitutes an empty set and
 * RequestState.NONE for unset ids and state, and unbind clears only the view's listener. equals
 * and hashCode compare data, state and excluded ids by value but listeners only by whether they
 * are set, so Epoxy's diffing sees a changed row only when content or listener presence changes.
 * The view is built in code at full width and spans every grid column.
 */
package com.galrotro.android.ui.views.discovery.content

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.request.RequestState

class DiscoveryListHorizontalBarViewModel_ : EpoxyModel<DiscoveryListHorizontalBarView>(), GeneratedModel<DiscoveryListHorizontalBarView>, DiscoveryListHorizontalBarViewModelBuilder {
    /**
     * Each of these four callbacks is invoked only when non-null, and equals and hashCode look
     * only at whether it is set.
     */
    private var onModelBoundListener_epoxyGeneratedModel: OnModelBoundListener<DiscoveryListHorizontalBarViewModel_, DiscoveryListHorizontalBarView>? = null
    private var onModelUnboundListener_epoxyGeneratedModel: OnModelUnboundListener<DiscoveryListHorizontalBarViewModel_, DiscoveryListHorizontalBarView>? = null
    private var onModelVisibilityStateChangedListener_epoxyGeneratedModel: OnModelVisibilityStateChangedListener<DiscoveryListHorizontalBarViewModel_, DiscoveryListHorizontalBarView>? = null
    private var onModelVisibilityChangedListener_epoxyGeneratedModel: OnModelVisibilityChangedListener<DiscoveryListHorizontalBarViewModel_, DiscoveryListHorizontalBarView>? = null
    /**
     * These stay null until their setters run; bind replaces null state and ids with defaults but
     * passes null data to the view unchanged.
     */
    private var data_DiscoveryContentList: DiscoveryContentList? = null
    private var state_RequestState: RequestState? = null
    private var excludedContentIds_Set: Set<String>? = null
    private var listener_DiscoveryListener: DiscoveryListener? = null

    fun data(data: DiscoveryContentList?): DiscoveryListHorizontalBarViewModel_ {
        // The mutation check runs before the field changes, so a rejected change leaves the old
        // value in place.
        onMutation()
        this.data_DiscoveryContentList = data
        return this
    }

    fun state(state: RequestState?): DiscoveryListHorizontalBarViewModel_ {
        onMutation()
        this.state_RequestState = state
        return this
    }

    fun excludedContentIds(excludedContentIds: Set<String>?): DiscoveryListHorizontalBarViewModel_ {
        onMutation()
        this.excludedContentIds_Set = excludedContentIds
        return this
    }

    fun listener(listener: DiscoveryListener?): DiscoveryListHorizontalBarViewModel_ {
        onMutation()
        this.listener_DiscoveryListener = listener
        return this
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: DiscoveryListHorizontalBarView,
        position: Int
    ) {
        // Epoxy calls handlePreBind before bind, so a bound listener sees the view before the new
        // values are applied.
        onModelBoundListener_epoxyGeneratedModel?.onModelBound(this, view, position)

    }

    override fun handlePostBind(view: DiscoveryListHorizontalBarView, position: Int) {
    }

    /**
     * These overloads only narrow the return type so id calls can be chained with the other
     * setters.
     */
    public override fun id(id: Long): DiscoveryListHorizontalBarViewModel_ {
        super.id(id)
        return this
    }

    public override fun id(key: CharSequence?): DiscoveryListHorizontalBarViewModel_ {
        super.id(key)
        return this
    }

    public override fun id(key: CharSequence?, vararg other: CharSequence?): DiscoveryListHorizontalBarViewModel_ {
        super.id(key, *other)
        return this
    }

    override fun getDefaultLayout(): Int {
        // The view always comes from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun toString(): String {
        return "DiscoveryListHorizontalBarViewModel_{" +
                "data_DiscoveryContentList=" + data_DiscoveryContentList +
                ", state_RequestState=" + state_RequestState +
                ", excludedContentIds_Set=" + excludedContentIds_Set +
                ", listener_DiscoveryListener=" + listener_DiscoveryListener +
                "}" + super.toString()
    }

    /**
     * Only the listener is cleared here, so a recycled view keeps its old data and state but
     * cannot call back into stale handlers until the next bind.
     */
    override fun unbind(view: DiscoveryListHorizontalBarView) {
        super.unbind(view)
        onModelUnboundListener_epoxyGeneratedModel?.onModelUnbound(this, view)
        view.listener = null
    }

    override fun bind(view: DiscoveryListHorizontalBarView) {
        super.bind(view)
        view.data = data_DiscoveryContentList
        // For example, a model whose state was never set binds RequestState.NONE rather than null.
        view.excludedContentIds = excludedContentIds_Set ?: emptySet()
        view.state = state_RequestState ?: RequestState.NONE
        view.listener = listener_DiscoveryListener
    }

    /**
     * Both branches reapply all four values; only the same-type path goes through bind(view) and
     * therefore super.bind, and no per-field diff against the previous model is made.
     */
    override fun bind(
        view: DiscoveryListHorizontalBarView,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        if (previouslyBoundModel !is DiscoveryListHorizontalBarViewModel_) {
            view.data = data_DiscoveryContentList
            view.excludedContentIds = excludedContentIds_Set ?: emptySet()
            view.state = state_RequestState ?: RequestState.NONE
            view.listener = listener_DiscoveryListener
            return
        }
        bind(view)
    }

    override fun buildView(parent: ViewGroup): DiscoveryListHorizontalBarView {
        val view = DiscoveryListHorizontalBarView(parent.context)
        // Width fills the parent and height follows the content; the layout params are set here
        // because no inflated layout supplies them.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: DiscoveryListHorizontalBarView
    ) {
        // The model's own listener is notified before the base class handles the change.
        onModelVisibilityChangedListener_epoxyGeneratedModel?.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: DiscoveryListHorizontalBarView
    ) {
        onModelVisibilityStateChangedListener_epoxyGeneratedModel?.onVisibilityStateChanged(this, view, visibilityState)
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun shouldSaveViewState(): Boolean {
        // Returning true makes Epoxy save and restore the view's state when it is recycled and
        // rebound.
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoveryListHorizontalBarViewModel_) return false
        if (!super.equals(other)) return false
        // Listeners are compared by presence only: a set listener and an unset one differ, but two
        // different set listeners match.
        if (onModelBoundListener_epoxyGeneratedModel == null != (other.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false
        }
        if (onModelUnboundListener_epoxyGeneratedModel == null != (other.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false
        }
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (other.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false
        }
        if (onModelVisibilityChangedListener_epoxyGeneratedModel == null != (other.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false
        }
        // Data is compared with equals; a null value matches only another null.
        if (if (data_DiscoveryContentList != null) !data_DiscoveryContentList!!.equals(other.data_DiscoveryContentList) else other.data_DiscoveryContentList != null) {
            return false
        }
        if (state_RequestState != other.state_RequestState) {
            return false
        }
        if (if (excludedContentIds_Set != null) !excludedContentIds_Set!!.equals(other.excludedContentIds_Set) else other.excludedContentIds_Set != null) {
            return false
        }
        // Replacing one non-null listener with another leaves the models equal, so Epoxy may skip
        // rebinding and the view keeps the older listener.
        if (listener_DiscoveryListener == null != (other.listener_DiscoveryListener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each listener contributes 1 or 0, matching equals so that equal models always hash
        // alike.
        result = 31 * result + if (onModelBoundListener_epoxyGeneratedModel != null) 1 else 0
        result = 31 * result + if (onModelUnboundListener_epoxyGeneratedModel != null) 1 else 0
        result = 31 * result + if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) 1 else 0
        result = 31 * result + if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) 1 else 0
        result = 31 * result + (if (data_DiscoveryContentList != null) data_DiscoveryContentList!!.hashCode() else 0)
        result = 31 * result + (state_RequestState?.hashCode() ?: 0)
        result = 31 * result + (if (excludedContentIds_Set != null) excludedContentIds_Set!!.hashCode() else 0)
        result = 31 * result + if (listener_DiscoveryListener != null) 1 else 0
        return result
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        // Returning the full span count makes this row as wide as the whole grid.
        return totalSpanCount
    }
}

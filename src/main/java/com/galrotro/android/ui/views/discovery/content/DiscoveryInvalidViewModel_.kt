/*
 * Epoxy model that builds a DiscoveryInvalidView in code and binds nothing to it, since the view
 * has no model props. The id overloads return this model so calls can be chained. buildView
 * creates the view with full-width, wrap-height params. The bind, unbind and pre- and post-bind
 * hooks do nothing. Equality and hashing rest on the EpoxyModel base, so Epoxy's diffing tells two
 * such models apart only by what the base compares, such as the id.
 */
package com.galrotro.android.ui.views.discovery.content

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

class DiscoveryInvalidViewModel_ :
        EpoxyModel<DiscoveryInvalidView>(), GeneratedModel<DiscoveryInvalidView>, DiscoveryInvalidViewModelBuilder {

    override fun id(id: Long): DiscoveryInvalidViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key1: CharSequence?): DiscoveryInvalidViewModel_ {
        super.id(key1)
        return this
    }

    override fun id(
        key1: CharSequence?,
        vararg otherKeys: CharSequence?
    ): DiscoveryInvalidViewModel_ {
        super.id(key1, *otherKeys)
        return this
    }

    /**
     * There is no layout resource, so Epoxy must create the view through buildView; calling this
     * always throws.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Returning the whole span count makes the item fill a full row of a grid layout.
     */
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        return totalSpanCount
    }

    override
            fun buildView(parent: ViewGroup): DiscoveryInvalidView {
        val v =
                DiscoveryInvalidView(parent.context, null, 0)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, matching the MATCH_WIDTH_WRAP_HEIGHT
        // autoLayout on the view.
        v.setLayoutParams(ViewGroup.MarginLayoutParams(-1, -2))
        return v
    }

    override
            fun handlePreBind(
        holder: EpoxyViewHolder,
        view: DiscoveryInvalidView,
        position: Int
    ) {
    }

    override fun handlePostBind(
            view: DiscoveryInvalidView,
        position: Int
    ) {
    }

    override fun bind(view: DiscoveryInvalidView) {
    }

    override fun bind(
        view: DiscoveryInvalidView,
            previouslyBoundModel: EpoxyModel<*>
    ) {
        // A previous model of another type gets a full bind. A previous model of this type has no
        // properties to diff, so nothing more is done.
        if (previouslyBoundModel !is DiscoveryInvalidViewModel_) {
            bind(view)
            return
        }
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
            modelView: DiscoveryInvalidView
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, modelView)
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
            modelView: DiscoveryInvalidView
    ) {
        super.onVisibilityStateChanged(visibilityState, modelView)
    }

    override fun unbind(view: DiscoveryInvalidView) {
    }

    override
            fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DiscoveryInvalidViewModel_) return false
        // With no fields of its own, equality rests entirely on the base model's checks.
        if (!super.equals(other)) return false

        return true
    }

    override fun hashCode(): Int {
        // 31^4
        return super.hashCode() * 923521
    }

    override
            fun toString(): String {
        return "DiscoveryInvalidViewModel_{}" + super.toString()
    }
}

/*
 * Epoxy model for a keyline view that takes no props. buildView constructs
 * GenericContentKeylineView, inflates the full-width keyline layout into it and sizes it to full
 * width and wrapped height. bind, unbind and the pre-bind, post-bind and visibility hooks do
 * nothing. With no fields of its own, the model's equals, hashCode and toString rest on the base
 * model alone.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.rally.view.R

public open class GenericContentKeylineViewModel_ : EpoxyModel<GenericContentKeylineView>(), GeneratedModel<GenericContentKeylineView>,
    GenericContentKeylineViewModelBuilder {

    public override fun bind(view: GenericContentKeylineView, previousModel: EpoxyModel<*>): Unit {
        // Both paths end without work, because there is nothing to apply to the view.
        if (previousModel !is GenericContentKeylineViewModel_) {
            return
        }
    }

    override fun id(id: Long): GenericContentKeylineViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): GenericContentKeylineViewModel_ {
        super.id(key)
        return this
    }

    public override fun bind(view: GenericContentKeylineView): Unit {
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GenericContentKeylineViewModel_ {
        // keyed by the given key together with the other keys
        super.id(key, *otherKeys)
        return this
    }

    public override fun buildView(parent: ViewGroup): GenericContentKeylineView {
        val context = parent.context
        val view = GenericContentKeylineView(context, null, 0)
        // View.inflate with the view as its root attaches the layout's content as children of the
        // keyline view.
        View.inflate(context, R.layout.generic_content_keyline_full_width, view)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenericContentKeylineViewModel_) {
            return false
        }
        if (super.equals(other)) {
            return true
        }
        return false
    }

    /**
     * The view comes from buildView, so asking for a default layout id throws.
     */
    public override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * The item spans every column of a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount

    public override fun getViewType(): Int = 0

    override fun handlePostBind(
        view: GenericContentKeylineView,
        position: Int
    ) {
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GenericContentKeylineView,
        position: Int
    ) {
    }

    override fun hashCode(): Int {
        // Only the base hash feeds in, since the model holds no fields of its own.
        return super.hashCode() * 923521
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GenericContentKeylineView
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GenericContentKeylineView
    ) {
    }

    override fun toString(): String {
        // Prints an empty field list followed by the base description.
        return "GenericContentKeylineViewModel_{" +
            "}" + super.toString()
    }

    /**
     * The view is given nothing at bind, so there is nothing to release here.
     */
    public override fun unbind(view: GenericContentKeylineView) {
    }
}

/*
 * Epoxy model that builds GenericContentImageView in code and fills in its image after each bind.
 * buildView creates the view at full width and wrapped height, and bind hands over the props.
 * handlePostBind loads the image URL and accessibility text and drops the ripple for items with no
 * action, and unbind clears the listener. The model keeps no prop fields, so equals, hashCode and
 * toString reflect only the base model state.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.loadBlankSafe

public open class GenericContentImageViewModel_ : EpoxyModel<GenericContentImageView>(), GeneratedModel<GenericContentImageView>,
    GenericContentImageViewModelBuilder {

    public override fun bind(view: GenericContentImageView, previousModel: EpoxyModel<*>): Unit {
        // A previous model of the same class returns without changes, since there are no stored
        // props to compare.
        if (previousModel !is GenericContentImageViewModel_) {
            // this model holds no prop values, so the non-null props are handed null and fail
            view.eventId = null
            view.data = null!!
            view.listener = null
            view.contentContext = null!!
            return
        }
    }

    /**
     * Each id overload calls the base version and returns this, so calls can be chained.
     */
    override fun id(id: Long): GenericContentImageViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): GenericContentImageViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GenericContentImageViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    public override fun bind(view: GenericContentImageView): Unit {
        // this model holds no prop values, so the non-null props are handed null and fail
        view.eventId = null
        view.data = null!!
        view.listener = null
        view.contentContext = null!!
    }

    public override fun buildView(parent: ViewGroup): GenericContentImageView {
        val view = GenericContentImageView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * Equality stops at the base model comparison, so no view props take part.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenericContentImageViewModel_) {
            return false
        }
        if (super.equals(other)) {
            return true
        }
        return false
    }

    /**
     * Views come from buildView, so asking for a layout resource throws.
     */
    public override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * Returning the full span count makes the item fill a whole row in a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount

    public override fun getViewType(): Int = 0

    override fun handlePostBind(
        view: GenericContentImageView,
        position: Int
    ) {
        val data = view.data
        val binding = view.binding
        // When data.value is null, the url handed on is null, and loadBlankSafe receives it as it
        // is.
        binding.image.loadBlankSafe(view.imageLoader, data.value?.url)
        binding.image.contentDescription = data.value?.accessibilityText

        if (data.action == null) {
            // without an action, drop the ripple that would suggest one
            view.foreground = null
        }
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GenericContentImageView,
        position: Int
    ) {
    }

    override fun hashCode(): Int {
        // Built only from the base hash, which matches an equals that compares no props.
        return super.hashCode() * -1807454463
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GenericContentImageView
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GenericContentImageView
    ) {
    }

    override fun toString(): String {
        return "GenericContentImageViewModel_{" +
            "data_ItemImage=null" +
            ", " + "eventId_String=" + null +
            ", " + "contentContext_GenericContentContext=null" +
            ", " + "listener_Listener=null" +
            "}" + super.toString()
    }

    /**
     * Clearing the listener keeps a recycled view from calling back into the old listener.
     */
    public override fun unbind(view: GenericContentImageView) {
        view.listener = null
    }
}

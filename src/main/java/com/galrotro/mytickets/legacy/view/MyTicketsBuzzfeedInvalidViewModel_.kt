/*
 * Epoxy model that builds MyTicketsBuzzfeedInvalidView in code and manages only the view's
 * listener. Epoxy calls buildView once for each new view, then bind on each use, with the
 * two-argument form when another model was bound before, and unbind when the view is recycled. The
 * model stores no props of its own, so equality, hashing and the printed form depend only on the
 * EpoxyModel base state, such as the id.
 */
package com.galrotro.mytickets.legacy.view

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class MyTicketsBuzzfeedInvalidViewModel_ : EpoxyModel<MyTicketsBuzzfeedInvalidView>(), GeneratedModel<MyTicketsBuzzfeedInvalidView>, MyTicketsBuzzfeedInvalidViewModelBuilder {
    @LayoutRes
    override fun getDefaultLayout(): Int {
        // Views come from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun buildView(parent: ViewGroup): View {
        val view: MyTicketsBuzzfeedInvalidView = MyTicketsBuzzfeedInvalidView(parent.context)

        // The row fills the parent's width and wraps its height; MarginLayoutParams lets margins
        // be set on it.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: MyTicketsBuzzfeedInvalidView, position: Int) = Unit

    override fun handlePostBind(objectToBind: MyTicketsBuzzfeedInvalidView, position: Int) = Unit

    /**
     * The listener is a callback prop with no stored value on this model, so a full bind leaves it
     * null.
     */
    override fun bind(view: MyTicketsBuzzfeedInvalidView) {
        view.listener = null
    }

    /**
     * A previous model of this same class has identical state, so the view is left untouched; any
     * other model type gets the listener cleared as in a full bind.
     */
    override fun bind(view: MyTicketsBuzzfeedInvalidView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is MyTicketsBuzzfeedInvalidViewModel_) {
            view.listener = null
            return
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: MyTicketsBuzzfeedInvalidView) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MyTicketsBuzzfeedInvalidView
    ) {
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        // The row spans every column, e.g. 3 of 3 in a three-span grid.
        return totalSpanCount
    }

    /**
     * With no props to compare, equality reduces to the base EpoxyModel check.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MyTicketsBuzzfeedInvalidViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return true
    }

    override fun id(id: Long): MyTicketsBuzzfeedInvalidViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): MyTicketsBuzzfeedInvalidViewModel_ {
        super.id(key)
        return this
    }

    override fun id(name: CharSequence?, vararg otherViewTypes: CharSequence?): MyTicketsBuzzfeedInvalidViewModel_ {
        // The id comes from the name plus otherViewTypes.
        super.id(name, *otherViewTypes)
        return this
    }

    /**
     * Zero lets Epoxy pick a view type for this model class, since there is no layout id to use.
     */
    override fun getViewType(): Int = 0

    /**
     * The listener always prints as null because the model keeps no listener value.
     */
    override fun toString(): String {
        return "MyTicketsBuzzfeedInvalidViewModel_{listener_Listener=null}" +
                super.toString()
    }

    override fun unbind(view: MyTicketsBuzzfeedInvalidView) {
        view.listener = null
    }

    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        // The constant multiplier keeps the hash a function of the base hash alone, e.g. a base
        // hash of 1 gives 28629151.
        result = 28629151 * result
        return result
    }
}

/*
 * Epoxy model that creates GenericListSpacerView in code, at full width and with a minimum height
 * taken from a dimension resource. On each bind it resets idName, then handlePostBind copies
 * idName into the view's tag. The model keeps no prop values, so equality, hashing and the printed
 * form come from the EpoxyModel base alone.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class GenericListSpacerViewModel_ : EpoxyModel<GenericListSpacerView>(), GeneratedModel<GenericListSpacerView>, GenericListSpacerViewModelBuilder {
    @LayoutRes
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun buildView(parent: ViewGroup): View {
        val view: GenericListSpacerView = GenericListSpacerView(parent.context)
        // A minimum height gives the spacer that height even though it wraps its content and has
        // none.
        view.minimumHeight = parent.context.resources.getDimensionPixelSize(R.dimen.modular_list_section_spacing)

        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: GenericListSpacerView, position: Int) = Unit

    /**
     * This runs after bind, so the tag takes whatever idName holds at that point; a null idName
     * gives a null tag.
     */
    override fun handlePostBind(objectToBind: GenericListSpacerView, position: Int) {
        // Tag the view with its id name once its props are set
        objectToBind.tag = objectToBind.idName
    }

    override fun bind(view: GenericListSpacerView) {
        // The model stores no idName, so a full bind clears it.
        view.idName = null
    }

    /**
     * Nothing is released on recycle; idName stays on the view until the next bind.
     */
    override fun unbind(view: GenericListSpacerView) = Unit

    override fun bind(view: GenericListSpacerView, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of this class has identical state, so the view is kept as is; any other
        // model type gets idName cleared as in a full bind.
        if (previouslyBoundModel !is GenericListSpacerViewModel_) {
            view.idName = null
            return
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: GenericListSpacerView) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GenericListSpacerView
    ) {
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int
    ): Int {
        // The spacer spans every column, e.g. 2 of 2 in a two-span grid.
        return totalSpanCount
    }

    /**
     * With no props to compare, equality reduces to the base EpoxyModel check, e.g. the id.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenericListSpacerViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return true
    }

    override fun id(id: Long): GenericListSpacerViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): GenericListSpacerViewModel_ {
        super.id(key)
        return this
    }

    override fun id(name: CharSequence?, vararg otherViewTypes: CharSequence?): GenericListSpacerViewModel_ {
        // The id comes from name plus otherViewTypes.
        super.id(name, *otherViewTypes)
        return this
    }

    /**
     * Zero lets Epoxy assign a view type for this model class, since no layout id exists.
     */
    override fun getViewType(): Int = 0

    override fun toString(): String {
        // idName always prints as null because the model holds no idName value.
        return "GenericListSpacerViewModel_{idName_String=null}" +
                super.toString()
    }

    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        // The hash depends only on the base hash, e.g. a base hash of 2 gives 57258302.
        result = 28629151 * result
        return result
    }
}

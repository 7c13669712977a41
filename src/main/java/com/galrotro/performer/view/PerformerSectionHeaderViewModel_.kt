/*
 * Adapts PerformerSectionHeaderView to an Epoxy list item. model() records the header Model, bind
 * copies it onto the view, and handlePostBind then shows either shimmering placeholder text or the
 * real title. equals and hashCode include the model, so list diffing notices a changed header. The
 * view is built in code at match-parent width, so asking for a layout resource throws. Binding
 * before model() has been called fails on the null model.
 */
package com.galrotro.performer.view

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.performer.view.databinding.ViewPerformerSectionHeaderBinding

import java.util.BitSet

open class PerformerSectionHeaderViewModel_ : GalroTroEpoxyModel<PerformerSectionHeaderView>(), GeneratedModel<PerformerSectionHeaderView>, PerformerSectionHeaderViewModelBuilder {

    /**
     * Bit 0 marks that model() has been called.
     */
    val assignedAttributes_epoxyGeneratedModel = BitSet(1)
    open var model_Model: PerformerSectionHeaderView.Model? = null

    /**
     * onMutation runs before the assignment so the base model can react to a change made after the
     * model was added. Returning this allows chained builder calls.
     */
    fun model(model: PerformerSectionHeaderView.Model): PerformerSectionHeaderViewModel_  {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.model_Model = model
        return this
    }

    override fun bind(view: PerformerSectionHeaderView) {
        super.bind(view)
        // The !! throws if model() was never called, so every instance needs a model before it is
        // bound.
        view.model = model_Model!!
    }

    /**
     * When the previous model is of this type, the view's model is reassigned only if it differs
     * by equality, so an unchanged header is left as it is. Any other previous model gets a full
     * bind.
     */
    override fun bind(view: PerformerSectionHeaderView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is PerformerSectionHeaderViewModel_) {
            super.bind(view)
            view.model = model_Model!!
            return
        }

        val that = previouslyBoundModel
        super.bind(view)
        val modelSame = model_Model == that.model_Model
        if (!modelSame) {
            view.model = model_Model!!
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: PerformerSectionHeaderView, position: Int) {
    }

    /**
     * Runs after binding and reads view.model. Loading shows the section_header string with the
     * shimmer on. Data stops the shimmer and shows its title.
     */
    override fun handlePostBind(view: PerformerSectionHeaderView, position: Int) {
        val model = view.model
        val binding: ViewPerformerSectionHeaderBinding = view.binding
        when (model) {
            PerformerSectionHeaderView.Model.Loading -> {
                binding.header.text = view.resources.getString(R.string.section_header)
                binding.headerShimmerContainer.showShimmer(true)
            }
            is PerformerSectionHeaderView.Model.Data -> {
                binding.headerShimmerContainer.hideShimmer()
                binding.header.text = model.title
            }
        }
    }

    override fun unbind(view: PerformerSectionHeaderView) {
    }

    override fun id(id: Long): PerformerSectionHeaderViewModel_  {
        super.id(id)
        return this
    }

    override fun id(key1: CharSequence?): PerformerSectionHeaderViewModel_  {
        super.id(key1)
        return this
    }

    override fun id(key1: CharSequence?, vararg keys: CharSequence?): PerformerSectionHeaderViewModel_  {
        super.id(key1, *keys)
        return this
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: PerformerSectionHeaderView) {
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: PerformerSectionHeaderView) {
    }

    /**
     * Creates the view directly and gives it MarginLayoutParams of match-parent width and
     * wrap-content height, matching the autoLayout size declared on the view class.
     */
    override fun buildView(parent: ViewGroup): View {
        val viewHolder = PerformerSectionHeaderView(parent.context)
        viewHolder.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return viewHolder
    }

    /**
     * buildView always supplies the view, so no layout is inflated and calling this throws.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returns the full span count, for example 3 of 3 in a three-column grid, so the header takes
     * a whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Models are equal only when the base fields and the header Model match. Data is a data class,
     * so two Data with the same title are equal, and Loading, as an object, equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformerSectionHeaderViewModel_) return false

        if (!super.equals(other)) return false
        if (model_Model != other.model_Model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four empty slots come before the model in the hash
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        // A null model adds 0, so hashing works before model() is called.
        result = 31 * result + (model_Model?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PerformerSectionHeaderViewModel_{" +
            "model_Model=" + model_Model +
            "}" + super.toString()
    }
}

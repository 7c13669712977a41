/*
 * Holds one Model for the filters icon and hands it to the view. bind copies the Model into the
 * view, and handlePostBind, which runs after bind, applies loading state, click handling,
 * elevation and stroke alpha from it. equals and hashCode include the Model, and so does the
 * Model's callback lambda, so diffing treats a model with a new lambda instance as changed and
 * rebinds it.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.dpToPx
import java.util.BitSet

public open class HybridUiToolbarPillFiltersIconModel_ : EpoxyModel<HybridUiToolbarPillFiltersIcon>(), GeneratedModel<HybridUiToolbarPillFiltersIcon>, HybridUiToolbarPillFiltersIconModelBuilder {
    @JvmField
    public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

    @JvmField
    public var model_Model: HybridUiToolbarPillFiltersIcon.Model? = null

    public override fun model(model: HybridUiToolbarPillFiltersIcon.Model): HybridUiToolbarPillFiltersIconModel_ {
        // Bit 0 marks that the model property has been assigned.
        assignedAttributes_epoxyGeneratedModel.set(0)
        // Called before the field changes, so Epoxy can reject edits to a model already added to a
        // built controller.
        onMutation()
        this.model_Model = model
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: HybridUiToolbarPillFiltersIcon, position: Int) {
    }

    override fun handlePostBind(view: HybridUiToolbarPillFiltersIcon, position: Int) {
        // The INVISIBLE state keeps the icon's space, so the item keeps the same width while
        // loading.
        if (!view.model.loading) {
            view.binding.icon.visibility = View.VISIBLE
            // The listener reads view.model when clicked, so it uses the callback of the most
            // recently bound Model.
            view.binding.root.setOnClickListener { view.model.callback.invoke(it) }
        } else {
            view.binding.icon.visibility = View.INVISIBLE
            view.binding.root.setOnClickListener(null)
        }

        // Without an animation state, fall back to a 4dp elevation and a hidden stroke
        val state = view.model.animationState ?: HybridUiToolbarPillEpoxyController.AnimationState(
            elevation = 4.dpToPx(view.context).toFloat(),
            strokeAlpha = 0f,
        )

        view.binding.root.elevation = state.elevation
        view.binding.stroke.alpha = state.strokeAlpha
    }

    override fun bind(view: HybridUiToolbarPillFiltersIcon) {
        // This throws if model() was never called before the model was added.
        view.model = this.model_Model!!
    }

    /**
     * A partial rebind reassigns the Model only when it differs from the previously bound one, or
     * when the previous model was of another type.
     */
    override fun bind(view: HybridUiToolbarPillFiltersIcon, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is HybridUiToolbarPillFiltersIconModel_) {
            view.model = this.model_Model!!
        } else {
            val that = previouslyBoundModel
            if (this.model_Model != that.model_Model) {
                view.model = this.model_Model!!
            }
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int, totalSpanCount: Int): Int {
        // Takes every span, so in a grid this item fills a whole row.
        return spanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HybridUiToolbarPillFiltersIconModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (this.model_Model != that.model_Model) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        repeat(4) { result = 31 * result }
        result = 31 * result + (model_Model?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HybridUiToolbarPillFiltersIconModel_{" +
                "model_Model=" + model_Model +
                "}" +
                super.toString()
    }

    override fun unbind(view: HybridUiToolbarPillFiltersIcon) {
    }

    /**
     * The view is built in code with wrap_content margin params, which is why there is no layout
     * resource.
     */
    override fun buildView(parent: ViewGroup): View {
        val v = HybridUiToolbarPillFiltersIcon(parent.context)
        v.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return v
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * These overrides return this type so id calls can be chained with model() and imageLoader().
     */
    override fun id(id: Long): HybridUiToolbarPillFiltersIconModel_ {
        super.id(id)
        return this
    }

    override fun id(key1: CharSequence?): HybridUiToolbarPillFiltersIconModel_ {
        super.id(key1)
        return this
    }

    override fun id(key1: CharSequence?,
            vararg extraKeys: CharSequence?): HybridUiToolbarPillFiltersIconModel_ {
        super.id(key1, *extraKeys)
        return this
    }

    /**
     * Visibility changes are ignored.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: HybridUiToolbarPillFiltersIcon) {
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: HybridUiToolbarPillFiltersIcon) {
    }
}

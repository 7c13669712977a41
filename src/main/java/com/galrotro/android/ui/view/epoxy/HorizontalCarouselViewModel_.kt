/*
 * Epoxy model that builds a HorizontalCarouselView in code and carries three props: the child
 * model list, the padding Rect and the item spacing. bind copies them onto the view's properties.
 * handlePostBind then pushes those stored values into the RecyclerView. equals and hashCode
 * include the same three props, so a change to any of them makes Epoxy see a changed model.
 */
package com.galrotro.android.ui.view.epoxy

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class HorizontalCarouselViewModel_ : EpoxyModel<HorizontalCarouselView>(), GeneratedModel<HorizontalCarouselView>, HorizontalCarouselViewModelBuilder {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(3)

    @JvmField
    var spacingBetweenItems_Int = 0

    @JvmField
    var epoxyModels_List: List<EpoxyModel<*>>? = null

    @JvmField
    var padding_Rect: Rect? = null

    /**
     * Layout params of MATCH_PARENT by WRAP_CONTENT match the MATCH_WIDTH_WRAP_HEIGHT autoLayout
     * of the view class.
     */
    final override fun buildView(parent: ViewGroup): View {
        val view = HorizontalCarouselView(parent.context, attrs = null, defStyle = 0)

        // Keeps this horizontal list from taking part in nested scrolling with an enclosing
        // scrolling parent.
        view.isNestedScrollingEnabled = false
        view.padding = Rect()
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * Returning the whole span count makes the carousel fill a full row in a grid layout.
     */
    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * The view comes from buildView, not from a layout resource.
     */
    final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    final override fun getViewType(): Int {
        return 0
    }

    /**
     * Padding and the model list must be set first, or the !! throws a NullPointerException.
     */
    final override fun bind(view: HorizontalCarouselView) {
        view.padding = padding_Rect!!
        view.spacingBetweenItems = spacingBetweenItems_Int
        view.epoxyModels = epoxyModels_List!!
    }

    /**
     * When the previous model is of another type, every prop is set. Otherwise each prop is set
     * only if it differs by equals, and lists compare element by element.
     */
    final override fun bind(view: HorizontalCarouselView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is HorizontalCarouselViewModel_) {
            view.padding = padding_Rect!!
            view.spacingBetweenItems = spacingBetweenItems_Int
            view.epoxyModels = epoxyModels_List!!
        } else {
            if (padding_Rect != previouslyBoundModel.padding_Rect) {
                view.padding = padding_Rect!!
            }
            if (spacingBetweenItems_Int != previouslyBoundModel.spacingBetweenItems_Int) {
                view.spacingBetweenItems = spacingBetweenItems_Int
            }
            if (epoxyModels_List != previouslyBoundModel.epoxyModels_List) {
                view.epoxyModels = epoxyModels_List!!
            }
        }
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: HorizontalCarouselView, position: Int) {}

    /**
     * Runs after bind, so the values stored there reach the RecyclerView. Padding and spacing are
     * reapplied on every bind, even when unchanged.
     */
    final override fun handlePostBind(view: HorizontalCarouselView, position: Int) {
        view.setPadding(
            view.padding.left,
            view.padding.top,
            view.padding.right,
            view.padding.bottom
        )
        view.setItemSpacingPx(view.spacingBetweenItems)
        view.setModels(view.epoxyModels)
    }

    final override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: HorizontalCarouselView
    ) {
    }

    final override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: HorizontalCarouselView
    ) {
    }

    final override fun unbind(view: HorizontalCarouselView) {
    }

    /**
     * Int arithmetic wraps on overflow. Example: a super hash of 0, list hash 2, null padding and
     * spacing 8 give 0, then 62, then 1922, then 1930.
     */
    final override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        result = 31 * (result + (epoxyModels_List?.hashCode() ?: 0))
        result = 31 * (result + (padding_Rect?.hashCode() ?: 0))
        result += spacingBetweenItems_Int
        return result
    }

    /**
     * Checks identity, then type, then the base model's equality, then the three props in turn.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HorizontalCarouselViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (epoxyModels_List != other.epoxyModels_List) {
            return false
        }
        if (padding_Rect != other.padding_Rect) {
            return false
        }
        return spacingBetweenItems_Int == other.spacingBetweenItems_Int
    }

    final override fun toString(): String {
        return ("HorizontalCarouselViewModel_{"
            + "epoxyModels_List=" + epoxyModels_List
            + ", padding_Rect=" + padding_Rect
            + ", spacingBetweenItems_Int=" + spacingBetweenItems_Int
            + "}"
            + super.toString())
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this model.
     */
    final override fun id(id: Long): EpoxyModel<HorizontalCarouselView> {
        super.id(id)
        return this
    }

    final override fun id(key: CharSequence?): EpoxyModel<HorizontalCarouselView> {
        super.id(key)
        return this
    }

    final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<HorizontalCarouselView> {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Sets a fixed string id and returns Unit, so unlike the id overloads it cannot be chained.
     */
    fun idVenueList() {
        super.id("venue list")
    }
}

/*
 * Epoxy model for one filter header row. Chained setters record a title and a keyline flag, bind
 * copies them onto the view's fields, and handlePostBind then pushes those fields into the header
 * text and keyline child views. The view is built in code by buildView rather than inflated, which
 * is why getDefaultLayout throws. equals and hashCode cover both attributes so Epoxy's diffing can
 * tell when a row changed, and the previous-model bind overload writes only the fields that
 * differ.
 */
package com.galrotro.android.ui.views.listing.filters

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.ui.widgets.GalroTroTextView
import java.util.BitSet

/**
 * @see ListingFilterHeaderView
 */
open class ListingFilterHeaderViewModel_ : EpoxyModel<ListingFilterHeaderView>(), GeneratedModel<ListingFilterHeaderView> {

    @JvmField var title_String: String? = null
    /**
     * Bit 0 is set by title() and bit 1 by showKeyline().
     */
    @JvmField val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    @JvmField var showKeyline_Boolean: Boolean = false

    /**
     * onMutation runs before the field changes so EpoxyModel can reject edits to a model that is
     * already in use by a controller.
     */
    fun title(title: String): ListingFilterHeaderViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.title_String = title
        return this
    }

    fun showKeyline(showKeyline: Boolean): ListingFilterHeaderViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        this.showKeyline_Boolean = showKeyline
        return this
    }

    override fun bind(view: ListingFilterHeaderView) {
        // title() must have been called first, otherwise the !! throws a NullPointerException
        // during binding.
        view.title = title_String!!
        view.showKeyline = showKeyline_Boolean
    }

    /**
     * When rebinding over a model of this same type, only changed fields are reassigned, e.g.
     * previous title "A" and keyline false, new title "A" and keyline true, so only showKeyline is
     * written.
     */
    override fun bind(view: ListingFilterHeaderView, previousModel: EpoxyModel<*>) {
        if (previousModel !is ListingFilterHeaderViewModel_) {
            view.title = title_String!!
            view.showKeyline = showKeyline_Boolean
        } else {
            if (title_String != previousModel.title_String) {
                view.title = title_String!!
            }
            if (showKeyline_Boolean != previousModel.showKeyline_Boolean) {
                view.showKeyline = showKeyline_Boolean
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val group: ViewGroup = ListingFilterHeaderView(parent.context)
        group.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return group
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ListingFilterHeaderViewModel_) {
            return false
        }
        // The base comparison, which includes the id, runs before the two attributes are checked.
        if (!super.equals(other)) {
            return false
        }
        if (title_String != other.title_String) {
            return false
        }
        return showKeyline_Boolean == other.showKeyline_Boolean
    }

    /**
     * There is no layout resource because buildView creates the view, so any call here throws.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Runs after bind and reads the values back from the view; both lookups use !!, so the layout
     * must contain header_text and keyline, and GONE removes the keyline from layout instead of
     * only hiding it.
     */
    override fun handlePostBind(view: ListingFilterHeaderView, position: Int) {
        view.findViewById<GalroTroTextView>(R.id.header_text)!!.text = view.title
        view.findViewById<View>(R.id.keyline)!!.visibility = if (view.showKeyline) View.VISIBLE else View.GONE
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: ListingFilterHeaderView, position: Int) {
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // empty slots for the unused bind, unbind and visibility listeners
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        // A null title contributes 0 and the flag contributes 1 or 0, matching the fields compared
        // in equals.
        result = 31 * result + (title_String?.hashCode() ?: 0)
        result = 31 * result + if (showKeyline_Boolean) 1 else 0
        return result
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this as the subclass type so it chains
     * with title() and showKeyline().
     */
    override fun id(id: Long): ListingFilterHeaderViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): ListingFilterHeaderViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): ListingFilterHeaderViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: ListingFilterHeaderView
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: ListingFilterHeaderView) {
    }

    override fun toString(): String {
        return "ListingFilterHeaderViewModel_{title_String=$title_String, showKeyline_Boolean=$showKeyline_Boolean}" +
            super.toString()
    }

    override fun unbind(view: ListingFilterHeaderView) {
    }

    /**
     * The header always spans the whole row, e.g. 4 of 4 columns in a four-column grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    /**
     * A fixed type replaces the default, which derives the view type from the layout resource and
     * would therefore reach getDefaultLayout.
     */
    public override fun getViewType(): Int = 0
}

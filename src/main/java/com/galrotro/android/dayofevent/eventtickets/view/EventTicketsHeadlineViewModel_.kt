/*
 * Describes one EventTicketsHeadlineView row for an Epoxy list. Callers set headline_String,
 * viewTheme_ViewTheme and an id; buildView creates the view in code, bind copies both values onto
 * the view's properties, and handlePostBind then pushes the stored headline and theme into
 * binding.headlineText. equals and hashCode cover the base model state and both props, so Epoxy's
 * diffing treats a change to either value as a changed row.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import java.util.BitSet

class EventTicketsHeadlineViewModel_ : EpoxyModel<EventTicketsHeadlineView>(), GeneratedModel<EventTicketsHeadlineView>, EventTicketsHeadlineViewModelBuilder {

    private val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    /**
     * Null until a caller assigns it; both bind methods dereference it with !!, so binding a model
     * with either prop unset throws NullPointerException.
     */
    var headline_String: String? = null

    var viewTheme_ViewTheme: ViewTheme? = null

    /**
     * Fixed string id, so the additional passes header keeps the same identity across list
     * rebuilds.
     */
    fun idAdditionalPassesHeader() {
        super.id("additional_passes_header")
    }

    @Override
    override fun id(id: Long): EpoxyModel<EventTicketsHeadlineView> {
        super.id(id)
        return this
    }

    @Override
    override fun id(key: CharSequence?): EpoxyModel<EventTicketsHeadlineView> {
        super.id(key)
        return this
    }

    @Override
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<EventTicketsHeadlineView> {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * No pre-bind work is needed; all view setup happens in bind and handlePostBind.
     */
    @Override
    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventTicketsHeadlineView, position: Int) {
    }

    /**
     * Epoxy calls this after bind, so the text and color are rewritten from the view's current
     * headline and viewTheme on every bind, even when the diffing bind skipped unchanged props.
     */
    @Override
    override fun handlePostBind(`object`: EventTicketsHeadlineView, position: Int) {
        val headlineText = `object`.binding.headlineText
        headlineText.text = `object`.headline
        val viewTheme = `object`.viewTheme
        val context = headlineText.context
        headlineText.setTextColor(viewTheme.toDefaultTextColors(context))
    }

    @Override
    override fun buildView(parent: ViewGroup): View {
        val _context = parent.context
        val view: View = EventTicketsHeadlineView(_context)
        // Spans the parent's width and wraps its height, since no layout XML exists to supply
        // layout params.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    @Override
    override fun bind(`object`: EventTicketsHeadlineView) {
        `object`.headline = headline_String!!
        `object`.viewTheme = viewTheme_ViewTheme!!
    }

    @Override
    override fun bind(`object`: EventTicketsHeadlineView, previousModel: EpoxyModel<*>) {
        // Another model type gives no values to compare against, so both props are written in
        // full, as in the single-argument bind.
        if (previousModel !is EventTicketsHeadlineViewModel_) {
            `object`.headline = headline_String!!
            `object`.viewTheme = viewTheme_ViewTheme!!
            return
        }

        // Only props that differ are assigned: with the same headline and a different viewTheme,
        // only viewTheme is set on the view.
        if (headline_String != previousModel.headline_String) {
            `object`.headline = headline_String!!
        }

        if (viewTheme_ViewTheme != previousModel.viewTheme_ViewTheme) {
            `object`.viewTheme = viewTheme_ViewTheme!!
        }
    }

    @Override
    override fun getDefaultLayout(): Int {
        // buildView supplies the view instead, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    @Override
    override fun getSpanSize(spanCount: Int, position: Int, totalSpanCount: Int): Int {
        // Returns the first argument, the span count as Epoxy passes it, so the headline fills a
        // whole grid row.
        return spanCount
    }

    @Override
    override fun getViewType(): Int {
        return 0
    }

    @Override
    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: EventTicketsHeadlineView,
    ) {
    }

    @Override
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: EventTicketsHeadlineView,
    ) {
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EventTicketsHeadlineViewModel_) {
            return false
        }
        // The base comparison runs first and covers the model id along with the base model state.
        if (!super.equals(other)) {
            return false
        }
        if (headline_String != other.headline_String) {
            return false
        }
        if (viewTheme_ViewTheme != other.viewTheme_ViewTheme) {
            return false
        }
        return true
    }

    @Override
    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four constant slots ahead of the prop hashes
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        // An unset prop contributes 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (headline_String?.hashCode() ?: 0)
        result = 31 * result + (viewTheme_ViewTheme?.hashCode() ?: 0)
        return result
    }

    @Override
    override fun toString(): String {
        // super.toString() is appended after the closing brace, so the base model's fields follow
        // the props.
        return "EventTicketsHeadlineViewModel_{" +
            "headline_String=" + headline_String +
            ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
            "}" +
            super.toString()
    }

    /**
     * Nothing is released; the recycled view keeps its headline text and color until the next bind
     * overwrites them.
     */
    @Override
    override fun unbind(`object`: EventTicketsHeadlineView) {
    }
}

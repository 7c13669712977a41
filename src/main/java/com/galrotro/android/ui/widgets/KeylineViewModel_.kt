/*
 * Epoxy model that builds KeylineView in code rather than from a layout. After each bind, it
 * colors the view's divider and sets its tag from the view's own faded and idName values. The
 * model holds no property fields, so its equality, hashing and diffing rest on the base model
 * alone. Each item spans a full grid row.
 */
package com.galrotro.android.ui.widgets

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.epoxy.GalroTroEpoxyModel
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.getThemeColorCompat

open class KeylineViewModel_ : com.galrotro.android.epoxy.GalroTroEpoxyModel<com.galrotro.android.ui.widgets.KeylineView>(), GeneratedModel<KeylineView>, KeylineViewModelBuilder {

    /**
     * Always throws, because views of this model come only from buildView.
     */
    public final override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    public final override fun getViewType(): Int {
        return 0
    }

    /**
     * The id is built from key followed by otherKeys.
     */
    final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): KeylineViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    final override fun buildView(parent: ViewGroup): View {
        // These margin params replace the params KeylineView sets in its init block.
        return KeylineView(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT) }
    }

    final override fun handlePreBind(holder: EpoxyViewHolder, view: KeylineView, position: Int) {

    }

    /**
     * When faded is true the divider gets sg_dark_faded; when false it gets the theme's
     * colorDivider, resolved against sortDivider. Both values are read from the view, since this
     * model never sets them.
     */
    final override fun handlePostBind(view: KeylineView, position: Int) {
        val faded_View = view.faded
        val widgetColor = if (faded_View) {
            ContextCompat.getColor(view.context, R.color.sg_dark_faded)
        } else {
            getThemeColorCompat(R.attr.colorDivider, view.binding.sortDivider)
        }

        view.binding.sortDivider.setBackgroundColor(widgetColor)
        // The tag stays null unless idName was set on the view.
        view.tag = view.idName

    }

    final override fun bind(view: KeylineView, previousModel: EpoxyModel<*>) {
        // Both branches make the same call, so the previous model changes nothing.
        if (previousModel !is KeylineViewModel_) {
            super.bind(view)
            return
        }
        super.bind(view)
    }

    final override fun unbind(view: KeylineView) {

    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: KeylineView) {

    }

    final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: KeylineView) {

    }

    final override fun toString(): String {
        // Fixed text that does not reflect the view's real faded or idName.
        return "KeylineViewModel_{faded_Boolean=false, idName_String=null}" +
                super.toString()
    }

    final override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Only identity, type and the base model's equality count, since faded and idName are not
     * stored here.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is KeylineViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return true
    }

    final override fun id(key1: CharSequence?): KeylineViewModel_ {
        super.id(key1)
        return this
    }

    final override fun id(id: Long): KeylineViewModel_ {
        super.id(id)
        return this
    }

    final override fun bind(view: KeylineView) {
        super.bind(view)
    }

    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // The item takes the whole row: with 3 spans it is 3 wide.
        return totalSpanCount
    }
}

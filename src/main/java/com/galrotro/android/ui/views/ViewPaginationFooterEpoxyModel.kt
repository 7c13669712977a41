/*
 * An Epoxy model for the pagination footer at the end of a list, carrying a load state and
 * optional error details. On bind it packs both into a fresh ListMetadata and passes it to the
 * view, after setting the listener. The footer is built in code at full width and wrap-content
 * height, and it spans the whole row in a grid.
 */
package com.galrotro.android.ui.views

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.view.ViewPaginationFooter

@Deprecated("Only T&Cs should still use this, everything else is using snapshots")
@EpoxyModelClass
abstract class ViewPaginationFooterEpoxyModel : EpoxyModelWithView<ViewPaginationFooter>() {

    /**
     * This is lateinit, so binding before state is set throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var state: ListMetadata.State

    @EpoxyAttribute
    var errorMetadata: ListErrorMetadata? = null

    /**
     * Not part of equality; handed to the view on each bind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ViewPaginationFooter.Listener? = null

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun bind(view: ViewPaginationFooter) {
        // A new metadata object is made on each bind, so no two views or binds share one instance.
        val metadata = ListMetadata()
        metadata.state = state
        metadata.listErrorMetadata = errorMetadata

        // replaces any listener left over from an earlier binding
        view.listener = listener

        view.onBindData(metadata)
    }

    override fun buildView(parent: ViewGroup): ViewPaginationFooter {
        val view = ViewPaginationFooter(parent.context)
        // Full width and content height let the footer stretch across the list under its last
        // item.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return view
    }
}

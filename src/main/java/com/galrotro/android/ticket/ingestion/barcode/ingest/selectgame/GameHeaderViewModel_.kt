/*
 * Describes the select-game list's header row to Epoxy. The model holds no props, so its bind,
 * unbind and visibility hooks do nothing, and equality rests only on the base model's state.
 * buildView creates the GameHeaderView in code and inflates its content from a layout resource,
 * which is why getDefaultLayout throws. Each id overload returns this so calls can be chained,
 * while idAsHeader sets a fixed id and returns nothing.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R

internal open class GameHeaderViewModel_ : EpoxyModel<GameHeaderView>(), GeneratedModel<GameHeaderView>,
    GameHeaderViewModelBuilder {

    override fun bind(
        view: GameHeaderView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
    }

    override fun id(id: Long): GameHeaderViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): GameHeaderViewModel_ {
        super.id(key)
        return this
    }

    override fun bind(view: GameHeaderView) {
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GameHeaderViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * The fixed key "header" gives the header the same id on every build, so Epoxy matches it
     * across rebuilds. Any other model given this key would share that id.
     */
    fun idAsHeader() {
        super.id("header")
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * The layout is inflated into the view itself, which becomes its parent. The layout params
     * make the header span the list's width and wrap its height.
     */
    override fun buildView(parent: ViewGroup): View {
        return GameHeaderView(parent.context, null, 0).apply {
            orientation = LinearLayout.VERTICAL
            View.inflate(context, R.layout.view_game_header, this)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun handlePostBind(
        view: GameHeaderView,
        position: Int,
    ) {
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GameHeaderView,
        position: Int,
    ) {
    }

    /**
     * Returning the total span count makes the header fill a whole row when the list is laid out
     * as a grid.
     */
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int {
        return totalSpanCount
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GameHeaderView,
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GameHeaderView,
    ) {
    }

    override fun unbind(view: GameHeaderView) {
    }

    /**
     * With no props, two header models are equal exactly when the base model says so.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GameHeaderViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // hashCode only scales the base hash, so it stays consistent with equals, which compares
        // nothing else.
        val result = super.hashCode() * 923521
        return result
    }

    override fun toString(): String {
        return "GameHeaderViewModel_{" +
            "}" +
            super.toString()
    }
}

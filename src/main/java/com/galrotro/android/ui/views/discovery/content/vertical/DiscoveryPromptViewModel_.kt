/*
 * Holds the two props for DiscoveryPromptView, builds that view in code and copies the props onto
 * it when bound. With a previous model of the same type, only changed props are pushed. Unbind
 * clears only the listener. Equality, hashing and diff binding compare data by value but compare
 * the listener only by whether it is null.
 */
package com.galrotro.android.ui.views.discovery.content.vertical

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt

open class DiscoveryPromptViewModel_ : EpoxyModel<DiscoveryPromptView>(), GeneratedModel<DiscoveryPromptView>, DiscoveryPromptViewModelBuilder {
    /**
     * Compared with equals in equals, hashCode and diff binding.
     */
    var data_DiscoveryContentPrompt: DiscoveryContentPrompt? = null
    /**
     * Only null versus non-null counts in equals, hashCode and diff binding.
     */
    var listener_PromptInteractionListener: PromptInteractionListener? = null

    final override fun bind(view: DiscoveryPromptView) {
        // Data goes first; the view reads the listener only when clicked.
        view!!.data = data_DiscoveryContentPrompt
        view!!.listener = listener_PromptInteractionListener
    }

    final override fun bind(view: DiscoveryPromptView, previouslyBoundModel: EpoxyModel<*>) {
        // Any other previous model type gets a full bind, as in the single-argument bind.
        if (previouslyBoundModel !is DiscoveryPromptViewModel_) {
            view!!.data = data_DiscoveryContentPrompt
            view!!.listener = listener_PromptInteractionListener
            return
        }
        val that = previouslyBoundModel
        // This is a null-safe inequality: both null means no set, and new null with old non-null
        // means a set to null.
        if (if (data_DiscoveryContentPrompt != null) data_DiscoveryContentPrompt != that.data_DiscoveryContentPrompt else that.data_DiscoveryContentPrompt != null) {
            view!!.data = data_DiscoveryContentPrompt
        }
        // Only a change between null and non-null reassigns; with both sides non-null the view
        // keeps the listener it already has.
        if ((listener_PromptInteractionListener == null) != (that.listener_PromptInteractionListener == null)) {
            view!!.listener = listener_PromptInteractionListener
        }
    }

    final override fun unbind(view: DiscoveryPromptView) {
        // Data stays on the view, but clicks and dismissals stop reaching any listener.
        view!!.listener = null
    }

    final override fun onVisibilityStateChanged(visibilityState: Int, view: DiscoveryPromptView) {
    }

    @LayoutRes
    public final override fun getDefaultLayout(): Int {
        // The view comes from buildView, so asking for a layout resource throws.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The override returns the concrete type so builder calls can chain.
     */
    final override fun id(key: Long): DiscoveryPromptViewModel_ {
        super.id(key)
        return this
    }

    final override fun id(key: CharSequence?): DiscoveryPromptViewModel_ {
        super.id(key)
        return this
    }

    override fun toString(): String {
        return ("DiscoveryPromptViewModel_{"
                + "data_DiscoveryContentPrompt=" + data_DiscoveryContentPrompt
                + ", listener_PromptInteractionListener=" + listener_PromptInteractionListener
                + "}"
                + super.toString())
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscoveryPromptViewModel_) {
            return false
        }
        // The base-class fields must match as well.
        if (!super.equals(other)) {
            return false
        }
        if (if (data_DiscoveryContentPrompt != null) data_DiscoveryContentPrompt != other.data_DiscoveryContentPrompt else other.data_DiscoveryContentPrompt != null) {
            return false
        }
        // Listeners count as equal when both are null or both are set.
        return (listener_PromptInteractionListener == null) == (other.listener_PromptInteractionListener == null)
    }

    final override fun hashCode(): Int {
        // 31^5
        var result = super.hashCode() * 28629151
        // The data hash is added without a 31 factor, and the listener adds 1 or 0, which matches
        // equals.
        result = result + (if (data_DiscoveryContentPrompt != null) data_DiscoveryContentPrompt.hashCode() else 0)
        result = 31 * result + if (listener_PromptInteractionListener != null) 1 else 0
        return result
    }

    final override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: DiscoveryPromptView,
        position: Int,
    ) {
    }

    final override fun handlePostBind(
        objectToBind: DiscoveryPromptView,
        position: Int,
    ) {
    }

    final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return super.getSpanSize(totalSpanCount, position, itemCount)
    }

    public final override fun buildView(parent: ViewGroup): View {
        val v = DiscoveryPromptView(parent.context)
        // WRAP_CONTENT on both axes matches the autoLayout setting on the view.
        v.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    public final override fun getViewType(): Int {
        return 0
    }

    final override fun onVisibilityChanged(percentVisibleHeight: Float,
            percentVisibleWidth: Float,
            visibleHeight: Int,
            visibleWidth: Int,
            view: DiscoveryPromptView) {
    }

    // Always keyed as "footer"
    final override fun id(id: CharSequence?, vararg idSuffixes: CharSequence?): DiscoveryPromptViewModel_ {
        super.id("footer", *idSuffixes)
        return this
    }
}

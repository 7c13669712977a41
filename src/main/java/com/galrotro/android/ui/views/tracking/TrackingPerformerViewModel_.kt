/*
 * Epoxy model that carries a tracked performer and a click listener for a TrackingPerformerView.
 * The full bind writes the performer, sets trackingEnabled to false and writes the listener. The
 * diff bind, against a previous model of the same class, writes the performer only when it differs
 * by equals and the listener only when its null-ness changes. handlePostBind then copies the
 * view's performer into its data property, and unbind clears the listener. getSpanSize makes each
 * row span the whole grid, and equals and hashCode cover the performer and whether a listener is
 * set.
 */
package com.galrotro.android.ui.views.tracking

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.TrackedPerformer
import java.util.BitSet

/**
 * A [com.airbnb.epoxy.EpoxyModel] for [TrackingPerformerView].
 */
public open class TrackingPerformerViewModel_ : EpoxyModel<TrackingPerformerView>(),
    GeneratedModel<TrackingPerformerView>, TrackingPerformerViewModelBuilder {
    @JvmField
    public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

    /**
     * Must be set before binding, because both bind paths dereference it with !!.
     */
    @JvmField
    public var trackedPerformer_TrackedPerformer: TrackedPerformer? = null

    @JvmField
    public var listener_Listener: TrackingPerformerView.Listener? = null

    final override public fun id(id: Long): TrackingPerformerViewModel_ {
        super.id(id)
        return this
    }

    final override public fun id(key: CharSequence?): TrackingPerformerViewModel_ {
        super.id(key)
        return this
    }

    final override public fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TrackingPerformerViewModel_ {
        // The id is built from the key and the other keys.
        super.id(key, *otherKeys)
        return this
    }

    public fun assignId(id: String) {
        super.id(id)
    }

    /**
     * trackingEnabled is written as a constant false here and is not part of this model's state.
     */
    final override public fun bind(`object`: TrackingPerformerView) {
        `object`.trackedPerformer = trackedPerformer_TrackedPerformer!!
        `object`.trackingEnabled = false
        `object`.listener = listener_Listener
    }

    /**
     * Another model class triggers a full bind instead. On this path trackingEnabled is not
     * touched.
     */
    final override public fun bind(`object`: TrackingPerformerView, previousModel: EpoxyModel<*>) {
        if (previousModel !is TrackingPerformerViewModel_) {
            bind(`object`)
            return
        }
        val that: TrackingPerformerViewModel_ = previousModel
        if (trackedPerformer_TrackedPerformer != that.trackedPerformer_TrackedPerformer) {
            `object`.trackedPerformer = trackedPerformer_TrackedPerformer!!
        }
        // Only a change between null and non-null re-sets the listener.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            `object`.listener = listener_Listener
        }
    }

    /**
     * Full width, with height taken from content.
     */
    final override public fun buildView(parent: ViewGroup): View {
        val view: View = TrackingPerformerView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return view
    }

    final override public fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    final override public fun getViewType(): Int {
        return 0
    }

    final override public fun handlePreBind(holder: EpoxyViewHolder, `object`: TrackingPerformerView, position: Int) {
    }

    final override public fun handlePostBind(`object`: TrackingPerformerView, position: Int) {
        // Runs after the bind, so the view's performer is already the one this model set.
        `object`.data = `object`.trackedPerformer
    }

    final override public fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TrackingPerformerView,
    ) {
    }

    final override public fun onVisibilityStateChanged(visibilityState: Int, view: TrackingPerformerView) {
    }

    final override public fun unbind(`object`: TrackingPerformerView) {
        // Clears the listener when the view is recycled; the performer stays until the next bind.
        `object`.listener = null
    }

    final override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is TrackingPerformerViewModel_) || !super.equals(other)) {
            return false
        }
        if (trackedPerformer_TrackedPerformer != other.trackedPerformer_TrackedPerformer) {
            return false
        }
        return if ((listener_Listener == null) != (other.listener_Listener == null)) {
            false
        } else true
    }

    /**
     * Example: a null performer with a listener set gives 961 * (28629151 * base) + 1, where base
     * is EpoxyModel's own hash.
     */
    final override public fun hashCode(): Int {
        var result: Int = super.hashCode() * 28629151
        result += trackedPerformer_TrackedPerformer?.hashCode() ?: 0
        result = 961 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    final override public fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Always the full span count, so in a grid each performer takes a whole row; position and
        // itemCount are ignored.
        return totalSpanCount
    }

    final override public fun toString(): String {
        return "TrackingPerformerViewModel_{" +
            "trackedPerformer_TrackedPerformer=" + trackedPerformer_TrackedPerformer +
            ", trackingEnabled_Boolean=false" +
            ", listener_Listener=" + listener_Listener +
            "}" + super.toString()
    }
}

/*
 * Epoxy model that carries a tracked event, two flags and a click listener, and copies them onto a
 * TrackingEventView. Chained setters record each value and call onMutation before storing it. bind
 * copies everything to a fresh view, while the diff bind copies only what changed since the
 * previous model of this class. After binding, handlePostBind copies the view's event into its
 * data property, and unbind clears the listener. equals and hashCode let Epoxy's diffing tell
 * which rows changed.
 */
package com.galrotro.android.ui.views.tracking

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.TrackedEvent
import java.util.BitSet

/**
 * A [com.airbnb.epoxy.EpoxyModel] for [TrackingEventView].
 */
public open class TrackingEventViewModel_ : EpoxyModel<TrackingEventView>(),
    GeneratedModel<TrackingEventView>, TrackingEventViewModelBuilder {
    /**
     * Sized for four attributes; the setters mark theirs, but nothing reads it.
     */
    @JvmField
    public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

    /**
     * Required before binding, because both bind paths dereference it with !!. A model bound
     * without an event throws NullPointerException.
     */
    @JvmField
    public var trackedEvent_TrackedEvent: TrackedEvent? = null

    @JvmField
    public var scale_Boolean: Boolean = false

    @JvmField
    public var listener_Listener: TrackingEventView.Listener? = null

    @JvmField
    public var trackingEnabled_Boolean: Boolean = false

    /**
     * Each setter marks its bit and calls onMutation before writing, so Epoxy can check the model
     * is still open to change. Returning this lets calls chain.
     */
    public fun trackedEvent(trackedEvent: TrackedEvent): TrackingEventViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.trackedEvent_TrackedEvent = trackedEvent
        return this
    }

    public fun trackingEnabled(trackingEnabled: Boolean): TrackingEventViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        this.trackingEnabled_Boolean = trackingEnabled
        return this
    }

    public fun scale(scale: Boolean): TrackingEventViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(2)
        onMutation()
        this.scale_Boolean = scale
        return this
    }

    /**
     * Nullable, unlike the event; passing null leaves the bound view with no listener.
     */
    public fun listener(listener: TrackingEventView.Listener?): TrackingEventViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(3)
        onMutation()
        this.listener_Listener = listener
        return this
    }

    /**
     * The id overloads only narrow the return type to this class, so a chain of setters can
     * continue after them.
     */
    final override public fun id(id: Long): TrackingEventViewModel_ {
        super.id(id)
        return this
    }

    final override public fun id(key: CharSequence?): TrackingEventViewModel_ {
        super.id(key)
        return this
    }

    final override public fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TrackingEventViewModel_ {
        // The id is built from the key and the other keys.
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Unlike the id overloads it returns nothing, so it cannot be used inside a chain.
     */
    public fun assignId(id: String) {
        super.id(id)
    }

    final override public fun bind(`object`: TrackingEventView) {
        `object`.scale = scale_Boolean
        // Set on a full bind. The diff bind sets it only when it differs from the previous model.
        `object`.trackingEnabled = trackingEnabled_Boolean
        `object`.listener = listener_Listener
        `object`.trackedEvent = trackedEvent_TrackedEvent!!
    }

    /**
     * When the previous model is of another class, this falls back to a full bind. Example:
     * previous scale false, new scale true, same event, so only scale is written and the event is
     * not set again.
     */
    final override public fun bind(`object`: TrackingEventView, previousModel: EpoxyModel<*>) {
        if (previousModel !is TrackingEventViewModel_) {
            bind(`object`)
            return
        }
        val that: TrackingEventViewModel_ = previousModel
        if (scale_Boolean != that.scale_Boolean) {
            `object`.scale = scale_Boolean
        }
        if (trackingEnabled_Boolean != that.trackingEnabled_Boolean) {
            `object`.trackingEnabled = trackingEnabled_Boolean
        }
        // Only a change between null and non-null re-sets the listener; a non-null listener
        // replaced by another non-null one is not written here.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            `object`.listener = listener_Listener
        }
        if (trackedEvent_TrackedEvent != that.trackedEvent_TrackedEvent) {
            `object`.trackedEvent = trackedEvent_TrackedEvent!!
        }
    }

    /**
     * Full width, with height taken from content.
     */
    final override public fun buildView(parent: ViewGroup): View {
        val view: View = TrackingEventView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return view
    }

    /**
     * Views are built in code by buildView, so there is no layout resource to return.
     */
    final override public fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Fixed at 0 because no layout resource exists to derive a view type from.
     */
    final override public fun getViewType(): Int {
        return 0
    }

    final override public fun handlePreBind(holder: EpoxyViewHolder, `object`: TrackingEventView, position: Int) {
    }

    /**
     * Runs after the bind, so the view's event is already set and data receives that same object.
     */
    final override public fun handlePostBind(`object`: TrackingEventView, position: Int) {
        `object`.data = `object`.trackedEvent
    }

    final override public fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TrackingEventView,
    ) {
    }

    final override public fun onVisibilityStateChanged(visibilityState: Int, view: TrackingEventView) {
    }

    /**
     * Only the listener is cleared; the event and flags stay on the view until the next bind
     * overwrites them.
     */
    final override public fun unbind(`object`: TrackingEventView) {
        `object`.listener = null
    }

    /**
     * Compares the event by equals, both flags and whether a listener is set, after EpoxyModel's
     * own comparison.
     */
    final override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is TrackingEventViewModel_) || !super.equals(other)) {
            return false
        }
        if (trackedEvent_TrackedEvent != other.trackedEvent_TrackedEvent) {
            return false
        }
        if (scale_Boolean != other.scale_Boolean) {
            return false
        }
        if (trackingEnabled_Boolean != other.trackingEnabled_Boolean) {
            return false
        }
        return if ((listener_Listener == null) != (other.listener_Listener == null)) {
            false
        } else true
    }

    final override public fun hashCode(): Int {
        // Hashes the fields equals compares, except tracking-enabled. Example: a null event, scale true and a listener set
        // give 31 * (961 * base + 1) + 1.
        var result: Int = super.hashCode() * 28629151
        result += trackedEvent_TrackedEvent?.hashCode() ?: 0
        result = 961 * result + if (scale_Boolean) 1 else 0
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    final override public fun toString(): String {
        return "TrackingEventViewModel_{" +
            "trackedEvent_TrackedEvent=" + trackedEvent_TrackedEvent +
            ", trackingEnabled_Boolean=false" +
            ", scale_Boolean=" + scale_Boolean +
            ", listener_Listener=" + listener_Listener +
            "}" + super.toString()
    }
}

/*
 * Epoxy model that binds a tracked venue and a click listener onto a TrackingVenueView, then fills
 * in the card's content. bind and the diff bind only hand the venue and listener to the view.
 * handlePostBind reads the venue back from the view and sets the name and location text. It then
 * points the view's map URL builder at the venue and loads the resulting static map image through
 * the view's loader. The card wraps its content in both directions yet spans the full grid row,
 * and equals and hashCode cover the venue and whether a listener is set.
 */
package com.galrotro.android.ui.views.tracking

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.api.model.TrackedVenue
import java.util.BitSet

/**
 * A [com.airbnb.epoxy.EpoxyModel] for [TrackingVenueView].
 */
public open class TrackingVenueViewModel_ : EpoxyModel<TrackingVenueView>(),
    GeneratedModel<TrackingVenueView>, TrackingVenueViewModelBuilder {
    @JvmField
    public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

    /**
     * Must be set before binding, because both bind paths dereference it with !! and
     * handlePostBind reads it back from the view.
     */
    @JvmField
    public var trackedVenue_TrackedVenue: TrackedVenue? = null

    @JvmField
    public var listener_Listener: TrackingVenueView.Listener? = null

    final override public fun id(id: Long): TrackingVenueViewModel_ {
        super.id(id)
        return this
    }

    final override public fun id(key: CharSequence?): TrackingVenueViewModel_ {
        super.id(key)
        return this
    }

    final override public fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TrackingVenueViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    public fun assignId(id: String) {
        super.id(id)
    }

    final override public fun bind(`object`: TrackingVenueView) {
        `object`.trackedVenue = trackedVenue_TrackedVenue!!
        `object`.listener = listener_Listener
    }

    /**
     * Against a previous model of the same class, the venue is re-set only when unequal and the
     * listener only when its null-ness changes. Any other class gets a full bind.
     */
    final override public fun bind(`object`: TrackingVenueView, previousModel: EpoxyModel<*>) {
        if (previousModel !is TrackingVenueViewModel_) {
            bind(`object`)
            return
        }
        val that: TrackingVenueViewModel_ = previousModel
        if (trackedVenue_TrackedVenue != that.trackedVenue_TrackedVenue) {
            `object`.trackedVenue = trackedVenue_TrackedVenue!!
        }
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            `object`.listener = listener_Listener
        }
    }

    /**
     * Both sides wrap content, unlike the full-width event and performer rows.
     */
    final override public fun buildView(parent: ViewGroup): View {
        val view: View = TrackingVenueView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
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

    final override public fun handlePreBind(holder: EpoxyViewHolder, `object`: TrackingVenueView, position: Int) {
    }

    /**
     * Runs after the bind, so the view's trackedVenue is the one just set. Whenever it runs, it
     * redoes the text and map image whether or not the venue changed.
     */
    final override public fun handlePostBind(`object`: TrackingVenueView, position: Int) {
        val venue = `object`.trackedVenue.venue
        val binding = `object`.binding
        binding.textName.text = venue.name
        binding.textLocation.text = venue.displayLocation

        val imageLoader = `object`.imageLoader
        val builder = `object`.builder
        // Assigned before build() so the URL reflects this venue, because the builder is kept on
        // the view and reused across binds.
        builder.venue = venue
        // The same drawable shows while loading and when loading fails.
        imageLoader.load(builder.build().imageUrl)
            .placeholder(R.drawable.venue_default_map)
            .error(R.drawable.venue_default_map)
            .into(binding.imageVenue)
    }

    final override public fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TrackingVenueView,
    ) {
        // Only forwards to the base model; no visibility handling is added here.
        super.onVisibilityChanged(
            percentVisibleHeight,
            percentVisibleWidth,
            visibleHeight,
            visibleWidth,
            view,
        )
    }

    final override public fun onVisibilityStateChanged(visibilityState: Int, view: TrackingVenueView) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /**
     * Clearing the listener makes a click on a recycled view do nothing until the next bind sets
     * one.
     */
    final override public fun unbind(`object`: TrackingVenueView) {
        `object`.listener = null
    }

    final override public fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is TrackingVenueViewModel_)) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (trackedVenue_TrackedVenue != other.trackedVenue_TrackedVenue) {
            return false
        }
        // The listener is compared by null-ness only, matching the diff bind.
        return if ((listener_Listener == null) != (other.listener_Listener == null)) {
            false
        } else {
            true
        }
    }

    /**
     * Example: a venue hashing to h with a listener set gives 31 * (28629151 * base + h) + 1.
     */
    final override public fun hashCode(): Int {
        var result: Int = super.hashCode() * 28629151
        result += trackedVenue_TrackedVenue?.hashCode() ?: 0
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    /**
     * Full span, so each venue card gets a whole row in a grid.
     */
    final override public fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    final override public fun toString(): String {
        return "TrackingVenueViewModel_{" +
            "trackedVenue_TrackedVenue=" + trackedVenue_TrackedVenue +
            ", listener_Listener=" + listener_Listener +
            "}" + super.toString()
    }
}

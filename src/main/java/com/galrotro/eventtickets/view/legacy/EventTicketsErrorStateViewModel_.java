/*
 * Epoxy model that creates an EventTicketsErrorStateView in code and passes it a single retry
 * callback. The view comes from buildView rather than from a layout resource, and Epoxy calls
 * bind, diff-bind and unbind over the view's life in the list. Only whether the callback is null
 * counts in equality, hashing and diff-binding, so two models holding different non-null callbacks
 * count as equal.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

public class EventTicketsErrorStateViewModel_ extends EpoxyModel<EventTicketsErrorStateView> implements GeneratedModel<EventTicketsErrorStateView>, EventTicketsErrorStateViewModelBuilder {
    /**
     * Read at each bind and handed straight to the view; it starts null, which leaves the view
     * with no retry action set.
     */
    public Function0 onClickRetry_Function0 = null;

    @Override
    public final int getDefaultLayout() {
        // Always fails because the view comes from buildView, so a model of this type never has a
        // layout resource to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel id(long id) {
        // Each id overload defers to EpoxyModel and returns this model, so id calls can be chained
        // with other setters.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /** Sets the fixed id used for the error state row. */
    public final void idErrorState() {
        // The constant string gives every rebuild the same id, so Epoxy's diff treats the row as
        // the same item rather than removing and inserting it.
        super.id("event_tickets_error_state");
    }

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsErrorStateView obj, final int i) {
        EventTicketsErrorStateView eventTicketsErrorStateView = (EventTicketsErrorStateView) obj;
    }

    @Override
    public final void unbind(EventTicketsErrorStateView obj) {
        EventTicketsErrorStateView eventTicketsErrorStateView = (EventTicketsErrorStateView) obj;
        // Clearing the callback on unbind keeps a recycled view from invoking the retry action of
        // a model that no longer owns it.
        eventTicketsErrorStateView.setOnClickRetry(null);
    }

    @Override
    public final void bind(EventTicketsErrorStateView obj, EpoxyModel<?> epoxyModel) {
        EventTicketsErrorStateView eventTicketsErrorStateView = (EventTicketsErrorStateView) obj;
        // When the previous model was of another type, the view's state gives no baseline, so the
        // callback is set unconditionally, as in a full bind.
        if (!(epoxyModel instanceof EventTicketsErrorStateViewModel_)) {
            eventTicketsErrorStateView.setOnClickRetry(this.onClickRetry_Function0);
            return;
        }
        EventTicketsErrorStateViewModel_ eventTicketsErrorStateViewModel_ = (EventTicketsErrorStateViewModel_) epoxyModel;
        // Only a change in nullness triggers a set: a null previous callback and a non-null
        // current one sets the new callback, while two non-null callbacks skip the call and the
        // view keeps the one it already holds.
        if ((this.onClickRetry_Function0 == null) != (eventTicketsErrorStateViewModel_.onClickRetry_Function0 == null)) {
            eventTicketsErrorStateView.setOnClickRetry(this.onClickRetry_Function0);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        EventTicketsErrorStateView eventTicketsErrorStateView = new EventTicketsErrorStateView(viewGroup.getContext());
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's
        // width and takes its own height.
        eventTicketsErrorStateView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return eventTicketsErrorStateView;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Epoxy passes the total span count first, so returning it makes the row span the full
        // width of a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(final EventTicketsErrorStateView obj, final int i) {
        EventTicketsErrorStateView eventTicketsErrorStateView = (EventTicketsErrorStateView) obj;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EventTicketsErrorStateView obj) {
        EventTicketsErrorStateView eventTicketsErrorStateView = (EventTicketsErrorStateView) obj;
    }

    /**
     * A full bind has no previous model to compare against, so it sets the callback, null or not.
     */
    @Override
    public final void bind(EventTicketsErrorStateView obj) {
        ((EventTicketsErrorStateView) obj).setOnClickRetry(this.onClickRetry_Function0);
    }

    @Override
    public final void onVisibilityStateChanged(int i, EventTicketsErrorStateView obj) {
        EventTicketsErrorStateView eventTicketsErrorStateView = (EventTicketsErrorStateView) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventTicketsErrorStateViewModel_) || !super.equals(obj)) {
            return false;
        }
        EventTicketsErrorStateViewModel_ eventTicketsErrorStateViewModel_ = (EventTicketsErrorStateViewModel_) obj;
        eventTicketsErrorStateViewModel_.getClass();
        // Two models match when their base fields match and their callbacks are both null or both
        // non-null; the identity of the callbacks is never compared.
        return (this.onClickRetry_Function0 == null) == (eventTicketsErrorStateViewModel_.onClickRetry_Function0 == null);
    }

    @Override
    public final int hashCode() {
        // The four zero terms keep the hash's shape fixed, and only the nullness bit is added
        // last: for a base hash h this gives h*28629151 + 1 with a callback and h*28629151
        // without, wrapping on int overflow.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.onClickRetry_Function0 != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints no field of this model, only an empty brace pair before the base description.
        return "EventTicketsErrorStateViewModel_{}" + super.toString();
    }
}

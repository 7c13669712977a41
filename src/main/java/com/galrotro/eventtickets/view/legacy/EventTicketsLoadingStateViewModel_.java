/*
 * Epoxy model that creates an EventTicketsLoadingStateView in code and passes it one full-screen
 * flag. buildView supplies the view in place of a layout resource. A full bind always sets the
 * flag, while a diff bind sets it only when it differs from the previous model's flag. The flag
 * counts in equality, hashing and toString, so models with different flags never count as equal.
 */
package com.galrotro.eventtickets.view.legacy;

import com.airbnb.epoxy.EpoxyViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public class EventTicketsLoadingStateViewModel_ extends EpoxyModel<EventTicketsLoadingStateView> implements GeneratedModel<EventTicketsLoadingStateView>, EventTicketsLoadingStateViewModelBuilder {
    /**
     * Passed to the view on every full bind; it is false by default, so a model left untouched
     * passes false.
     */
    public boolean fullScreen_Boolean = false;

    @Override
    public final int getDefaultLayout() {
        // Always fails because this model supplies its view from buildView and has no layout to
        // inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /** Sets the fixed id used for the loading row. */
    public final void idLoading() {
        // The constant id keeps the loading row the same item across rebuilds, so Epoxy updates it
        // in place instead of removing and re-adding it.
        super.id("event_tickets_loading");
    }

    @Override
    public final EpoxyModel id(long id) {
        // Each id overload defers to EpoxyModel and returns this model so calls can be chained.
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

    @Override
    public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsLoadingStateView obj, final int i) {
        EventTicketsLoadingStateView eventTicketsLoadingStateView = (EventTicketsLoadingStateView) obj;
    }

    @Override
    public final void unbind(EventTicketsLoadingStateView obj) {
        EventTicketsLoadingStateView eventTicketsLoadingStateView = (EventTicketsLoadingStateView) obj;
    }

    @Override
    public final void bind(EventTicketsLoadingStateView obj, EpoxyModel<?> epoxyModel) {
        EventTicketsLoadingStateView eventTicketsLoadingStateView = (EventTicketsLoadingStateView) obj;
        // A previous model of another type gives no baseline, so the flag is set outright.
        if (!(epoxyModel instanceof EventTicketsLoadingStateViewModel_)) {
            eventTicketsLoadingStateView.setFullScreen(this.fullScreen_Boolean);
            return;
        }
        EventTicketsLoadingStateViewModel_ eventTicketsLoadingStateViewModel_ = (EventTicketsLoadingStateViewModel_) epoxyModel;
        boolean fullScreen = this.fullScreen_Boolean;
        // For example, a previous false and a current true sets true, while two true values skip
        // the call because the view already holds that value.
        if (fullScreen != eventTicketsLoadingStateViewModel_.fullScreen_Boolean) {
            eventTicketsLoadingStateView.setFullScreen(fullScreen);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        EventTicketsLoadingStateView eventTicketsLoadingStateView = new EventTicketsLoadingStateView(viewGroup.getContext());
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width and the view's
        // own height.
        eventTicketsLoadingStateView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return eventTicketsLoadingStateView;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count that Epoxy passes first makes the row take the full width
        // of a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(final EventTicketsLoadingStateView obj, final int i) {
        EventTicketsLoadingStateView eventTicketsLoadingStateView = (EventTicketsLoadingStateView) obj;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, EventTicketsLoadingStateView obj) {
        EventTicketsLoadingStateView eventTicketsLoadingStateView = (EventTicketsLoadingStateView) obj;
    }

    /**
     * A full bind sets the flag unconditionally, since no previous model exists to compare.
     */
    @Override
    public final void bind(EventTicketsLoadingStateView obj) {
        ((EventTicketsLoadingStateView) obj).setFullScreen(this.fullScreen_Boolean);
    }

    @Override
    public final void onVisibilityStateChanged(int i, EventTicketsLoadingStateView obj) {
        EventTicketsLoadingStateView eventTicketsLoadingStateView = (EventTicketsLoadingStateView) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventTicketsLoadingStateViewModel_) || !super.equals(obj)) {
            return false;
        }
        // Beyond the base fields, equality rests on the flag alone.
        return this.fullScreen_Boolean == ((EventTicketsLoadingStateViewModel_) obj).fullScreen_Boolean;
    }

    @Override
    public final int hashCode() {
        // For a base hash h this yields h*28629151 + 1 when the flag is true and h*28629151
        // otherwise, wrapping on int overflow.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.fullScreen_Boolean ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Includes the flag, for example fullScreen_Boolean=true, before the base description.
        return "EventTicketsLoadingStateViewModel_{fullScreen_Boolean=" + this.fullScreen_Boolean + "}" + super.toString();
    }
}

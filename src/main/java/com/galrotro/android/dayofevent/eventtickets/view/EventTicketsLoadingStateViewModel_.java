/*
 * Binds one boolean, full-screen mode, to an EventTicketsLoadingStateView in an Epoxy list.
 * buildView creates the view in code, and bind forwards fullScreen_Boolean to setFullScreen,
 * skipping the call when a previous model of this class had the same value. equals and hashCode
 * fold the flag into the base model state, so Epoxy sees a change when it flips. idDefault
 * supplies a fixed id for callers that need no custom key.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EventTicketsLoadingStateViewModel_ extends EpoxyModel<EventTicketsLoadingStateView> implements GeneratedModel<EventTicketsLoadingStateView>, EventTicketsLoadingStateViewModelBuilder {
    /**
     * Defaults to false, so a model that never sets it calls setFullScreen(false) on its first
     * bind.
     */
    public boolean fullScreen_Boolean = false;

    /**
     * Nothing happens after binding because bind applies the flag in full.
     */
    @Override
    public final void handlePostBind(EventTicketsLoadingStateView view, int position) {
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, EventTicketsLoadingStateView view, int position) {
    }

    @Override
    public final void bind(EventTicketsLoadingStateView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof EventTicketsLoadingStateViewModel_)) {
            view.setFullScreen(fullScreen_Boolean);
            return;
        }
        EventTicketsLoadingStateViewModel_ that = (EventTicketsLoadingStateViewModel_) previousModel;
        if (fullScreen_Boolean != that.fullScreen_Boolean) {
            view.setFullScreen(fullScreen_Boolean);
        }
    }

    @Override
    public final void bind(EventTicketsLoadingStateView view) {
        view.setFullScreen(fullScreen_Boolean);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        EventTicketsLoadingStateView v = new EventTicketsLoadingStateView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final void unbind(EventTicketsLoadingStateView view) {
    }

    /**
     * @see #getViewType()
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, EventTicketsLoadingStateView view) {
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, EventTicketsLoadingStateView view) {
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Every instance that calls this gets the same fixed key, so the loading row keeps one id
     * across rebuilds and Epoxy can match it.
     */
    public final void idDefault() {
        super.id("event_tickets_loading");
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventTicketsLoadingStateViewModel_)) return false;
        if (!super.equals(o)) return false;
        EventTicketsLoadingStateViewModel_ that = (EventTicketsLoadingStateViewModel_) o;
        if (fullScreen_Boolean != that.fullScreen_Boolean) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result;
        result = result + (fullScreen_Boolean ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EventTicketsLoadingStateViewModel_{" +
                "fullScreen_Boolean=" + fullScreen_Boolean +
                "}" + super.toString();
    }
}

/*
 * Epoxy model for an EventTicketsErrorStateView whose only value is a click listener. bind passes
 * the listener to the view, the diffing bind re-sets it only when it goes from null to non-null or
 * back, and unbind clears it. buildView constructs the view in code, and equals and hashCode treat
 * the listener only as present or absent.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class EventTicketsErrorStateViewModel_ extends EpoxyModel<EventTicketsErrorStateView>
    implements
        GeneratedModel<EventTicketsErrorStateView>,
        EventTicketsErrorStateViewModelBuilder {
  public EventTicketsErrorStateView.Listener clickListener_Listener = null;

  /**
   * Gives the model the fixed string id "event_tickets_error_state", so every model set up this
   * way shares the same id.
   */
  public final void useDefaultId() {
    super.id("event_tickets_error_state");
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder holder, final EventTicketsErrorStateView object,
      final int position) {
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EventTicketsErrorStateView object) {
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EventTicketsErrorStateView object) {
  }

  /**
   * Always spans the whole row of a grid, whatever the span count.
   */
  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * There is no post-bind step, because the single setter carries all of the view's state.
   */
  @Override
  public final void handlePostBind(final EventTicketsErrorStateView object, int position) {
  }

  @Override
  public final void bind(EventTicketsErrorStateView object) {
    object.setClickListener(clickListener_Listener);
  }

  /**
   * The parameter is a raw EpoxyModel; a previous model of another class falls back to the full
   * bind. Replacing one non-null listener with another makes no call.
   */
  @Override
  public final void bind(final EventTicketsErrorStateView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsErrorStateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsErrorStateViewModel_ that = (EventTicketsErrorStateViewModel_) previousModel;
    if (((clickListener_Listener == null) != (that.clickListener_Listener == null))) {
      object.setClickListener(clickListener_Listener);
    }

  }

  @Override
  public final void unbind(EventTicketsErrorStateView object) {
    // Drops the listener reference so the recycled view no longer holds it.
    object.setClickListener(null);
  }

  /**
   * The view is built in code by buildView, so this always throws.
   */
  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  /**
   * Returns this model so id calls can be chained.
   */
  @Override
  public final EpoxyModel<EventTicketsErrorStateView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsErrorStateView> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel<EventTicketsErrorStateView> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Builds the view from the parent's context: full parent width, height wrapping its content.
   */
  @Override
  public final View buildView(ViewGroup parent) {
    EventTicketsErrorStateView v = new EventTicketsErrorStateView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsErrorStateViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsErrorStateViewModel_ that = (EventTicketsErrorStateViewModel_) o;
    // Listeners match when both are null or both are set, whatever objects they are.
    if ((clickListener_Listener == null) != (that.clickListener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // four empty slots, each hashed as 0
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // Adds 1 when a listener is set and 0 otherwise, matching the presence-only check in equals.
    result = 31 * result + (clickListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EventTicketsErrorStateViewModel_{"
        + "clickListener_Listener=" + clickListener_Listener
        + "}"
        + super.toString();
  }
}
